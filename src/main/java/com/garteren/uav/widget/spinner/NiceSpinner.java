/*
 * A text view that shows the chosen item and, when tapped, opens a modal popup list anchored to
 * itself. One list backs both the popup's ArrayAdapter and the selection lookups, and it is
 * changed only in attachDataSource, which notifies the adapter.
 */
package com.garteren.uav.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.garteren.uav.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉选择框：显示当前选中项，点击弹出列表（spinner_list_item），选中后回调 OnSpinnerItemSelectedListener
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<String> mItems = new ArrayList<>();
    private final ListPopupWindow mPopup;
    private final ArrayAdapter<String> mAdapter;
    /**
     * Index into mItems; each attachDataSource resets it to 0.
     */
    private int mSelectedIndex;
    private OnSpinnerItemSelectedListener mOnSpinnerItemSelectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPopup = new ListPopupWindow(context);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        mAdapter = new ArrayAdapter<>(context, R.layout.spinner_list_item, mItems);
        mPopup.setAdapter(mAdapter);
        // A pick updates the index and the text and closes the popup before the listener runs, so
        // getSelectedItem already returns the new item inside the callback.
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            mSelectedIndex = position;
            setText(mItems.get(position));
            mPopup.dismiss();
            if (mOnSpinnerItemSelectedListener != null) {
                mOnSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
            }
        });
        setOnClickListener(v -> {
            // An empty list opens no popup.
            if (!mItems.isEmpty()) {
                mPopup.show();
            }
        });
    }

    /**
     * Replaces the shared list's contents in place with a copy of the caller's items, then shows
     * the first one. An empty list shows empty text.
     */
    public void attachDataSource(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : mItems.get(0));
    }

    /**
     * Returns an empty string when there are no items. Otherwise the index is in range, because
     * attachDataSource resets it to 0 whenever the list changes.
     */
    public String getSelectedItem() {
        return mItems.isEmpty() ? "" : mItems.get(mSelectedIndex);
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        mOnSpinnerItemSelectedListener = listener;
    }
}
