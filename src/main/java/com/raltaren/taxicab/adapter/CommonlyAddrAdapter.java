/*
 * Builds one row per saved address from collectadr_item, showing its text. Clicks and long clicks
 * on a row go to CommonlyAddrClickListener and CommonlyAddrLongClickListener. Each holds the row
 * position and reads clickListener or longClickListener from this adapter only when fired, so
 * listeners set after the rows are built still apply.
 */
package com.raltaren.taxicab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltaren.taxicab.R;
import com.cyrezo.taxi.intf.address.CommonlyAddr;

import java.util.List;

public class CommonlyAddrAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * A raw list; elements are cast to CommonlyAddr in getView.
     */
    private List addresses;
    private Context context;
    OnItemClickListener clickListener;
    OnItemLongClickListener longClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    public CommonlyAddrAdapter(Context applicationContext, List addresses) {
        this.context = applicationContext;
        this.addresses = addresses;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    /**
     * Like getItemId, this returns the position rather than the address.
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
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A new row is inflated on every call.
        final View view = inflater.inflate(R.layout.collectadr_item, null);

        final CommonlyAddr info = (CommonlyAddr) addresses.get(pos);
        TextView txtcollect = (TextView) view.findViewById(R.id.txtcollect);
        LinearLayout linecollect = (LinearLayout) view
                .findViewById(R.id.linecollect);
        txtcollect.setText(info.getCommonlyAddress());

        // Both listeners sit on linecollect rather than on the whole row view.
        linecollect.setOnLongClickListener(new CommonlyAddrLongClickListener(this, pos));
        linecollect.setOnClickListener(new CommonlyAddrClickListener(this, pos));

        return view;
    }

    /**
     * Both callbacks receive only the position into addresses, not the address itself.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

}
