/*
 * Processes each driver-track poll reply on the order-tracking screen. While the driver's state is
 * not 3, it converts the driver's GPS position to map coordinates, measures the distance to the
 * passenger and shows an info window with an arrival estimate. State 3 stops the polling on
 * instantHandler and asks the passenger whether to go back to waiting. The activity's map, views,
 * geocoder and lastArriveMinutes are shared across polls through the handler. The two dialog
 * listeners receive this callback as their owner so they can reach the activity.
 */
package com.raltaren.taxicab.activity;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.TaxiDialog;
import com.cyrezo.taxi.intf.user.DriverActiveTracks;
import com.cyrezo.taxi.intf.user.DriverActiveTracksResult;

/**
 * 司机位置跟踪的回调
 * 根据乘客与司机的距离显示等待时间，司机取消接单(状态为3)时弹出提示
 */
class DriverTracksCallback implements ServiceRequestTask.ResultCallback {
    /**
     * The handler that started this poll; every activity field is reached through it.
     */
    final TaxiSuccessHandler handler;

    DriverTracksCallback(final TaxiSuccessHandler h) {
        handler = h;
    }

    @Override
    public void onResult(Object o) {
        DriverActiveTracksResult result = (DriverActiveTracksResult) o;

        // A failed, empty or null reply leaves the map and views as they were.
        if ((result != null) && (result.getReturnResult().getAckResult() == 0) && (result.getDriverActiveTracks() != null)) {
            // Every accepted poll starts from an empty map, dropping the previous poll's marker
            // and window, so each branch below must redraw what it needs.
            DriverActiveTracks driverActiveTracks = result.getDriverActiveTracks();
            //移除当前地图对象上的所有Overlay对象和InfoWindow对象
            handler.activity.baiduMap.clear();

            // 获得呼叫的乘客当前位置信息
            if (handler.activity.myCallOrder == null) {
                // Without myCallOrder, the passenger position is the from-point of callTaxi.
                handler.activity.myLatLng = new LatLng(handler.activity.callTaxi.getFrom().getLat(), handler.activity.callTaxi.getFrom().getLon());
            } else {

                // The order's coordinates arrive as strings; a null one stays 0.0 in the LatLng
                // built below.
                double myLat = 0.00;
                double myLon = 0.00;

                if (handler.activity.myCallOrder.getLat() != null) {
                    myLat = Double.parseDouble(handler.activity.myCallOrder.getLat());
                }
                if (handler.activity.myCallOrder.getLon() != null) {
                    myLon = Double.parseDouble(handler.activity.myCallOrder.getLon());
                }

                handler.activity.myLatLng = new LatLng(myLat, myLon);
            }

            // The else branch treats state 3 as the driver having cancelled.
            if (driverActiveTracks.getState() != 3) {
                double driverLat = driverActiveTracks.getLat(); // 纬度
                double driverLon = driverActiveTracks.getLon(); // 经度
                double speed = driverActiveTracks.getSpeed();

                //服务返回的坐标是GPS坐标，需要转换为百度地图的坐标
                LatLng gpsLatLng = new LatLng(driverLat, driverLon);
                CoordinateConverter converter = new CoordinateConverter();
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(gpsLatLng);
                //convert即是坐标系转换后的的坐标
                handler.activity.driverLatLng = converter.convert();

                if (handler.activity.myLatLng != null) {
                    // distanceMeters yields whole meters. At 500 or fewer the driver counts as
                    // arrived and 0 minutes is shown; beyond that an estimate is shown.
                    int meters = handler.activity.distanceMeters(handler.activity.myLatLng,
                            handler.activity.driverLatLng);
                    //乘客所在位置与出租车的距离小于500米
                    if (meters <= 500) {
                        if (handler.activity.waitInfoWindow != null) {
                            handler.activity.baiduMap.clear();
                        }
                        // The map was cleared above, so each poll adds the passenger marker again
                        // and builds the window at the passenger.
                        MarkerOptions overlay = new MarkerOptions().anchor(0.5f, 1.0f)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location)).position(handler.activity.myLatLng);
                        // Only the passenger marker is drawn; neither branch adds a marker for the
                        // driver.
                        handler.activity.baiduMap.addOverlay(overlay);
                        handler.activity.instantInfoWindow = new InfoWindow(handler.activity.instantInfoView, handler.activity.myLatLng, 20);
                        handler.activity.driverView.setText(handler.activity.getResources().getString(R.string.dirvernow));
                        handler.activity.minuteView.setText("0分钟");
                        handler.activity.baiduMap.showInfoWindow(handler.activity.instantInfoWindow);
                    } else {
                        // This window sits where this poll puts the driver, with a -10 y offset,
                        // against 20 for the window at the passenger.
                        handler.activity.instantInfoWindow = new InfoWindow(handler.activity.instantInfoView, handler.activity.driverLatLng, -10);
                        // In the far branch the window is placed at the driver. Both paths below
                        // show it and request a reverse geocode of the driver point.
                        if (speed != 0.00) {
                            // Truncated minutes: 1200 m at speed 10 gives 1200 / 10 / 60 = 2.
                            // lastArriveMinutes keeps this value for later polls.
                            double time = (meters / speed) / 60.00;
                            handler.activity.lastArriveMinutes = (int) time;
                            handler.activity.minuteView.setText(handler.activity.lastArriveMinutes + "分钟");
                            handler.activity.baiduMap.showInfoWindow(handler.activity.instantInfoWindow);
                            //反地址编码
                            handler.activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(handler.activity.driverLatLng));
                        } else {
                            // Speed 0 would divide by zero, so lastArriveMinutes is shown again.
                            handler.activity.minuteView.setText(handler.activity.lastArriveMinutes + "分钟");
                            handler.activity.baiduMap.showInfoWindow(handler.activity.instantInfoWindow);
                            //反地址编码
                            handler.activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                                    .location(handler.activity.driverLatLng));
                        }
                    }
                }
            } else {
                //取消司机的跟踪
                handler.activity.instantHandler.removeCallbacks(handler.activity.updateRunnable);
                // The dialog carries the cancel title, the driver-cancelled message and submit and
                // cancel buttons. Confirm returns to the waiting screen with this call, and cancel
                // closes this screen.
                TaxiDialog.Builder builder = new TaxiDialog.Builder(handler.activity,
                        handler.activity.getResourceString(R.string.canceltaxi),
                        handler.activity.getResources().getString(R.string.drivercanceltaxi),
                        handler.activity.getString(R.string.submit), handler.activity.getString(R.string.cancel));
                builder.setConfirmListener(new ReplyWaitingConfirmListener(this));
                builder.setCancelListener(new CancelTaxiDialogListener(this));
                // Android cannot show a dialog on a finishing activity, so this check avoids
                // attaching one to a closing window.
                if (!handler.activity.isFinishing() && !builder.create().isShowing()) {
                    builder.create().show();
                }

            }
        }
    }
}
