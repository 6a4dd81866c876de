// Stand-in for the PhotoViewer library's PhotoView (no registry serves it): only the nested
// listener interface that ResetAlphaListener implements.
package com.wanglu.photoviewerlibrary.photoview;

public class PhotoView {
    /** Called when a drag-to-dismiss gesture is cancelled and the view's alpha is to be restored. */
    public interface OnResetAlphaListener {
        void resetAlpha();
    }
}
