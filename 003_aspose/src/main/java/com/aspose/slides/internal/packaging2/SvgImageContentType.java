package com.aspose.slides.internal.packaging2;

/**
 * Content type of a SVG image part ("image/svg").
 */
public class SvgImageContentType extends MediaPart {
    public SvgImageContentType() {
        super("image/svg", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
