/*
 * Robolectric tests of the work detail screens, checked against the data that `Screens.server()`
 * serves and stores. Each test builds a detail activity, either from the intent a feed click
 * started or from a hand-made intent carrying an "id". It then waits until the loaded data reach
 * the views, clicks controls, and checks both the shown text and the stored rows through
 * `Works.has`. Almost every step after a click polls with `Screens.idleUntil`, because answers
 * arrive asynchronously. Tests that call `Screens.signIn` keep the uid it returns to match the
 * stored rows.
 */
package com.garteren.uav.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerSkinActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerWebActivity;
import com.garteren.uav.module.hometwo.RewardListActivity;
import com.garteren.uav.module.hometwo.business.PicDetailActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.business.home.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Finds the view by id under `root` and reads its text. A missing id gives null and a
     * `NullPointerException`. An id that names a view other than a `TextView` fails the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Calls `Screens.server()` before the activity runs its create, start and resume through
     * `setup()`. It then idles until `R.id.tv_title` has text, so callers assert only after the
     * detail has been bound. Every activity opened this way needs a `tv_title` view.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        Screens.server();
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.idleUntil(() -> !text(activity.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        return activity;
    }

    /**
     * Polls until the latest toast equals `text`. An older toast with the same text also satisfies
     * it, because only the latest toast is read.
     */
    private static void toast(String text) {
        Screens.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void videoFromTheFeedShowsItsDetailAndStoresLikeCollectComment() {
        String uid = Screens.signIn("看视频的人");
        HomeActivity home = Works.home();
        Works.tab(home, 1);
        // Tab index 1 is the video tab. `Works.index` scrolls page by page until the wanted title
        // is loaded.
        RecyclerView videos = Works.list(Works.fragments(home, VideoFragment.class).get(0));
        Works.row(videos, Works.index(videos, HomeNewBean.DataBean::getTitle, "雪夜哈尔滨")).performClick();
        // The row click must start the skin player. The started intent is reused below, so the
        // detail gets the exact extras the feed sent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), started.getComponent().getClassName());

        AliyunPlayerSkinActivity video = open(AliyunPlayerSkinActivity.class, started);
        View screen = video.getWindow().getDecorView();
        assertEquals("雪夜哈尔滨", text(screen, R.id.tv_title));
        assertEquals("城市 夜景", text(screen, R.id.tv_sign));
        assertEquals("云端航拍", text(screen, R.id.tv_nick));
        // The count is read before liking, so if it shows 12, the wait below expects "13".
        int likes = Integer.parseInt(text(screen, R.id.tv_num_like));

        video.findViewById(R.id.img_zan).performClick();
        Screens.idleUntil(() -> text(screen, R.id.tv_num_like).equals(String.valueOf(likes + 1)));
        // The stored like must carry artid 111 and the signed-in uid.
        assertTrue(Works.has("article_like", "artid", 111, "uid", uid));
        video.findViewById(R.id.img_collect).performClick();
        // Collecting is checked only by its stored row, since no view change is asserted.
        Screens.idleUntil(() -> Works.has("article_collect", "artid", 111, "uid", uid));

        video.findViewById(R.id.detail_page_do_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // Submitting an empty comment must show this toast at once, without waiting. Only after
        // that is the text entered and sent.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("冰灯真好看");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        RecyclerView comments = video.findViewById(R.id.rl_comment);
        // Waits for the stored comment and for rows in the comment list. `Works.rows` itself idles
        // until that list has data.
        Screens.idleUntil(() -> Works.has("article_comment", "artid", 111, "uid", uid) && !Works.rows(comments).isEmpty());
        assertEquals("冰灯真好看", text(Works.row(comments, 0), R.id.tv_content));
        // The counter reads "1", so this work must have had no comments before this one.
        assertEquals("1", text(screen, R.id.tv_num_comment));
    }

    @Test
    public void videoOfAContestTakesOneVotePerUser() {
        Screens.signIn("投票的人");
        // Opens the contest work directly by id, without going through a feed.
        AliyunPlayerSkinActivity video = open(AliyunPlayerSkinActivity.class, new Intent().putExtra("id", 105));
        View act = video.findViewById(R.id.lay_act);
        // The vote controls are used only after `lay_act` turns visible, which happens once the
        // contest data are bound.
        Screens.idleUntil(() -> act.getVisibility() == View.VISIBLE);
        // Every non-digit is stripped, so "已获得7票" gives 7 and the check below expects "已获得8票".
        int votes = Integer.parseInt(text(video.getWindow().getDecorView(), R.id.tv_vote).replaceAll("\\D", ""));

        video.findViewById(R.id.btn_vote).performClick();
        toast("投票成功");
        assertEquals("已获得" + (votes + 1) + "票", text(video.getWindow().getDecorView(), R.id.tv_vote));
        video.findViewById(R.id.btn_vote).performClick();
        // A second vote by the same user must be refused with this toast. The count is not
        // re-checked.
        toast("您已经投过票了");
    }

    @Test
    public void feedThumbnailOpensTheInlinePlayerAndGuestsAreAskedToSignIn() {
        // No sign-in here, so the whole test runs as a guest.
        HomeActivity home = Works.home();
        Works.tab(home, 1);
        RecyclerView videos = Works.list(Works.fragments(home, VideoFragment.class).get(0));
        // A tap on the thumbnail `img_pic` opens `AliyunPlayerWebActivity`. A tap on the whole
        // row, as in the first test, opens the skin player instead.
        Works.row(videos, Works.index(videos, HomeNewBean.DataBean::getTitle, "秋日胡杨林")).findViewById(R.id.img_pic).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AliyunPlayerWebActivity.class.getName(), started.getComponent().getClassName());

        AliyunPlayerWebActivity video = open(AliyunPlayerWebActivity.class, started);
        assertEquals("秋日胡杨林", text(video.getWindow().getDecorView(), R.id.tv_title));
        video.findViewById(R.id.img_zan).performClick();
        // A guest's like must start `LoginActivity` at once, with no server round trip awaited.
        assertEquals(LoginActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownWorkShowsTheServersAnswer() {
        // `open` is not used here, because for id 999 the title never gets text. Only the server's
        // toast is awaited.
        Screens.server();
        Robolectric.buildActivity(AliyunPlayerSkinActivity.class, new Intent().putExtra("id", 999)).setup();
        toast("作品不存在或已删除");
    }

    @Test
    public void shortVideoPlaysFullScreenAndClosesOnATap() {
        // Built without `Screens.server()`, with an empty `imgurl`. A tap on `ALP_test` must
        // finish the activity.
        Intent intent = new Intent().putExtra("vid", "vod-dy-1").putExtra("imgurl", "");
        FriendsVideoActivity video = Robolectric.buildActivity(FriendsVideoActivity.class, intent).setup().get();
        video.findViewById(R.id.ALP_test).performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void tippedAlbumListsItsTippersAndATipOrderIsPlaced() {
        String uid = Screens.signIn("打赏的人");
        PicDetailActivity album = open(PicDetailActivity.class, new Intent().putExtra("id", 201));
        TextView tips = album.findViewById(R.id.tv_num_reward);
        // Waits for the "已收到" prefix, then asserts the whole text. The seeded album must therefore
        // have exactly two tips.
        Screens.idleUntil(() -> tips.getText().toString().startsWith("已收到"));
        assertEquals("已收到2份打赏>", tips.getText().toString());

        album.findViewById(R.id.lay_reward).performClick();
        Intent list = shadowOf(album).getNextStartedActivity();
        assertEquals(RewardListActivity.class.getName(), list.getComponent().getClassName());
        // Built from the intent `lay_reward` started. `Works.rows` waits for its two rows, and the
        // first must be this nick.
        RewardListActivity tippers = Robolectric.buildActivity(RewardListActivity.class, list).setup().get();
        RecyclerView rows = tippers.findViewById(R.id.recyclerView);
        assertEquals(2, Works.rows(rows).size());
        assertEquals("飞行者老周", text(Works.row(rows, 0), R.id.tv_nick));

        album.findViewById(R.id.btn_reward).performClick();
        // Confirming the dialog is checked only by a `reward_order` row holding this uid and artid
        // 201.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        Screens.idleUntil(() -> Works.has("reward_order", "uid", uid, "artid", 201));
    }
}
