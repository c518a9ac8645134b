package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * The rules of SVG style sheets: each selector (".cls", "#id", "rect") with its declaration text
 * ("fill:red;stroke:none"). Rules met again for the same selector are appended, so later
 * declarations come last.
 */
public class StyleNode {
    private final Dictionary<String, String> properties = new Dictionary<String, String>();

    /**
     * Selector to declaration text, in the order first met.
     */
    public final Dictionary<String, String> getProperties() {
        return properties;
    }

    /**
     * Reads the rules of a style sheet text. Comments are skipped, at-rule blocks such as @media
     * are read as if their rules stood at top level, and statement at-rules such as @import are
     * skipped.
     */
    public final void applyCss(String css) {
        if (css == null) {
            return;
        }
        parseRules(stripComments(css));
    }

    /**
     * Adds the rules of another node to this one.
     */
    public final void addNode(StyleNode other) {
        if (other == null) {
            return;
        }
        Iterator iterator = other.properties.iterator();
        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            addRule((String) pair.getKey(), (String) pair.getValue());
        }
    }

    /**
     * The declarations of the ".name" rules for each name in a class attribute, joined by ";";
     * empty when none of the classes has a rule.
     */
    public final String classToStyle(String classNames) {
        StringBuilder sb = new StringBuilder();
        if (classNames == null) {
            return "";
        }
        for (String name : classNames.trim().split("\\s+")) {
            if (name.isEmpty()) {
                continue;
            }
            String key = "." + name;
            if (properties.containsKey(key)) {
                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(properties.get_Item(key));
            }
        }
        return sb.toString();
    }

    /**
     * The rules as style rules, one a selector, in the order first met.
     */
    public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.css.CssRule> getRules() {
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.css.CssRule> rules = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.css.CssRule>();
        Iterator iterator = properties.iterator();
        while (iterator.hasNext()) {
            KeyValuePair pair = (KeyValuePair) iterator.next();
            rules.addItem(new com.aspose.slides.internal.css.StyleRule((String) pair.getKey(), (String) pair.getValue()));
        }
        return rules;
    }

    private void addRule(String selector, String declarations) {
        if (properties.containsKey(selector)) {
            String old = properties.get_Item(selector);
            properties.set_Item(selector, old.isEmpty() || old.endsWith(";") ? old + declarations : old + ";" + declarations);
        } else {
            properties.addItem(selector, declarations);
        }
    }

    private static String stripComments(String css) {
        StringBuilder sb = new StringBuilder(css.length());
        int i = 0;
        while (i < css.length()) {
            int start = css.indexOf("/*", i);
            if (start < 0) {
                sb.append(css, i, css.length());
                break;
            }
            sb.append(css, i, start);
            int end = css.indexOf("*/", start + 2);
            if (end < 0) {
                break;
            }
            i = end + 2;
        }
        return sb.toString();
    }

    private void parseRules(String css) {
        int i = 0;
        int n = css.length();
        while (i < n) {
            int open = css.indexOf('{', i);
            int semi = css.indexOf(';', i);
            String head = (open < 0 ? css.substring(i) : css.substring(i, open)).trim();
            if (head.startsWith("@") && semi >= 0 && (open < 0 || semi < open)) {
                // a statement at-rule such as @import or @charset
                i = semi + 1;
                continue;
            }
            if (open < 0) {
                return;
            }
            int close = matchingBrace(css, open);
            String body = css.substring(open + 1, close < 0 ? n : close);
            if (head.startsWith("@")) {
                parseRules(body);
            } else {
                String declarations = body.trim();
                for (String selector : head.split(",")) {
                    String s = selector.trim();
                    if (!s.isEmpty()) {
                        addRule(s, declarations);
                    }
                }
            }
            if (close < 0) {
                return;
            }
            i = close + 1;
        }
    }

    private static int matchingBrace(String css, int open) {
        int depth = 0;
        for (int i = open; i < css.length(); i++) {
            char c = css.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return i;
                }
            }
        }
        return -1;
    }
}
