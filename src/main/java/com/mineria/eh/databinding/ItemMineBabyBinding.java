/*
 * Holds typed references to every required view of the item_mine_baby layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id and hands
 * all of them to the private constructor. A lookup that finds nothing stops binding and raises an
 * exception naming the absent id, so an instance exists only when every field refers to a real
 * view. The object keeps no state beyond these final references.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.HHXRatingBar;
import com.android.yfc.widget.MultiLineRadioGroup;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import per.wsj.library.AndRatingBar;

public final class ItemMineBabyBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; every child field below was found by searching
     * from this view, so the whole item is attached or removed through it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RCImageView ivBabyHead;

    @NonNull
    public final LinearLayout llQjOne;

    @NonNull
    public final LinearLayout llQjThere;

    @NonNull
    public final LinearLayout llQjTwo;

    /**
     * myRatCs and myRatMs are declared with two different classes, HHXRatingBar and AndRatingBar,
     * so code that reads or sets them goes through the methods of each class separately.
     */
    @NonNull
    public final HHXRatingBar myRatCs;

    @NonNull
    public final AndRatingBar myRatMs;

    @NonNull
    public final RadioButton rbBad;

    @NonNull
    public final RadioButton rbBzBad;

    @NonNull
    public final RadioButton rbBzGood;

    @NonNull
    public final RadioButton rbGood;

    /**
     * rbLeft and rbRight are declared as QMUIRoundButton and rbOmit as a CardView, not as
     * RadioButton, even though they share the rb prefix with the RadioButton fields.
     */
    @NonNull
    public final QMUIRoundButton rbLeft;

    @NonNull
    public final CardView rbOmit;

    @NonNull
    public final RadioButton rbQjBad;

    @NonNull
    public final RadioButton rbQjDisinfect;

    @NonNull
    public final RadioButton rbQjGood;

    @NonNull
    public final QMUIRoundButton rbRight;

    /**
     * rgBz, rgFunction and rgQj are MultiLineRadioGroup containers; which of the RadioButton
     * fields sits in each one is set by the layout, not by this class.
     */
    @NonNull
    public final MultiLineRadioGroup rgBz;

    @NonNull
    public final MultiLineRadioGroup rgFunction;

    @NonNull
    public final MultiLineRadioGroup rgQj;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvYj;

    /**
     * Declared as a plain View, so any view class carrying the id view3 satisfies bind.
     */
    @NonNull
    public final View view3;

    /**
     * Called only from bind, which has already checked every argument for null; the constructor
     * stores the arguments without further checks.
     */
    private ItemMineBabyBinding(@NonNull CardView rootView, @NonNull ConstraintLayout constraintLayout,
            @NonNull RCImageView ivBabyHead, @NonNull LinearLayout llQjOne, @NonNull LinearLayout llQjThere,
            @NonNull LinearLayout llQjTwo, @NonNull HHXRatingBar myRatCs, @NonNull AndRatingBar myRatMs,
            @NonNull RadioButton rbBad, @NonNull RadioButton rbBzBad, @NonNull RadioButton rbBzGood,
            @NonNull RadioButton rbGood, @NonNull QMUIRoundButton rbLeft, @NonNull CardView rbOmit,
            @NonNull RadioButton rbQjBad, @NonNull RadioButton rbQjDisinfect, @NonNull RadioButton rbQjGood,
            @NonNull QMUIRoundButton rbRight, @NonNull MultiLineRadioGroup rgBz,
            @NonNull MultiLineRadioGroup rgFunction, @NonNull MultiLineRadioGroup rgQj, @NonNull TextView textView2,
            @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tvName,
            @NonNull TextView tvOrder, @NonNull TextView tvRemark, @NonNull TextView tvState, @NonNull TextView tvTime,
            @NonNull TextView tvYj, @NonNull View view3) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivBabyHead = ivBabyHead;
        this.llQjOne = llQjOne;
        this.llQjThere = llQjThere;
        this.llQjTwo = llQjTwo;
        this.myRatCs = myRatCs;
        this.myRatMs = myRatMs;
        this.rbBad = rbBad;
        this.rbBzBad = rbBzBad;
        this.rbBzGood = rbBzGood;
        this.rbGood = rbGood;
        this.rbLeft = rbLeft;
        this.rbOmit = rbOmit;
        this.rbQjBad = rbQjBad;
        this.rbQjDisinfect = rbQjDisinfect;
        this.rbQjGood = rbQjGood;
        this.rbRight = rbRight;
        this.rgBz = rgBz;
        this.rgFunction = rgFunction;
        this.rgQj = rgQj;
        this.textView2 = textView2;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvRemark = tvRemark;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvYj = tvYj;
        this.view3 = view3;
    }

    /**
     * Returns the same CardView that bind received, which is the view the caller attaches,
     * measures or removes.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent: the inflater then has no container to build the
     * root's layout parameters, and the card stays detached.
     */
    @NonNull
    public static ItemMineBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, because the parent is
     * dereferenced to add the view.
     */
    @NonNull
    public static ItemMineBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the inflater returns the card itself rather than the parent, which
        // bind needs for its CardView cast; a non-null parent only supplies layout parameters, and
        // attaching is done on the next lines.
        View root = inflater.inflate(R.layout.item_mine_baby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The detached and the attached case both reuse bind, so lookup and failure behaviour
        // match binding a view inflated elsewhere.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all 30 required ids; rootView itself must also be a
     * CardView, or the cast in the return throws ClassCastException after every lookup has
     * succeeded.
     */
    @NonNull
    public static ItemMineBabyBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it; id
        // is reassigned before each search, so after a break it still holds the id that was not
        // found.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_baby_head;
            RCImageView ivBabyHead = rootView.findViewById(id);
            if (ivBabyHead == null) {
                break missingId;
            }

            id = R.id.ll_qj_one;
            LinearLayout llQjOne = rootView.findViewById(id);
            if (llQjOne == null) {
                break missingId;
            }

            id = R.id.ll_qj_there;
            LinearLayout llQjThere = rootView.findViewById(id);
            if (llQjThere == null) {
                break missingId;
            }

            id = R.id.ll_qj_two;
            LinearLayout llQjTwo = rootView.findViewById(id);
            if (llQjTwo == null) {
                break missingId;
            }

            id = R.id.my_rat_cs;
            HHXRatingBar myRatCs = rootView.findViewById(id);
            if (myRatCs == null) {
                break missingId;
            }

            id = R.id.my_rat_ms;
            AndRatingBar myRatMs = rootView.findViewById(id);
            if (myRatMs == null) {
                break missingId;
            }

            id = R.id.rb_bad;
            RadioButton rbBad = rootView.findViewById(id);
            if (rbBad == null) {
                break missingId;
            }

            id = R.id.rb_bz_bad;
            RadioButton rbBzBad = rootView.findViewById(id);
            if (rbBzBad == null) {
                break missingId;
            }

            id = R.id.rb_bz_good;
            RadioButton rbBzGood = rootView.findViewById(id);
            if (rbBzGood == null) {
                break missingId;
            }

            id = R.id.rb_good;
            RadioButton rbGood = rootView.findViewById(id);
            if (rbGood == null) {
                break missingId;
            }

            id = R.id.rb_left;
            QMUIRoundButton rbLeft = rootView.findViewById(id);
            if (rbLeft == null) {
                break missingId;
            }

            id = R.id.rb_omit;
            CardView rbOmit = rootView.findViewById(id);
            if (rbOmit == null) {
                break missingId;
            }

            id = R.id.rb_qj_bad;
            RadioButton rbQjBad = rootView.findViewById(id);
            if (rbQjBad == null) {
                break missingId;
            }

            id = R.id.rb_qj_disinfect;
            RadioButton rbQjDisinfect = rootView.findViewById(id);
            if (rbQjDisinfect == null) {
                break missingId;
            }

            id = R.id.rb_qj_good;
            RadioButton rbQjGood = rootView.findViewById(id);
            if (rbQjGood == null) {
                break missingId;
            }

            id = R.id.rb_right;
            QMUIRoundButton rbRight = rootView.findViewById(id);
            if (rbRight == null) {
                break missingId;
            }

            id = R.id.rg_bz;
            MultiLineRadioGroup rgBz = rootView.findViewById(id);
            if (rgBz == null) {
                break missingId;
            }

            id = R.id.rg_function;
            MultiLineRadioGroup rgFunction = rootView.findViewById(id);
            if (rgFunction == null) {
                break missingId;
            }

            id = R.id.rg_qj;
            MultiLineRadioGroup rgQj = rootView.findViewById(id);
            if (rgQj == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = rootView.findViewById(id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first absence: if tv_order and
            // tv_time were both missing, only tv_order would be reported, because the break
            // happens here before tv_time is searched.
            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_yj;
            TextView tvYj = rootView.findViewById(id);
            if (tvYj == null) {
                break missingId;
            }

            // view3 is the last lookup; reaching the return below means none of the 30 searches
            // came back null.
            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            return new ItemMineBabyBinding((CardView) rootView, constraintLayout, ivBabyHead, llQjOne, llQjThere,
                    llQjTwo, myRatCs, myRatMs, rbBad, rbBzBad, rbBzGood, rbGood, rbLeft, rbOmit, rbQjBad, rbQjDisinfect,
                    rbQjGood, rbRight, rgBz, rgFunction, rgQj, textView2, textView7, textView9, tvName, tvOrder,
                    tvRemark, tvState, tvTime, tvYj, view3);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object;
        // the message names only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
