/*
 * Checks that a RegexMatch keeps its own text, position and groups after nextMatch has produced
 * later matches from the same pattern and input.
 */
package com.aspose.slides.ms.convert.text.regex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class RegexMatchFaultsTest {

    @Test
    void earlierMatchKeepsItsOwnResultAfterNextMatch() {
        RegexMatch first = new RegexMatch(Pattern.compile("(\\d+)"), "a12 b345 c");
        RegexMatch second = first.nextMatch();
        // The input holds two digit runs, so the third match fails.
        RegexMatch third = second.nextMatch();

        assertEquals("12", first.getText());
        // 1 and 2 are the index and size of "12" in "a12 b345 c"; "345" begins at 5.
        assertEquals(1, first.getStart());
        assertEquals(2, first.getLength());
        assertEquals("12", first.getGroupSet().getGroup(1).getText());
        assertEquals("345", second.getText());
        assertEquals(5, second.getStart());
        assertFalse(third.isSuccess());
    }
}
