/*
 * Click handler for the cancel dialog's dismiss button: notifies the helper's optional
 * CancelCallback, then dismisses the dialog whether or not a callback was set.
 */
package com.raltaren.taxicab.dialog;

import android.view.View;

class CancelButtonListener implements View.OnClickListener {
    final CancelDialog.CancelHelper helper;
    CancelButtonListener(CancelDialog.CancelHelper owner) {
        this.helper = owner;
    }

    @Override
    public void onClick(View arg0) {
        if (helper.callback!=null){
            helper.callback.onCancel();
        }
        helper.dialog.dismiss();
    }
}
