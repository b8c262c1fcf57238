/*
 * Holds attribute-index constants paired with attribute-ID arrays, the layout used when reading
 * styled attributes for custom views.
 */
package com.raltaren.taxicab;

public final class AttrIds {
	/** 属性文件ID包装类 */
	public static final class Styleable {
		public static final int AbsSpinner_entries = 0;

		public static final int[] AbsSpinner = new int[] { R.attr.entries };

		public static final int Gallery_gravity = 0;
		public static final int Gallery_animationDuration = 1;
		public static final int Gallery_spacing = 2;
		public static final int Gallery_unselectedAlpha = 3;

		/**
		 * Each index constant is the position of its attribute in the array that follows it, so
		 * Gallery_spacing = 2 selects R.attr.spacing.
		 */
		public static final int[] Gallery = new int[] { R.attr.gravity, R.attr.animationDuration, R.attr.spacing, R.attr.unselectedAlpha };

		public static final int SlidingMenu_rightPadding = 0;

		public static final int[] SlidingMenu = new int[] { R.attr.rightPadding };
	}
}
