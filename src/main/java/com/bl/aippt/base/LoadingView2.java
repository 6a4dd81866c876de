package com.bl.aippt.base;

/** Shows and dismisses a loading state with a text (also imported as view.LoadingView2). */
public interface LoadingView2 {
    void showLoading(String text);

    void dismissLoading();
}
