/*
 * Called from NiceSpinner's popup with the spinner, the row view and the picked position.
 */
package com.garteren.uav.widget.spinner;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
