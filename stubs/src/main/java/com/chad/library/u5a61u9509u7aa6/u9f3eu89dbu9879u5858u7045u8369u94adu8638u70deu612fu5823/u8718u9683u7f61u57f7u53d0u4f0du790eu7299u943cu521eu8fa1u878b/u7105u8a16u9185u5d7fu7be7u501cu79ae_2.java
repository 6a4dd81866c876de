// Stand-in for a hidden-name adapter module interface of BaseRecyclerViewAdapterHelper (no registry
// serves the hidden name): lets a BaseQuickAdapter register the child views whose clicks reach its
// OnItemChildClickListener.
package com.chad.library.u5a61u9509u7aa6.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.u8718u9683u7f61u57f7u53d0u4f0du790eu7299u943cu521eu8fa1u878b;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface u7105u8a16u9185u5d7fu7be7u501cu79ae_2 {

    /** Registers the views with these ids, in every row, for child clicks. */
    default void 銭馉怳葼墌扦(int... viewIds) {
        ((BaseQuickAdapter<?, ?>) this).addChildClickViewIds(viewIds);
    }
}
