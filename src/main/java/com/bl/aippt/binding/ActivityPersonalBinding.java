package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Binding for activity_personal: the title bar and the three lists of collected personal information.
 */
public final class ActivityPersonalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactTitleBinding includeTitle;

    @NonNull
    public final ListView lvPersonal;

    @NonNull
    public final ListView lvUse;

    @NonNull
    public final ListView lvDevice;

    private ActivityPersonalBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding includeTitle, @NonNull ListView lvPersonal,
            @NonNull ListView lvUse, @NonNull ListView lvDevice) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.lvPersonal = lvPersonal;
        this.lvUse = lvUse;
        this.lvDevice = lvDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            ContactTitleBinding binding_includeTitle = ContactTitleBinding.bind(includeTitle);

            id = R.id.m_personal_lv;
            ListView lvPersonal = rootView.findViewById(id);
            if (lvPersonal == null) {
                break missingId;
            }

            id = R.id.m_use_lv;
            ListView lvUse = rootView.findViewById(id);
            if (lvUse == null) {
                break missingId;
            }

            id = R.id.m_device_lv;
            ListView lvDevice = rootView.findViewById(id);
            if (lvDevice == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ActivityPersonalBinding((LinearLayout) rootView, binding_includeTitle,
                    lvPersonal, lvUse, lvDevice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
