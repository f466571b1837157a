/*
 * Walks a customer through buying a service and a material package, downloading the material's
 * pictures, and opening a service order to see its code and ask for a refund. The payment outcome
 * is set through PayTask.nextResult before the buy tap, and these tests pair resultStatus 9000
 * with the purchase-success dialog. Orders are then read back from the service_order table by uid
 * and compared with what the screens show. awaitDialog waits for a showing dialog that contains a
 * given text.
 */
package com.garteren.uav.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.circletwo.ClientOrderActivity;
import com.garteren.uav.module.circletwo.GoodDetailActivity;
import com.garteren.uav.module.circletwo.business.shop.ClientServiceOrderFragment;
import com.garteren.uav.module.circletwo.business.shop.RefundFragment;
import com.garteren.uav.module.shop.business.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/** Services and materials: buy and download (J6), a service order's code and refund (J9). */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Test
    public void j6_buyAServiceFromAShop() {
        String uid = Screens.signIn("种田的人");
        ShopDetailActivity shop = ShopBrowseTest.openShop("绿野植保服务队");
        // The tap goes to the row's lay_card view, which opens the service's detail screen.
        Views.row(Views.await(shop, "飞防植保作业（每亩）")).findViewById(R.id.lay_card).performClick();
        GoodDetailActivity service = Views.started(shop, GoodDetailActivity.class);
        Views.await(service, "持证飞手上门作业，药剂另计。");
        Views.await(service, "¥15.00");

        // The stubbed result has to be in place before the buy tap.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        Views.click(service, R.id.btn_buy);
        Dialog done = awaitDialog("购买成功！");
        Map<String, Object> order = Views.row("service_order", "uid", uid);
        // The service code saved on the order is expected to be exactly 8 characters long.
        assertEquals(8, ((String) order.get("service_code")).length());
        // Confirming the success dialog is expected to open the order list with index "1", the
        // page that lists service orders.
        Views.texts(done.getWindow().getDecorView(), "确定").get(0).performClick();
        Intent mine = shadowOf(service).getNextStartedActivity();
        assertEquals(ClientOrderActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("1", mine.getStringExtra("index"));
    }

    @Test
    public void j6_buyAMaterialPackageThenDownloadIt() {
        String uid = Screens.signIn("剪片子的人");
        // The detail screen is opened directly for goods id 3 with an empty video_id.
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("id", "3").putExtra("video_id", "")).setup().get();
        Views.await(detail, "城市夜景航拍素材包");
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        Views.click(detail, R.id.btn_buy);
        awaitDialog("购买成功！");
        Map<String, Object> order = Views.row("service_order", "uid", uid);
        BuyGoodsTest.paid(order);

        // A freshly built activity loads the goods again, so it reads the purchase state as it
        // stands after the previous line.
        GoodDetailActivity again = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("id", "3").putExtra("video_id", "")).setup().get();
        Views.await(again, "已购买");

        // Index "2" opens the order list on the materials page.
        ClientOrderActivity orders = Robolectric.buildActivity(ClientOrderActivity.class,
                new Intent().putExtra("index", "2")).setup().get();
        Views.settle(orders);
        Views.row(Views.await(orders, "城市夜景航拍素材包")).findViewById(R.id.content).performClick();
        GoodDetailActivity bought = Views.started(orders, GoodDetailActivity.class);
        Views.click(bought, R.id.btn_download);
        // The condition waits for a toast containing 保 rather than any toast, because an earlier
        // toast may still be the latest one; the exact text is asserted afterwards.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("保"));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The download is expected to save two pictures, each 320 pixels high, into the public
        // Pictures directory.
        assertEquals(2, saved.length);
        for (File picture : saved) {
            assertEquals(320, BitmapFactory.decodeFile(picture.getPath()).getHeight());
        }
    }

    @Test
    public void j9_aServiceOrdersCodeAndAskingForARefund() {
        String uid = Screens.signIn("要退款的人");
        // A service order for the goods row with gid 4, whose title is shown on the services page.
        Map<String, Object> order = Bought.service(uid, Views.row("goods", "gid", 4));
        ClientOrderActivity orders = Robolectric.buildActivity(ClientOrderActivity.class,
                new Intent().putExtra("index", "1")).setup().get();
        Views.settle(orders);
        Views.row(Views.await(orders, "飞防植保作业（每亩）")).findViewById(R.id.content).performClick();
        // The order detail is shown as a fragment inside the order list activity, not as a new
        // activity, so the test waits for the fragment.
        Screens.idleUntil(() -> Views.fragment(orders, ClientServiceOrderFragment.class) != null);
        Views.await(orders, "服务码：" + order.get("service_code"));
        Views.await(orders, "绿野植保服务队");
        ImageView qr = orders.findViewById(R.id.img_qr);
        // The QR image must hold an actual bitmap, not just be present.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        Views.fragment(orders, ClientServiceOrderFragment.class).getView().findViewById(R.id.right_btn).performClick();
        Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请退款").get(0).performClick();
        Screens.idleUntil(() -> Views.fragment(orders, RefundFragment.class) != null);
        Views.settle(orders);
        // Committing with an empty reason must only show a toast; the order's status is checked
        // only after the second commit.
        Views.click(orders, R.id.btn_commit);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        Views.type(orders, R.id.et_content, "天气原因无法作业");
        Views.click(orders, R.id.btn_commit);
        Dialog answer = awaitDialog("退款申请已提交，请等待商家处理");
        // A successful refund request sets the order's status to 2 and stores the typed reason in
        // refund_text.
        assertEquals(2, order.get("status"));
        assertEquals("天气原因无法作业", order.get("refund_text"));
        Views.texts(answer.getWindow().getDecorView(), "确定").get(0).performClick();
        // Confirming the answer dialog is expected to remove the refund fragment.
        Screens.idleUntil(() -> Views.fragment(orders, RefundFragment.class) == null);
    }

    private static Dialog awaitDialog(String text) {
        // The latest dialog must be showing and must contain a shown TextView whose text equals
        // the given text exactly; Views.texts skips hidden views.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !Views.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).isEmpty());
        return ShadowDialog.getLatestDialog();
    }
}
