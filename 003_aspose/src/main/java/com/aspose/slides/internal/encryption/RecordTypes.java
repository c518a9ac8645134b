package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.Guid;

/**
 * The class ids of the monikers read by PathBase subclasses.
 */
public final class RecordTypes {
    private RecordTypes() {
    }

    /**
     * File moniker: a path in short (ANSI) and long (UTF-16) form.
     */
    public static final Guid ANSI_PATH = new Guid("00000303-0000-0000-C000-000000000046");

    /**
     * Item moniker: a delimiter and an item name, each in ANSI and optional UTF-16 form.
     */
    public static final Guid UNICODE_PATH = new Guid("00000304-0000-0000-C000-000000000046");
}
