/*
 * Binds each TypeBean to a cell a quarter of the screen wide, with its name, its image loaded
 * through GlideUtil, and an oval background. When the bean has a colour string, that colour tints
 * the name and strokes the oval. When it has none, the name gets the row's original text colours
 * and the oval has no stroke.
 */
package com.mineria.eh.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mineria.eh.R;
import com.mineria.eh.bean.TypeBean;
import com.android.yfc.util.glide.GlideUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

    /**
     * Captured from the first row bound and reused afterwards. Restoring it for beans without a
     * colour keeps a recycled row from keeping the previous bean's tint.
     */
    private ColorStateList mDefaultTextColors;


    public TypeAdapter(int layoutResId, @Nullable List<TypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Four cells fit across the screen. For example, a 1080 px wide screen gives 270 px per
        // cell.
        layoutParams.width = ScreenUtils.getScreenWidth()/ 4;
        helper.itemView.setLayoutParams(layoutParams);
        TextView tv_type_name = helper.getView(R.id.tv_type_name);
        ConstraintLayout cl_bg = helper.getView(R.id.cl_bg);
        tv_type_name.setText(item.getName());
        if (mDefaultTextColors == null) {
            mDefaultTextColors = tv_type_name.getTextColors();
        }
        if (item.getColour() != null) {
            // Spaces are stripped before parsing, so "#FF 0000" is read as "#FF0000".
            tv_type_name.setTextColor(Color.parseColor(item.getColour().replaceAll(" ","")));
        } else {
            tv_type_name.setTextColor(mDefaultTextColors);
        }
        GlideUtil.show(mContext,item.getImage(),(ImageView) helper.getView(R.id.iv_type));
        // A new drawable is built on every bind, so a stroke from an earlier bean never carries
        // over to a colourless one.
        GradientDrawable gradientDrawable = new GradientDrawable();
// 可以设置绘制的形状
        gradientDrawable.setShape(GradientDrawable.OVAL);
        if (item.getColour() != null) {
            gradientDrawable.setStroke(QMUIDisplayHelper.dp2px(mContext,1), Color.parseColor(item.getColour().replaceAll(" ","")));
        }
        cl_bg.setBackground(gradientDrawable);

    }

}
