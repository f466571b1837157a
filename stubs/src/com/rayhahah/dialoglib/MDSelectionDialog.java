// Stand-in for DialogLib (Rayhahah, not served): a centred list of choices.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MDSelectionDialog {

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final LinearLayout mItems;
    private List<String> mDatas = new ArrayList<>();

    private MDSelectionDialog(Builder builder) {
        mBuilder = builder;
        mItems = new LinearLayout(builder.mContext);
        mItems.setOrientation(LinearLayout.VERTICAL);
        int padding = DialogHelper.dp(builder.mContext, 8);
        mItems.setPadding(0, padding, 0, padding);
        mItems.setBackground(DialogHelper.roundBg(builder.mContext, Color.WHITE));
        mDialog = DialogHelper.newDialog(builder.mContext, mItems, builder.mItemWidth, 0, Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
    }

    public MDSelectionDialog setDatas(List<String> datas) {
        mDatas = datas;
        Context context = mBuilder.mContext;
        mItems.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            final int position = i;
            TextView item = DialogHelper.text(context, datas.get(i), mBuilder.mItemTextSize, DialogHelper.TEXT_DARK);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(DialogHelper.dp(context, 20), 0, DialogHelper.dp(context, 20), 0);
            item.setOnClickListener(v -> {
                if (mBuilder.mListener != null) {
                    mBuilder.mListener.onItemClick(this, v, position);
                }
            });
            mItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogHelper.dp(context, mBuilder.mItemHeight)));
        }
        return this;
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private int mItemHeight = 45;
        private float mItemWidth = 0.6f;
        private int mItemTextSize = 14;
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnItemClickListener<MDSelectionDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * @param itemHeight dp
         */
        public Builder setItemHeight(int itemHeight) {
            mItemHeight = itemHeight;
            return this;
        }

        /**
         * @param itemWidth fraction of the screen width
         */
        public Builder setItemWidth(float itemWidth) {
            mItemWidth = itemWidth;
            return this;
        }

        /**
         * @param itemTextSize sp
         */
        public Builder setItemTextSize(int itemTextSize) {
            mItemTextSize = itemTextSize;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnItemListener(DialogInterface.OnItemClickListener<MDSelectionDialog> listener) {
            mListener = listener;
            return this;
        }

        public MDSelectionDialog build() {
            return new MDSelectionDialog(this);
        }
    }
}
