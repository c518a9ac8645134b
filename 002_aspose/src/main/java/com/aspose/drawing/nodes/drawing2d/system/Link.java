package com.aspose.drawing.nodes.drawing2d.system;

/**
 * A named destination declared in the source document, which links elsewhere in the document can
 * point at by its name.
 */
public interface Link {
    String getName();
}
