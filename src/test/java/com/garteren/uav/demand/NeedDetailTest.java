/*
 * Robolectric tests of the demand detail screen, opened with a demand id in the "nid" extra. Each
 * test signs in (or deliberately does not) and opens the screen through open, which waits until
 * the title is shown. It then taps the comment, like, apply, collect, phone and message controls
 * and checks the resulting dialogs, toasts, started activities and fake server tables. Most checks
 * poll with Screens.idleUntil because the screen loads and posts its data asynchronously. The
 * shop-owner phone test repeats its tap inside the poll until the number dialog appears.
 */
package com.garteren.uav.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.chat.MyConversationActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;
import com.garteren.uav.module.work.business.NeedDetailActivity;
import com.garteren.uav.module.work.business.onlinedetail.NeedCommentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** E3 and E4: a demand's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NeedDetailTest {

    /**
     * Blocks in idleUntil until tv_title shows the given title, then idles 500 ms more so that the
     * later loads named below have landed before any check.
     */
    private static NeedDetailActivity open(int did, String title) {
        NeedDetailActivity activity = Robolectric.buildActivity(NeedDetailActivity.class, new Intent().putExtra("nid", did)).setup().get();
        Screens.idleUntil(() -> title.equals(text(activity, R.id.tv_title)));
        Screens.idleFor(500); // the comments and the reader's shop/pilot status arrive
        return activity;
    }

    private static String text(NeedDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the resource id that the collect button's top compound drawable (index 1 of left, top,
     * right, bottom) was created from. This tells the collected icon apart from the normal one.
     */
    private static int collectIcon(NeedDetailActivity activity) {
        return shadowOf(((TextView) activity.findViewById(R.id.tv_collect)).getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /**
     * Counts rows of the given table for demand 1 and the given user. did is compared with the
     * string "1", so a row holding the number 1 would not be counted.
     */
    private static long rows(String table, String uid) {
        return Screens.server().table(table).stream().filter(r -> "1".equals(r.get("did")) && uid.equals(r.get("uid"))).count();
    }

    /** E3: read a demand, comment on it and like the comment. */
    @Test
    public void readDemandAndComment() {
        String uid = Screens.signIn("评论者");
        NeedDetailActivity activity = open(1, "金鸡湖夜景航拍");
        assertEquals("详细描述：需要一名飞手航拍金鸡湖夜景宣传片，约2小时，需自带设备。", text(activity, R.id.tv_content));
        assertEquals("1500元", text(activity, R.id.tv_price));
        assertEquals("苏州市", text(activity, R.id.tv_time));
        assertEquals("航拍摄影", text(activity, R.id.btn_type));
        assertEquals("要求自带机器", text(activity, R.id.tv_device));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_auth).getVisibility());

        activity.findViewById(R.id.img_chat).performClick();
        // The latest dialog is the comment input that the chat icon just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText("夜景几点开始拍？");
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        RecyclerView list = activity.findViewById(R.id.rl_comment);
        NeedCommentAdapter comments = (NeedCommentAdapter) list.getAdapter();
        // Waits until the first listed comment has the posted text, which shows that a new comment
        // is placed at the top.
        Screens.idleUntil(() -> !comments.getData().isEmpty() && "夜景几点开始拍？".equals(comments.getData().get(0).getText()));
        assertEquals("评论者", comments.getData().get(0).getNickname());
        // findFirst().get() throws if the server stored no comment for this user.
        Map<String, Object> stored = Screens.server().table("demand_comment").stream()
                .filter(c -> uid.equals(c.get("uid"))).findFirst().get();
        assertEquals("夜景几点开始拍？", stored.get("text"));

        // Liking sets whatgood and good to 1 on the listed comment. The server records a like row
        // holding this user and the stored comment's d_cid.
        Demands.row(list, 0).findViewById(R.id.img_zan).performClick();
        Screens.idleUntil(() -> comments.getData().get(0).getWhatgood() == 1 && comments.getData().get(0).getGood() == 1);
        assertTrue(Screens.server().table("demand_comment_like").stream().anyMatch(l -> uid.equals(l.get("uid"))
                && stored.get("d_cid").equals(l.get("d_cid"))));
    }

    /** E4: apply, collect, phone and message the publisher. */
    @Test
    public void applyCollectPhoneAndMessage() {
        String uid = Screens.signIn("申请者");
        NeedDetailActivity activity = open(1, "金鸡湖夜景航拍");

        // Applying turns the button into a disabled "已申请" and adds exactly one demand_apply row
        // for this user.
        activity.findViewById(R.id.btn_apply).performClick();
        Screens.idleUntil(() -> "已申请".equals(text(activity, R.id.btn_apply)));
        assertFalse(activity.findViewById(R.id.btn_apply).isEnabled());
        assertEquals(1, rows("demand_apply", uid));
        // not a certified pilot: the screen offers the certifications
        Demands.click(ShadowDialog.getLatestDialog(), "去认证");
        Demands.next(activity, MyAuthListActivity.class);

        // Collecting toggles. The first tap stores a demand_collect row and switches to the
        // collection icon; the second removes the row and restores the normal icon.
        activity.findViewById(R.id.tv_collect).performClick();
        Screens.idleUntil(() -> collectIcon(activity) == R.drawable.video_icon_collection);
        assertEquals(1, rows("demand_collect", uid));
        activity.findViewById(R.id.tv_collect).performClick();
        Screens.idleUntil(() -> collectIcon(activity) == R.drawable.demand_icon_collection_nor);
        assertEquals(0, rows("demand_collect", uid));

        // without a shop the phone number is not shown: the screen offers to open one
        activity.findViewById(R.id.tv_phone).performClick();
        Demands.click(ShadowDialog.getLatestDialog(), "去开店");
        Demands.next(activity, ShopTypeChooseActivity.class);

        // Messaging opens a conversation with the publisher of demand 1, passing the publisher's
        // id and name as the targetId and title extras.
        activity.findViewById(R.id.tv_msg).performClick();
        Intent chat = Demands.next(activity, MyConversationActivity.class);
        assertEquals("301", chat.getStringExtra("targetId"));
        assertEquals("李经理", chat.getStringExtra("title"));
    }

    /** A shop owner sees the contact and copies the number; a hidden number is not shown. */
    @Test
    public void phoneOfThePublisher() {
        String uid = Screens.signIn("店主");
        // The user's server row is edited in place to carry a tid. This happens before open, so
        // the status the screen fetches already includes it.
        Map<String, Object> me = Screens.server().table("user").stream().filter(u -> uid.equals(u.get("uid"))).findFirst().get();
        me.put("tid", "77");
        NeedDetailActivity activity = open(1, "金鸡湖夜景航拍");
        // The phone tap is retried inside the poll because the dialog with the number only appears
        // once the reader's status has been loaded.
        Screens.idleUntil(() -> {
            activity.findViewById(R.id.tv_phone).performClick();
            return ShadowDialog.getLatestDialog() != null && Demands.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    TextView.class, "13800000301") != null;
        });
        // Tapping the number in the dialog copies it to the clipboard and shows "复制成功".
        Demands.click(ShadowDialog.getLatestDialog(), "13800000301");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Demand 2 keeps its number hidden, so even this reader only gets the "手机号已隐藏" toast.
        NeedDetailActivity hidden = open(2, "水稻田植保喷洒300亩");
        Screens.idleUntil(() -> {
            hidden.findViewById(R.id.tv_phone).performClick();
            return "手机号已隐藏".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** A signed-out reader is sent to log in; an expired demand refuses applications; a comment needs text. */
    @Test
    public void signInExpiryAndEmptyComment() {
        // No signIn has happened yet, so applying sends the reader to LoginActivity instead of
        // storing anything.
        NeedDetailActivity reader = open(1, "金鸡湖夜景航拍");
        reader.findViewById(R.id.btn_apply).performClick();
        Demands.next(reader, LoginActivity.class);

        String uid = Screens.signIn("迟到者");
        Map<String, Object> expired = new java.util.LinkedHashMap<>(Demands.demand("金鸡湖夜景航拍"));
        expired.put("did", 90);
        expired.put("title", "上周的航拍");
        // end_time is in seconds: the current milliseconds divided by 1000, minus 8 × 86400 =
        // 691200 seconds. The demand therefore ended eight days ago, and the screen labels it
        // "已过期限".
        expired.put("end_time", System.currentTimeMillis() / 1000 - 8 * 86400);
        Screens.server().table("demand").add(expired);
        NeedDetailActivity activity = open(90, "上周的航拍");
        assertEquals("已过期限", text(activity, R.id.tv_num_apply));
        activity.findViewById(R.id.btn_apply).performClick();
        Screens.idleUntil(() -> "需求已过期限".equals(ShadowToast.getTextOfLatestToast()));
        // The expired demand refuses the application with a toast, and no demand_apply row exists
        // for this user.
        assertTrue(Screens.server().table("demand_apply").stream().noneMatch(a -> uid.equals(a.get("uid"))));

        activity.findViewById(R.id.img_chat).performClick();
        // Submitting the comment dialog with no text is refused before any request. The toast is
        // checked right after the click without idling.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_bt).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
    }
}
