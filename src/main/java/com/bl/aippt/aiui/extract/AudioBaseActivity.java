/*
 * Base activity that plays audio from a path or URL through a single MediaPlayer and shows custom
 * success and error toasts. playAudio resets the player, registers this activity as its
 * completion, error and prepared listener, and starts asynchronous preparation. onPrepared then
 * starts playback. stopAudio and onError both release the player and set the field to null, so the
 * next playAudio builds a new one. onDestroy stops audio and then calls FileUtil.delAllFile on the
 * temporary path from CommonConfig.
 */
package com.bl.aippt.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseActivity;
import com.bl.aippt.utils.CommonConfig;
import com.bl.aippt.utils.FileUtil;
import com.bl.aippt.utils.Utils;
import com.dmcbig.mediapicker.entity.Media;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener , SeekBar.OnSeekBarChangeListener ,
        MediaPlayer.OnCompletionListener , MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener  {

    private final static int MSG_TOAST = 1 ;

    /**
     * When a message with what equal to MSG_TOAST arrives, shows msg.obj as a long toast. obj must
     * be a String or the cast throws. Returning false lets the Handler's own handleMessage run
     * afterwards.
     */
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == MSG_TOAST){
                Toast.makeText(AudioBaseActivity.this, ((String)msg.obj), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }) ;

    protected ProgressDialog progressDialog ;
    ArrayList<Media> mediaList ;

    //声明mediaPlayer
    MediaPlayer mediaPlayer ;
    //当前播放音频状态旗标
    protected boolean isPlaying=false;
    //当前播放音频暂停旗标
    protected boolean isPaused=false;
    //当前音频播放停止旗标
    protected boolean isStopped=false;

    protected String hintText ;
    protected String name ;
    protected String audioPath ;

    private Toast toast ;
    private TextView toastText ;
    private ImageView toastIcon ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base ;
    }

    @Override
    protected void initView(){
        // The player is created eagerly here. playAudio creates a new one again if stopAudio or
        // onError has set this field to null.
        mediaPlayer = new MediaPlayer() ;

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.m_back_iv){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the player is released along with the activity and does
        // not keep playing once it is gone.
        stopAudio();
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    /**
     * 音频播放出错时调用该方法
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Releases the player and nulls the field, so the next playAudio starts from a fresh
        // player, then shows the play_error toast. playAudio also calls this directly on an
        // IOException. Returning false means MediaPlayer also calls onCompletion after a real
        // playback error.
        try{
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;

            }

            Toast.makeText(this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Left empty, so reaching the end of a track, or an error that returns false from onError,
     * does nothing here.
     */
    public void onCompletion(MediaPlayer player) {

    }

    /**
     * 在拖动进度条时
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 装载
     */
    public void onPrepared(MediaPlayer player) {
        // Called when prepareAsync from playAudio finishes, so playback begins without a separate
        // start call.
        player.start();
    }

    protected  void onEmptyHook(){

    }

    @Override
    protected void applyDefaultImmersionBar() {
        Window window = getWindow();
        // Lets the layout draw beneath the status bar. clearTranslucentStatus removes the same
        // flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void setTitleText(String title){
        ((TextView)findViewById(R.id.m_title_tv)).setText(title);
    }

    protected void showErrorToast(String msg){
        // The toast view is inflated on the first call to either this method or showSuccessToast
        // and is then shared by both. Each call sets its own icon and text before showing. The y
        // offset is -100 dp converted to pixels.
        if(toast == null){
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = view.findViewById(R.id.tvToast);
            toast.setView(view);

            toastIcon = view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER|Gravity.CENTER_HORIZONTAL, 0 ,Utils.dip2px(this, -100));
        }

        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(msg);
        toast.show();
    }

    protected void playAudio(String url) {
        try {
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();
            // reset returns a used player to the idle state, where setDataSource is allowed.
            // Without it, a second call on the same player would throw IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // An IOException from setDataSource takes the same path as a playback error: release,
            // null and toast.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    protected void showSuccessToast(String msg){
        if(toast == null){
            toast = new Toast(this);
            View view = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = view.findViewById(R.id.tvToast);
            toast.setView(view);

            toastIcon = view.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER|Gravity.CENTER_HORIZONTAL, 0 ,Utils.dip2px(this, -100));
        }

        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(msg);
        toast.show();
    }

    public void jumpTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle, the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void stopAudio() {
        // Stops the player only while audio is playing, and releases it in any state. After
        // release the field is null, and playAudio must create a new player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Nulling the field makes repeated stopAudio calls, such as the one in onDestroy, skip
            // the released player.
            mediaPlayer = null;

        }

    }

    public void openActivity(Class<?> mainActivityClass) {
        Intent intent = new Intent(this, mainActivityClass);
        startActivity(intent);
    }

    protected void clearTranslucentStatus(){
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

}
