/*
 * Holds typed references to the fifteen child views of the item_chat_header2 layout plus its
 * ConstraintLayout root, among them a RecyclerView, an RCImageView and three DrawableTextViews.
 * The inflate overloads inflate the layout without attaching, add it to the parent if asked, and
 * pass the root to bind. bind looks up each child by id in a fixed order inside a labeled block
 * and constructs the holder only when every lookup succeeds. The first null breaks out and
 * produces a NullPointerException carrying that id's resource name.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.DrawableTextView;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemChatHeader2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clJfsd;

    @NonNull
    public final RCImageView ivBabyHead;

    @NonNull
    public final ImageView ivCar;

    /**
     * Typed as ConstraintLayout; the result of findViewById is cast to that type on assignment in
     * bind, so a view of another class under linearLayout3 fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final LinearLayout llJfsd;

    @NonNull
    public final RecyclerView ryTime;

    @NonNull
    public final DrawableTextView tvDh;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvJfsd;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderSn;

    @NonNull
    public final DrawableTextView tvPrCity;

    @NonNull
    public final DrawableTextView tvPrDetail;

    @NonNull
    public final TextView tvRecommended;

    /**
     * Typed as plain View, so any view class under the view2 id passes the lookup.
     */
    @NonNull
    public final View view2;

    /**
     * Private: instances come only from bind, which supplies every argument non-null.
     */
    private ItemChatHeader2Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clJfsd, @NonNull RCImageView ivBabyHead,
                                   @NonNull ImageView ivCar, @NonNull ConstraintLayout linearLayout3,
                                   @NonNull LinearLayout llJfsd, @NonNull RecyclerView ryTime,
                                   @NonNull DrawableTextView tvDh, @NonNull TextView tvDistance,
                                   @NonNull TextView tvJfsd, @NonNull TextView tvName,
                                   @NonNull TextView tvOrderSn, @NonNull DrawableTextView tvPrCity,
                                   @NonNull DrawableTextView tvPrDetail, @NonNull TextView tvRecommended,
                                   @NonNull View view2) {
        this.rootView = rootView;
        this.clJfsd = clJfsd;
        this.ivBabyHead = ivBabyHead;
        this.ivCar = ivCar;
        this.linearLayout3 = linearLayout3;
        this.llJfsd = llJfsd;
        this.ryTime = ryTime;
        this.tvDh = tvDh;
        this.tvDistance = tvDistance;
        this.tvJfsd = tvJfsd;
        this.tvName = tvName;
        this.tvOrderSn = tvOrderSn;
        this.tvPrCity = tvPrCity;
        this.tvPrDetail = tvPrDetail;
        this.tvRecommended = tvRecommended;
        this.view2 = view2;
    }

    /**
     * Returns the root the holder was bound to, the same object stored by bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatHeader2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means there is no container to build the root's layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatHeader2Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept off here so that inflate returns the layout root. The parent, if any,
        // still shapes layout params, and addView below attaches only on request, needing a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_chat_header2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHeader2Binding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that, after a break, it names the first missing
        // view; with several absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.cl_jfsd;
            ConstraintLayout clJfsd = rootView.findViewById(id);
            if (clJfsd == null) {
                break missingId;
            }

            id = R.id.iv_baby_head;
            RCImageView ivBabyHead = rootView.findViewById(id);
            if (ivBabyHead == null) {
                break missingId;
            }

            id = R.id.iv_car;
            ImageView ivCar = rootView.findViewById(id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            ConstraintLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.ll_jfsd;
            LinearLayout llJfsd = rootView.findViewById(id);
            if (llJfsd == null) {
                break missingId;
            }

            id = R.id.ry_time;
            RecyclerView ryTime = rootView.findViewById(id);
            if (ryTime == null) {
                break missingId;
            }

            id = R.id.tv_dh;
            DrawableTextView tvDh = rootView.findViewById(id);
            if (tvDh == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = rootView.findViewById(id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_jfsd;
            TextView tvJfsd = rootView.findViewById(id);
            if (tvJfsd == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_order_sn;
            TextView tvOrderSn = rootView.findViewById(id);
            if (tvOrderSn == null) {
                break missingId;
            }

            id = R.id.tv_pr_city;
            // The lookup only checks presence, so a view of another class under tv_pr_city
            // surfaces as ClassCastException rather than as the missing-view error.
            DrawableTextView tvPrCity = rootView.findViewById(id);
            if (tvPrCity == null) {
                break missingId;
            }

            id = R.id.tv_pr_detail;
            DrawableTextView tvPrDetail = rootView.findViewById(id);
            if (tvPrDetail == null) {
                break missingId;
            }

            id = R.id.tv_recommended;
            TextView tvRecommended = rootView.findViewById(id);
            if (tvRecommended == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // Casting the root assumes the layout's root is a ConstraintLayout; getRoot returns
            // this same object.
            return new ItemChatHeader2Binding((ConstraintLayout) rootView, clJfsd, ivBabyHead, ivCar,
                    linearLayout3, llJfsd, ryTime, tvDh, tvDistance, tvJfsd, tvName, tvOrderSn,
                    tvPrCity, tvPrDetail, tvRecommended, view2);
        }
        // Only reached through a break; getResourceName yields the package:type/entry name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
