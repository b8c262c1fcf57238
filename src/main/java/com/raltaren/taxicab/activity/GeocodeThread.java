/*
 * Geocodes one search suggestion on its own thread. It passes the suggestion's key and city to the
 * activity's DoBaiDuGeocoder and cuts a Location out of the returned text. On success it appends a
 * matching Address to the activity's suggestions and sends code 0 to the activity's handler. A
 * null parse sends code 1 instead.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.bean.Location;

/**
 * 地理编码
 * 该线程异步进行BaiduMap的地理编码
 */
class GeocodeThread extends Thread {
    final SelectAddressActivity activity;
    private final SuggestionResult.SuggestionInfo info;

    GeocodeThread(final SelectAddressActivity a, SuggestionResult.SuggestionInfo s) {
        activity = a;
        this.info = s;
    }

    @Override
    public void run() {
        super.run();
        try {
            String results = activity.DoBaiDuGeocoder(info.key, info.city);
            // The JSON is cut from the last '{' to the first '}', which picks the innermost
            // object. For {"result":{"location":{"lng":1.0,"lat":2.0}}} this yields
            // {"lng":1.0,"lat":2.0}. With no braces, substring throws, and the catch below only
            // prints the trace.
            Location location = JSON.parseObject(results.substring(results.lastIndexOf("{"), results.indexOf("}") + 1), Location.class);
            //若解析出地址的模型对象Location不为空，说明解析地理成功
            if (location != null) {
                double lat = location.getLat();
                double lng = location.getLng();

                Address address = new Address();
                address.setLat(lat);
                address.setLon(lng);
                address.setAddress(info.key);
                address.setCity(info.city);
                activity.suggestions.add(address);
                Message msg = new Message();
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
