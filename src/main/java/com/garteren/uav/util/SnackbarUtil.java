/*
 * Builds a long-duration Snackbar on the given view with its text color and background tint set,
 * but does not show it; the caller must call show.
 */
package com.garteren.uav.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtil {

    public static Snackbar LongSnackbar(View view, String message, int messageColor, int backgroundColor) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setTextColor(messageColor)
                .setBackgroundTint(backgroundColor);
    }
}
