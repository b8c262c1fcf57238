/*
 * Shows one shared custom toast centred on screen and hides it after the given number of
 * milliseconds by posting a ToastDismisser to a Handler. Each call first drops any pending
 * dismissal, so the newest message gets its full time.
 */
package com.raltaren.taxicab.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaren.taxicab.R;

/*
 * 类说明  信息吐司类
 */
public class Toaster {
	static Toast toast;										//Toast对象
	/**
	 * Created when the class loads, so it binds to the looper of the first thread that uses
	 * Toaster, and that thread must have one.
	 */
	private static Handler handler = new Handler();	
	private static Runnable dismissTask = new ToastDismisser();
	/**
	 *  显示默认时长吐司
	 * @param context
	 * @param message
	 */
	public static void showToast(Context context, String message) {
		showToast(context, message, 2000);
	}

	/**
	 * 显示指定时长吐司
	 * @param context
	 * @param message
	 * @param duration 显示毫秒数
	 */
	public static void showToast(Context context, String message,
			int duration) {
		// Without this, a timer left by an earlier call could hide the new message early.
		handler.removeCallbacks(dismissTask);
		if (toast == null) {
			toast = new Toast(context.getApplicationContext());
		}
		// LENGTH_LONG keeps the toast up long enough for the posted task to cut it at the
		// requested time.
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		handler.postDelayed(dismissTask, duration);
		toast.setView(createToastView(context.getApplicationContext(), message));
		toast.show();
	}
   
	/**
	 * 创建吐司视图
	 * @param context
	 * @param message
	 * @return
	 */
	private static View createToastView(Context context,
			String message) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 View view = inflater.inflate(R.layout.publictoast, null);
		TextView textView = (TextView) view
				.findViewById(R.id.tvcontext);
		textView.setText(message);
		
		   return view;
	}



}
