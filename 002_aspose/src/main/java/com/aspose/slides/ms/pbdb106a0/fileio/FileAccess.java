package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * What a file stream may do with its file (the runtime's FileAccess), as int flags.
 */
public final class FileAccess extends EnumBase {
    /** Reading only. */
    public static final int Read = 1;
    /** Writing only. */
    public static final int Write = 2;
    /** Reading and writing. */
    public static final int ReadWrite = 3;

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(FileAccess.class, Integer.class) {
            {
                addConstant("Read", Read);
                addConstant("Write", Write);
                addConstant("ReadWrite", ReadWrite);
            }
        });
    }

    private FileAccess() {
    }
}
