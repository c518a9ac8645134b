/*
 * An animation behavior with a command type, a command string and a target shape, each settable.
 */
package com.aspose.slides;

/**
 * Animation behavior: command effect.
 */
public interface ICommandEffect extends IBehavior {
    byte getType();

    void setType(byte value);

    String getCommandString();

    IShape getShapeTarget();

    void setCommandString(String value);

    void setShapeTarget(IShape value);
}
