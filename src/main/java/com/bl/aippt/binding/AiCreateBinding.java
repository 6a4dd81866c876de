/*
 * Holds typed references to the views of the activity_ai_create layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload inflates that layout and
 * hands the root to bind. Callers that already have an inflated tree can call bind directly. bind
 * finds each required child by id in a fixed order and builds the instance. All fields are final
 * and set once in the private constructor, so an instance exists only when every required view was
 * found.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.widget.ChineseNumberEditText;

public final class AiCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final LinearLayout photoFetchLl;

  private AiCreateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView exampleRv,
      @NonNull TextView createTv, @NonNull LinearLayout deleteLl,
      @NonNull ChineseNumberEditText inputEt, @NonNull TextView sizeTv,
      @NonNull NestedScrollView nestedScrollview, @NonNull LinearLayout photoFetchLl) {
    this.rootView = rootView;
    this.exampleRv = exampleRv;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.nestedScrollview = nestedScrollview;
    this.photoFetchLl = photoFetchLl;
  }

  /**
   * Returns the view that was passed to bind; it is typed LinearLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards when asked. A true
    // attachToParent therefore requires a non-null parent, since addView is called on parent
    // directly.
    View root = inflater.inflate(R.layout.activity_ai_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's id.
    int id;
    missingId: {
      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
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

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(id);
      if (photoFetchLl == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is what lets the constructor's
      // fields be non-null.
      return new AiCreateBinding((LinearLayout) rootView, exampleRv, createTv, deleteLl, inputEt,
          sizeTv, nestedScrollview, photoFetchLl);
    }
    // Turns the last id tried into its resource name for the message. For example, if m_size_tv is
    // absent, the four lookups before it succeed, id holds m_size_tv, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
