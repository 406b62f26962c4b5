/*
 * Holds typed references to the eighteen child views of the item_chat_header layout and its
 * ConstraintLayout root, including two AndRatingBar views from an external library, a RecyclerView
 * and an RCImageView. Both inflate overloads inflate without attaching, add the result to the
 * parent if asked, then call bind. bind resolves the children by id one by one inside a labeled
 * block. All eighteen must exist for the constructor to run, and the first absent one aborts with
 * a NullPointerException naming it. The holder keeps no reference to the inflater or parent.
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
import com.android.yfc.widget.rc.RCImageView;

import per.wsj.library.AndRatingBar;

public final class ItemChatHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clJfsd;

    @NonNull
    public final ImageView imageView14;

    @NonNull
    public final RCImageView ivBabyHead;

    /**
     * Typed as ConstraintLayout, while linearLayout8 and linearLayout9 are LinearLayouts. The
     * assignment in bind casts to the declared type, so a mismatch in the layout shows up as
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final LinearLayout llJfsd;

    /**
     * Both rating bars are looked up as AndRatingBar, so the layout must declare that class for
     * my_rat_gs and my_rat_ms.
     */
    @NonNull
    public final AndRatingBar myRatGs;

    @NonNull
    public final AndRatingBar myRatMs;

    @NonNull
    public final RecyclerView ryTime;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDownTime;

    @NonNull
    public final TextView tvJfsd;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvXq;

    /**
     * Plain View type: any view class under view2 satisfies the lookup.
     */
    @NonNull
    public final View view2;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ItemChatHeaderBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clJfsd, @NonNull ImageView imageView14,
                                  @NonNull RCImageView ivBabyHead,
                                  @NonNull ConstraintLayout linearLayout3,
                                  @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9,
                                  @NonNull LinearLayout llJfsd, @NonNull AndRatingBar myRatGs,
                                  @NonNull AndRatingBar myRatMs, @NonNull RecyclerView ryTime,
                                  @NonNull TextView tvContent, @NonNull TextView tvDownTime,
                                  @NonNull TextView tvJfsd, @NonNull TextView tvName,
                                  @NonNull TextView tvReason, @NonNull TextView tvTime,
                                  @NonNull TextView tvXq, @NonNull View view2) {
        this.rootView = rootView;
        this.clJfsd = clJfsd;
        this.imageView14 = imageView14;
        this.ivBabyHead = ivBabyHead;
        this.linearLayout3 = linearLayout3;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.llJfsd = llJfsd;
        this.myRatGs = myRatGs;
        this.myRatMs = myRatMs;
        this.ryTime = ryTime;
        this.tvContent = tvContent;
        this.tvDownTime = tvDownTime;
        this.tvJfsd = tvJfsd;
        this.tvName = tvName;
        this.tvReason = tvReason;
        this.tvTime = tvTime;
        this.tvXq = tvXq;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null as parent, so the inflated root receives no layout params from a container
        // and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off makes inflate return the layout root rather than the parent;
        // the parent, when given, still sizes the layout params. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_chat_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Writing id before each lookup means a break leaves it on the first missing view; views
        // later in this order are not checked once one is absent.
        missingId: {
            id = R.id.cl_jfsd;
            ConstraintLayout clJfsd = rootView.findViewById(id);
            if (clJfsd == null) {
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

            id = R.id.linearLayout3;
            ConstraintLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.linearLayout8;
            LinearLayout linearLayout8 = rootView.findViewById(id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = rootView.findViewById(id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.ll_jfsd;
            LinearLayout llJfsd = rootView.findViewById(id);
            if (llJfsd == null) {
                break missingId;
            }

            id = R.id.my_rat_gs;
            AndRatingBar myRatGs = rootView.findViewById(id);
            if (myRatGs == null) {
                break missingId;
            }

            id = R.id.my_rat_ms;
            AndRatingBar myRatMs = rootView.findViewById(id);
            if (myRatMs == null) {
                break missingId;
            }

            id = R.id.ry_time;
            RecyclerView ryTime = rootView.findViewById(id);
            if (ryTime == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_down_time;
            TextView tvDownTime = rootView.findViewById(id);
            if (tvDownTime == null) {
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

            id = R.id.tv_reason;
            TextView tvReason = rootView.findViewById(id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_xq;
            TextView tvXq = rootView.findViewById(id);
            if (tvXq == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if rootView is not a ConstraintLayout, which
            // would happen only after all eighteen lookups have passed.
            return new ItemChatHeaderBinding((ConstraintLayout) rootView, clJfsd, imageView14,
                    ivBabyHead, linearLayout3, linearLayout8, linearLayout9, llJfsd, myRatGs,
                    myRatMs, ryTime, tvContent, tvDownTime, tvJfsd, tvName, tvReason, tvTime, tvXq,
                    view2);
        }
        // Only reached by a break; getResourceName converts the id to its package:type/entry name,
        // and concat appends it to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
