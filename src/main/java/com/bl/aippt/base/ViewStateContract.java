package com.bl.aippt.base;

/** Tells whether a page's view may still be used. */
public interface ViewStateContract {
    boolean isViewDestroyed();
}
