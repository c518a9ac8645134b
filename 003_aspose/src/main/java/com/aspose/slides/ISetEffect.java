package com.aspose.slides;

/**
 * Animation behavior: set effect.
 */
public interface ISetEffect extends IBehavior {
    Object getTo();

    void setTo(Object value);
}
