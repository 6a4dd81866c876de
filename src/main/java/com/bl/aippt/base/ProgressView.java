package com.bl.aippt.base;

/** A page that shows and hides a progress dialog. */
public interface ProgressView {
    void showLoading(String title);

    void hideLoading();
}
