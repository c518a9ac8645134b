package com.aspose.slides.internal.escher;

import com.aspose.slides.internal.encryption.LockValues;

/**
 * The protection booleans (drawing property 127) of the picture of a control: a locked control
 * cannot be moved or resized, and its text cannot be edited. Each setter also marks its lock as
 * set explicitly.
 */
public class ControlFlags extends LockValues {
    /**
     * Locks (true) or frees the position and size of the control.
     */
    public final void setLocked(boolean value) {
        setPosition(value);
        setHasPosition(true);
    }

    /**
     * Locks (true) or frees the text of the control.
     */
    public final void setTextLocked(boolean value) {
        setText(value);
        setHasText(true);
    }
}
