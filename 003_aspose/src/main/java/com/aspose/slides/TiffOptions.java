package com.aspose.slides;

/**
 * Options of saving a presentation as a multi-page TIFF image: the warning callback and the notes
 * and comments layout of the pages.
 */
public class TiffOptions extends SaveOptions {
}
