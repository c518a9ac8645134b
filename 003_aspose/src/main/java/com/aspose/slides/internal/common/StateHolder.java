package com.aspose.slides.internal.common;

import com.aspose.slides.internal.openxml.NativeLicenseBridge;

/**
 * The process's current licence under the name some callers use: a view of NativeLicenseBridge,
 * the stand-in store that always refuses, so it holds no licence.
 */
public final class StateHolder {
    private StateHolder() {
    }

    /**
     * The current licence; null, because NativeLicenseBridge never holds one.
     */
    public static Object getInstance() {
        return NativeLicenseBridge.getCurrent();
    }
}
