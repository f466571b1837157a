package com.garteren.uav.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Reaches the rows of a list the way a finger does: lays the list out and finds a view of one row. */
final class Rows {

    private Rows() {
    }

    static View view(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    static void click(RecyclerView list, int position, int id) {
        view(list, position, id).performClick();
    }
}
