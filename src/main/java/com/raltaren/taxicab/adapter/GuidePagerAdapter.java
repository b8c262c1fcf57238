/*
 * Pages through a fixed list of guide views, adding and removing the same view objects as the
 * pager asks. When the last page is created, its btn_start gets a GuideStartClickListener.
 */
package com.raltaren.taxicab.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raltaren.taxicab.R;
import com.raltaren.taxicab.util.PreferenceHelper;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List views;
    Context context;
    PreferenceHelper guideHelper;

    public GuidePagerAdapter(Context applicationContext, List views, PreferenceHelper helper) {
        super();
        context = applicationContext;
        this.views = views;
        guideHelper = helper;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView((View) views.get(position));
        // The button is looked up across the whole container, which holds the pages attached so
        // far.
        if (position == views.size() - 1) {
            Button startButton = (Button) container.findViewById(R.id.btn_start);
            startButton.setOnClickListener(new GuideStartClickListener(this));
        }
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
