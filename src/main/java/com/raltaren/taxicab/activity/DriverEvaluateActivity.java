/*
 * Shows a finished trip's driver and lets the user rate and comment on it. initViews reads IsNew,
 * OrderID, VehicleNum and OrderState from the extras and shows one loading dialog. Depending on
 * those values it starts a driver lookup by vehicle number and a fetch of the order's existing
 * evaluation, each with a callback that receives this activity and the dialog. onEvaluation builds
 * a TaxiEvaluation from the form and sends it the same way. onCall and onEvaluation use driver
 * only once it has been set.
 */
package com.raltaren.taxicab.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.order.TaxiEvaluation;
import com.cyrezo.taxi.intf.user.DriverInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DriverEvaluateActivity extends BaseActivity {
    TextView nameView;
    TextView carNoView;
    RatingBar gradeBar;
    RatingBar evaluateBar;
    EditText evaluationInput;
    Button submitButton;
    TextView allCountView;
    private LinearLayout finishLayout;

    private int orderId;
    private Boolean isNew;

    /**
     * Package-visible and only read in this class, so it stays null until it is assigned from
     * outside; both onCall and onEvaluation check it first.
     */
    DriverInfo driver;
    private String vehicleNum;
    private int orderState;

    public void initViews() {
        nameView = (TextView) findViewById(R.id.tvname);
        carNoView = (TextView) findViewById(R.id.tvcarno);
        allCountView = (TextView) findViewById(R.id.tv_allcount);
        gradeBar = (RatingBar) findViewById(R.id.ratingbar_grade);
        evaluateBar = (RatingBar) findViewById(R.id.ratingevaluate);
        evaluationInput = (EditText) findViewById(R.id.etevaluation);
        submitButton = (Button) findViewById(R.id.btnevaluation);
        finishLayout = (LinearLayout) findViewById(R.id.linelayisfinish);

        // Both bars start at five stars; the grade bar is display only, and the evaluation bar is
        // the one the user sets.
        gradeBar.setRating(5f);
        evaluateBar.setRating(5f);

        gradeBar.setEnabled(false);
        evaluateBar.setEnabled(true);

        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            isNew = extras.getBoolean("IsNew");
            orderId = extras.getInt("OrderID");
            vehicleNum = extras.getString("VehicleNum");
            orderState = extras.getInt("OrderState");
        }

        // One dialog is shared by both requests below and is passed to each of their callbacks.
        LoadingDialog progDialog = LoadingDialog.create(this);
        progDialog.show();

        if (vehicleNum != null) {
            ServiceRequestTask serviceRequestTask = new ServiceRequestTask(this, this,
                    HqTaxiService.class, 423, false);
            serviceRequestTask.execute(getApp().getUserToken(), vehicleNum);
            serviceRequestTask.setCallback(new EvaluateDriverInfoCallback(this, progDialog));

        }

        // Only for orders that are not new: the saved evaluation is requested by OrderID.
        if (!isNew) {
            ServiceRequestTask task = new ServiceRequestTask(
                    this, getBaseContext(), HqTaxiService.class, 422, false);
            task.execute(getApp().getUserToken(), orderId);
            task.setCallback(new TaxiEvaluationCallback(this, progDialog));
        }

        // finishLayout stays visible only for OrderState 1; a missing extra reads as 0 and hides
        // it.
        if (orderState != 1) {
            finishLayout.setVisibility(View.GONE);
        }

        bindClickListener(findViewById(R.id.btnreturn), "onReturn");
        bindClickListener(findViewById(R.id.btncall), "onCall");
        bindClickListener(findViewById(R.id.btnevaluation), "onEvaluation");
    }

    @Override
    public void onBackPressed() {
        // finish is called before super.onBackPressed; onReturn sends the return button through
        // here too.
        finish();
        super.onBackPressed();
    }

    public void onCall(View view) {
        // ACTION_CALL dials immediately and needs the CALL_PHONE permission. Until driver is
        // loaded, or when no vehicle number was passed, there is no one to dial.
        if (driver != null) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                    + driver.getPhone())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taxi_finish);

        initViews();
    }

    public void onEvaluation(View view) {
        LoadingDialog progDialog = LoadingDialog.create(this);
        progDialog.show();

        // 保存评价信息到服务器
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        // The timestamp uses the device's default time zone, and the content is the text as typed,
        // which may be empty.
        TaxiEvaluation evaluation = new TaxiEvaluation();
        evaluation.setContent(evaluationInput.getText().toString());
        evaluation.setOrderId(orderId);
        // The cast drops any half star, so a 4.5 rating is sent as 4.
        evaluation.setStar((int) evaluateBar.getRating());
        evaluation.setTime(nowTime);

        // Without a loaded driver, the evaluation is sent with no driver id set.
        if (driver != null) {
            evaluation.setDriverId(driver.getDriverId());
        }

        evaluation.setUserPhone(prefs.getUserPhone());

        ServiceRequestTask task = new ServiceRequestTask(this,
                this, HqTaxiService.class, 420, false);
        task.execute(getApp().getUserToken(), evaluation);
        task.setCallback(new EvaluateSubmitCallback(this, progDialog));
    }

    public void onReturn(View view) {
        onBackPressed();
    }
}
