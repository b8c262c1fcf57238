/*
 * Ends the guide: records first run as 0 in the adapter's PreferenceHelper, opens MainActivity and
 * finishes the guide; the adapter's context must be a NewGuideActivity, or the cast throws.
 */
package com.raltaren.taxicab.adapter;

import android.content.Intent;
import android.view.View;

import com.raltaren.taxicab.activity.MainActivity;
import com.raltaren.taxicab.activity.NewGuideActivity;

class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter pagerAdapter;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void onClick(View view) {
        pagerAdapter.guideHelper.setFirstRun(0);
        pagerAdapter.context.startActivity(new Intent(pagerAdapter.context,
                MainActivity.class));
        ((NewGuideActivity) pagerAdapter.context).finish();
    }

}
