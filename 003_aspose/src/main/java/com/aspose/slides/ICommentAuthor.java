package com.aspose.slides;

/**
 * Comment author object; holds the members its callers use.
 */
public interface ICommentAuthor {
    ICommentCollection getComments();

    String getInitials();

    String getName();
}
