// Stand-in for DialogLib (Rayhahah, not served): a dialog with a title, a text field and two buttons.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MDEditDialog {

    private final Dialog mDialog;
    private final EditText mEditText;

    private MDEditDialog(Builder builder) {
        Context context = builder.mContext;
        int padding = DialogHelper.dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(DialogHelper.roundBg(context, Color.WHITE));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(padding, padding, padding, padding);
        body.addView(DialogHelper.title(context, builder.mTitleText),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setText(builder.mContentText);
        mEditText.setTextSize(15);
        if (builder.mContentText != null) {
            mEditText.setSelection(builder.mContentText.length());
        }
        body.addView(mEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(body);
        root.addView(DialogHelper.line(context, false));

        View.OnClickListener left = v -> {
            if (builder.mListener != null) {
                builder.mListener.clickLeftButton(this, v);
            } else {
                dismiss();
            }
        };
        View.OnClickListener right = v -> {
            if (builder.mListener != null) {
                builder.mListener.clickRightButton(this, v);
            } else {
                dismiss();
            }
        };
        root.addView(DialogHelper.buttonRow(context, new String[]{"取消", "确定"},
                new int[]{DialogHelper.TEXT_GREY, DialogHelper.TEXT_DARK}, new View.OnClickListener[]{left, right}));

        mDialog = DialogHelper.newDialog(context, root, 0.8f, 0, Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
    }

    public String getEditTextContent() {
        return mEditText.getText().toString();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context mContext;
        private String mTitleText = "";
        private String mContentText;
        private boolean mCanceledOnTouchOutside = true;
        private DialogInterface.OnLeftAndRightClickListener<MDEditDialog> mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitleText(String text) {
            mTitleText = text;
            return this;
        }

        public Builder setContentText(String text) {
            mContentText = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<MDEditDialog> listener) {
            mListener = listener;
            return this;
        }

        public MDEditDialog build() {
            return new MDEditDialog(this);
        }
    }
}
