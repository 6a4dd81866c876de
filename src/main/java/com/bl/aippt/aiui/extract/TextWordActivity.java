/*
 * Lets the user choose one .txt, .doc, .docx or .pdf file from external storage and returns it as
 * an Mp3Info in the result extra "key". initView starts a background scan that walks the storage
 * tree recursively and hands each match to the main thread. There, addFile records it in allList
 * and shows it if it fits the current search text. Every edit of the search box rebuilds
 * filteredList from allList and clears the selection. The optional long extra "key" caps file size
 * in bytes.
 */
package com.bl.aippt.aiui.extract;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivityTxtWordBinding;
import com.bl.aippt.config.BackgroundExecutor;
import com.bl.aippt.dialog.MessageDialog;
import com.bl.aippt.network.bean.Mp3Info;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextWordActivity extends BaseVBActivity<ActivityTxtWordBinding> implements View.OnClickListener {
    LinearLayout statusBarLayout;
    TextView titleTv;
    RecyclerView recyclerView;
    TextView nextTv;
    EditText searchEt;
    ImageView loadingImage;

    AudioChoiceAdapter adapter;

    /**
     * allList holds every scanned file, and filteredList holds the matches for a non-empty query.
     * The adapter is given one of them by reference, so which list it holds tells addFile whether
     * a filter is active.
     */
    private final List<Mp3Info> allList = new ArrayList<>() ;
    private final List<Mp3Info> filteredList = new ArrayList<>() ;

    /**
     * Size limit in bytes taken from the launching intent. -1 means files of any size are listed.
     */
    private long maxSize = -1 ;

    private void addFile(Mp3Info info) {
        // If the adapter shows filteredList, the file is stored in allList and added to the
        // visible list only when its name contains the query. If it shows allList, addData appends
        // to allList itself, so adding to allList here as well would list the file twice.
        if (adapter.getData() != allList) {
            allList.add(info);
            // contains is case-sensitive, so "Doc" does not match "doc.txt".
            if (!info.getFileName().contains(searchEt.getText().toString())) {
                return;
            }
        }
        adapter.addData(info);
    }


    private void scanFiles(File dir){
        // listFiles returns null for a directory that cannot be read. The loop then throws, and
        // the catch below ends the scan of that directory only.
        File[] files = dir.listFiles();

        try{
            for (File f: files){
                if (f.isDirectory()){
                    scanFiles(f);
                }else if (!f.isDirectory()) {
                    if(f.getName().endsWith(".txt") || f.getName().endsWith(".doc") ||
                            f.getName().endsWith(".docx") || f.getName().endsWith(".pdf")){
                        long fileSize = f.length() ;
                        // Empty files are never listed.
                        if(fileSize == 0){
                            continue;
                        }

                        if(maxSize != -1){
                            if(fileSize > maxSize){
                                continue;
                            }
                        }
                        String size ;
                        // Sizes are truncated by integer division. For example, 1024 shows as
                        // 1024B, 1536 as 1KB, and 3500000 as 3MB (3500000 / 1048576 = 3.33).
                        if(fileSize <= 1024){
                            size = fileSize + "B" ;
                        }else if(fileSize > 1024 && fileSize <= (1024*1024)){
                            size = (fileSize/1024) + "KB" ;
                        }else{
                            size = (fileSize/(1024*1024)) +"MB";
                        }
                        Mp3Info info = new Mp3Info() ;
                        info.setFileName(f.getName());
                        info.setUrl(f.getAbsolutePath());
                        info.setFileSize(size);
                        // addFile changes the adapter, so it is handed to the main thread rather
                        // than run on the scanning thread.
                        runOnMainThread(()-> addFile(info)) ;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void hideLoading(){
        // The scan can end after the user has left, so the view is left untouched once the
        // activity is finishing.
        if(loadingImage != null && !this.isFinishing()){
            loadingImage.clearAnimation();
            loadingImage.setVisibility(View.GONE);
        }
    }

    private void filter(){
        filteredList.clear();
        // The selection is cleared because its position refers to the list that is about to be
        // replaced.
        adapter.setSelectedPosition(-1);
        String query = searchEt.getText().toString() ;
        // An empty query shows allList itself, so files found later by the scan go straight into
        // view through addFile.
        if(StringUtil.isEmpty(query)){
            adapter.showList(allList);
            adapter.notifyDataSetChanged();
        }else{
            for(int i=0; i<allList.size(); i++){
                Mp3Info info = allList.get(i) ;
                if(info.getFileName().contains(query)){
                    filteredList.add(info);
                }
            }
            adapter.showList(filteredList);
            adapter.notifyDataSetChanged();
        }
    }

    private void scanStorage(){
        // Starts at the root of external storage. hideLoading is requested only after the whole
        // recursive scan has returned.
        File f=new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        scanFiles(f);
        runOnMainThread(()-> hideLoading());
    }

    /**
     * Tapping a row selects it. Tapping the selected row again keeps it selected and does not
     * toggle it off.
     */
    private void onChoiceClick(BaseQuickAdapter adapter, View view, int position){
        this.adapter.setSelectedPosition(position);
    }

    @Override
    protected void initView() {
        statusBarLayout = getBinding().textWordTitle.statusBarLayout ;
        titleTv = getBinding().textWordTitle.titleView ;
        recyclerView = getBinding().recyclerView ;
        nextTv = getBinding().mNextTv ;
        searchEt = getBinding().mInputEt ;
        loadingImage = getBinding().textWordTitle.loadingImage ;
        getBinding().textWordTitle.backButton.setOnClickListener(this);
        nextTv.setOnClickListener(this);

        Utils.setStatusBar(this, statusBarLayout);
        titleTv.setText("导入文本");

        Intent intent = getIntent() ;
        if(intent != null){
            // A missing extra leaves the -1 default, which means no size limit.
            maxSize = intent.getLongExtra("key", -1) ;
        }


        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.setImageResource(R.mipmap.load);
        Animation rotaAnim = AnimationUtils.loadAnimation(this, R.anim.load_animation);
        rotaAnim.start();
        loadingImage.startAnimation(rotaAnim);

        // 开启线程扫描
        BackgroundExecutor.getExecutor().execute(()-> scanStorage());

        adapter = new AudioChoiceAdapter() ;
        // Starting on allList by reference makes addFile treat the list as unfiltered until the
        // user types.
        adapter.showList(allList);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> onChoiceClick(baseAdapter, view, position));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering on every change means each keystroke rebuilds the visible list and
                // drops any selection.
                filter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.m_back_iv){
            finish();
        }else if(viewId == R.id.m_next_tv){
            // With nothing selected, a dialog explains that a document must be chosen first and
            // the activity stays open.
            if(adapter.getSelectedPosition() == -1){
                MessageDialog dialog = new MessageDialog(this) ;
                dialog.setTitle("出错了");
                dialog.setMessage("请先选择文档，然后才可以进入下一步！");
                dialog.setConfirmButton("知道了", 0, 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }else{
                Mp3Info info = adapter.getSelectedItem() ;
                Intent intent = new Intent() ;
                // The caller reads the chosen file from the "key" extra of the RESULT_OK intent.
                intent.putExtra("key", info);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

}
