// Stand-in for AndroidPicker 1.5.x (not served): two or three linked columns, the base of the app's widget.AddressPicker.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/** Subclasses implement onLinkagePicked() and report the choice from the selected indexes. */
public abstract class LinkagePicker extends WheelPicker {

    private final DataProvider provider;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private int selectedThirdIndex;
    private float firstColumnWeight = 1;
    private float secondColumnWeight = 1;
    private float thirdColumnWeight = 1;
    private NumberPicker firstView;
    private NumberPicker secondView;
    private NumberPicker thirdView;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        selectedFirstIndex = firstIndex;
        selectedSecondIndex = secondIndex;
        selectedThirdIndex = thirdIndex;
    }

    /** A weight of 0 hides the column. */
    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight) {
        setColumnWeight(firstColumnWeight, secondColumnWeight, 0);
    }

    public void setColumnWeight(float firstColumnWeight, float secondColumnWeight, float thirdColumnWeight) {
        this.firstColumnWeight = firstColumnWeight;
        this.secondColumnWeight = secondColumnWeight;
        this.thirdColumnWeight = thirdColumnWeight;
    }

    /** After 确定 these are the indexes shown in the columns. */
    public int getSelectedFirstIndex() {
        return selectedFirstIndex;
    }

    public int getSelectedSecondIndex() {
        return selectedSecondIndex;
    }

    public int getSelectedThirdIndex() {
        return selectedThirdIndex;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        firstView = newColumn(row, firstColumnWeight);
        secondView = newColumn(row, secondColumnWeight);
        thirdView = provider.isOnlyTwo() ? null : newColumn(row, thirdColumnWeight);
        selectedFirstIndex = setItems(firstView, provider.provideFirstData(), selectedFirstIndex);
        refresh();
        firstView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedFirstIndex = newVal;
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            refresh();
        });
        secondView.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedSecondIndex = newVal;
            selectedThirdIndex = 0;
            refresh();
        });
        if (thirdView != null) {
            thirdView.setOnValueChangedListener((picker, oldVal, newVal) -> selectedThirdIndex = newVal);
        }
        return row;
    }

    /** Reads the columns, then reports the choice. */
    @Override
    protected void onSubmit() {
        selectedFirstIndex = firstView.getValue();
        selectedSecondIndex = secondView.getValue();
        selectedThirdIndex = thirdView == null ? 0 : thirdView.getValue();
        onLinkagePicked();
    }

    /** Subclasses report the choice from the selected indexes. */
    protected abstract void onLinkagePicked();

    private void refresh() {
        selectedSecondIndex = setItems(secondView, provider.provideSecondData(selectedFirstIndex), selectedSecondIndex);
        if (thirdView != null) {
            selectedThirdIndex = setItems(thirdView,
                    provider.provideThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        }
    }

    public interface DataProvider {

        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }
}
