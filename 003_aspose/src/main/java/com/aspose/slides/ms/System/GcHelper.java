package com.aspose.slides.ms.System;

/**
 * The garbage collector's static members (SuppressFinalize ...) under the name some writers use;
 * every member is the one of {@link GC}.
 */
public class GcHelper extends GC {

    protected GcHelper() {
    }
}
