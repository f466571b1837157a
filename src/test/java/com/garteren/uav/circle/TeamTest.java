/*
 * Exercises the circle hub's team features end to end. These are browsing hot and nearby teams,
 * creating and editing a team, and viewing, sharing and applying to one. They also cover the
 * captain's handling of applications, invitations and removals, and quitting and dissolving. Tests
 * seed rows directly in the server tables, switch the current user with Screens.signIn or actAs,
 * then drive the screens and check both widgets and tables. The popup and dialog steps read
 * Robolectric's record of the latest popup or dialog, so each must follow the click that opens it.
 */
package com.garteren.uav.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.AllTeamActivity;
import com.garteren.uav.module.circletwo.InviteMsgActivity;
import com.garteren.uav.module.circletwo.business.team.CreateTeamActivity;
import com.garteren.uav.module.circletwo.business.team.TeamDetailActivity;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.rayhahah.rbase.utils.useful.SPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** D5–D10: teams of the circle hub. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void browseHotAndNearbyTeams() {
        Screens.signIn("逛团队");
        // The location is set up before the hub is built, so the nearby list finds the city "苏州市",
        // which its first row then shows.
        locateIn("苏州市");
        // Extra "index" 2 opens the hub on the page holding the team lists, as the other team
        // tests here also do.
        DyAndFlyerActivity hub = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent().putExtra("index", 2)).setup().get();
        RecyclerView hot = hub.findViewById(R.id.rl_country);
        RecyclerView near = hub.findViewById(R.id.rl_near);
        Screens.idleUntil(() -> hot.getAdapter().getItemCount() >= 2 && near.getAdapter().getItemCount() >= 1);
        assertEquals("苏州飞鹰队", Ui.text(hot, 0, R.id.tv_name));
        assertEquals("苏州市", Ui.text(near, 0, R.id.tv_city));
        // The no-team layout stays visible for this user even while both team lists are filled.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.lay_no_team).getVisibility());

        hub.findViewById(R.id.tv_country_more).performClick();
        Intent more = shadowOf(hub).getNextStartedActivity();
        // The hot list's "more" link passes type "hot", and the all-teams screen is then built
        // from that same intent.
        assertEquals("hot", more.getStringExtra("type"));
        AllTeamActivity all = Robolectric.buildActivity(AllTeamActivity.class, more).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Row 1 is clicked as a whole (id 0) to show that a row other than the first also opens
        // the team detail.
        Ui.click(list, 1, 0);
        assertEquals(TeamDetailActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createAndEditTeam() throws IOException {
        String uid = Screens.signIn("新队长");
        DyAndFlyerActivity hub = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent().putExtra("index", 2)).setup().get();
        // Waiting for the no-team layout ensures the hub has loaded before the create button is
        // tapped.
        Screens.idleUntil(() -> hub.findViewById(R.id.lay_no_team).getVisibility() == View.VISIBLE);
        hub.findViewById(R.id.btn_create_team).performClick();
        CreateTeamActivity form = Robolectric.buildActivity(CreateTeamActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();

        // The form checks its inputs in order and toasts the first one missing: text fields, then
        // the two images, then the city. Each fill-in below moves the toast on to the next check.
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请补充完整资料", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("太湖测绘队");
        ((EditText) form.findViewById(R.id.et_content)).setText("测绘与巡检");
        ((EditText) form.findViewById(R.id.et_tel)).setText("0512-12345678");
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请上传LOGO与背景图", ShadowToast.getTextOfLatestToast());

        // The picker results are delivered straight to onActivityResult, request code 10000 with
        // logo.jpg and 10002 with bg.jpg, instead of running a picker screen.
        form.onActivityResult(10000, Activity.RESULT_OK, picked("logo.jpg"));
        form.onActivityResult(10002, Activity.RESULT_OK, picked("bg.jpg"));
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.btn_city).performClick();
        // The test waits until the city dialog shows its "确定" button, then presses it and accepts
        // the dialog's default choice.
        Screens.idleUntil(() -> Ui.find(Ui.dialog().getWindow().getDecorView(), "确定") != null);
        Ui.clickInDialog("确定");
        form.findViewById(R.id.btn_sure).performClick();
        // The form finishes itself once the team is saved, so finishing marks the end of the
        // request.
        Screens.idleUntil(form::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The new team is found by its title, since its tid is assigned on the server side.
        Map<String, Object> team = Screens.server().table("team").stream().filter(t -> "太湖测绘队".equals(t.get("title"))).findFirst().get();
        assertEquals(uid, team.get("uid"));
        assertEquals("0512-12345678", team.get("tel"));
        // The background image must have been uploaded: some upload row's url equals the team's
        // back_img.
        assertTrue(Screens.server().table("upload").stream().anyMatch(u -> team.get("back_img").equals(u.get("url"))));

        // Opening the detail with the stored tid checks the saved row, not what the form held.
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", (String) team.get("tid"))).setup().get();
        Screens.idleUntil(() -> Ui.shows(detail, R.id.tv_name, "太湖测绘队"));
        detail.findViewById(R.id.img_more).performClick();
        // The more button opens a popup, and clickInPopup takes the latest one, so the two calls
        // must stay in this order.
        clickInPopup(R.id.tv_change);
        CreateTeamActivity edit = Robolectric.buildActivity(CreateTeamActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The edit form is started with the team and comes prefilled with its title.
        assertEquals("太湖测绘队", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("太湖测绘巡检队");
        edit.findViewById(R.id.btn_sure).performClick();
        Screens.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The same map read before the edit now holds the new title, so the edit changes the
        // stored row itself rather than adding another.
        assertEquals("太湖测绘巡检队", team.get("title"));
    }

    @Test
    public void viewTeamShareAndApply() {
        String uid = Screens.signIn("想入队");
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        // rl_mem is checked for null before the cast so the poll does not fail while the member
        // list is not yet in the layout.
        Screens.idleUntil(() -> Ui.shows(detail, R.id.tv_name, "苏州飞鹰队") && detail.findViewById(R.id.rl_mem) != null
                && ((RecyclerView) detail.findViewById(R.id.rl_mem)).getAdapter().getItemCount() == 2);
        RecyclerView members = detail.findViewById(R.id.rl_mem);
        // "云端飞手" is looked for anywhere on the screen, not in one view.
        assertTrue(Ui.find(detail.getWindow().getDecorView(), "云端飞手") != null);
        assertEquals("杭州飞鹰", Ui.text(members, 0, R.id.tv_nick));
        // Row 1 shows "申请加入" in its nickname field, after the one member in row 0.
        assertEquals("申请加入", Ui.text(members, 1, R.id.tv_nick));

        detail.findViewById(R.id.tv_num_medal).performClick();
        Intent medal = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebviewH5Activity.class.getName(), medal.getComponent().getClassName());
        // Only the end of the H5flag extra is checked, so any prefix passes, but the tid must be
        // 1.
        assertTrue(medal.getStringExtra("H5flag").endsWith("medal-team.html?tid=1"));

        detail.findViewById(R.id.img_more).performClick();
        clickInPopup(R.id.tv_share);
        // Sharing shows a dialog; only that it is showing is checked.
        assertTrue(Ui.dialog().isShowing());

        detail.findViewById(R.id.tv_invite).performClick();
        // The first apply answers with the success toast and stores an invitation row for this uid
        // and team "1".
        Screens.idleUntil(() -> "申请成功，请等待队长审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.server().table("team_invitation").stream().anyMatch(x -> uid.equals(x.get("uid")) && "1".equals(x.get("tid"))));
        // A second apply by the same user is a duplicate: the screen answers with the
        // already-applied toast, and the test waits for that text to replace the first.
        detail.findViewById(R.id.tv_invite).performClick();
        Screens.idleUntil(() -> "已申请，请等待队长审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void captainAnswersApplicationInvitesAndKicks() {
        String captain = Screens.signIn("队长甲");
        // team() seeds the captain's team and membership directly, skipping the create form tested
        // above.
        String tid = team(captain, "甲队");
        // Signing in again switches the current user; the captain's uid is kept so actAs can
        // switch back later.
        String applicant = Screens.signIn("申请人");
        TeamDetailActivity asApplicant = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", tid)).setup().get();
        Screens.idleUntil(() -> Ui.shows(asApplicant, R.id.tv_invite, "申请加入"));
        asApplicant.findViewById(R.id.tv_invite).performClick();
        Screens.idleUntil(() -> "申请成功，请等待队长审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The fan is a third user who follows the captain, so the captain's invite list later
        // offers this fan as its one row.
        String fan = Screens.signIn("粉丝");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("uid", fan);
        follow.put("other_uid", captain);
        follow.put("time", 1L);
        Screens.server().table("follow").add(follow);

        // actAs restores the captain without signing in anew, so the captain's team and the
        // pending application still apply to the current user.
        actAs(captain);
        DyAndFlyerActivity hub = Robolectric.buildActivity(DyAndFlyerActivity.class, new Intent().putExtra("index", 2)).setup().get();
        TextView tips = hub.findViewById(R.id.tv_tips);
        // The hub's tip line tells the captain about the pending application; tapping its layout
        // opens the messages screen.
        Screens.idleUntil(() -> "有新用户申请加入你的团队".contentEquals(tips.getText()));
        hub.findViewById(R.id.lay_tips).performClick();
        InviteMsgActivity messages = Robolectric.buildActivity(InviteMsgActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("申请人", Ui.text(list, 0, R.id.tv_nick));
        Ui.click(list, 0, R.id.btn_agree);
        Screens.idleUntil(() -> "已同意".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Agreeing links the applicant to the team through a user row whose tid is this team's.
        assertEquals(applicant, Screens.server().table("user").stream().filter(u -> tid.equals(u.get("tid")) && applicant.equals(u.get("uid"))).findFirst().get().get("uid"));

        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", tid)).setup().get();
        // For a member of the team, the invite control reads "邀请加入" instead of "申请加入".
        Screens.idleUntil(() -> Ui.shows(detail, R.id.tv_invite, "邀请加入"));
        detail.findViewById(R.id.tv_invite).performClick();
        // Several lists here share an id, so the invite and member lists are found by adapter
        // class name; the null check covers the time before the list exists.
        Screens.idleUntil(() -> Ui.list(detail, "InviteAdapter") != null && Ui.list(detail, "InviteAdapter").getAdapter().getItemCount() == 1);
        RecyclerView fans = Ui.list(detail, "InviteAdapter");
        assertEquals("粉丝", Ui.text(fans, 0, R.id.tv_nick));
        Ui.click(fans, 0, R.id.btn_attention);
        // The invite button in the fan's row turns to "已邀请" once the invitation is sent.
        Screens.idleUntil(() -> "已邀请".equals(Ui.text(fans, 0, R.id.btn_attention)));
        assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.img_more).performClick();
        clickInPopup(R.id.tv_manage);
        // The manage list holds one row, the applicant, so the captain is not listed there.
        Screens.idleUntil(() -> Ui.list(detail, "MemAdapter") != null && Ui.list(detail, "MemAdapter").getAdapter().getItemCount() == 1);
        RecyclerView kick = Ui.list(detail, "MemAdapter");
        assertEquals("申请人", Ui.text(kick, 0, R.id.tv_nick));
        Ui.click(kick, 0, R.id.img_delete);
        Screens.idleUntil(() -> "移出成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Removal is checked across all teams: no team_member row still holds the applicant.
        assertFalse(Screens.server().table("team_member").stream().anyMatch(m -> applicant.equals(m.get("uid"))));

        // Switching to the fan shows the invitation from the other side, with the team's title in
        // the info line.
        actAs(fan);
        InviteMsgActivity invites = Robolectric.buildActivity(InviteMsgActivity.class, new Intent()).setup().get();
        RecyclerView inviteList = invites.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> inviteList.getAdapter().getItemCount() == 1);
        assertEquals("邀请你加入 甲队 团队", Ui.text(inviteList, 0, R.id.tv_info));
        Ui.click(inviteList, 0, R.id.btn_agree);
        // Accepting adds the fan's membership row for this team.
        Screens.idleUntil(() -> Screens.server().table("team_member").stream().anyMatch(m -> fan.equals(m.get("uid")) && tid.equals(m.get("tid"))));
    }

    @Test
    public void memberQuitsAndCaptainDissolves() {
        String captain = Screens.signIn("队长乙");
        String tid = team(captain, "乙队");
        String member = Screens.signIn("队员乙");
        // The member joins by a row written straight into team_member, so the detail screen sees
        // an ordinary member.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tid", tid);
        row.put("uid", member);
        row.put("time", 2L);
        Screens.server().table("team_member").add(row);

        // The screen opens as the member, the user signed in last.
        TeamDetailActivity asMember = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", tid)).setup().get();
        Screens.idleUntil(() -> Ui.shows(asMember, R.id.tv_invite, "邀请加入"));
        asMember.findViewById(R.id.img_more).performClick();
        // Quitting finishes the screen and removes this exact row; contains compares the maps by
        // their entries.
        clickInPopup(R.id.tv_quit);
        Screens.idleUntil(asMember::isFinishing);
        assertEquals("已退出团队", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.server().table("team_member").contains(row));

        actAs(captain);
        TeamDetailActivity asCaptain = Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", tid)).setup().get();
        Screens.idleUntil(() -> Ui.shows(asCaptain, R.id.tv_invite, "邀请加入"));
        asCaptain.findViewById(R.id.img_more).performClick();
        // Dissolving, done as the captain, finishes the screen and removes the team row with this
        // tid.
        clickInPopup(R.id.tv_dissolve);
        Screens.idleUntil(asCaptain::isFinishing);
        assertEquals("团队已解散", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.server().table("team").stream().anyMatch(t -> tid.equals(t.get("tid"))));
    }

    /** Switches the signed-in user back to one made earlier in the test. */
    private static void actAs(String uid) {
        SPManager.get().putString("uid", uid);
        // The token is built from the uid, so uid "42" gets "token42"; both keys are replaced
        // together so neither still belongs to the previous user.
        SPManager.get().putString("token", "token" + uid);
    }

    /** A team led by the captain, as the create form leaves it. */
    private static String team(String captain, String title) {
        // The tid depends on the current table sizes: with 3 team rows and 5 user rows it is
        // "108". The team row is added below, so a second call with no new users yields the next
        // number.
        String tid = String.valueOf(100 + Screens.server().table("team").size() + Screens.server().table("user").size());
        Map<String, Object> team = new LinkedHashMap<>();
        team.put("tid", tid);
        team.put("uid", captain);
        team.put("title", title);
        team.put("info", "测试团队");
        team.put("city", "苏州市");
        team.put("active", 1);
        team.put("medal", "0");
        team.put("user_tid", "0");
        team.put("time", 1L);
        Screens.server().table("team").add(team);
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("tid", tid);
        member.put("uid", captain);
        member.put("time", 1L);
        // The captain also gets a team_member row, so the captain counts as a member of the new
        // team.
        Screens.server().table("team_member").add(member);
        return tid;
    }

    private static void clickInPopup(int id) {
        // Reads the latest popup window across the application, so callers must invoke this right
        // after the click that opens the popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(id).performClick();
    }

    private static Intent picked(String name) throws IOException {
        // The external storage directory is made to exist before the picked file is handed over.
        Environment.getExternalStorageDirectory().mkdirs();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are written into the app's cache directory, so the file exists and is
            // not empty.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The file goes in a one-item list under "extra_result_media", with its path set both as
        // path and as real path.
        return new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Collections.singletonList(media)));
    }

    private static void locateIn(String city) {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the GPS provider enabled, so the location
        // lookup is allowed and has a provider.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.3);
        location.setLongitude(120.6);
        // The last known GPS location is set so the screen has a position without waiting for an
        // update.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        // The geocoder answers with one address whose locality is the given city, the name the
        // nearby team list then shows.
        shadowOf(new Geocoder(app)).setFromLocation(Collections.singletonList(address));
    }
}
