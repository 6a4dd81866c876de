/*
 * Binds the layout_table3 row, a LinearLayout root holding a name text and a value text, to two
 * final fields. inflate creates the row and delegates to bind, which returns an instance only when
 * both ids are found and otherwise throws with the name of the missing one.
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

public final class LayoutTable3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView valueTv;

  private LayoutTable3Binding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below through addView rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_table3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTable3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same m_name_tv id as the layout_table2 binding; each layout is searched on its
      // own, so the ids do not clash.
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // This layout uses m_value_tv, whereas the layout_table2 binding looks up value_tv, so the
      // two bindings cannot be applied to each other's roots.
      id = R.id.m_value_tv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new LayoutTable3Binding((LinearLayout) rootView, nameTv, valueTv);
    }
    // Reached only when a lookup returned null; id still holds that lookup's value, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
