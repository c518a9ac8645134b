package com.aspose.fop.render;

/**
 * Provides access to resolution
 */
public interface ResolutionProvider {
    /**
     * @return the resolution in dpi
     */
    float getDpi();
}
