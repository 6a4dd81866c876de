package com.bl.aippt.base;

/** Shows and dismisses a loading state with a text. */
public interface LoadingScreen {
    void showLoading(String text);

    void dismissLoading();
}
