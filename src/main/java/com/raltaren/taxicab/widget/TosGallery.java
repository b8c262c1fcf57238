/*
 * Lays out every adapter item as a child at once, stacked at a fixed step of item height plus
 * spacing, and selects by vertical scroll offset: item i is centered when scrollY equals i times
 * the step. Touch events set up the Scroller, and the scrollStep runnable applies its position
 * each animation frame until it finishes. settle then snaps to the nearest item, updates
 * selectedPosition and fires the listeners. reloadItems rebuilds the children whenever the adapter
 * or its data changes.
 */
package com.raltaren.taxicab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Scroller;

import com.raltaren.taxicab.AttrIds;

/**
 * 可滚动的竖向选择列表：adapter 的各项上下排列，停在中间的一项为选中项。
 * 拖动或甩动后吸附到最近的一项，点击某一项则滚到该项；停下时先通知 OnItemSelectedListener
 * （选中项变化时），再通知 OnEndFlingListener。
 */
public class TosGallery extends ViewGroup {

   /**
    * Plain layout params; generateDefaultLayoutParams uses them with full width and content
    * height.
    */
   public static class LayoutParams extends ViewGroup.LayoutParams {
      public LayoutParams(int width, int height) {
         super(width, height);
      }
   }

   public interface OnEndFlingListener {
      void onEndFling(TosGallery gallery);
   }

   public interface OnItemSelectedListener {
      void onItemSelected(TosGallery parent);
   }

   private BaseAdapter adapter;
   /**
    * Index of the centered item, kept in range by clamp, which returns 0 when there are no
    * children.
    */
   private int selectedPosition = 0;
   private OnEndFlingListener endFlingListener;
   private OnItemSelectedListener itemSelectedListener;

   /**
    * Pixel gap between items; it is part of every step, so it affects every scroll offset.
    */
   private int spacing;
   /**
    * Duration in ms for tap and snap scrolls; flings take their duration from the Scroller.
    */
   private int animationDuration;
   /**
    * Alpha for every item except the selected one; the default of 1.0 makes all items look alike.
    */
   private float unselectedAlpha;

   private final Scroller scroller;
   private VelocityTracker velocityTracker;
   /**
    * Movement beyond touchSlop turns a press into a drag, and release speed above minFlingVelocity
    * starts a fling.
    */
   private final int touchSlop;
   private final int minFlingVelocity;
   /**
    * downY decides when a drag begins; lastY is the previous event's y and is used for per-move
    * deltas.
    */
   private float downY;
   private float lastY;
   private boolean dragging;

   /**
    * Any data change or invalidation rebuilds all children.
    */
   private final DataSetObserver dataObserver = new DataSetObserver() {
      @Override
      public void onChanged() {
         reloadItems();
      }

      @Override
      public void onInvalidated() {
         reloadItems();
      }
   };

   /**
    * Each frame applies the scroller's current y and reposts itself; once the scroller has
    * finished, settle runs instead.
    */
   private final Runnable scrollStep = new Runnable() {
      public void run() {
         if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postOnAnimation(this);
         } else {
            settle();
         }
      }
   };

   public TosGallery(Context context) {
      this(context, null);
   }

   public TosGallery(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Defaults are spacing 0, duration 200 ms and alpha 1.0; recycle releases the TypedArray.
      TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.Styleable.Gallery);
      spacing = a.getDimensionPixelOffset(AttrIds.Styleable.Gallery_spacing, 0);
      animationDuration = a.getInt(AttrIds.Styleable.Gallery_animationDuration, 200);
      unselectedAlpha = a.getFloat(AttrIds.Styleable.Gallery_unselectedAlpha, 1.0f);
      a.recycle();
      scroller = new Scroller(context);
      ViewConfiguration config = ViewConfiguration.get(context);
      touchSlop = config.getScaledTouchSlop();
      minFlingVelocity = config.getScaledMinimumFlingVelocity();
   }

   /**
    * Unregistering from the old adapter stops its later changes from rebuilding this view; the
    * reload runs at once, so a null adapter empties the gallery.
    */
   public void setAdapter(BaseAdapter adapter) {
      if (this.adapter != null) {
         this.adapter.unregisterDataSetObserver(dataObserver);
      }
      this.adapter = adapter;
      if (adapter != null) {
         adapter.registerDataSetObserver(dataObserver);
      }
      reloadItems();
   }

   public BaseAdapter getAdapter() {
      return adapter;
   }

   public void setOnEndFlingListener(OnEndFlingListener listener) {
      this.endFlingListener = listener;
   }

   public void setOnItemSelectedListener(OnItemSelectedListener listener) {
      this.itemSelectedListener = listener;
   }

   public int getSelectedItemPosition() {
      return selectedPosition;
   }

   /** 直接选中某一项（不通知监听器） */
   public void setSelection(int position) {
      // Stops any running scroll so it cannot overwrite the jump; the position is clamped, e.g. 9
      // with 5 items becomes 4.
      scroller.forceFinished(true);
      selectedPosition = clamp(position);
      // Before children are measured the step is the spacing alone; onLayout scrolls again to the
      // right offset once the scroller is idle.
      scrollTo(0, selectedPosition * itemStep());
      updateAlpha();
   }

   private int clamp(int position) {
      // With no children the upper bound is -1, and the max turns the result into 0.
      return Math.max(0, Math.min(position, getChildCount() - 1));
   }

   private int itemHeight() {
      // All items are taken to share the first child's measured height; 0 when empty.
      return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
   }

   private int itemStep() {
      return itemHeight() + spacing;
   }

   /** 按 adapter 重建各项，复用原有的项视图 */
   private void reloadItems() {
      // Old children are kept so the adapter can reuse them as convertView at the same index; any
      // beyond the new count are dropped.
      View[] old = new View[getChildCount()];
      for (int i = 0; i < old.length; i++) {
         old[i] = getChildAt(i);
      }
      removeAllViewsInLayout();
      int count = adapter == null ? 0 : adapter.getCount();
      for (int i = 0; i < count; i++) {
         View item = adapter.getView(i, i < old.length ? old[i] : null, this);
         ViewGroup.LayoutParams lp = item.getLayoutParams();
         // addViewInLayout avoids a layout request per child; a single requestLayout follows the
         // loop.
         addViewInLayout(item, i, lp != null ? lp : generateDefaultLayoutParams(), true);
      }
      // Keeps the selection in range when the item count shrinks, e.g. 4 becomes 2 with three
      // items.
      selectedPosition = clamp(selectedPosition);
      requestLayout();
      invalidate();
   }

   @Override
   protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
      return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int padH = getPaddingLeft() + getPaddingRight();
      // Unspecified height lets each item take its natural height.
      int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      int maxWidth = 0;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         ViewGroup.LayoutParams lp = child.getLayoutParams();
         int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
         // A child with a fixed pixel height is measured at exactly that height.
         if (lp.height >= 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
         }
         child.measure(childWidthSpec, childHeightSpec);
         maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
      }
      // 默认显示三项：选中项和上下各一项
      int height = 3 * itemHeight() + 2 * spacing + getPaddingTop() + getPaddingBottom();
      // resolveSize lets the parent's spec override the three-item height; items 40 high with
      // spacing 10 and no padding ask for 140.
      setMeasuredDimension(resolveSize(maxWidth + padH, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
   }

   @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      // Children are placed once at fixed positions; scrolling moves all content through scrollY,
      // not the children.
      int top = firstItemTop();
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         int left = getPaddingLeft();
         // Each child is at most as wide as the inner area and is centered horizontally in it.
         int width = Math.min(child.getMeasuredWidth(), r - l - left - getPaddingRight());
         left += (r - l - getPaddingLeft() - getPaddingRight() - width) / 2;
         child.layout(left, top, left + width, top + child.getMeasuredHeight());
         top += itemStep();
      }
      // Only when idle, so a layout pass during a drag or animation does not pull the content back
      // to the selection.
      if (scroller.isFinished() && !dragging) {
         scrollTo(0, selectedPosition * itemStep());
      }
      updateAlpha();
   }

   /** 第 0 项未滚动时的顶部位置，使其位于控件正中 */
   private int firstItemTop() {
      // E.g. inner height 140 and item height 40 put item 0's top 50 below the top padding, so
      // scroll 0 centers it.
      int inner = getHeight() - getPaddingTop() - getPaddingBottom();
      return getPaddingTop() + (inner - itemHeight()) / 2;
   }

   private void updateAlpha() {
      for (int i = 0; i < getChildCount(); i++) {
         getChildAt(i).setAlpha(i == selectedPosition ? 1.0f : unselectedAlpha);
      }
   }

   private int maxScroll() {
      // Offset of the last item; 0 with one or no items, and 0 is also the lower scroll bound.
      return Math.max(0, (getChildCount() - 1) * itemStep());
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning false when empty or disabled lets the event go elsewhere and skips velocity
      // tracking.
      if (getChildCount() == 0 || !isEnabled()) {
         return false;
      }
      if (velocityTracker == null) {
         velocityTracker = VelocityTracker.obtain();
      }
      velocityTracker.addMovement(event);
      float y = event.getY();
      switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
         // A new press stops the animation and drops any queued frame, so the finger takes over at
         // the current offset.
         scroller.forceFinished(true);
         removeCallbacks(scrollStep);
         downY = y;
         lastY = y;
         dragging = false;
         // Keeps parent views from intercepting the rest of the gesture.
         if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
         }
         break;
      case MotionEvent.ACTION_MOVE:
         // Until movement passes touchSlop the gesture still counts as a tap.
         if (!dragging && Math.abs(y - downY) > touchSlop) {
            dragging = true;
         }
         if (dragging) {
            // Moving the finger up raises scrollY; the clamp to 0..maxScroll keeps a drag from
            // overshooting either end.
            int target = Math.max(0, Math.min(maxScroll(), getScrollY() + (int) (lastY - y)));
            scrollTo(0, target);
            lastY = y;
         }
         break;
      case MotionEvent.ACTION_UP:
         // Without a drag this is a tap: y plus scrollY, less item 0's top, divided by the step
         // gives the index, e.g. y 120, scroll 0, top 50 and step 50 pick item 1.
         if (dragging) {
            // Pixels per second; scrollY moves opposite to the finger, so the fling gets the
            // negated velocity.
            velocityTracker.computeCurrentVelocity(1000);
            int velocity = (int) velocityTracker.getYVelocity();
            if (Math.abs(velocity) > minFlingVelocity) {
               scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
               // The fling's natural end is rounded to an item boundary, e.g. with step 50 a final
               // 130 becomes 150, and then clamped.
               int finalY = Math.round((float) scroller.getFinalY() / itemStep()) * itemStep();
               scroller.setFinalY(Math.max(0, Math.min(maxScroll(), finalY)));
            } else {
               scrollToItem(Math.round((float) getScrollY() / itemStep()));
            }
         } else {
            // 点击：滚到手指下的那一项
            scrollToItem((int) Math.floor((y + getScrollY() - firstItemTop()) / itemStep()));
         }
         dragging = false;
         // Recycled and cleared so the next gesture obtains a fresh tracker.
         velocityTracker.recycle();
         velocityTracker = null;
         // Starts the frame loop for the scroll just set up; the loop ends in settle.
         post(scrollStep);
         break;
      // A cancel snaps to the nearest item rather than treating the gesture as a tap or fling.
      case MotionEvent.ACTION_CANCEL:
         dragging = false;
         velocityTracker.recycle();
         velocityTracker = null;
         scrollToItem(Math.round((float) getScrollY() / itemStep()));
         post(scrollStep);
         break;
      }
      return true;
   }

   private void scrollToItem(int position) {
      // The scroll is relative: item 2 at step 50 from scrollY 30 moves by 70.
      int dy = clamp(position) * itemStep() - getScrollY();
      scroller.startScroll(0, getScrollY(), 0, dy, animationDuration);
   }

   /** 滚动停止：吸附到最近的一项并通知监听器 */
   private void settle() {
      // Rounds the offset to an item, e.g. 170 at step 50 is 3.4 and gives item 3, then snaps
      // exactly to 150.
      int position = clamp(Math.round((float) getScrollY() / itemStep()));
      scrollTo(0, position * itemStep());
      // The sound and item listener fire only on a real change, but the end-fling listener fires
      // on every settle, including a tap on the current item.
      boolean changed = position != selectedPosition;
      selectedPosition = position;
      updateAlpha();
      if (changed) {
         playSoundEffect(SoundEffectConstants.CLICK);
         if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(this);
         }
      }
      if (endFlingListener != null) {
         endFlingListener.onEndFling(this);
      }
   }
}
