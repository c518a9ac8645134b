/*
 * Declares the lock flags of an auto shape on top of the base shape locks. Most flags have a
 * getter and a setter, but arrowheads, shape type and size have only setters here.
 */
package com.aspose.slides;

/**
 * Locks that restrict how an auto shape can be changed.
 */
public interface IAutoShapeLock extends IBaseShapeLock {
    boolean getAdjustHandlesLocked();

    boolean getAspectRatioLocked();

    boolean getEditPointsLocked();

    boolean getGroupingLocked();

    boolean getPositionLocked();

    boolean getRotateLocked();

    boolean getSelectLocked();

    boolean getTextLocked();

    void setAdjustHandlesLocked(boolean value);

    /**
     * No getter for this flag is declared in this interface, so it is write-only at this level.
     */
    void setArrowheadsLocked(boolean value);

    void setAspectRatioLocked(boolean value);

    void setEditPointsLocked(boolean value);

    void setGroupingLocked(boolean value);

    void setPositionLocked(boolean value);

    void setRotateLocked(boolean value);

    void setSelectLocked(boolean value);

    void setShapeTypeLocked(boolean value);

    void setSizeLocked(boolean value);

    void setTextLocked(boolean value);
}
