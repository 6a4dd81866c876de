/*
 * Binds the small adapter_table layout. inflate builds it, and bind finds the single TextView
 * m_name_tv under a LinearLayout root and keeps both. If the text view is absent, bind throws a
 * NullPointerException that names its ID.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class AdapterTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  private AdapterTableBinding(@NonNull LinearLayout rootLayout, @NonNull TextView nameText) {
    this.rootLayout = rootLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment, which needs a non-null parent when
    // attachToParent is true, happens next.
    View root = inflater.inflate(R.layout.adapter_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTableBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.m_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout, otherwise it throws a
      // ClassCastException.
      return new AdapterTableBinding((LinearLayout) rootView, nameText);
    }
    // Only one lookup can break out of the block, so the reported name is always that of
    // m_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
