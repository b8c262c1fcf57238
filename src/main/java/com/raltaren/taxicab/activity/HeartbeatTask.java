/*
 * Keeps a 30-second cycle: each run schedules itself again on the activity's instantHandler, then
 * sends that handler an empty message.
 */
package com.raltaren.taxicab.activity;

import android.os.Message;

class HeartbeatTask implements Runnable {
    final TaxiSuccessActivity activity;

    HeartbeatTask(final TaxiSuccessActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // 每隔30秒触发一次消息处理
        activity.instantHandler.postDelayed(this, 30 * 1000);
        Message message = new Message();
        activity.instantHandler.sendMessage(message);
    }
}
