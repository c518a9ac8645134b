/*
 * A cursor over no characters: hasNext is always false and next always throws, so one lazily
 * created instance is reused.
 */
package com.aspose.p6a2feef8.nodes;

import com.aspose.slides.exceptions.InvalidOperationException;

public class EmptyCursor extends CharCursor {
    private static CharCursor instance;

    public static CharCursor getInstance() {
        if (instance == null) instance = new EmptyCursor();
        return instance;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public char next() {
        throw new InvalidOperationException("Element was not found");
    }
}
