/*
 * Holds typed references to the item_change_info layout: its ConstraintLayout root and one
 * RCImageView found by id. The inflate overloads inflate the layout and pass the root to bind,
 * which throws naming iv_head if that child is absent.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemChangeInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final RCImageView ivHead;

    private ItemChangeInfoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clBg, @NonNull RCImageView ivHead) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivHead = ivHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off during inflation so that bind gets the layout root; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_change_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChangeInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root layout itself is the cl_bg view
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            // iv_head is the only lookup, so any break here reports iv_head.
            id = R.id.iv_head;
            RCImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            return new ItemChangeInfoBinding((ConstraintLayout) rootView, clBg, ivHead);
        }
        // getResourceName turns the numeric id into the package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
