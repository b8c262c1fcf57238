/*
 * Turns speech into address text with the iFlytek speech recognizer. initViews sets up the speech
 * utility and recognizer and applies the recognition parameters. Tapping the microphone image
 * starts listening with recognizerListener. appendResult takes each recognizer result, keeps its
 * text under the result's sn key in arrival order and joins every segment into resultText. Closing
 * or destroying the activity cancels recognition, and onDestroy also releases the recognizer.
 */
package com.raltaren.taxicab.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.SpeechResultParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音转地址页面
 * 
 */
public class VoiceActivity extends BaseActivity {
	/** 语音图标 **/
	ImageView voiceImage;
	/** 语音输入说明文字 **/
	private TextView tipsText;
	/**
	 * Passed to the recognizer as engine_type.
	 */
	private String engineType = "cloud";
	/** 转换后的文本结果 **/
	String resultText;
	private Bitmap voiceBitmap;
	private SpeechRecognizer recognizer;
	private Toast toast;
	/**
	 * The LinkedHashMap keeps segments in arrival order, and a repeated sn replaces its earlier
	 * text in place.
	 */
	private HashMap resultMap = new LinkedHashMap();
	/**
	 * Holds the return code of the last startListening call.
	 */
	int listenCode = 0;

	void appendResult(RecognizerResult results) {
		String jsonString = SpeechResultParser.parseWords(results
				.getResultString());
		String sn = null;
		try {

			JSONObject json = new JSONObject(results.getResultString());
			sn = json.optString("sn");

		} catch (JSONException e) {
			// If parsing fails, sn stays null, and a LinkedHashMap accepts null as a key, so the
			// text is still stored.
			e.printStackTrace();
		}
		resultMap.put(sn, jsonString);
		// The whole text is rebuilt from every stored segment each time. Segments A then B give
		// AB, and a later result with A's sn replaces A while keeping its first position.
		StringBuffer buffer = new StringBuffer();
		for (Object key : resultMap.keySet()) {
			buffer.append(resultMap.get(key));
		}
		resultText = buffer.toString();

	}

	/**
	 * 显示提示信息
	 * 
	 * @param result
	 */
	final void showTip(String result) {
		// A single Toast is reused, so quick tips replace its text instead of queueing new toasts.
		toast.setText(result);
		toast.show();
	}

	/****************************** 语音转文字 ******************************/

	public void configureRecognizer() {
		// Setting params to null first clears earlier settings before the individual ones are
		// applied.
		recognizer.setParameter("params", null);
		recognizer.setParameter("engine_type", engineType);
		recognizer.setParameter("result_type", "json");
		recognizer.setParameter("language", "zh_cn");
		recognizer.setParameter("accent", "mandarin");

		// These are silence limits in milliseconds: 4000 before speech begins and 1000 after it
		// ends, before listening stops.
		recognizer.setParameter("vad_bos", "4000");
		recognizer.setParameter("vad_eos", "1000");

		// A value of 0 asks for results without punctuation.
		recognizer.setParameter("asr_ptt", "0");

		// The recorded audio is saved to this file on external storage.
		recognizer.setParameter("asr_audio_path",
				Environment.getExternalStorageDirectory()
						+ "/iflytek/wavaudio.pcm");
		recognizer.setParameter("asr_dwa", "0");
	}

	public void initViews() {
		voiceImage = (ImageView) findViewById(R.id.imageview_voice01);
		tipsText = (TextView) findViewById(R.id.tv_voice_tips);
		bindClickListener(findViewById(R.id.btn_close), "onClose");
		bindClickListener(findViewById(R.id.imageview_voice01), "startListnen");


		voiceBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.voice_p);

		// The speech utility has to exist before a recognizer can be created on the next line.
		SpeechUtility.createUtility(VoiceActivity.this, "appid=" + "YOUR_APP_ID");
		// initListener is declared further down, but field initializers run at construction,
		// before onCreate, so it is already set here.
		recognizer = SpeechRecognizer.createRecognizer(VoiceActivity.this,
				initListener);
		// Created once with empty text and reused by showTip.
		toast = Toast.makeText(VoiceActivity.this, "", Toast.LENGTH_SHORT);
		configureRecognizer();
	}
	/**
	 * 点击关闭
	 * @param v
	 */
	public void onClose(View v) {
		// Cancel stops any listening in progress before the screen closes.
		recognizer.cancel();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice_getadr);

		initViews();

	}

	@Override
	protected void onDestroy() {
		// manually stop recognition if in process
		recognizer.cancel();
		// destroy follows cancel and releases the recognizer, which is not used after this point.
		recognizer.destroy();
		super.onDestroy();
	}
	/**
	 * 语音转文字按钮
	 * 点击去录音
	 * @param view
	 */
	public void startListnen(View view) {
		tipsText.setText(getString(R.string.str_taping));
		// The tips text switches to the recording message before listening starts.
		listenCode = recognizer.startListening(recognizerListener);
	}

	/** 处理语音转地址回调 */
	private RecognizerListener recognizerListener = new VoiceRecognizerCallback(
			this);
	/** 语音转地址页面 **/
	private RecognizerDialogListener dialogListener = new VoiceDialogCallback(
			this);
	// init listener
	private InitListener initListener = new VoiceInitCallback(this);

}
