/*
 * Holds typed references to the six views of the item_movie_edit layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand its root to bind. bind
 * checks each id in declaration order and builds the instance only after all are found; otherwise
 * it throws a NullPointerException naming the missing resource.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class ItemMovieEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmedUseTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final ConstraintLayout originalSentenceCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after confirming all six views exist.
   */
  private ItemMovieEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmedUseTv, @NonNull TextView contentTv, @NonNull TextView delTv,
      @NonNull TextView editTv, @NonNull ConstraintLayout originalSentenceCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmedUseTv = confirmedUseTv;
    this.contentTv = contentTv;
    this.delTv = delTv;
    this.editTv = editTv;
    this.originalSentenceCl = originalSentenceCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes get no parent to build params from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.confirmed_use_tv;
      TextView confirmedUseTv = rootView.findViewById(id);
      if (confirmedUseTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.original_sentence_cl;
      // A nested ConstraintLayout looked up by id, separate from the root layout that getRoot
      // returns.
      ConstraintLayout originalSentenceCl = rootView.findViewById(id);
      if (originalSentenceCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMovieEditBinding((ConstraintLayout) rootView, confirmedUseTv, contentTv,
          delTv, editTv, originalSentenceCl, titleTv);
    }
    // id still holds the last id tried. For example, if confirmed_use_tv and content_tv exist but
    // del_tv does not, the exception names R.id.del_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
