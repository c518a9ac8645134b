/*
 * Base for warning records that carry a description, report themselves to a warning callback, and
 * stop the current operation when the callback asks.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;
import com.aspose.slides.ms.convert.SystemException;

public abstract class WarningInfoBase implements IWarningInfo {
    String description;

    WarningInfoBase(String description) {
        this.description = description;
    }

    @Override
    public void sendWarning(IWarningCallback warningCallback) {
        boolean interruptProcess = false;
        if (warningCallback != null) {
            try {
                // A return value of 1 requests an interrupt. A SystemException from the callback
                // is swallowed and counts as no interrupt, and a null callback is never called.
                interruptProcess = warningCallback.warning(this) == 1;
            }
            catch (SystemException ex) {
                Util.ignoreException(ex);
            }
        }
        if (interruptProcess) {
            throw new com.aspose.slides.internal.openxml.WarningException(this);
        }
    }

    @Override
    public abstract int getWarningType();

    @Override
    public String getDescription() {
        return description;
    }
}
