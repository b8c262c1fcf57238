package com.raltaren.taxicab.util;

import android.os.Environment;

/**
 * 路径工具类
 * Define where the app stores its various files.
 */
public class StoragePaths {
	/**
	 * Built once at class load; the trailing slash lets file names be appended directly.
	 */
	public static final String appStoragePath = Environment.getExternalStorageDirectory().getPath()+"/zhifou/";
}
