/*
 * Tests the display, list-style-type, cursor and text-align-last keyword converters. Each listed
 * keyword must come back unchanged after parse then format, and parsing must ignore case. An
 * unknown keyword, or a value with no keyword to write, must raise ArgumentException.
 */
package com.aspose.css.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.ListStyleType;
import com.aspose.css.prefix.TextAlignLast;
import com.aspose.css.values.CursorType;
import com.aspose.slides.runtime.system.ArgumentException;
import org.junit.jupiter.api.Test;

/**
 * CSS keyword converters: every keyword of a property parses to a value that formats back to the
 * same keyword, although the parse table and the format switch list them in different orders.
 */
class KeywordConvertersTest {

    /**
     * Twenty-four display keywords, from inline to inline-grid. flex cannot be listed, since
     * format throws for it.
     */
    private static final String[] DISPLAY = {"inline", "block", "list-item", "inline-block", "run-in",
            "compact", "table", "inline-table", "table-row-group", "table-header-group",
            "table-footer-group", "table-row", "table-column-group", "table-column", "table-cell",
            "table-caption", "ruby", "ruby-base", "ruby-text", "ruby-base-group", "ruby-text-group",
            "none", "grid", "inline-grid"};

    private static final String[] LIST_STYLE = {"disc", "circle", "square", "decimal",
            "decimal-leading-zero", "lower-roman", "upper-roman", "lower-greek", "lower-latin",
            "upper-latin", "armenian", "georgian", "lower-alpha", "upper-alpha", "none"};

    private static final String[] CURSOR = {"auto", "crosshair", "default", "pointer", "move",
            "e-resize", "ne-resize", "nw-resize", "n-resize", "se-resize", "sw-resize", "s-resize",
            "w-resize", "text", "wait", "progress", "help"};

    @Test
    void displayKeywordsRoundTrip() {
        DisplayConverter converter = new DisplayConverter();
        for (String keyword : DISPLAY) {
            // Comparing with the input keyword catches a parse that returns the wrong value,
            // because that value formats to a different keyword.
            assertEquals(keyword, converter.format(converter.parse(keyword)));
        }
        // These checks pin none and grid to their own constants, which the round trip alone does
        // not check.
        assertSame(DisplayType.NONE, converter.parse("none"));
        assertSame(DisplayType.GRID, converter.parse("grid"));
    }

    @Test
    void listStyleAndCursorKeywordsRoundTrip() {
        ListStyleTypeConverter listStyle = new ListStyleTypeConverter();
        for (String keyword : LIST_STYLE) {
            assertEquals(keyword, listStyle.format(listStyle.parse(keyword)));
        }
        CursorConverter cursor = new CursorConverter();
        for (String keyword : CURSOR) {
            assertEquals(keyword, cursor.format(cursor.parse(keyword)));
        }
    }

    @Test
    void keywordsMatchWithoutRegardToCase() {
        // Mixed-case and upper-case input must give the same constants as the lower-case keywords.
        assertSame(DisplayType.INLINE_BLOCK, new DisplayConverter().parse("Inline-Block"));
        assertSame(ListStyleType.UPPER_ROMAN, new ListStyleTypeConverter().parse("UPPER-ROMAN"));
        assertSame(CursorType.POINTER, new CursorConverter().parse("Pointer"));
    }

    @Test
    void unknownKeywordAndUnwritableValueAreRejected() {
        DisplayConverter converter = new DisplayConverter();
        // flow-root is a CSS display keyword that this converter must reject rather than map to
        // some default value.
        assertThrows(ArgumentException.class, () -> converter.parse("flow-root"));
        // flex has a value but no keyword this converter writes.
        assertThrows(ArgumentException.class, () -> converter.format(DisplayType.FLEX));
    }

    @Test
    void textAlignLastStartParsesAndRoundTrips() {
        TextAlignLastConverter converter = new TextAlignLastConverter();
        // start is checked by a direct parse and again by parsing format's own output, so format
        // must write a keyword that parse accepts.
        assertSame(TextAlignLast.START, converter.parse("start"));
        assertSame(TextAlignLast.START, converter.parse(converter.format(TextAlignLast.START)));
    }
}
