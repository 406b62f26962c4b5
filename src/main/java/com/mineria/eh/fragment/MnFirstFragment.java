/*
 * Runs the home screen's top bar: a two-tab pager of category pages, a search box with a
 * server-backed history popup, and a city/location button. The category pages are driven only
 * through EventBus posts (refresh, search), so this fragment never calls them directly. The static
 * childPosition, saved in shared preferences, records which category is in front and chooses both
 * the tab order on the next launch and which search event a keyword goes to. initView builds the
 * tabs before the popup and asks for location last, and onActivityResult feeds back the city
 * picker and the settings screen.
 */
package com.mineria.eh.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mineria.eh.R;
import com.mineria.eh.activity.MainActivity;
import com.mineria.eh.base.BaseFragment;
import com.mineria.eh.bean.EventType;
import com.mineria.eh.bean.HomeGoodsBean;
import com.mineria.eh.bean.Result;
import com.mineria.eh.city_choose_module.CitySelectActivity;
import com.mineria.eh.constant.Constant;
import com.mineria.eh.dialog.FirstSuccessDialog;
import com.mineria.eh.http.EhConsumer;
import com.mineria.eh.service.BaseBusiness;
import com.mineria.eh.util.AMapUtil;
import com.mineria.eh.widget.CircularAnim;
import com.mineria.eh.widget.CustomSlidingTableLayout;
import com.mineria.eh.widget.ShopDialog;
import com.amap.api.services.core.PoiItem;
import com.android.yfc.base.BaseTabAdapter;
import com.android.yfc.bean.BaseResponseFailedBean;
import com.android.yfc.util.DialogUtil;
import com.android.yfc.util.sharepreference.SharePreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MnFirstFragment extends BaseFragment {

    @BindView(R.id.cl_tablayout)
    CustomSlidingTableLayout clTablayout;

    /**
     * Exactly two titles, filled in initTabs in the same order as the fragment list, so tab i is
     * labelled for page i.
     */
    String[] mTitlesArrays = new String[2];
    /**
     * Request codes that tell apart the results arriving in onActivityResult.
     */
    private final int LOCATION_CODE = 4678;
    private final int LOCATION_OPEN = 46700;
    private final int CHOOSE_CITY = 4699;

    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_pos)
    ImageView ivPos;
    @BindView(R.id.view_pager2)
    QMUIViewPager viewPager;
    @BindView(R.id.keyWord)
    AutoCompleteTextView etkeyWord;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;

    public static MnFirstFragment newInstance() {
        return new MnFirstFragment();
    }

    /**
     * Not a page index: 0 means the MnFirstChildFrg page is in front, 1 means the
     * MnFirstChildScFrg page is. It is static, so every instance shares it.
     */
    public static int childPosition;

    //搜索框
    private PopupWindow mPopWindow;
    private TagFlowLayout tagFlowFl;
    /**
     * Set in initPop and used later to inflate each history tag, so loadSearchHistory's callbacks
     * depend on initPop having run.
     */
    private LayoutInflater mInflater;
    private TagAdapter<String> mHotAdapter;
    /**
     * Keyword history as the server returned it, with local additions put at the front; it may
     * hold duplicates, which delRepeat removes for display.
     */
    private List<String> historyList = new ArrayList<>();

    @Override
    public View setContentView() {
        return View.inflate(getActivity(), R.layout.fragment_frist1, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so the icon follows whether AMapUtil has a location, for
        // example after returning from the city picker or from settings.
        Glide.with(this).load(AMapUtil.getMapBean() == null ? R.mipmap.icon_postion : R.mipmap.icon_postion_home).into(ivPos);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Tabs and the popup need the bound views, and the permission check may post refresh
        // events to the child pages, so it runs after the pages exist.
        initTabs();

        initPop();

        checkLocationPermission();
    }

    /**
     * The server response's is_treasure flag opens FirstSuccessDialog at most once, since
     * MainActivity.firstSend is set after showing it. requireContext() throws when the fragment is
     * detached, and the catch stops that; a reply that comes after it is detached is ignored.
     */
    public void checkFirst() {
        try {
            // Longitude and latitude go as empty strings when there is no location yet; the city
            // name comes from Constant.CITY_NAME, which the city picker updates.
            Map<String, Object> map = new HashMap<>();
            map.put("page", 1);
            map.put("showpage", 20);
            map.put("name", "");
            map.put("attributes_ids", "0");
            map.put("type", "10");
            map.put("lng", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().longitude : "");
            map.put("lat", AMapUtil.getMapBean() != null ? AMapUtil.getMapBean().latitude : "");
            map.put("locationname", Constant.CITY_NAME);
            BaseBusiness.homeGoods(requireContext(), map, new EhConsumer<HomeGoodsBean>(requireContext()) {
                @Override
                public void onSuccess(Result<HomeGoodsBean> result, HomeGoodsBean bean, String message) {
                    super.onSuccess(result, bean, message);
                    // isAdded() is checked again because the reply can arrive after the fragment
                    // has left its activity, where getActivity() would not be a MainActivity.
                    if (bean != null && bean.getIs_treasure() == 1 && !MainActivity.firstSend && isAdded()) {
                        ((MainActivity) getActivity()).toHome();
                        // Closing the dialog asks both category pages to reload.
                        new FirstSuccessDialog(requireActivity(), () -> {
                            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SED_REFRESH));
                            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_REFRESH));
                        }).show();
                        MainActivity.firstSend = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        // Restores the saved category so the page the user last had in front comes first; the
        // fragment list and the titles are swapped together to keep them aligned.
        childPosition = SharePreferenceUtil.getInt("MnFirstFragment_POSIOTION", 0);

        if (childPosition == 0) {
            mTitlesArrays[0] = "孩童玩具";
            mTitlesArrays[1] = "孕婴用品";
            MnFirstChildFrg fragment1 = MnFirstChildFrg.newInstance();
            fragments.add(fragment1);//童 0
            MnFirstChildScFrg fragment2 = MnFirstChildScFrg.newInstance();
            fragments.add(fragment2);//孕 1
        } else {
            mTitlesArrays[0] = "孕婴用品";
            mTitlesArrays[1] = "孩童玩具";
            MnFirstChildScFrg fragment2 = MnFirstChildScFrg.newInstance();
            fragments.add(fragment2);
            MnFirstChildFrg fragment1 = MnFirstChildFrg.newInstance();
            fragments.add(fragment1);
        }


        BaseTabAdapter mBaseTabAdapter = new BaseTabAdapter(getChildFragmentManager(), fragments);
        // With a limit of 2, both pages stay alive while off screen, so each one still receives
        // the EventBus refresh and search events.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mBaseTabAdapter);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                childPosition = childPosition == 0 ? 1 : 0;
                SharePreferenceUtil.setValue("MnFirstFragment_POSIOTION", childPosition);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Must follow setAdapter, because the tab layout reads its tabs from the pager and the
        // title array.
        clTablayout.setViewPager(viewPager, mTitlesArrays);
        clTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.iv_search, R.id.iv_pos, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        // The search icon and cancel share one toggle, keyed on whether the input box is showing;
        // both child pages are then told through CHILD_SELECT and CHILD_SELECT1.
        switch (view.getId()) {
            case R.id.iv_pos:
                startActivityForResult(new Intent(getContext(), CitySelectActivity.class), CHOOSE_CITY);
                break;
            case R.id.tv_search_cancel:
            case R.id.iv_search:
                // The input box's visibility is what marks search mode as open; the circular
                // animation shows or hides it.
                if (etkeyWord.getVisibility() == View.VISIBLE) {
                    showSearch(false);
                } else {
                    showSearch(true);
                }
                EventBus.getDefault().post(new EventType(EventType.CHILD_SELECT));
                EventBus.getDefault().post(new EventType(EventType.CHILD_SELECT1));
                break;
        }
    }

    /**
     * @param isShow 显示搜索框
     */
    public void showSearch(boolean isShow) {
        if (isShow) {
            etkeyWord.setHint("搜索关键词");
            // The tabs and icons hide at once when opening, but come back only after the closing
            // animation ends.
            clTablayout.setVisibility(View.GONE);
            ivPos.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            // Cancel is visible only while search is open, so this check stops the reveal
            // animation from restarting when search is already showing.
            if (tvSearchCancel.getVisibility() == View.GONE) {
                CircularAnim.show(etkeyWord)
                        .triggerView(ivSearch)
                        .go(() -> {
                            QMUIKeyboardHelper.showKeyboard(etkeyWord, false);
                            loadSearchHistory();
                            tvSearchCancel.setVisibility(View.VISIBLE);
                        });
            }
        } else {
            // Guards against a call after the bindings were cleared, for example when a search
            // event arrives after the view is gone.
            if (etkeyWord == null) return;
            etkeyWord.setHint("");
            etkeyWord.setText("");
            // Only animates when search is actually open; otherwise the input is just cleared.
            if (tvSearchCancel.getVisibility() == View.VISIBLE) {
                CircularAnim.hide(etkeyWord)
                        .triggerView(tvSearchCancel)
                        .go(() -> {
                            QMUIKeyboardHelper.hideKeyboard(etkeyWord);
                            tvSearchCancel.setVisibility(View.GONE);
                            ivSearch.setVisibility(View.VISIBLE);
                            clTablayout.setVisibility(View.VISIBLE);
                            ivPos.setVisibility(View.VISIBLE);
                        });
            }
        }
    }

    /**
     * 定位权限申请
     **/
    private void checkLocationPermission() {
        // Before VERSION_CODES.M, location permission is granted at install and there is nothing
        // to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //Android 6.0以下，不需要动态申请权限
            return;
        }
        // Both fine and coarse location must already be granted; if either is missing the
        // explanation dialog is shown.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ShopDialog shopDialog = new ShopDialog(requireActivity());
            shopDialog.setTitleText("本应用需要使用您的位置").setContentText("以便为您推荐附近的宝贝").setLeftText("拒绝").setRightText("设置");
            shopDialog.setOnDialogClickListener(new ShopDialog.OnDialogClickListener() {
                @Override
                public boolean onClickLeft() {
                    // Refusing location falls back to picking a city by hand.
                    startActivityForResult(new Intent(requireActivity(), CitySelectActivity.class), CHOOSE_CITY);
                    return false;
                }

                @Override
                public boolean onClickRight() {
                    getAppDetailSettingIntent();
                    return false;
                }
            });
            // Not cancelable, so the user has to pick one of the two buttons.
            shopDialog.setCancelable(false);
            shopDialog.show();
        } else {
            // With permission granted, both category pages are told to reload at once; the toast
            // only warns when the device's location service itself is switched off.
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SED_REFRESH));
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_REFRESH));

            if (!AMapUtil.isLocServiceEnable()) {
                ToastUtils.showLong("手机定位未开启，请前往设置中心打开定位");
            }
        }
    }

    /**
     * 启动应用的设置
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        // A request code is used so that returning from settings runs the permission check again
        // through onActivityResult.
        startActivityForResult(localIntent, LOCATION_OPEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOCATION_CODE) {
            // Replaces the coordinates on the existing AMapUtil map bean, and only when a PoiItem
            // came back.
            if (data != null) {
                PoiItem poiItem = data.getParcelableExtra("location_address");
                if (poiItem != null) {
                    AMapUtil.getMapBean().longitude = poiItem.getLatLonPoint().getLongitude();
                    AMapUtil.getMapBean().latitude = poiItem.getLatLonPoint().getLatitude();
                }
            }
        } else if (requestCode == CHOOSE_CITY) {
            // A null intent means the picker closed without a choice, so the current city is kept
            // and nothing reloads.
            if (data != null) {
                Constant.CITY_NAME = data.getStringExtra(Constant.CHOOSE_CITY_NAME);
                onNeedRefresh();
            }
        } else if (requestCode == LOCATION_OPEN) {
            // The user may or may not have granted the permission in settings, so the same check
            // runs again and can show the dialog once more.
            checkLocationPermission();
        }
    }


    private void initPop() {
        mInflater = LayoutInflater.from(requireActivity());
        View view = mInflater.inflate(R.layout.pw_search, null);
        // The popup is not focusable, so the search box keeps focus and the soft keyboard while
        // the history shows under it.
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        mPopWindow.setContentView(view);
        mPopWindow.setOutsideTouchable(false);
        etkeyWord.setOnKeyListener(this.keyListener);
        // Each time the box gains focus, history is fetched again so it matches the server; losing
        // focus closes the popup.
        etkeyWord.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mPopWindow.showAsDropDown(etkeyWord);
                loadSearchHistory();
            } else {
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                }
            }
        });

        ImageView clearHistoryView = view.findViewById(R.id.iv_clear_histroy);
        tagFlowFl = view.findViewById(R.id.tag_flow_history);
        //清空历史
        clearHistoryView.setOnClickListener(v -> DialogUtil.showTwoBtnMessage(requireActivity(), "删除搜索记录", "删除后将不可恢复，是否继续？",
                getString(R.string.cancel), getString(R.string.confirm), new DialogUtil.OnBtnClickedListener() {
                    @Override
                    public void onLeftClicked(DialogInterface dialog, int i) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClicked(DialogInterface dialog, int i) {
                        // Both outcomes reload the history, so the tags always reflect what the
                        // server holds after the delete attempt.
                        BaseBusiness.delSearch(requireContext(),
                                new EhConsumer<Object>(requireContext(), false) {
                                    @Override
                                    public void onSuccess(Result<Object> result, Object o, String message) {
                                        super.onSuccess(result, o, message);
                                        loadSearchHistory();
                                    }

                                    @Override
                                    public void onFailed(BaseResponseFailedBean message, int initiative, String msg) {
                                        super.onFailed(message, initiative, msg);
                                        loadSearchHistory();
                                    }
                                });
                    }
                }));

        //加载搜索历史
        loadSearchHistory();

        tagFlowFl.setOnTagClickListener((view1, position, parent) -> {
            // Positions refer to the deduplicated list the adapter was built from, so they are
            // resolved through delRepeat() rather than historyList.
            String keyWord = delRepeat().get(position);
            // Puts the keyword at the front locally; the next loadSearchHistory replaces the list
            // with the server's copy.
            historyList.add(0, keyWord);
            searchType(keyWord);
            return true;
        });
    }

    final void loadSearchHistory() {
        // Each successful reply replaces historyList and builds a new adapter, so the tags shown
        // are the server list after duplicates are removed.
        BaseBusiness.getSearch(requireActivity(),
                new EhConsumer<ArrayList<String>>(requireActivity(), false) {
                    @Override
                    public void onSuccess(Result<ArrayList<String>> result, ArrayList<String> stringArrayList, String message) {
                        super.onSuccess(result, stringArrayList, message);
                        historyList.clear();
                        historyList.addAll(stringArrayList);
                        mHotAdapter = new TagAdapter<String>(delRepeat()) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView view = (TextView) mInflater.inflate(R.layout.item_search_history, tagFlowFl, false);
                                view.setText(o);
                                return view;
                            }
                        };
                        tagFlowFl.setAdapter(mHotAdapter);
                    }
                });
    }

    /**
     * 键盘监听事件
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The empty check comes before the action check, so an empty box is refused on both
            // the down and up events of Enter.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                String keyWord = etkeyWord.getText().toString();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showShort("输入不能为空！");
                    return true;
                }
                // The down event is consumed with no action, so one Enter press searches only
                // once, on key up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    historyList.add(0, keyWord);
                    searchType(keyWord);
                    return true;
                }
            }
            return false;
        }
    };

    private void searchType(String keyWord) {
        // The search event goes to whichever category page is showing: FG_FIRST_SEARCH when
        // childPosition is 0, FG_FIRST_SED_SEARCH otherwise.
        if (childPosition == 0) {
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SEARCH, keyWord));
            showSearch(false);
        } else {
            EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SED_SEARCH, keyWord));
            showSearch(false);
        }
    }


    @Override
    public void onNeedRefresh() {
        super.onNeedRefresh();
        // Both pages reload, not only the visible one, because a city change affects both
        // categories.
        EventBus.getDefault().post(new EventType(EventType.FG_FIRST_SED_REFRESH));
        EventBus.getDefault().post(new EventType(EventType.FG_FIRST_REFRESH));
    }

    public List<String> delRepeat() {
        // LinkedHashSet keeps the first occurrence of each keyword in its original order, for
        // example ["b","a","b"] becomes ["b","a"]. Because keywords are put at the front, the most
        // recent use wins.
        LinkedHashSet<String> set = new LinkedHashSet<>(historyList);
        return new ArrayList<String>(set);
    }
}
