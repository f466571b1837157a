/*
 * Robolectric tests of the news section. They cover browsing by category from the home feed's
 * shortcut and an article page with its like, collect, follow, comment, share and report actions.
 * They also cover the login rule, the empty-comment check, search by time and by views, and a
 * single-category list. Each page is built with Robolectric, its lists are read through their
 * BaseQuickAdapter data, and each asynchronous answer is awaited with Screens.idleUntil before
 * asserting. The private helpers find the news shortcut, open an article with its web body marked
 * loaded, fetch a pager tab's list and collect list titles.
 */
package com.garteren.uav.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garteren.uav.news.NewsScreens.row;
import static com.garteren.uav.news.NewsScreens.submit;
import static com.garteren.uav.news.NewsScreens.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.InfoActivity;
import com.garteren.uav.module.hometwo.bean.CommentBeanZj;
import com.garteren.uav.module.infomation.InfoAllActivity;
import com.garteren.uav.module.infomation.InfoDetailActivity;
import com.garteren.uav.module.infomation.InfoSearchActivity;
import com.garteren.uav.module.infomation.bean.InfoListBean;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.work.HomeOverallWorkFragment;
import com.garteren.uav.module.work.business.home.VideoHomeFragment;
import com.garteren.uav.widget.X5WebView;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** F1–F4: news by category, an article with its actions, search, the other-information list. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void browseNewsByCategoryFromTheHomeShortcut() {
        Screens.signIn("读者");
        // The shortcut click only records an intent, and InfoAllActivity is then built from that
        // intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        newsShortcut(home).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoAllActivity.class.getName(), next.getComponent().getClassName());

        InfoAllActivity info = Robolectric.buildActivity(InfoAllActivity.class, next).setup().get();
        ViewPager pager = info.findViewById(R.id.viewPager);
        // Tab 0 is 全部, the list across all categories.
        RecyclerView all = list(pager, 0);
        Screens.idleUntil(() -> NewsScreens.<InfoListBean.DataBean>data(all).size() == 10);
        // 全部: newest first, pages of 10; the ad service delivers no ad, so no ad row is put in
        assertEquals("全国航拍大赛报名开启", NewsScreens.<InfoListBean.DataBean>data(all).get(0).getTitle());
        for (InfoListBean.DataBean row : NewsScreens.<InfoListBean.DataBean>data(all)) {
            // Every row on the first page has the same item type, 17.
            assertEquals(17, row.getItemType());
        }
        RecyclerView top = info.findViewById(R.id.top_recycler);
        // The top recycler above the pager must show two items.
        Screens.idleUntil(() -> top.getAdapter().getItemCount() == 2);

        ((SlidingTabLayout) info.findViewById(R.id.tableLayout)).setCurrentTab(3);
        RecyclerView pilots = list(pager, 3);
        Screens.idleUntil(() -> NewsScreens.<InfoListBean.DataBean>data(pilots).size() == 2);
        assertEquals("航家说｜我在高原拍星空的三个夜晚", text(pilots.getChildAt(0), R.id.tv_title));
        // tv_sign shows the row's category label.
        assertEquals("航家说", text(pilots.getChildAt(0), R.id.tv_sign));
        assertEquals("航家说｜十年飞手的安全飞行清单", titles(pilots).get(1));

        pilots.getChildAt(0).performClick();
        Intent detail = shadowOf(info).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the article id as a String extra, 5006 for the first row of this
        // category.
        assertEquals("5006", detail.getStringExtra("id"));
    }

    @Test
    public void readAnArticleLikeCollectFollowCommentShareReport() {
        String uid = Screens.signIn("读者二");
        InfoDetailActivity page = openArticle("5003");
        X5WebView body = page.findViewById(R.id.h5_webview);
        // The body is an H5 page whose URL carries the article id and the reader's uid.
        assertTrue(shadowOf(body).getLastLoadedUrl().contains("article-content.html?artid=5003&uid=" + uid));
        TextView likes = page.findViewById(R.id.tv_num_like);
        TextView follow = page.findViewById(R.id.btn_attention);
        // A fresh article starts at zero likes and not followed.
        assertEquals("0", likes.getText().toString());
        assertEquals("关注", follow.getText().toString());

        page.findViewById(R.id.img_zan).performClick();
        Screens.idleUntil(() -> "1".equals(likes.getText().toString()));
        page.findViewById(R.id.img_collect).performClick();
        // Collecting shows no count on this page, so it is checked in article_collect.
        Screens.idleUntil(() -> row("article_collect", "artid", "5003", "uid", uid));
        follow.performClick();
        Screens.idleUntil(() -> "已关注".equals(follow.getText().toString()));
        page.findViewById(R.id.detail_page_do_comment).performClick();
        // submit types into the comment dialog the click opened and sends it.
        submit("讲得很清楚，收藏了");
        RecyclerView comments = page.findViewById(R.id.rl_content);
        Screens.idleUntil(() -> NewsScreens.<CommentBeanZj.DataBean>data(comments).size() == 1);
        assertEquals("讲得很清楚，收藏了", NewsScreens.<CommentBeanZj.DataBean>data(comments).get(0).getText());
        assertTrue(row("article_like", "artid", "5003", "uid", uid));
        // Following from the article follows its author, stored as other_uid 101.
        assertTrue(row("follow", "other_uid", "101", "uid", uid));

        // opened again, the article shows what the server stored
        InfoDetailActivity again = openArticle("5003");
        // A second page for the same article reads the like, comment and follow state back from
        // the server.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_num_like)).getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_num_comment)).getText().toString());
        assertEquals("已关注", ((TextView) again.findViewById(R.id.btn_attention)).getText().toString());
        RecyclerView shown = again.findViewById(R.id.rl_content);
        Screens.idleUntil(() -> NewsScreens.<CommentBeanZj.DataBean>data(shown).size() == 1);
        assertEquals("读者二", NewsScreens.<CommentBeanZj.DataBean>data(shown).get(0).getNickname());

        // share goes through the Umeng stand-in, which reports an error; report opens the report page
        shadowOf(again.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        again.findViewById(R.id.img_share).performClick();
        // tv_wechat in the share dialog starts the share, and the toast reports its failed result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        Screens.idleFor(200);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        again.findViewById(R.id.img_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        Intent report = shadowOf(again).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report page gets the article id in its p_id extra.
        assertEquals("5003", report.getStringExtra("p_id"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndActionsNeedALogin() {
        Screens.signIn("读者三");
        InfoDetailActivity page = openArticle("5004");
        page.findViewById(R.id.detail_page_do_comment).performClick();
        // A comment of only spaces is refused like an empty one, and the dialog stays open.
        submit("   ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Once the stored uid is overwritten, a like opens LoginActivity instead of being sent, so
        // no like for 5004 is stored.
        SPManager.get().putString("uid", "");
        page.findViewById(R.id.img_zan).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, Screens.server().table("article_like").stream().filter(r -> "5004".equals(r.get("artid"))).count());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The news shortcut on a new home page also leads to the login page.
        newsShortcut(home).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchNewsByTimeAndByViews() {
        InfoSearchActivity search = Robolectric.buildActivity(InfoSearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        input.setText("航拍");
        // The search starts from the field's search editor action, not a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView result = search.findViewById(R.id.rl_result);
        // Four results come back, newest first.
        Screens.idleUntil(() -> NewsScreens.<InfoListBean.DataBean>data(result).size() == 4);
        assertEquals("全国航拍大赛报名开启", titles(result).get(0));
        assertEquals("川西秋色航拍路线推荐", titles(result).get(1));

        search.findViewById(R.id.rb_hot).performClick();
        // rb_hot reorders the same results by views, so the first article stays first while the
        // second changes.
        Screens.idleUntil(() -> "夜景航拍参数怎么调？一篇讲清楚".equals(titles(result).get(1)));
        assertEquals("全国航拍大赛报名开启", titles(result).get(0));
    }

    @Test
    public void otherInformationListShowsOneCategory() {
        Intent intent = new Intent().putExtra("type", "19");
        // InfoActivity is built with an explicit component and type 19, and shows a single
        // category titled 航家说 whose two rows both start with that label.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent.setClassName("com.garteren.uav", InfoActivity.class.getName())).setup().get();
        RecyclerView list = info.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> NewsScreens.<InfoListBean.DataBean>data(list).size() == 2);
        assertEquals("航家说", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals(2, titles(list).stream().filter(t -> t.startsWith("航家说｜")).count());
    }

    /** The "资讯" shortcut in the header of the home tab's newest feed. */
    private static View newsShortcut(HomeActivity home) {
        // A one-element array lets the lambda keep the list it finds, and a pass that meets an
        // empty list keeps the earlier one.
        RecyclerView[] feed = new RecyclerView[1];
        Screens.idleUntil(() -> {
            // The feed is a VideoHomeFragment among HomeOverallWorkFragment's child fragments, and
            // it counts only once its view exists and its adapter has items.
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                if (tab instanceof HomeOverallWorkFragment) {
                    for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                        if (child instanceof VideoHomeFragment && child.getView() != null) {
                            RecyclerView list = child.getView().findViewById(R.id.recyclerView);
                            feed[0] = list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : feed[0];
                        }
                    }
                }
            }
            return feed[0] != null;
        });
        // the header row of the feed list (the list shows it once the feed itself answers)
        RecyclerView.Adapter<?> adapter = feed[0].getAdapter();
        // A view holder of the type at position 0, the header, is created straight from the
        // adapter, so the shortcut can be clicked without that row being laid out.
        return adapter.createViewHolder(feed[0], adapter.getItemViewType(0)).itemView.findViewById(R.id.info_news_information);
    }

    private static InfoDetailActivity openArticle(String id) {
        Intent intent = new Intent().setClassName("com.garteren.uav", InfoDetailActivity.class.getName()).putExtra("id", id);
        InfoDetailActivity page = Robolectric.buildActivity(InfoDetailActivity.class, intent).setup().get();
        TextView likes = page.findViewById(R.id.tv_num_like);
        // The like count is filled when the article's details arrive, so non-empty text marks the
        // page as loaded.
        Screens.idleUntil(() -> likes.getText().length() > 0);
        // the article body is an H5 page in the web view: it has loaded
        X5WebView body = page.findViewById(R.id.h5_webview);
        // Robolectric's web view records the URL without loading it, so the page-finished callback
        // is called by hand with that URL.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        return page;
    }

    private static RecyclerView list(ViewPager pager, int tab) {
        // The pager adapter's getItem gives the tab's fragment, and the test waits for its view
        // before reading recyclerView.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        Screens.idleUntil(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter data in list order, not from the views on screen.
        for (InfoListBean.DataBean row : NewsScreens.<InfoListBean.DataBean>data(list)) {
            titles.add(row.getTitle());
        }
        return titles;
    }
}
