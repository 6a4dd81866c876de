package com.bl.aippt.aiui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bl.aippt.R;
import com.bl.aippt.base.LoadingScreen;

/**
 * The app's fragment base: toasts, UI-thread work and the host screen's loading state.
 */
public abstract class BaseContentFragment extends Fragment {

    /** Runs on the host's UI thread; dropped once the fragment has left its activity. */
    public void runOnUiThread(Runnable task) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(task);
    }

    public void showToast(String text) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(int resId) {
        if (getActivity() != null) showToast(getString(resId));
    }

    /** A message the user should be able to read to the end (a saved file's path). */
    public void showMessage(String text) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
    }

    /** The host screen's loading dialog. */
    public void showLoading(String text) {
        if (getActivity() instanceof LoadingScreen) ((LoadingScreen) getActivity()).showLoading(text);
    }

    public void hideLoading() {
        if (getActivity() instanceof LoadingScreen) ((LoadingScreen) getActivity()).dismissLoading();
    }

    /** Paints a header image with the theme colour fading to white. */
    protected void loadBackground(ImageView view, boolean stretch) {
        if (view == null || getContext() == null) return;
        int theme = ContextCompat.getColor(getContext(), R.color.theme_color);
        view.setScaleType(stretch ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        view.setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{theme, Color.WHITE}));
    }
}
