/*
 * Lock flags for a connector, extending the base shape lock. Most flags are booleans with paired
 * getters and setters. Arrowheads, shape type and size locks appear only as setters in this
 * interface.
 */
package com.aspose.slides;

/**
 * Locks that restrict how a connector can be changed.
 */
public interface IConnectorLock extends IBaseShapeLock {
    boolean getAdjustHandlesLocked();

    boolean getAspectRatioLocked();

    boolean getEditPointsLocked();

    boolean getGroupingLocked();

    boolean getPositionMove();

    boolean getRotateLocked();

    boolean getSelectLocked();

    void setAdjustHandlesLocked(boolean value);

    void setArrowheadsLocked(boolean value);

    void setAspectRatioLocked(boolean value);

    void setEditPointsLocked(boolean value);

    void setGroupingLocked(boolean value);

    void setPositionMove(boolean value);

    void setRotateLocked(boolean value);

    void setSelectLocked(boolean value);

    void setShapeTypeLocked(boolean value);

    void setSizeLocked(boolean value);
}
