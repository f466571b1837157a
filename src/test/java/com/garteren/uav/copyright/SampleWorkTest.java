package com.garteren.uav.copyright;

import static com.garteren.uav.copyright.CopyrightScreens.open;
import static com.garteren.uav.copyright.CopyrightScreens.pickFirstWork;
import static com.garteren.uav.copyright.CopyrightScreens.returnTo;
import static com.garteren.uav.copyright.CopyrightScreens.text;
import static com.garteren.uav.copyright.CopyrightScreens.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.copyright.CopyrightApplicationActivity;
import com.garteren.uav.module.copyright.CopyrightMyWorkActivity;
import com.garteren.uav.module.copyright.CopyrightWorkPrintActivity;
import com.garteren.uav.module.hometwo.business.SeePicDetailActivity;
import com.garteren.uav.widget.MultipleStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I2: choosing the sample work of an application from my works. */
@RunWith(RobolectricTestRunner.class)
public class SampleWorkTest {

    @Test
    public void chooseTheSampleFromMyWorks() {
        // A work of another user, created before switching to the user under test, must not appear
        // in the list.
        work(Screens.signIn("阿远"), 16, "别人的作品", "");
        String uid = Screens.signIn("小飞");
        long album = work(uid, 17, "西湖晨雾", "3");
        work(uid, 16, "黄山云海", "5,2");
        work(uid, 0, "航拍心得", "");
        CopyrightApplicationActivity application = Robolectric.buildActivity(CopyrightApplicationActivity.class).setup().get();
        CopyrightWorkPrintActivity print = open(application, application.findViewById(R.id.print_layout), CopyrightWorkPrintActivity.class);
        // Submitting before any work is chosen only shows the toast.
        print.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择作品样片", ShadowToast.getTextOfLatestToast());

        // my videos and albums, newest first
        CopyrightMyWorkActivity works = open(print, print.findViewById(R.id.select_production), CopyrightMyWorkActivity.class);
        RecyclerView list = works.findViewById(R.id.recyclerView_layout);
        Screens.idleUntil(() -> list.getChildCount() > 0);
        // Only two of the signed-in user's three works are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest work, created last, is first.
        assertEquals("黄山云海", text(first, R.id.production__title));
        assertEquals("航拍视频", text(first, R.id.production_type));
        // The category text is expected with its trailing space.
        assertEquals("风光 自然风光 ", text(first, R.id.production_city));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("摄影图集", text(second, R.id.production_type));
        second.findViewById(R.id.relative_layout).performClick();
        Intent preview = shadowOf(works).getNextStartedActivity();
        assertEquals(SeePicDetailActivity.class.getName(), preview.getComponent().getClassName());
        // The album id returned by work() must equal the preview's int id extra.
        assertEquals(album, preview.getIntExtra("id", 0));

        first.findViewById(R.id.btn_submit).performClick();
        returnTo(print, works);
        assertEquals("黄山云海", text(print, R.id.production__title));
        assertEquals(View.VISIBLE, print.findViewById(R.id.relative_layout).getVisibility());
        // Once a work is chosen, the chooser entry is hidden and the chosen work shown in its
        // place.
        assertEquals(View.GONE, print.findViewById(R.id.select_production).getVisibility());
        print.findViewById(R.id.tv_submit).performClick();
        returnTo(application, print);
        assertEquals("已选择样片 >", text(application, R.id.work_print));

        // the sample page opens with the chosen work, which submit confirms; deleting it clears the choice in the form
        CopyrightWorkPrintActivity confirm = open(application, application.findViewById(R.id.print_layout), CopyrightWorkPrintActivity.class);
        confirm.findViewById(R.id.tv_submit).performClick();
        returnTo(application, confirm);
        // Submitting the reopened page unchanged keeps the choice in the form.
        assertEquals("已选择样片 >", text(application, R.id.work_print));
        CopyrightWorkPrintActivity again = open(application, application.findViewById(R.id.print_layout), CopyrightWorkPrintActivity.class);
        assertEquals("黄山云海", text(again, R.id.production__title));
        again.findViewById(R.id.delete_works).performClick();
        // Deleting updates the form at once, without a submit: the form's text falls back to ">".
        Screens.idleFor(50);
        assertEquals(View.VISIBLE, again.findViewById(R.id.select_production).getVisibility());
        assertEquals(">", text(application, R.id.work_print));

        // a work chosen on this page and then deleted is not sent back
        pickFirstWork(again);
        again.findViewById(R.id.delete_works).performClick();
        // A work picked and deleted on this page leaves nothing to submit: the toast shows and the
        // page does not finish.
        again.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择作品样片", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void noWorksShowsTheEmptyView() {
        Screens.signIn("新人");
        CopyrightMyWorkActivity works = Robolectric.buildActivity(CopyrightMyWorkActivity.class).setup().get();
        MultipleStatusView status = works.findViewById(R.id.multipleStatusView);
        // The empty view is created lazily, so the test waits for it before reading its
        // visibility.
        Screens.idleUntil(() -> status.mEmptyView != null);
        assertEquals(View.VISIBLE, status.mEmptyView.getVisibility());
        assertNotNull(status.mEmptyView.findViewById(R.id.empty_view_tv));
    }
}
