package com.aspose.slides.internal.objects;

/**
 * An object of a metafile's object table (a pen, brush, font, palette or colour space made by a
 * create record), looked up by its key when a graphics context selects it.
 */
public interface GraphicsObject
{
}
