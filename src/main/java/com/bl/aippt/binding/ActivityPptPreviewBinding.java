/*
 * Binds activity_ppt_preview. inflate builds the layout and passes its root to bind, which looks
 * up twelve views by id in a fixed order and wraps the included title in a ContactTitleBinding.
 * The lookups run inside a labeled block. The first null breaks out, and the id still held is
 * reported as a resource name in a NullPointerException. A returned binding therefore has no null
 * field, and callers read its public fields directly.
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

/**
 * Binding for activity_ppt_preview: the title bar (its back button and right-hand text are also
 * looked up on their own), the loading view with its tip text, and the content with the web page
 * container and the two action bars.
 */
public final class ActivityPptPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built from the view under preview_title before backIv and rightTv are looked up.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    /**
     * Looked up from the root rather than through titleBar, so it is whichever view first carries
     * m_back_iv anywhere in the tree.
     */
    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView rightTv;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout vipLayout;

    @NonNull
    public final TextView editorTv;

    @NonNull
    public final TextView collectTv;

    @NonNull
    public final TextView exportTv;

    @NonNull
    public final LinearLayout freeLayout;

    @NonNull
    public final TextView downloadTv;

    /**
     * Private, so bind is the only caller, and it passes only views already checked for null.
     */
    private ActivityPptPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull ImageView backIv,
            @NonNull TextView rightTv, @NonNull LinearLayout loadingLayout,
            @NonNull TextView loadingText, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout vipLayout, @NonNull TextView editorTv,
            @NonNull TextView collectTv, @NonNull TextView exportTv,
            @NonNull LinearLayout freeLayout, @NonNull TextView downloadTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backIv = backIv;
        this.rightTv = rightTv;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.contentLayout = contentLayout;
        this.vipLayout = vipLayout;
        this.editorTv = editorTv;
        this.collectTv = collectTv;
        this.exportTv = exportTv;
        this.freeLayout = freeLayout;
        this.downloadTv = downloadTv;
    }

    /**
     * Returns the LinearLayout cast in bind, the view a screen sets as its content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach.
     */
    @NonNull
    public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPptPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ppt_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, the root is added before bind, so a missing view throws after
        // the tree is already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPptPreviewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.preview_title;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is built before m_back_iv is looked up, so any failure inside it
            // comes ahead of the remaining checks.
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.m_back_iv;
            // Searches rootView and all its descendants and returns the first view with this id. A
            // match of another type throws ClassCastException on assignment.
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightTv = rootView.findViewById(id);
            if (rightTv == null) {
                break missingId;
            }

            id = R.id.loading_ll;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loading_tv;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.content_ll;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.vip_ll;
            LinearLayout vipLayout = rootView.findViewById(id);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.editor_tv;
            TextView editorTv = rootView.findViewById(id);
            if (editorTv == null) {
                break missingId;
            }

            id = R.id.collect_tv;
            TextView collectTv = rootView.findViewById(id);
            if (collectTv == null) {
                break missingId;
            }

            id = R.id.export_tv;
            TextView exportTv = rootView.findViewById(id);
            if (exportTv == null) {
                break missingId;
            }

            id = R.id.free_ll;
            LinearLayout freeLayout = rootView.findViewById(id);
            if (freeLayout == null) {
                break missingId;
            }

            id = R.id.download_tv;
            TextView downloadTv = rootView.findViewById(id);
            if (downloadTv == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ActivityPptPreviewBinding((LinearLayout) rootView, binding_titleBar, backIv,
                    rightTv, loadingLayout, loadingText, contentLayout, vipLayout, editorTv, collectTv,
                    exportTv, freeLayout, downloadTv);
        }
        // getResourceName gives package:type/entry, for example com.bl.aippt:id/download_tv when
        // only the last lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
