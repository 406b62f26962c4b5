/*
 * Shows the signed-in user's profile screen (avatar, nickname, phone, level rating, score and
 * three counters), all read from UserUtil by setUserData. getUserInfo fetches fresh data from the
 * server and, when the reply is non-null, stores it through UserUtil.setUserInfo before redrawing.
 * A refetch happens on resume while MainActivity reports this fragment as current, on
 * onNeedRefresh, and after the exchange dialog reports success. onViewClicked routes each bound
 * tap to a plain activity, to HtmlActivity with a page address, or to the exchange request flow.
 */
package com.mineria.eh.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.HtmlActivity;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.activity.mineinfomodule.AboutActivity;
import com.mineria.eh.activity.mineinfomodule.AddressActivity;
import com.mineria.eh.activity.mineinfomodule.ChangeUserInfoActivity;
import com.mineria.eh.activity.mineinfomodule.MineBabyActivity;
import com.mineria.eh.activity.mineinfomodule.MineCollectActivity;
import com.mineria.eh.activity.mineinfomodule.MineWalletActivity;
import com.mineria.eh.activity.mineinfomodule.SettingActivity;
import com.mineria.eh.activity.photomodule.SinglePhotoActivity;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.Result;
import com.mineria.eh.bean.UserBean;
import com.mineria.eh.dialog.ExchangeDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.UserUtil;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.constant.EnvironmentConstant;
import com.android.yfc.util.NoDoubleClickUtils;
import com.android.yfc.util.glide.GlideUtil;
import com.android.yfc.widget.rc.RCImageView;

import java.util.HashMap;

import per.wsj.library.AndRatingBar;

/**
 * The view fields below are filled by MnFragmentFourth_ViewBinding. They are null before binding
 * and again after unbind, so any code that touches them must run between those two points.
 */
public class MnFragmentFourth extends BaseFragment {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_head)
    RCImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_feel)
    TextView tvFeel;
    @BindView(R.id.my_rat_gs)
    AndRatingBar myRatGs;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_baby)
    TextView tvBaby;
    @BindView(R.id.ll_baby)
    LinearLayout llBaby;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_privacy)
    ImageView ivPrivacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.iv_about)
    ImageView ivAbout;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;

    public static MnFragmentFourth newInstance() {
        return new MnFragmentFourth();
    }

    @Override
    public View setContentView() {
        // Inflating with a null parent means layout attributes on the root of fragment_fourth are
        // not resolved against any container.
        return View.inflate(getActivity(), R.layout.fragment_fourth, null);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Fills the screen from the values UserUtil already holds, so something is shown before
        // any network reply arrives.
        setUserData();
    }

    private void setUserData() {
        GlideUtil.show(getContext(), UserUtil.getAvatar(), ivHead);

        tvName.setText(UserUtil.getNickname());
        tvPhone.setText(UserUtil.getPhone());

        // The level goes straight to the rating bar, so a level of 3 gives a rating of 3.0.
        float level = UserUtil.getLevel();
        myRatGs.setRating(level);
        int score = UserUtil.getScore();
        // The score gets a fixed unit suffix, so a score of 25 shows as "25枚".
        tvNum.setText(score + "枚");
        // Concatenating with "" turns each number into text. Passing an int straight to setText
        // would instead be read as a string resource id.
        tvBaby.setText(UserUtil.geTreasure_num() + "");
        tvCollect.setText(UserUtil.geCollect_num() + "");
        tvWallet.setText(UserUtil.getMoney() + "");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MainActivity. Only the fragment it reports as current
        // refetches, so resuming the host does not send a request from fragments that are not
        // current.
        if (((MainActivity) requireActivity()).isCurrentFragment(this)) {
            getUserInfo();
        }
    }

    /**
     * Single handler for every tap the binding class forwards. It switches on the clicked view's
     * id, and every id listed here has a case.
     */
    @OnClick({R.id.iv_setting, R.id.iv_head, R.id.ll_baby, R.id.ll_collect, R.id.ll_wallet, R.id.rl_address, R.id.rl_service, R.id.tv_name, R.id.tv_phone, R.id.tv_dh, R.id.view5, R.id.rl_help, R.id.rl_about, R.id.rl_privacy})
    public void onViewClicked(View view) {
        // Built before the switch but started only by the service, help and privacy cases, which
        // each add a page address under the key city_info.
        Intent intent =new Intent(requireContext(), HtmlActivity.class);
        switch (view.getId()) {
            case R.id.view5:
            case R.id.tv_dh:
                // Skips the request when NoDoubleClickUtils reports a repeat tap. This check sits
                // on top of the debouncing listener that the binding installs.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    HashMap<String, Object> map = new HashMap<>();

                    // Sends an empty parameter map and passes false as the consumer flag. The
                    // exchange dialog opens only in onSuccess, and nothing here handles a failed
                    // request.
                    BaseBusiness.shareTreasure(getContext(), map, new EhConsumer<String>(getContext(), false) {

                        @Override
                        public void onSuccess(Result<String> o, String data, String msg) {
                            new ExchangeDialog(requireActivity(), new ExchangeDialog.CallBackListener() {
                                @Override
                                public void success() {
                                    // The dialog outlives the click, so success checks again that
                                    // this fragment is still current before refetching the
                                    // profile.
                                    if (((MainActivity) requireActivity()).isCurrentFragment(MnFragmentFourth.this)) {
                                        getUserInfo();
                                    }
                                }

                                @Override
                                public void fail() {

                                }
                            }).show();
                        }
                    });
                }
                break;
            case R.id.iv_head:
                Intent mintent = new Intent(requireActivity(), SinglePhotoActivity.class);
                // The avatar address is handed to the viewer as the photo_url extra.
                mintent.putExtra("photo_url", UserUtil.getAvatar());
                mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mintent);
                break;
            case R.id.tv_name:
            case R.id.tv_phone:
                startToNoArgumentsAc(ChangeUserInfoActivity.class);
                break;
            case R.id.iv_setting:
                startToNoArgumentsAc(SettingActivity.class);
                break;
            case R.id.ll_baby:
                startToNoArgumentsAc(MineBabyActivity.class);
                break;
            case R.id.ll_collect:
                startToNoArgumentsAc(MineCollectActivity.class);
                break;
            case R.id.ll_wallet:
                startToNoArgumentsAc(MineWalletActivity.class);
                break;
            case R.id.rl_address:
                startToNoArgumentsAc(AddressActivity.class);
                break;
            case R.id.rl_service:
                // Each page address is the configured host string followed by a fixed path; the
                // help and privacy cases below follow the same pattern.
                intent.putExtra("city_info", EnvironmentConstant.mHost+"/index/index/userAgreement");
                startActivity(intent);
                break;
            case R.id.rl_help:
                intent.putExtra("city_info", EnvironmentConstant.mHost+"/index/index/usingHelp");
                startActivity(intent);
                break;
            case R.id.rl_privacy:
                intent.putExtra("city_info", EnvironmentConstant.mHost+"/index/index/privacy");
                startActivity(intent);
                break;
            case R.id.rl_about:
                startToNoArgumentsAc(AboutActivity.class);
                break;
        }
    }

    /**
     * Passed to EhConsumer as its flag and cleared after a request is issued, so a true value
     * would apply to one request only.
     */
    private boolean isGetUserInfoShowProgress = false;

    private void getUserInfo() {
        // Returns early when the fragment is detached, because requireContext below would throw
        // without a host.
        if (!isAdded()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();

        // The reply arrives asynchronously in the consumer below and can land after the user has
        // left this screen.
        BaseBusiness.userInfo(requireContext(), map, new EhConsumer<UserBean.UserInfo>(requireContext(), isGetUserInfoShowProgress) {

            @Override
            public void onSuccess(Result<UserBean.UserInfo> o, UserBean.UserInfo data, String msg) {
                super.onSuccess(o, data, msg);
                // 获取用户信息
                if (data != null) {
                    // Stores the reply first, because setUserData reads only from UserUtil and
                    // never from data. Reversing these two lines would redraw the old values.
                    UserUtil.setUserInfo(data);
                    setUserData();
                }
            }

            @Override
            public void onFailed(BaseResponseFailedBean o, int code, String msg) {
                // Failure handling is left to the base consumer.
                super.onFailed(o, code, msg);
            }
        });

        if (isGetUserInfoShowProgress) {
            isGetUserInfoShowProgress = false;
        }
    }

    /**
     * Starts cls with no extras. Every destination that needs no data passed to it uses this.
     */
    private void startToNoArgumentsAc(Class<?> cls) {
        Intent intent = new Intent(requireActivity(), cls);
        startActivity(intent);
    }
    @Override
    public void onNeedRefresh() {
        // Refetches without the current-fragment check that onResume applies.
        super.onNeedRefresh();
        getUserInfo();
    }

}
