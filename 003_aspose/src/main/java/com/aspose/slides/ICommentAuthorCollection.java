/*
 * Enumerable collection of comment authors. addAuthor creates an author from two strings, and the
 * lookups return arrays because several authors can match one query.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of comment author items.
 */
public interface ICommentAuthorCollection extends IGenericEnumerable<ICommentAuthor> {
    ICommentAuthor addAuthor(String string, String string2);

    ICommentAuthor[] findByNameAndInitials(String string, String string2);

    ICommentAuthor[] findByName(String name);
}
