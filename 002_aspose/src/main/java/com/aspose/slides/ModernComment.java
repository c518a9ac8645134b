package com.aspose.slides;

import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A threaded (modern) comment: a comment that may be anchored to a shape and to a range of its
 * text, carries a status (codes of internal.odf.CommentStatus: 0 none, 1 active, 2 resolved,
 * 3 closed) and may answer another comment (see getReplyInfo).
 */
public class ModernComment extends Comment {
    /**
     * The comment this one replies to: its id and the time of the reply. An empty id means the
     * comment starts a thread of its own.
     */
    static final class ReplyInfo {
        private Guid replyId = Guid.EMPTY.copy();
        private DateTime replyDate = new DateTime();

        Guid getReplyId() {
            return replyId;
        }

        void setReplyId(Guid value) {
            replyId = value.copy();
        }

        DateTime getReplyDate() {
            return replyDate;
        }

        void setReplyDate(DateTime value) {
            replyDate = value.copy();
        }
    }

    private Guid id = Guid.newGuid();
    private final IShape shape;
    private final ReplyInfo replyInfo = new ReplyInfo();
    private int status;
    private int textSelectionStart;
    private int textSelectionLength;

    ModernComment(CommentCollection collection, CommentAuthor author, String text, Slide slide, IShape shape,
            Point2 position, DateTime createdTime) {
        super(collection, author, text, slide, position, createdTime);
        this.shape = shape;
    }

    /**
     * The id written as the comment's "id" attribute; replies name it in their ReplyInfo.
     */
    Guid getId() {
        return id;
    }

    void setId(Guid value) {
        id = value.copy();
    }

    /**
     * The shape the comment is anchored to, or null for a comment on the slide itself.
     */
    IShape getShape() {
        return shape;
    }

    int getStatus() {
        return status;
    }

    void setStatus(int value) {
        status = value;
    }

    /**
     * The first character of the commented text range of the shape.
     */
    int getTextSelectionStart() {
        return textSelectionStart;
    }

    void setTextSelectionStart(int value) {
        textSelectionStart = value;
    }

    /**
     * The length of the commented text range; 0 when the comment covers no text.
     */
    int getTextSelectionLength() {
        return textSelectionLength;
    }

    void setTextSelectionLength(int value) {
        textSelectionLength = value;
    }

    ReplyInfo getReplyInfo() {
        return replyInfo;
    }
}
