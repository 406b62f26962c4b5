/*
 * Binds the item_mine_wallet layout, a CardView holding two ImageView and five TextView children
 * plus a plain View, to final fields. Both inflate overloads inflate the layout and delegate to
 * bind. Bind finds each child by id and throws with the missing id's name if any child is absent.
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

public final class ItemMineWalletBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivWalletHead;

    @NonNull
    public final ImageView ivWalletSmall;

    @NonNull
    public final TextView tvWalletOrder;

    @NonNull
    public final TextView tvWalletTime;

    @NonNull
    public final TextView tvWalletType;

    /**
     * These field names keep the spelling of their ids, tv_walllet_title and tv_wallte_username;
     * bind finds the views only under those exact ids, so renaming either id in the layout makes
     * binding fail at that lookup.
     */
    @NonNull
    public final TextView tvWallletTitle;

    @NonNull
    public final TextView tvWallteUsername;

    @NonNull
    public final View view6;

    private ItemMineWalletBinding(@NonNull CardView rootView, @NonNull ImageView ivWalletHead,
            @NonNull ImageView ivWalletSmall, @NonNull TextView tvWalletOrder, @NonNull TextView tvWalletTime,
            @NonNull TextView tvWalletType, @NonNull TextView tvWallletTitle, @NonNull TextView tvWallteUsername,
            @NonNull View view6) {
        this.rootView = rootView;
        this.ivWalletHead = ivWalletHead;
        this.ivWalletSmall = ivWalletSmall;
        this.tvWalletOrder = tvWalletOrder;
        this.tvWalletTime = tvWalletTime;
        this.tvWalletType = tvWalletType;
        this.tvWallletTitle = tvWallletTitle;
        this.tvWallteUsername = tvWallteUsername;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent throws when addView is called; with false the root of the
     * returned binding stays unattached.
     */
    @NonNull
    public static ItemMineWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the card itself rather than the parent,
        // which is what bind casts to CardView.
        View root = inflater.inflate(R.layout.item_mine_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineWalletBinding bind(@NonNull View rootView) {
        int id;
        // Each id assignment comes before its search, so a break leaves id at the first missing
        // view; for example, if tv_wallet_type is absent, the three ids after it are never
        // searched.
        missingId: {
            id = R.id.iv_wallet_head;
            ImageView ivWalletHead = rootView.findViewById(id);
            if (ivWalletHead == null) {
                break missingId;
            }

            id = R.id.iv_wallet_small;
            ImageView ivWalletSmall = rootView.findViewById(id);
            if (ivWalletSmall == null) {
                break missingId;
            }

            id = R.id.tv_wallet_order;
            TextView tvWalletOrder = rootView.findViewById(id);
            if (tvWalletOrder == null) {
                break missingId;
            }

            id = R.id.tv_wallet_time;
            TextView tvWalletTime = rootView.findViewById(id);
            if (tvWalletTime == null) {
                break missingId;
            }

            id = R.id.tv_wallet_type;
            TextView tvWalletType = rootView.findViewById(id);
            if (tvWalletType == null) {
                break missingId;
            }

            id = R.id.tv_walllet_title;
            TextView tvWallletTitle = rootView.findViewById(id);
            if (tvWallletTitle == null) {
                break missingId;
            }

            id = R.id.tv_wallte_username;
            TextView tvWallteUsername = rootView.findViewById(id);
            if (tvWallteUsername == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = rootView.findViewById(id);
            if (view6 == null) {
                break missingId;
            }

            // The root is cast to CardView only after all eight lookups pass.
            return new ItemMineWalletBinding((CardView) rootView, ivWalletHead, ivWalletSmall, tvWalletOrder,
                    tvWalletTime, tvWalletType, tvWallletTitle, tvWallteUsername, view6);
        }
        // Reached only through a break; getResourceName gives the readable name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
