// Stand-in for DialogLib (Rayhahah, not served): a bottom list of choices with a cancel button.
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

public class NormalSelectionDialog {

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final LinearLayout mItems;
    private List<String> mDatas = new ArrayList<>();

    private NormalSelectionDialog(Builder builder) {
        mBuilder = builder;
        Context context = builder.mContext;
        int gap = DialogHelper.dp(context, 8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, 0, 0, gap);

        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        mItems.setBackground(DialogHelper.roundBg(context, Color.WHITE));
        root.addView(mItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = DialogHelper.text(context, builder.mCancelText, builder.mItemTextSize, builder.mCancelTextColor);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackground(DialogHelper.roundBg(context, Color.WHITE));
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogHelper.dp(context, builder.mItemHeight));
        lp.topMargin = gap;
        root.addView(cancel, lp);

        mDialog = DialogHelper.newDialog(context, root, builder.mItemWidth, 0, Gravity.BOTTOM);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
    }

    public NormalSelectionDialog setDatas(List<String> datas) {
        mDatas = datas;
        Context context = mBuilder.mContext;
        mItems.removeAllViews();
        if (mBuilder.mTitleVisible) {
            TextView title = DialogHelper.text(context, mBuilder.mTitleText, 13, DialogHelper.TEXT_GREY);
            title.setGravity(Gravity.CENTER);
            mItems.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DialogHelper.dp(context, mBuilder.mItemHeight)));
        }
        for (int i = 0; i < datas.size(); i++) {
            if (i > 0 || mBuilder.mTitleVisible) {
                mItems.addView(DialogHelper.line(context, false));
            }
            final int position = i;
            TextView item = DialogHelper.text(context, datas.get(i), mBuilder.mItemTextSize, mBuilder.mItemTextColor);
            item.setGravity(Gravity.CENTER);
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
        private boolean mTitleVisible = true;
        private String mTitleText = "请选择";
        private int mItemHeight = 45;
        private float mItemWidth = 0.92f;
        private int mItemTextSize = 14;
        private int mItemTextColor = DialogHelper.TEXT_DARK;
        private int mCancelTextColor = DialogHelper.TEXT_DARK;
        private String mCancelText = "取消";
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnItemClickListener<NormalSelectionDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setlTitleVisible(boolean visible) {
            mTitleVisible = visible;
            return this;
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

        public Builder setCancelTextColor(int color) {
            mCancelTextColor = color;
            return this;
        }

        public Builder setCancleButtonText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnItemListener(DialogInterface.OnItemClickListener<NormalSelectionDialog> listener) {
            mListener = listener;
            return this;
        }

        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
