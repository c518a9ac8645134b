package com.aspose.slides;

/**
 * Stored properties of a comment that are not part of its public face: the comment's id, which
 * numbers it among its author's comments.
 */
class CommentMetadata {
    private long commentId;

    long getValue() {
        return commentId;
    }

    void setValue(long value) {
        commentId = value;
    }
}
