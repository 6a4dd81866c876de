package com.bl.aippt.base;

/** Marks a host (activity) of the app's fragments. */
public interface FragmentCallback {
}
