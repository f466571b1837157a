// Stand-in for DialogLib (Rayhahah, not served): shared pieces of the dialogs, built in code.
package com.rayhahah.dialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

class DialogHelper {

    static final int TEXT_DARK = 0xFF333333;
    static final int TEXT_GREY = 0xFF999999;
    static final int LINE = 0xFFE5E5E5;

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A dialog without title and window background that shows content, sized as a fraction of the screen
     * (height <= 0: as tall as its content).
     */
    static Dialog newDialog(Context context, View content, float width, float height, int gravity) {
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        window.setLayout((int) (dm.widthPixels * width),
                height > 0 ? (int) (dm.heightPixels * height) : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
        return dialog;
    }

    static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    static GradientDrawable roundBg(Context context, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(context, 8));
        return bg;
    }

    static TextView text(Context context, String text, float sizeSp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    static TextView title(Context context, String text) {
        TextView tv = text(context, text, 16, TEXT_DARK);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    static View line(Context context, boolean vertical) {
        View line = new View(context);
        line.setBackgroundColor(LINE);
        line.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    /**
     * A row of equally wide text buttons with lines between them.
     */
    static LinearLayout buttonRow(Context context, String[] texts, int[] colors, View.OnClickListener[] listeners) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < texts.length; i++) {
            if (i > 0) {
                row.addView(line(context, true));
            }
            TextView button = text(context, texts[i], 15, colors[i]);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(listeners[i]);
            row.addView(button, new LinearLayout.LayoutParams(0, dp(context, 45), 1));
        }
        return row;
    }
}
