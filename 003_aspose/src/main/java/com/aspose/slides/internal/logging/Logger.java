package com.aspose.slides.internal.logging;

/**
 * The library's log under the name some callers use; every member is {@link Log}'s.
 */
public class Logger extends Log {

    protected Logger() {
    }
}
