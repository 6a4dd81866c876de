package com.bl.aippt.base;

/** A page that shows and hides a progress dialog (imported before as loading.ProgressView). */
public interface ProgressView {
    void showLoading(String title);

    void hideLoading();
}
