/*
 * Converts map coordinates between WGS-84, GCJ-02 and BD-09. toGcj02 removes the BD-09 shift in
 * closed form. toWgs84 inverts the GCJ-02 offset by iteration: inverseTransform repeatedly calls
 * applyOffset, which moves a point by two polynomial and sine terms scaled through the ellipsoid
 * given by semi-major axis a and eccentricity squared ee.
 */
package com.raltaren.taxicab.util;

import com.raltaren.taxicab.bean.Coordinate;

/**
 * 类说明  坐标转换工具类
 */
public class CoordinateUtil {
	static double pi = Math.PI; // 圆周率
    static double a = 6378245.0;
    static double ee = 0.00669342162296594323;
    static double x_pi = Math.PI * 3000.0 / 180.0;
	/**
	 * <p>Description:中国国测局地理坐标(GCJ-02)反算为世界标准地理坐标(WGS-84) <p>
	 * @param lon 经度
	 * @param lat 纬度
	 * @return
	 */
	public final static Coordinate toWgs84(double lon, double lat) {
		return inverseTransform(new Coordinate(lon, lat));
	}
	/**
	 * <p>Description: 百度坐标转高德坐标<p>
	 * @param bd09Coord 坐标 百度坐标系
	 * @return
	 */
	public final static Coordinate toGcj02(Coordinate bd09Coord){
		// Subtracts the constant BD-09 shift and goes to polar form. The radius z loses a small
		// sine ripple and the angle theta a cosine ripple; rebuilding from z and theta gives the
		// GCJ-02 lon/lat.
		double x=bd09Coord.getLon()-0.0065, y=bd09Coord.getLat()-0.006;
		double z=Math.sqrt(x*x+y*y)-0.00002*Math.sin(y*x_pi);
        double theta=Math.atan2(y, x)-0.000003*Math.cos(x*x_pi);
        return makeCoordinate(z*Math.cos(theta),z*Math.sin(theta));
	}
	
	private final static Coordinate makeCoordinate(double lon, double lat) {
		return new Coordinate(lon, lat);
	}
	
	
	 /**
     * 世界标准地理坐标(WGS-84) 转换为 中国国测局地理坐标（GCJ-02）<火星坐标系>
     */
    private final static Coordinate applyOffset(Coordinate coord){
    	// Points outside the rectangular box come back as the same object, unchanged, so the
    	// inverse loop ends at once for them.
    	if(isOutOfChina(coord.getLat(),coord.getLon())){return coord;};
        Coordinate tmp = new Coordinate(0, 0);
        // Both offset series are evaluated relative to 105°E, 35°N.
        double dLat = transformLat(coord.getLon()- 105.0,coord.getLat()- 35.0);
        double dLon = transformLon(coord.getLon()- 105.0,coord.getLat()- 35.0);
        double radLat = coord.getLat() / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the offsets to degrees. Latitude is divided by the meridian radius
        // a(1-ee)/(1-ee·sin²φ)^1.5 and longitude by the parallel radius a·cosφ/sqrt(1-ee·sin²φ),
        // each multiplied by pi/180.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        tmp.setLat(coord.getLat() + dLat);
        tmp.setLon(coord.getLon() + dLon);
        return tmp;
    }
    /**
     * 迭代逼近 applyOffset 的逆变换，直到误差小于1e-7
     */
    private final static Coordinate inverseTransform(Coordinate coord){
        // Fixed-point iteration: it starts from the GCJ point itself, applies the forward offset,
        // and moves the guess by the residual. The loop has no iteration limit and ends only when
        // both residuals fall below 1e-7 degrees.
        Coordinate tmp = new Coordinate(coord.getLon(),coord.getLat());
        Coordinate diff = new Coordinate(0, 0);
        do {
        	Coordinate applyOffsetRes=applyOffset(tmp);
        	diff.setLat(coord.getLat() - applyOffsetRes.getLat());
            diff.setLon(coord.getLon() - applyOffsetRes.getLon());
            

            if ((Math.abs(diff.getLat()) < 1e-7) && (Math.abs(diff.getLon()) < 1e-7)) {
                break;
            }
            tmp.setLat(tmp.getLat()+diff.getLat());
            tmp.setLon(tmp.getLon()+diff.getLon());
        } while (true);

        return tmp;
    }
    /**
     * Coarse bounding box in degrees; latitude is the first parameter, longitude the second.
     */
    private final static boolean isOutOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        return lat < 0.8293 || lat > 55.8271;
    }
    
    private final static double transformLat(double x, double y){
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        
        return ret;
    }
    private final static double transformLon(double x, double y){
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        
        return ret;
    }
 
}
