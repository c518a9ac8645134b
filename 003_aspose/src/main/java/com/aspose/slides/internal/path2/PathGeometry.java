package com.aspose.slides.internal.path2;

/**
 * The geometry that a recording drawing context collects while it is drawn on. A context that is
 * swapped out for a nested one takes the nested context's geometry back when it is restored.
 */
public interface PathGeometry
{
    /**
     * Takes over the geometry recorded by the other one, replacing what this one holds.
     */
    void copyFrom(PathGeometry source);
}
