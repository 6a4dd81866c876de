/*
 * Binds the views of the activity_all_creater layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, and
 * callers that already hold an inflated root can call bind directly. bind looks up each of the
 * fourteen required ids in turn under that root and builds the instance only when every one is
 * found. The first absent id stops the lookups with a NullPointerException naming that resource.
 * All fields are final and set once in the private constructor.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.widget.ChineseNumberEditText;

public final class ActivityAllCreaterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final LinearLayout markLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final LinearLayout numberLl;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final LinearLayout targetLl;

  @NonNull
  public final TextView targetTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout photoFetchLl;

  /**
   * Private, so bind is the only way in and every argument has already passed its null check.
   */
  private ActivityAllCreaterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView exampleRv, @NonNull EditText contentEt, @NonNull TextView createTv,
      @NonNull LinearLayout deleteLl, @NonNull ChineseNumberEditText inputEt,
      @NonNull LinearLayout markLl, @NonNull TextView markTv, @NonNull LinearLayout numberLl,
      @NonNull TextView numberTv, @NonNull TextView sizeTv, @NonNull LinearLayout targetLl,
      @NonNull TextView targetTv, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.contentEt = contentEt;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.markLl = markLl;
    this.markTv = markTv;
    this.numberLl = numberLl;
    this.numberTv = numberTv;
    this.sizeTv = sizeTv;
    this.targetLl = targetLl;
    this.targetTv = targetTv;
    this.nestedScrollView = nestedScrollView;
    this.photoFetchLl = photoFetchLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_* attributes get no parent to build
    // layout params from, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCreaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent, then attaches by
    // hand. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_all_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCreaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.example_rv;
      // findViewById searches the root and all its descendants, so a nested view is found at any
      // depth.
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(id);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_mark_ll;
      LinearLayout markLl = rootView.findViewById(id);
      if (markLl == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView markTv = rootView.findViewById(id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.m_number_ll;
      LinearLayout numberLl = rootView.findViewById(id);
      if (numberLl == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_target_ll;
      LinearLayout targetLl = rootView.findViewById(id);
      if (targetLl == null) {
        break missingId;
      }

      id = R.id.m_target_tv;
      TextView targetTv = rootView.findViewById(id);
      if (targetTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // The layout's top-level view must be a LinearLayout, or this cast throws ClassCastException
      // even though every lookup succeeded.
      return new ActivityAllCreaterBinding((LinearLayout) rootView, exampleRv, contentEt, createTv,
          deleteLl, inputEt, markLl, markTv, numberLl, numberTv, sizeTv, targetLl, targetTv,
          nestedScrollView, photoFetchLl);
    }
    // Only reachable through a break, so id holds the id that was not found. For example, if
    // example_rv is present but m_content_et is not, id is R.id.m_content_et and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
