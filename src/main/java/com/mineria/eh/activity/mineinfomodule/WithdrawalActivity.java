/*
 * Runs a withdrawal form that sends part of the user's balance to a WeChat or Alipay account.
 * initView fills the account field with the stored phone number, reads the balance string from
 * UserUtil into money, and builds two tabs; selecting a tab calls changeUi, which sets the channel
 * code in type and swaps the icon. The submit click checks the payee name and amount against
 * money, then addWithdraw sends type, amount, account and name through BaseBusiness. The submit
 * button stays disabled while that request is pending.
 */
package com.mineria.eh.activity.mineinfomodule;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseActivity;
import com.mineria.eh.bean.Result;
import com.mineria.eh.dialog.SuccessDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.MoneyValueFilter;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.iv_lx)
    ImageView ivLx;
    @BindView(R.id.qmui_tab_set)
    QMUITabSegment2 qmuiTabSet;
    @BindView(R.id.et_pay)
    TextView tvPay;
    @BindView(R.id.iv_skr)
    ImageView ivSkr;
    @BindView(R.id.et_name)
    EditTextDel etName;
    @BindView(R.id.iv_je)
    ImageView ivJe;
    @BindView(R.id.et_je)
    EditTextDel etJe;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.qmui_sq)
    QMUIRoundButton qmuiSq;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cl_bg)
    RelativeLayout clBg;
    /**
     * Channel code sent as "type". Only changeUi sets it: 10 for tab 0 and 20 for tab 1. It stays
     * 0 until a tab-selected callback has run.
     */
    private int type;
    /**
     * Balance as text, read once in initView. It feeds the hint, the "all" shortcut and the
     * upper-bound check on submit.
     */
    private String money;
    private String minMoney;

    @Override
    public void addViewIntoContent() {
        setView(R.layout.ac_with_drawal);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen puts the first tab in front again.
        qmuiTabSet.selectTab(0);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("提现");
        tvPay.setText(UserUtil.getPhone());
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // turned back on afterwards.
        tvAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAll.getPaint().setAntiAlias(true);
        initTab();

        money = UserUtil.getMoney();

        etJe.setHint("可提现" + money + "元");
        etJe.setFilters(new InputFilter[]{
                new MoneyValueFilter()
        });

    }

    private void initTab() {
        qmuiSq.setChangeAlphaWhenDisable(true);
        qmuiSq.setChangeAlphaWhenPress(true);
        QMUITabBuilder builder = qmuiTabSet.tabBuilder();
        // The typeface and sizes are set once on the shared builder and carry over into both tabs
        // built from it. The first size is for normal tabs and the second for the selected tab.
        builder.setTypeface(null, Typeface.DEFAULT)
                .setTextSize((int) getResources().getDimension(R.dimen.sp_18), (int) getResources().getDimension(R.dimen.sp_24));
        QMUITab wechatTab = builder
                .setText("微信")
                .setNormalColor(getResources().getColor(R.color.btn_bg_blue))
                .setSelectColor(getResources().getColor(R.color.btn_bg_blue))
                .build(this);
        QMUITab zfbTab = builder
                .setText("支付宝")
                .setNormalColor(getResources().getColor(R.color.btn_bg_blue))
                .setSelectColor(getResources().getColor(R.color.btn_bg_blue))
                .build(this);
        qmuiTabSet.addTab(wechatTab).addTab(zfbTab);
        qmuiTabSet.setMode(QMUIBasicTabSegment.MODE_FIXED);
        // Only onTabSelected does anything, so reselecting or double-tapping a tab leaves type as
        // it is.
        qmuiTabSet.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                changeUi(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        // Refreshes the segment so the two added tabs and the fixed mode are shown.
        qmuiTabSet.notifyDataChanged();
    }

    @OnClick({R.id.cl_bg, R.id.qmui_sq, R.id.rl_back, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_bg:
                QMUIKeyboardHelper.hideKeyboard(etName);
                QMUIKeyboardHelper.hideKeyboard(etJe);
                break;
            case R.id.qmui_sq:
                // Checks run in order and stop at the first failure with a toast: name, then
                // amount, then the minimum, then the balance.
                if (TextUtils.isEmpty(etName.getText())) {
                    showToast("收款人姓名不能为空");
                    return;
                }

                if (TextUtils.isEmpty(etJe.getText())) {
                    showToast("金额不能空");
                    return;
                }

                // Text that does not parse becomes zero and so fails the below-1 check. For
                // example, "." and "0.5" are rejected there and "1" passes.
                BigDecimal je;
                try {
                    je = new BigDecimal(etJe.getText().toString());
                } catch (NumberFormatException e) {
                    je = BigDecimal.ZERO;
                }
                if (je.doubleValue() < 1) {

                    showToast("提现金额不能小于1元");
                    return;
                }
                // Compared as doubles. With money "50.00", an amount of 50.01 is rejected and 50
                // is accepted.
                if (je.doubleValue() > new BigDecimal(money).doubleValue()) {
                    showToast("提现金额不能大于余额");
                    return;
                }
                addWithdraw(type);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_all:
                // Fills in the whole balance text, which still goes through the same checks on
                // submit.
                etJe.setText(money);
                break;
        }
    }

    private void changeUi(int index) {
        switch (index) {
            case 0:
                type = 10;
                ivLx.setBackgroundResource(R.mipmap.icon_wechat);
                break;
            case 1:
                type = 20;
                ivLx.setBackgroundResource(R.mipmap.icon_zfb);
                break;
        }
    }

    private void addWithdraw(int type) {
        // The button stays disabled until the success or failure callback turns it back on, so
        // repeated taps cannot send a second request while one is pending.
        qmuiSq.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The amount and name go in as the views' text objects, not Strings. The account is the
        // phone number shown in tvPay.
        map.put("money", etJe.getText());
        map.put("account", tvPay.getText());
        map.put("name", etName.getText());
        BaseBusiness.addWithdraw(this, map, new EhConsumer<Object>(this) {
            @Override
            public void onSuccess(Result<Object> result, Object data, String msg) {
                super.onSuccess(result, data, msg);
                qmuiSq.setEnabled(true);
                // Only success leaves the screen: the dialog's callback calls finish.
                new SuccessDialog(WithdrawalActivity.this, "操作成功", "提现操作成功,账款若有延迟\n请参考收款平台规则。", false, () -> {
                    finish();
                }).show();
            }

            @Override
            public void onFailed(BaseResponseFailedBean baseResponseFailedBean, int code, String msg) {
                // After the base class has handled the failure, the button is re-enabled so the
                // user can retry with the same inputs.
                super.onFailed(baseResponseFailedBean, code, msg);
                qmuiSq.setEnabled(true);
            }
        });

    }
}
