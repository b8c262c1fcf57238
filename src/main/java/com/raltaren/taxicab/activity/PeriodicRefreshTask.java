/*
 * Each run schedules the next one on waitHandler 60 seconds later, then calls showWaitingTime.
 */
package com.raltaren.taxicab.activity;

/**
 * 每分钟刷新一次等待时间
 */
class PeriodicRefreshTask implements Runnable {

    final TaxiSuccessActivity activity;

    PeriodicRefreshTask(final TaxiSuccessActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.waitHandler.postDelayed(this,60 * 1000);
        // 请求等待时间
        activity.showWaitingTime();
    }
}
