package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How a file stream opens its file (the runtime's FileMode), as int constants.
 */
public final class FileMode extends EnumBase {
    /** Makes a new file; fails if it exists. */
    public static final int CreateNew = 1;
    /** Makes a new file, replacing one that exists. */
    public static final int Create = 2;
    /** Opens a file that exists. */
    public static final int Open = 3;
    /** Opens the file, making it if it does not exist. */
    public static final int OpenOrCreate = 4;
    /** Opens a file that exists and empties it. */
    public static final int Truncate = 5;
    /** Opens or makes the file and writes at its end. */
    public static final int Append = 6;

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(FileMode.class, Integer.class) {
            {
                addConstant("CreateNew", CreateNew);
                addConstant("Create", Create);
                addConstant("Open", Open);
                addConstant("OpenOrCreate", OpenOrCreate);
                addConstant("Truncate", Truncate);
                addConstant("Append", Append);
            }
        });
    }

    private FileMode() {
    }
}
