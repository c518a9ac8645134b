package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * The comments of one author, in the order they were added. Comments are added and removed
 * under the collection's lock.
 */
public class CommentCollection implements ICommentCollection, ParentComponent
{
    private final CommentAuthor author;
    private final List<IComment> comments = new List<IComment>();
    private final Object syncRoot = new Object();

    CommentCollection(CommentAuthor author)
    {
        this.author = author;
    }

    public ParentComponent getParent_Immediate()
    {
        return author;
    }

    /**
     * The object to lock while comments are added or removed.
     */
    final Object getSyncRoot()
    {
        return syncRoot;
    }

    public int size()
    {
        return comments.size();
    }

    public IGenericEnumerator<IComment> iterator()
    {
        return comments.iterator();
    }

    /**
     * Adds a comment of this author on the slide, at the position (in points) and time given.
     */
    public final Comment addComment(String text, ISlide slide, Point2 position, DateTime createdTime)
    {
        synchronized (syncRoot)
        {
            Comment comment = new Comment(this, author, text, (Slide) slide, position, createdTime);
            comments.addItem(comment);
            ((Slide) slide).attachComment(comment);
            return comment;
        }
    }

    /**
     * Adds a threaded comment of this author on the slide, anchored to the shape given (null for
     * the slide itself), at the position (in points) and time given.
     */
    final ModernComment addModernComment(String text, ISlide slide, IShape shape, Point2 position, DateTime createdTime)
    {
        synchronized (syncRoot)
        {
            ModernComment comment = new ModernComment(this, author, text, (Slide) slide, shape, position, createdTime);
            comments.addItem(comment);
            ((Slide) slide).attachComment(comment);
            return comment;
        }
    }

    /**
     * Takes a removed comment out of the collection.
     */
    final void unregister(Comment comment)
    {
        comments.removeItem(comment);
    }
}
