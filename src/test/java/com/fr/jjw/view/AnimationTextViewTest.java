/*
 * Checks under Robolectric that an AnimationTextView given 42 through setMaxNum shows "42" once
 * the main looper's clock has moved 600 ms.
 */
package com.fr.jjw.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnimationTextViewTest {

    @Test
    public void countsUpToTheNumberSet() {
        AnimationTextView view = new AnimationTextView(RuntimeEnvironment.getApplication());
        view.setMaxNum(42);
        // Advances virtual time, running the main-looper work that falls due within 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("42", view.getText().toString());
    }
}
