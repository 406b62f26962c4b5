/*
 * Shows a popup list of option buttons anchored under a parent view. The constructor stores the
 * list and the image flag, then init() inflates the layout and binds one adapter to it. setData
 * and setOptionEnable later swap what that adapter holds. Each row shows the item text and one of
 * two image URLs, picked by mIsDefault when the row is bound. Tapping a row calls
 * WebViewActivity.optionClick when the context is that activity, and always dismisses the popup.
 */
package com.android.yfc.ui.webview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.yfc.R;
import com.android.yfc.util.LogUtil;
import com.android.yfc.util.ResourcesUtil;
import com.android.yfc.widget.AdapterListView;
import com.android.yfc.widget.SimpleAdapter;
import com.android.yfc.widget.SimpleViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项弹窗
 */
public class WebViewOptionPop {
    private Context mContext;
    private View mParent;
    private PopupWindow mPopupWindow;
    private ArrayList<JSHelperBean.RightBtnBean> mRightBtns;
    private SimpleAdapter<JSHelperBean.RightBtnBean> mAdapter;
    private boolean mIsDefault;

    public WebViewOptionPop(Context context, View parent, List<JSHelperBean.RightBtnBean> data, boolean isDefault) {
        mContext = context;
        mParent = parent;
        // The list is cast to ArrayList, so a caller must pass an ArrayList or null; any other
        // List type throws ClassCastException here.
        mRightBtns = (ArrayList<JSHelperBean.RightBtnBean>) data;
        mIsDefault = isDefault;
        init();
    }

    public void setData(List<JSHelperBean.RightBtnBean> data, boolean isDefault) {
        mRightBtns = (ArrayList<JSHelperBean.RightBtnBean>) data;
        mIsDefault = isDefault;
        if (mAdapter != null) {
            mAdapter.setData(mRightBtns);
        }
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.layout_web_view_option, null);
        // The width is fixed at 400dp and the height wraps the rows; the last argument makes the
        // popup focusable.
        mPopupWindow = new PopupWindow(view, ResourcesUtil.dip2px(400), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());//点外部关闭
        mPopupWindow.setOutsideTouchable(true);//响应外部点击事件
        mPopupWindow.update();

        AdapterListView alv = view.findViewById(R.id.alv);
        alv.setAdapter(mAdapter = new SimpleAdapter<JSHelperBean.RightBtnBean>(mContext, mRightBtns, R.layout.item_web_view_option) {
            @Override
            public void convert(View convertView, SimpleViewHolder holder, int position, JSHelperBean.RightBtnBean item) {
                if (item != null) {
                    ImageView iv = (ImageView) holder.getView(R.id.iv_img);
                    TextView tv = (TextView) holder.getView(R.id.tv_name);
                    View line = holder.getView(R.id.view_bottom_line);
                    // The last row hides its bottom divider so the list does not end with a
                    // separator line.
                    if (position == getCount() - 1) {
                        line.setVisibility(View.GONE);
                    } else {
                        line.setVisibility(View.VISIBLE);
                    }
                    tv.setText(item.text);
                    try {
                        // mIsDefault is read when each row is bound, so a flag set through setData
                        // applies to rows bound after that call.
                        if (mIsDefault) {
                            Glide.with(mContext).load(item.defaultImg).into(iv);
                        } else {
                            Glide.with(mContext).load(item.img).into(iv);
                        }
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                    holder.setOnClickListener(R.id.ll_root, v -> {
                        // If the context is not a WebViewActivity, the tap only dismisses the
                        // popup.
                        if (mContext instanceof WebViewActivity) {
                            ((WebViewActivity) mContext).optionClick(item);
                        }
                        mPopupWindow.dismiss();
                    });
                }
            }
        });
    }

    public void show() {
        // The popup is placed at the parent's left edge, 30dp below its bottom.
        mPopupWindow.showAsDropDown(mParent, 0, ResourcesUtil.dip2px(30));
    }

    void setOptionEnable(boolean canShow) {
        if (mAdapter != null) {
            if (canShow) {
                // This edits the adapter's own list in place, so the removed buttons are gone from
                // that list object.
                ArrayList<JSHelperBean.RightBtnBean> lists = (ArrayList<JSHelperBean.RightBtnBean>) mAdapter.getData();
                if (lists != null && !lists.isEmpty()) {
                    // The loop runs backwards so each removal does not shift items that have not
                    // been checked yet. For example, [a(type 1), b(type 0), c(type 1)] removes c
                    // at i=2, keeps b, then removes a at i=0, which leaves [b].
                    for (int i = lists.size() - 1; i >= 0; i--) {
                        JSHelperBean.RightBtnBean btn = lists.get(i);
                        if (btn != null && btn.btnType == 1) {
                            lists.remove(i);
                        }
                    }
                    mAdapter.setData(lists);
                }
            } else {
                // This hands mRightBtns, the list last given to the constructor or setData, back
                // to the adapter.
                mAdapter.setData(mRightBtns);
            }
        }
    }
}
