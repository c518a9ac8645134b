package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

/**
 * Base of the bKGD (background color) chunk variants: gray level, RGB color or palette index,
 * depending on the image's color type.
 */
public abstract class BitState extends Chunk {
}
