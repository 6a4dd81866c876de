/*
 * Sends the input collected by earlier screens as request "1017", then writes the Markdown answer
 * into an editable box. On next, the edited text is saved as request "1018", whose answer is the
 * outline id. setLoading allows one request at a time: while one runs, the next button is disabled
 * and onClick ignores every tap. Once generation has failed and the box is empty, the loading text
 * works as a retry button. After a successful save, the activity passes on the outline id, the
 * title and the incoming language, sheet, reporter and template extras, then finishes itself.
 */
package com.bl.aippt.aiui.activity;

import android.content.Intent;
import android.view.View;

import com.bl.aippt.R;
import com.bl.aippt.binding.ActivityOutlineStreamBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.ChatRequests;
import com.bl.aippt.network.bean.ChatInfo;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Streams the outline of the user's input (request 1017: a topic, a long text, a custom outline or an
 * uploaded document's url, with the text's tab and the outline screen's stored body choice), lets the
 * user edit it, saves it (1018) and goes on to the template choice, or straight to the preview when a
 * template comes with the request.
 */
public class PPTOutlineStreamActivity extends BaseVBActivity<ActivityOutlineStreamBinding> implements View.OnClickListener {
    /**
     * Title sent with both requests; it starts as the MainIdea extra, and saveOutline fills it
     * from the outline's first line when that extra is empty.
     */
    private String mainIdea;
    /**
     * True while "1017" or "1018" is in flight; only setLoading writes it.
     */
    private boolean loading;

    @Override
    protected void initView() {
        Utils.setStatusBar(this, findViewById(R.id.outline_title));
        setTitleText("生成大纲");
        mainIdea = getIntent().getStringExtra("MainIdea");
        getBinding().nextButton.setOnClickListener(this);
        getBinding().loadingText.setOnClickListener(this);
        // The outline is requested once on creation; later attempts come only from a tap on the
        // loading text.
        requestOutline();
    }

    private void requestOutline() {
        Intent in = getIntent();
        Map<String, Object> params = new HashMap<>();
        params.put("mainIdea", mainIdea);
        params.put("text", in.getStringExtra("LongText"));
        params.put("outline", in.getStringExtra("Custom_Outline"));
        params.put("url", in.getStringExtra("key"));
        params.put("language", in.getStringExtra("Language"));
        params.put("sheet", in.getStringExtra("Sheet"));
        params.put("isInputAll", in.getBooleanExtra("isInputAll", false));
        params.put("isOriginal", in.getBooleanExtra("isOriginal", false));
        // The stored body choice, 0 when it was never set.
        params.put("isContainBody", SPUtils.get("isContainBody", 0));
        setLoading(true, "大纲生成中，请稍候…");
        ChatRequests.sendChatDefault(this, "1017", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // A JSON answer instead of the Markdown is the server's refusal ({code, message}).
                ChatInfo answer = data.trim().startsWith("{") ? GsonUtils.jsonToBean(data, ChatInfo.class) : null;
                // An empty answer fails the same way, so the box is never filled with blank text.
                if (answer != null || data.trim().isEmpty()) {
                    // Goes through onFailed, so a refusal and a transport failure end with the
                    // same toast and retry prompt.
                    onFailed(answer == null || answer.message == null ? "大纲生成失败" : answer.message);
                    return;
                }
                getBinding().outlineEdit.setText(data.trim());
                setLoading(false, "大纲已生成，可修改后选择模板");
            }

            @Override
            public void onFailed(String msg) {
                if (!StringUtil.isEmpty(msg)) showToast(msg);
                // Clearing loading here re-enables next and invites a tap on the loading text.
                setLoading(false, "大纲生成失败，点此重试");
            }
        });
    }

    private void setLoading(boolean on, String text) {
        loading = on;
        getBinding().loadingText.setText(text);
        getBinding().nextButton.setEnabled(!on);
    }

    @Override
    public void onClick(View v) {
        if (loading) return;
        String outline = getBinding().outlineEdit.getText().toString().trim();
        // A tap on the loading text requests again only while the box is empty, so a generated or
        // edited outline is never overwritten.
        if (v.getId() == R.id.outline_loading_tv) {
            if (outline.isEmpty()) requestOutline();
        } else if (outline.isEmpty()) {
            showToast("大纲为空");
        } else {
            saveOutline(outline);
        }
    }

    /** Saves the outline (1018), then opens the template choice, or the preview for a chosen template. */
    private void saveOutline(String outline) {
        if (StringUtil.isEmpty(mainIdea)) {
            // Takes the first line without its leading Markdown hashes and spaces, e.g. "## Market
            // Plan\n- Intro" gives "Market Plan".
            mainIdea = outline.split("\n")[0].replaceFirst("^#+\\s*", "").trim();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("outline", outline);
        params.put("mainIdea", mainIdea);
        setLoading(true, "大纲保存中…");
        ChatRequests.sendChatDefault(this, "1018", GsonUtils.beanToJson(params), new ApiCallback() {
            @Override
            public void onSuccess(String outlineId) {
                // Clears the loading state before the id is checked, so an empty id still leaves
                // the screen ready for another try.
                setLoading(false, "");
                // An empty id counts as a failed save even though the request itself succeeded.
                if (StringUtil.isEmpty(outlineId)) {
                    showToast("大纲保存失败");
                    return;
                }
                Intent in = getIntent();
                String templateId = in.getStringExtra("TemplateId");
                // A TemplateId extra means a template was already chosen, so the template choice
                // is skipped.
                Intent intent = new Intent(PPTOutlineStreamActivity.this,
                        StringUtil.isEmpty(templateId) ? SelectTemplateActivity.class : PPTPreviewActivity.class);
                intent.putExtra("OutlineId", outlineId);
                intent.putExtra("MainIdea", mainIdea);
                intent.putExtra("Language", in.getStringExtra("Language"));
                intent.putExtra("Sheet", in.getStringExtra("Sheet"));
                intent.putExtra("REPORTER", in.getStringExtra("REPORTER"));
                intent.putExtra("TemplateId", templateId);
                intent.putExtra("TemplateCover", in.getStringExtra("TemplateCover"));
                intent.putExtra("TemplateName", in.getStringExtra("TemplateName"));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from the next screen
                // does not return to the outline.
                finish();
            }

            @Override
            public void onFailed(String msg) {
                showToast(StringUtil.isEmpty(msg) ? "大纲保存失败" : msg);
                setLoading(false, "");
            }
        });
    }
}
