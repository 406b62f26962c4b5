/*
 * Binds the activity_map_choose layout to typed fields: a map view, a keyword AutoCompleteTextView
 * with a search button, a list, a height-limited RecyclerView, title and address text views, and
 * the layout containers. The root is a RelativeLayout, reachable both through getRoot and through
 * the public activityMain field. inflate builds the hierarchy and calls bind. bind casts the root,
 * looks up 13 ids in order, and throws a NullPointerException naming the first id it cannot find.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.MaxHeightRecyclerView;
import com.amap.api.maps.MapView;

public final class ActivityMapChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: bind sets it to the root view itself, so it and getRoot always return the
   * same object.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageButton ibSerach;

  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llChooseLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final MaxHeightRecyclerView recySerach;

  @NonNull
  public final RelativeLayout rlMapTitle;

  @NonNull
  public final RelativeLayout rlNearbyAddress;

  @NonNull
  public final ImageButton titleLeft;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMapChoose;

  @NonNull
  public final TextView tvNearbyAddress;

  /**
   * Receives the root twice, first as rootView and then as activityMain, since bind passes the
   * same cast view for both.
   */
  private ActivityMapChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageButton ibSerach,
      @NonNull AutoCompleteTextView keyWord, @NonNull ListView listview,
      @NonNull LinearLayout llChooseLayout, @NonNull MapView map,
      @NonNull MaxHeightRecyclerView recySerach, @NonNull RelativeLayout rlMapTitle,
      @NonNull RelativeLayout rlNearbyAddress, @NonNull ImageButton titleLeft,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvConfirm, @NonNull TextView tvMapChoose,
      @NonNull TextView tvNearbyAddress) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.ibSerach = ibSerach;
    this.keyWord = keyWord;
    this.listview = listview;
    this.llChooseLayout = llChooseLayout;
    this.map = map;
    this.recySerach = recySerach;
    this.rlMapTitle = rlMapTitle;
    this.rlNearbyAddress = rlNearbyAddress;
    this.titleLeft = titleLeft;
    this.tvChooseAddress = tvChooseAddress;
    this.tvConfirm = tvConfirm;
    this.tvMapChoose = tvMapChoose;
    this.tvNearbyAddress = tvNearbyAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityMapChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the parent only supplies layout params. When attachToParent is true,
   * addView attaches the root, and this requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityMapChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the root and its subtree. A view found under one of these ids but
   * of another class makes the assignment throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public static ActivityMapChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.ib_serach;
      ImageButton ibSerach = rootView.findViewById(id);
      if (ibSerach == null) {
        break missingId;
      }

      id = R.id.keyWord;
      AutoCompleteTextView keyWord = rootView.findViewById(id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_choose_layout;
      LinearLayout llChooseLayout = rootView.findViewById(id);
      if (llChooseLayout == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recy_serach;
      MaxHeightRecyclerView recySerach = rootView.findViewById(id);
      if (recySerach == null) {
        break missingId;
      }

      id = R.id.rl_map_title;
      RelativeLayout rlMapTitle = rootView.findViewById(id);
      if (rlMapTitle == null) {
        break missingId;
      }

      id = R.id.rl_nearby_address;
      RelativeLayout rlNearbyAddress = rootView.findViewById(id);
      if (rlNearbyAddress == null) {
        break missingId;
      }

      id = R.id.title_left;
      ImageButton titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_map_choose;
      TextView tvMapChoose = rootView.findViewById(id);
      if (tvMapChoose == null) {
        break missingId;
      }

      id = R.id.tv_nearby_address;
      TextView tvNearbyAddress = rootView.findViewById(id);
      if (tvNearbyAddress == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast again here, giving the same object already held
      // in activityMain.
      return new ActivityMapChooseBinding((RelativeLayout) rootView, activityMain, ibSerach,
          keyWord, listview, llChooseLayout, map, recySerach, rlMapTitle, rlNearbyAddress,
          titleLeft, tvChooseAddress, tvConfirm, tvMapChoose, tvNearbyAddress);
    }
    // Maps the failing id back to its resource name, for example the package followed by ":id/map"
    // when the map view is absent, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
