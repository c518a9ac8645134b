package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access;

/**
 * The colour conversion an image applies to its raw data; an image keeps it and passes it on with
 * its raw data settings.
 */
public interface ColorModel {
}
