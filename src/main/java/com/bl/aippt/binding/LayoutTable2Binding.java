/*
 * Binds the layout_table2 row, whose root is a LinearLayout, to final fields for a name text, a
 * star image, a spacer view and a value text. inflate creates the row and passes it to bind, which
 * looks up the four ids in order, throws on the first one missing, and otherwise builds the
 * instance through the private constructor.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class LayoutTable2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView starIv;

  /**
   * Held as a plain View with no cast, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView valueTv;

  private LayoutTable2Binding(@NonNull LinearLayout rootView, @NonNull TextView nameTv,
      @NonNull ImageView starIv, @NonNull View space, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.starIv = starIv;
    this.space = space;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTable2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_table2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTable2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's id, for use in the error below.
    missingId: {
      id = R.id.m_name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = (ImageView) rootView.findViewById(id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = (TextView) rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTable2Binding((LinearLayout) rootView, nameTv, starIv, space, valueTv);
    }
    // Because lookups run in order, the message names the first absent id; for example, if both
    // m_star_iv and value_tv are missing, only m_star_iv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
