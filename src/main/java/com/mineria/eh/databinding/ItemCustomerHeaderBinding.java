/*
 * Wraps the item_customer_header layout, whose only bound view is its ConstraintLayout root.
 * inflate inflates the layout and passes it to bind, which checks for null and casts.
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

public final class ItemCustomerHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemCustomerHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays off so that the layout root is returned; addView attaches it only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerHeaderBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit check is the only null handling; the message
        // is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCustomerHeaderBinding((ConstraintLayout) rootView);
    }
}
