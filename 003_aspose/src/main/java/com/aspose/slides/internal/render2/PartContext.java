package com.aspose.slides.internal.render2;

/**
 * The drawing a set of metafile record handlers belongs to; each handler is made with it.
 */
public class PartContext {
}
