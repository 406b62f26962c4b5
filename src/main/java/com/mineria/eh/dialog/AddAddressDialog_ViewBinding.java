/*
 * Connects AddAddressDialog's annotated fields to the views of its layout, and sends taps on the
 * region label and the confirm button to its onViewClicked; unbind reverses both steps. Every
 * lookup goes through Utils.findRequiredView, which throws IllegalStateException naming the field
 * when an id is missing. The binding therefore fails at once instead of leaving a null field. The
 * two clickable views are also kept in fields of their own, because unbind needs them after the
 * dialog's fields are cleared.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.EditTextDel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AddAddressDialog_ViewBinding implements Unbinder {
    private AddAddressDialog target;

    private View chooseCityView;
    private View confirmView;

    /**
     * Uses the window's decor view as the lookup root, so the dialog's content must already be set
     * before this runs, or the required lookups throw.
     */
    public AddAddressDialog_ViewBinding(AddAddressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddAddressDialog_ViewBinding(final AddAddressDialog target, View source) {
        this.target = target;

        // Reused for each clickable view, so one lookup fills both the typed dialog field and the
        // field that unbind later uses to detach the listener.
        View view;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditTextDel.class);
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
        target.etAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_address_phone, "field 'etAddressPhone'", EditTextDel.class);
        target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detial, "field 'etAddressDetail'", EditTextDel.class);
        target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
        target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
        // The description names both the field and the click method, so an error for a missing
        // view reports everything that depended on it.
        view = Utils.findRequiredView(source, R.id.tv_choose_city, "field 'tvChooseCity' and method 'onViewClicked'");
        target.tvChooseCity = Utils.castView(view, R.id.tv_choose_city, "field 'tvChooseCity'", TextView.class);
        chooseCityView = view;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks, so a quick double tap opens the map screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
        target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_defalut, "field 'checkBox'", CheckBox.class);
        target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
        confirmView = view;
        // Debounced the same way, so a double tap on confirm runs validation and the save request
        // a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target and then nulls it before clearing anything, so a second call finds null and
        // throws instead of clearing twice.
        AddAddressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field keeps the dialog from holding views after unbind.
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvAddressName = null;
        target.etAddressName = null;
        target.view7 = null;
        target.textView13 = null;
        target.etAddressPhone = null;
        target.view8 = null;
        target.textView14 = null;
        target.etAddressDetail = null;
        target.view9 = null;
        target.textView15 = null;
        target.tvChooseCity = null;
        target.view10 = null;
        target.textView16 = null;
        target.checkBox = null;
        target.view11 = null;
        target.cardView = null;
        target.btConfirm = null;
        target.cardView1 = null;
        target.clBg = null;

        // Clearing the click listeners drops the references the views hold back to the dialog
        // through the anonymous listeners.
        chooseCityView.setOnClickListener(null);
        chooseCityView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
