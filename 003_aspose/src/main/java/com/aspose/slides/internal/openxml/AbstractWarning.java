/*
 * Holds a warning's description and sends the warning itself to a warning callback. sendWarning
 * throws a WarningException only when the callback returns exactly 1; exceptions thrown by the
 * callback are caught and passed to ValueHelper.swallow.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.IWarningCallback;
import com.aspose.slides.IWarningInfo;

public abstract class AbstractWarning implements IWarningInfo {

    String text;

    AbstractWarning(String text) {
        this.text = text;
    }

    @Override
    public final void sendWarning(IWarningCallback warnings) {
        boolean throwException = false;
        if (warnings != null) {
            try {
                // A callback that throws leaves throwException false, so the warning is then never
                // raised.
                throwException = warnings.warning(this) == 1;
            } catch (RuntimeException e) {
                ValueHelper.swallow(e);
            } catch (AssertionError e) {
                ValueHelper.swallow(e);
            }
        }

        if (throwException) {
            throw new WarningException(this);
        }
    }

    @Override
    public final String getDescription() {
        return text;
    }
}
