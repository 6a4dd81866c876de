/*
 * Gives view-binding fragments one shared loading dialog. Showing and hiding both hand their work
 * to runOnUiThread, so callers can invoke them from any thread.
 */
package com.bl.aippt.aiui.fragment;

import androidx.viewbinding.ViewBinding;

import com.bl.aippt.dialog.LoadingDialog;
import com.bl.aippt.base.LoadingView;
import com.bl.aippt.base.LoadingScreen;

public abstract class ProgressVBFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements LoadingView, LoadingScreen {
    /**
     * Created lazily on the first showLoading and reused after that.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public void showLoading(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(requireActivity());
                }
                // Progress is reset to 0 on each show, so a reused dialog does not keep the old
                // value.
                loadingDialog.animateProgress(0);
                loadingDialog.show();
            }
        });
    }

    @Override
    public void hideLoading() {
        // Hiding before any show does nothing. The check runs in the posted task, after a show
        // posted before it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }
}
