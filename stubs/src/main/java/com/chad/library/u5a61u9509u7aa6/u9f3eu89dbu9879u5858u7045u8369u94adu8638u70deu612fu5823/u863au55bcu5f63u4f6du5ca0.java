// Stand-in for a hidden-name adapter base of BaseRecyclerViewAdapterHelper (no registry serves the
// hidden name), built on the served BaseQuickAdapter: subclasses bind a row in the hidden-name
// method instead of convert.
package com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class u863au55bcu5f63u4f6du5ca0<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public u863au55bcu5f63u4f6du5ca0(int layoutResId) {
        super(layoutResId);
    }

    /** Binds one item to its row's holder. */
    protected abstract void 崃罳順此惫灺仔认(VH holder, T item);

    @Override
    protected void convert(VH holder, T item) {
        崃罳順此惫灺仔认(holder, item);
    }
}
