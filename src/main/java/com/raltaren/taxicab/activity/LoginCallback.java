/*
 * Completes a login request. The login button is re-enabled and the loading dialog dismissed. On
 * ack code 0 the user, login result and logged-in flag are recorded on the application object and
 * in preferences before the screen is left. A null reply or a failure code simply returns.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.ServiceRequestTask.ResultCallback;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.user.LoginResult;
import com.cyrezo.taxi.intf.user.User;

class LoginCallback implements ResultCallback {
    final LoginActivity activity;

    private final LoadingDialog dialog;

    LoginCallback(final LoginActivity _activity, final LoadingDialog _dialog) {
        this.activity = _activity;
        this.dialog = _dialog;
    }

    @Override
    public void onResult(Object result) {
        // The button is re-enabled before the result is checked, so a failed attempt can be
        // retried.
        activity.loginButton.setClickable(true);
        LoginResult apiResult = (LoginResult) result;
        dialog.dismiss();
        if ((apiResult == null) || (apiResult.getReturnResult().getAckResult() != 0)) {
            return;
        }

        activity.getApp().setUser(apiResult.getUserAccount());
        activity.getApp().setLoginResult(apiResult);

        activity.getApp().setLoggedIn(true);
        activity.prefs.setLoggedIn(true);

        User user = apiResult.getUserAccount();

        activity.prefs.setUserId(user.getUserId());
        activity.prefs.setUserPhone(user.getPhone());

        activity.getApp().saveLogin(apiResult);

        activity.getApp().ensureDirectory(apiResult.getUserAccount().getUserId());

        // When hasLoginToken is set the main screen is opened. Otherwise the activity finishes,
        // returning to the screen beneath it.
        if (activity.hasLoginToken) {
            activity.navigateTo(MainActivity.class, null, false, 0, true);
        } else {
            activity.finish();
        }
    }
}
