package com.aspose.slides.internal.licensing;

import com.aspose.slides.internal.openxml.NativeLicenseBridge;

/**
 * The process's current licence under the name some callers use: a view of NativeLicenseBridge,
 * the stand-in store that always refuses, so it holds no licence.
 */
public final class LicenseRegistry {
    private LicenseRegistry() {
    }

    /**
     * The current licence; null, because NativeLicenseBridge never holds one.
     */
    public static Object getCurrent() {
        return NativeLicenseBridge.getCurrent();
    }
}
