/*
 * Holds typed references to the views of activity_contact_customer_service, so the screen reads
 * them as fields instead of repeating lookups. Both inflate methods inflate the layout and pass
 * the root to bind. bind finds each required view by id in a fixed order, wraps the included title
 * bar in its own ContactTitleBinding, and throws a NullPointerException naming the first id it
 * cannot find. Only bind reaches the private constructor, so an instance exists only when all its
 * views were found.
 */
package com.bl.aippt.aiui.activity.mine;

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
import com.bl.aippt.binding.ContactTitleBinding;

/**
 * Binding for activity_contact_customer_service: the title bar (its right-hand text opens the service),
 * the QR code card, and the share, save and online-service texts.
 */
public final class ContactCustomerServiceBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind fills it by casting the given view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built by ContactTitleBinding.bind from the view with id service_bar, so the title bar's own
     * views are reachable through it.
     */
    @NonNull
    public final ContactTitleBinding serviceBar;

    /**
     * View with id qr_code_ll, the card that holds the QR image.
     */
    @NonNull
    public final LinearLayout qrCodeView;

    /**
     * View with id qr_iv.
     */
    @NonNull
    public final ImageView qrImage;

    /**
     * View with id share_tv; saveBtn and onlineServiceBtn below come from save_tv and
     * online_service_tv.
     */
    @NonNull
    public final TextView shareBtn;

    @NonNull
    public final TextView saveBtn;

    @NonNull
    public final TextView onlineServiceBtn;

    /**
     * Private: instances are made only by bind, after every view has been found.
     */
    private ContactCustomerServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding serviceBar, @NonNull LinearLayout qrCodeView,
            @NonNull ImageView qrImage, @NonNull TextView shareBtn, @NonNull TextView saveBtn,
            @NonNull TextView onlineServiceBtn) {
        this.rootView = rootView;
        this.serviceBar = serviceBar;
        this.qrCodeView = qrCodeView;
        this.qrImage = qrImage;
        this.shareBtn = shareBtn;
        this.saveBtn = saveBtn;
        this.onlineServiceBtn = onlineServiceBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
        // Adding the root here, instead of passing true to inflate, keeps root as the layout's own
        // root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactCustomerServiceBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        // A break on the first null view leaves this labelled block and falls through to the
        // throw; success returns from inside the block.
        missingId:
        {
            id = R.id.service_bar;
            View serviceBar = rootView.findViewById(id);
            if (serviceBar == null) {
                break missingId;
            }
            // The title bar is bound as soon as it is found, so a title bar missing its own views
            // fails here, before the later ids are checked.
            ContactTitleBinding binding_serviceBar = ContactTitleBinding.bind(serviceBar);

            id = R.id.qr_code_ll;
            LinearLayout qrCodeView = rootView.findViewById(id);
            if (qrCodeView == null) {
                break missingId;
            }

            id = R.id.qr_iv;
            ImageView qrImage = rootView.findViewById(id);
            if (qrImage == null) {
                break missingId;
            }

            id = R.id.share_tv;
            TextView shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.online_service_tv;
            TextView onlineServiceBtn = rootView.findViewById(id);
            if (onlineServiceBtn == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ContactCustomerServiceBinding((LinearLayout) rootView, binding_serviceBar,
                    qrCodeView, qrImage, shareBtn, saveBtn, onlineServiceBtn);
        }
        // Turns the id into its resource name for the message, e.g. one ending in id/qr_iv when
        // the QR image is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
