/*
 * Renders a list of ShowDataBean rows as a vertical stack, one RelativeLayout per row, with the
 * key text pinned left and the value text pinned right. Each setData or setBig call removes every
 * child and rebuilds all rows from the stored list, so the style fields that setBig picks are read
 * only while rows are built. The static normal and big presets are assigned in init before
 * setBig(false) gives a new instance the normal style.
 */
package com.android.yfc.widget.showdata;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.yfc.util.ResourcesUtil;

import java.util.List;

public class ShowDataLinearLayout extends LinearLayout {

    /**
     * True when rows use the big preset; only setBig writes it, and the change shows through the
     * rebuild that setBig starts.
     */
    private boolean isBig;
    private static int normalTextColor;// 黑色
    private static int normalTextSize;// 18
    private static int normalMargin;// 16dip
    private static int bigTextColor;// 白色
    private static int bigTextSize;// 46
    private static int bigMargin;// 50dip

    /**
     * Per-instance style read while rows are built; setBig always gives the key and the value the
     * same color and size.
     */
    private int keyTextColor;
    private int keyTextSize;
    private int valueTextColor;
    private int valueTextSize;
    private int margin;

    private List<ShowDataBean> data;

    public ShowDataLinearLayout(Context context) {
        super(context);
        init();
    }

    public ShowDataLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowDataLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowDataLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The presets are converted to pixels before setBig(false) copies them, and data is still null
     * here, so that first rebuild only empties the layout.
     */
    private void init() {
        setOrientation(VERTICAL);
        normalTextColor = Color.BLACK;
        normalTextSize = ResourcesUtil.sp2px(18);
        normalMargin = ResourcesUtil.dip2px(16);
        bigTextColor = Color.WHITE;
        bigTextSize = ResourcesUtil.sp2px(46);
        bigMargin = ResourcesUtil.dip2px(50);
        setBig(false);
    }

    public boolean isBig() {
        return isBig;
    }

    /**
     * Copies one preset into the five style fields, then rebuilds so existing rows take the new
     * look; rows already built are not restyled in place.
     */
    public void setBig(boolean big) {
        isBig = big;
        if (isBig) {
            keyTextColor = valueTextColor = bigTextColor;
            keyTextSize = valueTextSize = bigTextSize;
            margin = bigMargin;
        } else {
            keyTextColor = valueTextColor = normalTextColor;
            keyTextSize = valueTextSize = normalTextSize;
            margin = normalMargin;
        }
        handleData();
    }

    public List<ShowDataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself and rebuilds at once; later edits to that list appear only
     * after the next setData or setBig call.
     */
    public void setData(List<ShowDataBean> data) {
        this.data = data;
        handleData();
    }


    /**
     * A null or empty list leaves no children; otherwise each element becomes one row, in list
     * order.
     */
    private void handleData() {
        removeAllViews();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (ShowDataBean item : data) {
            handleItem(item);
        }
    }

    private void handleItem(ShowDataBean item) {
        // A null element becomes an empty bean, so it still yields a blank row and the row count
        // matches the list size.
        if (item == null) {
            item = new ShowDataBean();
        }
        RelativeLayout layout = handleRelativeLayout();
        TextView keyText = handleKey(item, layout);
        handleValue(item, layout, keyText);
    }

    /**
     * The row is added before its params are read, because addView gives it LinearLayout params
     * from this parent, which makes the cast valid. Rows get side and bottom margins but no top
     * margin, so with a 16dip margin two rows sit 16dip apart.
     */
    private RelativeLayout handleRelativeLayout() {
        RelativeLayout layout = new RelativeLayout(getContext());
        addView(layout);
        LayoutParams layoutParams = (LayoutParams) layout.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.bottomMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private TextView handleKey(ShowDataBean item, RelativeLayout layout) {
        TextView keyTextView = new TextView(getContext());
        // The generated id is needed because the value view's RIGHT_OF rule refers to this view.
        keyTextView.setId(View.generateViewId());
        keyTextView.setText(item.key);
        layout.addView(keyTextView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) keyTextView.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        keyTextView.setTextColor(keyTextColor);
        // The sizes are already pixels from ResourcesUtil.sp2px, so the PX unit keeps them from
        // being scaled a second time.
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);
        if (item.isTitle) {
            keyTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return keyTextView;
    }

    /**
     * Pinned to the right edge and kept to the right of the key, so a long value wraps in the
     * space the key leaves; END gravity keeps wrapped lines flush right.
     */
    private TextView handleValue(ShowDataBean bean, RelativeLayout layout, TextView keyTextView) {
        TextView valueTextView = new TextView(getContext());
        valueTextView.setGravity(Gravity.END);
        valueTextView.setText(bean.value);
        layout.addView(valueTextView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueTextView.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, keyTextView.getId());
        valueTextView.setTextColor(valueTextColor);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        if (bean.isTitle) {
            valueTextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return valueTextView;
    }

}
