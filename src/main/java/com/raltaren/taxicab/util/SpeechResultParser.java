/*
 * Joins recognised words from JSON shaped like {"ws":[{"cw":[{"w":...}]}]}, taking the first
 * candidate of each word slot in order.
 */
package com.raltaren.taxicab.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音解析json工具类
 */
public class SpeechResultParser {

	/**
	 *  解析语音识别结果
	 * @param jsonData
	 * @return
	 */
	public static String parseWords(String jsonData) {
		StringBuffer ret = new StringBuffer();
		try {

			JSONTokener tokener = new JSONTokener(jsonData);
			JSONObject joResult = new JSONObject(tokener);

			JSONArray words = joResult.getJSONArray("ws");
			
			for (int i = 0; i < words.length(); i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				JSONObject obj = items.getJSONObject(0);
				ret.append(obj.getString("w"));
			}
		} catch (Exception e) {
			// Any parse error is printed, and the text gathered so far is returned, so bad input
			// gives a partial or empty string.
			e.printStackTrace();
		}
		return ret.toString();
	}
}
