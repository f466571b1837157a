/*
 * Opens the app's screens by building explicit intents with typed extras and sending each one
 * through the private jumpByType, which adds the new-task flag when the caller's context is not an
 * Activity. noticeJump turns a string code and an id string into one of these launches, and sends
 * code "0" and any unknown code to HomeActivity. The chat helpers go through the IM kit's
 * RouteUtils instead of jumpByType. Before routing they store a type and a tid in two static
 * fields that other code reads through the getters. All members are static, so those two fields
 * are shared across the whole process, and nothing synchronizes access to them.
 */
package com.garteren.uav.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garteren.uav.chat.ConversationListActivity;
import com.garteren.uav.module.FriendsVideoActivity;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.GoodDetailActivity;
import com.garteren.uav.module.circletwo.RoadDetailActivity;
import com.garteren.uav.module.circletwo.business.DyDetailActivity;
import com.garteren.uav.module.circletwo.business.team.TeamDetailActivity;
import com.garteren.uav.module.course.FlightCollegeCourseActivity;
import com.garteren.uav.module.hometwo.AliyunCourseActivity;
import com.garteren.uav.module.hometwo.AliyunPlayerSkinActivity;
import com.garteren.uav.module.hometwo.business.SeePicDetailActivity;
import com.garteren.uav.module.infomation.InfoDetailActivity;
import com.garteren.uav.module.infomation.business.adkdetail.AskDetailActivity;
import com.garteren.uav.module.login.LoginActivity;
import com.garteren.uav.module.mine.HomepageOtherActivity;
import com.garteren.uav.module.mine.MyAuthListActivity;
import com.garteren.uav.module.mine.MyCreationCenterActivity;
import com.garteren.uav.module.mine.MyRemindActivity;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.module.score.ScoreShopHomeActivity;
import com.garteren.uav.module.score.TaskCenterActivity;
import com.garteren.uav.module.shop.CloudActivity;
import com.garteren.uav.module.shop.ShopInfoManageActivity;
import com.garteren.uav.module.shop.ShopTypeChooseActivity;
import com.garteren.uav.module.shop.business.ClientOrderDetailActivity;
import com.garteren.uav.module.shop.business.GoodTwoDetailActivity;
import com.garteren.uav.module.shop.business.ServerOrderDetailActivity;
import com.garteren.uav.module.shop.business.ShopDetailActivity;
import com.garteren.uav.module.work.DyAndFlyerActivity;
import com.garteren.uav.module.work.bean.HomeNewBean;
import com.garteren.uav.module.work.business.NeedDetailActivity;
import com.garteren.uav.module.work.business.OnlineActivity;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.List;

public class IntentUtil {
    /**
     * Holds the tid from the last five-argument goToChat call. A three-argument chat resets it to
     * the four-character text "null", not a null reference, so a check against null does not see
     * the reset.
     */
    private static String mTid;
    /**
     * Holds the shop value from the last five-argument goToChat call, or the text "null" after a
     * plain chat. Read it the same way as mTid.
     */
    private static String type;

    public static String getmTid() {
        return mTid;
    }

    public static void setmTid(String mTid) {
        IntentUtil.mTid = mTid;
    }

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        IntentUtil.type = type;
    }

    /**
     * Despite the name, this starts the screen rather than returning an intent. The id is stored
     * as a String under "id", so the receiving screen has to read it as a String, because intent
     * extras keep the type they were put with.
     */
    public static void getOtherIntent(Context activity, String id) {
        Intent intent = new Intent(activity, HomepageOtherActivity.class);
        intent.putExtra("id", id);
        jumpByType(activity, intent);
    }

    public static void getToTeam(Context activity, String id) {
        Intent intent = new Intent(activity, TeamDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(activity, intent);
    }

    public static void goToWebview(Context context, String url) {
        Intent intent = new Intent(context, WebviewH5Activity.class);
        intent.putExtra("H5flag", url);
        jumpByType(context, intent);
    }

    public static void goArticleDetail(Context context, String aid) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("id", aid);
        jumpByType(context, intent);
    }

    /**
     * This screen uses the keys "vid" and "imgurl" rather than the "id" key most helpers here use.
     */
    public static void goVideoPlay(Context activity, String id, String imgUrl) {
        Intent intent = new Intent(activity, FriendsVideoActivity.class);
        intent.putExtra("vid", id);
        intent.putExtra("imgurl", imgUrl);
        jumpByType(activity, intent);
    }

    public static void goShopDetail(Context context, String id) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    public static void goShopManage(Context context) {
        Intent intent = new Intent(context, ShopInfoManageActivity.class);
        jumpByType(context, intent);
    }

    public static void goTaskCenter(Context context) {
        Intent intent = new Intent(context, TaskCenterActivity.class);
        jumpByType(context, intent);
    }

    public static void goAuthCenter(Context context) {
        Intent intent = new Intent(context, MyAuthListActivity.class);
        jumpByType(context, intent);
    }

    public static void goScoreShop(Context context) {
        Intent intent = new Intent(context, ScoreShopHomeActivity.class);
        jumpByType(context, intent);
    }

    public static void goOpenShop(Context context) {
        Intent intent = new Intent(context, ShopTypeChooseActivity.class);
        jumpByType(context, intent);
    }

    /**
     * noticeJump passes an empty video_id for codes 14 and 16, and "video" for code 15.
     */
    public static void goMaterialDetail(Context context, String id, String video_id) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("video_id", video_id);
        jumpByType(context, intent);
    }

    /**
     * Which screen opens depends on the overload. An int index opens DyAndFlyerActivity, while a
     * String did, in the overload further down, opens DyDetailActivity.
     */
    public static void goDyDetail(Context activity, int index) {
        Intent intent = new Intent(activity, DyAndFlyerActivity.class);
        intent.putExtra("index", index);
        jumpByType(activity, intent);
    }

    public static void goGoodDetail(Context context, String id) {
        Intent intent = new Intent(context, GoodTwoDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    /**
     * Here index is put as a String, unlike goDyDetail's int, so the receiving screen has to read
     * a String extra.
     */
    public static void goCloudDetail(Context context, String index) {
        Intent intent = new Intent(context, CloudActivity.class);
        intent.putExtra("index", index);
        jumpByType(context, intent);
    }

    public static void goOnlineDetail(Context context, String title) {
        Intent intent = new Intent(context, OnlineActivity.class);
        intent.putExtra("title", title);
        jumpByType(context, intent);
    }

    /**
     * The id goes under "nid" as an int. noticeJump code 20 gets it by parsing the id string.
     */
    public static void goNeedDetail(Context context, int id) {
        Intent intent = new Intent(context, NeedDetailActivity.class);
        intent.putExtra("nid", id);
        jumpByType(context, intent);
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        jumpByType(context, intent);
    }

    /**
     * Opens a private conversation with the user friend. Both static fields are set to the text
     * "null" first, so the five-argument overload's shop and tid are not carried into this chat.
     */
    public static void goToChat(Context context, String friend, String nick) {
        setType("null");
        setmTid("null");
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = friend;
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty is true for both null and "", so in those cases the bundle has no
        // "title" key at all.
        if (!TextUtils.isEmpty(nick)) {
            bundle.putString("title", nick);
        }

        // This path skips jumpByType, so no new-task flag is added here for non-Activity contexts.
        RouteUtils.routeToConversationActivity(context, conversationType, targetId, bundle);
    }

    /**
     * The fields are set before routing, so the getters already return shop and tid by the time
     * the conversation screen starts. A later three-argument call replaces them with "null".
     */
    public static void goToChat(Context context, String friend, String nick, String shop, String tid) {
        setType(shop);
        setmTid(tid);
        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        String targetId = friend;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(nick)) {
            bundle.putString("title", nick);
        }

        RouteUtils.routeToConversationActivity(context, conversationType, targetId, bundle);
    }

    public static void goDyDetail(Context context, String did) {
        Intent intent = new Intent(context, DyDetailActivity.class);
        intent.putExtra("did", did);
        jumpByType(context, intent);
    }

    public static void goClientOrderDetail(Context context, String id) {
        Intent intent = new Intent(context, ClientOrderDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    public static void goServerOrderDetail(Context context, String id) {
        Intent intent = new Intent(context, ServerOrderDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    /**
     * The id goes under "id" as an int. The overload below also puts a String "type".
     */
    public static void goVideoDetail(Context context, int id) {
        Intent intent = new Intent(context, AliyunPlayerSkinActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    public static void goVideoDetail(Context context, int id, String type) {
        Intent intent = new Intent(context, AliyunPlayerSkinActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        jumpByType(context, intent);
    }

    /**
     * In this overload "type" is an int, while goVideoDetail puts "type" as a String. The
     * four-argument form adds an int "ccid".
     */
    public static void goCourseVideoDetail(Context context, int aid, int type) {
        Intent intent = new Intent(context, AliyunCourseActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("type", type);
        jumpByType(context, intent);
    }

    public static void goCourseVideoDetail(Context context, int aid, int type, int ccid) {
        Intent intent = new Intent(context, AliyunCourseActivity.class);
        intent.putExtra("aid", aid);
        intent.putExtra("type", type);
        intent.putExtra("ccid", ccid);
        jumpByType(context, intent);
    }


    public static void goPicDetail(Context context, int id) {
        Intent intent = new Intent(context, SeePicDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    /**
     * This opens the same screen as goPicDetail, but also passes the paging position, the
     * recommend marker and the list that was already loaded.
     */
    public static void goHomePicDetail(Context context, int id, List<HomeNewBean.DataBean> dataBean, int page, String mRecommend) {
        Intent intent = new Intent(context, SeePicDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("page", page);
        intent.putExtra("mRecommend", mRecommend);
        // The cast succeeds only if the runtime list class is Serializable, such as ArrayList.
        // Otherwise a ClassCastException is thrown here and nothing is launched. The elements are
        // serialized along with the list when the intent is marshalled.
        intent.putExtra("dataBean", (Serializable) dataBean);
        jumpByType(context, intent);
    }

    public static void goQuestionDetail(Context context, int id) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra("id", id);
        jumpByType(context, intent);
    }

    public static void noticeJump(String type, String id, Context context) {
        // A String switch compares with equals, so " 1" or "01" falls through to the default case.
        // A null type throws NullPointerException before any case runs.
        switch (type) {
            case "0":
                jumpByType(context, new Intent(context, HomeActivity.class));
                break;
            case "1":
                // Integer.parseInt throws NumberFormatException when id is null, empty or not a
                // decimal int, for example "12a". Codes 2, 5 and 20 parse the same way.
                goVideoDetail(context, Integer.parseInt(id));
                break;
            case "2":
                IntentUtil.goPicDetail(context, Integer.parseInt(id));
                break;
            case "3":
                IntentUtil.goArticleDetail(context, id);
                break;
            case "4":
                IntentUtil.goDyDetail(context, id);
                break;
            case "5":
                IntentUtil.goQuestionDetail(context, Integer.parseInt(id));
                break;
            case "6":
                IntentUtil.getOtherIntent(context, id);
                break;
            case "7":
                IntentUtil.getToTeam(context, id);
                break;
            case "8":
                // Code 8 puts the id under "did", the same key goDyDetail uses, but sends it to
                // RoadDetailActivity.
                Intent intent = new Intent(context, RoadDetailActivity.class);
                intent.putExtra("did", id);
                jumpByType(context, intent);
                break;
            case "9":
                // This builds the same launch as goToWebview, treating id as the page address.
                Intent intent2 = new Intent(context, WebviewH5Activity.class);
                intent2.putExtra("H5flag", id);
                jumpByType(context, intent2);
                break;
            case "10":
                // goToChat sets type to "null" again itself. The chat title is always the fixed
                // literal, whatever id is.
                IntentUtil.setType("null");
                IntentUtil.goToChat(context, id, "聊天");
                break;
            case "11":
                jumpByType(context, new Intent(context, MyRemindActivity.class));
                break;
            case "12":
                Intent intent2_ = new Intent(context, WebviewH5Activity.class);
                // Code 12 ignores id and always opens this fixed page in the web view.
                intent2_.putExtra("H5flag", "https://m.uav-notices.example/app/notice-list.html");
                jumpByType(context, intent2_);
                break;
            case "13":
                // Code 13 passes id as the "topic" for a new video post. Code 29 does the same for
                // PublishAirActivity.
                Intent intent3 = new Intent(context, PublishVideoActivity.class);
                intent3.putExtra("topic", id);
                jumpByType(context, intent3);
                break;
            case "14":
                // Codes 14 and 16 build identical launches, and code 15 differs only in its
                // "video" marker.
                IntentUtil.goMaterialDetail(context, id, "");
                break;
            case "15":
                IntentUtil.goMaterialDetail(context, id, "video");
                break;
            case "16":
                IntentUtil.goMaterialDetail(context, id, "");
                break;
            case "17":
                IntentUtil.goToLogin(context);
                //登陆页面
                break;
            case "18":
                IntentUtil.goGoodDetail(context, id);
                break;
            case "19":
                IntentUtil.goShopDetail(context, id);
                break;
            case "20":
                IntentUtil.goNeedDetail(context, Integer.parseInt(id));
                break;
            case "21":
                IntentUtil.goClientOrderDetail(context, id);
                break;
            case "22":
                IntentUtil.goServerOrderDetail(context, id);
                break;
            case "23":
                jumpByType(context, new Intent(context, ConversationListActivity.class));
                break;
            case "24":
                IntentUtil.goOpenShop(context);
                //店铺类型选择页
                break;
            case "25":
                IntentUtil.goShopManage(context);
                //店铺管理页
                break;
            case "26":
                IntentUtil.goScoreShop(context);
                //UAV币商城首页
                break;
            case "27":
                IntentUtil.goTaskCenter(context);
                //UAV币任务中心
                break;
            case "28":
                IntentUtil.goAuthCenter(context);
                //认证中心
                break;
            case "29":
                Intent intent4 = new Intent(context, PublishAirActivity.class);
                intent4.putExtra("topic", id);
                jumpByType(context, intent4);
                break;
            case "30":
                jumpByType(context, new Intent(context, MyCreationCenterActivity.class));
                //我的创作中心
                break;
            case "31":
                Intent intent5 = new Intent(context, AliyunCourseActivity.class);
                // Integer.valueOf throws NumberFormatException on a non-numeric id, just as
                // parseInt does in the other numeric cases.
                intent5.putExtra("aid", Integer.valueOf(id));
                jumpByType(context, intent5);
                //视频课程详情
                break;
            case "32":
                jumpByType(context, new Intent(context, FlightCollegeCourseActivity.class));
                //视频课程页
                break;
            // Any code outside "0" to "32" opens the home screen, the same as code "0".
            default:
                jumpByType(context, new Intent(context, HomeActivity.class));
                break;
        }
    }

    /**
     * Every launch in this class except the chat routes ends here.
     */
    private static void jumpByType(Context activity, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as an Application or Service. Without it the call throws
        // AndroidRuntimeException. An Activity context keeps the new screen in the caller's task.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }
}
