/*
 * Holds typed references to the views of the pre-login screen, so callers use fields instead of id
 * lookups. Instances come only from inflate or bind. inflate builds the activity_pre_login
 * hierarchy and passes its root to bind. bind looks up six child ids in a fixed order and either
 * returns a filled binding or throws NullPointerException naming the first id it could not find.
 * Beyond the final view references set at construction, the binding keeps no state.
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
 * Binding for activity_pre_login: close, WeChat and other sign-in buttons, and the agreement line
 * with its check icon and two links.
 */
public final class ActivityPreLoginBinding implements ViewBinding {
    /**
     * The root LinearLayout, reachable from outside only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView exitBtn;

    @NonNull
    public final TextView signWeixinBtn;

    @NonNull
    public final TextView signOtherBtn;

    @NonNull
    public final ImageView choiceIv;

    @NonNull
    public final TextView userStatement;

    @NonNull
    public final TextView privacy;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null
     * before calling it.
     */
    private ActivityPreLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView exitBtn, @NonNull TextView signWeixinBtn,
            @NonNull TextView signOtherBtn, @NonNull ImageView choiceIv,
            @NonNull TextView userStatement, @NonNull TextView privacy) {
        this.rootView = rootView;
        this.exitBtn = exitBtn;
        this.signWeixinBtn = signWeixinBtn;
        this.signOtherBtn = signOtherBtn;
        this.choiceIv = choiceIv;
        this.userStatement = userStatement;
        this.privacy = privacy;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout; it is the same object that was
     * passed to bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_width and layout_height are ignored until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pre_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreLoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.exitBtn;
            // findViewById searches rootView and its descendants and casts the result to the
            // declared type, so a view with this id but of another class throws ClassCastException
            // here instead of reaching the missing-view path.
            ImageView exitBtn = rootView.findViewById(id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.sign_weixin_btn;
            TextView signWeixinBtn = rootView.findViewById(id);
            if (signWeixinBtn == null) {
                break missingId;
            }

            id = R.id.sign_other_btn;
            TextView signOtherBtn = rootView.findViewById(id);
            if (signOtherBtn == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceIv = rootView.findViewById(id);
            if (choiceIv == null) {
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
            return new ActivityPreLoginBinding((LinearLayout) rootView, exitBtn, signWeixinBtn,
                    signOtherBtn, choiceIv, userStatement, privacy);
        }
        // Reached only by a break; getResourceName returns the package:type/entry form, so when
        // exitBtn is absent the message ends in id/exitBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
