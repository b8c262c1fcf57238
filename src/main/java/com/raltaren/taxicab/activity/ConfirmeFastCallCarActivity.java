/*
 * Shows the start and end addresses of a quick call, read from the StartAdr and EndAdr Address
 * extras, together with a countdown. onCreate posts countdownTask on handler with a one-second
 * delay. Both objects come from field initializers that receive this activity, so they already
 * exist when onCreate runs. The cancel button sets remainingSeconds to -5 and finishes, and
 * onDestroy clears isCounting. These package-visible fields are the state that the handler and
 * task can read.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.bean.Address;

/**
 * 确认即可打车的地址。
 * 
 * 
 */
public class ConfirmeFastCallCarActivity extends BaseActivity implements View.OnClickListener {
	private TextView startView;
	private TextView endView;
	private Button cancelButton;

	// 用于传递起始点，终点地址
	private String startAddrText;
	private String endAddrText;

	// 终点经纬度坐标
	private double endLat;
	private double endLon;

	// 起点经纬度坐标
	private double startLat;
	private double startLon;

	TextView countdownView;
	Bundle extras;
	int remainingSeconds = 3;
	boolean isCounting = true;

	public void initViews() {
		startView = (TextView) findViewById(R.id.tv_startAdr);
		endView = (TextView) findViewById(R.id.tv_endAdr);
		countdownView = (TextView) findViewById(R.id.tv_count_down);

		cancelButton = (Button) findViewById(R.id.btn_cancle);
		cancelButton.setOnClickListener(this);

		// The extras and both addresses are read without null checks, so the intent must carry
		// both entries; the coordinates are copied as doubles next to the address text.
		extras = getIntent().getExtras();
		Address startAddr = (Address) extras.getSerializable("StartAdr");
		Address endAddr = (Address) extras.getSerializable("EndAdr");

		startAddrText = startAddr.getAddress();
		endAddrText = endAddr.getAddress();

		startView.setText(startAddrText);
		endView.setText(endAddrText);

		endLat = endAddr.getLat();
		endLon = endAddr.getLon();
		startLat = startAddr.getLat();
		startLon = startAddr.getLon();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cancle:
			remainingSeconds = -5;
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_fastcallcar);

		initViews();

		// The 1000 ms delay means the first tick runs one second after onCreate.
		handler.postDelayed(countdownTask, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isCounting = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	Handler handler = new FastCallHandler(this);
	Runnable countdownTask = new FastCallCountdownTask(this);

}
