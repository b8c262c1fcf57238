/*
 * Lets the user pick a destination: a text field drives suggestion searches, and a list shows
 * either the stored common addresses or the search results. A picked row either opens
 * ConfirmAdrActivity, with the current position as the start, or goes back to the caller as a
 * result. initViews reads the launch extras, copies the common addresses out of PreferenceHelper,
 * and wires the adapter and the search listener; it must run after setContentView. Results arrive
 * in onGetSuggestionResult, which starts a GeocodeThread for each keyed suggestion and reports
 * failures to handler. The row star sends favourite or unfavourite requests through
 * ServiceRequestTask, and the home and company buttons open ConfirmeFastCallCarActivity with the
 * saved address.
 */
package com.raltaren.taxicab.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.dialog.TaxiDialog;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for view clicks, list-item clicks, dialog buttons and
 * suggestion results, so every registration in initViews passes this.
 */
public class SelectAddressActivity extends BaseActivity implements DialogInterface.OnClickListener,
		View.OnClickListener, AdapterView.OnItemClickListener, OnGetSuggestionResultListener {
	// 启动参数
	private Bundle extras;
	// 地址搜索
	private SuggestionSearch suggestionSearch = null;
	// 返回
	private Button returnButton;
	// 语音
	Button voiceButton;
	// 删除
	Button deleteButton;
	// 查询
	private Button searchButton;
	// 选择地图查询
	private LinearLayout selectMapLayout;
	// 查询提示
	LinearLayout searchTipsLayout;
	// 短途出行
	private LinearLayout shortLayout;
	// 地址输入框
	EditText addressEdit;
	// 查询结果列表
	private ListView addressList;
	// 搜索地址列表
	AddressAdapter adapter = null;
	// 地址列表
	private List addressItems = new ArrayList<Address>();
	// 查询建议列表
	List suggestions = java.util.Collections.synchronizedList(new ArrayList<>());
	// 常用地址列表
	List commonlyAddresses;
	// 用户发起查询的地址前缀/起始地址
	private String startAddress;
	// 目的地关键字
	private String endAddressKey;
	// 地址类型
	private int addressType = 0;

	// Alert
	private TaxiDialog.Builder alertDialog;

	/**
	 * Runs once from onCreate and reads the launch extras, so it fixes the mode for the whole life
	 * of the screen: a short trip when a start address came in, a map pick otherwise.
	 */
	public void initViews() {
		voiceButton = (Button) findViewById(R.id.btn_voice);
		returnButton = (Button) findViewById(R.id.btn_return);
		searchButton = (Button) findViewById(R.id.btn_search);
		deleteButton = (Button) findViewById(R.id.btn_delete);
		selectMapLayout = (LinearLayout) findViewById(R.id.ll_select_map);
		shortLayout = (LinearLayout) findViewById(R.id.linelayshort);
		searchTipsLayout = (LinearLayout) findViewById(R.id.ll_search_tips);
		addressEdit = (EditText) findViewById(R.id.et_address);
		addressList = (ListView) findViewById(R.id.lv_addressList);
		returnButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		voiceButton.setOnClickListener(this);

		// 获取起始地址
		if (getIntent().getExtras() != null) {
			// Missing keys are not an error here: getInt yields 0 and getString yields null, so
			// addressType defaults to 0 and startAddress may be null, which TextUtils.isEmpty
			// treats like empty.
			extras = getIntent().getExtras();
			addressType = extras.getInt("AddressType");
			startAddress = extras.getString("StartAdr");
			endAddressKey = extras.getString("EndAdrKey");
		} else {
			// An empty start address selects the map-pick mode, where onItemClick returns the
			// chosen Address as a result instead of opening ConfirmAdrActivity.
			startAddress = "";
		}
		// The short-trip panel is only useful with a start address, so it is hidden when none came
		// in.
		if (TextUtils.isEmpty(startAddress)) {
			shortLayout.setVisibility(View.GONE);
		}
		// 获取用户常用地址列表
		commonlyAddresses = new ArrayList();
		// Each stored entry is cast to CommonlyAddr and copied into an Address with the same text
		// and coordinates, so the adapter only ever handles one item type; getList is called again
		// on every pass.
		if (PreferenceHelper.getList() != null) {
			for (int i = 0; i < PreferenceHelper.getList().size(); i++) {
				CommonlyAddr cAddr = (CommonlyAddr) PreferenceHelper.getList().get(i);
				Address aAddr = new Address();
				aAddr.setAddress(cAddr.getCommonlyAddress());
				aAddr.setLat(cAddr.getCommonlyAddrLat());
				aAddr.setLon(cAddr.getCommonlyAddrLon());
				commonlyAddresses.add(aAddr);
			}
		}
		// 初始化地址适配列表
		adapter = new AddressAdapter(this, addressItems, addressType, prefs);
		addressList.setAdapter(adapter);
		adapter.notifyDataSetInvalidated();
		addressList.setOnItemClickListener(this);
		// 初始化地址搜索对象
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		// The handlers are named here as strings, so renaming onClickHome or onClickCompany needs
		// the same change here.
		bindClickListener(findViewById(R.id.btnhome), "onClickHome");
		bindClickListener(findViewById(R.id.btncompany), "onClickCompany");
		/*
		 * 文本提示栏：输入目的地
		 */
		if (endAddressKey != "") {
			// A keyword from the caller fills the field, the cursor moves to its end and a search
			// starts at once; the TextWatcher is only added afterwards, so filling the field does
			// not start a second search.
			this.addressEdit.setText(endAddressKey);
			this.addressEdit.setSelection(this.addressEdit.getText().length());
			// 使用百度模糊搜索
			searchSuggestions();
		}
		/*
		 * 给addressEdit设置TextChangedListener监听器,监听addressEdit值发生变化的事件
		 */
		addressEdit.addTextChangedListener(new SearchTextWatcher(this));
		/*
		 * 使用Adapter将数据源装载到addressList
		 */
		adapter.clearAddresses();
		// The list first shows the common addresses; if a search was started above, its result
		// replaces them later through onGetSuggestionResult.
		adapter.addAddresses(commonlyAddresses);
		adapter.notifyDataSetChanged();
	}

	/**
	 * The query is asynchronous and limited to the city stored in prefs; the rows only change when
	 * onGetSuggestionResult fires.
	 */
	final void searchSuggestions() {
		String keyword = addressEdit.getText().toString().trim();
		// Empty or whitespace-only input sends no request and shows the common addresses again.
		if (!TextUtils.isEmpty(keyword)) {
			// 使用百度模糊查询
			SuggestionSearchOption option = new SuggestionSearchOption();
			option.city(prefs.getCity());
			option.keyword(keyword);
			suggestionSearch.requestSuggestion(option);
		} else {
			adapter.clearAddresses();
			adapter.addAddresses(commonlyAddresses);
			// suggestions is cleared together with the rows, so no results from an earlier keyword
			// remain.
			suggestions.clear();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_address);
		// The layout has to be set before initViews, because all of its findViewById calls depend
		// on it.
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases the SuggestionSearch created in initViews before the rest of the teardown.
		suggestionSearch.destroy();
		super.onDestroy();
	}

	/**
	 * Inner, non-static adapter, so it can reach the activity's getApp, getPackageName and
	 * SelectAddressActivity.this for requests. It renders one row per Address, with a star whose
	 * picture depends on selectedCollected and selectedIndex.
	 */
	public class AddressAdapter extends BaseAdapter {

		Context context;
		List<Address> addresses;
		int mode;
		private LayoutInflater inflater;
		boolean collected = false;
		/**
		 * -1 means no row is selected, so no star is drawn filled until this field is set to a
		 * real position.
		 */
		int selectedIndex = -1;
		Activity activity;
		boolean selectedCollected = false;
		PreferenceHelper userData;

		/**
		 * The list passed in is kept and changed in place, not copied; context must be an
		 * Activity, or the cast below throws ClassCastException.
		 */
		public AddressAdapter(Context context, List addresses, int mode, PreferenceHelper userData) {
			this.context = context;
			this.addresses = addresses;
			this.mode = mode;
			this.userData = userData;
			inflater = LayoutInflater.from(context);
			activity = (Activity) context;

		}

		public void clearAddresses() {
			this.addresses.clear();
		}

		/**
		 * Appends without removing duplicates, so callers clear first when they want to replace
		 * the contents.
		 */
		public void addAddresses(List addresses) {
			this.addresses.addAll(addresses);
		}

		@Override
		public int getCount() {
			return this.addresses.size();
		}

		@Override
		public Object getItem(int position) {
			return this.addresses.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * When the ListView passes a recycled row it is reused; the text and button are looked up
		 * only when a row is first inflated, and are kept in a ViewHolder tag.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.adapter_select_address, null);
				viewHolder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder.collectButton = (Button) convertView.findViewById(R.id.btn_collect);
				// Every row gets full width and a fixed height of 70 pixels.
				convertView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.FILL_PARENT, 70));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			String address = ((Address) addresses.get(position)).getAddress();
			viewHolder.addressText.setText(address);
			if (mode == 0) {
				viewHolder.collectButton.setVisibility(View.INVISIBLE);
			}
			// The star shows the adapter's state, also on a recycled row.
			viewHolder.collectButton.setBackgroundResource(selectedCollected && position == selectedIndex
					? R.drawable.selecte_adr_col : R.drawable.selecte_adr_discol);
			// A new listener is bound on every call with the current position, so a recycled row
			// never acts on the address it showed before.
			viewHolder.collectButton.setOnClickListener(new AddressItemClickListener(this, position));
			return convertView;
		}

		/**
		 * mode 0 removes and mode 1 adds; which selects the target, judged by the id or address
		 * type each branch uses: 1 for company, 2 for home, 3 for common address. Any other value
		 * does nothing. Each branch builds a ServiceRequestTask for HqTaxiService with its own
		 * request code and sets the callback after execute.
		 */
		final void onCollectAction(int mode, int position, int which) {
			if (mode == 0) {
				Log.i(getPackageName(), "取消收藏 : " + addresses.get(position));
				switch (which) {
				// 取消收藏公司
				case 1: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 428, false);
					// Removal sends the company id last stored in userData, not the row at
					// position, which is only logged.
					reqTask.execute(getApp().getUserToken(), (int) userData.getGoCompanyLastId());
					reqTask.setCallback(new CompanyAddressUnfavoriteCallback(this));
					break;
				}
				// 取消收藏家
				case 2: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 429, false);
					reqTask.execute(getApp().getUserToken(), (int) userData.getGoHomeLastId());
					reqTask.setCallback(new HomeAddressUnfavoriteCallback(this));
					break;
				}
				// 取消收藏常用地点
				case 3: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 415, false);
					reqTask.execute(getApp().getUserToken(), (int) userData.getGoCommonLastId());
					reqTask.setCallback(new CommonAddressUnfavoriteCallback(this));
					break;
				}
				}
			} else if (mode == 1) {
				switch (which) {
				// 添加到公司
				case 1: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 411, false);
					OfficeAddr officeAddr = new OfficeAddr();
					officeAddr.setOfficeAddress(((Address) addresses.get(position)).getAddress());
					// The new entry belongs to the logged-in user, so getApp().getUserToken() must
					// return a token here.
					officeAddr.setOfficeAddrPId(getApp().getUserToken().getUserId());
					officeAddr.setOfficeAddrLat(((Address) addresses.get(position)).getLat());
					officeAddr.setOfficeAddrLon(((Address) addresses.get(position)).getLon());
					reqTask.execute(getApp().getUserToken(), officeAddr);
					// The company and home callbacks get position so they can refer back to the
					// starred row; the common-address callback below gets none.
					reqTask.setCallback(new CompanyFavoriteCallback(this, position));
					break;
				}
				// 添加到家
				case 2: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 410, false);
					HomeAddr homeAddr = new HomeAddr();
					homeAddr.setHomeAddress(((Address) addresses.get(position)).getAddress());
					homeAddr.setHomeAddrPId(getApp().getUserToken().getUserId());
					homeAddr.setHomeAddrLat(((Address) addresses.get(position)).getLat());
					homeAddr.setHomeAddrLon(((Address) addresses.get(position)).getLon());
					reqTask.execute(getApp().getUserToken(), homeAddr);
					reqTask.setCallback(new HomeFavoriteCallback(this, position));
					break;
				}
				// 添加到常用地址
				case 3: {
					ServiceRequestTask reqTask = new ServiceRequestTask(SelectAddressActivity.this, SelectAddressActivity.this,
							HqTaxiService.class, 409, false);
					CommonlyAddr commonlyAddr = new CommonlyAddr();
					commonlyAddr.setCommonlyAddress(((Address) addresses.get(position)).getAddress());
					commonlyAddr.setCommonlyAddrPId(getApp().getUserToken().getUserId());
					commonlyAddr.setCommonlyAddrLat(((Address) addresses.get(position)).getLat());
					commonlyAddr.setCommonlyAddrLon(((Address) addresses.get(position)).getLon());
					reqTask.execute(getApp().getUserToken(), commonlyAddr);
					reqTask.setCallback(new FrequentAddressFavoriteCallback(this));
					break;
				}
				}
			}
		}

		final class ViewHolder {
			TextView addressText;
			Button collectButton;
		}
	}

	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Dispatches on the view id; any id not listed here is ignored.
		switch (v.getId()) {
		// 返回
		case R.id.btn_return:
			this.finish();
			break;
		// 语音识别
		case R.id.btn_voice: {
			Bundle bundle = new Bundle();
			bundle.putString("StartAdr", startAddress);
			// Only the start address goes to the voice screen; the typed text does not.
			navigateTo(VoiceActivity.class, bundle, false, 0, true);
			break;
		}
		// 删除
		case R.id.btn_delete: {
			// Clearing the field fires the TextWatcher, and on empty input the common addresses show.
			addressEdit.setText("");
			searchTipsLayout.setVisibility(View.VISIBLE);
			break;
		}
		// 查询
		case R.id.btn_search:
			// The start uses the current position from prefs; the destination gets only the
			// trimmed typed text, with no coordinates set.
			Bundle bundle = new Bundle();
			Address startAdr = new Address();
			startAdr.setAddress(startAddress);
			startAdr.setLat(prefs.getNowLat());
			startAdr.setLon(prefs.getNowLon());
			Address endAdr = new Address();
			endAdr.setAddress(addressEdit.getText().toString().trim());
			bundle.putSerializable("StartAdr", startAdr);
			bundle.putSerializable("EndAdr", endAdr);
			navigateTo(ConfirmAdrActivity.class, bundle, false, 0, true);
			break;
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	/*
	 * 百度模糊搜索结果回调
	 */
	@Override
	public void onGetSuggestionResult(final SuggestionResult res) {
		// A null result only posts what 1 to handler and keeps the current rows. Any other result
		// first clears the rows and suggestions. It then posts what 1 if there are no suggestions,
		// or else starts one GeocodeThread for each suggestion whose key is not null. For example,
		// three suggestions, one of them without a key, start two threads.
		log("获取模糊搜索结果  > " + res);
		if (res == null) {
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		} else {
			adapter.clearAddresses();
			suggestions.clear();
			if (res.getAllSuggestions() != null && res.getAllSuggestions().size() > 0) {
				List<SuggestionResult.SuggestionInfo> resultSuggestions = res.getAllSuggestions();
				for (SuggestionResult.SuggestionInfo s : resultSuggestions) {
					if (s.key != null) {
						GeocodeThread gt = new GeocodeThread(this, s);
						gt.start();
					}
				}
			} else {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Built with the activity so SelectAddressHandler can act on it; onGetSuggestionResult sends
	 * it the messages with what 1.
	 */
	final Handler handler = new SelectAddressHandler(this);

	/**
	 * A null or finishing activity gets no dialog. Otherwise the builder is kept in alertDialog,
	 * the dialog is shown, and the confirm action, attached after show, runs UpdateAdrLauncher.
	 */
	public void showAlertDialog(Activity activity, String title, String body, String ok, String cancel) {
		if (activity == null) {
			return;
		}
		if (!activity.isFinishing()) {
			// Only display if activity isn't finished
			alertDialog = new TaxiDialog.Builder(activity, title, body, ok, cancel);
			alertDialog.create().show();
			// 事件：确定
			alertDialog.setConfirmListener(new UpdateAdrLauncher(this));
		}
	}

	/**
	 * There are three outcomes. Logged out opens LoginActivity. Logged in with no saved home shows
	 * an alert whose confirm runs UpdateAdrLauncher. Otherwise ConfirmeFastCallCarActivity opens,
	 * going from the current position to the stored home address and its coordinates.
	 */
	private void goToHome() {
		if (prefs.isLoggedIn()) {
			if (TextUtils.isEmpty(prefs.getGoHome())) {
				showAlertDialog(this, getResourceString(R.string.alert_title),
						getResourceString(R.string.alert_msg_go_home), getResourceString(R.string.ok),
						getResourceString(R.string.later));
			} else {
				Bundle bundle = new Bundle();
				Address startAdr = new Address();
				startAdr.setAddress(startAddress);
				startAdr.setLat(prefs.getNowLat());
				startAdr.setLon(prefs.getNowLon());
				Address endAdr = new Address();
				endAdr.setAddress(prefs.getGoHome());
				endAdr.setLat(prefs.getGoHomeLat());
				endAdr.setLon(prefs.getGoHomeLon());
				bundle.putSerializable("StartAdr", startAdr);
				bundle.putSerializable("EndAdr", endAdr);
				navigateTo(ConfirmeFastCallCarActivity.class, bundle, false, 0, false);
			}
		} else {
			navigateTo(LoginActivity.class, new Bundle(), true, 0, false);
		}
	}

	public void onClickHome(View view) {
		goToHome();
	}

	/**
	 * Same three-way flow as goToHome, using the stored company address and coordinates.
	 */
	private void goToCompany() {
		if (prefs.isLoggedIn()) {
			if (TextUtils.isEmpty(prefs.getGoCompany())) {
				showAlertDialog(this, getResourceString(R.string.alert_title),
						getResourceString(R.string.alert_msg_go_company), getResourceString(R.string.ok),
						getResourceString(R.string.later));
			} else {
				Bundle bundle = new Bundle();
				Address startAdr = new Address();
				startAdr.setAddress(startAddress);
				startAdr.setLat(prefs.getNowLat());
				startAdr.setLon(prefs.getNowLon());
				Address endAdr = new Address();
				endAdr.setAddress(prefs.getGoCompany());
				endAdr.setLat(prefs.getGoCompanyLat());
				endAdr.setLon(prefs.getGoCompanyLon());
				bundle.putSerializable("StartAdr", startAdr);
				bundle.putSerializable("EndAdr", endAdr);
				navigateTo(ConfirmeFastCallCarActivity.class, bundle, false, 0, false);
			}
		} else {
			navigateTo(LoginActivity.class, new Bundle(), true, 0, false);
		}
	}

	public void onClickCompany(View view) {
		goToCompany();
	}

	/**
	 * 地址列表点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
		// 地址
		Address address = (Address) addressItems.get(which);
		// 短途出行:将选择的地址返回
		if (!TextUtils.isEmpty(startAddress)) {
			// which indexes addressItems, the same list the adapter draws, so the clicked row and
			// the Address read from it match; the picked coordinates are carried over to the
			// destination.
			Bundle bundle = new Bundle();
			Address startAdr = new Address();
			startAdr.setAddress(startAddress);
			startAdr.setLat(prefs.getNowLat());
			startAdr.setLon(prefs.getNowLon());
			Address endAdr = new Address();
			endAdr.setAddress(address.getAddress());
			endAdr.setLat(address.getLat());
			endAdr.setLon(address.getLon());
			bundle.putSerializable("StartAdr", startAdr);
			bundle.putSerializable("EndAdr", endAdr);
			navigateTo(ConfirmAdrActivity.class, bundle, false, 0, true);
		}
		// 用车模块:地图打车
		else {
			// The launching intent is reused, so any extras it already held go back with the
			// Address under Adr_MarkCar, and the activity then finishes.
			Intent intent = getIntent();
			Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
			extras.putSerializable("Adr_MarkCar", address);
			intent.putExtras(extras);
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
