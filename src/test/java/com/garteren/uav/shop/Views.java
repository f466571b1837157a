package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garteren.uav.Screens;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finding and touching what a screen shows, for the shop tests. */
final class Views {

    private Views() {
    }

    /** Lays the screen out at phone size, so that lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // 1080 wide matches onScreen; 20000 tall lets long lists bind every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** The shown TextViews with this text, under root. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    private static void collect(View view, String text, List<TextView> found) {
        // Hidden views and their whole subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && onScreen(view)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Not on a page of a ViewPager that lies beside the shown one. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Neighbouring ViewPager pages lie at x offsets outside 0..1079, so their texts are not
        // counted.
        return at[0] >= 0 && at[0] < 1080;
    }

    static boolean shows(Activity activity, String text) {
        // Lays out again on every call, so rows bound since the last call are seen.
        layout(activity);
        return !texts(activity.getWindow().getDecorView(), text).isEmpty();
    }

    /** Waits until the screen shows the text, and returns the view that shows it. */
    static TextView await(Activity activity, String text) {
        Screens.idleUntil(() -> shows(activity, text));
        // The first match, in tree order.
        return texts(activity.getWindow().getDecorView(), text).get(0);
    }

    /** The row (a direct child of a list) that holds the view. */
    static View row(View child) {
        View view = child;
        // child must lie inside a RecyclerView; otherwise the walk leaves the view tree and fails.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Lets page scrolls and animations run to their end. */
    static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888);
        // 20 rounds of 100 ms, 2 s of looper time; each round draws the tree so that scrolls
        // driven by drawing advance.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(bitmap));
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The 50 ms idle lets work posted by the click run.
        Screens.idleFor(50);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the screen started, checked and set up. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Screens.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The intent is consumed and passed on, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The fragment of this class that the activity (or a fragment in it) shows on top. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            find(fragment, type, found);
        }
        // Parents are listed before their children, so the last match is the most deeply nested or
        // the latest listed; null when no match is added.
        return found.isEmpty() ? null : type.cast(found.get(found.size() - 1));
    }

    private static void find(Fragment fragment, Class<?> type, List<Fragment> found) {
        if (type.isInstance(fragment) && fragment.isAdded()) {
            found.add(fragment);
        }
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            find(child, type, found);
        }
    }

    static Map<String, Object> row(String table, String key, Object value) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            // Compared as strings, so "4" matches 4L; the first match wins, and none raises
            // AssertionError.
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        throw new AssertionError("no " + table + " row with " + key + "=" + value);
    }
}
