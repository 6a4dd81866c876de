/*
 * RecyclerView adapter for a single-choice list of Mp3Info rows, each drawn with a name, a size
 * and a chosen or unchosen icon. selectedPosition is -1 when nothing is chosen.
 * setSelectedPosition redraws only the old row and the new row, and getSelectedItem maps the
 * position back to its item.
 */
package com.bl.aippt.aiui.extract;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.aippt.R;
import com.bl.aippt.network.bean.Mp3Info;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AudioChoiceAdapter extends BaseQuickAdapter<Mp3Info, BaseViewHolder> {

    /**
     * Either -1 for no selection or an index into the adapter's current data. Callers reset it to
     * -1 whenever that data changes.
     */
    private int selectedPosition = -1 ;

    public AudioChoiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Choosing the row that is already selected returns early, so it triggers no redraw.
        if(selectedPosition == this.selectedPosition){
            return;
        }
        int old = this.selectedPosition ;
        this.selectedPosition = selectedPosition;

        // The old row is redrawn so its icon switches back to unchosen, and the new row is redrawn
        // to show the blue check.
        notifyItemChanged(old);
        notifyItemChanged(this.selectedPosition);
    }

    /** Shows list, kept by reference: the caller refills it and notifies. */
    public void showList(List<Mp3Info> list) {
        setNewInstance(list);
    }

    public Mp3Info getSelectedItem(){
        if(selectedPosition == -1){
            return null ;
        }
        return getItem(selectedPosition);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Mp3Info item) {
        ImageView choiceIv = helper.findView(R.id.m_choice_iv) ;
        TextView nameTv = helper.findView(R.id.m_name_tv);
        TextView sizeTv = helper.findView(R.id.m_size_tv);

        // The index is looked up from the item itself and compared with the selection to pick the
        // icon.
        int index = getItemPosition(item) ;
        if(selectedPosition == index){
            choiceIv.setImageResource(R.mipmap.icon_choice_blue);
        }else{
            choiceIv.setImageResource(R.mipmap.icon_unchoose);
        }

        nameTv.setText(item.getFileName());
        sizeTv.setText(item.getFileSize());
    }

    /**
     * Uses the item_txt_word row layout, whose views convert looks up.
     */
    public AudioChoiceAdapter() {
        super(R.layout.item_txt_word);
    }
}
