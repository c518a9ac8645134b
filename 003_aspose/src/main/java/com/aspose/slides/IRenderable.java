package com.aspose.slides;

/**
 * Renderable object; holds the members its callers use.
 */
public interface IRenderable {
}
