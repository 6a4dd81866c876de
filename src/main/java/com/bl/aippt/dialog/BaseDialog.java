/*
 * Builder gathers the content view, gravity, animation and cancel flags before any dialog exists,
 * and getDialog creates the dialog on first need (show, or a click) and applies them once.
 * createDialog is the hook a subclass builder overrides to make its own dialog type, as
 * AgreementDialog.Builder does. Listeners attach to views of the content view, so setContentView
 * must come before findViewById or addClickListener.
 */
package com.bl.aippt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bl.aippt.R;

/**
 * A dialog made by its Builder from a layout, with gravity, animation, cancel flags and click
 * listeners on the layout's views.
 */
public class BaseDialog extends Dialog {

    /**
     * Every dialog made here uses the DialogStyle theme.
     */
    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    /**
     * Setters return this cast to B so that a subclass builder keeps its own type through a chain;
     * the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {
        private final Context context;
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Activity getActivity() {
            // Unwraps ContextWrapper layers until an Activity turns up; a context with no Activity
            // underneath, such as the application context, gives null.
            Context c = context;
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            return c instanceof Activity ? (Activity) c : null;
        }

        public String getString(int resId) {
            return context.getString(resId);
        }

        public B setContentView(int layoutId) {
            // The throwaway FrameLayout parent with attachToRoot false lets the layout's root
            // params resolve while leaving the view unattached, ready for the dialog.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            // A dialog that already exists gets the new view as well.
            if (dialog != null) dialog.setContentView(view);
            return (B) this;
        }

        public B setGravity(int gravity) {
            // Gravity and animStyle are read only when getDialog first builds the dialog; changing
            // them afterwards does not touch an existing window.
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) dialog.setCancelable(cancelable);
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (dialog != null) dialog.setCanceledOnTouchOutside(cancel);
            return (B) this;
        }

        /** The listener gets the dialog (made now if need be) and the tapped view. */
        public B addClickListener(int viewId, OnClickListener listener) {
            // Null before setContentView or when the id is not in the layout; then no listener is
            // attached and nothing is reported.
            View view = findViewById(viewId);
            // The dialog is fetched at click time, so it is created here if show has not run yet.
            if (view != null) view.setOnClickListener(v -> listener.onClick(getDialog(), v));
            return (B) this;
        }

        public <V extends View> V findViewById(int viewId) {
            return contentView == null ? null : contentView.findViewById(viewId);
        }

        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        public BaseDialog getDialog() {
            // Built once; later calls return the same dialog, and the window settings below are
            // not reapplied.
            if (dialog == null) {
                dialog = createDialog(context);
                if (contentView != null) dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets the layout draw its own shape.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(gravity);
                    if (animStyle != 0) window.setWindowAnimations(animStyle);
                    // Only exactly Gravity.BOTTOM stretches the window to full width; BOTTOM
                    // combined with another flag keeps the default width.
                    if (gravity == Gravity.BOTTOM) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            return dialog;
        }

        public void show() {
            Activity activity = getActivity();
            // A finishing or destroyed Activity gets no dialog; a context without an Activity is
            // still shown.
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
            getDialog().show();
        }

        public boolean isShowing() {
            // False while the dialog has never been built.
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            if (dialog != null) dialog.dismiss();
        }

        /** Builders that pass themselves as a view's click listener handle the click here; by default it closes. */
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }
}
