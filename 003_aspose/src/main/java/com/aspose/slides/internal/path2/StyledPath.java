package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.geometry3.ShapeSource;

/**
 * A path that carries a style transform and may be chained to a following path.
 */
public interface StyledPath
{
    TextPath getNext();

    ShapeSource getTextStyle();
}
