/*
 * Byte codes for placeholder kinds that use the same 0 to 11 values as BasicPlaceholderType and
 * add Header, Footer, DateTime, PageNumber and Empty (12 to 16). A static block registers these
 * seventeen codes with EnumBase under display names. A separate trio of header and footer codes
 * sits alongside them but is kept out of the registration.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class PlaceholderType extends EnumBase {
    public static final byte TITLE = 0;
    public static final byte OUTLINE = 1;
    public static final byte SUBTITLE = 2;
    public static final byte TEXT = 3;
    public static final byte GRAPHIC = 4;
    public static final byte OBJECT = 5;
    public static final byte CHART = 6;
    public static final byte TABLE = 7;
    public static final byte ORGCHART = 8;
    public static final byte PAGE = 9;
    public static final byte NOTES = 10;
    public static final byte HANDOUT = 11;
    /**
     * HEADER through EMPTY continue the numbering past HANDOUT, so codes 0 to 11 mean the same
     * kind here as in BasicPlaceholderType.
     */
    public static final byte HEADER = 12;
    public static final byte FOOTER = 13;
    public static final byte DATETIME = 14;
    public static final byte PAGENUMBER = 15;
    public static final byte EMPTY = 16;

    /**
     * Header and footer placeholder kinds as shapes carry them (Placeholder.getType): the codes
     * of the document model, see internal.odf.PlaceholderTypeEnum (dt 4, sldNum 5, ftr 6).
     */
    public static final byte DateAndTime = 4;
    /**
     * These values overlap GRAPHIC, OBJECT and CHART (4, 5, 6). Footer (6) and FOOTER (13) differ
     * only in case, so check which scheme a value comes from before comparing.
     */
    public static final byte SlideNumber = 5;
    public static final byte Footer = 6;

    private PlaceholderType() {
    }

    static {
        // Only TITLE through EMPTY are registered. DateAndTime, SlideNumber and Footer are plain
        // constants with no registered names.
        register(new PlainEnumInfo(PlaceholderType.class, Byte.class) {
            {
                addConstant("Title", TITLE);
                addConstant("Outline", OUTLINE);
                addConstant("Subtitle", SUBTITLE);
                addConstant("Text", TEXT);
                addConstant("Graphic", GRAPHIC);
                addConstant("Object", OBJECT);
                addConstant("Chart", CHART);
                addConstant("Table", TABLE);
                addConstant("Orgchart", ORGCHART);
                addConstant("Page", PAGE);
                addConstant("Notes", NOTES);
                addConstant("Handout", HANDOUT);
                addConstant("Header", HEADER);
                addConstant("Footer", FOOTER);
                addConstant("DateTime", DATETIME);
                addConstant("PageNumber", PAGENUMBER);
                addConstant("Empty", EMPTY);
            }
        });
    }
}
