/*
 * Lets the user pick a document, choose an output language and an input-all option, then uploads
 * the file and opens the outline screen with the upload result. setupViews binds views, registers
 * click listeners, the file-picker result handler and the switch listener. onClick routes each
 * click by view id. The picker result fills selectedFile and clears noFileSelected, and that flag
 * decides whether the upload area opens the picker or starts uploadFile. uploadFile sends the file
 * with a random id and, on success, hands the returned string, language and inputAll to
 * PPTOutlineStreamActivity.
 */
package com.bl.aippt.aiui.fragment;

import android.Manifest;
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
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.extract.TextWordActivity;
import com.bl.aippt.network.bean.Mp3Info;
import com.bl.aippt.binding.FragmentSummaryGenerationBinding;
import com.bl.aippt.config.DocUploadApi;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.hwangjr.rxbus.RxBus;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.UUID;

import com.bl.aippt.core.log.LogUtil.DebugLog;

public class DocToPptFragment extends BaseVBFragment<FragmentSummaryGenerationBinding> implements View.OnClickListener {

    GradientView generateButton;

    ViewGroup uploadEmptyLayout, selectedFileLayout;
    ImageView fileTypeIcon;
    TextView fileNameText, fileSizeText;
    /**
     * Starts true and is only set false by a successful picker result, so once a file is chosen,
     * clicks on the upload area or the generate button upload instead of picking.
     */
    private boolean noFileSelected = true;
    ImageView zhLangIcon, enLangIcon;
    SwitchButton inputAllSwitch;
    private Mp3Info selectedFile;
    private ActivityResultLauncher<Intent> pickFileLauncher;
    /**
     * Sent as the "Language" extra; the two language rows switch it between "zh_hans" and "en" and
     * swap the select icons to match.
     */
    String language = "zh_hans";

    /**
     * Mirrors inputAllSwitch through its change listener and is sent as "isInputAll".
     */
    boolean inputAll = false;

    private void setupViews() {
        generateButton = getBinding().docPptBtn;
        uploadEmptyLayout = getBinding().uploadStyle;
        selectedFileLayout = getBinding().uploadLayout;
        fileTypeIcon = getBinding().showUploadType;
        fileNameText = getBinding().showUploadName;
        fileSizeText = getBinding().showUploadSize;
        zhLangIcon = getBinding().selectZhIv;
        enLangIcon = getBinding().selectEnIv;
        inputAllSwitch = getBinding().inputBtn;

        generateButton.setOnClickListener(this);
        getBinding().languageZhLl.setOnClickListener(this);
        getBinding().languageEnLl.setOnClickListener(this);
        getBinding().docToPptUpload.setOnClickListener(this);
        getBinding().uploadText.setOnClickListener(this);
        getBinding().reUpload.setOnClickListener(this);

        // The launcher is created here, in setupViews run from initView, so openFilePicker depends
        // on initView having run first or pickFileLauncher is still null.
        pickFileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        DebugLog.log(GsonUtils.beanToJson(result.getData()));
                        if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                            // The chosen file comes back as a parcelable under "key", the same
                            // extra name used to send the size limit to the picker.
                            selectedFile = result.getData().getParcelableExtra("key");
                            noFileSelected = false;

                            selectedFileLayout.setVisibility(View.VISIBLE);
                            uploadEmptyLayout.setVisibility(View.GONE);

                            fileNameText.setText(selectedFile.getFileName());
                            String size = String.format("文件大小：%s", selectedFile.getFileSize());
                            fileSizeText.setText(size);

                            // 更改图标
                            String extension = FileUtil.getExtensionName(selectedFile.getUrl());
                            // Picks the type icon from the file URL's extension; an extension
                            // matching none of these cases keeps whatever icon was shown before.
                            switch (extension) {
                                case "pdf":
                                    fileTypeIcon.setImageResource(R.mipmap.ic_upload_pdf);
                                    break;
                                case "doc":
                                case "docx":
                                    fileTypeIcon.setImageResource(R.mipmap.ic_upload_word);
                                    break;
                                case "txt":
                                    fileTypeIcon.setImageResource(R.mipmap.ic_upload_txt);
                                    break;
                            }

                        }
                    }
                }
        );

        inputAllSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                inputAll = isChecked;
            }
        });
    }


    private void openFilePicker() {
        // Without MANAGE_EXTERNAL_STORAGE the picker is not opened; goPermission gets a parallel
        // pair of lists, one explanation per permission, and the user has to tap again after
        // granting.
        if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionExplains = new ArrayList<>();
            permissionExplains.add("存储权限用于获取SD卡中的文件,视频等!");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(getActivity(), permissionExplains, permission);
        } else {
            Intent intent = new Intent(getActivity(), TextWordActivity.class);
            // Passes the document size limit from remote config to the picker activity.
            intent.putExtra("key", RemoteConfigManager.getInstance().getDocumentSummaryFileSize());
            pickFileLauncher.launch(intent);

        }

    }

    private void uploadFile() {
        // A new random UUID is made on each upload call and sent as the upload's id string.
        UUID uuid = UUID.randomUUID();
        DocUploadApi.getInstance(requireActivity()).upload(requireActivity(), selectedFile.getUrl(), uuid.toString(), new ApiCallbacks.ApiCallback() {
            @Override
            public void onFailed(String error) {
                DebugLog.log(error);
                showToast(error);
                // Loading is hidden on failure after the error is logged and toasted.
                hideLoading();
            }

            @Override
            public void onSuccess(String success) {
                DebugLog.log(success);
                Intent intent = new Intent(requireActivity(), PPTOutlineStreamActivity.class);
                // The upload's success string is forwarded as "key" together with the chosen
                // language, the input-all flag and the app name as reporter.
                intent.putExtra("key", success);
                intent.putExtra("Language", language);
                intent.putExtra("isInputAll", inputAll);
                intent.putExtra("REPORTER", getString(R.string.app_name));
                startActivity(intent);
                hideLoading();
            }
        });

    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.language_zh_ll) {
            language = "zh_hans";
            zhLangIcon.setImageResource(R.mipmap.ic_lang_select);
            enLangIcon.setImageResource(R.mipmap.ic_lang_unselect);
        } else if (id == R.id.language_en_ll) {
            language = "en";
            zhLangIcon.setImageResource(R.mipmap.ic_lang_unselect);
            enLangIcon.setImageResource(R.mipmap.ic_lang_select);
        } else if (id == R.id.doc_to_ppt_upload || id == R.id.upload_text) {
            if (!UserSession.getInstance().isLogin()) {
                Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new ApiCallbacks.DialogItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second button ("登录"), which opens login; position 0
                        // only closes the tip.
                        if (position == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
            } else {
                if (!VipManager.getInstance().isVip()) {
                    showToast("当前功能需要开通会员使用");
                    startActivity(new Intent(getActivity(), VipCenterActivity.class));
                    return;
                }
                if (noFileSelected) {
                    openFilePicker();
                } else {
                    uploadFile();
                }
            }

        } else if (id == R.id.re_upload) {
            // Re-upload opens the picker directly without the login and VIP checks the upload area
            // does.
            openFilePicker();
        } else if (id == R.id.doc_ppt_btn) {
            // The generate button checks only that a file was chosen, then uploads.
            if (noFileSelected) {
                showToast("请选择文档!");
            } else {
                uploadFile();
            }

        }
    }


    @Override
    protected void initView() {
        super.initView();
        // Registers with RxBus before the views are bound in setupViews.
        RxBus.get().register(this);
        setupViews();
    }


}
