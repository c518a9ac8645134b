package com.aspose.pf4dd765c.css;

import com.aspose.css.CssScope;

/**
 * Creates the style context of a document.
 */
public class StyleValueFactory {

    /**
     * A style context for the document (null for style sheets that belong to no document) whose
     * resources are loaded through the given resource.
     */
    public StyleContext create(CssScope owner, Resource resource) {
        return new StyleResolver(owner, resource);
    }
}
