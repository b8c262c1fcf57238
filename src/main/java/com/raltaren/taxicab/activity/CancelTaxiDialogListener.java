/*
 * Closes the order-tracking screen when the cancel button of the driver-cancelled dialog is
 * pressed, reaching the activity through the owning callback's handler.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.dialog.TaxiDialog;

/**
 * 取消按钮的监听，关闭当前界面
 */
class CancelTaxiDialogListener implements TaxiDialog.Builder.CancelListener {

    final DriverTracksCallback owner;

    CancelTaxiDialogListener(final DriverTracksCallback o) {
        owner = o;
    }

    @Override
    public void onCancel() {
        owner.handler.activity.finish();
    }
}
