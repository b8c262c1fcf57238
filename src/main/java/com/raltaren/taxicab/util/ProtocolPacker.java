package com.raltaren.taxicab.util;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *  叫车报文构建工具类
 */
public class ProtocolPacker {

	/**
	 * 坐标格式化 (转换为定长度 不足补零) 百度坐标系转消息坐标格式
	 * @param coord 坐标值  type 0:经度   1:纬度
	 */
	public static String formatCoordinate(double coord, int type) {
		// Fixed width after dropping the point: longitude 116.397128 gives "116397128" (9 chars),
		// latitude 39.9 gives "39900000" (8). Any other type yields an empty string.
		String formatstr = "";

		switch (type) {
		case 0:// 经度
			formatstr = new java.text.DecimalFormat("000.000000", DecimalFormatSymbols.getInstance(Locale.US))
					.format(coord).replace(".", "");
			break;
		case 1:// 纬度
			formatstr = new java.text.DecimalFormat("00.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(coord)
					.replace(".", "");
			break;
		default:
			break;
		}
		return formatstr;
	}

	/**
	 * 获取报文数据头
	 * @return
	 */
	public static byte[] getHeader() {
		return "*HQ23".getBytes();
	}

	// 预约接车报文
	/**
	 * 构建预约报文
	 * @param srcLat   出发地纬度
	 * @param srcLon   出发地经度
	 * @param cityId   城市id
	 * @param phone    电话
	 * @param orderType 订单类型
	 * @param money    订单价格
	 * @param prTime   预约时间
	 * @param pickup   上车地点描述
	 * @param endLat   目的地纬度
	 * @param endLon   目的地经度
	 * @param endpoint 目的地描述
	 * @return
	 */
	public static byte[] buildReservedOrderPacket(double srcLat, double srcLon,
			int cityId, String phone, int orderType, double money,
			String prTime, String pickup, double endLat, double endLon,
			String endpoint) {

		// At least two digits: 5 gives "05", while 123 stays "123" and lengthens the body.
		String cityID = new java.text.DecimalFormat("00").format(cityId);// 城市id
		String starLat = formatCoordinate(srcLat, 1);// 纬度
		String starLon = formatCoordinate(srcLon, 0);// 经度
		String end_lat = formatCoordinate(endLat, 1);// 终点坐标 纬度
		String end_lon = formatCoordinate(endLon, 0);// 终点坐标 经度
		String pickupHex = HexText.encode(pickup);
		String endpointHex = HexText.encode(endpoint);
		// If either end coordinate is shorter than its fixed width, both end fields become all
		// zeros.
		if (end_lat.length() < 8 || end_lon.length() < 9) {
			end_lat = "00000000";
			end_lon = "000000000";
		}
		// 订单类型
		String ordertype = new java.text.DecimalFormat("0000").format(orderType);
		String appOrder;
		// Phone appears twice, before the comma and inside the body; a null phone becomes the text
		// "null". Order type is padded to four digits, e.g. 3 gives "0003".
		appOrder = new StringBuilder(String.valueOf(phone)).append(",")
				.append("AY").append(starLat).append(starLon).append(cityID)
				.append("0").append(phone).append(ordertype).append("00")
				.append(prTime).append("@")
				.append(pickupHex).append("@")
				.append(end_lat).append(end_lon).append("@")
				.append(endpointHex).append("@")
				.toString();
		Log.i("com.raltaren.taxicab", "提交的预约order str > " + appOrder);
		return wrapPacket(appOrder.getBytes());
	}

	// 立即接车 (点击招车是向服务器发送的消息)
	/**
	 * 构建石立即叫车报文
	 * @param srcLat   出发地纬度
	 * @param srcLon   出发地经度
	 * @param cityId   城市id
	 * @param phone    电话
	 * @param orderType 订单类型
	 * @param money    订单价格
	 * @param isQiang  是否强制下单(抢单)
	 * @param pickup   上车地点描述
	 * @param endLat   目的地纬度
	 * @param endLon   目的地经度
	 * @param endpoint 目的地描述
	 * @return
	 */
	public static byte[] buildInstantOrderPacket(double srcLat, double srcLon,
			int cityId, String phone, int orderType, double money,
			int isQiang, String pickup, double endLat, double endLon,
			String endpoint) {

		String cityID = new java.text.DecimalFormat("00").format(cityId);// 城市id
		String starLat = formatCoordinate(srcLat, 1);// 纬度
		String starLon = formatCoordinate(srcLon, 0);// 经度
		String end_lat = formatCoordinate(endLat, 1);// 终点坐标 纬度
		String end_lon = formatCoordinate(endLon, 0);// 终点坐标 经度
		String pickupHex = HexText.encode(pickup);
		String endpointHex = HexText.encode(endpoint);
		if (end_lat.length() < 8 || end_lon.length() < 9) {
			end_lat = "00000000";
			end_lon = "000000000";
		}
		// 订单类型
		String ordertype = new java.text.DecimalFormat("0000").format(orderType);
		String appOrder;
		// Same layout as the reserved packet, but with type "AC" and a fixed "1" where that one
		// carries prTime.
		appOrder = new StringBuilder(String.valueOf(phone)).append(",")
				.append("AC").append(starLat).append(starLon).append(cityID)
				.append("0").append(phone).append(ordertype).append("00")
				.append("1").append("@")
				.append(pickupHex).append("@")
				.append(end_lat).append(end_lon).append("@")
				.append(endpointHex).append("@")
				.toString();
		Log.i("com.raltaren.taxicab", "提交的立即召车order str > " + appOrder);
		return wrapPacket(appOrder.getBytes());
	}

	/**
	 * 构建查询报文
	 * @param phone
	 * @param code  消息码
	 * @return
	 */
	public static byte[] buildQueryPacket(String phone, String code) {
		String separator = ",";
		// Body is phone, comma, "AF" and the code, with no padding.
		String queryStr = new StringBuilder(String.valueOf(phone))
				.append(separator).append("AF").append(code) // 服务码
				.toString();
		return wrapPacket(queryStr.getBytes());
	}

	/**
	 * Layout is "*HQ23" + '0' + body + "#", so the result is the body length plus 7 bytes.
	 * Example: body "13800000000,AF01" becomes "*HQ23013800000000,AF01#".
	 */
	public static byte[] wrapPacket(byte[] body) {
		byte[] header = getHeader();
		byte[] zeroBytes = getZeroByte();
		byte[] tailBytes = getTailByte();
		byte[] newBytes = new byte[header.length + zeroBytes.length
				+ body.length + tailBytes.length];
		System.arraycopy(header, 0, newBytes, 0, header.length);
		System.arraycopy(zeroBytes, 0, newBytes, header.length,
				zeroBytes.length);
		System.arraycopy(body, 0, newBytes, header.length + zeroBytes.length,
				body.length);
		System.arraycopy(tailBytes, 0, newBytes, header.length
				+ zeroBytes.length + body.length, tailBytes.length);
		return newBytes;
	}

	public static byte[] getZeroByte() {
		return new byte[] { 0x30 };
	}

	public static byte[] getTailByte() {
		return "#".getBytes();
	}

}
