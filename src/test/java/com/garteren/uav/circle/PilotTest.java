/*
 * Robolectric tests of the pilot list with its filters, and of the pilot search by nickname, run
 * against the fake server that Screens drives. Each test signs in, builds its activity, waits for
 * the asynchronous loads to settle, then acts on views. It checks the rendered rows, the next
 * started intent, the latest toast or the server's follow table. In the first test the order
 * matters: the filter narrows the list to one pilot, and the follow and chat clicks then act on
 * that single row.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.FlySearchActivity;
import com.garteren.uav.module.circletwo.adapter.FlyListAdapter;
import com.garteren.uav.module.work.DyAndFlyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** D3: find pilots with filters, follow, chat; D4: search pilots. */
@RunWith(RobolectricTestRunner.class)
public class PilotTest {

    @Test
    public void filterFollowAndChat() {
        String uid = Screens.signIn("找飞手");
        // The "index" extra of 1 opens the activity on the page that holds the rl_fly pilot list
        // used below.
        DyAndFlyerActivity activity = Robolectric.buildActivity(DyAndFlyerActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_fly);
        ViewGroup filters = activity.findViewById(R.id.expandTabView);
        // Both conditions are needed: at least four pilots loaded, and the three filter tabs
        // built, before tab 0 is clicked. Otherwise getChildAt(0) could be null, or the filter
        // would act on an empty list.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 4 && filters.getChildCount() == 3);

        filters.getChildAt(0).performClick();
        // Row 2 of the first tab's popup narrows the list to exactly one pilot. The wait reads the
        // adapter data because the views may lag behind it.
        pick(2);
        FlyListAdapter adapter = (FlyListAdapter) list.getAdapter();
        Screens.idleUntil(() -> adapter.getData().size() == 1);
        assertEquals("植保老王", Ui.text(list, 0, R.id.tv_nick));
        assertEquals("南京市 I 植保飞手", Ui.text(list, 0, R.id.tv_info));

        Ui.click(list, 0, R.id.btn_attention);
        // The button text changes only after the server answers, so the check polls. After it
        // changes, the follow table must link the signed-in uid to the pilot with uid 30702.
        Screens.idleUntil(() -> "已关注".equals(Ui.text(list, 0, R.id.btn_attention)));
        assertTrue(Screens.server().table("follow").stream().anyMatch(r -> uid.equals(r.get("uid")) && "30702".equals(r.get("other_uid"))));

        Ui.click(list, 0, R.id.btn_chat);
        // Only that some activity was started is checked, not which one.
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        filters.getChildAt(2).performClick();
        // No location permission is granted in this test, so picking this row of the third tab
        // ends in the location-permission toast.
        pick(3);
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pilotsShowWhenTheFiltersCannotLoad() {
        Screens.signIn("断网找飞手");
        // The filter-data endpoint fails for the whole block. The test passes only if the pilot
        // list still loads at least four items and becomes visible.
        Screens.whileFailing("Currency/getDataList", () -> {
            DyAndFlyerActivity activity = Robolectric.buildActivity(DyAndFlyerActivity.class,
                    new Intent().putExtra("index", 1)).setup().get();
            RecyclerView list = activity.findViewById(R.id.rl_fly);
            Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 4 && list.getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void searchByNickname() {
        Screens.signIn("搜索者");
        FlySearchActivity activity = Robolectric.buildActivity(FlySearchActivity.class, new Intent()).setup().get();
        EditText search = activity.findViewById(R.id.et_search);
        search.requestFocus();
        // The shadow's current focus is set as well, so code that asks the activity for its
        // focused view finds the search field.
        shadowOf(activity).setCurrentFocus(search);
        search.setText("飞鹰");
        // Simulates the keyboard's search key, which starts the nickname search. Exactly one
        // result is then expected.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.rl_result);
        Screens.idleUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("杭州飞鹰", Ui.text(results, 0, R.id.tv_nick));
    }

    /** Picks a row of the filter list that the tab opened. */
    private static void pick(int position) {
        // Relies on the tab click having just shown a popup. If none was shown, popup is null and
        // the next line fails with a NullPointerException.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = (ListView) popup.getContentView().findViewById(R.id.listView_list);
        shadowOf(rows).performItemClick(position);
    }
}
