package com.raltaren.taxicab.util;

import android.content.Context;

/**
 *   像素转换工具类
 */
public class DensityUtil {  
  
    /** 
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 
     */  
	public static float dpToPx(Context context, float dp) {  
	    // Not rounded: at density 2.0, 16 dp gives 32.0 px and 0.75 dp gives 1.5 px.
	    return dp * context.getResources().getDisplayMetrics().density;  
}  
}
