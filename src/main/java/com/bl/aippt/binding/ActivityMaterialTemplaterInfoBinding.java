/*
 * Holds the template-info screen's root LinearLayout with a RecyclerView, a GradientView, two
 * TextViews and a nested ContactTitleBinding for a title section. Both inflate overloads funnel
 * into bind, which looks up each child by id in a fixed order and throws on the first one missing.
 * The title section is found as a plain view and wrapped by ContactTitleBinding.bind before the
 * remaining lookups run.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivityMaterialTemplaterInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GradientView submitGv;

  /**
   * Nested binding over the title section's view; that section's children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ContactTitleBinding templateInfoTitle;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tv;

  private ActivityMaterialTemplaterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull GradientView submitGv,
      @NonNull ContactTitleBinding templateInfoTitle, @NonNull TextView timeTv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submitGv = submitGv;
    this.templateInfoTitle = templateInfoTitle;
    this.timeTv = timeTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTemplaterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTemplaterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // needs; attachToParent is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.activity_material_templater_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTemplaterInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = rootView.findViewById(id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.template_info_title;
      // Only null is checked here; any further checks on the title's own children are left to
      // ContactTitleBinding.bind.
      View templateInfoTitle = rootView.findViewById(id);
      if (templateInfoTitle == null) {
        break missingId;
      }
      ContactTitleBinding binding_templateInfoTitle = ContactTitleBinding.bind(templateInfoTitle);

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ActivityMaterialTemplaterInfoBinding((LinearLayout) rootView, recyclerView,
          submitGv, binding_templateInfoTitle, timeTv, tv);
    }
    // id holds the last id assigned before the break, e.g. R.id.time_tv if the first three lookups
    // succeeded and the fourth returned null; the lookup order therefore decides which id is
    // reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
