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
 * A view binding for {@link com.bl.aippt.R.layout#item_article_type} layout file which provides
 * direct access to all of the views and its root view. There is an inflate() and a bind() method
 * for creating a view binding.
 */
public final class ArticleTypeItemBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view from the layout file with id {@code R.id.content_tv}.
     */
    @NonNull
    public final TextView contentTv;

    /**
     * A view from the layout file with id {@code R.id.item_ll}.
     */
    @NonNull
    public final LinearLayout itemLl;

    /**
     * A view from the layout file with id {@code R.id.iv}.
     */
    @NonNull
    public final ImageView iv;

    private ArticleTypeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
            @NonNull LinearLayout itemLl, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.itemLl = itemLl;
        this.iv = iv;
    }

    /**
     * Gets the root view, which in this case is equivalent to the root view of the layout file.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds a new instance of
     * {@link ArticleTypeItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @return A new instance of {@link ArticleTypeItemBinding}
     */
    @NonNull
    public static ArticleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds a new instance of {@link ArticleTypeItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @param parent   The parent where the view will be attached.
     * @param attachToParent
     *                 Whether the inflated view should be attached to the parent immediately.
     * @return A new instance of {@link ArticleTypeItemBinding}
     */
    @NonNull
    public static ArticleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout's own root, which bind() needs.
        // Passing true would return the parent instead. The parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.item_article_type, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of an inflated layout; throws a NullPointerException naming the first
     * required view that is missing.
     */
    @NonNull
    public static ArticleTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried. The
        // error below therefore names only the first missing view in lookup order.
        missingId: {
            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.item_ll;
            LinearLayout itemLl = rootView.findViewById(id);
            if (itemLl == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // The inflated root must itself be a LinearLayout; any other root type fails this cast
            // with a ClassCastException.
            return new ArticleTypeItemBinding((LinearLayout) rootView, contentTv, itemLl, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
