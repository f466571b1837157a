/*
 * Makes bold the text between each successive pair of symbols and leaves the symbols in place; an
 * unpaired final symbol is ignored. For **a** and **b with symbol **, only a becomes bold.
 */
package com.garteren.uav.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class TextBoldUtils {

    public static SpannableStringBuilder boldTextBetweenSymbols(SpannableString text, String symbol) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String str = text.toString();
        int start = str.indexOf(symbol);
        while (start >= 0) {
            int end = str.indexOf(symbol, start + symbol.length());
            if (end < 0) {
                break;
            }
            builder.setSpan(new StyleSpan(Typeface.BOLD), start + symbol.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the closing symbol, so a closing symbol never opens the
            // next pair.
            start = str.indexOf(symbol, end + symbol.length());
        }
        return builder;
    }
}
