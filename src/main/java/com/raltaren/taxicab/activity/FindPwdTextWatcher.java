/*
 * Enables checkNoButton only when phoneInput holds at least 11 characters, and checks again on
 * every text change. The selected state is always set opposite to the enabled state, so the button
 * shows as selected while it is disabled.
 */
package com.raltaren.taxicab.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FindPwdTextWatcher implements TextWatcher {
    final FindPwdActivity activity;

    FindPwdTextWatcher(final FindPwdActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: at 10 characters the button is disabled and selected; the 11th character
        // enables it and clears the selection.
        if (activity.phoneInput.length() >= 11) {
            activity.checkNoButton.setEnabled(true);
            activity.checkNoButton.setSelected(false);
        } else {
            activity.checkNoButton.setEnabled(false);
            activity.checkNoButton.setSelected(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
