package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A collection of comment items.
 */
public interface ICommentCollection extends IGenericEnumerable<IComment> {
    /**
     * Adds a comment of the collection's author on the slide, at the position (in points) and
     * time given.
     */
    IComment addComment(String text, ISlide slide, Point2 position, DateTime createdTime);
}
