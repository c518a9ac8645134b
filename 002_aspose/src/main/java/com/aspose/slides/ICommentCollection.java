package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of comment items.
 */
public interface ICommentCollection extends IGenericEnumerable<IComment> {
}
