/*
 * Builds list rows for call orders of one CallType. getView fills in the date and addresses. For
 * reserve orders not in state 1 it also shows the minutes left until pick-up, and other rows show
 * a finished or unfinished label. Each row gets an OrderClickListener and an OrderLongClickHandler
 * for its position, which read orders, context and longClickListener from this adapter when fired.
 */
package com.raltaren.taxicab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaren.taxicab.R;
import com.cyrezo.taxi.intf.order.CallOrder;
import com.cyrezo.taxi.intf.order.CallType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CallOrderAdapter extends BaseAdapter {

    Context context;
    /**
     * A raw list; every element is cast to CallOrder where it is used.
     */
    List orders;
    private LayoutInflater inflater;
    CallOrderAdapter.OrderLongClickListener longClickListener;
    private CallType callType;

    public CallOrderAdapter(Context context, List orders, CallType callType) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        this.callType = callType;
    }

    public void setOnOrderLongClickListener(CallOrderAdapter.OrderLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    /**
     * getItem and getItemId both return the position, so callers index orders themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call.
        View view = inflater.inflate(R.layout.detail_item, null);

        //根据位置获得对应的CallOrder
        CallOrder info = (CallOrder) orders.get(pos);

        TextView tvdate = (TextView) view.findViewById(R.id.tvdate);
        TextView tvstart = (TextView) view.findViewById(R.id.tvstart);
        TextView tvend = (TextView) view.findViewById(R.id.tvend);
        TextView tvisfinish = (TextView) view
                .findViewById(R.id.tvisfinish);
        Button btnmore = (Button) view.findViewById(R.id.btnmore);
        LinearLayout layoutitem = (LinearLayout) view
                .findViewById(R.id.layoutitem);
        TextView tvdiffer = (TextView) view
                .findViewById(R.id.tvdifferdate);

        // The adapter's callType picks the branch for all rows alike; in the reserve branch
        // tvisfinish is left untouched.
        if (callType == CallType.RESERVE && info.getState() != 1) {
            String nowTime;
            SimpleDateFormat sdfomat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date ndate = new Date();
            // Formatting and reparsing the current time with the minute pattern drops the seconds,
            // so both times compare at whole minutes; with a PTime of 14:30 and a current time of
            // 13:05:40, the difference is 85 minutes.
            nowTime = sdfomat.format(ndate);
            long minutesLeft;
            try {
                // A PTime that does not start in the yyyy-MM-dd HH:mm form throws ParseException,
                // which is printed and leaves the countdown blank.
                long pshowtime = sdfomat.parse(info.getPTime()).getTime();
                long nshowtime = sdfomat.parse(nowTime).getTime();
                minutesLeft = ((pshowtime - nshowtime) / (1000 * 60));

                // Nothing is shown once the time has passed, at zero minutes, or for state 3.
                if (minutesLeft > 0 && info.getState() != 3) {
                    tvdiffer.setText(context.getResources().getString(
                            R.string.usecartime, Long.toString(minutesLeft)));
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            if (info.getState() == 1) {
                tvisfinish.setText(context.getResources().getString(
                        R.string.finish));
            } else {
                tvisfinish.setText(context.getResources().getString(
                        R.string.unfinish));
            }
        }

        tvdate.setText(info.getPTime());
        tvstart.setText(info.getPSAddress());
        tvend.setText(info.getPEAddress());

        layoutitem.setOnClickListener(new OrderClickListener(this, pos));

        layoutitem.setOnLongClickListener(new OrderLongClickHandler(this, pos));

        return view;
    }

    public interface OrderLongClickListener {
        void onOrderLongClick(int position);
    }
}
