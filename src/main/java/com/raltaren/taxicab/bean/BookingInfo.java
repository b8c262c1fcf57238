/*
 * Serializable carrier for a ride request: city, start and end Address, passenger count, remark
 * and call type, filled through setters and read back through getters with no validation or
 * cross-field checks.
 */
package com.raltaren.taxicab.bean;

import com.cyrezo.taxi.intf.order.CallType;

import java.io.Serializable;

/**
 * 叫车用的信息
 */
public class BookingInfo implements Serializable {
    /**
     * 城市
     */
    private String city;
    /**
     * 起点
     */
    private Address from;

    /**
     * 终点
     */
    private Address to;

    /**
     * 乘车人数
     */
    private int passengers;

    /**
     * 备注
     */
    private String remark;

    /**
     * 类型
     */
    private CallType callType = CallType.INSTANT;

    /**
     * Returns CallType.INSTANT unless setCallType has replaced it, so a request built without that
     * call is an instant one.
     */
    public CallType getCallType() {
        return callType;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public void setFrom(Address from) {
        this.from = from;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setTo(Address to) {
        this.to = to;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Address getFrom() {
        return from;
    }

    public Address getTo() {
        return to;
    }

    /**
     * Zero until setPassengers is called, and any int is accepted, including negatives.
     */
    public int getPassengers() {
        return passengers;
    }

    public String getRemark() {
        return remark;
    }
}
