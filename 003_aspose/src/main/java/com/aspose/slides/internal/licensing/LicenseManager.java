package com.aspose.slides.internal.licensing;

import com.aspose.slides.internal.openxml.License;
import com.aspose.slides.internal.openxml.NativeLicenseBridge;

/**
 * The licence under the name some callers use: a view of License and of NativeLicenseBridge, the
 * stand-in store that always refuses, so it holds no licence. Nothing of this type is ever made, so
 * no current licence is ever one.
 */
public final class LicenseManager {
    private LicenseManager() {
    }

    /**
     * The current licence; null, because NativeLicenseBridge never holds one.
     */
    public static Object getCurrent() {
        return NativeLicenseBridge.getCurrent();
    }

    /**
     * True while no licence is loaded (License.isUnlicensed).
     */
    public static boolean isUnlicensed() {
        return License.isUnlicensed();
    }

    /**
     * The lines of the evaluation notice, as License.getVersionInfo holds them.
     */
    public static String[] getVersionInfo() {
        return License.getVersionInfo();
    }
}
