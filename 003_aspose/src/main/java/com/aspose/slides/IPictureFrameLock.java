/*
 * Every lock is a boolean flag. Alongside the aspect-ratio, grouping, position, rotation and
 * selection locks, a picture frame adds crop, adjust-handle and edit-point locks. The arrowhead,
 * shape-type and size locks have setters but no getter in this interface.
 */
package com.aspose.slides;

/**
 * Locks that restrict how a picture frame can be changed.
 */
public interface IPictureFrameLock extends IBaseShapeLock {
    boolean getAdjustHandlesLocked();

    boolean getAspectRatioLocked();

    boolean getCropLocked();

    boolean getEditPointsLocked();

    boolean getGroupingLocked();

    boolean getPositionLocked();

    boolean getRotationLocked();

    boolean getSelectLocked();

    void setAdjustHandlesLocked(boolean value);

    void setArrowheadsLocked(boolean value);

    void setAspectRatioLocked(boolean value);

    void setCropLocked(boolean value);

    void setEditPointsLocked(boolean value);

    void setGroupingLocked(boolean value);

    void setPositionLocked(boolean value);

    void setRotationLocked(boolean value);

    void setSelectLocked(boolean value);

    void setShapeTypeLocked(boolean value);

    void setSizeLocked(boolean value);
}
