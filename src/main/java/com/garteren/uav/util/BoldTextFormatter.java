/*
 * Bolds each line of a text that starts with a given prefix and returns a styled copy of the whole
 * text.
 */
package com.garteren.uav.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

public class BoldTextFormatter {
    public static SpannableString formatBoldLines(String input, String targetPrefix) {
        SpannableString spannableString = new SpannableString(input);

        // 按行分割字符串
        String[] lines = input.split("\n");

        // 标记加粗的起始位置
        int start = 0;

        // 遍历每一行，判断是否需要加粗
        for (String line : lines) {
            // start tracks each line's offset, adding one for the removed newline; for "ab\n#c"
            // with prefix "#", the second line starts at 3 and is bolded from 3 to 5.
            if (line.startsWith(targetPrefix)) {
                // 如果该行以目标字符开头，则将其加粗
                int end = start + line.length();
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 更新下一行的起始位置
            start += line.length() + 1; // 加上换行符的长度
        }

        return spannableString;
    }
}
