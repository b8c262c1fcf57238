/*
 * Keeps the day, hour and minute wheels consistent when one of them changes. A new day refills
 * hours and minutes and resets both to the first entry. A new hour refills minutes and resets the
 * minute, and a minute change only records its index. The raw position goes into extraIndex
 * whichever wheel fired.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.widget.TosGallery;

/**
 * 处理活动里面的公共选择事件
 *
 */
class GallerySelectListener implements TosGallery.OnItemSelectedListener {
	
	final  MarkUsetaxiActivity activity;

	GallerySelectListener(MarkUsetaxiActivity markUsetaxiActivity) {
		this.activity = markUsetaxiActivity;
	}

	@Override
	public void onItemSelected(TosGallery parent) {
		int selIndex = parent.getSelectedItemPosition();
		activity.extraIndex = selIndex;
		if (parent == activity.dayWheel) {
			activity.setDayIndex(selIndex);
			activity.populateHours(selIndex);
			// Minutes are refilled for hour 0 to match the hour index reset on the next line.
			activity.populateMinutes(activity.dayIndex, 0);
			activity.hourIndex = 0;
			activity.minuteIndex = 0;

		} else if (parent == activity.hourWheel) {
			activity.setHourIndex(selIndex);
			activity.minuteIndex = 0;
			activity.populateMinutes(activity.dayIndex, activity.hourIndex);
		} else if (parent == activity.minuteWheel) {
			activity.setMinuteIndex(selIndex);
		}

	}
}
