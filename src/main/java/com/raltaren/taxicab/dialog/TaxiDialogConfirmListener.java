/*
 * Confirm-button handler for TaxiDialog: calls the builder's ConfirmListener when one is set, then
 * dismisses the dialog either way.
 */
package com.raltaren.taxicab.dialog;

import android.view.View;

class TaxiDialogConfirmListener implements View.OnClickListener {
    final TaxiDialog.Builder builder;
    TaxiDialogConfirmListener(TaxiDialog.Builder owner){
        builder=owner;
    }

    @Override
    public void onClick(View arg0) {
        if (builder.confirmListener!=null){
            builder.confirmListener.onConfirm();

        }
        builder.dialog.dismiss();
    }
}
