// Stand-in for the SlidingMenu library's SlidingMenu: a container that shows either the activity's
// content or the menu inflated by setMenu, without gestures or sliding animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
   public static final int LEFT = 0;
   public static final int SLIDING_CONTENT = 1;

   private final FrameLayout content;
   private final FrameLayout menu;

   public SlidingMenu(Context context) {
      super(context);
      content = new FrameLayout(context);
      menu = new FrameLayout(context);
      menu.setVisibility(GONE);
      addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
   }

   /** Moves the activity's content views into this container, which takes their place. */
   public void attachToActivity(Activity activity, int slideStyle) {
      ViewGroup root = activity.findViewById(android.R.id.content);
      while (root.getChildCount() > 0) {
         View child = root.getChildAt(0);
         root.removeViewAt(0);
         content.addView(child);
      }
      root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
   }

   public void setMenu(int layoutResId) {
      menu.removeAllViews();
      LayoutInflater.from(getContext()).inflate(layoutResId, menu, true);
   }

   /** The menu leaves this much of the screen's width free on its right. */
   public void setBehindOffsetRes(int dimenResId) {
      ((LayoutParams) menu.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(dimenResId);
      menu.requestLayout();
   }

   public void setTouchModeAbove(int mode) {
      // no touch gestures: the menu opens through showMenu
   }

   public void setFadeDegree(float degree) {
      // no sliding, so nothing fades
   }

   public void setMode(int mode) {
      // the menu has one side (LEFT)
   }

   public void showMenu() {
      menu.setVisibility(VISIBLE);
      content.setVisibility(GONE);
   }

   public void showContent() {
      menu.setVisibility(GONE);
      content.setVisibility(VISIBLE);
   }

   public boolean isMenuShowing() {
      return menu.getVisibility() == VISIBLE;
   }
}
