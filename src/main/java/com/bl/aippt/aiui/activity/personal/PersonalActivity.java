/*
 * Shows the categories of personal information the app collects, in three separate lists, and
 * opens a detail screen for the item tapped. initView binds the views, builds each list's items
 * and adapter, and attaches one shared click listener to all three lists. That listener works out
 * a single numeric type from which list was tapped and the row position, and openDetail passes
 * that type on to Personal2Activity.
 */
package com.bl.aippt.aiui.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.binding.ActivityPersonalBinding;
import com.bl.aippt.ui.adapter.ItemListAdapter;
import com.bl.aippt.utils.Utils;

public class PersonalActivity extends BaseVBActivity<ActivityPersonalBinding> implements View.OnClickListener{
    LinearLayout titleBar;
    TextView titleText;
    ListView personalListView;
    ItemListAdapter personalAdapter;
    ListView useListView;
    ItemListAdapter useAdapter;
    ListView deviceListView;
    ItemListAdapter deviceAdapter;

    /**
     * Filled in initView rather than at declaration, since getString reads resources through the
     * activity's context.
     */
    String[] personalItems = null;
    String[] useItems = null;
    String[] deviceItems = null;

    @Override
    protected void initView() {
        titleBar = getBinding().includeTitle.statusBarLayout;
        titleText = getBinding().includeTitle.titleView;
        personalListView = getBinding().lvPersonal;
        useListView = getBinding().lvUse;
        deviceListView = getBinding().lvDevice;
        getBinding().includeTitle.backButton.setOnClickListener(this);
        personalListView.setOnItemClickListener(itemClickListener);
        useListView.setOnItemClickListener(itemClickListener);
        deviceListView.setOnItemClickListener(itemClickListener);
        Utils.setStatusBar(this,titleBar);
        titleText.setText(R.string.个人信息收集清单);

        // The row counts here set the offsets used by the click listener: one personal row, two
        // usage rows, then one device row.
        personalItems = new String[]{getString(R.string.用户基本信息)};
        useItems = new String[]{getString(R.string.使用记录), getString(R.string.设备内容读取),};
        deviceItems = new String[]{getString(R.string.设备属性信息)};
        personalAdapter = new ItemListAdapter(this);
        personalAdapter.setItems(personalItems);
        personalAdapter.setType(1);
        personalListView.setAdapter(personalAdapter);

        useAdapter = new ItemListAdapter(this);
        useAdapter.setItems(useItems);
        useAdapter.setType(1);
        useListView.setAdapter(useAdapter);

        deviceAdapter = new ItemListAdapter(this);
        deviceAdapter.setItems(deviceItems);
        deviceAdapter.setType(1);
        deviceListView.setAdapter(deviceAdapter);
    }

    /**
     * Shared by all three lists, so it tells them apart by the id of the clicked list. It then
     * turns the row position into one running type index, for example the second usage row (i = 1)
     * gives 2 and the first device row (i = 0) gives 3.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The personal list has a single row, so the position is ignored and the type is
            // always 0.
            if (adapterView.getId() == R.id.m_personal_lv){
                openDetail(0);
            } else if (adapterView.getId() == R.id.m_use_lv){
                //0:个人基本信息 1：使用记录 2:设备内容读取 3：设备属性信息
                openDetail(i + 1);
            } else if (adapterView.getId() == R.id.m_device_lv){
                openDetail(i + 3);
            }
        }
    };

    /**
     * The detail screen receives the type as the int extra "type".
     */
    private void openDetail(int type){
        Intent intent = new Intent(this, Personal2Activity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired to this listener, and it closes the screen.
        if (v.getId() == R.id.m_back_iv){
            finish();
        }
    }
}
