/*
 * Lost-property report form: the user picks a lost time in a date-time dialog and fills in a
 * contact phone, item kind and description. These are submitted as a Lostgoods object, together
 * with the user token, as service request 424. The activity is its own click listener and
 * dispatches on view id for the time field and the submit, call and back buttons. Validation stops
 * at the first empty field and shows a matching toast.
 */
package com.raltaren.taxicab.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.DateTimeDialog;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.order.Lostgoods;

/**
 * <p>失物招领</p>
 */
public class LostAndFindActivity extends BaseActivity implements View.OnClickListener {


    // 丢失时间  手机号码 失物类型 描述
    TextView lostTimeView;

    private EditText lostPhoneInput,lostKindInput,lostDescInput;

    // 发布 拨打电话  返回
    private Button commitButton, callButton, backButton;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_lost_time: {
                // Turning off clicks on the time field stops repeated taps from opening more
                // pickers.
                lostTimeView.setClickable(false);
                showTimePicker();

            }
            break;
            case R.id.btn_lost_commit: {
                submitLostReport();
            }break;
            case R.id.btn_call:{
                // ACTION_CALL places the call without opening the dialer first, which Android
                // allows only when the app holds the CALL_PHONE permission.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550100123")));
            }break;
            case R.id.btn_back:{
                finish();
            }break;
        }
    }

    private void submitLostReport() {
        // Every field is trimmed, so input made only of whitespace counts as empty.
        String lostTime = lostTimeView.getText().toString().trim() ;
        String lostPhone = lostPhoneInput.getText().toString().trim();
        String lostKind = lostKindInput.getText().toString().trim();
        String lostdesc = lostDescInput.getText().toString().trim();

        // Fields are checked in screen order (time, phone, kind, description), each with its own
        // notice string.
        if(TextUtils.isEmpty(lostTime)){
            showToast(getString(R.string.laf_notice_time));
            return;
        }
        if(TextUtils.isEmpty(lostPhone)){
            showToast(getString(R.string.laf_notice_phone));
            return;
        }
        if(TextUtils.isEmpty(lostKind)){
            showToast(getString(R.string.laf_notice_kind));
            return;
        }
        if(TextUtils.isEmpty(lostdesc)){
            showToast(getString(R.string.laf_notice_des));
            return;
        }

        Lostgoods lostgoods = new Lostgoods();
        // The picked time text gets ":00" appended, so text ending in 14:30 is sent ending in
        // 14:30:00.
        lostgoods.setLostTime(lostTime + ":00");
        lostgoods.setContact(lostPhone);
        // The description goes to remark and the kind goes to goods, not to fields with matching
        // names.
        lostgoods.setRemark(lostdesc);
        lostgoods.setGoods(lostKind);

        LoadingDialog dialog = LoadingDialog.create(this) ;
        dialog.show() ;
        ServiceRequestTask task = new ServiceRequestTask(this, this, HqTaxiService.class, 424, false);
        // Arguments are the user token from the application object, followed by the report.
        task.execute(getApp().getUserToken(), lostgoods);
        task.setCallback(new LostAndFindCallback(this,dialog));
    }

    private void showTimePicker() {
        DateTimeDialog.Builder builder = new DateTimeDialog.Builder(this);
        Dialog dl = builder.create();
        dl.show() ;
        // LostTimeListener is attached to the builder only after the dialog has been created and
        // shown.
        builder.setListener(new LostTimeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {

        lostTimeView = (TextView) findViewById(R.id.et_lost_time);
        lostPhoneInput = (EditText) findViewById(R.id.et_lost_phone);
        lostKindInput = (EditText) findViewById(R.id.et_lost_kind);
        lostDescInput = (EditText) findViewById(R.id.et_lost_describ);
        commitButton = (Button) findViewById(R.id.btn_lost_commit);
        callButton = (Button) findViewById(R.id.btn_call);
        backButton = (Button) findViewById(R.id.btn_back);

        // All four views share this activity as their listener, and onClick tells them apart by
        // id.
        lostTimeView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_lostandfind);
        initViews();
    }
}
