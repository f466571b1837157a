/*
 * Walks the app from its home screen on a 360 x 740 dp phone and checks every clickable control it
 * can see. The test taps each bottom navigation tab, then taps the profile head while signed out,
 * and runs check on each screen it reaches. check gathers leaf controls with controls and flags
 * any that have zero size, sit off the screen outside a scroller, or do not receive a touch at
 * their centre. Faults collect in one shared list and are asserted once at the end, so a single
 * failure reports every screen. tap and press send synthetic events through the decor view, so
 * touches follow the real hit-testing path.
 */
package com.garteren.uav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The way in from the start on a phone of 360 x 740 dp: every control that shows has a size, lies on the screen and takes a touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {

    /**
     * Filled across every check call and never cleared, so the final assert lists the faults of
     * all screens together.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlFromTheStartCanBeTouched() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.idleFor(1000);
        ViewGroup navigation = home.findViewById(R.id.navigation);
        for (int tab = 0; tab < navigation.getChildCount(); tab++) {
            tap(home, navigation.getChildAt(tab));
            Screens.idleFor(500);
            // This assumes the order of the navigation children matches the order of the pager's
            // pages.
            assertEquals(tab, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
            check(home, "tab " + tab);
        }
        // signed out, the head on 我的 leads to the sign-in screen
        tap(home, onScreen(home.getWindow().getDecorView(), R.id.img_head));
        // Builds the next screen from the intent the tap started, so LoginActivity gets the same
        // extras the app passed.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Screens.idleFor(500);
        check(login, "sign-in");
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void check(Activity screen, String name) {
        View root = screen.getWindow().getDecorView();
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        // A control counts as on the screen when the centre of its visible part falls inside the
        // decor view's bounds.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        for (View control : controls) {
            String label = name + ": " + label(control);
            Rect shown = new Rect();
            if (control.getWidth() == 0 || control.getHeight() == 0) {
                faults.add(label + " is 0 px");
            } else if (!control.getGlobalVisibleRect(shown) || !window.contains(shown.centerX(), shown.centerY())) {
                // Inside a scroller, being off the screen is allowed, because the user can scroll
                // the control into view.
                if (!inScroller(control)) faults.add(label + " is off the screen");
            } else if (!reached(root, control, shown.centerX(), shown.centerY())) {
                faults.add(label + " is covered");
            }
        }
    }

    /** Shown views with a click listener that hold no other such view. */
    private static boolean controls(View view, List<View> out) {
        // A hidden subtree adds nothing and returns false, so the parent may still count itself as
        // a control.
        if (view.getVisibility() != View.VISIBLE) return false;
        boolean inner = false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A pager's current page has its left edge equal to the pager's scrollX. With 720
                // px pages, item 1 sits at left 720 and is shown when scrollX is 720.
                View child = ((ViewGroup) view).getChildAt(i);
                // of a pager, only the page in view
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) inner |= controls(child, out);
            }
        }
        // A clickable view counts only if nothing clickable lies below it. For a clickable row
        // holding a clickable button, only the button is added. The return value tells ancestors
        // that something clickable lies below.
        if (view.hasOnClickListeners() && !inner) out.add(view);
        return inner || view.hasOnClickListeners();
    }

    private static boolean inScroller(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView || p instanceof ViewPager) return true;
        }
        return false;
    }

    /** Whether a finger put down at x, y reaches the view (and lifts without clicking). */
    private static boolean reached(View root, View view, int x, int y) {
        // This is a one-element array so the lambda can write to it.
        boolean[] touched = {false};
        view.setOnTouchListener((v, event) -> {
            touched[0] |= event.getAction() == MotionEvent.ACTION_DOWN;
            // Returning false lets the event carry on to the view's own touch handling.
            return false;
        });
        // The press is cancelled, so no click fires. If a view on top takes the down event, this
        // listener never sees it and the control counts as covered.
        press(root, x, y, MotionEvent.ACTION_CANCEL);
        // This leaves the view with no touch listener, replacing any the app had set.
        view.setOnTouchListener(null);
        return touched[0];
    }

    private static void tap(Activity screen, View view) {
        Rect shown = new Rect();
        assertTrue(label(view) + " is not on the screen", view.getGlobalVisibleRect(shown));
        press(screen.getWindow().getDecorView(), shown.centerX(), shown.centerY(), MotionEvent.ACTION_UP);
        // Idling lets the click handler and any work it posted run before the caller looks at the
        // result.
        Screens.idleFor(100);
    }

    /** A finger put down at x, y and then lifted (ACTION_UP, a click) or drawn away (ACTION_CANCEL). */
    private static void press(View root, int x, int y, int release) {
        long now = SystemClock.uptimeMillis();
        // Both events share the down time, and the release comes 50 ms later at the same point
        // with no meta state.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, release, x, y, 0));
    }

    /** The view with this id that shows on the screen (rows of other tabs share ids). */
    private static View onScreen(View view, int id) {
        // The visible-rect test skips copies of the id on hidden tabs. The search is depth-first
        // and returns the first match, or null if none shows.
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String label(View view) {
        String id = "-";
        try {
            // This throws for views without an id or with an id that has no resource entry,
            // leaving the label "-".
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id, or one the code made
        }
        return view.getClass().getSimpleName() + " " + id;
    }
}
