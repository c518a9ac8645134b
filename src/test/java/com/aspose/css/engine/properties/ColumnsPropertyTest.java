/*
 * Builds a style sheet from CSS text through a resolver given no document, then reads each rule's
 * text back to check how the columns shorthand expands. A lone integer sets only column-count. An
 * integer with a length sets column-width as well, and column-width is written first.
 */
package com.aspose.css.engine.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.pf4dd765c.css.StyleRule;
import com.aspose.pf4dd765c.css.StyleSheet;
import org.junit.jupiter.api.Test;

/** The columns shorthand split into column-width and column-count. */
class ColumnsPropertyTest {

    @Test
    void anIntegerIsTheColumnCount() {
        StyleSheet sheet = (StyleSheet) new StyleResolver(null, null).createEvaluator(
                "p { columns: 3 } q { columns: 3 12em }");
        assertEquals("p { column-count: 3; }", ((StyleRule) sheet.getParser().getItem(0)).getName());
        // The order inside the shorthand does not matter: "3 12em" still gives the length to
        // column-width and the integer to column-count.
        assertEquals("q { column-width: 12em; column-count: 3; }", ((StyleRule) sheet.getParser().getItem(1)).getName());
    }
}
