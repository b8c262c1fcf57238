/*
 * Marks a CallOrder subtype as Serializable, adding no fields or behaviour of its own.
 */
package com.raltaren.taxicab.bean;

import com.cyrezo.taxi.intf.order.CallOrder;

import java.io.Serializable;

public class CallOrderRecord extends CallOrder implements Serializable {
}
