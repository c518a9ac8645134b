package com.aspose.slides.internal.openxml;

import com.aspose.slides.IWarningInfo;

/**
 * Thrown when a warning callback asks to abort the current operation; the message is the
 * warning's description.
 */
public class WarningException extends com.aspose.slides.exceptions.Exception {
    public WarningException(IWarningInfo warning) {
        super(warning.getDescription());
    }
}
