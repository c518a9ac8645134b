package com.aspose.slides.internal.pixels;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * The resolution new images get when none is given: the screen's dots per inch, or 96 when
 * there is no screen (headless).
 */
public final class Resolution {
    private Resolution() {
    }

    public static float defaultDpiX() {
        return screenDpi();
    }

    public static float defaultDpiY() {
        return screenDpi();
    }

    private static float screenDpi() {
        if (GraphicsEnvironment.isHeadless()) {
            return 96f;
        }
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }
}
