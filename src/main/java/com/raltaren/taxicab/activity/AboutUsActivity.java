/*
 * Shows the about screen: initViews wires the back button to finish, the function row to open
 * FunctionActivity, and fills the version label from the package manager. onCreate sets
 * activity_aboutus before calling initViews, so every lookup finds its view.
 */
package com.raltaren.taxicab.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private TextView versionText;
    private Button backButton;

    public void initViews() {
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // The handler is named here as a string; onFunction below is public and takes a View.
        bindClickListener(findViewById(R.id.linelayfunction), "onFunction");

        versionText = (TextView) findViewById(R.id.tv_versionName);

        // Reads versionName of this app's own package; if the lookup fails the stack trace is
        // printed and the label keeps its layout text.
        try {
            String nowVer = this.getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            versionText.setText(nowVer);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onFunction(View view) {
        navigateTo(FunctionActivity.class, null, false, 0, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
