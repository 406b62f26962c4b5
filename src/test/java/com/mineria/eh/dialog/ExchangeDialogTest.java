package com.mineria.eh.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mineria.eh.Backend;
import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.fragment.MnFragmentFourthTest;
import com.mineria.eh.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buy a pack of tallies from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeDialogTest {

    @BeforeClass
    public static void backend() {
        Backend.up();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Dialog open(MainActivity m) {
        Dialog before = ShadowDialog.getLatestDialog();
        Backend.tap(m.findViewById(R.id.tv_dh));
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ExchangeDialog
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_left_num).length() > 0));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buysAPackAndTheMeTabShowsIt() {
        Backend.login("13800000321");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.tap(m.findViewById(R.id.ll_me));
        Backend.idle(300);
        View me = MnFragmentFourthTest.page(m);
        assertTrue(Backend.until(() -> "0枚".equals(text(me, R.id.tv_num)))); // the Me tab's count, not a notice row's mark
        View d = open(m).getWindow().getDecorView();
        assertEquals("1枚", text(d, R.id.tv_left_num));
        assertEquals("￥10.00", text(d, R.id.tv_left_money));
        assertEquals(View.GONE, d.findViewById(R.id.tv_left_zk).getVisibility()); // no discount on one
        assertEquals("5枚", text(d, R.id.tv_center_num));
        assertEquals("9折", text(d, R.id.tv_center_zk));

        Backend.tap(d.findViewById(R.id.rl_alipay)); // the button the code pairs with WeChat pay; the real SDK finds no WeChat
        Backend.idle(50);
        assertEquals("未安装微信，请选择其他支付方式", Backend.toast());
        Backend.installAlipay();
        Backend.tap(d.findViewById(R.id.rl_wechat)); // the Alipay one
        Backend.idle(50);
        assertEquals("选择购买虎符数量", Backend.toast());
        Backend.tap(d.findViewById(R.id.ll_center));
        Backend.idle(50);
        Backend.tap(d.findViewById(R.id.rl_wechat)); // the real Alipay SDK answers failure here: nothing bought
        assertTrue(Backend.until(() -> "支付失败或取消".equals(Backend.toast())));

        // the provider confirms the payment; the pay result reaches the app through WeChat's entry screen
        assertTrue(Backend.server.payNotify(Backend.server.lastPayment("13800000321")));
        Backend.idle(500); // taps closer together count as one (NoDoubleClickUtils)
        Dialog again = open(m);
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle b = new Bundle();
        ok.toBundle(b);
        Robolectric.buildActivity(WXPayEntryActivity.class, Backend.fromWeChat(WXPayEntryActivity.class, b)).setup();
        assertTrue(!again.isShowing());
        assertTrue(Backend.until(() -> "5枚".equals(text(me, R.id.tv_num))));
    }
}
