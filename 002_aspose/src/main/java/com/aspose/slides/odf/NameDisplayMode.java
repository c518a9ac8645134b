package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Display modes of name fields
 */
public final class NameDisplayMode extends EnumBase {

    /**
     Display mode is not defined
     */
    public static final int notDefined = 0;
    /**
     Display full path and file name
     */
    public static final int full = 1;
    /**
     Display only path
     */
    public static final int path = 2;
    /**
     Display only file name
     */
    public static final int name = 3;
    /**
     Display file name with extension
     */
    public static final int nameAndExtension = 4;
    /**
     Display area
     */
    public static final int area = 5;
    /**
     Display title
     */
    public static final int title = 6;

    static {
        // Registered values must equal the int constants above; the registered names differ from
        // the field names, e.g. full is registered as tndFull.
        register(new PlainEnumInfo(NameDisplayMode.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("tndFull", 1L);
                addConstant("tndPath", 2L);
                addConstant("tndName", 3L);
                addConstant("tndNameAndExtension", 4L);
                addConstant("tndArea", 5L);
                addConstant("tndTitle", 6L);
            }
        });
    }

    /**
     * Private constructor: the class only carries constants and cannot be instantiated from
     * outside.
     */
    private NameDisplayMode() {}

}
