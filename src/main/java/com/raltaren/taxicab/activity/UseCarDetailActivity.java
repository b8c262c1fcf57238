/*
 * Shows the user's call orders, switching between instant and reserved orders with two tab
 * buttons. Each load shows a loading dialog, empties the list and runs a ServiceRequestTask whose
 * result goes to CallOrderListCallback. Loads happen at creation, on a tab change and on restart.
 * Deletion acts on selectedIndex through the deleteFrame panel. Confirming sends that order's
 * people number with CallOrderDeleteCallback, and cancelling clears the selection and hides the
 * panel.
 */
package com.raltaren.taxicab.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.adapter.CallOrderAdapter;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.common.PageParameter;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;

import java.util.List;

/**
 * 用车明细界面
 * 
 */
public class UseCarDetailActivity extends BaseActivity {
	/** 分页请求参数 **/
	PageParameter pageParameter;
	/** 订单列表项结果列表 **/
	List callOrders;
	/** 绑定订单选项的adapter **/
	CallOrderAdapter adapter;
	/** 当前要查询的订单类型 **/
	CallType callType;
	/** 列表容器 **/
	ListView detailListView;
	/**
	 * These are the two tab buttons. The one for the current order type carries a tick drawable at
	 * its bottom edge.
	 */
	private Button immediateButton;
	private Button markButton;
	/** 选中的条目 **/
	Integer selectedIndex;

	/** 删除提示信息框 **/
	FrameLayout deleteFrame;

	/** 加载动画 **/
	LoadingDialog loadingDialog;
	
	ImageView noDataImage;

	/**
	 * 加载订单
	 */
	final void loadOrders() {
		// 显示加载动画
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.show();
		// Detaching the adapter empties the list while the request runs.
		detailListView.setAdapter(null);
		ServiceRequestTask getOrderList = new ServiceRequestTask(
				this, this, HqTaxiService.class, 408, false);
		// The arguments are the user token, the user id as text, the order type and the paging
		// parameters, in that order.
		getOrderList.execute(getApp().getUserToken(), String.valueOf(prefs.getUserId()),callType,pageParameter);
		// 绑定回调的参数，用于加载成功后执行
		getOrderList.setCallback(new CallOrderListCallback(this));
	}

	/** 初始化控件 **/
	public void initViews() {
		// Handlers are bound by method-name strings, so those strings must match the public
		// methods below.
		immediateButton = (Button) findViewById(R.id.btnimmediately);
		markButton = (Button) findViewById(R.id.btnmark);
		detailListView = (ListView) findViewById(R.id.listviewdetail);
		/***
		 * 删除提示信息框
		 */
		deleteFrame = (FrameLayout) findViewById(R.id.frame_delete);
		noDataImage=(ImageView) findViewById(R.id.imgv_nodata);
		// 点击返回按钮
		bindClickListener(findViewById(R.id.btnreturn), "onreturn");
		// 点击其他两个按钮
		bindClickListener(immediateButton, "onDetailClick");
		// Both tabs share onDetailClick, which tells them apart by view id.
		bindClickListener(markButton, "onDetailClick");

		bindClickListener(findViewById(R.id.btndelete), "onDelete");
		bindClickListener(findViewById(R.id.btncancel), "onCancel");

		// 默认显示即时订单
		callType = CallType.INSTANT;
		// 使用默认的分页参数
		pageParameter = new PageParameter();
		// 加载订单
		loadOrders();
		// 配置滚动事件监听
		detailListView.setOnScrollListener(new UseCarDetailScrollListener(this));

	}

	/** 点击物理返回按钮结束activity **/
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * 取消删除
	 * 
	 * @param view
	 */
	public void onCancel(View view) {
		// 取消删除状态
		selectedIndex = null;
		// Hiding the panel together with clearing selectedIndex makes a later confirm do nothing
		// until a new order is selected.
		deleteFrame.setVisibility(View.GONE);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usecar_detail);
		initViews();
	}

	/**
	 * 确认删除
	 * 
	 * @param view
	 */
	public void onDelete(View view) {
		// Without a selection the confirm button does nothing.
		if (selectedIndex != null) {
			loadingDialog = LoadingDialog.create(this);
			loadingDialog.show();
			ServiceRequestTask deleteCall = new ServiceRequestTask(
					this, this, HqTaxiService.class, 425, false);
			// selectedIndex indexes callOrders, and the chosen order's people number is what
			// identifies it to the service.
			deleteCall.execute(getApp().getUserToken(),((CallOrder)callOrders.get(selectedIndex)).getPeopleNo());
			// 绑定回调的参数，用于加载成功后执行
			deleteCall.setCallback(new CallOrderDeleteCallback(this));
		}
	}

	/**
	 * 点击即时页面，标记页面按钮
	 * 
	 * @param view
	 */
	public void onDetailClick(View view) {
		// Bounds are set explicitly because setCompoundDrawables, unlike its WithIntrinsicBounds
		// variant, draws nothing without them.
		Drawable graytick = getResources().getDrawable(R.drawable.detail_check);
		switch (view.getId()) {
		case R.id.btnimmediately:
			graytick.setBounds(0, 0, graytick.getMinimumWidth(),
					graytick.getMinimumHeight());
			immediateButton.setCompoundDrawables(null, null, null, graytick);
			markButton.setCompoundDrawables(null, null, null, null);
			// 使用默认值作为查询的分页参数
			pageParameter = new PageParameter();
			// 显示即时出租车订单
			callType = CallType.INSTANT;
			// 加载数据
			loadOrders();
			break;
		case R.id.btnmark:
			graytick.setBounds(0, 0, graytick.getMinimumWidth(),
					graytick.getMinimumHeight());
			markButton.setCompoundDrawables(null, null, null, graytick);
			immediateButton.setCompoundDrawables(null, null, null, null);
			// 使用默认值作为查询的分页参数
			pageParameter = new PageParameter();
			// 显示预约订单
			callType = CallType.RESERVE;
			// 加载数据
			loadOrders();
			break;
		default:
			break;
		}

	}

	/**
	 * Reloads when the screen is returned to, keeping the current order type and paging
	 * parameters.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadOrders();
	}

	public void onreturn(View view) {
		// The on-screen return button behaves like the hardware back key.
		onBackPressed();
	}
}
