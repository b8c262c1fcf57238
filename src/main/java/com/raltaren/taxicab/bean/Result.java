package com.raltaren.taxicab.bean;

/**
 * 百度地址转经纬度结果的 result 部分
 */
public class Result {
}
