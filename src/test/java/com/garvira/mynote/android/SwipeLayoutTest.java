/*
 * Drives the SwipeLayout that wraps a list row. Child 1 is the front view and child 0 the hidden
 * one; the row is open when the front is shifted left by the hidden view's width.
 */
package com.garvira.mynote.android;

import android.view.View;

import com.garvira.mynote.android.util.SwipeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.garvira.mynote.android.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwipeLayoutTest {

    @Test
    public void slideAndShowHiddenViewMoveTheFrontViewOpenAndShut() {
        store("Row", "r", "1", "", System.currentTimeMillis());
        SwipeLayout swipe = (SwipeLayout) rows(launch().get()).get(0);
        View front = swipe.getChildAt(1);
        // The open position is the negative width of the hidden view.
        float open = -swipe.getChildAt(0).getWidth();
        assertTrue(open < 0);

        swipe.performSlide();
        idleFor(300);
        assertEquals(open, front.getTranslationX(), 0);
        // A second performSlide shuts an open row.
        swipe.performSlide();
        idleFor(300);
        assertEquals(0, front.getTranslationX(), 0);

        swipe.showHiddenView(true);
        idleFor(400);
        // After 400 ms the row is still shut; it is open after 800, so showHiddenView opens it
        // with a delay.
        assertEquals(0, front.getTranslationX(), 0);
        idleFor(400);
        assertEquals(open, front.getTranslationX(), 0);
        swipe.showHiddenView(false);
        idleFor(800);
        assertEquals(0, front.getTranslationX(), 0);

        swipe.showHiddenView(true);
        idleFor(800);
        // reset shuts an open row.
        swipe.reset();
        idleFor(300);
        assertEquals(0, front.getTranslationX(), 0);
    }
}
