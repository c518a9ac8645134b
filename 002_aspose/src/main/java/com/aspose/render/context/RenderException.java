package com.aspose.render.context;

/**
 * Thrown when a page or record cannot be rendered.
 */
public class RenderException extends com.aspose.slides.exceptions.Exception {
    public RenderException(String message) {
        super(message);
    }
}
