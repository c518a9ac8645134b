package com.aspose.slides;

/**
 * Animation behavior: command effect.
 */
public interface ICommandEffect extends IBehavior {
    String getCommandString();

    IShape getShapeTarget();

    void setCommandString(String value);

    void setShapeTarget(IShape value);
}
