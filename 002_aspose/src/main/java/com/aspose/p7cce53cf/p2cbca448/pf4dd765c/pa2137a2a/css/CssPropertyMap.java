/*
 * Translates the integer keys from CssPropertyKeys into the hyphenated property names that
 * CssStyle.toCss prints. The first call to getTable builds the lookup table and keeps it in a
 * static field for the life of the class, so every later getName call reuses it.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css;

import com.aspose.slides.Collections.Hashtable;

public class CssPropertyMap
{
    /**
     * Keyed by the boxed integer id, with the CSS name as value; stays null until getTable first
     * runs.
     */
    private static Hashtable propertyIds;

    private CssPropertyMap()
    {
    }

    /**
     * Takes the name first but stores it under the id, because lookups go from id to name.
     */
    private static void addEntry(String name, int id)
    {
        getTable().addItem(id, name);
    }

    private static Hashtable getTable()
    {
        // The field is assigned before the first addEntry call, and addEntry itself calls
        // getTable. In this order the nested call sees a non-null table and simply returns it;
        // filling a local table first and assigning it afterwards would make that nested call
        // start the build again without end.
        if (propertyIds == null)
        {
            propertyIds = new Hashtable(43);
            // There is one entry for every key from 0 to 55, so each property a CssStyle can hold
            // has a printable name; the order of these calls has no effect on lookups.
            addEntry("background-color", CssPropertyKeys.BACKGROUND_COLOR);
            addEntry("background-image", CssPropertyKeys.BACKGROUND_IMAGE);
            addEntry("border-collapse", CssPropertyKeys.BORDER_COLLAPSE);
            addEntry("border-color", CssPropertyKeys.BORDER_COLOR);
            addEntry("border-style", CssPropertyKeys.BORDER_STYLE);
            addEntry("border-width", CssPropertyKeys.BORDER_WIDTH);
            addEntry("border-top", CssPropertyKeys.BORDER_TOP);
            addEntry("border-right", CssPropertyKeys.BORDER_RIGHT);
            addEntry("border-bottom", CssPropertyKeys.BORDER_BOTTOM);
            addEntry("border-left", CssPropertyKeys.BORDER_LEFT);
            addEntry("color", CssPropertyKeys.COLOR);
            addEntry("cursor", CssPropertyKeys.CURSOR);
            addEntry("direction", CssPropertyKeys.DIRECTION);
            addEntry("display", CssPropertyKeys.DISPLAY);
            addEntry("filter", CssPropertyKeys.FILTER);
            addEntry("font-family", CssPropertyKeys.FONT_FAMILY);
            addEntry("font-size", CssPropertyKeys.FONT_SIZE);
            addEntry("font-style", CssPropertyKeys.FONT_STYLE);
            addEntry("font-variant", CssPropertyKeys.FONT_VARIANT);
            addEntry("font-weight", CssPropertyKeys.FONT_WEIGHT);
            addEntry("height", CssPropertyKeys.HEIGHT);
            addEntry("left", CssPropertyKeys.LEFT);
            addEntry("line-height", CssPropertyKeys.LINE_HEIGHT);
            addEntry("list-style-image", CssPropertyKeys.LIST_STYLE_IMAGE);
            addEntry("list-style-type", CssPropertyKeys.LIST_STYLE_TYPE);
            addEntry("margin", CssPropertyKeys.MARGIN);
            addEntry("margin-bottom", CssPropertyKeys.MARGIN_BOTTOM);
            addEntry("margin-left", CssPropertyKeys.MARGIN_LEFT);
            addEntry("margin-right", CssPropertyKeys.MARGIN_RIGHT);
            addEntry("margin-top", CssPropertyKeys.MARGIN_TOP);
            addEntry("max-width", CssPropertyKeys.MAX_WIDTH);
            addEntry("overflow-x", CssPropertyKeys.OVERFLOW_X);
            addEntry("overflow-y", CssPropertyKeys.OVERFLOW_Y);
            addEntry("overflow", CssPropertyKeys.OVERFLOW);
            addEntry("padding", CssPropertyKeys.PADDING);
            addEntry("padding-bottom", CssPropertyKeys.PADDING_BOTTOM);
            addEntry("padding-left", CssPropertyKeys.PADDING_LEFT);
            addEntry("padding-right", CssPropertyKeys.PADDING_RIGHT);
            addEntry("padding-top", CssPropertyKeys.PADDING_TOP);
            addEntry("position", CssPropertyKeys.POSITION);
            addEntry("text-align", CssPropertyKeys.TEXT_ALIGN);
            addEntry("text-decoration", CssPropertyKeys.TEXT_DECORATION);
            addEntry("text-overflow", CssPropertyKeys.TEXT_OVERFLOW);
            addEntry("top", CssPropertyKeys.TOP);
            addEntry("vertical-align", CssPropertyKeys.VERTICAL_ALIGN);
            addEntry("visibility", CssPropertyKeys.VISIBILITY);
            addEntry("width", CssPropertyKeys.WIDTH);
            addEntry("white-space", CssPropertyKeys.WHITE_SPACE);
            addEntry("z-index", CssPropertyKeys.Z_INDEX);
            addEntry("word-spacing", CssPropertyKeys.WORD_SPACING);
            addEntry("letter-spacing", CssPropertyKeys.LETTER_SPACING);
            addEntry("-ms-transform", CssPropertyKeys.MS_TRANSFORM);
            addEntry("-webkit-transform", CssPropertyKeys.WEBKIT_TRANSFORM);
            addEntry("-moz-transform", CssPropertyKeys.MOZ_TRANSFORM);
            addEntry("-o-transform", CssPropertyKeys.O_TRANSFORM);
            addEntry("transform", CssPropertyKeys.TRANSFORM);
        }
        return propertyIds;
    }

    /**
     * Returns the CSS name for a key: for instance 12 gives font-size and 52 gives -moz-transform.
     * The first call builds the table.
     */
    public static String getName(int key)
    {
        return (String) getTable().get_Item(key);
    }
}
