/*
 * Holds a builder-style privacy consent dialog and its callback interface. The PrivacyDialog
 * constructor inflates the layout, sets the title from the app name, and turns the privacy-policy
 * and user-agreement names inside an explanatory string into colored, tappable links. Those links
 * open HelpActivity with URLs from Utils. The content area shows five statement strings joined
 * together. The sure and cancel taps only forward the current dialog to Listener.onAgree or
 * onDecline; this class never dismisses anything itself, so closing or exiting is up to the
 * listener.
 */
package com.bl.aippt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.mine.HelpActivity;
import com.bl.aippt.utils.Utils;

public final class PrivacyDialogs {


    /**
     * Because onDecline has an empty default body, a listener that implements only onAgree turns
     * the cancel tap into a no-op.
     */
    public interface Listener{
        void onAgree(BaseDialog dialog);
        //下面这个方法是默认方法,可以不去复写
        default void onDecline(BaseDialog dialog){ }
    }

    /**
     * Built on BaseDialog.Builder; setListener returns the builder so calls can be chained before
     * showing.
     */
    public static final class PrivacyDialog extends BaseDialog.Builder<PrivacyDialog> {
        private final TextView titleView;
        private final TextView agreementView;
        private final TextView cancelView;
        private final TextView sureView;
        private final TextView contentView;

        /**
         * Stays null until setListener is called; taps on sure or cancel are ignored until then.
         */
        @Nullable
        private Listener listener;

        /**
         * Opens the policy page with a title made of the app name followed by the privacy-policy
         * label.
         */
        ClickableSpan privacyPolicySpan = new ClickableSpan(){
            @Override
            public void onClick(final View widget) {
                HelpActivity.start(PrivacyDialog.this.getActivity(),getString(R.string.app_name) +getString(R.string.隐私政策),
                        Utils.getPricacyUrl());
            }
        };

        ClickableSpan userAgreementSpan = new ClickableSpan(){
            @Override
            public void onClick(final View widget) {
                HelpActivity.start(PrivacyDialog.this.getActivity(),getString(R.string.用户服务条款),
                        Utils.getUserStatementUrl());
            }
        };

        /**
         * Does all view setup at construction time, so text and links are in place before the
         * dialog is built or shown.
         */
        public PrivacyDialog(Context context) {
            super(context);
            setContentView(R.layout.dialog_statement2);
            titleView = findViewById(R.id.title_tv);
            agreementView = findViewById(R.id.m_xieyi_tv);
            cancelView = findViewById(R.id.m_cancle_tv);
            sureView = findViewById(R.id.m_sure_tv);
            contentView = findViewById(R.id.m_content_tv);

            titleView.setText(getString(R.string.感谢您使用)+getString(R.string.app_name));

            String general_string = getString(R.string.您可通过阅读完整的_);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(general_string);

            String privacyName = getString(R.string.隐私政策);
            // The linked range is the first occurrence only. The resource text must contain the
            // name, because indexOf gives -1 otherwise and setSpan rejects a negative start.
            int start = general_string.indexOf(privacyName);
            // A separate color span of the same value covers the agreement link below; each range
            // needs its own span object.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            spannableStringBuilder.setSpan(privacyPolicySpan, start, start + privacyName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, start, start + privacyName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String agreementName = getString(R.string.用户协议);
            int agreementStart = general_string.indexOf(agreementName);
            ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3661"));
            spannableStringBuilder.setSpan(userAgreementSpan, agreementStart, agreementStart + agreementName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(agreementColorSpan, agreementStart, agreementStart + agreementName.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod, taps on the ClickableSpan ranges would not fire.
            agreementView.setMovementMethod(LinkMovementMethod.getInstance());
            agreementView.setText(spannableStringBuilder);


            // The five parts are joined with no separators, so any spacing has to live in the
            // string resources themselves; no spans are added to this text.
            String statement_general_string = getString(R.string.statement_1)+getString(R.string.statement_2)+getString(R.string.statement_3)+getString(R.string.statement_4)+getString(R.string.statement_5);
            SpannableStringBuilder statement_ssb= new SpannableStringBuilder( statement_general_string );
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(statement_ssb);

            sureView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            // Each branch returns early when no listener is set, so an unset listener fails
            // quietly instead of throwing.
            if (viewId == R.id.m_sure_tv){
                if (listener == null) return;
                listener.onAgree(getDialog());
            }
            else if (viewId == R.id.m_cancle_tv){
                if (listener == null) return;
                listener.onDecline(getDialog());
            }
        }

        public PrivacyDialog setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

    }
}
