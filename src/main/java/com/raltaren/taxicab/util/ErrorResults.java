/*
 * Builds a failure result: the message and ErrorCode go into an IntfException, which is wrapped in
 * an HqTaxiException and returned inside a ReturnResult with status -1.
 */
package com.raltaren.taxicab.util;

import com.cyrezo.taxi.intf.common.ErrorCode;
import com.cyrezo.taxi.intf.common.HqTaxiException;
import com.cyrezo.taxi.intf.common.IntfException;
import com.cyrezo.taxi.intf.common.ReturnResult;

/**
 * 返回结果工具类
 */
public final class ErrorResults {
	/**
	 * 制造一个错误的返回结果
	 * @param msg
	 * @param errorCode
	 * @return
	 */
	public static ReturnResult errorResult(String msg, ErrorCode errorCode) {
		return new ReturnResult(-1, new HqTaxiException(new IntfException(msg, errorCode)));
	}
}
