/*
 * Holds a geocoding reply as an int status plus a Result, reachable both through the public fields
 * and through the getters and setters.
 */
package com.raltaren.taxicab.bean;

/**
 * 百度地址转经纬度
 */
public class BaiduGeocoder {
    public Result result;
    public int status;

    public Result getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
