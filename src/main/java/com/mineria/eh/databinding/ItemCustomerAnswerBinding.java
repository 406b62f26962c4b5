/*
 * Holds typed references to the item_customer_answer layout: a RelativeLayout root, an RCImageView
 * under iv_head and a RecyclerView under recycler. Both inflate overloads inflate the layout and
 * hand its root to bind, which resolves the two children and builds the holder only if both exist.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.android.yfc.widget.rc.RCImageView;

public final class ItemCustomerAnswerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RCImageView ivHead;

    @NonNull
    public final RecyclerView recycler;

    private ItemCustomerAnswerBinding(@NonNull RelativeLayout rootView,
                                      @NonNull RCImageView ivHead, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerAnswerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is off during inflation so that the layout root comes back; addView attaches it
        // afterward and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerAnswerBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break reports iv_head when it is missing and
        // recycler otherwise.
        missingId: {
            id = R.id.iv_head;
            RCImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout.
            return new ItemCustomerAnswerBinding((RelativeLayout) rootView, ivHead, recycler);
        }
        // getResourceName supplies the package:type/entry name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
