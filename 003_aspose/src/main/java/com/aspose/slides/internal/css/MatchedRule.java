package com.aspose.slides.internal.css;

import java.util.HashMap;

/**
 * The declarations of a style rule that matched an element, read by property name. A property
 * that the rule does not declare reads as null.
 */
public class MatchedRule {
    private final HashMap<String, String> properties = new HashMap<String, String>();

    /**
     * Reads declaration text such as "fill:red; stroke : none"; a later declaration of a property
     * replaces an earlier one, and declarations without a colon are skipped.
     */
    public MatchedRule(String style) {
        if (style == null) {
            return;
        }
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon > 0) {
                properties.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
    }

    public final String getFill() {
        return properties.get("fill");
    }

    public final String getStroke() {
        return properties.get("stroke");
    }

    public final String getVisibility() {
        return properties.get("visibility");
    }

    public final String getDisplay() {
        return properties.get("display");
    }
}
