package com.garteren.uav.copyright;

import static com.garteren.uav.copyright.CopyrightScreens.apply;
import static com.garteren.uav.copyright.CopyrightScreens.next;
import static com.garteren.uav.copyright.CopyrightScreens.rows;
import static com.garteren.uav.copyright.CopyrightScreens.text;
import static com.garteren.uav.copyright.CopyrightScreens.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.copyright.CopyrightApplicationRecordActivity;
import com.garteren.uav.module.copyright.CopyrightHomeActivity;
import com.garteren.uav.module.copyright.CopyrightRecordDetailsActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerSkinActivity;
import com.garteren.uav.widget.MultipleStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** I3: my applications and the details of one. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void trackMyApplications() {
        String uid = Screens.signIn("小飞");
        // The single label id "5" is what the details later show as the work's city text.
        long artid = work(uid, 16, "黄山云海", "5");
        // Both applications use this one work as their sample and differ only in the type and
        // nature positions picked.
        apply("张小飞", 0, 2);
        apply("张小飞", 1, 0);
        // the copyright office has registered the second one
        Map<String, Object> registered = rows("copyright_application", uid).get(1);
        registered.put("state", 2);

        CopyrightHomeActivity home = Robolectric.buildActivity(CopyrightHomeActivity.class).setup().get();
        home.findViewById(R.id.application_record).performClick();
        CopyrightApplicationRecordActivity records = next(home, CopyrightApplicationRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView_layout);
        // Waits for both rows before the view holders are read by position.
        Screens.idleUntil(() -> list.getChildCount() > 1);
        // Position 0 holds the second application filed, type 1 and nature 0, so the list is
        // expected newest first; the older one, type 0 and nature 2, follows.
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视听作品 | 原创", text(newest, R.id.record_type));
        assertEquals("已登记", text(newest, R.id.record_state));
        assertEquals("摄影作品 | 汇编", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.record_type));
        // The first application is never paid or registered here, so it keeps the unpaid state.
        assertEquals("待支付", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.record_state));

        newest.performClick();
        CopyrightRecordDetailsActivity details = next(records, CopyrightRecordDetailsActivity.class);
        // The details load asynchronously, and a filled order number marks that the load has
        // finished.
        Screens.idleUntil(() -> !text(details, R.id.order_text).isEmpty());
        assertEquals("当前状态：已登记", text(details, R.id.record_detail_state));
        assertEquals("(登记证书已邮寄，请注意查收)", text(details, R.id.record_detail_state_text));
        assertEquals(registered.get("order_num"), text(details, R.id.order_text));
        assertEquals("张小飞", text(details, R.id.copyright_name));
        assertEquals("13912345678", text(details, R.id.copyright_phone));
        assertEquals("视听作品", text(details, R.id.copyright_type));
        assertEquals("原创", text(details, R.id.copyright_nature));
        assertEquals("黄山云海", text(details, R.id.production__title));
        assertEquals("航拍视频", text(details, R.id.production_type));
        // Each label name is followed by a space, so the one label gives a trailing space.
        assertEquals("风光 ", text(details, R.id.production_city));

        details.findViewById(R.id.copy_order).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(registered.get("order_num"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        details.findViewById(R.id.relative_layout).performClick();
        // Tapping the work starts the player with the work's artid as int extra "id".
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(AliyunPlayerSkinActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(artid, play.getIntExtra("id", 0));
        details.findViewById(R.id.contact_service).performClick();
        // Only checks that the service button starts some screen.
        assertNotNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void recordsAreTheUsersOwn() {
        String other = Screens.signIn("阿远");
        work(other, 16, "长城", "");
        apply("阿远", 0, 0);
        // caid is the id the details screen later takes as its "recordId" extra.
        Object caid = rows("copyright_application", other).get(0).get("caid");

        // A user with no applications, so the list should be empty.
        Screens.signIn("新人");
        CopyrightApplicationRecordActivity records = Robolectric.buildActivity(CopyrightApplicationRecordActivity.class).setup().get();
        MultipleStatusView status = records.findViewById(R.id.multipleStatusView);
        // mEmptyView stays null until the empty state is first shown, so its presence marks the
        // end of loading.
        Screens.idleUntil(() -> status.mEmptyView != null);
        assertEquals(View.VISIBLE, status.mEmptyView.getVisibility());

        // another user's record shows nothing
        CopyrightRecordDetailsActivity details = Robolectric.buildActivity(CopyrightRecordDetailsActivity.class,
                new Intent().putExtra("recordId", ((Number) caid).intValue())).setup().get();
        // For a foreign record nothing appears, so there is no condition to wait on; a fixed idle
        // lets the load finish before the name is checked to stay empty.
        Screens.idleFor(300);
        assertEquals("", text(details, R.id.copyright_name));
    }
}
