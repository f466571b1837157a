/*
 * Robolectric tests of reporting a post from the dynamics feed. reportFirstPost opens
 * DyAndFlyerActivity, waits for posts, taps the first post's more menu and "举报", then builds
 * ReportActivity from the started intent. Each test picks a reason from the laid-out reason list,
 * optionally enters text and hands ReportFragment a picked picture. It then submits and checks the
 * toast and the fake server's report table. The second test also covers a missing reason and a
 * second report of the same post by the same user.
 */
package com.garteren.uav.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.ReportActivity;
import com.garteren.uav.module.mine.business.other.ReportFragment;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** O2: report a post of the circle's dynamics feed. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * RecyclerView creates view holders only during layout. Measuring and laying it out at 1080 by
     * 20000 pixels gives the rows used here a holder, so findViewHolderForAdapterPosition does not
     * return null for them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Returns the first shown TextView with exactly this text in depth-first order, or null, in
     * which case a caller's performClick throws.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps "举报" in the more menu of the feed's first post; returns the report screen it opens. */
    private static FragmentActivity reportFirstPost() {
        // The server is obtained before the feed is built, so it is in place for the feed's first
        // request.
        Screens.server();
        DyAndFlyerActivity feed = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent()).setup().get();
        RecyclerView list = feed.findViewById(R.id.rl_dynamic);
        Screens.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // tv_more on the first post opens the menu dialog that holds "举报".
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        find(menu.getWindow().getDecorView(), "举报").performClick();
        // The started report intent carries the post id in its p_id extra, which the first test
        // compares with the stored report.
        Intent report = shadowOf(feed).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        Screens.idleUntil(() -> activity.findViewById(R.id.btn_commit) != null);
        return activity;
    }

    /**
     * Returns the first attached ReportFragment, failing the test when there is none.
     */
    private static ReportFragment fragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReportFragment) {
                return (ReportFragment) fragment;
            }
        }
        throw new AssertionError("no ReportFragment");
    }

    /** What the picture selector hands back to the report page: one picture the user picked. */
    private static Intent picked() throws IOException {
        // Writes a small evidence.jpg into the app files dir and wraps its path in a LocalMedia
        // typed image/jpeg. The intent holds that one-item list under
        // PictureConfig.EXTRA_RESULT_SELECTION, where the report page reads the selection.
        Environment.getExternalStorageDirectory().mkdirs();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "evidence.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    private static List<Map<String, Object>> reports(String uid) {
        return Screens.server().table("report").stream().filter(r -> uid.equals(r.get("uid"))).collect(Collectors.toList());
    }

    @Test
    public void reportAPostWithReasonTextAndPicture() throws IOException {
        String uid = Screens.signIn("热心网友");
        FragmentActivity page = reportFirstPost();
        String postId = page.getIntent().getStringExtra("p_id");
        assertNotNull(find(page.getWindow().getDecorView(), "举报"));

        RecyclerView reasons = laidOut(page.findViewById(R.id.reason_list));
        // Eight reasons are listed; the one at position 3 is stored as "垃圾广告".
        assertEquals(8, reasons.getAdapter().getItemCount());
        reasons.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((EditText) page.findViewById(R.id.et_question_answer)).setText("评论区一直发广告链接");
        // The counter shows characters typed against a 200 limit: the entered text is 10
        // characters long, giving "10/200".
        assertEquals("10/200", ((TextView) page.findViewById(R.id.monitor_text)).getText().toString());
        // The picker's answer is delivered by calling onActivityResult directly with request code
        // 1001 and the prepared intent.
        fragment(page).onActivityResult(1001, Activity.RESULT_OK, picked());
        page.findViewById(R.id.btn_commit).performClick();
        Screens.idleUntil(page::isFinishing);
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        Map<String, Object> report = reports(uid).get(0);
        // The stored report holds module "2", the post id from the intent, the reason label, the
        // text and one image.
        assertEquals("2", report.get("module"));
        assertEquals(postId, report.get("p_id"));
        assertEquals("垃圾广告", report.get("reason"));
        assertEquals("评论区一直发广告链接", report.get("text"));
        assertEquals(1, ((List<?>) report.get("images")).size());
    }

    @Test
    public void reportNeedsAReasonAndIsTakenOnce() {
        String uid = Screens.signIn("较真的人");
        FragmentActivity page = reportFirstPost();
        // Submitting without a reason only toasts, and no report row is stored.
        page.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reports(uid).isEmpty());

        laidOut(page.findViewById(R.id.reason_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        page.findViewById(R.id.btn_commit).performClick();
        Screens.idleUntil(page::isFinishing);
        // A second report of the same post by the same user, even with another reason, is refused
        // with "您已举报过，请等待处理". The screen stays open and the table still holds one row.
        FragmentActivity again = reportFirstPost();
        laidOut(again.findViewById(R.id.reason_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        again.findViewById(R.id.btn_commit).performClick();
        Screens.idleUntil(() -> "您已举报过，请等待处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());
        assertEquals(1, reports(uid).size());
    }
}
