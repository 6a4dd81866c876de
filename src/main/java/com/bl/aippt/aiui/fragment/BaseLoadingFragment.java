package com.bl.aippt.aiui.fragment;

import com.bl.aippt.dialog.LoadingDialog;
import com.bl.aippt.base.LoadingView;
import com.bl.aippt.base.ProgressView;

public abstract class BaseLoadingFragment extends BaseContentFragment implements LoadingView, ProgressView {



  /**
   * Created lazily on first show and reused after that.
   */
  protected LoadingDialog loadingDialog;
  @Override
  public void showLoading(String title) {

      runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if (loadingDialog== null) {
                  loadingDialog = new LoadingDialog(requireActivity());
              }
              // Progress is reset to 0 on each show, so a reused dialog does not keep the last
              // value. The title is not used.
              loadingDialog.animateProgress(0);
              loadingDialog.show();
          }
      });

  }

  @Override
  public void hideLoading() {
      // If loading was never shown there is nothing to dismiss. The check runs in the posted
      // task, after a show posted before it.
      runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if (loadingDialog != null){
                  loadingDialog.dismiss();
              }
          }
      });
  }
}
