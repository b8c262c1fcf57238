/*
 * Lets the user check a trip's start and end address and place an instant taxi call. initViews
 * reads both Address objects from the StartAdr and EndAdr extras. Tapping either label records
 * which side is being changed in addrIndex and opens SelectAddressActivity, and onActivityResult
 * writes the picked Address back to that side. The call button either opens LoginActivity when no
 * user is logged in or sends a CallOrder built from both addresses through ServiceRequestTask.
 */
package com.raltaren.taxicab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfirmAdrActivity extends BaseActivity implements View.OnClickListener {
    private TextView startAddrView;
    private TextView endAddrView;
    private RelativeLayout returnLayout;
    // 0 selects the start address, 1 the end address
    private int addrIndex = 0;
    Button callCarButton;

    Address endAddress;
    Address startAddress;

    public void initViews() {
        startAddrView = (TextView) findViewById(R.id.tv_startAdr);
        endAddrView = (TextView) findViewById(R.id.tv_endAdr);
        callCarButton = (Button) findViewById(R.id.bt_callCar);
        callCarButton.setOnClickListener(this);

        returnLayout = (RelativeLayout) findViewById(R.id.btn_return);
        returnLayout.setOnClickListener(this);

        startAddrView.setOnClickListener(this);
        endAddrView.setOnClickListener(this);

        // getExtras and both entries are read without null checks, so the starting intent must
        // carry StartAdr and EndAdr as Address values.
        Bundle bundle = getIntent().getExtras();
        startAddress = (Address) bundle.getSerializable("StartAdr");
        endAddress = (Address) bundle.getSerializable("EndAdr");

        startAddrView.setText(startAddress.getAddress());
        endAddrView.setText(endAddress.getAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled; any other result leaves both addresses
        // unchanged.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                Address address = (Address) bundle
                        .getSerializable("Adr_MarkCar");

                // addrIndex was set by the tap that opened the picker, so the result replaces the
                // side chosen then; after tapping the end label, for example, addrIndex is 1 and
                // only endAddress and its label change.
                if (addrIndex == 0) {
                    startAddress = address;
                    startAddrView.setText(address.getAddress());
                } else {
                    endAddress = address;
                    endAddrView.setText(address.getAddress());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_startAdr:
                addrIndex = 0;
                // An empty bundle; both labels open the same picker, and only addrIndex tells the
                // results apart.
                Bundle bdl = new Bundle();
                navigateTo(SelectAddressActivity.class, bdl, true, 0, false);
                break;
            case R.id.tv_endAdr:
                addrIndex = 1;
                Bundle bdl2 = new Bundle();
                navigateTo(SelectAddressActivity.class, bdl2, true, 0, false);
                break;

            case R.id.btn_return:
                finish();
                break;

            case R.id.bt_callCar:
                // When logged out, only LoginActivity is opened and no order is sent on this tap.
                if (!prefs.isLoggedIn()) {
                    Bundle lgBdl = new Bundle();
                    navigateTo(LoginActivity.class, lgBdl, true, 0, false);
                } else {
                    // The button is disabled before the request starts so a second tap cannot send
                    // another order; it is handed to ServiceRequestTask along with the dialog.
                    callCarButton.setEnabled(false);

                    LoadingDialog progDialog = LoadingDialog.create(this);
                    progDialog.show();

                    String callPhone = prefs.getUserPhone();
                    ServiceRequestTask serviceRequestTask = new ServiceRequestTask(
                            this, this, progDialog, HqTaxiService.class, callCarButton, 407, false);
                    // One timestamp serves as both pick-up and creation time, formatted in the
                    // device's default time zone. The start coordinates go out as decimal strings
                    // through Double.toString.
                    String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date());
                    CallOrder callOrder = new CallOrder();
                    callOrder.setPSIM(callPhone);
                    callOrder.setLon(Double.toString(startAddress.getLon()));
                    callOrder.setLat(Double.toString(startAddress.getLat()));
                    callOrder.setPTime(nowTime);
                    callOrder.setPSAddress(startAddress.getAddress());
                    callOrder.setPEAddress(endAddress.getAddress());
                    callOrder.setCreateTime(nowTime);
                    callOrder.setCallType(CallType.INSTANT);

                    // The request takes the user token and the order; the callback receives the
                    // phone and timestamp used for this same order.
                    serviceRequestTask.execute(getApp().getUserToken(), callOrder);
                    serviceRequestTask.setCallback(new ConfirmAdrSaveCallback(
                            this, progDialog, callPhone, nowTime));
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmaddress);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
