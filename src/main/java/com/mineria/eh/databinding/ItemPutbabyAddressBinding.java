/*
 * Binds the item_putbaby_address layout, whose root is a ConstraintLayout, to one ImageView field,
 * four TextView fields and clBg. The root itself serves as clBg, so bind searches only the five
 * children by id. Any missing child ends binding with an exception that names it.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;

public final class ItemPutbabyAddressBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as clBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind assigns the root here, so clBg and getRoot refer to one view.
     */
    @NonNull
    public final ConstraintLayout clBg;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvAddresName;

    /**
     * The name keeps the id spelling tv_address_defalut, as tvAddresName keeps tv_addres_name;
     * bind finds these views only under those exact ids.
     */
    @NonNull
    public final TextView tvAddressDefalut;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDetail;

    private ItemPutbabyAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
            @NonNull ImageView ivRight, @NonNull TextView tvAddresName, @NonNull TextView tvAddressDefalut,
            @NonNull TextView tvCity, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.ivRight = ivRight;
        this.tvAddresName = tvAddresName;
        this.tvAddressDefalut = tvAddressDefalut;
        this.tvCity = tvCity;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPutbabyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the view is added to it directly.
     */
    @NonNull
    public static ItemPutbabyAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_putbaby_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPutbabyAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast throws ClassCastException at once if the root is not a ConstraintLayout,
            // before any id is searched; id is still unassigned here, which is allowed because no
            // break comes before the first id assignment.
            ConstraintLayout clBg = (ConstraintLayout) rootView;

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_addres_name;
            TextView tvAddresName = rootView.findViewById(id);
            if (tvAddresName == null) {
                break missingId;
            }

            id = R.id.tv_address_defalut;
            TextView tvAddressDefalut = rootView.findViewById(id);
            if (tvAddressDefalut == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held as clBg.
            return new ItemPutbabyAddressBinding((ConstraintLayout) rootView, clBg, ivRight, tvAddresName,
                    tvAddressDefalut, tvCity, tvDetail);
        }
        // When this runs, id holds the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
