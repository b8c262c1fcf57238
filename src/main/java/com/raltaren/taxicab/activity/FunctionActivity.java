/*
 * Shows a screen whose entire content is one TextView with the app name, built in code instead of
 * inflated from a layout.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;

/**
 * 功能介绍（从关于我们打开），一个只显示应用名的简单页面
 */
public class FunctionActivity extends BaseActivity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initViews();
   }

   @Override
   public void initViews() {
      TextView text = new TextView(this);
      text.setText(R.string.app_name);
      setContentView(text);
   }
}
