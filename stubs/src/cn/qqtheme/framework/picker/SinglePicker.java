// Stand-in for AndroidPicker 1.5.x (not served): only the members the app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker column;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Selects the item shown with the same text as the given one. */
    public void setSelectedItem(T item) {
        int index = labels().indexOf(format(item));
        if (index >= 0) {
            selectedIndex = index;
        }
    }

    public T getSelectedItem() {
        if (items.isEmpty()) {
            return null;
        }
        return items.get(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        column = newColumn(row, 1);
        selectedIndex = setItems(column, labels(), selectedIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = column.getValue();
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, getSelectedItem());
        }
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(format(item));
        }
        return labels;
    }

    private static String format(Object item) {
        return item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item);
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
