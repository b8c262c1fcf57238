/*
 * Shows the first-run guide as three inflated pages in a ViewPager, with one dot per page below
 * them. initPages builds the page list and the adapter and registers this activity as the page
 * listener. initDots sizes its dot array from that list, so it must run second. Selecting a page
 * lights its dot and dims the others.
 */
package com.raltaren.taxicab.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltaren.taxicab.BaseActivity;
import com.raltaren.taxicab.R;
import com.raltaren.taxicab.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用程序引导程序界面。
 * 
 */

public class NewGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener  {
	private GuidePagerAdapter pagerAdapter;
	private ViewPager pager;
	private List pageViews;
	private ImageView[] dots;

	/**
	 * 初始化guide界面
	 */
	private void initPages() {
		LayoutInflater inflater = LayoutInflater.from(this);
		//将要分页显示的View装入数组中 
		pageViews = new ArrayList();
		pageViews.add(inflater.inflate(R.layout.view_guid_one, null));
		pageViews.add(inflater.inflate(R.layout.view_guid_two, null));
		pageViews.add(inflater.inflate(R.layout.view_guid_three, null));

		//初始化Adapter 
		pagerAdapter =  new GuidePagerAdapter(NewGuideActivity.this, pageViews, prefs);   
		
		pager = (ViewPager) findViewById(R.id.vp_viewPager);
		pager.setAdapter(pagerAdapter);
		
		//绑定回调函数
		pager.setOnPageChangeListener(this);

	}

	/**
	 * 添加guide界面下的分页小点
	 */
	private void initDots() {
		ViewGroup group = (ViewGroup) findViewById(R.id.ll_dots);

		// One dot per page; only the first starts lit, to match the pager's opening page.
		dots = new ImageView[pageViews.size()];
		for (int i = 0; i < dots.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			dots[i] = imageView;

			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.dot_p);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_d);
			}

			group.addView(dots[i]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_guide);
		
		initPages();
		initDots();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	// ///关系View pager的回调函数
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The page count equals dots.length, so every dot is visited and only the one at the
		// selected position is lit.
		for (int i = 0; i < pageViews.size(); i++) {
			if (i == position) {
				dots[i].setBackgroundResource(R.drawable.dot_p);
			} else {
				dots[i].setBackgroundResource(R.drawable.dot_d);
			}
		}
	}
}
