package com.aspose.slides;

/**
 * Notes size object; holds the members its callers use.
 */
public interface INotesSize {
    java.awt.geom.Dimension2D getSize();
}
