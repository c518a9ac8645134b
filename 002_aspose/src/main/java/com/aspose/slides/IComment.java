package com.aspose.slides;

import java.util.Date;

/**
 * Comment object; holds the members its callers use.
 */
public interface IComment {
    ICommentAuthor getAuthor();

    Date getCreatedTime();

    java.awt.geom.Point2D.Float getPosition();

    String getText();

    void remove();

    void setText(String value);

    void setCreatedTime(Date value);

    void setPosition(java.awt.geom.Point2D.Float value);
}
