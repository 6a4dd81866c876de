/*
 * Collects a complaint or suggestion and posts it as JSON in request "2011": the text of the
 * chosen tag as its type, the required description and an optional contact. The three tags act as
 * a single choice through restyling, and the first tag is chosen at start. A successful submit
 * closes the screen; a failed one re-enables the button for another try.
 */
package com.bl.aippt.aiui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivityFeedbackBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.utils.StringUtil;

import org.json.JSONObject;

/**
 * Complaints and feedback (request 2011): a type, the text and a contact. The server keeps no
 * pictures, so the picture row stays hidden.
 */
public class FeedBackTypeActivity extends BaseVBActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    /**
     * The tag whose text is sent as type; set in initView, so it is never null at submit.
     */
    private TextView typeView;

    @Override
    protected void initView() {
        getBinding().picGrid.setVisibility(View.GONE);
        getBinding().picImage.setVisibility(View.GONE);
        getBinding().firstTag.setOnClickListener(this);
        getBinding().secondTag.setOnClickListener(this);
        getBinding().thirdTag.setOnClickListener(this);
        getBinding().commitButton.setOnClickListener(this);
        select(getBinding().firstTag);
    }

    private void select(TextView tag) {
        for (TextView each : new TextView[]{getBinding().firstTag, getBinding().secondTag, getBinding().thirdTag}) {
            // The chosen tag gets the blue background and white text and the others get white with
            // the title colour, so exactly one looks chosen.
            each.setBackgroundResource(each == tag ? R.drawable.rect_blue_6 : R.drawable.rect_white_8);
            each.setTextColor(ContextCompat.getColor(this, each == tag ? R.color.white : R.color.title_color));
        }
        typeView = tag;
    }

    @Override
    public void onClick(View v) {
        // Only the three tags and the commit button use this listener, so any other click is a
        // tag.
        if (v != getBinding().commitButton) {
            select((TextView) v);
            return;
        }
        String content = getBinding().feedbackEdit.getText().toString().trim();
        // A blank or whitespace-only description blocks the submit; the contact may be empty.
        if (StringUtil.isEmpty(content)) {
            showToast("请描述您遇到的问题或建议");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", typeView.getText().toString());
            json.put("content", content);
            json.put("contact", getBinding().mobileEdit.getText().toString().trim());
        } catch (Exception ignored) {
        }
        // Stays disabled until the answer arrives, so repeated taps send only one request.
        getBinding().commitButton.setEnabled(false);
        NetRequest.query("2011", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                showToast("提交成功，感谢您的反馈");
                finish();
            }

            @Override
            public void onFailed(String msg) {
                // The null check covers an answer that arrives after the screen's binding is gone.
                if (getBinding() != null) getBinding().commitButton.setEnabled(true);
                showToast(msg);
            }
        });
    }
}
