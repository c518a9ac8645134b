/*
 * Defines the five flush-mode codes 0 to 4 as int constants in a class that cannot be
 * instantiated.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Flush modes for compression and decompression.
 */
public final class FlushMode extends EnumBase {
    private FlushMode() {
    }

    /**
     * No flush.
     */
    public static final int NONE = 0;
    /**
     * Partial flush.
     */
    public static final int PARTIAL = 1;
    /**
     * Sync flush.
     */
    public static final int SYNC = 2;
    /**
     * Full flush.
     */
    public static final int FULL = 3;
    /**
     * Finish stream.
     */
    public static final int FINISH = 4;

    static {
        // Registers each constant under a display name with EnumBase, so the registry can link
        // every int value to a name, for example 2 with Sync.
        register(new PlainEnumInfo(FlushMode.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("Partial", PARTIAL);
                addConstant("Sync", SYNC);
                addConstant("Full", FULL);
                addConstant("Finish", FINISH);
            }
        });
    }
}
