/*
 * Shows an evaluation already on record in DriverEvaluateActivity. The dialog is always dismissed.
 * When the answer is acknowledged and holds a TaxiEvaluation, the rating bar and text are filled
 * in. The bar, the text field and the submit button are then disabled, with the button marked
 * selected, so nothing can be resubmitted.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.order.TaxiEvaluation;
import com.cyrezo.taxi.intf.order.TaxiEvaluationResult;

class TaxiEvaluationCallback implements ResultCallback {
    final DriverEvaluateActivity activity;
    private final LoadingDialog dialog;

    TaxiEvaluationCallback(final DriverEvaluateActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        TaxiEvaluationResult apiResult = (TaxiEvaluationResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }
        TaxiEvaluation taxiEvaluation = apiResult.getTaxiEvaluation();
        if (taxiEvaluation == null) {
            return;
        }
        // An evaluation with no star set shows 5 stars; otherwise the stored value is used, so a
        // star of 3 shows 3.
        activity.evaluateBar.setRating(!taxiEvaluation.isSetStar() ? 5 : taxiEvaluation
                .getStar());
        activity.evaluationInput.setText(taxiEvaluation.getContent());
        activity.evaluationInput.setEnabled(false);
        activity.evaluateBar.setEnabled(false);
        activity.submitButton.setEnabled(false);
        activity.submitButton.setSelected(true);
    }


}
