package com.wanglu.photoviewerlibrary

import com.wanglu.photoviewerlibrary.photoview.PhotoView
import kotlin.jvm.internal.Ref

/** Restores full opacity of the view and of the background. */
class ResetAlphaListener(
    private val view: Ref.FloatRef,
    private val background: Ref.IntRef
) : PhotoView.OnResetAlphaListener {
    override fun resetAlpha() {
        // View alpha uses the 0..1 float scale, so 1f is fully opaque.
        view.element = 1f
        // Background alpha uses the 0..255 integer scale instead.
        background.element = 255
    }
}
