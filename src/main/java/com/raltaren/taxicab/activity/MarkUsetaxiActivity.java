/*
 * Lets a logged-in user book a taxi for a later time. The start and end addresses come back from
 * SelectAddressActivity through onActivityResult, and addressType records which one was being
 * picked. The time comes from three WheelView wheels for day, hour and ten-minute slot, each
 * backed by a WheelAdapter list of WheelItem. When a fling ends, the selected positions are stored
 * in dayIndex, hourIndex and minuteIndex, and formatTime and updateTimeText read those positions
 * back out of the lists. onCallTaxi checks the inputs and sends a reserve CallOrder through
 * ServiceRequestTask.
 */
package com.raltaren.taxicab.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.ServiceRequestTask;
import com.raltaren.taxicab.bean.Address;
import com.raltaren.taxicab.dialog.LoadingDialog;
import com.raltaren.taxicab.util.DensityUtil;
import com.raltaren.taxicab.util.Toaster;
import com.raltaren.taxicab.widget.TosGallery;
import com.raltaren.taxicab.widget.WheelView;
import com.cyrezo.taxi.intf.HqTaxiService;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MarkUsetaxiActivity extends BaseActivity implements View.OnClickListener{
	
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;
	
    WheelAdapter dayAdapter;
    ArrayList dayItems = new ArrayList();
    ArrayList hourItems = new ArrayList();
    ArrayList minuteItems = new ArrayList();
    
	/**
	 * These are positions in dayItems, hourItems and minuteItems, not clock values: once
	 * populateHours starts the list at 15, hourIndex 0 means "15点".
	 */
	int dayIndex = 0;
	int hourIndex = 0;
	int minuteIndex = 0;
	
	  /**
	   * Labels for today, tomorrow and the day after; formatTime turns dayIndex 1 or 2 into that
	   * many days added to the current date.
	   */
	  private static final String[] dayLabels = new String[] { "今天", "明天", "后天"};

	  /**
	   * Draws each WheelItem as a centred 20dp TextView of fixed height. Each wheel gets its own
	   * instance, and the populate methods reach it by casting getAdapter().
	   */
	  protected class WheelAdapter
	  extends BaseAdapter
	{
	  ArrayList items = null;
	  public ArrayList views = new ArrayList();
	  int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	  int itemHeight = 50;
	  Context context = null;
	  
		public WheelAdapter(Context context) {
		      this.context = context;	    
		      // The 50 is in dp and is turned into pixels here, so items are 50dp tall at any
		      // screen density.
		      this.itemHeight = (int)DensityUtil.dpToPx(context, this.itemHeight);

		}

		  public void setItems(ArrayList newItems)
		  {
		    this.items = newItems;
		    notifyDataSetChanged();
		  }
		  
		public int getCount()
		  {
		    int count = 0;
		    if (this.items != null)
		      count = this.items.size();
		    return count;
		  }

		public Object getItem(int position)
		  {
		    return null;
		  }

		  public long getItemId(int position)
		  {
		    return 0L;
		  }

		public View getView(int position, View convertView, ViewGroup parent)
		  {
		    View itemView = convertView;
		    TextView textView = null;
		    // A view is created and styled only when none is offered for reuse. Both branches
		    // leave textView pointing at itemView, whose text and colour are then refreshed from
		    // the item at this position.
		    if (itemView == null)
		    {
		      itemView = new TextView(this.context);
		      itemView.setLayoutParams(new TosGallery.LayoutParams(this.itemWidth, this.itemHeight));
		      textView = ((TextView)itemView);
		      textView.setGravity(Gravity.CENTER);
		      textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
		      textView.setTextColor(Color.BLACK);
		      this.views.add(textView);
		    }
		    else
		    {
		      textView = null; }
		    if (textView == null)
		      textView = (TextView)itemView;
		    WheelItem wheelItem = (WheelItem)this.items.get(position);
		    textView.setText(wheelItem.text);
		    textView.setTextColor(wheelItem.textColor);
		    return itemView;
		  }
		  
	  
		  
	}

	  /**
	   * One wheel entry: index is the day offset, hour or tens of minutes, and text is the shown
	   * label. selected only sets the starting colour.
	   */
	  protected class WheelItem
	  {
	    public boolean selected = false;
	    public int index;
	    public String text;
	    public int textColor = Color.LTGRAY;

	    public WheelItem(int index, String text, boolean selected)
	    {
	      this.index = index;
	      this.text = text;
	      this.selected = selected;
	      // The populate methods pass true only for the item whose value is 0, so that item is
	      // drawn black and the rest stay light grey.
	      if (selected)
	        this.textColor = Color.BLACK;
	    }
	  }
	  
	private LinearLayout startLine,endLine,timeLine;
	
	private FrameLayout timeFrame;
	
	private TextView timeText;
	
	private TextView startTextView,endTextView;
	
	Address startAddress;
	Address endAddress;
	
	String addressType;
	
	int extraIndex;

	DialogInterface.OnClickListener dialogClickListener = new DismissAndFinishListener(this);

	/**
	 * For "9点" and "30 分" the hour becomes "09" and the minute "30". With isSQL false this gives
	 * the day, a space and "09:30"; with isSQL true it gives the yyyyMMdd day followed by
	 * "093000". It returns "" when no hour is left, and onCallTaxi rejects that.
	 */
	String formatTime(Boolean isSQL){
		String timeStr = "";
		if(hourItems.isEmpty())
			return timeStr; // after 23:40 today has no slot left
		SimpleDateFormat dayFormat;
		if(isSQL)
			dayFormat = new SimpleDateFormat("yyyyMMdd");
		else
			dayFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar currentTime = Calendar.getInstance();
		if(dayIndex == 1){
			currentTime.add(Calendar.DAY_OF_YEAR, 1);
		} else if (dayIndex == 2){
			currentTime.add(Calendar.DAY_OF_YEAR, 2);
		}
		String dayStr = dayFormat.format(currentTime.getTime());
		String hourStr = ((WheelItem)this.hourItems.get(this.hourIndex)).text.replace("点", "").trim();
		if(hourStr.length() < 2)
			hourStr = "0" + hourStr;
		String minuteStr = ((WheelItem)this.minuteItems.get(this.minuteIndex)).text.replace("分", "").trim();
		if(isSQL)
			timeStr = dayStr+hourStr+minuteStr+"00";
		else
			timeStr = dayStr+" "+hourStr+":"+minuteStr;
		return timeStr;
	}
	
	/**
	 * For day 0 the list starts at the current hour, moved on by one when the earliest slot, two
	 * ten-minute steps after now, passes 50. At 14:45, 4 + 2 = 6 > 5, so hours start at 15. At
	 * 23:40 the start becomes 24 and the list stays empty. Other days list 0 to 23.
	 */
	void populateHours(int day){ 
		int hour = 0;
		hourItems.clear();
		if(day == 0){
			// today: skip the hour if the earliest bookable minute slot falls into the next one
			Calendar currentTime = Calendar.getInstance();
			hour = currentTime.get(Calendar.HOUR_OF_DAY);
			int minute = currentTime.get(Calendar.MINUTE);
			int minuteStart = minute / 10 + 2;
			if(minuteStart > 5){
				hour = hour + 1;
				minuteStart = minuteStart - 5;
			}
		}
		
		for ( int i = hour; i<= 23; i++){
			String hourLabel = String.valueOf(i)+"点";
			hourItems.add(new WheelItem( i, hourLabel, i == 0) );
		}
		 ((WheelAdapter)hourWheel.getAdapter()).setItems(hourItems);
		 hourWheel.setSelection(0);
	}
	
	/**
	 * Slots are labelled like "30 分". The late start applies only when both arguments are 0, as in
	 * initViews. At 14:25, 2 + 2 = 4 gives slots 40 and 50. At 14:45 the 6 wraps to 1, giving
	 * slots from 10.
	 */
	void populateMinutes(int day,int hour){
		minuteItems.clear();
			int start = 0;
			if(day == 0 && hour == 0){
				// earliest slot is two ten-minute steps after now
				Calendar currentTime = Calendar.getInstance();
				int minute = currentTime.get(Calendar.MINUTE);
				start = minute / 10 + 2;
				if(start > 5){
					start = start - 5;
				}
			}
			for(int j = start; j < 6; j++){
				String minuteLabel = String.valueOf(j)+"0 "+"分";
				minuteItems.add(new WheelItem( j, minuteLabel, j == 0));
			}
			((WheelAdapter)minuteWheel.getAdapter()).setItems(minuteItems);
			minuteWheel.setSelection(0);
	}
	

	/**
	 * Joins the three labels into, for example, "明天9点30 分". It is skipped when no hour is left,
	 * because hourItems.get would throw on an empty list.
	 */
	private void updateTimeText(){
		if(hourItems.isEmpty())
			return; // after 23:40 today has no slot left
		selectedTime = "";
		selectedTime = selectedTime + ((WheelItem)this.dayItems.get(this.dayIndex)).text;
		selectedTime = selectedTime + ((WheelItem)this.hourItems.get(this.hourIndex)).text;
		selectedTime = selectedTime + ((WheelItem)this.minuteItems.get(this.minuteIndex)).text;
		this.timeText.setText(selectedTime);
	}

	final void setDayIndex(int index)
	{
	  if (index != this.dayIndex)
	    this.dayIndex = index;
	}

	final void setHourIndex(int index)
	{
	  if (index != this.hourIndex)
	    this.hourIndex = index;
	}

	final void setMinuteIndex(int index)
	{
	  if (index != this.minuteIndex)
	    this.minuteIndex = index;
	}

	/**
	 * Runs when any wheel stops. The wheel's id decides which index takes the new position, and
	 * then the time text is rebuilt, so the text follows each wheel without waiting for submit.
	 */
	private TosGallery.OnEndFlingListener flingListener = new TosGallery.OnEndFlingListener()
	  {
	    public void onEndFling(TosGallery gallery)
	    {
	      int position = gallery.getSelectedItemPosition();
	      switch (gallery.getId()) {
	      case R.id.wheel_day:
	    	  setDayIndex(position);
	    	  
	    	  break;
	      case R.id.wheel_hour:
	    	  setHourIndex(position);
	    	  break;
	      case R.id.wheel_minute:
	    	  setMinuteIndex(position);
	    	  break;
	      }
	      MarkUsetaxiActivity.this.updateTimeText();
	    }
	  };
	private String selectedTime = "";
	private void populateDays() {

	    for (int j = 0; j < 3 ; j++)
	    	dayItems.add(new WheelItem(j, dayLabels[j], j == 0));
	    ((WheelAdapter)this.dayWheel.getAdapter()).setItems(dayItems);
	    this.dayWheel.setSelection(0);

	}
	

	/**
	 * Each wheel gets its adapter before the populate calls, because they cast getAdapter() to
	 * WheelAdapter. Hours and minutes start filled for today.
	 */
	public void initViews() {
		this.startTextView = ((TextView)findViewById(R.id.EtextStart));
		this.endTextView = ((TextView)findViewById(R.id.EtextEnd));
		this.startLine = ((LinearLayout)findViewById(R.id.line_start));
		this.endLine = ((LinearLayout)findViewById(R.id.line_end));
		this.timeText = ((TextView)findViewById(R.id.txttime));
		this.timeLine = ((LinearLayout)findViewById(R.id.line_time));
		this.timeFrame = ((FrameLayout)findViewById(R.id.frame_time));
		this.timeLine.setOnClickListener(this);
		this.startLine.setOnClickListener(this);
		this.endLine.setOnClickListener(this);
		bindClickListener(findViewById(R.id.btnreturn), "onReturn");
		bindClickListener(findViewById(R.id.btncalltaxi), "onCallTaxi");
		bindClickListener(findViewById(R.id.btncancel), "onTimeCancel");
		bindClickListener(findViewById(R.id.btnsumbit), "onTimeSumbit");
		
		this.dayWheel = ((WheelView)findViewById(R.id.wheel_day));
		this.hourWheel = ((WheelView)findViewById(R.id.wheel_hour));
		this.minuteWheel = ((WheelView)findViewById(R.id.wheel_minute));
		this.dayWheel.setOnEndFlingListener(this.flingListener);
		this.hourWheel.setOnEndFlingListener(this.flingListener);
		this.minuteWheel.setOnEndFlingListener(this.flingListener);
		GallerySelectListener selectListener = new GallerySelectListener(this);
		this.dayWheel.setOnItemSelectedListener(selectListener);
		this.hourWheel.setOnItemSelectedListener(selectListener);
		this.minuteWheel.setOnItemSelectedListener(selectListener);
		dayWheel.setSoundEffectsEnabled(true);
		hourWheel.setSoundEffectsEnabled(true);
		minuteWheel.setSoundEffectsEnabled(true);
		this.dayAdapter = new WheelAdapter(MarkUsetaxiActivity.this);
		this.dayWheel.setAdapter(this.dayAdapter);
		this.hourWheel.setAdapter(new WheelAdapter(MarkUsetaxiActivity.this));
		this.minuteWheel.setAdapter(new WheelAdapter(MarkUsetaxiActivity.this));
		populateDays();
		populateHours(0);
		populateMinutes(0,0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Address under "Adr_MarkCar" becomes the start or the end depending on addressType,
		// which onClick sets before opening the picker. Picking a start also enables the end
		// field.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				Address locationAddress = (Address)extras.getSerializable("Adr_MarkCar");
				if(addressType.equals("0")){
					this.startAddress = locationAddress;
					this.startTextView.setText(locationAddress.getAddress());
					this.endTextView.setEnabled(true);
				} else {
					this.endAddress = locationAddress;
					this.endTextView.setText(locationAddress.getAddress());
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
		super.onBackPressed();
	}

	public void onCallTaxi(View view) {
		// Logged-out users go to the login screen. Otherwise the booking needs a time slot and two
		// non-empty addresses, or a toast is shown.
		if (!prefs.isLoggedIn()) {
			navigateTo(LoginActivity.class, new Bundle(), true, 0, false);
		} else {
			String timeStr = formatTime(false);
			if(timeStr.length()>0 ){
				if(this.startAddress != null && this.endAddress != null
						&& this.startAddress.getAddress().length()>0 && this.endAddress.getAddress().length() > 0 ){
					LoadingDialog dialog = LoadingDialog.create(this);
					dialog.show();
					ServiceRequestTask task = new ServiceRequestTask(this, this, HqTaxiService.class, 407, false);
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					String psim = prefs.getUserPhone();
					String createTime = format.format(new Date()); 
					// The order carries the user's phone, the start's coordinates as strings, the
					// non-SQL time, both addresses and the creation moment. It is sent as call 407
					// with the user token.
					CallOrder order = new CallOrder();
					order.setPSIM(psim);
					order.setLon(Double.toString(startAddress.getLon()));
					order.setLat(Double.toString(startAddress.getLat()));
					order.setPTime(formatTime(false));
					order.setPSAddress(startAddress.getAddress());
					order.setPEAddress(endAddress.getAddress());
					order.setCreateTime(createTime);
					order.setCallType(CallType.RESERVE);
					task.execute(getApp().getUserToken(),order);
					task.setCallback(new ReserveSaveCallback(MarkUsetaxiActivity.this,dialog,psim));
				} else {
					Toaster.showToast(this, getString(R.string.check_login_name));
				}
			} else {
				Toaster.showToast(this, getString(R.string.check_login_name));
			}
		}  
	}

	/**
	 * Tapping the start or end row sets addressType to "0" or "1" and opens the picker; tapping
	 * the time row shows the frame that holds the wheels.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.line_start:
			this.addressType = "0";
			navigateTo(SelectAddressActivity.class, new Bundle(), true, 0, false);
			break;
		case R.id.line_end:
			this.addressType = "1";
			navigateTo(SelectAddressActivity.class, new Bundle(), true, 0, false);
			break;
		case R.id.line_time:
			timeFrame.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.makeusetaxi);
		initViews();
	}
	
	public void onReturn(View view) {
		this.onBackPressed();
	}

	/**
	 * Hides the wheels without rebuilding the text, though fling ends may already have changed it.
	 */
	public void onTimeCancel(View view) {
		timeFrame.setVisibility(View.GONE);
	}
	public void onTimeSumbit(View view) {
		updateTimeText();
		timeFrame.setVisibility(View.GONE);
	}
}
