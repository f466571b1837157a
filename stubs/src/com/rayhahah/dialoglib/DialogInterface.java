// Stand-in for DialogLib (Rayhahah, not served): the dialogs' click listeners.
package com.rayhahah.dialoglib;

import android.view.View;

public interface DialogInterface {

    interface OnItemClickListener<T> {
        void onItemClick(T dialog, View button, int position);
    }

    interface OnLeftAndRightClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);
    }

    interface OnSingleClickListener<T> {
        void clickSingleButton(T dialog, View view);
    }
}
