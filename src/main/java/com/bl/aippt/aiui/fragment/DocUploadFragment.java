/*
 * Lets a logged-in member pick a document, shows its name, size and type icon, then uploads it and
 * opens template selection with the content the upload returns. Clicks go through onClick, which
 * checks login and membership before either opening the picker via chooseDocument or starting
 * uploadDocument. The picker callback fills selectedFile and clears fileEmpty, and together those
 * two fields decide whether a later click picks or uploads. The chosen language is kept in a field
 * and sent along when the template screen starts.
 */
package com.bl.aippt.aiui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.SelectTemplateActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.extract.TextWordActivity;
import com.bl.aippt.network.bean.Mp3Info;
import com.bl.aippt.binding.DocUploadBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.config.DocUploadApi;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.UmengUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.UUID;

import com.bl.aippt.core.log.LogUtil.DebugLog;

public class DocUploadFragment extends BaseVBFragment<DocUploadBinding> implements View.OnClickListener {

    /**
     * Set only by the picker callback; uploadDocument reads its URL, so an upload must only start
     * once fileEmpty is false.
     */
    private Mp3Info selectedFile;
    private ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Starts true and turns false once a picker result comes back OK; nothing here sets it back to
     * true, so after the first pick the upload button always uploads.
     */
    private boolean fileEmpty = true;
    /**
     * Language code sent to the template screen as "Language"; the default matches the zh row, and
     * the two language rows in onClick switch it.
     */
    String language = "zh_hans";

    ViewGroup layoutEmpty;//选择文件view
    ViewGroup layoutFile;//更换文件view
    ImageView ivFileIcon;
    TextView tvFileName;
    TextView tvFileSize;

    GradientView btnConvert;
    TextView tvTitle;

    ImageView ivLangZh;
    ImageView ivLangEn;

    @Override
    protected void initView() {
        super.initView();
        RxBus.get().register(this);
        initViews();
    }

    private void initViews() {
        btnConvert = getBinding().docPptBtn;

        layoutEmpty = getBinding().emptyLayout;
        layoutFile = getBinding().fileLayout;
        ivFileIcon = getBinding().fileIcon;
        tvFileName = getBinding().fileName;
        tvFileSize = getBinding().fileSize;
        tvTitle = getBinding().uploadText;

        ivLangZh = getBinding().languageZhIcon;
        ivLangEn = getBinding().languageEnIcon;

        btnConvert.setOnClickListener(this);
        getBinding().docToPptUpload.setOnClickListener(this);
        getBinding().languageZhLl.setOnClickListener(this);
        getBinding().languageEnLl.setOnClickListener(this);
        getBinding().reUpload.setOnClickListener(this);
        getBinding().uploadText.setOnClickListener(this);

        // The launcher is made once here and reused by chooseDocument; AndroidX requires this
        // registration before the fragment reaches STARTED, so it cannot be moved into a click
        // handler.
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        DebugLog.log(GsonUtils.beanToJson(result.getData()));
                        // A cancelled pick or a missing intent leaves the previous selection,
                        // layouts and icon unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            // The picker hands back an Mp3Info parcelable under "key", the same
                            // key chooseDocument uses to send the size limit.
                            selectedFile = result.getData().getParcelableExtra("key");
                            fileEmpty = false;
                            layoutFile.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            tvFileName.setText(selectedFile.getFileName());
                            // The size is inserted as the picker gave it, with no unit conversion.
                            String fileSize = String.format("文件大小：%s", selectedFile.getFileSize());
                            tvFileSize.setText(fileSize);

                            // The icon is picked from the URL's extension; any extension other
                            // than the four listed keeps whatever icon was shown before.
                            String exName = FileUtil.getExtensionName(selectedFile.getUrl());
                            switch (exName) {
                                case "txt":
                                    ivFileIcon.setImageResource(R.mipmap.ic_upload_txt);
                                    break;
                                case "doc":
                                case "docx":
                                    ivFileIcon.setImageResource(R.mipmap.ic_upload_word);
                                    break;
                                case "pdf":
                                    ivFileIcon.setImageResource(R.mipmap.ic_upload_pdf);
                                    break;
                            }
                        }
                    }
                }
        );
    }

    private void chooseDocument() {
        // Without the all-files permission, the user is sent to the permission flow with an
        // explanation and the picker stays closed; they must click again after granting.
        if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList();
            tips.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permissions = new ArrayList();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(getActivity(), tips, permissions);
        } else {
            Intent intent = new Intent(getActivity(), TextWordActivity.class);
            // Passes the remotely configured document size limit to the picker under "key".
            intent.putExtra("key", RemoteConfigManager.getInstance().getDocumentSummaryFileSize());
            filePickerLauncher.launch(intent);
        }
    }

    private void uploadDocument() {
        // A fresh random id per call, so two clicks start two separate uploads.
        UUID uuid = UUID.randomUUID();
        DocUploadApi.getInstance(requireActivity()).upload(requireActivity(), selectedFile.getUrl(), uuid.toString(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String msg) {
                DebugLog.log(msg);
                // On failure the message is shown and the loading dialog is hidden; selectedFile
                // is kept, so the user can retry.
                showToast(msg);
                hideLoading();
            }

            @Override
            public void onSuccess(String content) {
                DebugLog.log(content);
                // The screen may have been left while the upload ran.
                if (!isAdded()) return;
                // The name from getFileNameAndEx and the raw content are combined below.
                String summary = FileUtil.getFileNameAndEx(content);
                Intent intent = new Intent(requireActivity(), SelectTemplateActivity.class);
                intent.putExtra("Language", language);
                // For a name "a.pdf" and content "u" this gives "< file>a.pdf<
                // /file><url>u</url>".
                intent.putExtra("CONTENT", "< file>" + summary + "< /file><url>" + content + "</url>");
                intent.putExtra("REPORTER", getString(R.string.app_name));
                startActivity(intent);
                // The event is logged only for non-members; the doc_ppt_btn path below reaches the
                // upload without the membership check.
                if (!VipManager.getInstance().isVip())
                    UmengUtil.useEventNonmember("", "文件(保持原文) 生成ppt大纲");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The language rows set the code and swap the selected and unselected icons between the
        // two ImageViews.
        if (v.getId() == R.id.language_zh_ll) {
            language = "zh_hans";
            ivLangZh.setImageResource(R.mipmap.ic_lang_select);
            ivLangEn.setImageResource(R.mipmap.ic_lang_unselect);
        } else if (v.getId() == R.id.language_en_ll) {
            language = "en";
            ivLangZh.setImageResource(R.mipmap.ic_lang_unselect);
            ivLangEn.setImageResource(R.mipmap.ic_lang_select);
        } else if (v.getId() == R.id.doc_to_ppt_upload || v.getId() == R.id.upload_text) {
            // Checks run in order: login, then membership, then pick or upload. In the login
            // dialog, position 1 (the second button) opens login and any other choice just closes
            // it.
            if (!UserSession.getInstance().isLogin()) {
                Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.DialogItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }
            if (!VipManager.getInstance().isVip()) {
                showToast("当前功能需要开通会员使用");
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                return;
            }
            // The same control picks a file while none is chosen and uploads once one is.
            if (fileEmpty) {
                chooseDocument();
            } else {
                uploadDocument();
            }
        } else if (v.getId() == R.id.re_upload) {
            // Re-upload always goes back through chooseDocument, including its permission check,
            // with no login or membership check.
            chooseDocument();
        } else if (v.getId() == R.id.doc_ppt_btn) {
            // The convert button only checks that a file is chosen before uploading.
            if (fileEmpty) {
                showToast("请选择文档!");
            } else {
                uploadDocument();
            }
        }

    }
}
