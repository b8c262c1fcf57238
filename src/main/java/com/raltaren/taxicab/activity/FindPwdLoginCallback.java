/*
 * Finishes the find-password flow by handling the login that FindPwdResetCallback starts after a
 * successful reset. The dialog is always dismissed and updatePwdButton made clickable again. For
 * an acknowledged LoginResult, it stores the user and login in the app object and marks the user
 * as logged in in both the app and prefs. It then saves the user id, phone and login, makes sure
 * the user's directory exists and finishes the activity.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.cyrezo.taxi.intf.user.User;

class FindPwdLoginCallback implements ResultCallback {
    /**
     * Kept only to reach its activity field.
     */
    final FindPwdResetCallback parent;

    private final LoadingDialog dialog;

    FindPwdLoginCallback(final FindPwdResetCallback _parent, final LoadingDialog _dialog) {
        this.parent = _parent;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        // This runs before the result check, so after a failed login the button can be pressed
        // again.
        parent.activity.updatePwdButton.setClickable(true);

        LoginResult apiResult = (LoginResult) result;
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }
        parent.activity.getApp().setUser(apiResult.getUserAccount());
        parent.activity.getApp().setLoginResult(apiResult);

        parent.activity.getApp().setLoggedIn(true);
        parent.activity.prefs.setLoggedIn(true);

        User user = apiResult.getUserAccount();

        parent.activity.prefs.setUserId(user.getUserId());
        parent.activity.prefs.setUserPhone(user.getPhone());

        parent.activity.getApp().saveLogin(apiResult);

        parent.activity.getApp().ensureDirectory(apiResult.getUserAccount().getUserId());

        parent.activity.finish();
    }
}
