// Stand-in for Android-PickerView's OptionsPickerView, written for this project: up to three linked wheels
// (platform NumberPickers) under a cancel/title/confirm bar; confirm reports the chosen indexes.
// In dialog mode (isDialog() true) it shows in mDialog (a caller reads that field by name), else over the activity.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions mPickerOptions;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private FrameLayout outside;
    private Dialog mDialog;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        LinearLayout panel = new LinearLayout(pickerOptions.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(pickerOptions.bgColorWheel);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(pickerOptions.context);
        bar.setBackgroundColor(pickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(pickerOptions.textContentCancel, pickerOptions.textColorCancel);
        TextView title = text(pickerOptions.textContentTitle, pickerOptions.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(pickerOptions.textContentConfirm, pickerOptions.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(pickerOptions.context);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(pickerOptions.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            // NumberPicker takes a text color and size only from Android 10 (API 29), so on older
            // versions the wheels keep the platform's look and ignore textColorCenter and
            // textSizeContent. The library's own wheels apply both settings on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(pickerOptions.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pickerOptions.textSizeContent, pickerOptions.context.getResources().getDisplayMetrics()));
            }
            final int level = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(level));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mPickerOptions.optionsSelectListener != null)
                mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            dismiss();
        });
        if (isDialog()) {
            mDialog = new Dialog(pickerOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(panel);
            Window window = mDialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            outside = new FrameLayout(pickerOptions.context);
            outside.setBackgroundColor(pickerOptions.outSideColor);
            outside.setOnClickListener(v -> dismiss());
            outside.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mPickerOptions.context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mPickerOptions.context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Dialog mode shows the picker in its own Dialog instead of over the activity's content. */
    public boolean isDialog() {
        // This stub always returns false, so mDialog is never created and show() always adds the
        // picker over the activity's decor view. The library's OptionsPickerView returns the
        // dialog setting held in its options instead.
        return false;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0, options1, mPickerOptions.option1);
        refresh(1, mPickerOptions.option2);
        refresh(2, mPickerOptions.option3);
    }

    /** Reloads wheel level (1 or 2) from the items under the wheels before it. */
    private void refresh(int level, int selected) {
        int i1 = wheels[0].getValue();
        List<T> items = null;
        if (level == 1 && options2 != null && i1 < options2.size()) items = options2.get(i1);
        if (level == 2 && options3 != null && i1 < options3.size() && wheels[1].getValue() < options3.get(i1).size())
            items = options3.get(i1).get(wheels[1].getValue());
        wheels[level].setVisibility(level == 1 && options2 == null || level == 2 && options3 == null ? View.GONE : View.VISIBLE);
        fill(level, items, selected);
    }

    private void fill(int level, List<T> items, int selected) {
        NumberPicker wheel = wheels[level];
        String label = level == 0 ? mPickerOptions.label1 : level == 1 ? mPickerOptions.label2 : mPickerOptions.label3;
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            T item = items.get(i);
            texts[i] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item)) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    private void onWheelChanged(int level) {
        if (level == 0) refresh(1, mPickerOptions.isRestoreItem ? 0 : wheels[1].getValue());
        if (level <= 1) refresh(2, mPickerOptions.isRestoreItem ? 0 : wheels[2].getValue());
        if (mPickerOptions.optionsSelectChangeListener != null)
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (outside.getParent() == null) {
            ((ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView()).addView(outside,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        else if (outside.getParent() != null) ((ViewGroup) outside.getParent()).removeView(outside);
    }

}
