/*
 * Cancel-button handler for TaxiDialog: calls the builder's CancelListener when one is set, then
 * dismisses the dialog either way.
 */
package com.raltaren.taxicab.dialog;

import android.view.View;

class TaxiDialogCancelListener implements View.OnClickListener {
    final TaxiDialog.Builder builder;
    TaxiDialogCancelListener(TaxiDialog.Builder owner){
        builder= owner;
    }
    @Override
    public void onClick(View arg0) {
        if (builder.cancelListener != null) {
            builder.cancelListener.onCancel();
        }
        builder.dialog.dismiss();
    }
}
