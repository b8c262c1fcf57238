/*
 * Shows a taxi order once a driver has taken it. The order comes either from the raw reply to a
 * new call or from an order record in the intent extras. For a new call, the reply is parsed into
 * the driver fields, shown, and sent back to the service as an order record. For a stored order,
 * the fields come from the record and driver details are requested by vehicle number. Instant
 * orders place the driver on the map and start a tracking thread, while other orders show a
 * waiting window and a periodic task until the reserved time is 30 minutes or less away.
 */
package com.raltaren.taxicab.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.bean.CallOrderRecord;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.dialog.CancelDialog.CancelHelper;
import com.raltaren.taxicab.util.HexText;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallOrderSuccess;
import com.cyrezo.taxi.intf.order.CallType;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaxiSuccessActivity extends BaseActivity implements
		OnGetGeoCoderResultListener {
	// 定位
	private MapView mapView;
	BaiduMap baiduMap;
	// 自己位置图标
	private BitmapDescriptor myLocationIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.myadrico);
	private MyLocationConfiguration.LocationMode locationMode;
	public LocationReceiver locationListener = new LocationReceiver();
	LocationClient locationClient;
	/**
	 * True until the first location fix arrives; only that fix moves the camera and places the
	 * waiting window or own-position marker.
	 */
	boolean firstLocate = true;
	GeoCoder geoCoder = null;
	LatLng myLatLng;
	// 车图标
	private BitmapDescriptor carIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.taxisucc_car);
	/**
	 * Driver position in map coordinates, set only by instant replies after conversion from GPS;
	 * it stays null for other call types, so only instant paths read it.
	 */
	LatLng driverLatLng = null;

	BookingInfo callTaxi;
	CallOrderRecord myCallOrder;
	// 接单信息
	private String arriveMinutes = "0";// 司机距离(分钟)
	private String distance = "0";// 距离米
	private String phone = "";// 设备号码
	String carPlateNo = "";// 车牌号
	private String callNum = "";// 叫车编号
	String driverName = "";// 司机姓名
	String rating = "";// 评分
	String carType = "";// 车型

	private RatingBar ratingBar;
	private TextView nameView;
	private TextView carNoView;
	private TextView carTypeView;
	TextView driverView;
	TextView minuteView;
	private Button finishButton;
	private RelativeLayout backLayout;
	// 等待叫车
	private View waitInfoView;
	/**
	 * Posted to waitHandler for reserved orders, and removed once the reserved time is 30 minutes
	 * or less away, on finish and on destroy.
	 */
	Runnable waitRunnable = new PeriodicRefreshTask(this);
	Handler waitHandler = new Handler();
	InfoWindow waitInfoWindow;
	private TextView waitingTimeView;
	int lastArriveMinutes = 0;
	// 即时叫车
	View instantInfoView;
	InfoWindow instantInfoWindow;

	private TextView titleView;
	Handler instantHandler = new TaxiSuccessHandler(this);
	/**
	 * Runs on its own thread: started directly for instant orders, and through trackingThread for
	 * reserved orders near their time.
	 */
	Runnable updateRunnable = new HeartbeatTask(this);
	/**
	 * Non-null once showWaitingTime has started tracking, so later checks do not start a second
	 * thread.
	 */
	Thread trackingThread;

	private CancelHelper cancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before setContentView because the layout inflates a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.taxisuccess);

		initViews();
	}

	public void initViews() {
		mapView = (MapView) findViewById(R.id.bmap_View);
		nameView = (TextView) findViewById(R.id.tv_name);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar_grade);
		carNoView = (TextView) findViewById(R.id.tv_carno);
		carTypeView = (TextView) findViewById(R.id.tv_cartype);

		instantInfoView = LayoutInflater.from(this).inflate(
				R.layout.view_taxisuccess, null);
		waitInfoView = LayoutInflater.from(this).inflate(
				R.layout.view_replywatting, null);
		waitingTimeView = (TextView) waitInfoView.findViewById(R.id.tvwatting);
		minuteView = (TextView) instantInfoView.findViewById(R.id.tvminute);
		finishButton = (Button) findViewById(R.id.btnfinish);
		backLayout = (RelativeLayout) findViewById(R.id.btnreturn);
		titleView = (TextView) findViewById(R.id.tvtitle);
		driverView = (TextView) instantInfoView.findViewById(R.id.tv_driver);

		ratingBar.setEnabled(false);

		bindClickListener(findViewById(R.id.btncanceltaxi), "onCancelTaxi");
		bindClickListener(finishButton, "onFinish");
		bindClickListener(findViewById(R.id.btncall), "onCallPhone");
		bindClickListener(backLayout, "onReturn");
		// 定位
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		// Zooms out one level from the map's current zoom.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(baiduMap
				.getMapStatus().zoom - 1));
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Fixes arrive every 1000 ms in bd09ll, the coordinate type the Baidu map draws in.
		option.setScanSpan(1000);// 1000ms
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();

		geoCoder = GeoCoder.newInstance();
		// Reverse geocode answers come back to onGetReverseGeoCodeResult on this activity.
		geoCoder.setOnGetGeoCodeResultListener(this);

		// 获取订单
		Bundle bundle = getIntent().getExtras();
		// Raw reply of the call; it is only read when no order record is passed.
		String content = bundle.getString("content");

		callTaxi = (BookingInfo) bundle.getSerializable("CallTaxi");
		myCallOrder = (CallOrderRecord) bundle.getSerializable("MyCallOrder");

		// A missing record means a fresh call: the pickup point seeds myLatLng, then the reply is
		// parsed, shown and submitted in that order, because parsing fills the fields both later
		// steps use and showCallInfo fills carNoView, which submitCallOrder reads back.
		if (myCallOrder == null) {
			// 叫车
			myLatLng = new LatLng(callTaxi.getFrom().getLat(), callTaxi
					.getFrom().getLon());
			parseCallResult(content);
			showCallInfo();
			submitCallOrder();
		} else {
			// 查看正在使用的订单
			double lat = myCallOrder.getLat() != null ? Double
					.parseDouble(myCallOrder.getLat()) : 0;
			double lon = myCallOrder.getLon() != null ? Double
					.parseDouble(myCallOrder.getLon()) : 0;

			myLatLng = new LatLng(lat, lon);
			loadMyOrder();
		}
	}

	/**
	 * Divides each coordinate by the same constant before the trig calls. The sum equals
	 * cos(lat1)cos(lat2)cos(lng1-lng2)+sin(lat1)sin(lat2), the spherical law of cosines. acos of
	 * it is scaled by 6366000 and truncated by the int cast. For identical points, rounding can
	 * push the sum just above 1; acos then gives NaN and the cast yields 0.
	 */
	int distanceMeters(LatLng start, LatLng end) {
		double lat1 = start.latitude / 57.2940041824623;
		double lng1 = start.longitude / 57.2940041824623;
		double lat2 = end.latitude / 57.2940041824623;
		double lng2 = end.longitude / 57.2940041824623;

		double fCalcu = Math.cos(lat1) * Math.cos(lng1) * Math.cos(lat2)
				* Math.cos(lng2) + Math.cos(lat1) * Math.sin(lng1)
				* Math.cos(lat2) * Math.sin(lng2) + Math.sin(lat1)
				* Math.sin(lat2);
		return (int) (6366000.F * Math.acos(fCalcu));
	}

	/**
	 * Requests driver details by vehicle number, copies phone, plate and call number from the
	 * record, and rebuilds callTaxi as a reserved booking. The record's PSIM goes into the remark,
	 * its people count into passengers and its PTime into city, which is where onCancelTaxi and
	 * showWaitingTime read them.
	 */
	private void loadMyOrder() {
		// 获取司机信息
		ServiceRequestTask task = new ServiceRequestTask(this,
				this, HqTaxiService.class,
				423,
				false);
		task.execute(getApp().getUserToken(),
				myCallOrder.getVehicleNum());
		task.setCallback(new DriverInfoCallback(this));
		phone = myCallOrder.getCallOrderSuccess().getEquipmentPhone();
		carPlateNo = myCallOrder.getVehicleNum();
		callNum = myCallOrder.getCallOrderSuccess().getCallNum();

		callTaxi = new BookingInfo();
		callTaxi.setCallType(CallType.RESERVE);
		callTaxi.setRemark(myCallOrder.getPSIM());
		callTaxi.setPassengers(myCallOrder.getPeopleNo());
		callTaxi.setCity(myCallOrder.getPTime());
	}

	// 解析叫车结果，字段以@分隔
	private void parseCallResult(String content) {
		// Both branches drop the first character and the last two, then read '@'-separated fields
		// counting from the end, so any extra leading fields are ignored; a null or empty reply
		// leaves every field at its default.
		if (content != null && content.length() > 0) {
			if (callTaxi.getCallType() == CallType.INSTANT) {
				// 即时接单
				content = content.substring(1, content.length() - 2);
				String lat = content.substring(0, 8);
				String lon = content.substring(8, 17);
				double dlat = Double.parseDouble(lat) * 1e-6;
				double dlon = Double.parseDouble(lon) * 1e-6;
				LatLng sourceLatLng = new LatLng(dlat, dlon);

				// 坐标转换
				CoordinateConverter converter = new CoordinateConverter();
				converter.from(CoordinateConverter.CoordType.GPS);
				converter.coord(sourceLatLng);
				driverLatLng = converter.convert();

				// From the end, the fields after the 17-character position are car type, driver
				// name, minutes to arrive, distance, phone, plate, call number and rating; car
				// type, name and plate are hex-decoded only when non-empty.
				String[] infos = content.substring(17, content
						.length()).split("@");
				if (!infos[infos.length - 1].equals("")) {
					carType = decodeText(infos[infos.length - 1]);
				}

				if (!infos[infos.length - 2].equals("")) {
					driverName = decodeText(infos[infos.length - 2]);
				}

				arriveMinutes = infos[infos.length - 3];
				// 距离
				distance = infos[infos.length - 4];
				// 司机电话
				phone = infos[infos.length - 5];
				// 过滤
				if (phone.indexOf("0") == 0) {
					phone = phone.substring(1, phone.length());
				}

				if (!infos[infos.length - 6].equals("")) {
					carPlateNo = decodeText(infos[infos.length - 6]);
				}

				callNum = infos[infos.length - 7];
				rating = infos[infos.length - 8];
			} else {
				// 预约接单
				content = content.substring(1, content.length() - 2);
				String[] infos = content.split("@");
				if (!infos[infos.length - 1].equals("")) {
					carType = decodeText(infos[infos.length - 1]);
				}

				if (!infos[infos.length - 2].equals("")) {
					driverName = decodeText(infos[infos.length - 2]);
				}
				// 司机电话
				phone = infos[infos.length - 4];
				// 过滤
				if (phone.indexOf("0") == 0) {
					phone = phone.substring(1, phone.length());
				}
				if (!infos[infos.length - 5].equals("")) {
					carPlateNo = decodeText(infos[infos.length - 5]);
				}

				callNum = infos[infos.length - 6];
				rating = infos[infos.length - 7];
			}
		}

	}

	/**
	 * Only the first fix changes the map: it replaces myLatLng with the device position and zooms
	 * to level 17 there. For non-instant orders it then opens the waiting window, unless the
	 * instant window already exists; for instant orders it adds the own-position marker.
	 */
	public class LocationReceiver implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// mapView is nulled in onDestroy, so fixes delivered after teardown return here.
			if (location == null || mapView == null) {
				return;
			}
			double latitude = location.getLatitude(); // 纬度
			double longitude = location.getLongitude();// 经度
			MyLocationData.Builder builder = new MyLocationData.Builder();
			builder.accuracy(location.getRadius());
			builder.direction(360);
			builder.latitude(latitude);
			builder.longitude(longitude);
			builder.build();
			if (firstLocate) {
				myLatLng = new LatLng(location.getLatitude(),
						location.getLongitude());
				firstLocate = false;

				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
						myLatLng, 17);
				baiduMap.animateMapStatus(msu);

				if (callTaxi.getCallType() != CallType.INSTANT) {
					if (instantInfoWindow == null) {
						waitInfoWindow = new InfoWindow(waitInfoView, myLatLng,
								1);
						baiduMap.showInfoWindow(waitInfoWindow);
					}
				} else {
					MarkerOptions option = new MarkerOptions()
							.anchor(0.5f, 1.0f).icon(myLocationIcon)
							.position(myLatLng);
					baiduMap.addOverlay(option);
				}
			}
		}
	}

	/**
	 * Gets minutes from now until the reserved time kept in callTaxi's city field, trying a
	 * compact format and then a dashed one, and uses 0 if both fail. At 30 or less, past times
	 * included, it shows the finish button, drops the wait task and starts tracking once. A
	 * reservation 45 minutes ahead only updates the label; one 20 minutes ahead switches to
	 * tracking.
	 */
	final void showWaitingTime() {
		long waitMinutes;
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		// Strict, so the history's "yyyy-MM-dd HH:mm" is refused here and read by the fallback.
		format.setLenient(false);
		try {
			// Now is formatted and parsed back, so it is cut to the same precision as the reserved
			// time before subtracting.
			String nowTime = format.format(new Date());
			waitMinutes = (format.parse(callTaxi.getCity()).getTime() - format
					.parse(nowTime).getTime())
					/ (1000 * 60);
		} catch (ParseException e) {
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				String nowTime = format.format(new Date());
				waitMinutes = (format.parse(callTaxi.getCity()).getTime() - format
						.parse(nowTime).getTime())
						/ (1000 * 60);
			} catch (ParseException e2) {
				e2.printStackTrace();
				// An unreadable time counts as 0 minutes, so it is treated as due and tracking
				// starts.
				waitMinutes = 0;
			}

		}

		if (waitMinutes <= 30) {
			// 移除预约任务,执行即时任务
			finishButton.setVisibility(View.VISIBLE);

			waitHandler.removeCallbacks(waitRunnable);

			if (trackingThread == null) {
				trackingThread = new Thread(updateRunnable);
				trackingThread.start();
			}
		}

		waitingTimeView.setText(getResources().getString(
				R.string.usecartime, Long.toString(waitMinutes)));

		// The waiting window exists only after the first location fix has created it.
		if (waitInfoWindow != null) {
			baiduMap.showInfoWindow(waitInfoWindow);
		}
	}

	// 显示叫车信息
	final void showCallInfo() {
		// Fills the driver card from the parsed fields; rating must hold an integer string here.
		nameView.setText(driverName);
		ratingBar.setRating(Integer.parseInt(rating));
		carNoView.setText(carPlateNo);
		carTypeView.setText(carType);
		minuteView.setText(arriveMinutes + "分钟");

		if (callTaxi.getCallType() == CallType.INSTANT) {
			// driverLatLng is set only by the instant branch of parseCallResult.
			LatLng info = new LatLng(driverLatLng.latitude,
					driverLatLng.longitude);
			// Anchored at the driver with a y offset of -10; once this window exists, the first
			// location fix no longer opens the waiting window.
			instantInfoWindow = new InfoWindow(instantInfoView, info, -10);
			baiduMap.showInfoWindow(instantInfoWindow);
			// 获取司机车辆位置
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(info));
			new Thread(updateRunnable).start();
			// Instant orders hide the back button, and onKeyDown also consumes the back key for
			// them.
			backLayout.setVisibility(View.GONE);
			titleView.setText(R.string.taxisuccess);
		} else {
			// 预约订单,启动等待服务,点到达按钮后停止等待
			backLayout.setVisibility(View.VISIBLE);
			finishButton.setVisibility(View.GONE);
			titleView.setText(R.string.wattingusecar);
			// 检测时间，决定是否显示完成按钮
			showWaitingTime();
			waitHandler.post(waitRunnable);
		}
	}

	public void onCallPhone(View v) {
		// ACTION_CALL dials directly; for parsed replies the phone already has its leading zero
		// removed.
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
	}

	/**
	 * 取消叫车
	 * 
	 * @param view
	 */
	public void onCancelTaxi(View view) {
		// For a stored order, passengers and remark hold the record's people count and PSIM.
		cancelDialog = new CancelHelper(this,
				callTaxi.getPassengers(), callTaxi.getRemark(),
				callNum, this);
		cancelDialog.buildDialog().show();
	}

	@Override
	protected void onDestroy() {
		// Location updates and both pending tasks stop before the map is destroyed. mapView is
		// then nulled so a late fix returns early, the two icons are recycled and the geocoder is
		// destroyed.
		locationClient.stop();
		waitHandler.removeCallbacks(waitRunnable);
		instantHandler.removeCallbacks(updateRunnable);
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		carIcon.recycle();
		myLocationIcon.recycle();
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The MapView follows the activity's pause and resume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	// 完成订单
	public void onFinish(View v) {
		// Pending wait and update tasks are removed first, so neither runs again while the order
		// is finished; the loading dialog is handed to the callback.
		waitHandler.removeCallbacks(waitRunnable);
		instantHandler.removeCallbacks(updateRunnable);

		final LoadingDialog ldlg = LoadingDialog.create(this);
		ldlg.show();

		ServiceRequestTask task = new ServiceRequestTask(this, this,
				HqTaxiService.class,
				430, false);
		task.execute(getApp().getUserToken(),
				callTaxi.getPassengers());
		task.setCallback(new FinishOrderCallback(this, ldlg));
	}

	// 返回
	public void onReturn(View view) {
		finish();
	}

	/**
	 * Builds the order record from the parsed fields, timestamped now in yyyy-MM-dd HH:mm:ss. The
	 * plate is read back from carNoView, so showCallInfo must run first, and distance is parsed as
	 * an integer, which is "0" for reserved replies.
	 */
	private void submitCallOrder() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = format.format(new Date());
		CallOrder callOrder = new CallOrder();
		callOrder.setPeopleNo(callTaxi.getPassengers());
		callOrder.setPSIM(prefs.getUserPhone());
		callOrder.setVehicleNum(carNoView.getText().toString());
		callOrder.setDistance(Integer.parseInt(distance));
		callOrder.setPNUM(1);
		callOrder.setState(0);
		callOrder.setCreateTime(nowTime);
		callOrder.setIsDeleted(0);
		callOrder.setCallType(callTaxi.getCallType());

		CallOrderSuccess callOrderSuccess = new CallOrderSuccess();
		// Only instant replies have a driver position; for others driverLatLng is null and these
		// coordinates stay unset.
		if (callTaxi.getCallType() == CallType.INSTANT) {
			// 即时用车,创建时才有坐标
			callOrderSuccess.setDriverCurrLon(Double
					.toString(driverLatLng.longitude));
			callOrderSuccess.setDriverCurrLat(Double
					.toString(driverLatLng.latitude));
		}

		callOrderSuccess.setCallNum(callNum);
		callOrderSuccess.setDriverCreds(rating);
		callOrderSuccess.setEquipmentPhone(phone);

		callOrderSuccess.setDriverDistance(distance);
		callOrderSuccess.setDriverArrTime(arriveMinutes);
		callOrderSuccess.setCarPlateNo(carPlateNo);

		callOrder.setCallOrderSuccess(callOrderSuccess);

		ServiceRequestTask task = new ServiceRequestTask(this,
				this, HqTaxiService.class,
				427, false);
		task.execute(getApp().getUserToken(), callOrder);
		task.setCallback(new MarkTaxiSuccessCallback(this));
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult arg0) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

		// A missing or failed result shows a toast and leaves the map unchanged.
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}

		// On success, the car icon goes at the resolved location and the own icon at myLatLng, and
		// the view centres on the car.
		MarkerOptions option = new MarkerOptions()
				.position(result.getLocation()).icon(carIcon);
		baiduMap.addOverlay(option);

		option = new MarkerOptions().position(myLatLng).icon(myLocationIcon);
		baiduMap.addOverlay(option);

		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(result
				.getLocation());
		baiduMap.setMapStatus(msu);
	}

	/**
	 * Re-encodes through GBK, runs HexText.decode, and decodes as GBK. Returns "" if the charset is
	 * unsupported.
	 */
	private String decodeText(String content) {
		String resultContent = "";

		try {
			// getBytes without a charset uses the platform default, so this first step depends on
			// the device's default encoding.
			content = new String(content.getBytes(), "GBK");
			byte[] bcontent = content.getBytes();
			bcontent = HexText.decode(bcontent);
			resultContent = new String(bcontent, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return resultContent;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Instant orders consume the back key. Other orders go back as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return callTaxi.getCallType() == CallType.INSTANT || super.onKeyDown(keyCode, event);
		}

		return super.onKeyDown(keyCode, event);
	}
}
