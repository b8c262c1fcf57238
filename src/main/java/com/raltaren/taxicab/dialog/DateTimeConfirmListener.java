/*
 * Confirm handler for the date-time dialog: formats the pickers' selection as 'yyyy-MM-dd HH:mm',
 * hands it to the builder's listener and cancels the dialog.
 */
package com.raltaren.taxicab.dialog;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

class DateTimeConfirmListener implements View.OnClickListener {
    final DateTimeDialog.Builder builder;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    DateTimeConfirmListener(DateTimeDialog.Builder owner, DatePicker datePicker, TimePicker timePicker) {
        this.builder = owner;
        this.datePicker = datePicker;
        this.timePicker = timePicker;
    }

    @Override
    public void onClick(View arg0) {

        StringBuffer sb = new StringBuffer();
        // DatePicker months are zero-based, hence the +1; for example, month 0 and day 5 become
        // '-01-05' after the four-digit year.
        sb.append(String.format("%d-%02d-%02d",
                datePicker.getYear(),
                datePicker.getMonth() + 1,
                datePicker.getDayOfMonth()));

        // Hour 9 and minute 5 append ' 09:05'; padding keeps the field widths fixed.
        sb.append(String.format(" %02d:%02d", timePicker.getCurrentHour(), timePicker.getCurrentMinute()));

        // setListener must have been called before the user confirms, because listener is used
        // here without a null check.
        builder.listener.onDateTimeSelected(sb.toString());
        builder.dialog.cancel();
    }
}
