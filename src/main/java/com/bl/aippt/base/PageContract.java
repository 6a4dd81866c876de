package com.bl.aippt.base;

/** Marks a page (a fragment shown as one tab or screen). */
public interface PageContract {
}
