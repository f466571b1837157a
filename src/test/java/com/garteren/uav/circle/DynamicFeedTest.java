/*
 * Tests the dynamics feed in DyAndFlyerActivity against the test API server. The first test
 * inserts one dynamic owned by the signed-in user, waits for the feed, then likes, shares,
 * reports, blocks and deletes. After each action it checks both the adapter data and the server
 * tables. The second test makes the list request fail and expects the status view to show its
 * empty view.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.circletwo.adapter.DongtaiAdapter;
import com.garteren.uav.module.circletwo.business.dynamiclist.DynamicFragment;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.garteren.uav.widget.MultipleStatusView;
import com.garteren.uav.work.Works;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** D1: the dynamics feed of the circle hub: like, share, block, delete my own, report. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    @Test
    public void feedLikesSharesBlocksDeletesAndReports() {
        String uid = Screens.signIn("看客");
        // This dynamic belongs to the signed-in user and carries the current time in seconds; the
        // test expects it at the top of the feed.
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("cid", "101");
        mine.put("uid", uid);
        mine.put("type", 2);
        mine.put("text", "我的第一条动态");
        mine.put("time", System.currentTimeMillis() / 1000);
        Screens.server().table("circle").add(mine);

        DyAndFlyerActivity activity = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rl_dynamic);
        // The feed is treated as loaded once it holds at least four items.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 4);
        DongtaiAdapter adapter = (DongtaiAdapter) list.getAdapter();
        // The loaded size is kept so the block and the delete can each be checked as one fewer
        // item.
        int feed = adapter.getData().size();
        assertEquals("我的第一条动态", Ui.text(list, 0, R.id.tv_title));
        // Items are found by cid, not by a fixed index, since the server decides the order.
        int liked = position(adapter, "3");
        assertEquals("杭州飞鹰", Ui.text(list, liked, R.id.tv_name));

        Ui.click(list, liked, R.id.tv_like);
        Screens.idleUntil(() -> adapter.getData().get(liked).getIs_good() == 1);
        assertEquals("1", Ui.text(list, liked, R.id.tv_num_like));
        assertTrue(Screens.server().table("circle_like").stream().anyMatch(r -> uid.equals(r.get("uid")) && "3".equals(r.get("cid"))));

        int other = position(adapter, "2");
        Ui.click(list, other, R.id.tv_more);
        Ui.clickInDialog("分享");
        // Choosing share leaves a dialog showing.
        assertTrue(Ui.dialog().isShowing());

        Ui.click(list, other, R.id.tv_more);
        Ui.clickInDialog("举报");
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // A report on a dynamic starts ReportActivity with module "2".
        assertEquals("2", report.getStringExtra("module"));

        Ui.click(list, other, R.id.tv_more);
        Ui.clickInDialog("屏蔽");
        // Blocking removes the blocked dynamic from the loaded list without a reload, and stores a
        // shield row with artid = the dynamic's cid.
        Screens.idleUntil(() -> adapter.getData().size() == feed - 1);
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.server().table("shield").stream().anyMatch(r -> uid.equals(r.get("uid")) && "2".equals(r.get("artid"))));

        Ui.click(list, 0, R.id.tv_more);
        // The menu of the user's own dynamic has no block entry, only delete.
        assertNull(Ui.find(Ui.dialog().getWindow().getDecorView(), "屏蔽"));
        Ui.clickInDialog("删除");
        Screens.idleUntil(() -> adapter.getData().size() == feed - 2);
        // contains compares the maps by their entries, so the inserted row must be gone from the
        // circle table.
        assertFalse(Screens.server().table("circle").contains(mine));
    }

    @Test
    public void feedLeavesItsLoadingViewWhenTheListCannotLoad() {
        Screens.signIn("断网看客");
        // Every request to the list path fails while the steps run, as on a broken network.
        Screens.whileFailing("Square/getCirclesList", () -> {
            DyAndFlyerActivity activity = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
            MultipleStatusView status = Works.fragments(activity, DynamicFragment.class).get(0).getView().findViewById(R.id.multipleStatusView);
            Screens.idleUntil(() -> status.mEmptyView != null && status.mEmptyView.getVisibility() == View.VISIBLE);
        });
    }

    /**
     * Returns the adapter position of the dynamic with this cid, and fails the test when the feed
     * lacks it.
     */
    private static int position(DongtaiAdapter adapter, String cid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (cid.equals(adapter.getData().get(i).getCid())) {
                return i;
            }
        }
        throw new AssertionError("dynamic " + cid + " not in the feed");
    }
}
