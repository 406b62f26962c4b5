package com.mineria.eh.dialog;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.paymodule.ProductDetailsActivity;
import com.mineria.eh.util.UserUtil;
import com.mineria.eh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order an item from its page and pay for it; the result leads to the orders tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailDialogTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    /** Opens the item's page as the home list does and presses "buy"; returns the order dialog. */
    static Dialog buy(ProductDetailsActivity[] page, int item) {
        Application app = RuntimeEnvironment.getApplication();
        page[0] = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent(app, ProductDetailsActivity.class).putExtra("product_info_id", item)).setup().get();
        ProductDetailsActivity p = page[0];
        assertTrue(Backend.until(() -> ((TextView) p.findViewById(R.id.tv_detail_title)).length() > 0));
        Backend.tap(p.findViewById(R.id.btn_buy));
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof OrderDetailDialog
                && text(ShadowDialog.getLatestDialog(), R.id.tv_money).startsWith("￥")));
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPaysAndOpensTheOrdersTab() {
        int item = Backend.publish(Backend.token("13900000101"), "积木城堡", 20, 5, 22.54, 113.95);
        Backend.login("13800000101");
        ProductDetailsActivity[] page = new ProductDetailsActivity[1];
        Dialog d = buy(page, item);
        assertEquals("￥60.00", text(d, R.id.tv_money)); // deposit 50 + the price of a tally, as the buyer has none
        assertEquals("10.00元", text(d, R.id.tv_hf));
        assertEquals("1/0", text(d, R.id.tv_order_hf));

        Backend.tap(d.findViewById(R.id.rl_wechat)); // the real WeChat SDK: no WeChat on this phone
        Backend.idle(50);
        assertEquals("未安装微信，请选择其他支付方式", Backend.toast());

        // on a phone with Alipay the payment order is made; the real Alipay SDK answers failure, nothing is paid
        Backend.installAlipay();
        Backend.tap(d.findViewById(R.id.rl_alipay));
        assertTrue(Backend.until(() -> "支付失败或取消".equals(Backend.toast())));
        assertEquals(0, Backend.api(UserUtil.getToken(), "order/orderList", "page", 1, "showpage", 10)
                .getAsJsonObject("data").getAsJsonArray("list").size());

        // the provider confirms the payment, and the pay result reaches the app through WeChat's entry screen
        assertTrue(Backend.server.payNotify(Backend.server.lastPayment("13800000101")));
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle b = new Bundle();
        ok.toBundle(b);
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, Backend.fromWeChat(WXPayEntryActivity.class, b)).setup().get().isFinishing());
        Intent next = shadowOf(page[0]).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("fragmentIndex", -1));
        assertTrue(page[0].isFinishing());

        // the orders tab shows the new order's summary, and the order in its list
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() instanceof OrderSuccessDialog));
        Dialog s = ShadowDialog.getLatestDialog();
        assertEquals("积木城堡", text(s, R.id.tv_name));
        Backend.tap(s.findViewById(R.id.bt_cancel));
        Backend.idle(50);
        assertTrue(!s.isShowing());
        assertTrue(Backend.until(() -> main.findViewById(R.id.tv_state) != null
                && "下单成功".equals(((TextView) main.findViewById(R.id.tv_state)).getText().toString())));
    }

    @Test
    public void withATallyOnlyTheDepositIsDue() {
        int item = Backend.publish(Backend.token("13900000102"), "拼图", 20, 6, 22.54, 113.95);
        String buyer = Backend.token("13800000102");
        Backend.server.payNotify(Backend.api(buyer, "pay/pay", "id", 1, "type", 1).getAsJsonObject("data").get("out_trade_no").getAsString());
        Backend.login("13800000102");
        Dialog d = buy(new ProductDetailsActivity[1], item);
        assertEquals("￥50.00", text(d, R.id.tv_money));
        assertEquals("1/1", text(d, R.id.tv_order_hf));
        assertEquals(View.GONE, d.findViewById(R.id.rl_hf).getVisibility());
    }
}
