/*
 * Runs the screen that starts a new presentation. It fills an example list from the topic items
 * held by DataManager, and tapping an example copies its title into the topic box. Three tool
 * icons each open their own activity. The generate button first checks that a topic was typed and
 * that the user is logged in, then opens PPTOutlineStreamActivity with the topic and fixed options
 * as extras. All views, the adapter and the listeners are wired in setupViews, which runs from
 * initView.
 */
package com.bl.aippt.aiui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.PPTOutlineStreamActivity;
import com.bl.aippt.aiui.activity.tools.DocumentToPPTActivity;
import com.bl.aippt.aiui.activity.tools.OutlineToPPTActivity;
import com.bl.aippt.aiui.activity.tools.TextToPPTActivity;
import com.bl.aippt.aiui.adapter.recyclerview.TextListAdapter;
import com.bl.aippt.network.bean.TextBean;
import com.bl.aippt.binding.FragmentPptGenerateBinding;
import com.bl.aippt.config.DataManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.chat.ApiCallbacks.DialogItemClickListener;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.widget.GradientView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 功能:用来创建文档
 */
public class CreatePPTFragment extends BaseVBFragment<FragmentPptGenerateBinding> {

    private EditText topicInput;
    private GradientView generateButton;
    private ImageView documentView;
    private ImageView outlineView;
    private ImageView textView;
    private RecyclerView recyclerView;
    /**
     * Built with the fragment, but it gets its data and click listener only in setupViews.
     */
    private final TextListAdapter textAdapter = new TextListAdapter();

    private void setupViews() {

        topicInput = getBinding().generateEditText;
        generateButton = getBinding().generateBtn;

        documentView = getBinding().wordToPpt;
        outlineView = getBinding().outlineToPpt;
        textView = getBinding().textToPpt;

        recyclerView = getBinding().exampleList;
        // The topic items are set on the adapter before it is attached, so the list shows them on
        // its first layout.
        textAdapter.setData(DataManager.getInstance().getTopicItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(textAdapter);
        textAdapter.setOnItemClickListener(itemClickListener);
        documentView.setOnClickListener(clickListener);
        textView.setOnClickListener(clickListener);
        outlineView.setOnClickListener(clickListener);
        generateButton.setOnClickListener(clickListener);
    }




    /**
     * One listener serves all four clickable views and picks the action by view id; any other id
     * does nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.word_to_ppt) {
                startActivity(new Intent(requireContext(), DocumentToPPTActivity.class));
            } else if (v.getId() == R.id.outline_to_ppt) {
                startActivity(new Intent(requireContext(), OutlineToPPTActivity.class));
            } else if (v.getId() == R.id.text_to_ppt) {
                startActivity(new Intent(requireContext(), TextToPPTActivity.class));
            } else if (v.getId() == R.id.generate_btn) {
                // 点击了生成按钮
                String topic = topicInput.getText().toString();
                // The empty-topic check comes before the login check, so a logged-out user with no
                // topic sees only the toast.
                if (StringUtil.isEmpty(topic)) {
                    showToast("请输入PPT主题");
                    return;
                }
                if (!UserSession.getInstance().isLogin()) {
                    Utils.showTip(requireActivity(), "您尚未登录，请先登录!", "取消", "登录", new DialogItemClickListener() {
                        @Override
                        public void onItemsClick(int type) {
                            // Only type 1 opens the login flow; any other type does nothing here,
                            // and generation is not started in either case.
                            if (type == 1) {
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                    return;
                }

                // The topic is passed exactly as typed, with no trimming. Language, Sheet and
                // isInputAll are fixed values, and REPORTER is the app's name resource.
                Intent intent = new Intent();
                intent.putExtra("MainIdea", topic);
                intent.putExtra("Language", "zh_hans");
                intent.putExtra("Sheet", "lengthy");
                intent.putExtra("REPORTER", getString(R.string.app_name));
                intent.putExtra("isInputAll", false);
                intent.setClass(requireActivity(), PPTOutlineStreamActivity.class);
                startActivity(intent);
            }
        }
    };

    private final OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The cast assumes every item in this adapter is a TextBean; setText replaces the
            // current input and does not start generation.
            TextBean item = (TextBean) adapter.getItem(position);
            topicInput.setText(item.title);
        }
    };

    @Override
    protected void initView() {
        // The base setup runs first, then setupViews reads the views from the binding.
        super.initView();
        setupViews();
    }
}
