/*
 * Binds the views of the activity_ai_continue layout to typed fields, so callers need no lookups
 * of their own. A caller either goes through inflate, which builds the view tree and hands it to
 * bind, or passes an already inflated view straight to bind. bind looks up fourteen child views by
 * id in a fixed order. It builds the binding only when every one is found, and the first absent id
 * ends the lookup with an exception. getRoot returns the top-level view that the fields were found
 * under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.widget.ChineseNumberEditText;

public final class ActivityAiContinueBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView createTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final RecyclerView exampleRv;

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
  public final EditText themeEt;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityAiContinueBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottom,
      @NonNull LinearLayout ll1, @NonNull TextView createTv,
      @NonNull LinearLayout deleteLl, @NonNull RecyclerView exampleRv,
      @NonNull ChineseNumberEditText inputEt,
      @NonNull LinearLayout markLl, @NonNull TextView markTv,
      @NonNull LinearLayout numberLl, @NonNull TextView numberTv,
      @NonNull TextView sizeTv, @NonNull EditText themeEt,
      @NonNull LinearLayout photoFetchLl, @NonNull TextView title) {
    this.root = root;
    this.bottom = bottom;
    this.ll1 = ll1;
    this.createTv = createTv;
    this.deleteLl = deleteLl;
    this.exampleRv = exampleRv;
    this.inputEt = inputEt;
    this.markLl = markLl;
    this.markTv = markTv;
    this.numberLl = numberLl;
    this.numberTv = numberTv;
    this.sizeTv = sizeTv;
    this.themeEt = themeEt;
    this.photoFetchLl = photoFetchLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding it. Adding is done separately below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ai_continue, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiContinueBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step writes the id it is about to search for into id first, so after a break id still
    // names the view that was not found. For example, if m_delete_ll is absent, the three lookups
    // before it succeed, id holds R.id.m_delete_ll, and the block ends without trying any later
    // view.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView createTv = rootView.findViewById(R.id.m_create_tv);
      if (createTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(R.id.m_delete_ll);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView exampleRv = rootView.findViewById(R.id.m_example_rv);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(R.id.m_input_et);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_mark_ll;
      LinearLayout markLl = rootView.findViewById(R.id.m_mark_ll);
      if (markLl == null) {
        break missingId;
      }

      id = R.id.m_mark_tv;
      TextView markTv = rootView.findViewById(R.id.m_mark_tv);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.m_number_ll;
      LinearLayout numberLl = rootView.findViewById(R.id.m_number_ll);
      if (numberLl == null) {
        break missingId;
      }

      id = R.id.m_number_tv;
      TextView numberTv = rootView.findViewById(R.id.m_number_tv);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(R.id.m_size_tv);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_theme_et;
      EditText themeEt = rootView.findViewById(R.id.m_theme_et);
      if (themeEt == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(R.id.photo_fetch_ll);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the root itself is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAiContinueBinding((LinearLayout) rootView, bottom, ll1, createTv, deleteLl, exampleRv,
          inputEt, markLl, markTv, numberLl, numberTv, sizeTv, themeEt, photoFetchLl, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
