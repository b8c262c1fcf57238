/*
 * Shows the user's live position on a Baidu map while a taxi call waits for an answer over a plain
 * TCP socket. initViews reads the BookingInfo from the intent, starts one-second location updates
 * and calls sendCallRequest. sendCallRequest packs the order, starts a SocketTask thread and
 * restarts the one-second ticker. SocketTask connects, writes the packet, then reads server text,
 * splits it on '#' and turns known ten-character codes into numbered messages for the handler. The
 * socket, its output stream and the volatile running flag are shared between the UI thread and
 * that background thread, and onDestroy closes the socket so a blocked read fails and the loop
 * ends.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.bean.BookingInfo;
import com.raltaren.taxicab.bean.Coordinate;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.CoordinateUtil;
import com.raltaren.taxicab.util.ProtocolPacker;
import com.cyrezo.taxi.intf.order.CallType;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ReplyWattingActivity extends BaseActivity{
	
	BookingInfo callTaxi;
	/**
	 * Starts as INSTANT and is replaced in initViews by the booking's own call type.
	 */
	private CallType callType = CallType.INSTANT;
	
	private MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Only the first location fix recenters the map and opens the info window.
	 */
	boolean firstFix = true;
	private BitmapDescriptor locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.location);
	LocationClient locationClient;
	
	private View infoView;
	TextView waitingText;
	TextView timeText;
	LinearLayout replyLayout;
	TextView countText;
	InfoWindow infoWindow;
	Button cancelButton;
	
	/**
	 * Tick and socket results reach the UI thread only as Message.what codes sent here: 10 for
	 * each tick, and 3, 4, 7, 8 or 9 from SocketTask.
	 */
	Handler handler = new ReplyHandler(this);
	/**
	 * Volatile because the UI thread writes it (SocketTask constructor, onCancelTaxi, onDestroy)
	 * while the socket thread reads it in its loop.
	 */
	volatile boolean running = true;
	
	/**
	 * onCancelTaxi sends a query only when this is non-null and non-empty; otherwise it just
	 * finishes.
	 */
	String orderNo;
	public boolean cancelled = false;
	public boolean tickActive = false;
	TickTask tickTask = null;
	int tickCount = 0;
	
	int callAttempt = 1;
    int packetFlag = 0xC0;	 // 1100 0000
	
	public LocationReceiver locationListener = new LocationReceiver();
	
	
	/**
	 * Builds a Coordinate with longitude first, runs it through CoordinateUtil.toGcj02 and then
	 * toWgs84, and returns the result of both steps.
	 */
	private Coordinate convertAddress(Address address){
		/*坐标转换*/
		Coordinate src = new Coordinate(address.getLon(), address.getLat());
		Coordinate destGCJ02 = CoordinateUtil.toGcj02(src);
		return CoordinateUtil.toWgs84(destGCJ02.getLon(), destGCJ02.getLat());
	}
	
	/**
	 * 发送叫车请求
	 */
	final void sendCallRequest(){

		Coordinate fromCoordinate = convertAddress(callTaxi.getFrom());		
		Coordinate toCoordinate = convertAddress(callTaxi.getTo());
				
		byte[] callRequest = null;
		
		// Both packets carry one passenger, the user's phone from prefs, packetFlag and a zero
		// tip; only the reserved packet also carries the booking's city.
		if(CallType.INSTANT == callType){
			
			// 上车点坐标
			double fromLat = fromCoordinate.getLat();
			double fromLon = fromCoordinate.getLon();
										
			int humanNumber = 1;
			String currentTelphone = prefs.getUserPhone();	
			double tipFee = 0.0;

			// 目的地坐标
			double toLat = toCoordinate.getLat();
			double toLon = toCoordinate.getLon();						
						
			// 即刻用车
			callRequest = ProtocolPacker.buildInstantOrderPacket(
					fromLat, fromLon, 
					humanNumber, currentTelphone, packetFlag, tipFee, 0,
					callTaxi.getFrom().getAddress(), toLat, toLon, callTaxi.getTo().getAddress());
			
		}else{
			
			
			callRequest = ProtocolPacker.buildReservedOrderPacket(
					fromCoordinate.getLat(), fromCoordinate.getLon(), 	// 上车点坐标
					1, prefs.getUserPhone(), packetFlag, 0.0, callTaxi.getCity(), 
					callTaxi.getFrom().getAddress(), 
					toCoordinate.getLat(), toCoordinate.getLon(), 		// 目的地坐标
					callTaxi.getTo().getAddress());
		}
		
		// Each call makes a fresh SocketTask and thread; the task reuses the socket field if one
		// is already open.
		socketTask = new SocketTask(callRequest);
		socketThread = new Thread(socketTask);
		socketThread.start();
	
		// Restarted after the thread starts so the tick count measures time since this request was
		// sent.
		restartTicker();

	}
	
	/**
	 * restart the tick task
	 */
	final void restartTicker(){
		
		// Removing the old task's pending post keeps two tasks from sending ticks at once.
		if(tickTask != null){
			handler.removeCallbacks(tickTask);
		}
		
		tickCount = 0;
		
		tickTask = new TickTask();
		handler.postDelayed(tickTask, 1000);
	}
	
	public void initViews(){
		mapView = (MapView) findViewById(R.id.bmap_View);
		
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		
		// Inflated without a parent; it appears only when the first fix wraps it in an InfoWindow.
		infoView = LayoutInflater.from(this).inflate(R.layout.view_replywatting, null);
		
		waitingText = (TextView) infoView.findViewById(R.id.tvwatting);
		timeText = (TextView) infoView.findViewById(R.id.tv_showTime);
		replyLayout = (LinearLayout) infoView.findViewById(R.id.linereply);
		countText = (TextView) infoView.findViewById(R.id.tvcount);
		
		cancelButton = (Button) findViewById(R.id.btncanceltaxi);
		this.bindClickListener(cancelButton, "onCancelTaxi");
		
		//initialize call data.
		Bundle bundle;
		bundle = this.getIntent().getExtras();
		// getExtras returns null when the intent has no extras, so this line needs a Serializable
		// BookingInfo under "CallTaxi".
		callTaxi = (BookingInfo) bundle.getSerializable("CallTaxi");
		
		callType = callTaxi.getCallType();
		
		// Zooms out one level until the first fix moves the camera to zoom 17.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(baiduMap.getMapStatus().zoom - 1));
		
		//start location
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		
		
		LocationClientOption locOption = new LocationClientOption();
		locOption.setOpenGps(true);						//open gps
		locOption.setCoorType("bd09ll");
		// A 1000 ms scan span gives one fix per second, each handled by LocationReceiver.
		locOption.setScanSpan(1000);
		locOption.setAddrType("all");
	
		locationClient.setLocOption(locOption);
		locationClient.start();
		
		// Sent last, after the map, info view and location client are set up.
		this.sendCallRequest();
	}
	
	public class LocationReceiver implements BDLocationListener{
		@Override
		public void onReceiveLocation(BDLocation location) {
			
			// onDestroy nulls mapView, so fixes that arrive after destruction are dropped.
			if(location == null || mapView == null){
				return;
			}
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).direction(360)
					.latitude(latitude).longitude(longitude).build();
			
			baiduMap.setMyLocationData(locData);
			
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			
			if(firstFix){
				firstFix = false;
				
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, 17.0f);
				baiduMap.animateMapStatus(update);
				
				// Anchored at the first fix with a y offset of 1 and not moved on later fixes.
				infoWindow = new InfoWindow(infoView, ll, 1);
				baiduMap.showInfoWindow(infoWindow);
			}
			
			// The configuration is set again on every fix, not only the first.
			baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.NORMAL, true, locationIcon));
		}
	}
	
	/**
	 * 关闭socket连接，同时要关闭流
	 */
	public void closeSocket(){
		// socket is nulled only after a successful close, which the read loop checks to break;
		// outputStream keeps its reference.
		if(outputStream != null){
			try {
				outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(socket != null){
			try {
				socket.close();
				socket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onCancelTaxi(View view){
		// Disabled first so a second tap cannot start another cancel.
		cancelButton.setClickable(false);
		
		cancelled = true;
		
		if(this != null){
			try{
				loadingDialog = LoadingDialog.create(this);
				loadingDialog.setMessage("正在取消订单，请稍后...");
				loadingDialog.setCancelable(false);
				if(!isFinishing() && !loadingDialog.isShowing()){
					loadingDialog.show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// With an order number, running is set true and a query packet built from the booking
			// remark and orderNo is written on the existing socket; a missing socket or write
			// failure comes back as what 7.
			if(orderNo != null && !orderNo.isEmpty()){
				running = true;
				
				byte[] queryRequest = ProtocolPacker.buildQueryPacket(callTaxi.getRemark(), orderNo);
				// written off the UI thread, which may not use the network
				new Thread(() -> socketTask.sendRequest(queryRequest)).start();
			}else{
				this.finish();
			}
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.replywatting);
		
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//关闭location
		locationClient.stop();
		
		// Closing the socket before clearing running makes a blocked read fail, so the socket
		// thread ends through its catch path.
		this.closeSocket();
		
		running = false;
		
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		
		// Safe order here depends on mapView already being null, since LocationReceiver then stops
		// touching the icon.
		locationIcon.recycle();
		
		if(tickTask != null){
			// stop clears tickActive, so the pending run sends nothing and does not repost itself.
			tickTask.stop();
		}
		
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed for instant calls; other types return false without calling super.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(callTaxi.getCallType() == CallType.INSTANT){
				return true;
			}
			else{
				return false;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
									
	
	/*********************socket***********************/
	private Thread socketThread;
	private SocketTask socketTask;
	LoadingDialog loadingDialog;
	OutputStream outputStream = null;
	Socket socket= null;
	
	/**
	 * Each run while tickActive is true sends what 10 and reposts itself after 1000 ms; tickActive
	 * is the activity's field, so stop on any instance halts the current task.
	 */
	class TickTask implements Runnable{
		
		public TickTask(){
			tickActive = true;
			tickCount = 0;
		} 
		
		public void stop(){
			tickActive = false;
		}
		
		@Override
		public void run() {
			if(tickActive){
				Message msg = new Message();
				msg.what = 10;
				handler.sendMessage(msg);
				
				handler.postDelayed(this, 1000);
			}
			
		}
		
	}
	
	/**
	 * Socket thread task.
	 * 
	 */
	class SocketTask implements Runnable{
		/**
		 * Holds the current '#'-separated segment; handleCommand takes each payload from this text
		 * after its first ten characters.
		 */
		String lastMessage = ""; 
		int connectTimeout = 30000;
		
		byte[] request = null;
		
		public SocketTask(byte[] req){
			request = req;
			running = true;
		}
		
		/**
		 * 接收消息
		 */
		private int handleCommand(String msgResponse){	
			
			// Matches the ten-character prefix against seven codes: two send 3, two send 4 with a
			// payload, one sends 7 and one sends 8, each returning 0 to stop the loop; the code at
			// the last branch sends 9 yet keeps 1, and unknown prefixes send nothing.
			int result = 1;
			Message message = new Message();
			
			if(msgResponse.equals("*HQ2300AC0")){
				message.what = 3;
				handler.sendMessage(message);
			
				result = 0;
			}
			if(msgResponse.equals("*HQ2300AC1")){
				// For segment "*HQ2300AC1XYZ" the content is "XYZ#", putting back the '#' that
				// split removed.
				String splitStr = lastMessage.substring(msgResponse.length(), lastMessage.length());
				message.what = 4;
				
				Bundle bundle = new Bundle();
				bundle.putString("content", splitStr + "#");
				
				message.setData(bundle);
				handler.sendMessage(message);
				
				result = 0;
			}
			if(msgResponse.equals("*HQ2300AY0")){
				message.what = 3;
				handler.sendMessage(message);
				
				result = 0;
				
			}
			
			if(msgResponse.equals("*HQ2300AY1")){
				String splitStr = lastMessage.substring(msgResponse.length(), lastMessage.length());
				Bundle bundle = new Bundle();
				bundle.putString("content", splitStr + "#");
				message.setData(bundle);
				
				message.what = 4;
				handler.sendMessage(message);
				
				result = 0;
				
			}
			
			if(msgResponse.equals("*HQ2300AF0")){
				message.what = 7; 
				handler.sendMessage(message);
				
				result = 0;
				
			}
			if(msgResponse.equals("*HQ2300AF1")){
				message.what = 8; 
				handler.sendMessage(message);
				
				result = 0;
			}
										
			if(msgResponse.equals("*HQ2300AMJ")){
				message.what = 9; 
				
				// For segment "*HQ2300AMJ5" countStr is "5", with no '#' added.
				String countStr = lastMessage.substring(msgResponse.length(), lastMessage.length());
				
				Bundle bundle = new Bundle();
				bundle.putString("countStr", countStr);
				message.setData(bundle);
				
				handler.sendMessage(message);
			}										
					
			
			return result; // 0: stop listening, 1: continue listening.
		}
		
		/**
		 * Sends what 7 when there is no connected socket, the request is null, or the write
		 * throws; otherwise writes through the outputStream field that closeSocket later closes.
		 */
		public void sendRequest(byte[] request){
			Message message = new Message();
			try{
				log("Call socket sendMsgToServer socket.isConnected() > > "+ (socket != null && socket.isConnected()));
				if(socket == null || !socket.isConnected() || request == null){
					message.what = 7;
					handler.sendMessage(message);
					
				}else{										
					outputStream = socket.getOutputStream();
					outputStream.write(request);
					outputStream.flush();			
				}				
			}catch(IOException ex){
				message.what = 7;
				handler.sendMessage(message);
				ex.printStackTrace();
			}
			
		}
		
		@Override
		public void run() {
			
			try{	
				// A socket left from an earlier task is reused without reconnecting.
				if(socket == null){
					log("新建socket....");
					socket = new Socket();
					// The host comes from the "hqtaxi.server" system property with a fixed
					// default; a connect failure or 30 s timeout goes to the catch and sends what
					// 3.
					InetSocketAddress socAddress = new InetSocketAddress(System.getProperty("hqtaxi.server", "203.0.113.10"), 6684);
					socket.connect(socAddress, connectTimeout);
					Log.i(getPackageName(), "socket is connect ? "+socket.isConnected());
				}
				
				this.sendRequest(request);
				
				socket.setKeepAlive(true);
				
				//接收服务器消息
				listening:
				while(running){
					// One read may hold several '#'-ended messages; trim also strips the unused
					// zero bytes of the 512-byte buffer, since String.trim treats them as
					// whitespace.
					byte[] buf = new byte[512];
					
					if(socket != null && socket.getInputStream() != null && socket.isConnected()){
						// A result of -1 means the server closed the stream; the exception routes
						// this to the shared cleanup in the catch.
						if(socket.getInputStream().read(buf) < 0){
							throw new IOException("dispatch closed the connection");
						}
						lastMessage = new String(buf, "UTF-8").trim();
						log(" socket get msg from server > "+lastMessage);
					}else{
						break; // closed by closeSocket
					}
																
					Message message = new Message();															
					// Text shorter than ten characters sends what 3 and keeps listening.
					if(lastMessage.length() >= 10){  

						// "*HQ2300AMJ4#*HQ2300AC0#" gives two segments: the first sends 9 and
						// continues, the second sends 3 and ends the loop; one message with a
						// trailing '#' gives a single segment, since split drops trailing empty
						// strings.
						String[] msgArr = lastMessage.split("#");
						// 收到多条消息
						if (msgArr.length >= 2) {
							for (String msg : msgArr) {
								lastMessage = msg;
								if(handleCommand(msg.substring(0, 10)) == 0){
									break listening;
								}
							}
						} else {
							lastMessage = msgArr[msgArr.length-1];
							if(handleCommand(lastMessage.substring(0, 10)) == 0){
								break;
							}
						}					
					}
					else{						
						message.what = 3; 
						handler.sendMessage(message);				
					}
				
				}	
				
			}catch(Exception e){
				// Every exception, including a closed stream, closes the socket and reports what
				// 3.
				if(socket != null){
					closeSocket();
				}
				Message message = new Message();
				message.what = 3;
				handler.sendMessage(message);
			}
			
		}
	}
	
}
