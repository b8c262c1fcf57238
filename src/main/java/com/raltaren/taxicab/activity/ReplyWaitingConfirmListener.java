/*
 * Confirm handler of the driver-cancelled dialog. It sends the passenger to ReplyWattingActivity,
 * passing the current callTaxi under the CallTaxi key.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.dialog.TaxiDialog;

class ReplyWaitingConfirmListener implements TaxiDialog.Builder.ConfirmListener {

    final DriverTracksCallback owner;

    ReplyWaitingConfirmListener(final DriverTracksCallback o) {
        owner = o;
    }

    @Override
    public void onConfirm() {
        //跳转到ReplyWattingActivity,即正在呼叫等待的界面
        Bundle extras = new Bundle();
        extras.putSerializable("CallTaxi", owner.handler.activity.callTaxi);
        owner.handler.activity.navigateTo(ReplyWattingActivity.class, extras, true, 0, true);
    }
}
