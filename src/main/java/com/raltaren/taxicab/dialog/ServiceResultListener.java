/*
 * Result callback attached to the cancel request task; it keeps its CancelHandler but ignores the
 * result.
 */
package com.raltaren.taxicab.dialog;

import com.raltaren.taxicab.ServiceRequestTask;

class ServiceResultListener implements ServiceRequestTask.ResultCallback {
    final CancelHandler handler;
    ServiceResultListener(CancelHandler handler){
        this.handler = handler;
    }

    @Override
    public void onResult(Object result) {
    }

}
