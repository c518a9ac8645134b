package com.aspose.slides.internal.css;

import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.stylesheets.StyleEntry;
import com.aspose.slides.internal.svg.StyleNode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a style sheet text into a style entry. Sheets named by @import are loaded through the
 * resolver of the context (when there is one) and their rules come first, as in CSS.
 */
public class CssBuilder {
    private static final Pattern IMPORT = Pattern.compile(
            "@import\\s+(?:url\\(\\s*['\"]?([^'\")]*)['\"]?\\s*\\)|['\"]([^'\"]*)['\"])[^;]*;");
    private static final int MAX_IMPORT_DEPTH = 8;

    private Object owner;
    private ResolverContext context;

    /**
     * Sets the element the sheet belongs to (may be null) and the context imports load through.
     */
    public final CssBuilder init(Object owner, ResolverContext context) {
        this.owner = owner;
        this.context = context;
        return this;
    }

    public final StyleEntry build(String css) {
        StyleNode node = new StyleNode();
        read(css, node, 0);
        return new StyleEntry(node);
    }

    private void read(String css, StyleNode node, int depth) {
        if (css == null) {
            return;
        }
        if (depth < MAX_IMPORT_DEPTH && context != null && context.getResolver() != null) {
            Matcher m = IMPORT.matcher(css);
            while (m.find()) {
                String uri = m.group(1) != null ? m.group(1).trim() : m.group(2);
                DocumentContainer imported = context.getResolver().resolve(owner, new ResourceUri(uri));
                if (imported != null && imported.getData() != null) {
                    read(imported.getEncoding().decode(imported.getData()), node, depth + 1);
                }
            }
        }
        node.applyCss(css);
    }
}
