package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * These are the one-byte type values that DirectoryEntry reads and writes.
 */
final class ObjectType extends EnumBase {
    private ObjectType() {
    }

    /**
     * Object is defective or was not read.
     */
    public static final int INVALID = 0;
    /**
     * Object is an embedded storage.
     */
    public static final int STORAGE = 1;
    /**
     * Object is an embedded stream.
     */
    public static final int STREAM = 2;
    public static final int LOCK_BYTES = 3;
    public static final int PROPERTY = 4;
    /**
     * Object is the root storage of the file.
     */
    public static final int ROOT = 5;

    static {
        register(new PlainEnumInfo(ObjectType.class, Integer.class) {
            {
                addConstant("Invalid", (long) INVALID);
                addConstant("Storage", (long) STORAGE);
                addConstant("Stream", (long) STREAM);
                addConstant("LockBytes", (long) LOCK_BYTES);
                addConstant("Property", (long) PROPERTY);
                addConstant("Root", (long) ROOT);
            }
        });
    }
}
