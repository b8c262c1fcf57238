/*
 * create builds a centred dialog from customprogressdialog and records it in a static field.
 * setMessage reveals and fills the message view, and each window focus change starts the loading
 * image's background animation.
 */
package com.raltaren.taxicab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltaren.taxicab.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the most recently created dialog and is never cleared, so that dialog and its Context
     * stay referenced.
     */
    private static LoadingDialog instance = null;

    public static LoadingDialog create(Context context) {
        instance = new LoadingDialog(context, R.style.CustomProgressDialog);
        instance.setContentView(R.layout.customprogressdialog);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    /**
     * Call after create, because findViewById needs the content view to be set.
     */
    public LoadingDialog setMessage(String message) {
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(message);
        return this;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Checks only that some dialog has been created, not that it is this one; the image's
        // background must be an AnimationDrawable or the cast throws.
        if(instance != null) {
            ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
        }
    }
}
