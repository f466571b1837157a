/*
 * Helpers that find and press views as a user would: list rows by adapter position, the latest
 * dialog and its views by shown text, and lists by their adapter's class name. Row access forces a
 * measure and layout first, because a list's view holders exist only after a layout pass. The tree
 * searches walk depth first and return the first match or null. Callers polling with idleUntil can
 * therefore test for null while a screen is still loading.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

/** Reaches rows of lists and items of dialogs the way a finger does. */
final class Ui {

    private Ui() {
    }

    static View row(RecyclerView list, int position, int id) {
        // A fixed 1080 by 20000 pixel size is forced so a tall list lays out many rows at once; a
        // position past the laid-out rows gets no holder, and the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Id 0 returns the whole row view, which click uses to tap the row itself.
        return id == 0 ? row : row.findViewById(id);
    }

    static void click(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
    }

    static String text(RecyclerView list, int position, int id) {
        // The view found must be a TextView, or the cast fails.
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** The list on the screen whose adapter has this class name (several lists share an id). */
    static RecyclerView list(Activity activity, String adapterName) {
        return list(activity.getWindow().getDecorView(), adapterName);
    }

    private static RecyclerView list(View root, String adapterName) {
        // Matching is on the simple class name, so "InviteAdapter" matches a class of that name in
        // any package.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getClass().getSimpleName().equals(adapterName)) {
            return (RecyclerView) root;
        }
        // Children are searched in order, so the first match in depth-first order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapterName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the screen's view with this id is there and shows this text. */
    static boolean shows(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // A missing view gives false instead of throwing, so this can be polled while the screen
        // loads.
        return view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test at once when no dialog has been shown.
        assertNotNull(dialog);
        return dialog;
    }

    /** Clicks the shown view with this text in the latest dialog. */
    static void clickInDialog(String text) {
        View view = find(dialog().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }

    static View find(View root, String text) {
        // A hidden or gone view is skipped with its whole subtree, so only text the user could see
        // is found.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match in full, not as a part of a longer text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
