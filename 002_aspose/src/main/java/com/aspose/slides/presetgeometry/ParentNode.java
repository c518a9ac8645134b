package com.aspose.slides.presetgeometry;

/**
 * Parent of a geometry node in the graphical hierarchy. getContainer gives the element that holds
 * this parent, or null at the top of the hierarchy.
 */
public interface ParentNode {
    ParentNode getContainer();
}
