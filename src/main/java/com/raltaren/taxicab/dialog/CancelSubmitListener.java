/*
 * Submit handler for the cancel dialog: re-arms the shared running flag, builds a query packet
 * from the user id and token, starts a ConnectTask on a new thread and shows a progress dialog
 * that CancelHandler later dismisses.
 */
package com.raltaren.taxicab.dialog;

import android.app.ProgressDialog;
import android.view.View;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.ProtocolPacker;

class CancelSubmitListener implements View.OnClickListener {
    final CancelDialog.CancelHelper helper;
    CancelSubmitListener(CancelDialog.CancelHelper owner) {
        this.helper = owner;
    }

    @Override
    public void onClick(View arg0) {
        // Must come before the thread starts: an earlier exchange may have left the flag false,
        // which would make the read loop exit at once.
        CancelDialog.CancelHelper.running=true;

        byte[] msg = ProtocolPacker.buildQueryPacket(helper.userId, helper.token);

        CancelDialog.CancelHelper.ConnectTask connectThread = helper.new ConnectTask(msg);
        new Thread(connectThread).start();

        helper.progressDialog = new ProgressDialog(helper.context);
        helper.progressDialog.setMessage(helper.context.getResources().getString(R.string.taxicanceling));
        helper.progressDialog.show();
    }

}
