/*
 * Holds one shared stack of activities behind a lazily created singleton: addActivity pushes onto
 * it, removeActivity drops the given entry and ignores null, and getActivities returns that same
 * Stack object.
 */
package com.raltaren.taxicab.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 活动页栈类 存放
 */
public class ActivityStack {

	private static Stack activities = null;
	private static Stack tempActivities = null;
	private static ActivityStack instance = null;

	/**
	 * 获取单例
	 * @return
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 无参构造函数
	 */
	private ActivityStack() {
		activities = new Stack();
		tempActivities = new Stack();
	}

	/**
	 * 获取活动栈
	 * @return
	 */
	public static Stack getActivities() {
		// Returns null until getInstance has run once, because the stack is created only in the
		// constructor.
		return activities;
	}

	/**
	 * 移除活动
	 * @param activity
	 */
	public void removeActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);

		}
	}

	/**
	 * 增加活动
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
}
