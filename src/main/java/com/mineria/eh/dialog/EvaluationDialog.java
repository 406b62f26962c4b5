/*
 * Collects a two-part rating for an order and posts it. The top group has four choices and the
 * bottom group three. When a radio button is checked, the text of its label view is copied into
 * topString or bottomString, and initData preselects the first choice in each group. On confirm,
 * the order id, a request type derived from the constructor's type and "top,bottom" are sent
 * together. On success the dialog closes and the reply is passed to CallBack. The constructor's
 * type also picks which layout is inflated.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.Result;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.TwoCheckStatusUtils;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class EvaluationDialog extends BaseDialog {
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_top_one)
    TextView tvTopOne;
    @BindView(R.id.iv_face_happy)
    ImageView ivFaceHappy;
    @BindView(R.id.rb_face_happy)
    RadioButton rbFaceHappy;
    @BindView(R.id.rl_face_happy)
    RelativeLayout rlFaceHappy;
    @BindView(R.id.tv_top_two)
    TextView tvTopTwo;
    @BindView(R.id.iv_face_indifference)
    ImageView ivFaceIndifference;
    @BindView(R.id.rb_face_indifference)
    RadioButton rbFaceIndifference;
    @BindView(R.id.rl_face_indifference)
    RelativeLayout rlFaceIndifference;
    @BindView(R.id.tv_top_there)
    TextView tvTopThere;
    @BindView(R.id.iv_face_unhappy)
    ImageView ivFaceUnhappy;
    @BindView(R.id.rb_face_unhappy)
    RadioButton rbFaceUnhappy;
    @BindView(R.id.rl_face_unhappy)
    RelativeLayout rlFaceUnhappy;
    @BindView(R.id.tv_top_four)
    TextView tvTopFour;
    @BindView(R.id.iv_face_angry)
    ImageView ivFaceAngry;
    @BindView(R.id.rb_face_angry)
    RadioButton rbFaceAngry;
    @BindView(R.id.rl_face_angry)
    RelativeLayout rlFaceAngry;
    @BindView(R.id.rg_top)
    MultiLineRadioGroup rgTop;
    @BindView(R.id.ll_top)
    QMUIRoundLinearLayout llTop;
    @BindView(R.id.tv_bottom_one)
    TextView tvBottomOne;
    @BindView(R.id.iv_face_satisfaction)
    ImageView ivFaceSatisfaction;
    @BindView(R.id.rb_face_satisfaction)
    RadioButton rbFaceSatisfaction;
    @BindView(R.id.rl_face_satisfaction)
    RelativeLayout rlFaceSatisfaction;
    @BindView(R.id.tv_bottom_two)
    TextView tvBottomTwo;
    @BindView(R.id.iv_face_general)
    ImageView ivFaceGeneral;
    @BindView(R.id.rb_face_general)
    RadioButton rbFaceGeneral;
    @BindView(R.id.rl_face_general)
    RelativeLayout rlFaceGeneral;
    @BindView(R.id.tv_bottom_there)
    TextView tvBottomThere;
    @BindView(R.id.iv_face_unsatisfactory)
    ImageView ivFaceUnsatisfactory;
    @BindView(R.id.rb_face_unsatisfactory)
    RadioButton rbFaceUnsatisfactory;
    @BindView(R.id.rl_face_unsatisfactory)
    RelativeLayout rlFaceUnsatisfactory;
    @BindView(R.id.rg_bottom)
    MultiLineRadioGroup rgBottom;
    @BindView(R.id.ll_bottom)
    QMUIRoundLinearLayout llBottom;
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    private Activity context;
    /**
     * These hold label text, not ids, and stay empty only until initData fills the defaults.
     */
    private String topString = "";
    private String bottomString = "";
    private CallBack callBack;
    /**
     * type chooses both the layout and the request's type value; oid is sent as orders_id.
     */
    private int type, oid;

    public EvaluationDialog(Activity context, int type, int oid, CallBack callBack) {
        super(context);
        this.context = context;
        this.type = type;
        this.oid = oid;
        this.callBack = callBack;
    }

    @Override
    protected void initData() {
        setCanceledOnTouchOutside(true);
        btConfirm.setChangeAlphaWhenPress(true);
        btConfirm.setChangeAlphaWhenDisable(true);
        // Checking the defaults before the listeners are attached means the listeners do not fire
        // for them, so both strings are set by hand here.
        rbFaceHappy.setChecked(true);
        topString = tvTopOne.getText() + "";
        rbFaceSatisfaction.setChecked(true);
        bottomString = tvBottomOne.getText() + "";
        // Each checked id maps to the text of the label beside it; an id missing from the switch
        // leaves topString unchanged.
        rgTop.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_face_happy:
                    topString = tvTopOne.getText() + "";
                    break;
                case R.id.rb_face_indifference:
                    topString = tvTopTwo.getText() + "";
                    break;
                case R.id.rb_face_unhappy:
                    topString = tvTopThere.getText() + "";
                    break;
                case R.id.rb_face_angry:
                    topString = tvTopFour.getText() + "";
                    break;
            }
        });
        rgBottom.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_face_satisfaction:
                    bottomString = tvBottomOne.getText() + "";
                    break;
                case R.id.rb_face_general:
                    bottomString = tvBottomTwo.getText() + "";
                    break;
                case R.id.rb_face_unsatisfactory:
                    bottomString = tvBottomThere.getText() + "";
                    break;
            }
        });
    }

    @Override
    protected int initLayout() {
        // type 2 loads the fk layout and any other value loads the xk layout.
        if (type == 2) {
            return R.layout.dialog_evaluation_fk;
        } else {
            return R.layout.dialog_evaluation_xk;
        }
    }

    private void putAction() {
        // Re-enabled in both callbacks, so only one request is in flight at a time.
        btConfirm.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("orders_id", oid);
        // type 1 sends 2, and type 2 or any other value sends 3. So a dialog built with type 2
        // posts type 3.
        if (type == 1) {
            map.put("type", 2);
        } else {
            map.put("type", 3);
        }
        // The two labels are joined by a comma: labels "X" and "Y" give "X,Y".
        map.put("appraise_id", topString + "," + bottomString);
        BaseBusiness.putAction(context, map, new EhConsumer<Object>(context, false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<Object> result, Object data, String message) {
                super.onSuccess(result, data, message);
                btConfirm.setEnabled(true);
                // The dialog closes before the callback runs. A null data arrives as the string
                // "null", because String.valueOf turns null into that text.
                dismiss();
                callBack.back(String.valueOf(data));
            }

            @Override
            public void onFailed(BaseResponseFailedBean bean, int code, String message) {
                super.onFailed(bean, code, message);
                btConfirm.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // If TwoCheckStatusUtils.checkShake() returns true, the tap is ignored.
        if (TwoCheckStatusUtils.checkShake()) {
            return;
        }

        // Because initData fills both strings, these checks fail only when the chosen label's text
        // is itself empty.
        if (TextUtils.isEmpty(topString)) {
            ToastUtils.showShort("请勾选评价内容");
            return;
        }
        if (TextUtils.isEmpty(bottomString)) {
            ToastUtils.showShort("请勾选满意度");
            return;
        }
        putAction();
    }

    /**
     * back receives the successful reply's data as a string.
     */
    public interface CallBack {
        public void back(String source);
    }
}
