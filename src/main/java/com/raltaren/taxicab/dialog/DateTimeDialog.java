/*
 * Builder.create inflates date_time_dialog into a non-cancelable dialog and seeds the pickers from
 * the current time. It attaches a DateTimeConfirmListener that reports the choice through
 * DateTimeListener and then cancels the dialog. create keeps the dialog in a field so that
 * listener can reach it, and setListener may be called before or after create because the listener
 * is read only at click time.
 */
package com.raltaren.taxicab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.raltaren.taxicab.R;

import java.util.Calendar;

public class DateTimeDialog extends Dialog {

    public DateTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        /**
         * Package-visible so DateTimeConfirmListener can cancel it; assigned by create.
         */
        DateTimeDialog dialog;
        private Button btnsumbit;
        /**
         * 点确定选好时间时会回调
         */
        DateTimeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public DateTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new DateTimeDialog(context, R.style.CustomProgressDialog);
            View layout = inflater.inflate(R.layout.date_time_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // The back key cannot close the dialog, leaving the confirm button to end it.
            dialog.setCancelable(false);

            DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_picker);
            TimePicker timePicker = (TimePicker) layout.findViewById(R.id.time_picker);
            btnsumbit = ((Button) layout.findViewById(R.id.btnsumbit));
            dialog.setCancelable(false);


            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based like DatePicker's month, so it passes through
            // unchanged; no date-change listener is attached.
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            // The hour follows the clock, but the minute is always set to 12 whatever the current
            // minute is.
            timePicker.setCurrentMinute(12);

            btnsumbit.setOnClickListener(new DateTimeConfirmListener(this, datePicker, timePicker));
            return dialog;
        }

        public void setListener(DateTimeListener listener) {
            this.listener = listener;
        }

        /**
         * time arrives in the form 'yyyy-MM-dd HH:mm', built by DateTimeConfirmListener.
         */
        public interface DateTimeListener {
            /**
             * 点击确定时回调
             */
            public void onDateTimeSelected(String time);

        }
    }
}
