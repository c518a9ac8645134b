/*
 * Parses multi-rule CSS and checks the sheet's rule list: selectors are kept, colours normalized,
 * the margin shorthand expanded into top, right, bottom and left, and media rules hold their inner
 * rules. With broken input the test expects the broken rule to go and the rules after it to stay.
 */
package com.aspose.pf4dd765c.css;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** CSS text parsed into a style sheet: rules, selectors and declarations, shorthands expanded. */
class StyleSheetParsingTest {

    @Test
    void rulesKeepTheirSelectorsAndExpandShorthandDeclarations() {
        StyleResolver resolver = new StyleResolver(null, null);
        StyleSheet sheet = (StyleSheet) resolver.createEvaluator(
                "p { color: red; margin: 1px 2px }\na:hover, h1 > b { color: #00f }\n@media print { h1 { margin: 0 } }");

        assertEquals(3, sheet.getParser().getCount());
        StyleRule first = (StyleRule) sheet.getParser().getItem(0);
        // margin: 1px 2px expands by the CSS rule for two values: 1px to top and bottom, 2px to
        // right and left.
        assertEquals("p { color: rgb(255, 0, 0); margin-top: 1px; margin-right: 2px; margin-bottom: 1px;"
                + " margin-left: 2px; }", first.getName());
        StyleRule second = (StyleRule) sheet.getParser().getItem(1);
        // The comma splits the selector list into a:hover and h1 > b.
        assertEquals(2, second.getSelectors().size());
        assertEquals("a:hover, h1 > b { color: rgb(0, 0, 255); }", second.getName());
        MediaRule media = (MediaRule) sheet.getParser().getItem(2);
        // The media rule keeps its one inner h1 rule in the list returned by getCounterList.
        assertEquals(1, media.getCounterList().getCount());
    }

    @Test
    void aBrokenRuleIsDroppedAndTheRulesAfterItStay() {
        StyleResolver resolver = new StyleResolver(null, null);
        // Inside the media block the :not(:not(p)) rule is dropped, while q inside it and r after
        // it remain.
        StyleSheet sheet = (StyleSheet) resolver.createEvaluator(
                "@media print { :not(:not(p)) { color: red } q { color: red } } r { color: blue }");
        assertEquals(2, sheet.getParser().getCount());
        // One inner rule left means the nested :not rule was the only one dropped.
        assertEquals(1, ((MediaRule) sheet.getParser().getItem(0)).getCounterList().getCount());

        // The raw newline ends the string early; the sheet still holds two rules, and q after it
        // must parse intact.
        sheet = (StyleSheet) resolver.createEvaluator("p { content: \"abc\n; color: red } q { color: blue }");
        assertEquals(2, sheet.getParser().getCount());
        assertEquals("q { color: rgb(0, 0, 255); }", ((StyleRule) sheet.getParser().getItem(1)).getName());
    }

    @Test
    void contentValuesWithMissingPartsLeaveTheSheetWhole() {
        StyleResolver resolver = new StyleResolver(null, null);
        // Values with empty or trailing-comma arguments, or with a lone single quote inside a
        // string; none of them may swallow the following q rule.
        String[] values = {"attr()", "counter(a,)", "counters(a)", "counters(a,)", "counters(a, \"-\",)", "\"'abc\"", "\"'\""};
        for (String value : values) {
            StyleSheet sheet = (StyleSheet) resolver.createEvaluator("p::before { content: " + value + " } q { color: red }");
            assertEquals(2, sheet.getParser().getCount(), value);
        }
    }
}
