package com.bl.aippt.dialog;

import android.content.Context;
import android.view.View;

/**
 * The dialog that asks to agree to the user agreement and privacy policy before a login.
 */
public class AgreementDialog extends BaseDialog {

    public AgreementDialog(Context context) {
        super(context);
    }

    public interface AgreementListener {
        void onAgree(AgreementDialog dialog, View view);
    }

    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }

        public B setLayout(int layoutId) {
            return setContentView(layoutId);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return new AgreementDialog(context);
        }
    }
}
