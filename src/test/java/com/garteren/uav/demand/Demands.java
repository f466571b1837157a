package com.garteren.uav.demand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Helpers of the demand-square tests: rows of a list, the next started screen, a demand of the server stand-in. */
final class Demands {

    private Demands() {
    }

    /** Waits until the list shows rows, lays it out and returns the row view at the position. */
    static View row(RecyclerView list, int position) {
        // This waits on the adapter's data, not on laid-out children.
        Screens.idleUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > position);
        // Lists are not laid out here by themselves. A fixed 1080 by 2400 measure and layout
        // creates the holders, and without it findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A missing intent is reported as an assertion failure that names the expected screen, not
        // as a NullPointerException.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + intent);
        }
        return intent;
    }

    /** Open until the end of its deadline day (0 = no deadline), as the server stand-in lists them. */
    static boolean open(Map<String, Object> demand) {
        long end = ((Number) demand.get("end_time")).longValue();
        // end_time is in seconds, and a demand stays open through its whole deadline day. With end
        // 1,000,000 it is open while now is below 1,086,400.
        return end == 0 || end + 86400 > System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> demand(String title) {
        for (Map<String, Object> row : Screens.server().table("demand")) {
            if (title.equals(row.get("title"))) {
                return row;
            }
        }
        // Returns null when no demand has that title.
        return null;
    }

    /** Clicks the opener until its wheel picker shows (the list it offers may still be loading), then clicks 确定. */
    static void pick(View opener) {
        // The opener may do nothing while its list is loading, so it is clicked again after each
        // 100 ms idle until a dialog with a wheel shows.
        Screens.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), NumberPicker.class, null) != null) {
                return true;
            }
            opener.performClick();
            Screens.idleFor(100);
            return false;
        });
        click(ShadowDialog.getLatestDialog(), "确定");
    }

    /** Clicks the view showing the text in the dialog. */
    static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), TextView.class, text).performClick();
    }

    /**
     * The search is depth-first and returns the first match in child order, or null.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // With null text any view of the type matches. A non-null text is only valid for TextView
        // types, because of the cast.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
