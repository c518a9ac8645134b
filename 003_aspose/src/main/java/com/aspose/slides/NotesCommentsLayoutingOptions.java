package com.aspose.slides;

/**
 * How notes and comments are placed on rendered pages. A notes position of 0 shows no notes
 * (1 truncated, 2 full); a comments position of 0 shows no comments (1 at the bottom, 2 on the
 * right, in an area of the given width in points and color, orange by default).
 */
public final class NotesCommentsLayoutingOptions implements INotesCommentsLayoutingOptions {

    private int notesPosition;
    private int commentsPosition;
    private int commentsAreaWidth = 200;
    private boolean showCommentsByNoAuthor;
    private com.aspose.slides.internal.imaging3.CaseOption commentsAreaColor = com.aspose.slides.internal.imaging3.CaseOption.getOrange();

    @Override
    public int getNotesPosition() {
        return notesPosition;
    }

    @Override
    public void setNotesPosition(int value) {
        notesPosition = value;
    }

    @Override
    public int getCommentsPosition() {
        return commentsPosition;
    }

    public void setCommentsPosition(int value) {
        commentsPosition = value;
    }

    /**
     * Gets the width in points of the comments area added beside the slide.
     */
    @Override
    public int getCommentsAreaWidth() {
        return commentsAreaWidth;
    }

    public void setCommentsAreaWidth(int value) {
        commentsAreaWidth = value;
    }

    /**
     * Gets whether comments without an author ("n/a" initials) are shown.
     */
    @Override
    public boolean getShowCommentsByNoAuthor() {
        return showCommentsByNoAuthor;
    }

    public void setShowCommentsByNoAuthor(boolean value) {
        showCommentsByNoAuthor = value;
    }

    /**
     * Sets the fill color of the comments area.
     */
    public void setCommentsAreaColor(java.awt.Color value) {
        commentsAreaColor = com.aspose.slides.internal.imaging3.CaseOption.fromArgb(value.getRGB());
    }

    final com.aspose.slides.internal.imaging3.CaseOption getCommentsAreaColorValue() {
        return commentsAreaColor;
    }
}
