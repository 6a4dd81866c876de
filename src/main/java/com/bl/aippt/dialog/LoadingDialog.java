/*
 * Shows a non-cancelable progress dialog with a message, a progress bar and a percent label.
 * animateProgress drives the bar by reposting itself on a Handler, one percent per tick, with the
 * tick delay chosen by stage. When the bar reaches its max, the next stage label is shown and
 * counting restarts from zero. dismiss resets the label, bar and percent to stage zero and drops
 * pending ticks, so the next animation starts fresh. The views exist only after onCreate, so
 * animation ticks and dismiss rely on the dialog having been shown once.
 */
package com.bl.aippt.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.base.LoadingView;

public class LoadingDialog extends AlertDialog implements LoadingView{

    private ProgressBar progressBar;
    private TextView infoText;
    private TextView percentText;
    private Handler handler;
    private static final int STATE_RUNNING = 1;

    private boolean showInfo = true;
    /**
     * Static, so every instance shares it, and each animateProgress call overwrites it.
     */
    private static int delayMillis = 60; // 每次增加 1% 的延时
    private int progress = 0;
    private int  stageIndex = 0;
    private String message = "\u751f\u6210\u4e2d,\u8bf7\u7a0d\u540e";
    /**
     * Indexed by stageIndex; index 0 is also the label restored on dismiss.
     */
    private String[] stages = {"\u751f\u6210\u4e2d,\u8bf7\u7a0d\u540e", "\u4f18\u5316\u4e2d,\u8bf7\u7a0d\u540e", "\u5408\u5e76\u4e2d,\u8bf7\u7a0d\u540e"};

    Context context;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message = message;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        stageIndex = 0;
        progress = 0;
        infoText.setText(stages[0]);
        // 重置进度条为起始值
        progressBar.setProgress(progress);
        percentText.setText(String.format("%d%%", progress));

        if (handler != null) {
            // Without this the self-reposting ticks would keep running after the dialog closes.
            handler.removeCallbacksAndMessages(null); // 停止任何可能的待处理回调
        }
        onDialogDismissed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = this.getWindow();
        if (null != mWindow) {
            mWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mWindow.setWindowAnimations(R.style.IOSAnimStyle);
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setContentView(R.layout.dialog_loading2);
            infoText = mWindow.findViewById(R.id.txt_info);
            percentText = mWindow.findViewById(R.id.progress_tv);
            progressBar = mWindow.findViewById(R.id.progress_bar);
            // showInfo is read only here, so hideInfo has effect only if called before the first
            // show.
            if (!showInfo){
                infoText.setVisibility(View.GONE);
            }
           infoText.setText(message);
        }

        // Back presses and outside taps are ignored until the final stage turns cancelable back
        // on.
        this.setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void updateMessage(String info) {
        if (null != infoText) {
            infoText.setText(info);
        }

        // Before the first show infoText is null, so info is dropped and onCreate displays message
        // instead.
        if (!isShowing()){
            show();
        }
    }

    public void animateProgress(final int stage) {
        if (handler==null)
            handler = new Handler();

        // Stage 0 ticks every 60 ms, stage 1 every 600 ms, stage 2 every 1000 ms; any other value
        // keeps the last delay. With a bar max of 100, stage 0 takes about 6 s and stage 1 about
        // 60 s.
        switch (stage){
            case 0:
                delayMillis = 60;
                break;
            case 1:
                delayMillis = 600;
                break;
            case 2:
                delayMillis = 1000;
                break;
        }
        handler.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                // 每次更新进度加 1
                progress += 1;
                // In stage 2 progress is held at 99, so with a max of 100 the bar never finishes
                // and ticks keep repeating once per second until dismiss.
                if (stage==2){//前期快，后期慢，最后不要到100%
                    if (progress>=99){
                        progress = 99;
                        LoadingDialog.this.setCancelable(true);
                    }
                }

                // 更新进度条
                progressBar.setProgress(progress);

                // 更新百分比显示
                percentText.setText(String.format("%d%%", progress));

                // 当进度未达到最大值时，递归调用自己来更新下一个进度
                if (progress < progressBar.getMax()) {
                    animateProgress(stage); // 继续动画
                } else {
                    // Stages 0 and 1 move on to the next label; after stage 2 no further tick is
                    // posted.
                    if (stage< stages.length-1)  {
                        stageIndex++;
                        infoText.setText(stages[stageIndex]);
                        progress = 0;
                        progressBar.setProgress(progress);
                        animateProgress(stageIndex);
                    }
                }
            }
        }, delayMillis); // 延迟一定时间后执行
    }

    private void release(){

    }

    public void hideInfo(){
        showInfo = false;
    }

    /**
     * Calling dismiss only while showing avoids resetting views and callbacks for a dialog that is
     * already hidden.
     */
    public void dismissIfShowing(){
        if (isShowing()){
            dismiss();
        }
    }
    /**
     * Nothing happens if the dialog is already showing; otherwise a task turning cancelable off is
     * handed to runDelayed with 10*1000 = 10000 ms.
     */
    public void showNonCancelable(){
        if (!isShowing()){
            show();
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.this.setCancelable(false);
                }
            },10*1000);
        }
    }
}
