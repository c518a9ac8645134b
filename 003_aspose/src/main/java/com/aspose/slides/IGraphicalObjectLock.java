/*
 * Every lock is a boolean flag. This interface adds aspect-ratio, grouping, position and selection
 * flags with getters and setters, plus setters for drilldown and size, to what it inherits from
 * IBaseShapeLock.
 */
package com.aspose.slides;

/**
 * Locks that restrict how a graphical object can be changed.
 */
public interface IGraphicalObjectLock extends IBaseShapeLock {
    boolean getAspectRatioLocked();

    boolean getGroupingLocked();

    boolean getPositionLocked();

    boolean getSelectLocked();

    void setAspectRatioLocked(boolean value);

    void setDrilldownLocked(boolean value);

    void setGroupingLocked(boolean value);

    void setPositionLocked(boolean value);

    void setSelectLocked(boolean value);

    void setSizeLocked(boolean value);
}
