/*
 * Reads values back from token lists. A RangeValue takes its start and end from the first and
 * second tokens. A content item decodes CSS hex escapes in its string.
 */
package com.aspose.css.prefix.values.css;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.css.TokenList;
import com.aspose.style.css.values.StringValue;
import org.junit.jupiter.api.Test;

/** Computed values read back from their tokens: range bounds and content strings. */
class ComputedValuesTest {

    @Test
    void rangeListGivesStartAndEndFromItsElements() {
        RangeValue range = new RangeValue(new TokenList(new StringValue("a"), new StringValue("b")));
        assertEquals("a", range.getStart().toString());
        assertEquals("b", range.getEnd().toString());
    }

    @Test
    void contentStringsDecodeHexEscapes() {
        // The space after "\41" ends the escape and is dropped, so x, A and y join with no gap; in
        // the next case a backslash ends the escape before it.
        assertEquals("xAy", new ContentList2.ContentItem(0, new StringValue("x\\41 y")).getText());
        assertEquals("AB", new ContentList2.ContentItem(0, new StringValue("\\41\\42")).getText());
    }
}
