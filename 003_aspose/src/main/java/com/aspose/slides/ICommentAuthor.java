package com.aspose.slides;

/**
 * Comment author object; holds the members its callers use.
 */
public interface ICommentAuthor {
    ICommentCollection getComments();

    String getInitials();

    String getName();

    void setName(String value);

    void setInitials(String value);

    /**
     * Removes the author from the presentation's author collection.
     */
    void remove();
}
