/*
 * Deletes every occurrence of each given string from a spannable copy of the text, working through
 * the array in order. The search resumes at the deletion point, so removing ab from aabb leaves
 * ab.
 */
package com.garteren.uav.util;

import android.text.SpannableStringBuilder;

public class SpannableStringUtils {

    public static SpannableStringBuilder removeStrings(CharSequence text, String[] strings) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (String s : strings) {
            int index = builder.toString().indexOf(s);
            while (index >= 0) {
                builder.delete(index, index + s.length());
                index = builder.toString().indexOf(s, index);
            }
        }
        return builder;
    }
}
