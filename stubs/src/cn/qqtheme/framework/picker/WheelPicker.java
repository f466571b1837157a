// Stand-in for AndroidPicker 1.5.x (not served): base of the pickers, a bottom dialog with 取消/确定 over one NumberPicker per column.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {

    protected final Activity activity;
    private int textSize = 16;
    private int textColorFocus = Color.BLACK;
    private int textColorNormal = Color.GRAY;
    /**
     * This stub stores the text padding, divider color and offset but never reads them, and it
     * never reads the normal text color either; AndroidPicker applies all four to the wheel it
     * draws.
     */
    private int textPadding;
    private int dividerColor;
    private int offset = 3;
    private boolean cycleDisable = true;
    private boolean canceledOnTouchOutside = true;
    private int topLineColor = 0xFFDDDDDD;
    private int submitTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout top = new LinearLayout(activity);
        TextView cancel = topButton("取消", cancelTextColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView submit = topButton("确定", submitTextColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        top.addView(cancel);
        top.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        top.addView(submit);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(top, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(makeCenterView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** The columns: a LinearLayout filled with {@link #newColumn}. */
    protected abstract View makeCenterView();

    /** 确定 was clicked: report the current choice. */
    protected abstract void onSubmit();

    private TextView topButton(String text, int color) {
        TextView button = new TextView(activity);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        return button;
    }

    protected NumberPicker newColumn(LinearLayout row, float weight) {
        NumberPicker column = new NumberPicker(activity);
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // This stub applies the focus text color and the text size only on Android 10 and later
        // and leaves older versions at the NumberPicker defaults, whereas AndroidPicker's own
        // wheel draws with them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            column.setTextColor(textColorFocus);
            column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        if (weight <= 0) {
            column.setVisibility(View.GONE);
        }
        return column;
    }

    /** Shows labels in the column with the given index selected; returns that index, clamped into the list. */
    protected int setItems(NumberPicker column, List<String> labels, int selected) {
        int index = Math.max(0, Math.min(selected, labels.size() - 1));
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(Math.max(labels.size() - 1, 0));
        column.setDisplayedValues(labels.isEmpty() ? new String[]{""} : labels.toArray(new String[0]));
        column.setValue(index);
        column.setWrapSelectorWheel(!cycleDisable);
        return index;
    }
}
