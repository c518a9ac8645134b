/*
 * Exposes the six graphic-frame locks as boolean properties. Each getter reads and each setter
 * writes one ShapeLockType flag through isLockEnabled and setLockEnabled of BaseShapeLock, which
 * holds the state, so this class has no fields of its own.
 */
package com.aspose.slides;

/**
 * The locks of a graphic frame (a table, chart, diagram or other graphical object): grouping,
 * drilling down, selecting, moving, resizing and changing the aspect ratio, each one bit of the
 * base lock mask.
 */
public class GraphicalObjectLock extends BaseShapeLock implements IGraphicalObjectLock {

    /**
     * The constructor is package-private; GraphicalObject creates one in its constructor and
     * registers it with setShapeLock.
     */
    GraphicalObjectLock() {
    }

    @Override
    public final boolean getGroupingLocked() {
        return isLockEnabled(ShapeLockType.NO_GROUP);
    }

    @Override
    public final void setGroupingLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_GROUP, value);
    }

    public final boolean getDrilldownLocked() {
        return isLockEnabled(ShapeLockType.NO_DRILLDOWN);
    }

    @Override
    public final void setDrilldownLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_DRILLDOWN, value);
    }

    @Override
    public final boolean getSelectLocked() {
        return isLockEnabled(ShapeLockType.NO_SELECT);
    }

    @Override
    public final void setSelectLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_SELECT, value);
    }

    @Override
    public final boolean getPositionLocked() {
        return isLockEnabled(ShapeLockType.NO_MOVE);
    }

    /**
     * The position lock is stored as the NO_MOVE flag, so true means the frame may not be moved.
     */
    @Override
    public final void setPositionLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_MOVE, value);
    }

    /**
     * The size lock reads the NO_RESIZE flag.
     */
    public final boolean getSizeLocked() {
        return isLockEnabled(ShapeLockType.NO_RESIZE);
    }

    @Override
    public final void setSizeLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_RESIZE, value);
    }

    @Override
    public final boolean getAspectRatioLocked() {
        return isLockEnabled(ShapeLockType.NO_CHANGE_ASPECT);
    }

    /**
     * The aspect-ratio lock is stored as NO_CHANGE_ASPECT.
     */
    @Override
    public final void setAspectRatioLocked(boolean value) {
        setLockEnabled(ShapeLockType.NO_CHANGE_ASPECT, value);
    }
}
