/*
 * Keeps the address search screen in step with the search field. Every edit hides the tips layout,
 * and a non-empty field swaps the voice button for the delete button. An emptied field restores
 * the common-address list, and each change then asks for suggestions.
 */
package com.raltaren.taxicab.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索文本框的监听
 * @action afterTextChanged<br />
 * 文字改变后，触发搜索提示
 * @action beforeTextChanged<br />
 * 文字改变前，将搜索说明的文字框隐藏
 * @action onTextChanged<br />
 * 文字改变时，如果文字的长度大于0，就显示删除按钮，否则不显示并恢复常用地址列表
 */
class SearchTextWatcher implements TextWatcher {
    final SelectAddressActivity activity;

    SearchTextWatcher(final SelectAddressActivity a) {
        activity = a;
    }

    /**
     * 搜索提示
     */
    @Override
    public void afterTextChanged(Editable s) {
        //搜索提示
        activity.searchSuggestions();
    }

    /**
     * Hides the search tips before every edit; the delete button shows them again after emptying the field.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        activity.searchTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (activity.addressEdit.getText().length() > 0) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.voiceButton.setVisibility(View.GONE);
        } else {
            activity.deleteButton.setVisibility(View.GONE);
            activity.voiceButton.setVisibility(View.VISIBLE);
            // The list is cleared before adding, so the common addresses replace the last
            // suggestions rather than being appended after them.
            activity.adapter.clearAddresses();
            activity.adapter.addAddresses(activity.commonlyAddresses);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
