/*
 * Holds typed references to the views of the item_address layout: a CardView root, one ImageView
 * and four TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every child by id and builds the holder only when all five are found; otherwise it
 * throws, naming the first absent id.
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

public final class ItemAddressBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvAddresName;

    @NonNull
    public final TextView tvAddressDefalut;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvDetail;

    private ItemAddressBinding(@NonNull CardView rootView, @NonNull ImageView ivRight,
                               @NonNull TextView tvAddresName, @NonNull TextView tvAddressDefalut,
                               @NonNull TextView tvCity, @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.ivRight = ivRight;
        this.tvAddresName = tvAddresName;
        this.tvAddressDefalut = tvAddressDefalut;
        this.tvCity = tvCity;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach off so that bind receives the inflated root, not the parent. The
        // parent still supplies layout params, and addView attaches afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup leaves it holding the first missing view on a break, so
        // the lookup order decides which name is reported.
        missingId: {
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

            // The cast throws ClassCastException if rootView is not a CardView.
            return new ItemAddressBinding((CardView) rootView, ivRight, tvAddresName,
                    tvAddressDefalut, tvCity, tvDetail);
        }
        // Reached only through a break; getResourceName gives the id's package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
