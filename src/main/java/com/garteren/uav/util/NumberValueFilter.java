/*
 * Rejects an edit, by returning an empty string, if the resulting text would start with a dot,
 * contain two dots, or have more than digits places after the dot (2 by default); returning null
 * keeps the edit. With 2 digits, typing 5 into 1.23 gives 1.235, which is refused.
 */
package com.garteren.uav.util;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberValueFilter implements InputFilter {
    private int digits = 2;

    public NumberValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits)) {
            return "";
        }
        return null;
    }
}
