package com.aspose.slides.internal.css;

/**
 * A style rule: its selector text (".cls", "#id", "rect", or several joined by commas) and its
 * declaration text ("fill:red;stroke:none").
 */
public class StyleRule extends CssRule {
    private final String selectorText;
    private final String style;

    public StyleRule(String selectorText, String style) {
        this.selectorText = selectorText;
        this.style = style;
    }

    public final String getSelectorText() {
        return selectorText;
    }

    /**
     * The declaration text of the rule.
     */
    public final String getStyle() {
        return style;
    }
}
