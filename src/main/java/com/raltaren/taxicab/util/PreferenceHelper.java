/*
 * Persists login state, user and token fields, home/company/common addresses with their
 * coordinates and last ids, and the current position and city in the app's SharedPreferences. Each
 * setter writes through the one shared editor and commits at once. Doubles are stored as floats
 * and read back through decimal strings. The static list is a memory-only cache shared by all
 * instances.
 */
package com.raltaren.taxicab.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.user.User;

import java.math.BigDecimal;
import java.util.List;

/**
 * 偏爱助手类
 */
public class PreferenceHelper {

	Context context;
	public SharedPreferences prefs; // 全局变量

	public SharedPreferences.Editor editor;
	/**
	 * Shared by every instance and never written to preferences, so it is gone when the process
	 * ends.
	 */
	private static List cachedList;

	public PreferenceHelper(Context context) {
		this.context =  context;
		// The file is named after the package and opened in private mode, so every instance in the
		// app reads and writes the same file.
		prefs = context.getApplicationContext().getSharedPreferences(
				this.context.getPackageName(), Context.MODE_PRIVATE);
		// A single editor is reused by all setters. Because each setter calls commit, the write is
		// synchronous and prefs sees it as soon as the call returns.
		editor = prefs.edit();
	}

	public static List getList() {
		return cachedList;
	}

	public static void setList(List list) {
		cachedList = list;
	}

	public void setNowLat(double nowLat) {
		// Preferences have no double type, so the value goes through its decimal string to a
		// float. Near 31° a float step is about 1.9e-6, so precision drops to roughly six decimal
		// places.
		BigDecimal b0 = new BigDecimal(Double.toString(nowLat)); 
		Float f0 = b0.floatValue();
		editor.putFloat(NOW_LAT, f0); 
		editor.commit();
	}


	public void setUserId(int userId) {
		editor.putInt(USER_ID, userId);
		editor.commit();
	}

	/**
	 * 保存用户令牌
	 * @param token
	 */
	public void saveToken(UserToken token) {

		// Stores every UserToken field as a string keyed by its field name. A null field value
		// becomes the text "null" through String.valueOf.
		UserToken._Fields[] fields = UserToken._Fields.values();
		for (UserToken._Fields field : fields) {
			String fieldName = field.getFieldName();
			String fieldValue = String.valueOf(token.getFieldValue(field));
			editor.putString(fieldName, fieldValue);

		}
		editor.commit();
	}

	/**
	 * 保存用戶登陆信息
	 * @param user
	 */
	public void saveUser(User user) {

		// Stores every User field as a string under its field name. getUser later reads the
		// userId, phone and regTime keys written here.
		User._Fields[] fields = User._Fields.values();
		for (User._Fields field : fields) {
			String fieldName = field.getFieldName();
			String fieldValue = String.valueOf(user.getFieldValue(field));
			editor.putString(fieldName, fieldValue);

		}
		editor.commit();
	}

	/**
	 * 存贮用户手机号消息
	 * @param phone
	 */
	public void setUserPhone(String phone) {
		editor.putString(USER_PHONE, phone);
		editor.commit();
	}

	/**
	 * 设置是否登入
	 * @param isLoggedIn
	 */
	public void setLoggedIn(boolean isLoggedIn) {
		editor.putBoolean(KEY_ISLOGIN, isLoggedIn);
		editor.commit();
	}

	public int getUserId() {
		// The key is user_Id, which is separate from the userId key written by saveUser. Returns 0
		// if no id was ever set or after clearAll.
		return prefs.getInt(USER_ID, 0);
	}

	public void setNowLon(double nowLon) {
		BigDecimal b0 = new BigDecimal(Double.toString(nowLon)); 
		Float f0 = b0.floatValue();
		editor.putFloat(NOW_LON, f0); 
		editor.commit();
	}
	
	public void setFirstRun(int FirstRun) {
		editor.putInt(FIRST_RUN, FirstRun); 
		editor.commit();
	}

	public void setGoCompany(String goCompany) {
		editor.putString(GO_COMPANY, goCompany);
		editor.commit();
	}

	 //存贮订单状态
	public void setOrderState(boolean order_state) {
		editor.putBoolean(ORDER_STATE, order_state);
		editor.commit();
	}

	//获取用户手机号消息
	public String getUserPhone() {
		return prefs.getString(USER_PHONE, "");
	}

	public void setGoCompanyLat(double goCompanyLat) {
		BigDecimal b0 = new BigDecimal(Double.toString(goCompanyLat)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_COMPANY_LAT, f0); 
		editor.commit();
	}

	public void setGoCommonLastId(int id) {
		editor.putInt(GO_COMMON_LAST_ID, id); 
		editor.commit();
	}

	public void setGoHome(String goHome) {
		editor.putString(GO_HOME, goHome);
		editor.commit();
	}

	public int getFirstRun() {
		// Returns 1 until setFirstRun stores another value.
		return prefs.getInt(FIRST_RUN, 1);
	}

	public void setGoCompanyLon(double goCompanyLon) {
		BigDecimal b0 = new BigDecimal(Double.toString(goCompanyLon)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_COMPANY_LON, f0); 
		editor.commit();
	}

	public void setGoCompanyLastId(int id) {
		editor.putInt(GO_COMPANY_LAST_ID, id); 
		editor.commit();
	}

	public void setCommonAddress(String commonAddress) {
		editor.putString(COMMON_ADDRESS, commonAddress);
		editor.commit();
	}

	public void setGoHomeLat(double goHomeLat) {
		BigDecimal b0 = new BigDecimal(Double.toString(goHomeLat)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_HOME_LAT, f0); 
		editor.commit();
	}

	public void setGoHomeLastId(int id) {
		editor.putInt(GO_HOME_LAST_ID, id); 
		editor.commit();
	}

	public void setCity(String city) {
		editor.putString(CITY, city);
		editor.commit();
	}

	// 判断用户是否登陆
	public boolean isLoggedIn() {
		// Returns false if never set or after clearAll removes the key.
		return prefs.getBoolean(KEY_ISLOGIN, false);
	}

	// 获取当等登陆用户的消息
	public User getUser() {
		User user = new User();
		// Reads raw values by the field-name keys that saveUser writes. Without a prior saveUser,
		// get returns null and toString throws NullPointerException. A stored "null" id makes
		// parseInt throw NumberFormatException.
		user.setUserId(Integer.parseInt(prefs.getAll().get("userId")
				.toString()));
		user.setPhone(prefs.getAll().get("phone").toString());
		user.setRegTime(prefs.getAll().get("regTime").toString());

		return user;
	}

	public void setGoHomeLon(double goHomeLon) {
		BigDecimal b0 = new BigDecimal(Double.toString(goHomeLon)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_HOME_LON, f0); 
		editor.commit();
	}

	public UserToken getToken() {
		UserToken token = new UserToken();
		// Both fields are filled only when a token string is stored; otherwise an empty UserToken
		// is returned. A stored user id of "null" makes Integer.valueOf throw
		// NumberFormatException.
		if (prefs.getString(UserToken._Fields.TOKEN.getFieldName(), null) != null) {
			token.setToken(prefs.getString(UserToken._Fields.TOKEN
					.getFieldName(), null));

			token.setUserId(Integer.valueOf(prefs.getString(
					UserToken._Fields.USER_ID.getFieldName(), null)));

		}
		return token;
	}

	public void setGoCommonLat(double goCommonLat) {
		BigDecimal b0 = new BigDecimal(Double.toString(goCommonLat)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_COMMON_LAT, f0); 
		editor.commit();
	}

	public String getGoCompany() {
		return prefs.getString(GO_COMPANY, "");
	}

	public void setGoCommonLon(double goCommonLon) {
		BigDecimal b0 = new BigDecimal(Double.toString(goCommonLon)); 
		Float f0 = b0.floatValue();
		editor.putFloat(GO_COMMON_LON, f0); 
		editor.commit();
	}

	public String getGoHome() {
		return prefs.getString(GO_HOME, "");
	}

	public String getCity() {
		return prefs.getString(CITY, "");
	}

	public double getNowLat() {
		// Float.toString gives the shortest decimal for the stored float, so this yields 31.230457
		// rather than 31.2304573059..., which a direct widening cast would give. Returns 0 if the
		// key is missing.
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(NOW_LAT, 0)));
		double nowLat = b0.doubleValue();
		return nowLat;
	}

	public double getNowLon() {
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(NOW_LON, 0)));
		double nowLon = b0.doubleValue();
		return nowLon;
	}

	public double getGoCompanyLat() {
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(GO_COMPANY_LAT, 0)));
		double goCompanyLat = b0.doubleValue();
		return goCompanyLat;
	}

	public double getGoCompanyLon() {
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(GO_COMPANY_LON, 0)));
		double goCompanyLon = b0.doubleValue();
		return goCompanyLon;
	}

	public double getGoHomeLat() {
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(GO_HOME_LAT, 0)));
		double goHomeLat = b0.doubleValue();
		return goHomeLat;
	}

	public double getGoHomeLon() {
		BigDecimal b0 = new BigDecimal(Float.toString(prefs.getFloat(GO_HOME_LON, 0)));
		double goHomeLon = b0.doubleValue();
		return goHomeLon;
	}

	/**
	 * Stored as an int but returned widened to double.
	 */
	public double getGoCommonLastId() {
		return prefs.getInt(GO_COMMON_LAST_ID, 0);
	}

	public double getGoCompanyLastId() {
		return prefs.getInt(GO_COMPANY_LAST_ID, 0);
	}

	public double getGoHomeLastId() {
		return prefs.getInt(GO_HOME_LAST_ID, 0);
	}

	/**
	 * Removes the address, coordinate, last-id, user_Id and login keys. The token and saveUser
	 * fields, phone, city, current position, first-run value and order state are kept.
	 */
	public void clearAll() {
		editor.remove(GO_COMPANY);
		editor.remove(GO_HOME);
		editor.remove(COMMON_ADDRESS);
		editor.remove(GO_COMPANY_LAT);
		editor.remove(GO_COMPANY_LON);
		editor.remove(GO_HOME_LAT);
		editor.remove(GO_HOME_LON);
		editor.remove(GO_COMMON_LAT);
		editor.remove(GO_COMMON_LON);
		editor.remove(GO_COMMON_LAST_ID);
		editor.remove(GO_COMPANY_LAST_ID);
		editor.remove(GO_HOME_LAST_ID);
		editor.remove(USER_ID);
		editor.remove(KEY_ISLOGIN);
		editor.commit();

	}

	/**
	 * Keys in the shared file. Token and user fields use their own field names as keys, so those
	 * names must differ from these.
	 */
	private final static String GO_COMPANY = "goCompany";
	private final static String GO_HOME = "goHome";
	private final static String COMMON_ADDRESS = "commonAddress";// 常走地点
	private final static String GO_COMPANY_LAT = "goCompanyLat";
	private final static String GO_COMPANY_LON = "goCompanyLon";
	private final static String GO_HOME_LAT = "goHomeLat";
	private final static String GO_HOME_LON = "goHomeLon";
	private final static String GO_COMMON_LAT = "goCommonLat";
	private final static String GO_COMMON_LON = "goCommonLon";
	private final static String GO_COMMON_LAST_ID = "goCommonLastId";// 常用地点lastid
	private final static String GO_COMPANY_LAST_ID = "goCompanyLastId";// 公司lastid
	private final static String GO_HOME_LAST_ID = "goHomeLastId";// 家lastid
	private final static String NOW_LAT = "nowLat";// 当前纬度
	private final static String NOW_LON = "nowLon";// 当前经度
	private final static String CITY = "city";// 当前城市名称
	private final static String USER_ID = "user_Id";// 用戶id
	private final static String USER_PHONE = "user_Phone";//用戶手机号
	private final static String FIRST_RUN= "FirstRun";//第一次加载引导页
	private final static String ORDER_STATE= "order_state";//存储订单状态
	private final static String KEY_ISLOGIN = "isLogin";//用户是否登录
	
}
