/*
 * Builder produces a two-button confirmation dialog. create inflates taxicaldialog, fills in the
 * title and content, optionally relabels the buttons, and wires them to TaxiDialogCancelListener
 * and TaxiDialogConfirmListener. Those listeners read cancelListener, confirmListener and dialog
 * from the builder, call the matching callback if one is set, then dismiss. Listeners may be set
 * before or after create since they are read at click time, and the dialog is not cancelable, so a
 * button press is the way it closes.
 */
package com.raltaren.taxicab.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.raltaren.taxicab.R;

public class TaxiDialog extends Dialog {

    public TaxiDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private String title;
        private String content;
        private TextView tvtitle;
        private TextView tvcontent;
        private String confirm;


        /**
         * Package-visible, like the two listener fields, so the listener classes in this package
         * can reach them; assigned by create.
         */
        TaxiDialog dialog;
        CancelListener cancelListener;
        ConfirmListener confirmListener;

        private String cancelStr;


        /**
         * confirm and cancel are button labels; a null or empty value keeps the label from the
         * layout.
         */
        public Builder(Context context, String title, String content,
                       String confirm, String cancel) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.confirm = confirm;
            this.cancelStr = cancel;
        }

        public TaxiDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new TaxiDialog(context, R.style.CustomProgressDialog);
            View layout = inflater.inflate(R.layout.taxicaldialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            tvtitle = ((TextView) layout.findViewById(R.id.tvtitle));
            tvcontent = ((TextView) layout.findViewById(R.id.tvcontent));
            Button btncancel = ((Button) layout.findViewById(R.id.btncancel));
            Button btnsumbit = ((Button) layout.findViewById(R.id.btnsumbit));
            tvtitle.setText(this.title);
            tvcontent.setText(this.content);
            // TextUtils.isEmpty is true for both null and empty strings, so either leaves the
            // default text in place.
            if (!TextUtils.isEmpty(this.cancelStr)) {
                btncancel.setText(this.cancelStr);
            }
            if (!TextUtils.isEmpty(this.confirm)) {
                btnsumbit.setText(this.confirm);
            }
            btncancel.setOnClickListener(new TaxiDialogCancelListener(this));
            btnsumbit.setOnClickListener(new TaxiDialogConfirmListener(this));
            return dialog;
        }

        /**
         * Optional; with no listener, the cancel button still dismisses the dialog.
         */
        public void setCancelListener(CancelListener cancelListener) {
            this.cancelListener = cancelListener;
        }


        /**
         * Optional; with no listener, the confirm button still dismisses the dialog.
         */
        public void setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
        }

        public interface CancelListener {
            /**
             * 点击取消时回调
             */
            void onCancel();
        }


        public interface ConfirmListener {
            /**
             * 点击确定时回调
             */
            public void onConfirm();

        }


    }
}
