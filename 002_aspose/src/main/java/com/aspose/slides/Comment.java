/*
 * A comment on a slide, holding its text, author, slide, position and creation time, plus metadata
 * that carries its id. The constructor draws that id from the author's counter. Removal detaches
 * the comment from both its collection and its slide. Time and position are kept in the comment's
 * own DateTime and Point2 objects, which the constructor and setters fill through copyTo.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.drawing.Point2;

import java.util.Date;

/**
 * Represents a Comment.
 * 
 */
public class Comment implements IComment, ParentComponent {
    private CommentCollection collection;
    private CommentMetadata properties = new CommentMetadata();
    private String text;
    private DateTime createdTime = new DateTime();
    private Point2 position = new Point2();
    private Slide slide;
    private CommentAuthor author;

    DateTime getCreatedTimeValue() {
        return createdTime;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String value) {
        text = value;
    }

    /**
     * The creation time as text, in the runtime's default date and time format.
     */
    String getCreatedTimeText() {
        return getCreatedTimeValue().toString();
    }

    @Override
    public Date getCreatedTime() {
        return DateTime.toDate(getCreatedTimeValue());
    }

    @Override
    public void setCreatedTime(Date value) {
        // Converts the Date to a DateTime before storing it.
        applyCreatedTime(DateTime.fromDate(value));
    }

    void applyCreatedTime(DateTime value) {
        value.copyTo(createdTime);
    }

    public ISlide getSlide() {
        return slide;
    }

    @Override
    public ICommentAuthor getAuthor() {
        return author;
    }

    Point2 getPositionValue() {
        return position;
    }

    @Override
    public java.awt.geom.Point2D.Float getPosition() {
        return getPositionValue().toPoint2D();
    }

    @Override
    public void setPosition(java.awt.geom.Point2D.Float value) {
        // Reads the x and y of the given point, so a null argument fails here.
        applyPosition(new Point2(value.x, value.y));
    }

    void applyPosition(Point2 value) {
        value.copyTo(position);
    }

    @Override
    public void remove() {
        // A null collection marks a removed comment, so a second call to remove throws.
        if (collection == null) {
            throw new PptxEditException("Comment is already removed from collection.");
        }
        // The collection and the slide are both updated while holding the collection's sync root.
        synchronized (collection.getSyncRoot()) {
            collection.unregister(this);
            ((Slide) getSlide()).detachComment(this);
            collection = null;
        }
    }

    /**
     * Creates instance of comment.
     * 
     * @param text
     *            Text of comment.
     * @param createdTime
     *            Time when comment was created.
     */
    Comment(CommentCollection collection, CommentAuthor author, String text, Slide slide, Point2 position,
            DateTime createdTime) {
        this.collection = collection;
        this.author = author;
        this.text = text;
        this.slide = slide;
        // position, createdTime and author are dereferenced here, so none of them may be null.
        position.copyTo(this.position);
        createdTime.copyTo(this.createdTime);

        // The author's counter is incremented before it is read, so each new comment by that
        // author gets the next number; a counter at 4 gives this comment id 5.
        author.getIdValue().setLastTime(author.getIdValue().getLastTime() + 1);
        long commentId = com.aspose.slides.ms.lang.TypeConverter.castToLong(author.getIdValue().getLastTime(), 10);
        getCommentIndex().setValue(commentId);
    }

    CommentMetadata getCommentIndex() {
        return properties;
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return collection;
    }
}
