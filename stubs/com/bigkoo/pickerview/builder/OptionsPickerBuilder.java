// Stand-in for Android-PickerView's OptionsPickerBuilder, written for this project: collects the picker's
// settings in mPickerOptions (a subclass reads that field by name) and builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mPickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { mPickerOptions.textContentTitle = text; return this; }
    public OptionsPickerBuilder setTitleColor(int color) { mPickerOptions.textColorTitle = color; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { mPickerOptions.bgColorTitle = color; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { mPickerOptions.textColorConfirm = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { mPickerOptions.textColorCancel = color; return this; }
    public OptionsPickerBuilder setBgColor(int color) { mPickerOptions.bgColorWheel = color; return this; }
    public OptionsPickerBuilder setOutSideColor(int color) { mPickerOptions.outSideColor = color; return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { mPickerOptions.textSizeContent = size; return this; }
    // The platform wheel draws its own divider and labels; these two settings are accepted and have no effect.
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { mPickerOptions.textColorCenter = color; return this; }
    /**
     * Accepted and ignored, as setDividerColor is; Android-PickerView keeps this setting in its
     * picker options and, when it is true, shows the labels only on the selected centre row.
     */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { return this; }
    public OptionsPickerBuilder isRestoreItem(boolean restore) { mPickerOptions.isRestoreItem = restore; return this; }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mPickerOptions.label1 = label1;
        mPickerOptions.label2 = label2;
        mPickerOptions.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mPickerOptions.optionsSelectChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
