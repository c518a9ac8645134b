package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceKey;

/**
 * Loads a resource that an SVG element refers to (a style sheet, a font, an image).
 */
public interface ResourceResolver {
    /**
     * The resource named by key for the given owner element, or null when it can't be loaded.
     */
    DocumentContainer resolve(Object owner, ResourceKey key);
}
