/*
 * Builds CompressedStack instances from stack trace element arrays. It checks that sameFrames
 * holds for equal arrays and fails when the same two frames come in the opposite order.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Stacks built from stack trace elements. */
class CompressedStackFaultsTest {

    private static final StackTraceElement[] TRACE = {
        new StackTraceElement("a.B", "c", "B.java", 1), new StackTraceElement("a.B", "d", "B.java", 2) };

    @Test
    void stacksBuiltFromTraceElementsCompareByFrame() {
        assertTrue(new CompressedStack(TRACE).sameFrames(new CompressedStack(TRACE)));
        assertFalse(new CompressedStack(TRACE).sameFrames(new CompressedStack(new StackTraceElement[] { TRACE[1], TRACE[0] })));
    }
}
