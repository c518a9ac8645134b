package com.aspose.slides.internal.cz;

/**
 * Base of the metafile records a TokenHandler lays out; each handler casts it to the record
 * class it handles.
 */
public abstract class LayoutNode {
}
