/*
 * Maps a tap on the main menu list to a screen. Positions 0 to 4 open, in order, the car booking
 * detail, lost and found, setup, about and feedback activities via navigateTo; any other position
 * does nothing.
 */
package com.raltaren.taxicab.activity;

import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
   final MainActivity activity;

   MainMenuItemClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      switch (position) {
         case 0: // 约车
            activity.navigateTo(UseCarDetailActivity.class, null, true, 0, false);
            break;

         case 1: // 失物招领
            // Only this entry passes false as navigateTo's third argument.
            activity.navigateTo(LostAndFindActivity.class, null, false, 0, false);
            break;

         case 2: // 设置
            activity.navigateTo(SetupActivity.class, null, true, 0, false);
            break;

         case 3: // 关于我们
            activity.navigateTo(AboutUsActivity.class, null, true, 0, false);
            break;

         case 4: // 意见反馈
            activity.navigateTo(FeedbackActivity.class, null, true, 0, false);
            break;

         default:
            break;
      }
   }
}
