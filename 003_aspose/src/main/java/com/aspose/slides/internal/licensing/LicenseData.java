package com.aspose.slides.internal.licensing;

import com.aspose.slides.internal.openxml.License;

/**
 * The licence under the name some callers use: a view of License that holds no licence. Nothing of
 * this type is ever made, so no current licence is ever one.
 */
public final class LicenseData {
    private LicenseData() {
    }

    /**
     * True while no licence is loaded (License.isUnlicensed): the evaluation limits apply.
     */
    public static boolean isRestricted() {
        return License.isUnlicensed();
    }

    /**
     * The lines of the evaluation notice, as License.getVersionInfo holds them.
     */
    public static String[] emptyLines() {
        return License.getVersionInfo();
    }
}
