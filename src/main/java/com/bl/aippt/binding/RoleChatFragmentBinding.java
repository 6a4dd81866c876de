/*
 * Wraps the inflated fragment_role_chat layout in typed references to its root LinearLayout and
 * four required children. Both inflate overloads inflate the layout and pass the root to bind,
 * which finds every child once and then either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class RoleChatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRoleIv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Same object as the root view: bind casts the root instead of searching for a child, so
   * container and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final RecyclerView searchSortRv;

  private RoleChatFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView addRoleIv,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout container,
      @NonNull RecyclerView rightRv, @NonNull RecyclerView searchSortRv) {
    this.rootView = rootView;
    this.addRoleIv = addRoleIv;
    this.contentLl = contentLl;
    this.container = container;
    this.rightRv = rightRv;
    this.searchSortRv = searchSortRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the view itself
   * when asked; attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static RoleChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_role_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleChatFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.add_role_iv;
      ImageView addRoleIv = rootView.findViewById(id);
      if (addRoleIv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      // Uses the root itself, so if the layout's top element is not a LinearLayout this cast
      // throws ClassCastException before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRv = rootView.findViewById(id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRv = rootView.findViewById(id);
      if (searchSortRv == null) {
        break missingId;
      }

      return new RoleChatFragmentBinding((LinearLayout) rootView, addRoleIv, contentLl, container,
          rightRv, searchSortRv);
    }
    // id still holds the last id tried, so getResourceName gives the package:type/entry name of
    // the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
