/*
 * Drives VoiceActivity's direct recognition. The voice image is set when speech begins, and each
 * result is appended. On the last result, if the starting intent carried extras, StartAdr is
 * copied to StartAdrKey, resultText is put under EndAdrKey and SelectAddressActivity is opened
 * with that bundle. Errors show as a tip; volume, end-of-speech and other events are ignored.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.R;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class VoiceRecognizerCallback implements RecognizerListener {
    final VoiceActivity activity;

    VoiceRecognizerCallback(final VoiceActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onVolumeChanged(int volume) {
    }


    @Override
    public void onBeginOfSpeech() {
        activity.voiceImage.setBackgroundResource(R.drawable.voice_p);
    }


    @Override
    public void onEndOfSpeech() {
    }


    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        // appendResult is called before resultText is read below, including for the last result.
        activity.appendResult(results);
        if (isLast) {
            activity.voiceImage.setBackgroundResource(R.drawable.voice_p);

            // Without extras no navigation happens and the screen stays open.
            if (activity.getIntent().getExtras() != null) {
                Bundle bundle = activity.getIntent().getExtras();
                bundle.putString("StartAdrKey", bundle
                        .getString("StartAdr"));
                bundle.putString("EndAdrKey", activity.resultText);
                activity.navigateTo(SelectAddressActivity.class, bundle, true,
                        0, true);
            }
        }
    }


    @Override
    public void onError(SpeechError error) {
        activity.showTip(error.getPlainDescription(true));
    }


    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
