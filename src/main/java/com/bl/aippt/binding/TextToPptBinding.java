/*
 * Maps the views of the activity_text_to_ppt layout onto typed fields, mixing platform widgets
 * with custom and library ones such as ChineseNumberEditText, GradientView, SwitchButton and
 * SegmentTabLayout. inflate creates the tree from that layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves each id in turn and casts it to its declared type. It
 * returns a fully populated binding only when all thirteen views exist; otherwise it throws
 * NullPointerException carrying the resource name of the first absent view.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aippt.R;
import com.bl.aippt.widget.ChineseNumberEditText;
import com.bl.baseutils.widget.GradientView;
import com.flyco.tablayout.SegmentTabLayout;
import com.suke.widget.SwitchButton;

public final class TextToPptBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the view passed to bind, typed as ConstraintLayout; this is what getRoot hands out for
   * display or attachment.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView backView;

  @androidx.annotation.NonNull
  public final TextView clearButton;

  @androidx.annotation.NonNull
  public final GradientView generatePptButton;

  @androidx.annotation.NonNull
  public final TextView pasteButton;

  @androidx.annotation.NonNull
  public final SwitchButton inputSwitch;

  @androidx.annotation.NonNull
  public final LinearLayout inputLayout;

  @androidx.annotation.NonNull
  public final TextView showInputSize;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Typed as the app's own ChineseNumberEditText, so the view under txt_ppt_edit must be that
   * class or a subclass, or the cast in bind fails.
   */
  @androidx.annotation.NonNull
  public final ChineseNumberEditText pptEditText;

  @androidx.annotation.NonNull
  public final ConstraintLayout pptEditLayout;

  @androidx.annotation.NonNull
  public final TextView txtToPptText;

  @androidx.annotation.NonNull
  public final SegmentTabLayout uploadTabLayout;

  /**
   * Reachable only from bind, which calls it after every lookup has returned non-null, so no
   * public field is ever null.
   */
  private TextToPptBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView backView,
      @androidx.annotation.NonNull TextView clearButton,
      @androidx.annotation.NonNull GradientView generatePptButton,
      @androidx.annotation.NonNull TextView pasteButton,
      @androidx.annotation.NonNull SwitchButton inputSwitch,
      @androidx.annotation.NonNull LinearLayout inputLayout,
      @androidx.annotation.NonNull TextView showInputSize,
      @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull ConstraintLayout titleLayout,
      @androidx.annotation.NonNull ChineseNumberEditText pptEditText,
      @androidx.annotation.NonNull ConstraintLayout pptEditLayout,
      @androidx.annotation.NonNull TextView txtToPptText,
      @androidx.annotation.NonNull SegmentTabLayout uploadTabLayout) {
    this.rootLayout = rootView;
    this.backView = backView;
    this.clearButton = clearButton;
    this.generatePptButton = generatePptButton;
    this.pasteButton = pasteButton;
    this.inputSwitch = inputSwitch;
    this.inputLayout = inputLayout;
    this.showInputSize = showInputSize;
    this.title = title;
    this.titleLayout = titleLayout;
    this.pptEditText = pptEditText;
    this.pptEditLayout = pptEditLayout;
    this.txtToPptText = txtToPptText;
    this.uploadTabLayout = uploadTabLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static TextToPptBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, leaving the root unattached and without
    // parent-derived layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TextToPptBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that inflate returns the layout root itself; with
    // attachToParent true the root is added afterwards, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_to_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TextToPptBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each step records the id before its lookup, so a break leaves id pointing at exactly the
    // view that came back null.
    missingId: {
      id = R.id.back;
      ImageView backView = (ImageView) rootView.findViewById(R.id.back);
      if (backView == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView clearButton = (TextView) rootView.findViewById(R.id.btn_clear);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.btn_generate_ppt;
      // The cast is to GradientView from the shared utils module; a view of another type under
      // btn_generate_ppt would throw ClassCastException here instead of reaching the missing-view
      // error.
      GradientView generatePptButton = (GradientView) rootView.findViewById(R.id.btn_generate_ppt);
      if (generatePptButton == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      TextView pasteButton = (TextView) rootView.findViewById(R.id.btn_paste);
      if (pasteButton == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton inputSwitch = (SwitchButton) rootView.findViewById(R.id.m_input_btn);
      if (inputSwitch == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout inputLayout = (LinearLayout) rootView.findViewById(R.id.m_input_ll);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.show_input_size;
      TextView showInputSize = (TextView) rootView.findViewById(R.id.show_input_size);
      if (showInputSize == null) {
        break missingId;
      }

      // The local named title is only this TextView; it does not clash with anything because each
      // local lives inside the labelled block.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt_ppt_edit;
      ChineseNumberEditText pptEditText = (ChineseNumberEditText) rootView.findViewById(R.id.txt_ppt_edit);
      if (pptEditText == null) {
        break missingId;
      }

      id = R.id.txt_ppt_edit_layout;
      ConstraintLayout pptEditLayout = (ConstraintLayout) rootView.findViewById(R.id.txt_ppt_edit_layout);
      if (pptEditLayout == null) {
        break missingId;
      }

      id = R.id.txt_to_ppt_text;
      TextView txtToPptText = (TextView) rootView.findViewById(R.id.txt_to_ppt_text);
      if (txtToPptText == null) {
        break missingId;
      }

      id = R.id.upload_sl;
      // The last lookup; if it succeeds, control reaches the constructor and the block is never
      // left by break.
      SegmentTabLayout uploadTabLayout = (SegmentTabLayout) rootView.findViewById(R.id.upload_sl);
      if (uploadTabLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout file's top element is a ConstraintLayout; any other root
      // type fails here after all child lookups have passed.
      return new TextToPptBinding((ConstraintLayout) rootView, backView, clearButton,
          generatePptButton, pasteButton, inputSwitch, inputLayout, showInputSize, title,
          titleLayout, pptEditText, pptEditLayout, txtToPptText, uploadTabLayout);
    }
    // Reached only by a break. getResourceName converts the stored int into a readable name; for
    // example, a missing btn_paste yields a message ending in its id/btn_paste entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
