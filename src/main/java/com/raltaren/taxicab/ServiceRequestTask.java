/*
 * Runs one call on the remote taxi service as an AsyncTask, with the call chosen by the numeric
 * apiCode given at construction. onPreExecute shows progress, disables and selects the button, and
 * builds the service proxy from the target class. doInBackground dispatches the parameters to the
 * matching service method. onPostExecute restores the UI and hands the result to the callback;
 * when the embedded ReturnResult reports failure, it also posts a message to RequestHandler, which
 * shows a dialog or a toast.
 */
package com.raltaren.taxicab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.raltaren.taxicab.rpc.ThriftServiceProxy;
import com.raltaren.taxicab.util.ErrorResults;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;
import com.cyrezo.taxi.intf.common.ErrorCode;
import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.common.ReturnResult;
import com.cyrezo.taxi.intf.common.UserToken;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;
import com.cyrezo.taxi.intf.order.Lostgoods;
import com.cyrezo.taxi.intf.order.TaxiEvaluation;
import com.cyrezo.taxi.intf.user.LoginResult;

import java.lang.reflect.Method;

public class ServiceRequestTask extends AsyncTask {

	Activity activity;
	Context context;
	Dialog dialog;
	Class targetClass;
	ThriftServiceProxy service;
	ResultCallback callback;
	ProgressBar progressBar;
	PreferenceHelper prefs;
	/**
	 * Built along with the task, so it binds to the looper of the thread that constructs the task.
	 */
	Handler handler = new RequestHandler(this);
	Button button;
	/**
	 * Filters which results reach the callback: true passes only LoginResult objects, and false
	 * passes every other type.
	 */
	Boolean expectLogin = false;
	int apiCode = 0;



	public interface ResultCallback {
		void onResult(Object result);
	}

	/**
	 * params must follow the chosen call's order and types; for example, apiCode 407 expects a
	 * UserToken and then a CallOrder. A wrong type, too few params, a missing proxy or any service
	 * exception is caught and turned into a LoginResult that carries a SYSTEM_ERROR result. A code
	 * with no matching call, or a null proxy object, leaves the result null.
	 */
	private Object invokeService(Object... params) {
		Object result = null;
		try {
			HqTaxiService.Iface svc = (HqTaxiService.Iface) getService().getProxy();
			if (svc != null) {
				switch (apiCode) {
					case 401:
						result = svc.login(params[0].toString(), params[1].toString());
						break;
					case 402:
						result = svc.signIn(params[0].toString());
						break;
					case 403:
						result = svc.registerByPhone(params[0].toString(), params[1].toString());
						break;
					case 404:
						result = svc.logout((UserToken)params[0]);
						break;
					case 405:
						result = svc.forgetPwd(params[0].toString());
						break;
					case 406:
						result = svc.resetPwdByPhone(params[0].toString(),params[1].toString());
						break;
					case 407:
						result = svc.newCallOrder((UserToken)params[0],(CallOrder)params[1]);
						break;
					case 408:
						result = svc.getCallOrderByType((UserToken)params[0],(String)params[1],(CallType)params[2],(PageParameter)params[3]);
						break;
					case 409:
						result = svc.newCommonlyAddr((UserToken)params[0],(CommonlyAddr)params[1]);
						break;
					case 410:
						result = svc.newHomeAddr((UserToken)params[0],(HomeAddr)params[1]);
						break;
					case 411:
						result = svc.newOfficeAddr((UserToken)params[0],(OfficeAddr)params[1]);
						break;
					case 412:
						result = svc.updateCommonlyAddr((UserToken)params[0],(CommonlyAddr)params[1]);
						break;
					case 413:
						result = svc.updateHomeAddr((UserToken)params[0],(HomeAddr)params[1]);
						break;
					case 414:
						result = svc.updateOfficeAddr((UserToken)params[0],(OfficeAddr)params[1]);
						break;
					case 415:
						result = svc.deleteCommonlyAddr((UserToken)params[0], (Integer) params[1]);
						break;
					case 416:
						result = svc.getMyCommonlyAddr((UserToken)params[0]);
						break;
					case 417:
						result = svc.getMyHomeAddr((UserToken)params[0]);
						break;
					case 418:
						result = svc.getMyOfficeAddr((UserToken)params[0]);
						break;
					case 419:
						result = svc.cancelOrder((UserToken)params[0], (Integer) params[1]);
						break;
					case 420:
						result = svc.orderEvaluation((UserToken)params[0], (TaxiEvaluation) params[1]);
						break;
					case 421:
						break;
					case 422:
						result = svc.getEvaluationByOrderId((UserToken)params[0],(Integer)params[1]);
						break;
					case 423:
						result = svc.getDriverInfo((UserToken)params[0], params[1].toString());
						break;
					case 424:
						result = svc.addLostgoods((UserToken)params[0], (Lostgoods) params[1]);
						break;
					case 425:
						result = svc.deleteOrder((UserToken)params[0], (Integer) params[1]);
						break;
					case 426:
						result = svc.addFeedback((UserToken)params[0], params[1].toString());
						break;
					case 427:
						result = svc.callOrderSuccess((UserToken)params[0], (CallOrder) params[1]);
						break;
					case 428:
						result = svc.deleteOfficeAddr((UserToken)params[0],(Integer) params[1]);
						break;
					case 429:
						result = svc.deleteHomeAddr((UserToken)params[0],(Integer) params[1] );
						break;
					case 430:
						result = svc.finishOrder((UserToken)params[0],(Integer) params[1]);
						break;
					case 431:
						result = svc.getDriverActiveTracks((UserToken)params[0], params[1].toString(), (Integer) params[2]);
						break;
				}
			}
		} catch (Exception e) {
			// Because the error is wrapped in a LoginResult, the filter in onPostExecute hands it
			// to the callback only for tasks built with needLogin true; the error check that
			// follows still examines it.
			result = new LoginResult(ErrorResults.errorResult(context.getString(R.string.system_error), ErrorCode.SYSTEM_ERROR), null, null);
		}
		return result;
	}


	/**
	 * dlg is dismissed and btn re-enabled after the call. svcCls is the class from which
	 * onPreExecute builds the proxy; if it is null, a proxy must be supplied through setService
	 * before execute.
	 */
	public ServiceRequestTask(Activity act, Context ctx, Dialog dlg, Class svcCls, Button btn, int apiCode, Boolean needLogin) {
		activity = act;
		context = ctx;
		dialog = dlg;
		targetClass = svcCls;
		expectLogin = needLogin;
		button = btn;
		prefs = new PreferenceHelper(ctx);
		this.apiCode = apiCode;
	}
	
	/**
	 * Leaves dialog and button null, so the steps that update them are skipped.
	 */
	public ServiceRequestTask(Activity act, Context ctx, Class svcCls, int apiCode, Boolean needLogin) {
		activity = act;
		context = ctx;
		targetClass = svcCls;
		expectLogin = needLogin;
		prefs = new PreferenceHelper(ctx);
		this.apiCode = apiCode;
	}

	public Class getTargetClass() {
		return targetClass;
	}
	
	public void setService(ThriftServiceProxy svc) {
		this.service = svc;
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Reads only progress[0], and does nothing unless progressBar is non-null.
	 */
	protected void updateProgress(Integer... progress) {
		if (progressBar != null) {
			int value = progress[0].intValue();
			progressBar.setProgress(value);
		}
	}

	public ThriftServiceProxy getService() {
		return service;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.invokeService(params);
	}

	@Override
	protected void onPostExecute(Object result) {

		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		if (button != null) {
			button.setEnabled(true);
			button.setSelected(false);
		}
		if (result != null && callback != null) {
			// Matching is by exact class name, so only LoginResult itself counts. With expectLogin
			// false, the LoginResult produced by the catch block is not delivered.
			if (!expectLogin && !result.getClass().getName().equals("com.cyrezo.taxi.intf.user.LoginResult")) {
				callback.onResult(result);
			}
			if (expectLogin && result.getClass().getName().equals("com.cyrezo.taxi.intf.user.LoginResult")) {
				callback.onResult(result);
			}
		}
		
		ReturnResult ret = null;
		
		// check error code for each result object
		if (result instanceof ReturnResult) {
			ret = (ReturnResult) result;
		} else if (result != null) {
			// Other result types are probed for a public getReturnResult method. If it is missing
			// or fails, a SYSTEM_ERROR result carrying the exception message is used instead and
			// goes through the ack check below.
			try {
				Method m = result.getClass().getMethod("getReturnResult");
				ret = (ReturnResult) m.invoke(result);
			} catch (Exception e) {
				ret = ErrorResults.errorResult(e.getMessage(), ErrorCode.SYSTEM_ERROR);
			}
		}
		
		// An ack of -1 marks failure, and the text comes from the nested business error.
		// TOKEN_ERROR is sent as what 1 (login dialog) and every other code as what 2 (toast).
		// This runs after the callback, so the callback also sees failing results.
		if (ret != null && ret.getAckResult() == -1) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			String exceptionMsg = ret.getHqtaxiException().getIntfException().getBusErrMsg();

			if (ret.getHqtaxiException().getIntfException().getErrorCode() == ErrorCode.TOKEN_ERROR) {
				msg.what = 1;
			}else{
				msg.what = 2;
			}
			
			bundle.putString("exceptionMsg", exceptionMsg);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}


	@Override
	protected void onPreExecute() {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// The proxy is built on the UI thread before doInBackground runs, and a non-null target
		// class replaces any proxy given through setService.
		if (targetClass != null) {
			// construct rpc service proxy from target class
			service = new ThriftServiceProxy(targetClass);
		}

		if (button != null) {
			button.setEnabled(false);
			button.setSelected(true);
		}

		if (getTargetClass() != null) {
			setService(new ThriftServiceProxy(getTargetClass()));
		}
	}


	@Override
	protected void onProgressUpdate(Object... values) {
		updateProgress((Integer[]) values);
	}

}
