package com.garteren.uav.news;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Helpers of the news and Q&A tests: dialogs, list rows, stored rows. */
final class NewsScreens {

    private NewsScreens() {
    }

    /** Clicks the view and waits for the dialog it opens (some ask the server first). */
    static Dialog openDialog(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        // Compared with the dialog from before the click, so one still showing from an earlier
        // step is not taken.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the open comment dialog (util.DialogUtil.showCommentDialog) and sends. */
    static void submit(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(text);
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
    }

    /** Clicks the choice with this text in the latest dialog. */
    static void choose(String text) {
        if (!clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) {
            // A missing choice fails the test right away, not at a later step.
            throw new AssertionError("no choice " + text);
        }
    }

    /**
     * Depth first: clicks the first TextView whose whole text matches. performClick returns false
     * when the view has no click listener, and the search then goes on to its siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the server stand-in's table has a row with these key/value pairs. */
    static boolean row(String table, String... keyValues) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                // Stored values are compared as String.valueOf, so a number and its string both
                // match, and a missing key compares as "null". An odd count of arguments throws.
                match &= keyValues[i + 1].equals(String.valueOf(row.get(keyValues[i])));
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // Unchecked: the list's adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
