/*
 * Defines integer identifiers for a fixed set of CSS properties and registers display names for
 * them with EnumBase when the class is first loaded. CssStyle stores values under these numbers,
 * and CssPropertyMap turns them into hyphenated CSS property names when a style is written out, so
 * each constant must keep a distinct value. The static block registers names for the values 0
 * through 50; the five transform keys, 51 to 55, are declared but not added there.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Holds only static int constants and cannot be instantiated; it extends EnumBase so that its
 * static block can call register for this class.
 */
public final class CssPropertyKeys extends EnumBase
{
    /**
     * Values run from 0 to 55 with no gaps. A new property needs an unused number here and an
     * entry in CssPropertyMap so that toCss can print its name. It also needs accessors in
     * CssStyle if it should be reachable by name.
     */
    public static final int BACKGROUND_COLOR = 0;
    public static final int BACKGROUND_IMAGE = 1;
    public static final int BORDER_COLLAPSE = 2;
    public static final int BORDER_COLOR = 3;
    public static final int BORDER_STYLE = 4;
    public static final int BORDER_WIDTH = 5;
    public static final int BORDER_TOP = 6;
    public static final int BORDER_RIGHT = 7;
    public static final int BORDER_BOTTOM = 8;
    public static final int BORDER_LEFT = 9;
    public static final int COLOR = 10;
    public static final int FONT_FAMILY = 11;
    public static final int FONT_SIZE = 12;
    public static final int FONT_STYLE = 13;
    public static final int FONT_WEIGHT = 14;
    public static final int HEIGHT = 15;
    public static final int TEXT_DECORATION = 16;
    public static final int WIDTH = 17;
    public static final int LIST_STYLE_IMAGE = 18;
    public static final int LIST_STYLE_TYPE = 19;
    public static final int CURSOR = 20;
    public static final int DIRECTION = 21;
    public static final int DISPLAY = 22;
    public static final int FILTER = 23;
    public static final int FONT_VARIANT = 24;
    public static final int LEFT = 25;
    public static final int LINE_HEIGHT = 26;
    public static final int MARGIN = 27;
    public static final int MARGIN_BOTTOM = 28;
    public static final int MARGIN_LEFT = 29;
    public static final int MARGIN_RIGHT = 30;
    public static final int MARGIN_TOP = 31;
    public static final int MAX_WIDTH = 32;
    public static final int OVERFLOW = 33;
    public static final int OVERFLOW_X = 34;
    public static final int OVERFLOW_Y = 35;
    public static final int PADDING = 36;
    public static final int PADDING_BOTTOM = 37;
    public static final int PADDING_LEFT = 38;
    public static final int PADDING_RIGHT = 39;
    public static final int PADDING_TOP = 40;
    public static final int POSITION = 41;
    public static final int TEXT_ALIGN = 42;
    public static final int VERTICAL_ALIGN = 43;
    public static final int TEXT_OVERFLOW = 44;
    public static final int TOP = 45;
    public static final int VISIBILITY = 46;
    public static final int WHITE_SPACE = 47;
    public static final int Z_INDEX = 48;
    public static final int WORD_SPACING = 49;
    public static final int LETTER_SPACING = 50;
    /**
     * Each vendor-prefixed transform has its own key, so one style can hold the prefixed and
     * unprefixed forms side by side; CssPropertyMap prints them as -webkit-transform,
     * -moz-transform, -ms-transform, -o-transform and transform.
     */
    public static final int WEBKIT_TRANSFORM = 51;
    public static final int MOZ_TRANSFORM = 52;
    public static final int MS_TRANSFORM = 53;
    public static final int O_TRANSFORM = 54;
    public static final int TRANSFORM = 55;

    /**
     * Runs once during class initialisation, and register receives the table already fully
     * populated.
     */
    static
    {
        // The anonymous PlainEnumInfo subclass fills itself in its instance initializer, so every
        // addConstant call below has run by the time the object reaches register; values are boxed
        // as Integer, matching the second constructor argument.
        register(new PlainEnumInfo(CssPropertyKeys.class, Integer.class)
        {
            {
                // These PascalCase names are separate from the hyphenated CSS names in
                // CssPropertyMap; for example FONT_SIZE, value 12, is registered here as FontSize
                // but printed by CssStyle as font-size.
                addConstant("BackgroundColor", CssPropertyKeys.BACKGROUND_COLOR);
                addConstant("BackgroundImage", CssPropertyKeys.BACKGROUND_IMAGE);
                addConstant("BorderCollapse", CssPropertyKeys.BORDER_COLLAPSE);
                addConstant("BorderColor", CssPropertyKeys.BORDER_COLOR);
                addConstant("BorderStyle", CssPropertyKeys.BORDER_STYLE);
                addConstant("BorderWidth", CssPropertyKeys.BORDER_WIDTH);
                addConstant("BorderTop", CssPropertyKeys.BORDER_TOP);
                addConstant("BorderRight", CssPropertyKeys.BORDER_RIGHT);
                addConstant("BorderBottom", CssPropertyKeys.BORDER_BOTTOM);
                addConstant("BorderLeft", CssPropertyKeys.BORDER_LEFT);
                addConstant("Color", CssPropertyKeys.COLOR);
                addConstant("FontFamily", CssPropertyKeys.FONT_FAMILY);
                addConstant("FontSize", CssPropertyKeys.FONT_SIZE);
                addConstant("FontStyle", CssPropertyKeys.FONT_STYLE);
                addConstant("FontWeight", CssPropertyKeys.FONT_WEIGHT);
                addConstant("Height", CssPropertyKeys.HEIGHT);
                addConstant("TextDecoration", CssPropertyKeys.TEXT_DECORATION);
                addConstant("Width", CssPropertyKeys.WIDTH);
                addConstant("ListStyleImage", CssPropertyKeys.LIST_STYLE_IMAGE);
                addConstant("ListStyleType", CssPropertyKeys.LIST_STYLE_TYPE);
                addConstant("Cursor", CssPropertyKeys.CURSOR);
                addConstant("Direction", CssPropertyKeys.DIRECTION);
                addConstant("Display", CssPropertyKeys.DISPLAY);
                addConstant("Filter", CssPropertyKeys.FILTER);
                addConstant("FontVariant", CssPropertyKeys.FONT_VARIANT);
                addConstant("Left", CssPropertyKeys.LEFT);
                addConstant("LineHeight", CssPropertyKeys.LINE_HEIGHT);
                addConstant("Margin", CssPropertyKeys.MARGIN);
                addConstant("MarginBottom", CssPropertyKeys.MARGIN_BOTTOM);
                addConstant("MarginLeft", CssPropertyKeys.MARGIN_LEFT);
                addConstant("MarginRight", CssPropertyKeys.MARGIN_RIGHT);
                addConstant("MarginTop", CssPropertyKeys.MARGIN_TOP);
                addConstant("MaxWidth", CssPropertyKeys.MAX_WIDTH);
                addConstant("Overflow", CssPropertyKeys.OVERFLOW);
                addConstant("OverflowX", CssPropertyKeys.OVERFLOW_X);
                addConstant("OverflowY", CssPropertyKeys.OVERFLOW_Y);
                addConstant("Padding", CssPropertyKeys.PADDING);
                addConstant("PaddingBottom", CssPropertyKeys.PADDING_BOTTOM);
                addConstant("PaddingLeft", CssPropertyKeys.PADDING_LEFT);
                addConstant("PaddingRight", CssPropertyKeys.PADDING_RIGHT);
                addConstant("PaddingTop", CssPropertyKeys.PADDING_TOP);
                addConstant("Position", CssPropertyKeys.POSITION);
                addConstant("TextAlign", CssPropertyKeys.TEXT_ALIGN);
                addConstant("VerticalAlign", CssPropertyKeys.VERTICAL_ALIGN);
                addConstant("TextOverflow", CssPropertyKeys.TEXT_OVERFLOW);
                addConstant("Top", CssPropertyKeys.TOP);
                addConstant("Visibility", CssPropertyKeys.VISIBILITY);
                addConstant("WhiteSpace", CssPropertyKeys.WHITE_SPACE);
                addConstant("ZIndex", CssPropertyKeys.Z_INDEX);
                addConstant("WordSpacing", CssPropertyKeys.WORD_SPACING);
                addConstant("LetterSpacing", CssPropertyKeys.LETTER_SPACING);
            }
        });
    }

    /**
     * Private, so the class is used only through its static constants.
     */
    private CssPropertyKeys()
    {
    }
}
