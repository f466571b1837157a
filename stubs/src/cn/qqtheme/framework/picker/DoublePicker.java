// Stand-in for AndroidPicker 1.5.x (not served): only the members the app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public class DoublePicker extends WheelPicker {

    private final List<String> firstData;
    private final List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private OnPickListener onPickListener;
    private NumberPicker first;
    private NumberPicker second;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        first = newColumn(row, 1);
        second = newColumn(row, 1);
        selectedFirstIndex = setItems(first, firstData, selectedFirstIndex);
        selectedSecondIndex = setItems(second, secondData, selectedSecondIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedFirstIndex = first.getValue();
        selectedSecondIndex = second.getValue();
        if (onPickListener != null && !firstData.isEmpty() && !secondData.isEmpty()) {
            onPickListener.onPicked(selectedFirstIndex, selectedSecondIndex);
        }
    }

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }
}
