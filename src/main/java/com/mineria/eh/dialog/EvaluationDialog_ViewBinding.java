/*
 * Binds the views of an evaluation dialog's layout to the dialog's fields, and wires the confirm
 * button's click to the dialog's onViewClicked. The constructor looks up every view once from a
 * root view and assigns it to the matching dialog field; unbind later nulls all those fields and
 * removes the click listener. The dialog reference doubles as the bound state: it is set in the
 * constructor and cleared by the first unbind, so unbind may run only once per binding. Fields are
 * assigned in a fixed order, so a failed lookup leaves earlier fields set and later ones
 * untouched.
 */
package com.mineria.eh.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mineria.eh.R;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class EvaluationDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it as the flag telling whether
     * bindings are still live.
     */
    private EvaluationDialog target;

    /**
     * Keeps the confirm button so unbind can detach its click listener after the dialog's own
     * btConfirm field has been nulled.
     */
    private View view7f0900c3;

    public EvaluationDialog_ViewBinding(EvaluationDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog must already have
        // a window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EvaluationDialog_ViewBinding(final EvaluationDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is absent under
        // source or the view has another type, so construction either binds every field or stops
        // at the first bad one.
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivFaceHappy = Utils.findRequiredViewAsType(source, R.id.iv_face_happy, "field 'ivFaceHappy'", ImageView.class);
        target.rbFaceHappy = Utils.findRequiredViewAsType(source, R.id.rb_face_happy, "field 'rbFaceHappy'", RadioButton.class);
        target.rlFaceHappy = Utils.findRequiredViewAsType(source, R.id.rl_face_happy, "field 'rlFaceHappy'", RelativeLayout.class);
        target.ivFaceIndifference = Utils.findRequiredViewAsType(source, R.id.iv_face_indifference, "field 'ivFaceIndifference'", ImageView.class);
        target.rbFaceIndifference = Utils.findRequiredViewAsType(source, R.id.rb_face_indifference, "field 'rbFaceIndifference'", RadioButton.class);
        target.rlFaceIndifference = Utils.findRequiredViewAsType(source, R.id.rl_face_indifference, "field 'rlFaceIndifference'", RelativeLayout.class);
        target.ivFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.iv_face_unhappy, "field 'ivFaceUnhappy'", ImageView.class);
        target.rbFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.rb_face_unhappy, "field 'rbFaceUnhappy'", RadioButton.class);
        target.rlFaceUnhappy = Utils.findRequiredViewAsType(source, R.id.rl_face_unhappy, "field 'rlFaceUnhappy'", RelativeLayout.class);
        target.ivFaceAngry = Utils.findRequiredViewAsType(source, R.id.iv_face_angry, "field 'ivFaceAngry'", ImageView.class);
        target.rbFaceAngry = Utils.findRequiredViewAsType(source, R.id.rb_face_angry, "field 'rbFaceAngry'", RadioButton.class);
        target.rlFaceAngry = Utils.findRequiredViewAsType(source, R.id.rl_face_angry, "field 'rlFaceAngry'", RelativeLayout.class);
        target.rgTop = Utils.findRequiredViewAsType(source, R.id.rg_top, "field 'rgTop'", MultiLineRadioGroup.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", QMUIRoundLinearLayout.class);
        target.ivFaceSatisfaction = Utils.findRequiredViewAsType(source, R.id.iv_face_satisfaction, "field 'ivFaceSatisfaction'", ImageView.class);
        target.rbFaceSatisfaction = Utils.findRequiredViewAsType(source, R.id.rb_face_satisfaction, "field 'rbFaceSatisfaction'", RadioButton.class);
        target.rlFaceSatisfaction = Utils.findRequiredViewAsType(source, R.id.rl_face_satisfaction, "field 'rlFaceSatisfaction'", RelativeLayout.class);
        target.ivFaceGeneral = Utils.findRequiredViewAsType(source, R.id.iv_face_general, "field 'ivFaceGeneral'", ImageView.class);
        target.rbFaceGeneral = Utils.findRequiredViewAsType(source, R.id.rb_face_general, "field 'rbFaceGeneral'", RadioButton.class);
        target.rlFaceGeneral = Utils.findRequiredViewAsType(source, R.id.rl_face_general, "field 'rlFaceGeneral'", RelativeLayout.class);
        target.ivFaceUnsatisfactory = Utils.findRequiredViewAsType(source, R.id.iv_face_unsatisfactory, "field 'ivFaceUnsatisfactory'", ImageView.class);
        target.rbFaceUnsatisfactory = Utils.findRequiredViewAsType(source, R.id.rb_face_unsatisfactory, "field 'rbFaceUnsatisfactory'", RadioButton.class);
        target.rlFaceUnsatisfactory = Utils.findRequiredViewAsType(source, R.id.rl_face_unsatisfactory, "field 'rlFaceUnsatisfactory'", RelativeLayout.class);
        target.rgBottom = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rgBottom'", MultiLineRadioGroup.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", QMUIRoundLinearLayout.class);
        // The button is fetched untyped first because the same view serves both the btConfirm
        // field and the click listener; its description names both so a lookup failure points at
        // either use.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", QMUIRoundButton.class);
        // Saved before the listener is attached so the exact view that holds the listener is the
        // one unbind later clears.
        view7f0900c3 = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables itself,
        // so a fast double tap calls onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter rather than this.target, so the call still
                // reaches the dialog after unbind has cleared that field; the listener removal in
                // unbind is what stops it.
                target.onViewClicked();
            }
        });
        // The remaining plain lookups follow the button, so a missing cardView1 or label still
        // leaves btConfirm bound and its listener attached.
        target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
        target.tvTopOne = Utils.findRequiredViewAsType(source, R.id.tv_top_one, "field 'tvTopOne'", TextView.class);
        target.tvTopTwo = Utils.findRequiredViewAsType(source, R.id.tv_top_two, "field 'tvTopTwo'", TextView.class);
        target.tvTopThere = Utils.findRequiredViewAsType(source, R.id.tv_top_there, "field 'tvTopThere'", TextView.class);
        target.tvTopFour = Utils.findRequiredViewAsType(source, R.id.tv_top_four, "field 'tvTopFour'", TextView.class);
        target.tvBottomOne = Utils.findRequiredViewAsType(source, R.id.tv_bottom_one, "field 'tvBottomOne'", TextView.class);
        target.tvBottomTwo = Utils.findRequiredViewAsType(source, R.id.tv_bottom_two, "field 'tvBottomTwo'", TextView.class);
        target.tvBottomThere = Utils.findRequiredViewAsType(source, R.id.tv_bottom_there, "field 'tvBottomThere'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluationDialog target = this.target;
        // A second unbind call on the same binding fails here instead of silently nulling fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the binding is marked unbound even if a later
        // step throws.
        this.target = null;

        // Nulling every bound field drops the dialog's references to the views, so code touching
        // them after unbind sees null rather than stale views.
        target.clBg = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivFaceHappy = null;
        target.rbFaceHappy = null;
        target.rlFaceHappy = null;
        target.ivFaceIndifference = null;
        target.rbFaceIndifference = null;
        target.rlFaceIndifference = null;
        target.ivFaceUnhappy = null;
        target.rbFaceUnhappy = null;
        target.rlFaceUnhappy = null;
        target.ivFaceAngry = null;
        target.rbFaceAngry = null;
        target.rlFaceAngry = null;
        target.rgTop = null;
        target.llTop = null;
        target.ivFaceSatisfaction = null;
        target.rbFaceSatisfaction = null;
        target.rlFaceSatisfaction = null;
        target.ivFaceGeneral = null;
        target.rbFaceGeneral = null;
        target.rlFaceGeneral = null;
        target.ivFaceUnsatisfactory = null;
        target.rbFaceUnsatisfactory = null;
        target.rlFaceUnsatisfactory = null;
        target.rgBottom = null;
        target.llBottom = null;
        target.btConfirm = null;
        target.cardView1 = null;
        target.tvTopOne = null;
        target.tvTopTwo = null;
        target.tvTopThere = null;
        target.tvTopFour = null;
        target.tvBottomOne = null;
        target.tvBottomTwo = null;
        target.tvBottomThere = null;

        // Removing the listener breaks the button's reference to the anonymous listener and
        // through it to the dialog; without this the button could still call onViewClicked on a
        // dialog whose fields are all null.
        view7f0900c3.setOnClickListener(null);
        view7f0900c3 = null;
    }
}
