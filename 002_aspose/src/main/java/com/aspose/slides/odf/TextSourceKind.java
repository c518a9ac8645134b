/*
 * Defines integer codes 0 to 7 for text source field types and registers each one with EnumBase
 * under a name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Field types for text source content
 */
public final class TextSourceKind extends EnumBase {

    /**
     Undefined Text Source field type
     */
    public static final int notDefined = 0;
    /**
     Page.
     */
    public static final int page = 1;
    /**
     Chapter.
     */
    public static final int chapter = 2;
    /**
     Direction.
     */
    public static final int direction = 3;
    /**
     Text.
     */
    public static final int text = 4;
    /**
     Category and value.
     */
    public static final int categoryAndValue = 5;
    /**
     Caption.
     */
    public static final int caption = 6;
    /**
     Value.
     */
    public static final int value = 7;

    static {
        // Every name except NotDefined carries a tsrc prefix, and each registered value is the
        // same number as the field of the same meaning above.
        register(new PlainEnumInfo(TextSourceKind.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("tsrcPage", 1L);
                addConstant("tsrcChapter", 2L);
                addConstant("tsrcDirection", 3L);
                addConstant("tsrcText", 4L);
                addConstant("tsrcCategoryAndValue", 5L);
                addConstant("tsrcCaption", 6L);
                addConstant("tsrcValue", 7L);
            }
        });
    }

    /**
     * No instances are made; the class is used only through its constants and the registration in
     * its static block.
     */
    private TextSourceKind() {}

}
