/*
 * Runs the main map screen: on create it builds the Baidu map and location client, the sliding
 * side menu and, for a logged-in user, three service requests for saved addresses. Location fixes
 * reach MyLocationListener, which keeps the first usable fix, writes city and coordinates to
 * prefs, trims the address and hands the point to showLocation to center the map and draw the info
 * window and marker. The address buttons set addressType and open SelectAddressActivity, and
 * onActivityResult reads that field to either move the start point or send the picked address to
 * the service.
 */
package com.raltaren.taxicab.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.util.ActivityStack;
import com.raltaren.taxicab.util.Toaster;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	// 侧滑菜单
	SlidingMenu slidingMenu;
	ListView menuList;

	private MapView mapView;// 百度地图组件
	BaiduMap baiduMap;// 百度地图控制器
	private LocationClient locationClient;// 百度定位服务
	/**
	 * Last fix accepted by the listener; stays null until one arrives, and onClickCurrent does
	 * nothing while it is null.
	 */
	private BDLocation lastLocation;
	InfoWindow infoWindow;// 浮出窗口控制器
	MarkerOptions markerOptions;// 地图标记元素控制器

	private Button commAddrButton;// 常用地址
	private Button goCompanyButton;// 公司
	private Button goHomeButton;// 家里
	private Button voiceButton;// 语音
	private Button reservationButton;// 预约
	private Button callCarButton;// 马上招车
	TextView startPositionView;
	private TextView phoneView;
	private EditText addressEdit;
	/**
	 * Address shown as the start point, with everything up to and including the last "市" removed;
	 * null until the first accepted fix or a picked address.
	 */
	String currentAddress;
	View nowLocView;

	public MyLocationListener locationListener = new MyLocationListener();
	/**
	 * Cleared after the first accepted fix, and nothing in this class sets it back to true, so the
	 * map auto-centers only once per activity instance.
	 */
	boolean listeningLocation = true;
	// 标记泡泡
	// 当前地图图片资源
	private BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.location);
	private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.location);
	boolean mapLoaded = false;
	/**
	 * 0 means the pick sets the start point, 1 office, 2 home, 3 common address; onClick sets it
	 * and onActivityResult branches on it.
	 */
	int addressType = 0;

	/**
	 * 地图定位监听器
	 * 
	 */
	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation bdLocation) {

			if (bdLocation == null || mapView == null) {
				return;
			}

			if (!listeningLocation) {
				return;
			}

			// Fixes without positive coordinates or without an address string are ignored; the
			// client keeps running with its 1000 ms scan span, so a later fix gets another try.
			if (bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0
					&& !TextUtils.isEmpty(bdLocation.getAddrStr())) {
				lastLocation = bdLocation;
				prefs.setCity(bdLocation.getCity());
				prefs.setNowLat(bdLocation.getLatitude());
				prefs.setNowLon(bdLocation.getLongitude());
				currentAddress = bdLocation.getAddrStr();
				// For an address such as "X省Y市Z路", lastIndexOf finds the "市" before "Z路", leaving
				// "Z路"; with no "市" the index is -1 and substring(0) keeps the whole string.
				int index = currentAddress.lastIndexOf("市");
				currentAddress = currentAddress.substring(index + 1,
						currentAddress.length());
				LatLng location = new LatLng(bdLocation.getLatitude(),
						bdLocation.getLongitude());
				showLocation(location);
				// Stopping the client and clearing the flag together make any fix already queued
				// return early at the check above.
				locationClient.stop();
				listeningLocation = false;
			}
		}
	}

	/**
	 * Needs initMap to have run, since it uses baiduMap, nowLocView and startPositionView. It adds
	 * a marker without removing old ones, so callers that move the point call baiduMap.clear()
	 * first.
	 */
	private void showLocation(LatLng location) {
		// 更新地图状态
		MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newLatLngZoom(
				location, 17);
		baiduMap.animateMapStatus(mapUpdate);
		startPositionView.setText(currentAddress);
		// The same nowLocView is reused for every info window; -40 is the vertical offset passed
		// to InfoWindow, lifting the window off the point.
		infoWindow = new InfoWindow(nowLocView, location, -40);
		baiduMap.showInfoWindow(infoWindow);
		markerOptions = new MarkerOptions().anchor(0.5f, 1).icon(markerIcon)
				.position(location);

		// 在地图上添加Marker，并显示
		baiduMap.addOverlay(markerOptions);
	}

	/**
	 * 反转地址编码
	 * 
	 * @param location
	 *            需要反转的经纬度
	 */
	void reverseGeocode(LatLng location) {
		// A new GeoCoder is created on each call, and the result is handed to a
		// ReverseGeocodeListener that holds this activity and the queried point.
		GeoCoder mSearch = GeoCoder.newInstance();
		mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(location));
		// 设置检索监听器
		mSearch.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this,
				location));
	}

	// 隐藏手机号中间的数字
	private String maskPhone(String strPhone) {
		String qianStr = "";
		String houStr = "";
		String zhongStr = "";
		// Keeps the first 3 and last 4 characters (length - 3 - 1 is length - 4): "12345678901"
		// becomes "123****8901". Input of 7 characters or fewer returns an empty string, and null
		// input throws.
		if (strPhone.length() > 7) {
			qianStr = strPhone.substring(0, 3);
			houStr = strPhone.substring(strPhone.length() - 3 - 1,
					strPhone.length());
			zhongStr = "****";
			System.out.println(qianStr + zhongStr + houStr);
		}
		return qianStr + zhongStr + houStr;
	}

	/**
	 * 初始化侧滑菜单
	 */
	private void initSlidingMenu() {
		// 侧滑菜单对象
		slidingMenu = new SlidingMenu(this);

		// 设置如何滑动关闭视图
		slidingMenu.setTouchModeAbove(2);

		// 设置抽屉式菜单的宽度
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

		// 设置菜单渐变程度(0.0f-1.0f)
		slidingMenu.setFadeDegree(0.35f);

		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		// The menu layout must be set before the findViewById calls below, which look inside it.
		slidingMenu.setMenu(R.layout.layout_menu);

		menuList = (ListView) slidingMenu.findViewById(R.id.lv_slidding_menu_list);
		phoneView = (TextView) slidingMenu.findViewById(R.id.tv_phone);

		// 准备菜单数据
		List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
		String[] keyStrings = new String[] { "item_1", "item_2" };
		int[] valuesId = new int[] { R.id.imgv_icon, R.id.tv_name };
		int[] imageIdList = { R.drawable.menu_l1, R.drawable.menu_l2,
				R.drawable.menu_l3, R.drawable.menu_l4, R.drawable.menu_l5 };
		String[] nameList = new String[] { getString(R.string.order),
				getString(R.string.lostandfind),
				getString(R.string.setting), getString(R.string.aboutus),
				getString(R.string.advice) };
		// Builds one row per icon, with key item_1 bound to imgv_icon and item_2 to tv_name by
		// position; nameList must have at least as many entries as imageIdList or the loop throws.
		for (int i = 0; i < imageIdList.length; i++) {
			Map<String, Object> itemMap = new HashMap<String, Object>();
			itemMap.put(keyStrings[0], imageIdList[i]);
			itemMap.put(keyStrings[1], nameList[i]);
			dataList.add(itemMap);
		}

		SimpleAdapter adapter = new SimpleAdapter(this, dataList,
				R.layout.view_listview_item_slidding_menu, keyStrings,
				valuesId);
		// 把菜单数据设置到控件中
		menuList.setAdapter(adapter);

		// 设置菜单项的监听
		menuList.setOnItemClickListener(menuItemClickListener);
	}

	private void loadAddresses() {
		// Only a logged-in user has a token; each of the three requests sends it, and its result
		// goes to the common, office or home address callback.
		if (prefs.isLoggedIn()) {
			ServiceRequestTask commonTask = new ServiceRequestTask(this,
					MainActivity.this, HqTaxiService.class,
					416, false);
			commonTask.execute(getApp().getUserToken());
			// 解析所有的常用地址
			commonTask.setCallback(new CommonlyAddrCallback(this));


			ServiceRequestTask officeTask = new ServiceRequestTask(this,
					MainActivity.this, HqTaxiService.class,
					418, false);
			officeTask.execute(getApp().getUserToken());
			officeTask.setCallback(new OfficeAddrCallback(this));

			ServiceRequestTask homeTask = new ServiceRequestTask(this,
					MainActivity.this, HqTaxiService.class,
					417, false);
			homeTask.execute(getApp().getUserToken());
			homeTask.setCallback(new HomeAddrCallback(this));

		}
	}

	/**
	 * 初始化地图相关
	 */
	public void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);

		// Zooms out one level from the map's starting zoom before any fix arrives.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(baiduMap
				.getMapStatus().zoom - 1));

		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		// GPS is enabled, coordinates come as bd09ll, a fix is requested every 1000 ms, and
		// address details are asked for, because the listener drops fixes whose address string is
		// empty.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(1000);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();

		commAddrButton = (Button) findViewById(R.id.btn_commAddr);
		goCompanyButton = (Button) findViewById(R.id.btn_goCompany);
		goHomeButton = (Button) findViewById(R.id.btn_goHome);
		reservationButton = (Button) findViewById(R.id.btn_reservation);
		voiceButton = (Button) findViewById(R.id.btn_voice);
		addressEdit = (EditText) findViewById(R.id.et_address);
		callCarButton = (Button) findViewById(R.id.btn_callCar);

		commAddrButton.setOnClickListener(this);
		goCompanyButton.setOnClickListener(this);
		goHomeButton.setOnClickListener(this);
		reservationButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		addressEdit.setOnClickListener(this);
		callCarButton.setOnClickListener(this);

		// Inflated once with no parent and reused as the content of every info window; tapping it
		// opens address selection through SelectAddressClickListener.
		nowLocView = LayoutInflater.from(this).inflate(
				R.layout.view_custom_nowloc, null);
		startPositionView = (TextView) nowLocView
				.findViewById(R.id.tv_start_position);
		nowLocView.setOnClickListener(new SelectAddressClickListener(this));

		// The button is bound by method name, so the string must match the public onClickCurrent
		// method below.
		bindClickListener(findViewById(R.id.btncurrentadr), "onClickCurrent");
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));

		baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));
	}

	public void checkNetwork() {
		// 检查网络状态
		ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network; the check only warns and blocks
		// nothing.
		if (null == info || !info.isConnected()) {
			// 网络不可用
			showToast(getResources().getString(R.string.network_conf));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 0 is handled; the picked Address arrives under
		// the key "Adr_MarkCar".
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				Address add = (Address) bundle.getSerializable("Adr_MarkCar");
				if (addressType == 0) {
					prefs.setNowLat(add.getLat());
					prefs.setNowLon(add.getLon());
					currentAddress = add.getAddress();
					startPositionView.setText(add.getAddress());
					LatLng mylocation = new LatLng(add.getLat(), add.getLon());

					// Clearing first removes the old marker and info window, since showLocation
					// adds a new marker each time.
					if (baiduMap != null)
						baiduMap.clear();

					showLocation(mylocation);
				} else if (addressType == 3) {
					// Saves the pick as a common address for the logged-in user's id; branches 1
					// and 2 do the same for office and home with their own address types and
					// callbacks.
					ServiceRequestTask task3 = new ServiceRequestTask(this,
							MainActivity.this, HqTaxiService.class,
							409,
							false);
					CommonlyAddr addr = new CommonlyAddr();
					addr.setCommonlyAddress(add.getAddress());
					addr.setCommonlyAddrPId(getApp().getUserToken().getUserId());
					addr.setCommonlyAddrLat(add.getLat());
					addr.setCommonlyAddrLon(add.getLon());
					task3.execute(getApp().getUserToken(), addr);
					task3.setCallback(new FavoriteAddrCallback(this));
				} else if (addressType == 1) {
					ServiceRequestTask task3 = new ServiceRequestTask(this,
							MainActivity.this, HqTaxiService.class,
							411,
							false);
					OfficeAddr addr = new OfficeAddr();
					addr.setOfficeAddress(add.getAddress());
					addr.setOfficeAddrPId(getApp().getUserToken().getUserId());
					addr.setOfficeAddrLat(add.getLat());
					addr.setOfficeAddrLon(add.getLon());
					task3.execute(getApp().getUserToken(), addr);
					task3.setCallback(new MainCompanyFavoriteCallback(this, add));
				} else if (addressType == 2) {// Home
					ServiceRequestTask task3 = new ServiceRequestTask(this,
							MainActivity.this, HqTaxiService.class,
							410,
							false);
					HomeAddr addr = new HomeAddr();
					addr.setHomeAddress(add.getAddress());
					addr.setHomeAddrPId(getApp().getUserToken().getUserId());
					addr.setHomeAddrLat(add.getLat());
					addr.setHomeAddrLon(add.getLon());
					task3.execute(getApp().getUserToken(), addr);
					task3.setCallback(new MainHomeFavoriteCallback(this, add));
				}

			}
		} else if (prefs.isLoggedIn()) {
			// onResume runs after this and replaces the text with the masked phone number.
			phoneView.setText(prefs.getUserPhone());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reservation:
			navigateTo(MarkUsetaxiActivity.class, null, false,
					0, false);
			break;
		case R.id.btn_callCar:
			try {
				// Any failure to start the call, such as a device with no dialer, is caught and
				// shown as a toast instead of crashing.
				startActivity(new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:0100000000")));
			} catch (Exception e) {
				showToast("没有电话功能哦!");
			}

			break;
		case R.id.btn_voice:
			Bundle bundle = new Bundle();
			bundle.putString("StartAdr", currentAddress);
			navigateTo(VoiceActivity.class, bundle, false, 0, false);
			break;
		case R.id.et_address:
			// Before the first fix currentAddress is null, so selection is refused with an error
			// toast.
			if (currentAddress == null) {
				Toaster.showToast(this, getString(R.string.getnowadrerror));
				return;
			}
			// Type 0 makes onActivityResult move the start point rather than save a favourite.
			addressType = 0;
			Bundle bundle2 = new Bundle();
			bundle2.putString("StartAdr", currentAddress);
			bundle2.putInt("AddressType", 0);
			navigateTo(SelectAddressActivity.class, bundle2, false, 0, false);
			break;
		case R.id.btn_commAddr:
		case R.id.btn_goCompany:
		case R.id.btn_goHome:
			// The picked address comes back to onActivityResult, which saves it as the common (3),
			// office (1) or home (2) address; SelectAddressActivity reads the same "AddressType".
			addressType = v == commAddrButton ? 3 : v == goCompanyButton ? 1 : 2;
			Bundle bundle3 = new Bundle();
			bundle3.putInt("AddressType", addressType);
			navigateTo(SelectAddressActivity.class, bundle3, true, 0, false);
			break;
		default:
			break;
		}
	}

	// 回到所在城市
	public void onClickCurrent(View view) {
		// 尚未定位成功
		if (lastLocation == null) {
			// Reuses the stored fix instead of asking for a new one, so it recenters on where the
			// device was when the listener accepted that fix.
			return;
		}
		prefs.setCity(lastLocation.getCity());
		prefs.setNowLat(lastLocation.getLatitude());
		prefs.setNowLon(lastLocation.getLongitude());

		currentAddress = lastLocation.getAddrStr();
		// Same trimming as in the listener, so the start text keeps one format on both paths.
		int index = currentAddress.lastIndexOf("市");
		currentAddress = currentAddress.substring(index + 1,
				currentAddress.length());

		LatLng location = new LatLng(lastLocation.getLatitude(),
				lastLocation.getLongitude());

		if (baiduMap != null)
			baiduMap.clear();

		showLocation(location);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_maincontent);

		// The screen size is read only for the log line below.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		log("本机分辨率 高：" + height + ",   宽 : " + width);
		// initMap runs before initSlidingMenu, and phoneView, set inside initSlidingMenu, must
		// exist before onResume uses it.
		initMap();

		initSlidingMenu();

		loadAddresses();
		checkUpdate(this, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops location updates and releases the map view and marker bitmap along with the
		// activity.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		markerIcon.recycle();
	}

	// 菜单项点击监听
	AdapterView.OnItemClickListener menuItemClickListener = new MainMenuItemClickListener(
			this);

	/**
	 * Starts at 0, so the first back press always shows the exit toast.
	 */
	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// With the menu open, Back only closes it.
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return false;
			} else {
				if (ActivityStack.getActivities().firstElement() != null) {
					if (ActivityStack.getActivities().firstElement() == this) {
						// Two presses within 2000 ms exit: a press at t shows the toast and stores
						// t; a press at t+1500 gives 1500, not above 2000, so the activity
						// finishes and the process exits.
						if (System.currentTimeMillis() - lastBackPressTime > 2000) {
							Toaster.showToast(this,
									getString(R.string.again_exit));
							lastBackPressTime = System.currentTimeMillis();

						} else {
							finish();
							System.exit(0);
						}
					} else {
						// When this is not the bottom activity of ActivityStack, Back just
						// finishes it.
						finish();
					}
					return true;
				}
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MapView needs the activity's pause and resume forwarded to it.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (locationClient != null)
			locationClient.requestLocation();
		if (prefs.isLoggedIn()) {
			// The masked number is what stays on screen, even after onActivityResult sets the raw
			// one.
			phoneView.setText(maskPhone(prefs.getUserPhone()));
		}
		checkNetwork();
		// Before any fix currentAddress is null, which TextView shows as empty text.
		startPositionView.setText(currentAddress);
		mapView.onResume();

	}

	public void toggleMenu(View view) {
		// A logged-in user gets the menu from the left; anyone else is sent to LoginActivity.
		if (prefs.isLoggedIn()) {
			slidingMenu.setMode(SlidingMenu.LEFT);
			slidingMenu.showMenu();
		} else {
			navigateTo(LoginActivity.class, new Bundle(), true, 0, false);
		}
	}

}
