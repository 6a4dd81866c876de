/*
 * A unit test: it gives ResetAlphaListener a float and an int holder set to partial values, calls
 * resetAlpha, and checks that both end fully opaque.
 */
package com.wanglu.photoviewerlibrary;

import static org.junit.Assert.assertEquals;

import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class ResetAlphaListenerTest {
    @Test
    public void resetAlphaMakesViewAndBackgroundOpaque() {
        Ref.FloatRef view = new Ref.FloatRef();
        Ref.IntRef background = new Ref.IntRef();
        view.element = 0.3f;
        background.element = 40;
        new ResetAlphaListener(view, background).resetAlpha();
        // A delta of 0 demands exactly 1f.
        assertEquals(1f, view.element, 0f);
        assertEquals(255, background.element);
    }
}
