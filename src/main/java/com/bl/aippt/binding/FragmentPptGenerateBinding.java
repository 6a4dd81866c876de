/*
 * Binds the fragment_ppt_generate layout to twelve typed views under a ConstraintLayout root,
 * among them a RecyclerView, an EditText, a GradientView and a nested ConstraintLayout. Both
 * inflate overloads pass the new tree to bind, which finds each view by id in declaration order
 * and builds the holder only after every lookup succeeds. A missing view stops the search at once
 * and raises NullPointerException naming its id. A layout edit that drops or renames one of these
 * ids therefore shows up the first time the screen is bound.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

public final class FragmentPptGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exampleList;

  @NonNull
  public final GradientView generateBtn;

  @NonNull
  public final EditText generateEditText;

  @NonNull
  public final ImageView outlineToPpt;

  @NonNull
  public final TextView pptGenerateDes;

  @NonNull
  public final ImageView pptGenerateTag;

  @NonNull
  public final TextView pptGenerateTips00;

  @NonNull
  public final TextView pptGenerateTips01;

  @NonNull
  public final TextView pptGenerateTitle;

  @NonNull
  public final ConstraintLayout pptGenerateTopLayout;

  @NonNull
  public final ImageView textToPpt;

  @NonNull
  public final ImageView wordToPpt;

  /**
   * Every reference is final and set once here. Callers read the public fields directly and reach
   * the root only through getRoot.
   */
  private FragmentPptGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exampleList, @NonNull GradientView generateBtn,
      @NonNull EditText generateEditText, @NonNull ImageView outlineToPpt,
      @NonNull TextView pptGenerateDes, @NonNull ImageView pptGenerateTag,
      @NonNull TextView pptGenerateTips00, @NonNull TextView pptGenerateTips01,
      @NonNull TextView pptGenerateTitle, @NonNull ConstraintLayout pptGenerateTopLayout,
      @NonNull ImageView textToPpt, @NonNull ImageView wordToPpt) {
    this.rootView = rootView;
    this.exampleList = exampleList;
    this.generateBtn = generateBtn;
    this.generateEditText = generateEditText;
    this.outlineToPpt = outlineToPpt;
    this.pptGenerateDes = pptGenerateDes;
    this.pptGenerateTag = pptGenerateTag;
    this.pptGenerateTips00 = pptGenerateTips00;
    this.pptGenerateTips01 = pptGenerateTips01;
    this.pptGenerateTitle = pptGenerateTitle;
    this.pptGenerateTopLayout = pptGenerateTopLayout;
    this.textToPpt = textToPpt;
    this.wordToPpt = wordToPpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPptGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only supplies layout params, and
    // attachment happens through addView below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ppt_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptGenerateBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // Any null lookup breaks to the code after this block. If generate_edit_text is missing,
    // example_list and generate_btn are found first, the exception names generate_edit_text, and
    // later ids are never checked.
    missingId: {
      id = R.id.example_list;
      RecyclerView exampleList = rootView.findViewById(id);
      if (exampleList == null) {
        break missingId;
      }

      id = R.id.generate_btn;
      GradientView generateBtn = rootView.findViewById(id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.generate_edit_text;
      EditText generateEditText = rootView.findViewById(id);
      if (generateEditText == null) {
        break missingId;
      }

      id = R.id.outline_to_ppt;
      ImageView outlineToPpt = rootView.findViewById(id);
      if (outlineToPpt == null) {
        break missingId;
      }

      id = R.id.ppt_generate_des;
      TextView pptGenerateDes = rootView.findViewById(id);
      if (pptGenerateDes == null) {
        break missingId;
      }

      id = R.id.ppt_generate_tag;
      ImageView pptGenerateTag = rootView.findViewById(id);
      if (pptGenerateTag == null) {
        break missingId;
      }

      id = R.id.ppt_generate_tips00;
      TextView pptGenerateTips00 = rootView.findViewById(id);
      if (pptGenerateTips00 == null) {
        break missingId;
      }

      id = R.id.ppt_generate_tips01;
      TextView pptGenerateTips01 = rootView.findViewById(id);
      if (pptGenerateTips01 == null) {
        break missingId;
      }

      id = R.id.ppt_generate_title;
      TextView pptGenerateTitle = rootView.findViewById(id);
      if (pptGenerateTitle == null) {
        break missingId;
      }

      id = R.id.ppt_generate_top_layout;
      // findViewById searches the whole subtree of rootView, so this inner ConstraintLayout, and
      // any view inside nested containers, is found through the same root.
      ConstraintLayout pptGenerateTopLayout = rootView.findViewById(id);
      if (pptGenerateTopLayout == null) {
        break missingId;
      }

      id = R.id.text_to_ppt;
      ImageView textToPpt = rootView.findViewById(id);
      if (textToPpt == null) {
        break missingId;
      }

      id = R.id.word_to_ppt;
      ImageView wordToPpt = rootView.findViewById(id);
      if (wordToPpt == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException. The
      // other views need no cast because findViewById is generic.
      return new FragmentPptGenerateBinding((ConstraintLayout) rootView, exampleList, generateBtn,
          generateEditText, outlineToPpt, pptGenerateDes, pptGenerateTag, pptGenerateTips00,
          pptGenerateTips01, pptGenerateTitle, pptGenerateTopLayout, textToPpt, wordToPpt);
    }
    // getResourceName maps the int id back to its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
