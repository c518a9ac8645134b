package com.aspose.drawing.xfa;

import com.aspose.p6a2feef8.nodes2.Adjustable;
import com.aspose.p6a2feef8.pce5140df.controls.FontResource;

/**
 * A template draw node: it holds linkable text content and may be drawn rotated.
 */
public interface Drawable extends FontResource, Adjustable
{
}
