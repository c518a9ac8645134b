/*
 * A cursor yielding one given character. The done flag starts true, so hasNext stays true until
 * next returns the value once, and any further next call throws.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.slides.exceptions.NotSupportedException;

public class SingleCharCursor extends CharCursor {
    public SingleCharCursor(char value) {
        val = value;
    }

    private char val;
    private boolean done = true;

    @Override
    public boolean hasNext() {
        return done;
    }

    @Override
    public char next() {
        if (done) {
            done = false;
            return val;
        } else {
            throw new NotSupportedException();
        }
    }
}
