package com.garteren.uav.work;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.work.HomeOverallWorkFragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Helpers of the area B tests: the home tab's fragments, list rows, the works the server stand-in keeps. */
public final class Works {

    private Works() {
    }

    public static HomeActivity home() {
        // Called before the activity is built, because setup() runs onCreate and its first loads.
        Screens.server();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Selects a tab of the home tab (推荐 视频 玩机 动态 全景 图片) as a user's tap on its title does. */
    public static void tab(HomeActivity home, int index) {
        Fragment overall = fragments(home, HomeOverallWorkFragment.class).get(0);
        ((ViewPager) overall.getView().findViewById(R.id.viewPager)).setCurrentItem(index);
        // Gives the selected page time to attach its fragments before callers look for them.
        Screens.idleFor(100);
    }

    /** The fragments of a class anywhere under the activity (the tabs and their sub-tabs). */
    public static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, out);
        return out;
    }

    private static <T extends Fragment> void collect(FragmentManager manager, Class<T> type, List<T> out) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                out.add(type.cast(fragment));
            }
            // Depth-first, parent before its children, in manager order. Callers pick sub-tabs by
            // this order with get(0), get(1) and so on.
            collect(fragment.getChildFragmentManager(), type, out);
        }
    }

    public static RecyclerView list(Fragment fragment) {
        // Every list screen here uses the id recyclerView. The fragment's view must already be
        // created.
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Waits for the list's rows and returns them. */
    static List<?> rows(RecyclerView list) {
        // Waits for non-empty data, not just an adapter: the adapter is set before the answer
        // arrives.
        Screens.idleUntil(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The seeded videos, newest first (other areas' tests store more works in the same tables). */
    static final List<String> VIDEOS = Arrays.asList("秋日胡杨林", "雪夜哈尔滨", "瀑布与彩虹", "港口集装箱", "草原牧歌", "古城夜游",
            "跨海大桥日落", "春季航拍大赛·油菜花海", "城市天际线", "川西雪山穿云", "陆家嘴夜景延时", "西湖晨雾航拍");

    /** The titles of the rows loaded so far. */
    @SuppressWarnings("unchecked")
    static <T> List<String> titles(RecyclerView list, Function<T, String> title) {
        return ((List<T>) rows(list)).stream().map(title).collect(Collectors.toList());
    }

    /** The data index of the row with this title; like a user, scrolls down (the list loads its next page) until it shows. */
    public static <T> int index(RecyclerView list, Function<T, String> title, String wanted) {
        while (true) {
            List<String> titles = titles(list, title);
            if (titles.contains(wanted)) {
                // With duplicate titles, the first one wins.
                return titles.indexOf(wanted);
            }
            // Laying out the last loaded row is the scroll that makes the list ask for its next
            // page.
            row(list, titles.size() - 1);
            // Up to 20 waits of 100 ms, about 2 s, for the next page to add rows. A row count that
            // stays the same means the list has ended.
            for (int i = 0; i < 20 && titles(list, title).size() == titles.size(); i++) {
                Screens.idleFor(100);
            }
            if (titles(list, title).size() == titles.size()) {
                throw new AssertionError(wanted + " not in " + titles);
            }
        }
    }

    /** Of the rows named in `names`, the list shows exactly `expected`, in this order (other tests' rows may sit between). */
    static <T> void shows(RecyclerView list, Function<T, String> title, List<String> names, String... expected) {
        for (String wanted : expected) {
            index(list, title, wanted);
        }
        // index() runs for every name first, so each is loaded. A missing name fails there, not in
        // this comparison.
        assertEquals(Arrays.asList(expected), titles(list, title).stream().filter(names::contains).collect(Collectors.toList()));
    }

    /** The view of a row (index in the data, headers skipped), laid out. */
    static View row(RecyclerView list, int index) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Data index to adapter position: the extra items ahead of the data are headers. With 12
        // items, 10 data rows and index 3, the position is 12 - 10 + 3 = 5.
        int position = adapter instanceof BaseQuickAdapter ? adapter.getItemCount() - ((BaseQuickAdapter<?, ?>) adapter).getData().size() + index : index;
        list.scrollToPosition(position);
        // Exact 1080 x 4000 specs let the list lay out rows without a window.
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why the layout comes after the scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user's tap: the detail screens ignore taps closer than 500 ms (ButtonUtil). */
    static void tap(View view) {
        try {
            // 600 ms keeps a 100 ms margin over the 500 ms window.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        Screens.idleFor(50);
    }

    /** The view showing a text in a window (dialog items), or null. */
    static View withText(View root, String text) {
        // Depth-first; the first match is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Map<String, Object> article(String artid) {
        for (Map<String, Object> row : Screens.server().table("articles")) {
            // Same string comparison as has(). Returns null when no row has this artid.
            if (artid.equals(String.valueOf(row.get("artid")))) {
                return row;
            }
        }
        return null;
    }

    static boolean has(String table, String key1, Object value1, String key2, Object value2) {
        for (Map<String, Object> row : Screens.server().table(table)) {
            // Both sides are compared as strings, so 111 matches a stored Integer, Long or "111"
            // alike.
            if (String.valueOf(value1).equals(String.valueOf(row.get(key1))) && String.valueOf(value2).equals(String.valueOf(row.get(key2)))) {
                return true;
            }
        }
        return false;
    }
}
