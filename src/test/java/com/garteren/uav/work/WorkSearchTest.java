/*
 * Robolectric tests of the search screen, opened from the home activity's search icon. A keyword
 * is typed and submitted with `IME_ACTION_SEARCH`, after which the video, album, news and pilot
 * result fragments each load their own list. Results are checked by title with `Works.shows`, by
 * exact list equality for news, and by the intent a label chip starts.
 */
package com.garteren.uav.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.hometwo.VideoListActivity;
import com.garteren.uav.module.hometwo.WorkSearchActivity;
import com.garteren.uav.module.hometwo.bean.HomeListBean;
import com.garteren.uav.module.hometwo.business.RecentVideoFragment;
import com.garteren.uav.module.hometwo.business.search.SearchFlyFragment;
import com.garteren.uav.module.hometwo.business.search.SearchInfoFragment;
import com.garteren.uav.module.hometwo.business.search.SearchPicFragment;
import com.garteren.uav.module.hometwo.business.search.SearchVideoFragment;
import com.garteren.uav.module.infomation.bean.InfoListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkSearchTest {

    /**
     * Asserts that the icon starts `WorkSearchActivity` and builds it from that intent. The 100 ms
     * idle lets its result fragments attach before tests look them up.
     */
    private static WorkSearchActivity openFromHome() {
        HomeActivity home = Works.home();
        home.findViewById(R.id.img_search).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WorkSearchActivity.class.getName(), started.getComponent().getClassName());
        WorkSearchActivity search = Robolectric.buildActivity(WorkSearchActivity.class, started).setup().get();
        Screens.idleFor(100);
        return search;
    }

    /**
     * Focuses the field both on the view and in the activity's shadow, then fires the keyboard's
     * search action with the keyword set.
     */
    private static void search(WorkSearchActivity search, String keyword) {
        EditText field = search.findViewById(R.id.et_search);
        field.requestFocus();
        shadowOf(search).setCurrentFocus(field);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void keywordFiltersVideosAlbumsNewsAndPilots() {
        WorkSearchActivity search = openFromHome();
        RecyclerView albums = Works.list(Works.fragments(search, SearchPicFragment.class).get(0));
        albums.setVisibility(View.GONE); // every album answer shows the list again (showContent)
        search(search, "夜景");
        RecyclerView videos = Works.list(Works.fragments(search, SearchVideoFragment.class).get(0));
        Works.shows(videos, HomeListBean::getTitle, Works.VIDEOS, "雪夜哈尔滨", "古城夜游", "陆家嘴夜景延时");
        assertEquals("雪夜哈尔滨", text(Works.row(videos, Works.index(videos, HomeListBean::getTitle, "雪夜哈尔滨")), R.id.tv_title));
        // The list turning visible again proves the album fragment handled the "夜景" answer.
        Screens.idleUntil(() -> albums.getVisibility() == View.VISIBLE);

        search(search, "航拍");
        RecyclerView news = Works.list(Works.fragments(search, SearchInfoFragment.class).get(0));
        List<String> found = Arrays.asList("全国航拍大赛报名开启", "川西秋色航拍路线推荐", "带着无人机去旅行：海岛航拍攻略", "夜景航拍参数怎么调？一篇讲清楚");
        // Exact equality, so the news answer for "航拍" must hold these four and nothing else, in
        // this order.
        Screens.idleUntil(() -> found.equals(Works.titles(news, InfoListBean.DataBean::getTitle)));
        assertEquals("全国航拍大赛报名开启", text(Works.row(news, 0), R.id.tv_title));
        RecyclerView pilots = Works.list(Works.fragments(search, SearchFlyFragment.class).get(0));
        // Called only to wait until pilot rows exist before laying out the first one.
        Works.rows(pilots);
        assertEquals("云端航拍", text(Works.row(pilots, 0), R.id.tv_nick));
        // Uses at least three, since albums stored by other tests may also match.
        Screens.idleUntil(() -> Works.rows(albums).size() >= 3);
    }

    @Test
    public void emptyKeywordSendsNothing() {
        WorkSearchActivity search = openFromHome();
        search(search, "");
        // Idles a full second, then requires the video list to have no adapter or no rows, which
        // shows no search answer was bound.
        Screens.idleFor(1000);
        RecyclerView videos = Works.list(Works.fragments(search, SearchVideoFragment.class).get(0));
        assertTrue(videos.getAdapter() == null || videos.getAdapter().getItemCount() == 0);
    }

    @Test
    public void labelChipOfAResultListsTheWorksOfThatLabel() {
        WorkSearchActivity search = openFromHome();
        search(search, "夜景");
        RecyclerView videos = Works.list(Works.fragments(search, SearchVideoFragment.class).get(0));
        // The first label chip of "雪夜哈尔滨" must start `VideoListActivity` with sign "城市". That
        // matches the first word of the label line the detail test reads, "城市 夜景".
        Works.row(videos, Works.index(videos, HomeListBean::getTitle, "雪夜哈尔滨")).findViewById(R.id.sign_one).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("城市", started.getStringExtra("sign"));

        VideoListActivity label = Robolectric.buildActivity(VideoListActivity.class, started).setup().get();
        RecyclerView newest = Works.list(Works.fragments(label, RecentVideoFragment.class).get(0));
        // The label's newest list must show these five seeded videos in this order, filtered by
        // `VIDEOS`.
        Works.shows(newest, HomeListBean::getTitle, Works.VIDEOS, "雪夜哈尔滨", "港口集装箱", "跨海大桥日落", "城市天际线", "陆家嘴夜景延时");
        assertEquals("雪夜哈尔滨", text(Works.row(newest, Works.index(newest, HomeListBean::getTitle, "雪夜哈尔滨")), R.id.tv_title));
    }
}
