/*
 * Shows a form for entering a new delivery address or editing an existing one, and saves it to the
 * server. The constructor used decides the mode: a blank form, or one prefilled from an address
 * list item or a delivery address bean. Tapping the region label opens the map screen. The chosen
 * place comes back as a CHOOSE_ADDRESS EventBus event while the dialog is started, and that event
 * fills the province, city, region, detail text and coordinates. Confirm checks the form in a
 * fixed order, then storeAddress sends a map of fields through BaseBusiness.storeAddress. On
 * success it calls the listener and dismisses the dialog.
 */
package com.mineria.eh.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.base.BaseDialog;
import com.mineria.eh.bean.AddressBean;
import com.mineria.eh.bean.AreaBean;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.PutBabyBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.map_choose_address.AddrChooseBean;
import com.mineria.eh.map_choose_address.MapChooseActivity;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AreaUtil;
import com.amap.api.services.core.PoiItem;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.EditTextDel;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAddressDialog extends BaseDialog {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.et_address_name)
    EditTextDel etAddressName;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.et_address_phone)
    EditTextDel etAddressPhone;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.et_address_detial)
    EditTextDel etAddressDetail;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.view10)
    View view10;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.check_defalut)
    CheckBox checkBox;
    @BindView(R.id.view11)
    View view11;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.bt_confirm)
    QMUIRoundButton btConfirm;
    @BindView(R.id.cardView1)
    CardView cardView1;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;
    private int provinceOption;
    private int cityOption;
    private int countyOption;

    /**
     * Kept as an Activity rather than a plain Context because the region label launches the map
     * screen with startActivityForResult, which only an Activity offers.
     */
    private Activity context;
    /**
     * Address being edited, set only by the second constructor; when present, its values prefill
     * the form and its id goes into the save request.
     */
    private AddressBean.ListBean listBean;
    /**
     * Plays the same role as listBean for a delivery address bean, and is set only by the third
     * constructor; no constructor sets both beans.
     */
    private PutBabyBean.DeliveryaddressBean putBean;

    /**
     * Address parts and coordinates that storeAddress sends. They are filled by the prefill in
     * initData or by a map pick in searchOrRefresh, not by typing. The coordinates are kept as
     * text, such as "116.397" for a longitude of 116.397.
     */
    private String province;
    private String city;
    private String region;
    private String latitude;
    private String longitude;

    /**
     * Notified once after the server accepts the save, just before the dialog dismisses itself.
     */
    private CallBackConfirmListener listener;

    private OptionsPickerDialog areaPickerView;


    /**
     * Blank form for a new address: with neither bean set, the save request carries no id key.
     */
    public AddAddressDialog(Activity context, CallBackConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public AddAddressDialog(Activity context, AddressBean.ListBean listBean, CallBackConfirmListener listener) {
        super(context);
        this.context = context;
        this.listBean = listBean;
        this.listener = listener;
    }

    public AddAddressDialog(Activity context, PutBabyBean.DeliveryaddressBean putBean, CallBackConfirmListener listener) {
        super(context);
        this.context = context;
        this.putBean = putBean;
        this.listener = listener;
    }


    @Override
    protected int initLayout() {
        return R.layout.dialog_address;
    }


    /**
     * Copies the stored province, city, region and coordinates into fields, not only into the
     * labels. This is what lets an edit be confirmed without picking on the map again. An
     * isdefault value of "1" ticks the checkbox; any other value leaves it as laid out.
     */
    @Override
    protected void initData() {
        btConfirm.setChangeAlphaWhenDisable(true);
        btConfirm.setChangeAlphaWhenPress(true);
        // Tapping outside the card dismisses the dialog without saving anything.
        setCanceledOnTouchOutside(true);

        if (listBean != null) {
            etAddressName.setText(listBean.getName());
            etAddressPhone.setText(listBean.getPhone());
            // The label joins the three names with single spaces and adds two trailing spaces; a
            // bean with province P, city C and region R shows "P C R  ".
            tvChooseCity.setText(listBean.getProvince_name() + " " + listBean.getCity_name() + " " + listBean.getRegion_name() + "  ");
            etAddressDetail.setText(listBean.getDetail());
            province = listBean.getProvince_name();
            city = listBean.getCity_name();
            region = listBean.getRegion_name();
            latitude = listBean.getLatitude();
            longitude = listBean.getLongitude();
            if (listBean.getIsdefault().equals("1"))
                checkBox.setChecked(true);
        }
        if (putBean != null) {
            etAddressName.setText(putBean.getName());
            etAddressPhone.setText(putBean.getPhone());
            tvChooseCity.setText(putBean.getProvince_name() + " " + putBean.getCity_name() + " " + putBean.getRegion_name() + "  ");
            etAddressDetail.setText(putBean.getDetail());
            province = putBean.getProvince_name();
            city = putBean.getCity_name();
            region = putBean.getRegion_name();
            latitude = putBean.getLatitude();
            longitude = putBean.getLongitude();
            if (putBean.getIsdefault().equals("1"))
                checkBox.setChecked(true);
        }
    }

    /**
     * Both bound views share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.tv_choose_city, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_city:
                // The bean travels in the Entry_parameter extra. This class reads the chosen place
                // from a CHOOSE_ADDRESS event in searchOrRefresh and has no activity-result
                // handling of its own.
                AddrChooseBean bean = new AddrChooseBean();
                bean.setType(Constant.RIDE_LOCATION);
                Intent intent = new Intent(context, MapChooseActivity.class);
                intent.putExtra("Entry_parameter", bean);
                context.startActivityForResult(intent, 4678);
                break;
            case R.id.bt_confirm:
                // Checks run in this order and stop at the first failure, which shows a short
                // toast and leaves the dialog open: contact name, phone, region, detail text, then
                // coordinates.
                if (TextUtils.isEmpty(etAddressName.getText())){
                    ToastUtils.showShort("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etAddressPhone.getText())){
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                // Uses AND, so this check fails only when province, city and region are all empty;
                // one filled part is enough to pass.
                if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city) && TextUtils.isEmpty(region)){
                    ToastUtils.showShort("地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etAddressDetail.getText())){
                    ToastUtils.showShort("详细地址不能为空");
                    return;
                }
                // Coordinates come only from a prefilled bean or a map pick, so an address typed
                // by hand without a pick is refused here.
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
                    ToastUtils.showShort("经纬度获取失败，请重新选择地址");
                    return;
                }
                storeAddress();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Mirrors the register call in onStart. EventBus throws if the same subscriber registers
        // twice, so the pair must stay balanced across repeated show and hide cycles.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering only while started means a map pick posted while the dialog is stopped never
        // reaches it.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread so the views can be updated directly; events of any other type
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchOrRefresh(EventType o) {
        // CHOOSE_ADDRESS: a location was picked on the map screen
        if (o.getType() == EventType.CHOOSE_ADDRESS) {
            // For this event type the message must be a PoiItem, or the cast throws
            // ClassCastException.
            PoiItem poi = (PoiItem) o.getMsg();
            province = poi.getProvinceName();
            city = poi.getCityName();
            region = poi.getAdName();
            // The place's snippet replaces whatever detail text the user had typed.
            etAddressDetail.setText(poi.getSnippet());
            // Both coordinates come from the same LatLonPoint and are stored as decimal strings,
            // which satisfies the coordinate check on confirm.
            longitude = String.valueOf(poi.getLatLonPoint().getLongitude());
            latitude = String.valueOf(poi.getLatLonPoint().getLatitude());
            // Unlike the prefill label, this one shows only city and region, though province is
            // still stored and sent.
            tvChooseCity.setText(city + " " + region);
        }
    }

    private void showArea() {
        if (AreaUtil.getInstance().isAddressDataValid()) {
            if (areaPickerView == null) {
                List<AreaBean> provinceList = AreaUtil.getInstance().getProvinceList();
                ArrayList<ArrayList<String>> cityList = AreaUtil.getInstance().getCityList();
                ArrayList<ArrayList<ArrayList<String>>> countyList = AreaUtil.getInstance().getCountryList();

                // Indices address three parallel lists. For example, options (2, 0, 3) give
                // provinceList[2].name, cityList[2][0] and countyList[2][0][3].
                OptionsPickerDialogBuilder builder = new OptionsPickerDialogBuilder(context, (options1, option2, options3, v) -> {
                    provinceOption = options1;
                    cityOption = option2;
                    countyOption = options3;
                    province = provinceList.get(provinceOption).name;
                    city = cityList.get(this.provinceOption).get(this.cityOption);
                    region = countyList.get(this.provinceOption).get(this.cityOption)
                            .get(this.countyOption);
                    tvChooseCity.setText(province + " " + city + " " + region);
                });
                builder.setTitleText("选择省市区")
                        .setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(ResourcesUtil.getColor(R.color.btn_bg_blue))//设置分割线的颜色
                        .setSelectOptions(provinceOption, cityOption, countyOption)//默认选中项
                        .setBgColor(ResourcesUtil.getColor(R.color.shop_bg_white))
                        .setTitleBgColor(ResourcesUtil.getColor(R.color.btn_bg_blue))
                        .setTitleColor(ResourcesUtil.getColor(R.color.shop_text_white))
                        .setCancelColor(ResourcesUtil.getColor(R.color.shop_text_white))
                        .setSubmitColor(ResourcesUtil.getColor(R.color.shop_text_white))
                        .setTextColorCenter(Color.LTGRAY) //设置选中项文字颜色
                        .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setLabels("", "", "")
                        .setOutSideColor(0x00000000) //设置外部遮罩颜色
                        .setOptionsSelectChangeListener((options1, options2, options3) -> {

                        });
                areaPickerView = builder.build();
                areaPickerView.setPicker(provinceList, cityList, countyList);
            }
            Dialog mDialog = (Dialog) ReflectUtils.reflect(areaPickerView).field("mDialog").get();
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.OptionsPickerDialogSlide);
            }
            areaPickerView.show();
            //隐藏键盘
            QMUIKeyboardHelper.hideKeyboard(etAddressDetail);
        } else {
            ToastUtils.showLong("获取省市区数据失败,请稍后再试.");
        }
    }

    /**
     * Builds the request from the form text and the stored address state. The id key is added only
     * when a bean was passed in, so a new address is sent without one.
     */
    private void storeAddress() {
        Map<String, Object> map = new HashMap<>();
        if (listBean != null) {
            map.put("id", listBean.getId());
        }
        if (putBean != null) {
            map.put("id", putBean.getId());
        }
        // requireNonNull throws NullPointerException if an edit text returns null text, rather
        // than passing null into the map.
        map.put("name", Objects.requireNonNull(etAddressName.getText()).toString());
        map.put("phone", Objects.requireNonNull(etAddressPhone.getText()).toString());
        map.put("province_name", province);
        map.put("city_name", city);
        map.put("region_name", region);
        map.put("detail", Objects.requireNonNull(etAddressDetail.getText()).toString());
        // The default flag is sent as the string "1" or "0", the same encoding initData reads
        // back.
        if (checkBox.isChecked())
            map.put("isdefault", "1");
        else
            map.put("isdefault", "0");
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        BaseBusiness.storeAddress(context, map, new EhConsumer<Object>(context, false, false, true, true, false, "") {
            @Override
            public void onSuccess(Result<Object> objectResult, Object result, String msg) {
                super.onSuccess(objectResult, result, msg);
                // The listener runs before dismiss, so the caller can react while the dialog is
                // still showing. A failure leaves the dialog open and toasts the server's message.
                AddAddressDialog.this.listener.confirm();
                AddAddressDialog.this.dismiss();
            }

            @Override
            public void onFailed(BaseResponseFailedBean throwable, int code, String msg) {
                super.onFailed(throwable, code, msg);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Picker view that always reports dialog mode, so the pickerview library hosts it in its own
     * Dialog. showArea reads that Dialog from the mDialog field to set bottom gravity and the
     * slide animation.
     */
    static class OptionsPickerDialog<T> extends OptionsPickerView<T> {
        public OptionsPickerDialog(PickerOptions pickerOptions) {
            super(pickerOptions);
        }

        @Override
        public boolean isDialog() {
            return true;
        }
    }

    /**
     * Builder whose build returns the dialog-mode picker instead of the stock options view.
     */
    static class OptionsPickerDialogBuilder extends OptionsPickerBuilder {
        public OptionsPickerDialogBuilder(Context context, OnOptionsSelectListener listener) {
            super(context, listener);
        }

        @Override
        public <T> OptionsPickerDialog<T> build() {
            // Reads the options filled by the setter chain from the builder's mPickerOptions field
            // by reflection, and passes that same object to the new picker.
            PickerOptions mPickerOptions = ReflectUtils.reflect(this).field("mPickerOptions").get();
            return new OptionsPickerDialog<>(mPickerOptions);
        }
    }

    /**
     * Implemented by whoever opens the dialog; confirm is its only callback and fires only on a
     * successful save.
     */
    public interface CallBackConfirmListener {
        void confirm();
    }
}
