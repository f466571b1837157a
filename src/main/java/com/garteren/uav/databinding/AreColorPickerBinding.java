/*
 * Binds the are_color_picker layout, whose root is itself the ColorPickerView, so bind makes no
 * child lookups. It only checks the root and casts it.
 */
package com.garteren.uav.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garteren.uav.R;
import com.garteren.uav.edit.chinalwb.are.colorpicker.ColorPickerView;

public final class AreColorPickerBinding implements ViewBinding {
    @NonNull
    private final ColorPickerView rootView;

    @NonNull
    public final ColorPickerView rteColorPalette;

    private AreColorPickerBinding(@NonNull ColorPickerView rootView,
            @NonNull ColorPickerView rteColorPalette) {
        this.rootView = rootView;
        this.rteColorPalette = rteColorPalette;
    }

    @Override
    @NonNull
    public ColorPickerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AreColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AreColorPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.are_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AreColorPickerBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView, because the @NonNull
        // annotation on the parameter is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view, so rteColorPalette and rootView refer to the same object. A
        // root of another class fails this cast with ClassCastException.
        ColorPickerView rteColorPalette = (ColorPickerView) rootView;
        return new AreColorPickerBinding((ColorPickerView) rootView, rteColorPalette);
    }
}
