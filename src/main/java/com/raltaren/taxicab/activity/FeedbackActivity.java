/*
 * Sends the user's feedback text: onCommit shows a loading dialog and runs a ServiceRequestTask
 * with the user token and the input, handing the dialog to FeedbackSubmitCallback; onReturn only
 * closes the screen.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;

public class FeedbackActivity extends BaseActivity {

    private EditText contentEdit;
	
	public void initViews() {
		contentEdit = (EditText) findViewById(R.id.etcontext);
		
		bindClickListener(findViewById(R.id.btnreturn), "onReturn");
		bindClickListener(findViewById(R.id.btncommit), "onCommit");
	}
	
	public void onCommit(View view){
    	LoadingDialog progDialog = LoadingDialog.create(this);
	    progDialog.show();
	    
	    ServiceRequestTask task = new ServiceRequestTask(
				this, this, HqTaxiService.class, 426, false);
	    // The Editable returned by getText is passed as it is, and empty input is sent as well.
	    task.execute(getApp().getUserToken(), contentEdit.getText());
	    task.setCallback(new FeedbackSubmitCallback(this, progDialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		
		initViews();
	}

	public void onReturn(View view) {
		finish();		
	}
	
	
}
