/*
 * Binds the activity_contact layout: a LinearLayout root holding an included title, wrapped in its
 * own ContactTitleBinding, and a phone TextView. The inflate overloads create the tree and pass it
 * to bind, which resolves contact_title first and then phone_tv. It throws a NullPointerException
 * carrying the resource name of the first ID it cannot find.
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

public final class ContactActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactTitleBinding contactTitle;

  @NonNull
  public final TextView phoneTV;

  private ContactActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactTitleBinding contactTitle, @NonNull TextView phoneTV) {
    this.rootView = rootView;
    this.contactTitle = contactTitle;
    this.phoneTV = phoneTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params without adding the view; the
    // add happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.contact_title;
      View contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }
      // The nested binding is built before phone_tv is checked, so it runs even when that later
      // lookup fails and the whole bind throws.
      ContactTitleBinding binding_contactTitle = ContactTitleBinding.bind(contactTitle);

      id = R.id.phone_tv;
      TextView phoneTV = rootView.findViewById(id);
      if (phoneTV == null) {
        break missingId;
      }

      return new ContactActivityBinding((LinearLayout) rootView, binding_contactTitle, phoneTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
