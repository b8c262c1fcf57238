/*
 * Writes the date-time string chosen in the dialog into LostAndFindActivity's time view and sets
 * that view clickable.
 */
package com.raltaren.taxicab.activity;

import com.raltaren.taxicab.dialog.DateTimeDialog;

class LostTimeListener implements DateTimeDialog.Builder.DateTimeListener {
   final LostAndFindActivity activity;

   LostTimeListener(LostAndFindActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDateTimeSelected(String dateTime) {
      activity.lostTimeView.setText(dateTime);
      activity.lostTimeView.setClickable(true);
   }
}
