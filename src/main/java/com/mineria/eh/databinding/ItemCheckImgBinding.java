/*
 * Holds typed references to the item_check_img layout: a ConstraintLayout root, an ImageView under
 * iv_del_img and an RCImageView under iv_img. The inflate overloads inflate the layout and pass
 * its root to bind, which requires both children and throws naming the first one it cannot find.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemCheckImgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelImg;

    @NonNull
    public final RCImageView ivImg;

    private ItemCheckImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelImg,
                                @NonNull RCImageView ivImg) {
        this.rootView = rootView;
        this.ivDelImg = ivDelImg;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckImgBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off so that bind receives the layout root; addView then attaches on request
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_check_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckImgBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so on a break it holds iv_del_img if that is missing,
        // else iv_img.
        missingId: {
            id = R.id.iv_del_img;
            ImageView ivDelImg = rootView.findViewById(id);
            if (ivDelImg == null) {
                break missingId;
            }

            id = R.id.iv_img;
            RCImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // Casting the root assumes a ConstraintLayout at the top of the layout.
            return new ItemCheckImgBinding((ConstraintLayout) rootView, ivDelImg, ivImg);
        }
        // getResourceName produces the package:type/entry text appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
