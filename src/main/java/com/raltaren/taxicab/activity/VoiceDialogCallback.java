/*
 * Listener for the speech recognizer dialog. Every result, partial or last, is passed to
 * VoiceActivity.appendResult, and errors are shown as a tip using the error's plain description.
 */
package com.raltaren.taxicab.activity;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class VoiceDialogCallback implements RecognizerDialogListener {
    final VoiceActivity activity;

    VoiceDialogCallback(final VoiceActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        activity.appendResult(results);
    }


    @Override
    public void onError(SpeechError error) {
        activity.showTip(error.getPlainDescription(true));
    }
}
