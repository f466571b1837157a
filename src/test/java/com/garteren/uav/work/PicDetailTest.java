/*
 * Exercises the picture album detail screen: likes, collects and follows, comments, the share
 * menu, paid downloads of originals through a stubbed PayTask, and the owner editing the download
 * price. open starts SeePicDetailActivity for an article id and waits until the counter starts
 * with (1/, so each test begins with the album loaded. Results are checked both on screen and in
 * the fake server's tables through Works. Dialogs are read through ShadowDialog.getLatestDialog,
 * so each step reads the dialog opened by the tap just before it.
 */
package com.garteren.uav.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.hometwo.business.SeePicDetailActivity;
import com.garteren.uav.module.work.ReleasePicWorkMoneyActivity;
import com.garteren.uav.widget.DownloadCommentPicDialog;
import com.garteren.uav.widget.DownloadPicDialog;
import com.garteren.uav.widget.DownloadPicSuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PicDetailTest {

    private static SeePicDetailActivity open(int artid) {
        Screens.server();
        // The article id is passed as an int extra.
        Intent intent = new Intent().putExtra("id", artid);
        SeePicDetailActivity activity = Robolectric.buildActivity(SeePicDetailActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.pic_count);
        // The counter text is the readiness signal; until it starts with (1/, the album's pictures
        // have not been bound.
        Screens.idleUntil(() -> count.getText().toString().startsWith("(1/"));
        return activity;
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // Waits for an exact match with the latest toast; an older toast with different text does
        // not satisfy it.
        Screens.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void albumShowsItsPicturesAndAuthorAndStoresLikeCollectFollow() {
        String uid = Screens.signIn("看图的人");
        SeePicDetailActivity album = open(201);
        assertEquals("(1/4)", text(album.getWindow().getDecorView(), R.id.pic_count));
        assertEquals("云端航拍", text(album.getWindow().getDecorView(), R.id.user_nick_name));
        // The like count is read before the tap, so the check can expect exactly one more: for
        // example, 12 must become 13.
        int likes = Integer.parseInt(text(album.getWindow().getDecorView(), R.id.like_count));

        Works.tap(album.findViewById(R.id.like_text));
        Screens.idleUntil(() -> text(album.getWindow().getDecorView(), R.id.like_count).equals(String.valueOf(likes + 1)));
        assertTrue(Works.has("article_like", "artid", 201, "uid", uid));
        Works.tap(album.findViewById(R.id.collect_text));
        toast("收藏成功");
        assertTrue(Works.has("article_collect", "artid", 201, "uid", uid));
        Works.tap(album.findViewById(R.id.user_follow));
        toast("关注成功");
        assertEquals("已关注", text(album.getWindow().getDecorView(), R.id.user_follow));
        // The follow row links the viewer to uid 10501, whom the test treats as the album's
        // author.
        assertTrue(Works.has("follow", "uid", uid, "other_uid", "10501"));

        // Album 201 is expected to be the last group, so asking for the next one only shows a
        // toast.
        Works.tap(album.findViewById(R.id.next_group_text));
        assertEquals("已没有更多图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentIsPostedListedAndDeletedByItsAuthor() {
        String uid = Screens.signIn("评论的人");
        SeePicDetailActivity album = open(203);
        Works.tap(album.findViewById(R.id.comment_text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadCommentPicDialog);

        Works.tap(dialog.findViewById(R.id.comment_bt));
        // Submitting an empty comment must be refused with a toast, before any text is typed.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.comment_et)).setText("梯田的光影太美了");
        Works.tap(dialog.findViewById(R.id.comment_bt));
        RecyclerView comments = dialog.findViewById(R.id.rl_comment);
        // Both the stored row and a bound list row are awaited, because the list can refresh after
        // the server has already saved the comment.
        Screens.idleUntil(() -> Works.has("article_comment", "artid", 203, "uid", uid) && !Works.rows(comments).isEmpty());
        assertEquals("梯田的光影太美了", text(Works.row(comments, 0), R.id.tv_content));

        Works.tap(Works.row(comments, 0));
        // Tapping one's own comment opens a menu whose 删除 item deletes it, and the row must then
        // be gone from the server.
        Works.tap(Works.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        Screens.idleUntil(() -> !Works.has("article_comment", "artid", 203, "uid", uid));
    }

    @Test
    public void shareMenuCopiesTheLinkReportsAndFailsWithoutWeibo() {
        Screens.signIn("分享的人");
        SeePicDetailActivity album = open(201);
        Works.tap(album.findViewById(R.id.share_text));
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.share_recycler_view);
        // Row 5 of the share dialog copies the album link, which ends with artid=201.
        Works.row(platforms, 5).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) album.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.photo-share.example/share/album-detail.html?artid=201", clipboard.getText().toString());

        Works.tap(album.findViewById(R.id.share_text));
        Works.row(ShadowDialog.getLatestDialog().findViewById(R.id.share_recycler_view), 4).performClick();
        // Row 4 targets a platform app that is not installed, so sharing fails with a toast.
        assertEquals("手机未安装微博，分享失败", ShadowToast.getTextOfLatestToast());

        Works.tap(album.findViewById(R.id.move_icon));
        assertEquals("下载原图", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text_select));
        Works.row(ShadowDialog.getLatestDialog().findViewById(R.id.share_recycler_view), 6).performClick();
        Intent report = shadowOf(album).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Row 6 of the more menu opens the report screen with module "4" and the album id as p_id.
        assertEquals("4", report.getStringExtra("module"));
        assertEquals("201", report.getStringExtra("p_id"));
    }

    /** Native graphics: the watermark and the originals are decoded as on a device (a shape resource decodes to null). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void originalsAreSoldThroughAlipayAndDownloadedOnlyOncePaid() {
        String uid = Screens.signIn("买图的人");
        SeePicDetailActivity album = open(202);
        Works.tap(album.findViewById(R.id.download_text));
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadPicDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥10.00", text(pay.getWindow().getDecorView(), R.id.reward_money));

        Works.tap(pay.findViewById(R.id.give_reward));
        // With no successful result stubbed, payment ends in 支付取消, but a reward_order row has
        // already been created.
        toast("支付取消");
        assertTrue(Works.has("reward_order", "uid", uid, "artid", 202));
        File saved = new File(Environment.getExternalStorageDirectory(), "Hpw");
        // Nothing may be saved after the cancelled payment; a missing directory counts as empty.
        assertFalse(saved.exists() && saved.list().length > 0);

        Map<String, String> paid = new LinkedHashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.nextResult = paid;
        Works.tap(album.findViewById(R.id.download_text));
        // The new pay dialog is told apart from the first one by identity, so the previous dialog
        // cannot satisfy the wait.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadPicDialog && ShadowDialog.getLatestDialog() != pay);
        Works.tap(ShadowDialog.getLatestDialog().findViewById(R.id.give_reward));
        toast("已付费，正在下载");
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DownloadPicSuccessDialog);
        // All three originals are saved, and each must decode at full size, 480 by 320.
        assertEquals(3, saved.list().length);
        for (File picture : saved.listFiles()) {
            Bitmap original = BitmapFactory.decodeFile(picture.getPath());
            assertEquals(480 + "x" + 320, original.getWidth() + "x" + original.getHeight());
        }
    }

    @Test
    public void ownerResetsTheDownloadPriceWithinItsRange() {
        String uid = Screens.signIn("摄影师");
        // The row of article 205 is copied into a new map, so the puts below give article 290 its
        // own id, owner and single picture without changing 205's row.
        Map<String, Object> mine = new LinkedHashMap<>(Works.article("205"));
        mine.put("artid", 290L);
        mine.put("uid", uid);
        mine.put("attach", Collections.singletonList("mine-1.jpg"));
        Screens.server().table("articles").add(mine);
        SeePicDetailActivity album = open(290);

        Works.tap(album.findViewById(R.id.download_text));
        Dialog menu = ShadowDialog.getLatestDialog();
        // For the owner, the download button opens a menu for editing the price instead of a pay
        // dialog.
        assertEquals("重新编辑下载价格", text(menu.getWindow().getDecorView(), R.id.text_select));
        Works.tap(menu.findViewById(R.id.top_layout));
        Screens.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        Intent edit = shadowOf(album).getNextStartedActivity();
        assertEquals(ReleasePicWorkMoneyActivity.class.getName(), edit.getComponent().getClassName());

        ReleasePicWorkMoneyActivity price = Robolectric.buildActivity(ReleasePicWorkMoneyActivity.class, edit).setup().get();
        assertEquals("当前价格：2.00", text(price.getWindow().getDecorView(), R.id.now_money));
        price.findViewById(R.id.tv_money_custom_amount).performClick();
        price.findViewById(R.id.sure_button).performClick();
        // Confirming with an empty custom amount is rejected with the allowed range, ¥1 to ¥9999.
        assertEquals("请输入正确的下载价格，范围￥1~￥9999", ShadowToast.getTextOfLatestToast());

        ((EditText) price.findViewById(R.id.set_custom_money)).setText("30");
        price.findViewById(R.id.sure_button).performClick();
        toast("价格修改成功");
        // Entering 30 stores the price as the string "30.00".
        assertEquals("30.00", Works.article("290").get("money"));
        assertTrue(price.isFinishing());
        // nodown is accepted as either a Long 0 or an Integer 0, since equals between a Long and
        // an Integer is false and the list therefore holds both.
        assertTrue(Arrays.asList(0L, 0).contains(Works.article("290").get("nodown")));
    }
}
