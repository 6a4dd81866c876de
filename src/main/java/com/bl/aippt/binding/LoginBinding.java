/*
 * Binds the sign-in layout's eight child views (one LinearLayout row, six TextViews and one
 * ImageView) under a LinearLayout root. inflate creates the view tree and hands it to bind. bind
 * looks each view up in a fixed order and calls the private constructor only when all are found.
 * The first missing id stops the lookups and is reported in a NullPointerException, so the lookup
 * order decides which id a broken layout names.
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
 * Binding for activity_login: one-click sign-in, the other ways (mobile, WeChat, QQ, Xiaomi) and the
 * agreement line with its check icon and two links.
 */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout mOneLoginLl;

    @NonNull
    public final TextView mobile;

    @NonNull
    public final TextView wx;

    @NonNull
    public final TextView qq;

    @NonNull
    public final TextView xiaomi;

    @NonNull
    public final ImageView mChoiceIv;

    @NonNull
    public final TextView userStatement;

    @NonNull
    public final TextView privacy;

    /**
     * Stores the views bind resolved. The argument order must match bind's call, since adjacent
     * parameters share the TextView type and a swap would still compile.
     */
    private LoginBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mOneLoginLl, @NonNull TextView mobile, @NonNull TextView wx,
            @NonNull TextView qq, @NonNull TextView xiaomi, @NonNull ImageView mChoiceIv,
            @NonNull TextView userStatement, @NonNull TextView privacy) {
        this.rootView = rootView;
        this.mOneLoginLl = mOneLoginLl;
        this.mobile = mobile;
        this.wx = wx;
        this.qq = qq;
        this.xiaomi = xiaomi;
        this.mChoiceIv = mChoiceIv;
        this.userStatement = userStatement;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing view throws only once the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.m_one_login_ll;
            LinearLayout mOneLoginLl = rootView.findViewById(id);
            if (mOneLoginLl == null) {
                break missingId;
            }

            id = R.id.mobile;
            // Types are checked per lookup: mobile, wx, qq and xiaomi must all be TextViews in the
            // layout.
            TextView mobile = rootView.findViewById(id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.wx;
            TextView wx = rootView.findViewById(id);
            if (wx == null) {
                break missingId;
            }

            id = R.id.qq;
            TextView qq = rootView.findViewById(id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.xiaomi;
            TextView xiaomi = rootView.findViewById(id);
            if (xiaomi == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            // findViewById infers ImageView from the assignment, so a view at m_choice_iv of
            // another class fails here with ClassCastException, not with the missing-id exception
            // below.
            ImageView mChoiceIv = rootView.findViewById(id);
            if (mChoiceIv == null) {
                break missingId;
            }

            id = R.id.user_statement;
            TextView userStatement = rootView.findViewById(id);
            if (userStatement == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new LoginBinding((LinearLayout) rootView, mOneLoginLl, mobile, wx, qq, xiaomi,
                    mChoiceIv, userStatement, privacy);
        }
        // The labeled block leaves id at the first failed lookup, for example R.id.wx when wx is
        // the first absent view; getResourceName turns it into package:id/wx for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
