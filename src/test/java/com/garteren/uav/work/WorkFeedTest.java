/*
 * Robolectric tests open HomeActivity through the Works helpers, switch its tabs and check what
 * each tab's fragments list from the server's seed data. They also check what tapping a card
 * starts or stores. Coverage runs from the home feed and banner, through the video, drone-play,
 * panorama and album tabs, to like and follow on a video card. A failing-endpoint case and a guest
 * redirected to LoginActivity are tested too. cards and title read the same rows through
 * Works.rows: one as beans, the other as row views.
 */
package com.garteren.uav.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.hometwo.business.SeePicDetailActivity;
import com.garteren.uav.module.infomation.bean.VrListBeanEntity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.work.VideoCrashFragment;
import com.garteren.uav.module.work.VideoHomePicFragment;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.business.ShowVRTypeTwoFragment;
import com.garteren.uav.module.work.business.VrFragment;
import com.garteren.uav.module.work.business.home.VideoFragment;
import com.garteren.uav.module.work.business.home.VideoHomeFragment;
import com.garteren.uav.module.work.business.home.VideoHomePlayVideoFragment;
import com.garteren.uav.widget.MultipleStatusView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkFeedTest {

    /**
     * The cast is unchecked, so this suits only lists of HomeNewBean.DataBean. The panorama lists
     * are read through Works.shows with VrListBeanEntity.DataBean getters instead.
     */
    @SuppressWarnings("unchecked")
    private static List<HomeNewBean.DataBean> cards(RecyclerView list) {
        return (List<HomeNewBean.DataBean>) Works.rows(list);
    }

    /**
     * Works.rows is called first and its result is dropped before the row view at index is read.
     * likeFromACardAsksAGuestToSignIn likewise calls cards(videos) before touching row 0.
     */
    private static String title(RecyclerView list, int index) {
        Works.rows(list);
        return ((TextView) Works.row(list, index).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homeFeedShowsRecommendedVideosAndAlbumsUnderTheBanner() {
        HomeActivity home = Works.home();
        VideoHomeFragment feed = Works.fragments(home, VideoHomeFragment.class).get(0);
        List<HomeNewBean.DataBean> cards = cards(Works.list(feed));
        // The first card of the home feed is expected to be titled "桥与城".
        assertEquals("桥与城", title(Works.list(feed), 0));
        List<Integer> types = new ArrayList<>();
        for (HomeNewBean.DataBean card : cards) {
            types.add(card.getItemType());
        }
        // Both item types must occur among the cards. The test name pairs them with videos and
        // albums, and the video tab below expects 16 on every card.
        assertTrue(types.contains(16) && types.contains(17));
        Banner<?, ?> banner = feed.getView().getRootView().findViewById(R.id.banner);
        // The test polls until the banner has an adapter, because counting pages before that would
        // fail. Three banner entries are expected.
        Screens.idleUntil(() -> banner.getAdapter() != null);
        assertEquals(3, banner.getRealCount());
    }

    @Test
    public void videoTabShowsVideosAndDronePlayTabShowsVideosByLabel() {
        HomeActivity home = Works.home();
        Works.tab(home, 1);
        RecyclerView videos = Works.list(Works.fragments(home, VideoFragment.class).get(0));
        // Every title in Works.VIDEOS is expected on the video tab; each card there must then have
        // item type 16.
        Works.shows(videos, HomeNewBean.DataBean::getTitle, Works.VIDEOS, Works.VIDEOS.toArray(new String[0]));
        for (HomeNewBean.DataBean card : cards(videos)) {
            assertEquals(16, card.getItemType());
        }

        Works.tab(home, 2);
        List<VideoHomePlayVideoFragment> play = Works.fragments(home, VideoHomePlayVideoFragment.class);
        // The drone-play tab holds three VideoHomePlayVideoFragment instances. seeded names all
        // six titles of this tab, and each fragment is checked against the two it should show.
        assertEquals(3, play.size());
        List<String> seeded = Arrays.asList("穿越机追车", "穿越机钻洞", "大风天如何稳定悬停", "8 字绕桩练习", "图传眼镜横评", "新机开箱：折叠航拍机上手");
        Works.shows(Works.list(play.get(0)), HomeNewBean.DataBean::getTitle, seeded, "穿越机追车", "穿越机钻洞");
        // Both radio buttons are found in the view of the first fragment's parent fragment.
        // rbSearch leads to the second list and rbProfile to the third.
        play.get(0).getParentFragment().getView().findViewById(R.id.rbSearch).performClick();
        Works.shows(Works.list(play.get(1)), HomeNewBean.DataBean::getTitle, seeded, "大风天如何稳定悬停", "8 字绕桩练习");
        play.get(0).getParentFragment().getView().findViewById(R.id.rbProfile).performClick();
        Works.shows(Works.list(play.get(2)), HomeNewBean.DataBean::getTitle, seeded, "图传眼镜横评", "新机开箱：折叠航拍机上手");
    }

    @Test
    public void dronePlayTabLeavesItsLoadingViewWhenTheListCannotLoad() {
        // The whole body runs while "Edition50/getPlayVideo" fails. The poll checks mEmptyView for
        // null first, so it keeps waiting until that field is set and the view becomes visible.
        Screens.whileFailing("Edition50/getPlayVideo", () -> {
            HomeActivity home = Works.home();
            Works.tab(home, 2);
            MultipleStatusView status = Works.fragments(home, VideoHomePlayVideoFragment.class).get(0).getView().findViewById(R.id.multipleStatusView);
            Screens.idleUntil(() -> status.mEmptyView != null && status.mEmptyView.getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void albumTabListsAlbumsByCategoryAndOpensOneWithItsPage() {
        HomeActivity home = Works.home();
        Works.tab(home, 5);
        VideoHomePicFragment albums = Works.fragments(home, VideoHomePicFragment.class).get(0);
        TabLayout tabs = albums.getView().findViewById(R.id.tableLayout);
        // The album tab must settle on three category tabs, and the first is "风光". scenery is the
        // first VideoCrashFragment found and lists three of the six seeded titles.
        Screens.idleUntil(() -> tabs.getTabCount() == 3);
        assertEquals("风光", tabs.getTabAt(0).getText().toString());

        VideoCrashFragment scenery = Works.fragments(home, VideoCrashFragment.class).get(0);
        RecyclerView list = Works.list(scenery);
        List<String> seeded = Arrays.asList("江南水乡", "城市之巅", "梯田如画", "老街人家", "海岸线", "桥与城");
        Works.shows(list, HomeNewBean.DataBean::getTitle, seeded, "海岸线", "梯田如画", "江南水乡");
        // Works.index turns the title into a row position. Clicking "海岸线" must start
        // SeePicDetailActivity with id 205 and a "dataBean" list as long as the whole list's rows.
        Works.row(list, Works.index(list, HomeNewBean.DataBean::getTitle, "海岸线")).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SeePicDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(205, started.getIntExtra("id", 0));
        assertEquals(Works.rows(list).size(), ((List<?>) started.getSerializableExtra("dataBean")).size());
    }

    @Test
    public void panoramaTabListsPanoramasByTagAndOpensThemAndTheAddPage() {
        HomeActivity home = Works.home();
        Works.tab(home, 4);
        VrFragment vr = Works.fragments(home, VrFragment.class).get(0);
        TabLayout tabs = vr.getView().findViewById(R.id.tableLayout);
        // Four tag tabs are expected, with "全部" first and "景区" at index 2. Setting the pager to
        // item 2 shows the third ShowVRTypeTwoFragment, which holds only two titles.
        Screens.idleUntil(() -> tabs.getTabCount() == 4);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("景区", tabs.getTabAt(2).getText().toString());

        List<ShowVRTypeTwoFragment> lists = Works.fragments(home, ShowVRTypeTwoFragment.class);
        List<String> seeded = Arrays.asList("古镇 VR 漫游", "大学校园全景", "天府广场 720°", "西湖全景");
        RecyclerView all = Works.list(lists.get(0));
        Works.shows(all, VrListBeanEntity.DataBean::getTitle_name, seeded, seeded.toArray(new String[0]));
        ((ViewPager) vr.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        Works.shows(Works.list(lists.get(2)), VrListBeanEntity.DataBean::getTitle_name, seeded, "古镇 VR 漫游", "西湖全景");
        // The click goes to the width_img_pic child, not the row itself. It must open
        // WebviewH5Activity whose "H5flag" contains the vr-result-show page with that vvid.
        Works.row(all, Works.index(all, VrListBeanEntity.DataBean::getTitle_name, "古镇 VR 漫游")).findViewById(R.id.width_img_pic).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewH5Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("H5flag").contains("vr-result-show.html?vvid=5c4b3a291807"));

        // release_vr sits in the first list fragment's view and opens the addVrproject.html page
        // in the same "H5flag" extra.
        lists.get(0).getView().findViewById(R.id.release_vr).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("H5flag").endsWith("addVrproject.html"));
    }

    @Test
    public void likeAndFollowFromACardAreStoredAndShown() {
        String uid = Screens.signIn("卡片用户");
        HomeActivity home = Works.home();
        Works.tab(home, 1);
        RecyclerView videos = Works.list(Works.fragments(home, VideoFragment.class).get(0));
        HomeNewBean.DataBean card = cards(videos).get(0);
        // The count is captured before clicking so the label can be checked against it. For
        // example, 12 likes must then read "13".
        int likes = card.getGood();

        Works.row(videos, 0).findViewById(R.id.img_like).performClick();
        // The test polls the card bean itself, then checks that an article_like row for this artid
        // and uid exists and that tv_num_like shows the raised count.
        Screens.idleUntil(() -> card.getIs_good() == 1);
        assertTrue(Works.has("article_like", "artid", card.getArtid(), "uid", uid));
        assertEquals(String.valueOf(likes + 1), ((TextView) Works.row(videos, 0).findViewById(R.id.tv_num_like)).getText().toString());

        // Following stores a follow row from this uid to the card's uid, and the button text turns
        // to "已关注".
        Works.row(videos, 0).findViewById(R.id.btn_attention).performClick();
        Screens.idleUntil(() -> card.getIs_follow() == 1);
        assertTrue(Works.has("follow", "uid", uid, "other_uid", card.getUid()));
        assertEquals("已关注", ((TextView) Works.row(videos, 0).findViewById(R.id.btn_attention)).getText().toString());

        // A second like click toggles back: is_good returns to 0 and the article_like row is gone.
        Works.row(videos, 0).findViewById(R.id.img_like).performClick();
        Screens.idleUntil(() -> card.getIs_good() == 0);
        assertFalse(Works.has("article_like", "artid", card.getArtid(), "uid", uid));
    }

    @Test
    public void likeFromACardAsksAGuestToSignIn() {
        // No signIn precedes this, so the like click comes from a guest and must start
        // LoginActivity.
        HomeActivity home = Works.home();
        Works.tab(home, 1);
        RecyclerView videos = Works.list(Works.fragments(home, VideoFragment.class).get(0));
        cards(videos);
        Works.row(videos, 0).findViewById(R.id.img_like).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
