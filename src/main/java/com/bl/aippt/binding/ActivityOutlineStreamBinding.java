/*
 * Binds the three views of activity_outline_stream. inflate builds the layout and passes its root
 * to bind, which looks up the loading text, the outline editor and the next button in that order.
 * The first lookup that finds nothing breaks the labeled block, and the id assigned last is turned
 * into a resource name for a NullPointerException. A binding is therefore built only with all
 * three views present.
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
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

/**
 * Binding for activity_outline_stream: the outline being streamed, its loading line and the next button.
 */
public final class ActivityOutlineStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final EditText outlineEdit;

  @NonNull
  public final GradientView nextButton;

  private ActivityOutlineStreamBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
      @NonNull EditText outlineEdit, @NonNull GradientView nextButton) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.outlineEdit = outlineEdit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlineStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlineStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. parent only gives
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_outline_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlineStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; with outline_et
    // absent, the message ends in id/outline_et.
    missingId: {
      id = R.id.outline_loading_tv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.outline_et;
      EditText outlineEdit = rootView.findViewById(id);
      if (outlineEdit == null) {
        break missingId;
      }
      id = R.id.outline_next_gv;
      GradientView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // lookups have passed.
      return new ActivityOutlineStreamBinding((LinearLayout) rootView, loadingText, outlineEdit, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
