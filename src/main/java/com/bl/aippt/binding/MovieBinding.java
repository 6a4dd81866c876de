/*
 * Wraps the activity_movie layout. inflate builds the view tree, and bind looks up thirteen views
 * under its root and holds each in a final field: two RecyclerViews, a SmartRefreshLayout, an
 * EditText, two ConstraintLayouts, a LinearLayout, an ImageView and several TextViews. Lookups run
 * in a fixed order and stop at the first view that is absent, so a bind that returns guarantees
 * every field is non-null. The caller then works through the public fields and attaches getRoot.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView historicalRecord;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final ConstraintLayout moreCl;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView yearsTv;

  /**
   * Takes views already resolved by bind. The parameter order here matches the argument order in
   * the return inside bind, so adding a view means extending both.
   */
  private MovieBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull TextView historicalRecord, @NonNull ImageView mBackIv,
      @NonNull ConstraintLayout moreCl, @NonNull LinearLayout moreLl,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt, @NonNull TextView searchTv,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ConstraintLayout titleLl,
      @NonNull RecyclerView typeRv, @NonNull TextView typeTv, @NonNull TextView yearsTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.historicalRecord = historicalRecord;
    this.mBackIv = mBackIv;
    this.moreCl = moreCl;
    this.moreLl = moreLl;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchTv = searchTv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleLl = titleLl;
    this.typeRv = typeRv;
    this.typeTv = typeTv;
    this.yearsTv = yearsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root get layout params from
    // that parent while still returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so whichever lookup fails, id already names that view
    // when control leaves the block. For example, if type_rv is absent, id stays R.id.type_rv and
    // the lookups for type_tv and years_tv never run.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = rootView.findViewById(R.id.area_tv);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.historical_record;
      TextView historicalRecord = rootView.findViewById(R.id.historical_record);
      if (historicalRecord == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = rootView.findViewById(R.id.m_back_iv);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.more_cl;
      ConstraintLayout moreCl = rootView.findViewById(R.id.more_cl);
      if (moreCl == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = rootView.findViewById(R.id.more_ll);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(R.id.search_et);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = rootView.findViewById(R.id.search_tv);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // findViewById searches the root and its descendants, so the SmartRefreshLayout may sit at
      // any depth below the root.
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_ll;
      ConstraintLayout titleLl = rootView.findViewById(R.id.title_ll);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = rootView.findViewById(R.id.type_rv);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(R.id.type_tv);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.years_tv;
      TextView yearsTv = rootView.findViewById(R.id.years_tv);
      if (yearsTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout, or it throws ClassCastException.
      return new MovieBinding((LinearLayout) rootView, areaTv, historicalRecord, mBackIv, moreCl,
          moreLl, recyclerView, searchEt, searchTv, smartRefreshLayout, titleLl, typeRv, typeTv,
          yearsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by this NullPointerException rather than by findViewById, and
    // the message tells a caller which id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
