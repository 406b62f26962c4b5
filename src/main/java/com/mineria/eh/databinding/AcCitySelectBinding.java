/*
 * Binds the city-select layout to typed fields: inflate builds R.layout.ac_city_select and bind
 * finds the letter list, the two ListViews, the EditText sh, the text views and the containers by
 * ID. Each lookup sets id first, so when one returns null the labeled block is left and the
 * exception names that ID; otherwise the private constructor receives all nine views and the root.
 */
package com.mineria.eh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mineria.eh.R;
import com.mineria.eh.widget.MyLetterListView;

public final class AcCitySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalized to match the ID R.id.MyLetterListView01, unlike the other fields.
   */
  @NonNull
  public final MyLetterListView MyLetterListView01;

  @NonNull
  public final LinearLayout layoutNowPos;

  /**
   * listView and searchResult are both ListView and come from separate IDs, list_view and
   * search_result; the binding does not relate them, so which one is shown is left to the caller.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llSh;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final ListView searchResult;

  @NonNull
  public final EditText sh;

  @NonNull
  public final TextView tvNoresult;

  @NonNull
  public final TextView tvNowPos;

  /**
   * Two ListView, two LinearLayout and two TextView parameters share types, so their order must
   * match the call in bind; a swap would compile and bind the wrong view.
   */
  private AcCitySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull MyLetterListView MyLetterListView01, @NonNull LinearLayout layoutNowPos,
      @NonNull ListView listView, @NonNull LinearLayout llSh, @NonNull RelativeLayout rlBack,
      @NonNull ListView searchResult, @NonNull EditText sh, @NonNull TextView tvNoresult,
      @NonNull TextView tvNowPos) {
    this.rootView = rootView;
    this.MyLetterListView01 = MyLetterListView01;
    this.layoutNowPos = layoutNowPos;
    this.listView = listView;
    this.llSh = llSh;
    this.rlBack = rlBack;
    this.searchResult = searchResult;
    this.sh = sh;
    this.tvNoresult = tvNoresult;
    this.tvNowPos = tvNowPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.ac_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCitySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first check, so a missing MyLetterListView01 is reported even if other IDs are also
      // absent.
      id = R.id.MyLetterListView01;
      MyLetterListView MyLetterListView01 = (MyLetterListView) rootView.findViewById(id);
      if (MyLetterListView01 == null) {
        break missingId;
      }

      id = R.id.layout_now_pos;
      LinearLayout layoutNowPos = (LinearLayout) rootView.findViewById(id);
      if (layoutNowPos == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_sh;
      LinearLayout llSh = (LinearLayout) rootView.findViewById(id);
      if (llSh == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.search_result;
      ListView searchResult = (ListView) rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.sh;
      EditText sh = (EditText) rootView.findViewById(id);
      if (sh == null) {
        break missingId;
      }

      id = R.id.tv_noresult;
      TextView tvNoresult = (TextView) rootView.findViewById(id);
      if (tvNoresult == null) {
        break missingId;
      }

      id = R.id.tv_now_pos;
      TextView tvNowPos = (TextView) rootView.findViewById(id);
      if (tvNowPos == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new AcCitySelectBinding((RelativeLayout) rootView, MyLetterListView01, layoutNowPos,
          listView, llSh, rlBack, searchResult, sh, tvNoresult, tvNowPos);
    }
    // getResourceName turns the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
