/*
 * A base fragment that inflates the view binding named by its type argument. Once the view is
 * created it runs initView, then calls onVisible the first time the view exists and the page
 * counts as resumed. Three flags hold this state: viewCreated, resumed and dispatched. They are
 * shared by onResume/onPause, a view-lifecycle observer and setUserVisibleHint, and each of these
 * funnels into dispatchVisibility. Subclasses override initView and onVisible and reach their
 * views through getBinding.
 */
package com.bl.aippt.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.base.FragmentContract;
import com.bl.aippt.base.PageContract;
import com.bl.aippt.base.ViewStateContract;
import com.dylanc.viewbinding.ViewBindingUtil;

import com.bl.aippt.core.log.LogUtil.DebugLog;

public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseContentFragment implements FragmentContract, ViewStateContract, PageContract {

    protected VB binding;
    /**
     * Set in onDestroy, and together with isDetached it drives isViewDestroyed.
     */
    boolean destroyed;

    private boolean viewCreated = false;
    /**
     * Never reset, so onVisible runs at most once per fragment instance, even if the view is later
     * recreated.
     */
    private boolean dispatched = false;
    private boolean resumed = false;

    /** Calls onVisible() once, as soon as the view exists and the page is resumed. */
    private void dispatchVisibility() {
        if (viewCreated && resumed && !dispatched) {
            dispatched = true;
            onVisible();
        }
    }

    private void observeLifecycle() {
        // Listening on the view's lifecycle repeats the resume and pause tracking of onResume and
        // onPause, and the dispatched flag keeps the duplicate resume from calling onVisible
        // twice.
        getViewLifecycleOwner().getLifecycle().addObserver(
                new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(
                            @NonNull LifecycleOwner source,
                            @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            resumed = true;
                            dispatchVisibility();
                        } else if (event == Lifecycle.Event.ON_PAUSE) {
                            resumed = false;
                        }
                    }
                }
        );
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        try {
            // The binding class comes from the subclass's VB type argument.
            this.binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false);
            return binding.getRoot();
        } catch (Exception e) {
            DebugLog.logError(e.getMessage());
            // On failure the parent's view is returned and binding stays null, so getBinding
            // returns null.
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        dispatchVisibility();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        // Runs before the observer and dispatch, so subclass views are ready before onVisible can
        // fire.
        initView();

        observeLifecycle();
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint counts as resumed, but if it arrives before onViewCreated, onVisible
        // waits until the view exists.
        if (isVisibleToUser) {
            resumed = true;
            dispatchVisibility();
        } else {
            resumed = false;
        }
    }

    public VB getBinding() {
        return binding;
    }

    public boolean isViewDestroyed() {
        // True once the fragment is detached or onDestroy has run.
        return isDetached() || destroyed;
    }

    protected void onVisible() {}

    protected void initView() {}
}
