/*
 * Looks up entity names at the start of text in the shared HtmlEntities table. Matching takes the
 * longest declared name: "sup2" over "sup", "notin" over "not", and "not" alone when the letters
 * that follow name nothing longer.
 */
package com.aspose.fo.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Entity names found in text by the FO writer's entity table. */
class HtmlEntitiesTest {

    @Test
    void theLongestDeclaredNameWins() {
        assertEquals("sup2", match("&sup2;"));
        assertEquals("sup", match("&sup;"));
        assertEquals("sigmaf", match("&sigmaf;"));
        assertEquals("notin", match("&notin"));
        assertEquals("not", match("&notit;"));
        assertEquals("amp", match("&amp;"));
    }

    private static String match(String text) {
        // found is a one-slot out parameter that matchEntity fills with the matched declaration.
        EntityDeclaration[] found = new EntityDeclaration[1];
        assertTrue(HtmlEntities.getInstance().matchEntity(text, 0, found));
        return found[0].getName();
    }
}
