/*
 * Holds typed references to the 18 required child views of the item_mine_collect layout, whose
 * root is a CardView. Either inflate overload creates the view tree and passes its root to bind.
 * Bind searches for each child by id in a fixed order and builds the instance only when every
 * child is found. A failed search ends binding with an exception that names the missing id. The
 * fields are final, so each reference stays fixed for the life of the binding.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import per.wsj.library.AndRatingBar;

public final class ItemMineCollectBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; every child field was found by searching from this view.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Declared as RCImageView, the same class as ivBabyHead and ivHead, not as a button class
     * despite the btn prefix; a layout view of an incompatible class under btn_more makes the
     * assignment in bind throw ClassCastException instead of taking the missing-id path.
     */
    @NonNull
    public final RCImageView btnMore;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final RCImageView ivBabyHead;

    @NonNull
    public final RCImageView ivHead;

    @NonNull
    public final AndRatingBar myRatFeel;

    @NonNull
    public final AndRatingBar myRatMs;

    /**
     * rbOmit is a CardView and rbXr a QMUIRoundButton; neither is declared as a RadioButton.
     */
    @NonNull
    public final CardView rbOmit;

    @NonNull
    public final QMUIRoundButton rbXr;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvFeel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final TextView tvSwms;

    @NonNull
    public final TextView tvXq;

    @NonNull
    public final TextView tvYj;

    @NonNull
    public final View view3;

    private ItemMineCollectBinding(@NonNull CardView rootView, @NonNull RCImageView btnMore,
            @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull RCImageView ivBabyHead,
            @NonNull RCImageView ivHead, @NonNull AndRatingBar myRatFeel, @NonNull AndRatingBar myRatMs,
            @NonNull CardView rbOmit, @NonNull QMUIRoundButton rbXr, @NonNull TextView tvContent,
            @NonNull TextView tvFeel, @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvState,
            @NonNull TextView tvSwms, @NonNull TextView tvXq, @NonNull TextView tvYj, @NonNull View view3) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.ivBabyHead = ivBabyHead;
        this.ivHead = ivHead;
        this.myRatFeel = myRatFeel;
        this.myRatMs = myRatMs;
        this.rbOmit = rbOmit;
        this.rbXr = rbXr;
        this.tvContent = tvContent;
        this.tvFeel = tvFeel;
        this.tvName = tvName;
        this.tvOrder = tvOrder;
        this.tvState = tvState;
        this.tvSwms = tvSwms;
        this.tvXq = tvXq;
        this.tvYj = tvYj;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent through the three-argument overload and leaves the card detached.
     */
    @NonNull
    public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the card itself, which bind casts to CardView; a
        // non-null parent only supplies layout parameters, and attaching happens on the next
        // lines.
        View root = inflater.inflate(R.layout.item_mine_collect, parent, false);
        // A true flag with a null parent fails here on the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineCollectBinding bind(@NonNull View rootView) {
        int id;
        // After any break, id still holds the last value assigned to it, which is the id whose
        // lookup returned null.
        missingId: {
            id = R.id.btn_more;
            RCImageView btnMore = rootView.findViewById(id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = rootView.findViewById(id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.imageView14;
            ImageView imageView14 = rootView.findViewById(id);
            if (imageView14 == null) {
                break missingId;
            }

            id = R.id.iv_baby_head;
            RCImageView ivBabyHead = rootView.findViewById(id);
            if (ivBabyHead == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RCImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.my_rat_feel;
            AndRatingBar myRatFeel = rootView.findViewById(id);
            if (myRatFeel == null) {
                break missingId;
            }

            id = R.id.my_rat_ms;
            AndRatingBar myRatMs = rootView.findViewById(id);
            if (myRatMs == null) {
                break missingId;
            }

            // For example, if rb_omit is absent, btn_more through my_rat_ms have already been
            // found, id equals R.id.rb_omit at the break, and only rb_omit is reported even if
            // later ids are missing too.
            id = R.id.rb_omit;
            CardView rbOmit = rootView.findViewById(id);
            if (rbOmit == null) {
                break missingId;
            }

            id = R.id.rb_xr;
            QMUIRoundButton rbXr = rootView.findViewById(id);
            if (rbXr == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_feel;
            TextView tvFeel = rootView.findViewById(id);
            if (tvFeel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = rootView.findViewById(id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_swms;
            TextView tvSwms = rootView.findViewById(id);
            if (tvSwms == null) {
                break missingId;
            }

            id = R.id.tv_xq;
            TextView tvXq = rootView.findViewById(id);
            if (tvXq == null) {
                break missingId;
            }

            id = R.id.tv_yj;
            TextView tvYj = rootView.findViewById(id);
            if (tvYj == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // The cast of the root to CardView runs only after all 18 searches have succeeded.
            return new ItemMineCollectBinding((CardView) rootView, btnMore, imageView13, imageView14, ivBabyHead,
                    ivHead, myRatFeel, myRatMs, rbOmit, rbXr, tvContent, tvFeel, tvName, tvOrder, tvState, tvSwms, tvXq,
                    tvYj, view3);
        }
        // Converts the numeric id to its resource name so that the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
