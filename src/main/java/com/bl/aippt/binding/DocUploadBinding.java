/*
 * Gives typed access to the document-upload screen: the empty pick area, the picked-file row with
 * name, size and re-upload text, two language rows with their check icons, and the generate
 * button. inflate builds fragment_doc_upload and passes its root to bind. bind resolves thirteen
 * ids one after another and returns a binding only if every one is found; otherwise it throws
 * NullPointerException naming the first missing id. The binding sets no visibility, so which views
 * show is left to the caller.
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
import com.bl.baseutils.widget.GradientView;

/**
 * Binding for fragment_doc_upload: the pick-a-file area, the picked file with its re-upload text,
 * the language choice and the generate button.
 */
public final class DocUploadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView uploadText;

    /**
     * Held together with fileLayout; bind does not touch visibility, so both keep the visibility
     * they were inflated with.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final ImageView docToPptUpload;

    @NonNull
    public final LinearLayout fileLayout;

    @NonNull
    public final ImageView fileIcon;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final TextView reUpload;

    @NonNull
    public final LinearLayout languageZhLl;

    /**
     * Comes from select_zh_iv rather than an id beginning with language_zh; languageEnIcon
     * likewise comes from select_en_iv.
     */
    @NonNull
    public final ImageView languageZhIcon;

    @NonNull
    public final LinearLayout languageEnLl;

    @NonNull
    public final ImageView languageEnIcon;

    @NonNull
    public final GradientView docPptBtn;

    /**
     * Parameters follow bind's lookup order, and several share a type, such as fileName, fileSize
     * and reUpload, all TextView, so swapping two of them still compiles but binds the wrong
     * views.
     */
    private DocUploadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView uploadText, @NonNull LinearLayout emptyLayout,
            @NonNull ImageView docToPptUpload, @NonNull LinearLayout fileLayout,
            @NonNull ImageView fileIcon, @NonNull TextView fileName, @NonNull TextView fileSize,
            @NonNull TextView reUpload, @NonNull LinearLayout languageZhLl,
            @NonNull ImageView languageZhIcon, @NonNull LinearLayout languageEnLl,
            @NonNull ImageView languageEnIcon, @NonNull GradientView docPptBtn) {
        this.rootView = rootView;
        this.uploadText = uploadText;
        this.emptyLayout = emptyLayout;
        this.docToPptUpload = docToPptUpload;
        this.fileLayout = fileLayout;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.reUpload = reUpload;
        this.languageZhLl = languageZhLl;
        this.languageZhIcon = languageZhIcon;
        this.languageEnLl = languageEnLl;
        this.languageEnIcon = languageEnIcon;
        this.docPptBtn = docPptBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and the caller
        // must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_doc_upload, parent, false);
        if (attachToParent) {
            // With attachToParent true the root is in parent before bind runs, so a bind failure
            // leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocUploadBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.upload_text;
            // findViewById casts to the declared type, so upload_text has to be a TextView or
            // subclass; another class throws ClassCastException instead of reaching the
            // missing-view path.
            TextView uploadText = rootView.findViewById(id);
            if (uploadText == null) {
                break missingId;
            }

            id = R.id.upload_empty_ll;
            // findViewById also finds invisible and gone views, so upload_empty_ll and
            // upload_file_ll must both exist in the layout whichever one is showing.
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.doc_to_ppt_upload;
            ImageView docToPptUpload = rootView.findViewById(id);
            if (docToPptUpload == null) {
                break missingId;
            }

            id = R.id.upload_file_ll;
            LinearLayout fileLayout = rootView.findViewById(id);
            if (fileLayout == null) {
                break missingId;
            }

            id = R.id.file_icon_iv;
            ImageView fileIcon = rootView.findViewById(id);
            if (fileIcon == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileName = rootView.findViewById(id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.file_size_tv;
            TextView fileSize = rootView.findViewById(id);
            if (fileSize == null) {
                break missingId;
            }

            id = R.id.re_upload;
            TextView reUpload = rootView.findViewById(id);
            if (reUpload == null) {
                break missingId;
            }

            id = R.id.language_zh_ll;
            LinearLayout languageZhLl = rootView.findViewById(id);
            if (languageZhLl == null) {
                break missingId;
            }

            id = R.id.select_zh_iv;
            ImageView languageZhIcon = rootView.findViewById(id);
            if (languageZhIcon == null) {
                break missingId;
            }

            id = R.id.language_en_ll;
            LinearLayout languageEnLl = rootView.findViewById(id);
            if (languageEnLl == null) {
                break missingId;
            }

            id = R.id.select_en_iv;
            ImageView languageEnIcon = rootView.findViewById(id);
            if (languageEnIcon == null) {
                break missingId;
            }

            id = R.id.doc_ppt_btn;
            // Last of the thirteen lookups; control reaches the return below only when none of
            // them broke out.
            GradientView docPptBtn = rootView.findViewById(id);
            if (docPptBtn == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new DocUploadBinding((LinearLayout) rootView, uploadText, emptyLayout,
                    docToPptUpload, fileLayout, fileIcon, fileName, fileSize, reUpload,
                    languageZhLl, languageZhIcon, languageEnLl, languageEnIcon, docPptBtn);
        }
        // Reached only by a break; the name has package:type/entry form, so a missing re_upload
        // gives a message ending in id/re_upload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
