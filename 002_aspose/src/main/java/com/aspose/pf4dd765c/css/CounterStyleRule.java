package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.MediaNode;
import com.aspose.css.Node2;
import com.aspose.slides.Collections.Generic.List;

/**
 * An @counter-style rule: the counter style name with its system, suffix, prefix, symbols
 * (glyphs) and fallback style. Through MediaNode the name is getMediaType, the system
 * getFeatureName, the symbols getFeatureValue, the suffix getOnlyKeyword, the prefix
 * getNotKeyword and the fallback getAndKeyword.
 */
public class CounterStyleRule extends AtRule implements MediaNode {
    private String name;
    private String systemType;
    private String suffix;
    private String prefix;
    private String fallback;
    private final List<String> glyphs = new List<String>();

    public CounterStyleRule(StyleSheet parentSheet, Node2 parentRule) {
        super(parentSheet, parentRule, COUNTER_STYLE_RULE);
    }

    public StyleSheet getStyleSheet() {
        return getBodyNode();
    }

    public void setSystemType(String value) {
        systemType = value;
    }

    public void setSuffix(String value) {
        suffix = value;
    }

    public void setPrefix(String value) {
        prefix = value;
    }

    public void setFallback(String value) {
        fallback = value;
    }

    public List<String> getGlyphs() {
        return glyphs;
    }

    @Override
    public String getMediaType() {
        return name;
    }

    @Override
    public String getFeatureName() {
        return systemType;
    }

    /**
     * The symbols as CSS strings separated by spaces.
     */
    @Override
    public String getFeatureValue() {
        StringBuilder sb = new StringBuilder();
        for (String glyph : glyphs) {
            if (sb.length() != 0) {
                sb.append(' ');
            }
            sb.append('"').append(glyph.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        return sb.toString();
    }

    @Override
    public String getOnlyKeyword() {
        return suffix;
    }

    @Override
    public String getNotKeyword() {
        return prefix;
    }

    @Override
    public String getAndKeyword() {
        return fallback;
    }

    /**
     * The rule text, for example @counter-style thumbs { system: cyclic; symbols: "a"; }.
     */
    @Override
    public String getName() {
        StringBuilder sb = new StringBuilder("@counter-style ").append(name).append(" {");
        appendDescriptor(sb, "system", systemType);
        appendDescriptor(sb, "symbols", glyphs.size() == 0 ? null : getFeatureValue());
        appendDescriptor(sb, "suffix", suffix == null ? null : "\"" + suffix + "\"");
        appendDescriptor(sb, "prefix", prefix == null ? null : "\"" + prefix + "\"");
        appendDescriptor(sb, "fallback", fallback);
        return sb.append(" }").toString();
    }

    /**
     * Sets the counter style name.
     */
    @Override
    public void setName(String value) {
        name = value;
    }

    private static void appendDescriptor(StringBuilder sb, String descriptor, String value) {
        if (value != null) {
            sb.append(' ').append(descriptor).append(": ").append(value).append(';');
        }
    }
}
