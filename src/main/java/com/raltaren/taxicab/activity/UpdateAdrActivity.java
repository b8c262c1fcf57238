/*
 * Lets the user view and edit a home address, an office address and a list of common addresses
 * held by the service. Loading starts three requests whose callbacks receive the results. A click
 * on a row records the kind being edited in updateType and opens the address picker, and
 * onActivityResult turns the picked address into a save request for that kind. A long click on the
 * home or office row sets deleteType and shows the delete layer, which onDeleteItem acts on and
 * onCancel dismisses.
 */
package com.raltaren.taxicab.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.adapter.CommonlyAddrAdapter;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.PreferenceHelper;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.address.CommonlyAddr;
import com.cyrezo.taxi.intf.address.HomeAddr;
import com.cyrezo.taxi.intf.address.OfficeAddr;

import java.util.List;

public class UpdateAdrActivity extends BaseActivity implements
		View.OnLongClickListener {
	int updateType = 0;// 更新地址的类型,0为家庭地址，1为公司地址,3为常用地址

	TextView homeText;
	TextView companyText;
	ListView addrListView;
	CommonlyAddrAdapter commonAdapter;

	LoadingDialog loadingDialog;

	FrameLayout deleteLayer;
	LinearLayout commonLayout;
	LinearLayout homeLayout;
	LinearLayout companyLayout;
	ImageView homeIcon;
	ImageView companyIcon;
	private ImageView collectIcon;
	/**
	 * Index in commonAddrs of the common entry to delete, null when none is chosen; onCancel
	 * resets it.
	 */
	Integer deleteIndex;
	int deleteType = 0;// 0:home,1:office,2:common

	OfficeAddr officeAddr;
	HomeAddr homeAddr;
	/**
	 * Raw list whose items are cast to CommonlyAddr at selectedPos and deleteIndex; when it is
	 * null, onActivityResult skips overwriting an entry.
	 */
	List commonAddrs;
	/**
	 * Position of the common entry overwritten when updateType is none of 0, 1 or 3.
	 */
	int selectedPos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.update_address);
		initViews();
		loadAddresses();
	}

	public void initViews() {
		homeText = (TextView) findViewById(R.id.txthome);
		companyText = (TextView) findViewById(R.id.txtcompany);
		addrListView = (ListView) findViewById(R.id.listcollectadr);
		deleteLayer = (FrameLayout) findViewById(R.id.frame_delete);
		commonLayout = (LinearLayout) findViewById(R.id.linecommon);
		homeLayout = (LinearLayout) findViewById(R.id.linehome);
		companyLayout = (LinearLayout) findViewById(R.id.linecompany);
		homeIcon = (ImageView) findViewById(R.id.image_home);
		companyIcon = (ImageView) findViewById(R.id.image_company);
		collectIcon = (ImageView) findViewById(R.id.image_collect);

		// Disabled views receive no clicks, so these rows cannot start an edit until something
		// enables them.
		commonLayout.setEnabled(false);
		homeLayout.setEnabled(false);
		companyLayout.setEnabled(false);

		bindClickListener(findViewById(R.id.btnreturn), "onReturn");
		bindClickListener(findViewById(R.id.linehome), "onUpdateAdr");
		bindClickListener(findViewById(R.id.linecompany), "onUpdateAdr");
		bindClickListener(findViewById(R.id.linecommon), "onUpdateAdr");
		bindClickListener(findViewById(R.id.btndelete), "onDeleteItem");
		bindClickListener(findViewById(R.id.btncancel), "onCancel");

		// Only the home and office rows take long clicks; common entries are deleted through
		// deleteIndex.
		findViewById(R.id.linehome).setOnLongClickListener(this);
		findViewById(R.id.linecompany).setOnLongClickListener(this);
	}

	// 加载常用地址
	public void loadAddresses() {
		loadingDialog = LoadingDialog.create(this);
		loadingDialog.show();

		// 获取家庭信息
		ServiceRequestTask task = new ServiceRequestTask(this,
				this, HqTaxiService.class,
				417, false);
		// The three requests start one after another, each with its own callback, and nothing here
		// waits for them.
		task.execute(getApp().getUserToken());
		task.setCallback(new HomeAddrShowCallback(this));
		// 获取公司信息
		task = new ServiceRequestTask(this, this,
				HqTaxiService.class,
				418, false);
		task.execute(getApp().getUserToken());
		task.setCallback(new OfficeAddrShowCallback(this));
		// 获取常用地址
		task = new ServiceRequestTask(this, this,
				HqTaxiService.class,
				416, false);
		task.execute(getApp().getUserToken());
		task.setCallback(new CommonlyAddrListCallback(this));

		// Runs right after the requests start, with whatever commonAddrs holds at that moment.
		refreshCommonVisibility();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that are not RESULT_OK for request code 0 are ignored, as are results without
		// extras.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// 更新地址
			Bundle bundle = data.getExtras();

			if (bundle != null) {
				Address address = (Address) bundle
						.getSerializable("Adr_MarkCar");
				int method;
				// When no home address is held, a new one is built and method 410 is used;
				// otherwise the held one is changed and 413 is used. The callback gets the method
				// and the picked address. The office branch follows the same pattern with 411 and
				// 414.
				if (updateType == 0) {// 家庭地址
					if (homeAddr == null) {
						homeAddr = new HomeAddr();
						method = 410;
					} else {
						method = 413;
					}
					homeAddr.setHomeAddress(address.getAddress());
					homeAddr.setHomeAddrLon(address.getLon());
					homeAddr.setHomeAddrLat(address.getLat());
					// The owner id comes from the stored user id.
					homeAddr.setHomeAddrPId(prefs.getUserId());

					ServiceRequestTask task = new ServiceRequestTask(this,
							this, HqTaxiService.class, method, false);
					task.execute(getApp().getUserToken(), homeAddr);
					task.setCallback(new HomeAddrSaveCallback(this, method,
							address));
				} else if (updateType == 1) {// 公司地址
					if (officeAddr == null) {
						officeAddr = new OfficeAddr();
						method = 411;
					} else {
						method = 414;
					}
					officeAddr.setOfficeAddress(address.getAddress());
					officeAddr.setOfficeAddrLon(address.getLon());
					officeAddr.setOfficeAddrLat(address.getLat());
					officeAddr.setOfficeAddrPId(prefs.getUserId());

					ServiceRequestTask task = new ServiceRequestTask(this,
							this, HqTaxiService.class, method, false);
					task.execute(getApp().getUserToken(), officeAddr);
					task.setCallback(new OfficeAddrSaveCallback(this, method,
							address));
				} else if (updateType == 3) {// 常用地址
					// A new common entry is always built and sent with 409;
					// refreshCommonVisibility hides the add row once the list holds five entries.
					CommonlyAddr commonAddr = new CommonlyAddr();
					commonAddr.setCommonlyAddress(address.getAddress());
					commonAddr.setCommonlyAddrPId(prefs.getUserId());
					commonAddr.setCommonlyAddrLon(address.getLon());
					commonAddr.setCommonlyAddrLat(address.getLat());

					ServiceRequestTask task = new ServiceRequestTask(this,
							this, HqTaxiService.class,
							409, false);
					task.execute(getApp().getUserToken(), commonAddr);
					task.setCallback(new CommonlyAddrAddCallback(this,
							commonAddr));
				} else {
					// The selected common entry takes the picked address and its coordinates.
					if (commonAddrs != null) {
						CommonlyAddr commonAddr = ((CommonlyAddr) commonAddrs
								.get(selectedPos));
						commonAddr.setCommonlyAddress(address.getAddress());
						commonAddr.setCommonlyAddrLon(address.getLon());
						commonAddr.setCommonlyAddrLat(address.getLat());

						ServiceRequestTask task = new ServiceRequestTask(this,
								this, HqTaxiService.class,
								412,
								false);
						task.execute(getApp().getUserToken(), commonAddr);
						task.setCallback(new RefreshAddressCallback(this));
					}
				}
			}
		}
	}

	/**
	 * 更新常用和收藏地址
	 * 
	 * @param view
	 */
	public void onUpdateAdr(View view) {
		// Row ids map to updateType 0, 1 and 3; any other id keeps the previous value before the
		// picker opens.
		switch (view.getId()) {
		case R.id.linehome: {
			updateType = 0;
			break;
		}
		case R.id.linecompany: {
			updateType = 1;
			break;
		}
		case R.id.linecommon: {
			updateType = 3;
			break;
		}
		}

		navigateTo(SelectAddressActivity.class, new Bundle(), true, 0, false);
	}

	/**
	 * 取消删除地址
	 * 
	 * @param view
	 */
	public void onCancel(View view) {
		deleteIndex = null;
		deleteLayer.setVisibility(View.GONE);
	}

	/**
	 * 删除当前地址
	 * 
	 * @param view
	 */
	public void onDeleteItem(View view) {
		// deleteType 2 removes the common entry at deleteIndex by its id, and 0 or 1 clears the
		// home or office address by id, each only when the needed value is held.
		if (deleteType == 2) {
			if (deleteIndex != null) {
				ServiceRequestTask task = new ServiceRequestTask(this,
						this, HqTaxiService.class,
						415,
						false);
				task.execute(getApp().getUserToken(), ((CommonlyAddr) commonAddrs.get(deleteIndex)).getCommonlyAddrId());
				task.setCallback(new DeleteAddressCallback(this));
			}
		} else if (deleteType == 0) {
			if (homeAddr != null) {
				ServiceRequestTask task = new ServiceRequestTask(this,
						this, HqTaxiService.class,
						429, false);
				task.execute(getApp().getUserToken(), homeAddr.getHomeAddrId());
				task.setCallback(new ClearHomeAddressCallback(this));
			}
		} else if (deleteType == 1) {
			if (officeAddr != null) {
				ServiceRequestTask task = new ServiceRequestTask(this,
						this, HqTaxiService.class,
						428, false);
				task.execute(getApp().getUserToken(), officeAddr.getOfficeAddrId());
				task.setCallback(new ClearJobAddressCallback(this));
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// The delete layer appears only when the chosen address exists; returning true consumes
		// the long click, so the row's click handler does not also open the picker.
		switch (v.getId()) {
		case R.id.linehome: {
			deleteType = 0;
			if (homeAddr != null) {
				deleteLayer.setVisibility(View.VISIBLE);
			}
			break;
		}
		case R.id.linecompany: {
			deleteType = 1;
			if (officeAddr != null) {
				deleteLayer.setVisibility(View.VISIBLE);
			}
			break;
		}
		}
		return true;
	}

	final void refreshCommonVisibility() {
		// The add row hides at exactly five common addresses, so four keeps it visible; the
		// current list, even null, is then passed to PreferenceHelper.
		if (commonAddrs != null && commonAddrs.size() == 5) {
			commonLayout.setVisibility(View.GONE);
		} else {
			commonLayout.setVisibility(View.VISIBLE);
		}
		PreferenceHelper.setList(commonAddrs);
	}

	// 返回
	public void onReturn(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
}
