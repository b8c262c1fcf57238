/*
 * Confirm handler of a dialog on the address selection screen. It opens UpdateAdrActivity with an
 * empty Bundle.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;

import com.raltaren.taxicab.dialog.TaxiDialog;

/**
 * 编辑地址
 */
class UpdateAdrLauncher implements TaxiDialog.Builder.ConfirmListener {
    final SelectAddressActivity activity;

    UpdateAdrLauncher(final SelectAddressActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        activity.navigateTo(UpdateAdrActivity.class, new Bundle(), true, 0,
                false);
    }
}
