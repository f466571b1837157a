/*
 * Full-screen popup offering three publish choices. init inflates the layout and wires the
 * buttons, showMoreWindow places the popup at the window's top-left, and each choice dismisses it
 * and then reports a fixed pair of codes to the WindowCallback. init must run before
 * showMoreWindow because it sets the content view.
 */
package com.garteren.uav.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garteren.uav.R;
import com.garteren.uav.callback.WindowCallback;

/**
 * 创作中心的发布弹窗（creation_popup_window）：发视频 / 发图文 / 发玩机，回调 windowClick(1/3/5, ..)
 */
public class CreationPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Activity mContext;
    private WindowCallback windowCallback;

    public CreationPopupWindow(Activity context) {
        mContext = context;
    }

    public void setWindowCallback(WindowCallback windowCallback) {
        this.windowCallback = windowCallback;
    }

    public void init(View bgView) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.creation_popup_window, null);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Being focusable and outside-touchable lets the back key and taps outside the content
        // dismiss the popup.
        setOutsideTouchable(true);
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        layout.findViewById(R.id.tv_play).setOnClickListener(this);
        layout.findViewById(R.id.tv_game).setOnClickListener(this);
        layout.findViewById(R.id.tv_wanji).setOnClickListener(this);
    }

    public void showMoreWindow(View anchor) {
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the popup even when no callback has been set.
        dismiss();
        if (windowCallback == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_play) {
            windowCallback.windowClick(1, "2");
        } else if (id == R.id.tv_game) {
            windowCallback.windowClick(3, "3");
        } else if (id == R.id.tv_wanji) {
            windowCallback.windowClick(5, "5");
        }
    }
}
