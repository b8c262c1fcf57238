/*
 * Receives the result of an Umeng update check started by BaseActivity.checkUpdate and acts on the
 * status: an update dialog, an optional no-update toast, or a toast for no wifi or a timeout.
 */
package com.raltaren.taxicab;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateCallback implements UmengUpdateListener {

    final BaseActivity activity;
    private final Context context;
    private final boolean showNoUpdateToast;

    UpdateCallback(BaseActivity activity, Context context, boolean showNoUpdateToast) {
        this.activity = activity;
        this.context = context;
        this.showNoUpdateToast = showNoUpdateToast;
    }

    /**
     * Status values other than 0 to 3 are ignored without any feedback.
     */
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case 0: // has update
            Log.i("--->", "callback result");
            UmengUpdateAgent.showUpdateDialog(context, updateInfo);
            break;
        case 1: // has no update
            if (showNoUpdateToast) {
                // Shown only when checkUpdate was called with reveal true; the no-wifi and timeout
                // toasts have no such flag.
                Toast.makeText(context, "没有更新", Toast.LENGTH_SHORT).show();
            }
            break;
        case 2: // none wifi
            Toast.makeText(context, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
            break;
        case 3: // time out
            Toast.makeText(context, "超时", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
