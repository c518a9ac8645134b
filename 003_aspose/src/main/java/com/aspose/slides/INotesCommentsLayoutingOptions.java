package com.aspose.slides;

/**
 * Notes comments layouting options that control loading or saving.
 */
public interface INotesCommentsLayoutingOptions {
    int getCommentsAreaWidth();

    int getCommentsPosition();

    int getNotesPosition();

    boolean getShowCommentsByNoAuthor();

    void setNotesPosition(int value);
}
