/*
 * Robolectric tests of the signed-in user's own content pages in the mine section: dynamics,
 * questions, collections and published works. Each test adds rows to the in-process ApiServer
 * tables before the page starts. It then opens the page through MineContainerActivity's page extra
 * or the mine tab and waits for the expected fragment and row count. From there it drives a row's
 * menu or long press and the confirm dialog. A delete is checked by polling the server table until
 * the row is gone, because the request finishes asynchronously.
 */
package com.garteren.uav.mine;

import static com.garteren.uav.mine.MineScreens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.hometwo.AliyunPlayerSkinActivity;
import com.garteren.uav.module.mine.MineContainerActivity;
import com.garteren.uav.module.mine.business.me.MyCollectFragment;
import com.garteren.uav.module.mine.business.me.MyDyFragment;
import com.garteren.uav.module.mine.business.me.MyProductionFragment;
import com.garteren.uav.module.mine.business.me.MyQuestionFragment;
import com.garteren.uav.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    /**
     * Pairs alternating keys and values into a row in insertion order. For example, row("cid",
     * "9001", "uid", me) gives {cid=9001, uid=me}. Keys must be Strings at even positions, an odd
     * count reads past the array and throws, and a repeated key keeps its last value.
     */
    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * The page constant in the "page" extra decides which fragment MineContainerActivity shows, as
     * each test's top() call shows.
     */
    private static FragmentActivity page(int page) {
        return MineScreens.start(new Intent(RuntimeEnvironment.getApplication(), MineContainerActivity.class).putExtra("page", page));
    }

    @Test
    public void deleteOneOfMyDynamics() {
        String me = Screens.signIn("发动态的人");
        ApiServer server = Screens.server();
        server.table("circle").add(row("cid", "9001", "uid", me, "text", "今天风小适合飞", "type", 2, "attach", new ArrayList<>(), "time", System.currentTimeMillis() / 1000));
        server.table("circle").add(row("cid", "9002", "uid", me, "text", "新买的桨叶到了", "type", 2, "attach", new ArrayList<>(), "time", System.currentTimeMillis() / 1000));
        FragmentActivity activity = page(MineContainerActivity.PAGE_DY);
        View list = top(activity, MyDyFragment.class);
        // Both seeded dynamics must be on screen before any row is clicked.
        RecyclerView rows = MineScreens.list(list, R.id.recyclerView, 2);
        assertNotNull(MineScreens.findText(list, "新买的桨叶到了"));
        // Row 0 on screen is the dynamic with cid 9002, the one added last, and it is the row the
        // poll below waits to vanish.
        rows.getChildAt(0).findViewById(R.id.tv_more).performClick();
        MineScreens.dialog().findViewById(R.id.tv_delete).performClick();
        Screens.idleUntil(() -> MineScreens.row("circle", "cid", "9002") == null);
        // After the delete the list must shrink to one row, and dynamic 9001 must still be stored,
        // so only the chosen row went.
        MineScreens.list(list, R.id.recyclerView, 1);
        assertNotNull(MineScreens.row("circle", "cid", "9001"));
    }

    @Test
    public void deleteOneOfMyQuestions() {
        String me = Screens.signIn("提问的人");
        Screens.server().table("question").add(row("qid", 31, "uid", me, "title", "夜航要报备吗", "text", "城市里夜间飞行", "comment", "0"));
        FragmentActivity activity = page(MineContainerActivity.PAGE_QUESTION);
        View list = top(activity, MyQuestionFragment.class);
        RecyclerView rows = MineScreens.list(list, R.id.recyclerView, 1);
        assertNotNull(MineScreens.findText(list, "夜航要报备吗"));
        // Questions open their menu from img_more, while dynamics use tv_more.
        rows.getChildAt(0).findViewById(R.id.img_more).performClick();
        MineScreens.dialog().findViewById(R.id.tv_delete).performClick();
        Screens.idleUntil(() -> MineScreens.row("question", "qid", "31") == null);
    }

    @Test
    public void myCollectionListsWhatICollected() {
        String author = HomepageTest.pilot("被收藏的作者");
        // signIn runs after pilot, so the collector, not the author, is the user whose collection
        // is listed; the artid is linked to the collector as a String.
        String me = Screens.signIn("收藏家");
        Object artid = MineScreens.row("articles", "uid", author).get("artid");
        Screens.server().table("article_collect").add(row("artid", String.valueOf(artid), "uid", me));
        FragmentActivity activity = page(MineContainerActivity.PAGE_COLLECT);
        View list = top(activity, MyCollectFragment.class);
        RecyclerView rows = MineScreens.list(list, R.id.rl_production, 1);
        // The expected title is the nickname given to pilot followed by 的航拍.
        assertNotNull(MineScreens.findText(list, "被收藏的作者的航拍"));
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), detail.getComponent().getClassName());
        // The row click starts the player activity, and its int "id" extra must equal the artid,
        // which is cast to Number because the server row holds it as a numeric object.
        assertEquals(((Number) artid).intValue(), detail.getIntExtra("id", 0));
    }

    @Test
    public void deleteMyVideoAndMyPanorama() {
        // pilot signs the user in and gives them a video article and a panorama, which the two
        // deletes below wait to vanish.
        String me = HomepageTest.pilot("作品很多的人");
        View tab = MineTabTest.openMineTab();
        tab.findViewById(R.id.tv_my_work).performClick();
        FragmentActivity works = MineScreens.start(shadowOf((Activity) tab.getContext()).getNextStartedActivity());
        View page = top(works, MyProductionFragment.class);
        ViewPager tabs = page.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the pager holds for tab 0, the videos, and its view
        // carries the rl_production list.
        View videos = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 0)).getView();
        RecyclerView rows = MineScreens.list(videos, R.id.rl_production, 1);
        // Works are deleted through a long press and the confirm dialog, not a menu button.
        rows.getChildAt(0).performLongClick();
        MineScreens.dialog().findViewById(R.id.tv_delete).performClick();
        Screens.idleUntil(() -> MineScreens.row("articles", "uid", me) == null);

        tabs.setCurrentItem(1);
        View vr = ((Fragment) tabs.getAdapter().instantiateItem(tabs, 1)).getView();
        RecyclerView vrRows = MineScreens.list(vr, R.id.rl_production, 1);
        vrRows.getChildAt(0).performLongClick();
        MineScreens.dialog().findViewById(R.id.tv_delete).performClick();
        Screens.idleUntil(() -> MineScreens.row("panorama", "uid", me) == null);
        // The panorama is keyed by art_id "vr" plus the uid, and no row under that id may remain
        // either.
        assertNull(MineScreens.row("panorama", "art_id", "vr" + me));
    }
}
