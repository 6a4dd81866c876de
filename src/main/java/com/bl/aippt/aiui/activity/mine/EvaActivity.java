/*
 * Collects a satisfaction score and optional text and submits them. The rating bar and text field
 * listeners keep the score and content fields up to date as the user edits. Submitting needs a
 * score, then a logged-in session, before EvaluationSender sends both joined into one string. On
 * success the screen closes; on failure it stays open.
 */
package com.bl.aippt.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.mine.EvaBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.EvaluationSender;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class EvaActivity extends BaseVBActivity<EvaBinding> implements View.OnClickListener {

    /**
     * Null until the rating bar reports a change; after that it holds the float as text, for
     * example 4.0 becomes "4.0".
     */
    String score;
    /**
     * Null until the first edit, which is why submitEvaluation replaces null with an empty string.
     */
    String content;

    LinearLayout titleLayout;
    TextView titleTv;
    EditText contentEt;
    SimpleRatingBar ratingBar;
    TextView countTv;

    @Override
    protected void initView() {
        titleLayout = getBinding().titleBar.statusBarLayout;
        titleTv = getBinding().titleBar.titleView;
        ratingBar = getBinding().ratingBar;
        contentEt = getBinding().contentEt;
        countTv = getBinding().countTv;

        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().submitTv.setOnClickListener(this);
        Utils.setStatusBar(this, titleLayout);
        titleTv.setText(R.string.满意度测评);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span. The counter shows the length
                // over 200, for example 37 characters gives "37/200"; the 200 is only displayed
                // here, not enforced.
                content = contentEt.getText().toString();
                countTv.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // fromUser is ignored, so any rating change, including one made in code, updates
                // the score.
                score = ""+rating;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_eva_tv) {
            // The score is checked before login, so a user who is not logged in is sent to log in
            // only after rating.
            if (StringUtil.isEmpty(score)) {
                ToastUtils.show(this, getString(R.string.请给满意度打分));

            } else {
                if (!UserSession.getInstance().isLogin()) {
                    // No loading dialog has been shown yet, so after logging in the user has to
                    // tap submit again.
                    PreLoginActivity.start(this);
                    return;
                }
                showLoading(getString(R.string.提交中));
                submitEvaluation();
            }
        }
    }


    private void submitEvaluation() {
        // Score and text are joined with "|", e.g. "4.0|Good"; with nothing typed the text part is empty.
        new EvaluationSender(this).send(getString(R.string.满意度测评),getString(R.string.满意度), score+"|"+(content == null ? "" : content),  "", "", new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String errorMsg) {
                // The activity stays open with the entered score and text, so the user can submit
                // again.
                ToastUtils.show(EvaActivity.this, getString(R.string.满意度提交失败));
                dismissLoading();
            }
            @Override
            public void onSuccess(String jsonString) {
                dismissLoading();
                ToastUtils.show(EvaActivity.this, getString(R.string.满意度测评已提交));
                finish();
            }
        });
    }



}
