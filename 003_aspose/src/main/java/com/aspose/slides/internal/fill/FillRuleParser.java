package com.aspose.slides.internal.fill;

/**
 * Turns an SVG fill-rule into the fill mode of a path: evenodd gives the alternate mode (0),
 * nonzero and any other value the winding mode (1).
 */
public final class FillRuleParser {
    private FillRuleParser() {
    }

    public static int parse(String fillRule) {
        return fillRule != null && "evenodd".equals(fillRule.trim()) ? 0 : 1;
    }
}
