/*
 * Draws two horizontal lines over the children that mark the top and bottom edges of the centered
 * item's slot.
 */
package com.raltaren.taxicab.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 滚轮：TosGallery 加上标出选中项的上下两条线
 */
public class WheelView extends TosGallery {

   private final Paint linePaint = new Paint();

   public WheelView(Context context) {
      this(context, null);
   }

   public WheelView(Context context, AttributeSet attrs) {
      super(context, attrs);
      linePaint.setColor(0xFF999999);
      linePaint.setStrokeWidth(2);
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      // Drawn after the children so the lines sit on top of them.
      super.dispatchDraw(canvas);
      if (getChildCount() == 0) {
         return;
      }
      int itemHeight = getChildAt(0).getHeight();
      // Adding scrollY keeps the lines fixed on screen while the content scrolls; height 140 and
      // item height 40 put them 50 and 90 below the visible top.
      float top = getScrollY() + (getHeight() - itemHeight) / 2f;
      canvas.drawLine(0, top, getWidth(), top, linePaint);
      canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
   }
}
