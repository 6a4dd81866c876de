package com.bl.aippt.base;

import androidx.viewbinding.ViewBinding;

/** A fragment built on a view binding. */
public interface FragmentContract {
    ViewBinding getBinding();
}
