/*
 * Defines the integer keys under which element attributes are stored in AttributeMap and registers
 * each with a display name through EnumBase, using Integer as the value type. The values run from
 * 0 to 33 with no gaps or repeats, so each key selects one distinct map entry. Elements in this
 * package read some keys with fixed expectations: Box and Page cast the position and size values
 * to float, Table reads LEFT_MARGIN as a float, and ShapeElement writes Z_ID.
 */
package com.aspose.document.nodes;

import com.aspose.slides.ms.convert.EnumBase;

public final class AttributeKeys extends EnumBase {

    /**
     * Private so the class is only used for its static constants.
     */
    private AttributeKeys() {
    }

    /**
     * POS_X through HEIGHT hold geometry. Box requires POS_X, POS_Y, WIDTH and HEIGHT, and Page
     * requires WIDTH and HEIGHT. All of them must be stored as Float objects, because they are
     * unboxed with a float cast.
     */
    public static final int POS_X = 0;
    public static final int POS_Y = 1;
    public static final int LEFT_MARGIN = 2;
    public static final int RIGHT_MARGIN = 3;
    public static final int TOP_MARGIN = 4;
    public static final int BOTTOM_MARGIN = 5;
    public static final int WIDTH = 6;
    public static final int HEIGHT = 7;
    public static final int FONT_FACE = 8;
    public static final int FONT_SIZE = 9;
    public static final int FONT_STYLE = 10;
    /**
     * Table copies its own HORIZONTAL_ALIGNMENT value onto every row added to it.
     */
    public static final int HORIZONTAL_ALIGNMENT = 11;
    public static final int VERTICAL_ALIGNMENT = 12;
    public static final int LINE_INTERVAL = 13;
    public static final int TAB_POSITION = 14;
    public static final int LIST_NUMBER_POSITION = 15;
    public static final int LIST_TEXT_POSITION = 16;
    public static final int LIST_LEVEL = 17;
    public static final int LIST_START_AT = 18;
    public static final int LIST_STYLE_NAME = 19;
    public static final int LIST_NUMBER_FORMAT = 20;
    public static final int COLOR = 21;
    public static final int CELL_SPACING = 22;
    public static final int FONT = 23;
    /**
     * ShapeElement fills this key with its frame's index when it is constructed.
     */
    public static final int Z_ID = 24;
    public static final int TABS_POSITIONS = 25;
    public static final int FIRST_LINE_HEIGHT = 26;
    public static final int SUPERSCRIPT = 27;
    public static final int WORD_SPACING = 28;
    public static final int LETTER_SPACING = 29;
    public static final int ELEMENT_ID = 30;
    public static final int INVISIBLE = 31;
    public static final int Y_SCALE = 32;
    public static final int LAYER_ID = 33;

    static {
        // Registered names do not always equal the field names; for example, POS_X registers as X
        // and Z_ID as ZId, so lookups by name must use the strings below.
        EnumBase.register(new PlainEnumInfo(AttributeKeys.class, Integer.class) {

            {
                addConstant("X", POS_X);
                addConstant("Y", POS_Y);
                addConstant("LeftMargin", LEFT_MARGIN);
                addConstant("RightMargin", RIGHT_MARGIN);
                addConstant("TopMargin", TOP_MARGIN);
                addConstant("BottomMargin", BOTTOM_MARGIN);
                addConstant("Width", WIDTH);
                addConstant("Height", HEIGHT);
                addConstant("FontFace", FONT_FACE);
                addConstant("FontSize", FONT_SIZE);
                addConstant("FontStyle", FONT_STYLE);
                addConstant("HorizontalAlignment", HORIZONTAL_ALIGNMENT);
                addConstant("VerticalAlignment", VERTICAL_ALIGNMENT);
                addConstant("LineInterval", LINE_INTERVAL);
                addConstant("TabPosition", TAB_POSITION);
                addConstant("ListNumberPosition", LIST_NUMBER_POSITION);
                addConstant("ListTextPosition", LIST_TEXT_POSITION);
                addConstant("ListLevel", LIST_LEVEL);
                addConstant("ListStartAt", LIST_START_AT);
                addConstant("ListStyleName", LIST_STYLE_NAME);
                addConstant("ListNumberFormat", LIST_NUMBER_FORMAT);
                addConstant("Color", COLOR);
                addConstant("CellSpacing", CELL_SPACING);
                addConstant("Font", FONT);
                addConstant("ZId", Z_ID);
                addConstant("TabsPositions", TABS_POSITIONS);
                addConstant("FirstLineHeight", FIRST_LINE_HEIGHT);
                addConstant("Superscript", SUPERSCRIPT);
                addConstant("WordSpacing", WORD_SPACING);
                addConstant("LetterSpacing", LETTER_SPACING);
                addConstant("ElemenID", ELEMENT_ID);
                addConstant("Invisible", INVISIBLE);
                addConstant("YScale", Y_SCALE);
                addConstant("LayerId", LAYER_ID);
            }
        });
    }
}
