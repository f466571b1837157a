/*
 * Click callback carrying a row's position, view, text, id and neighbouring ids.
 */
package com.garteren.uav.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view, String useful, int useful_id, int up_type_id, int down_type_id);
}
