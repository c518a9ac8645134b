package com.aspose.slides.internal.path2;

/**
 * Base of the segments a figure (GraphicsPath) is made of: point runs (PointPath) and curves
 * (CurveShape).
 */
public abstract class PathNode extends PathElement
{
}
