/*
 * Every lock is a boolean flag. Besides aspect ratio, grouping, position and selection, a group
 * shape also carries rotation and ungrouping locks. Each flag declared here has a setter, and all
 * of them except size also have a getter in this interface.
 */
package com.aspose.slides;

/**
 * Locks that restrict how a group shape can be changed.
 */
public interface IGroupShapeLock extends IBaseShapeLock {
    boolean getAspectRatioLocked();

    boolean getGroupingLocked();

    boolean getPositionLocked();

    boolean getRotationLocked();

    boolean getSelectLocked();

    boolean getUngroupingLocked();

    void setAspectRatioLocked(boolean value);

    void setGroupingLocked(boolean value);

    void setPositionLocked(boolean value);

    void setRotationLocked(boolean value);

    void setSelectLocked(boolean value);

    void setSizeLocked(boolean value);

    void setUngroupingLocked(boolean value);
}
