/*
 * Shows a list of strings as one text cell each in an adapter-backed grid or list, reusing
 * inflated cells through a holder kept in each cell's tag.
 */
package com.garteren.uav.module.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garteren.uav.R;

import java.util.List;

public class CYBChangeCityGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public CYBChangeCityGridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no cells and getItem and getView,
        // which index the list directly, are never reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh cell is inflated only when there is no view to recycle; a recycled view already
        // carries its holder in its tag, which skips a findViewById on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_cyb_change_city, parent, false);
            holder = new ViewHolder();
            holder.tvState = convertView.findViewById(R.id.item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvState.setText(list.get(position));
        return convertView;
    }

    private static class ViewHolder {
        TextView tvState;
    }
}
