/*
 * Parses short CSS snippets through a style resolver and compares the first rule's serialized
 * text, which shows lower-cased keywords, longhand names, colours as rgb or rgba with 0 to 255
 * channels, and dropped declarations.
 */
package com.aspose.pf4dd765c.css;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Property values read from CSS text: keywords in any case, standard keywords, alpha, bad gradients. */
class CssValueParsingTest {

    /**
     * Casts the evaluator to a style sheet and returns its first rule, whose getName gives the
     * rule back as serialized CSS.
     */
    private static String firstRule(String css) {
        StyleSheet sheet = (StyleSheet) new StyleResolver(null, null).createEvaluator(css);
        return ((StyleRule) sheet.getParser().getItem(0)).getName();
    }

    @Test
    void keywordsAreReadWhateverTheirCase() {
        // Upper and mixed case come out lower-case, a trailing semicolon is added after the last
        // declaration, and text-emphasis is written as text-emphasis-style.
        assertEquals("p { display: block; voice-duration: auto; text-emphasis-style: filled;"
                + " background-image: none; elevation: above; }",
                firstRule("p { display: BLOCK; voice-duration: AUTO; text-emphasis: FILLED;"
                        + " background-image: None; elevation: Above }"));
    }

    @Test
    void standardKeywordsAreAccepted() {
        assertEquals("p { font-stretch: normal; font-size-adjust: none; }",
                firstRule("p { font-stretch: normal; font-size-adjust: none }"));
    }

    @Test
    void percentageAlphaGivesTheSameColourAsItsFraction() {
        // A 50% alpha is written as 127 on the 0 to 255 scale.
        assertEquals("p { color: rgba(255, 0, 0, 127); }", firstRule("p { color: rgba(255, 0, 0, 50%) }"));
    }

    @Test
    void gradientWithoutColorStopsDropsOnlyThatDeclaration() {
        // The gradient has an angle but no colour stops, so only background-image is lost while
        // color: red survives as rgb(255, 0, 0).
        assertEquals("p { color: rgb(255, 0, 0); }",
                firstRule("p { color: red; background-image: linear-gradient(45deg) }"));
    }
}
