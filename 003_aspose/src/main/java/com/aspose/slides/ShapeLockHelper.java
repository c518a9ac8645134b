/*
 * Carries shape lock settings between shape lock objects and a LockValues entry in a shape's text
 * property map. applyShapeLocks reads property 127 into a shape's lock and dispatches on the
 * lock's interface. syncShapeLocks picks the lock for a container's shape by shape interface and
 * passes it to readShapeLocks, which writes the lock's current flags back into the map. Each flag
 * travels as a pair: a "has" bit marking the value as present, and the value itself. When reading,
 * a value whose has bit is unset is taken as false.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.LockValues;
import com.aspose.slides.internal.encryption.ShapeTextProperties;

class ShapeLockHelper {
    /**
     * Returns with the lock unchanged when there are no text properties or property 127 is absent.
     * Otherwise the LockValues object itself is stored on the lock state before any flag is set. A
     * later readShapeLocks call on the same lock then starts from this object and updates it in
     * place.
     */
    public static void applyShapeLocks(ContextLink link) {
        BaseShapeLock lock = ValueConverter.castTo(((IShape) link.getHandler().getComponent()).getShapeLock(), BaseShapeLock.class);
        ShapeTextProperties textProperties = link.getDataRecord().getTextProperties();

        if (textProperties == null || !textProperties.getPropertyMap().containsProperty(127)) {
            return;
        }

        LockValues values = (LockValues) textProperties.getPropertyMap().getProperty(127);
        lock.getLockState().setLockValues(values);

        // Flag 5 is always cleared. Flags 1, 4 and 0 take the stored select, position and grouping
        // values, and each falls back to false when its "has" bit is unset.
        lock.setLockEnabled((byte) 5, false);
        lock.setLockEnabled((byte) 1, values.hasSelect() ? values.select() : false);
        lock.setLockEnabled((byte) 4, values.hasPosition() ? values.position() : false);
        lock.setLockEnabled((byte) 0, values.hasGrouping() ? values.grouping() : false);

        // Only the first matching lock interface is filled, checked in this order: group, auto
        // shape, picture frame, graphical object, connector. A lock matching none of them keeps
        // only the four base flags set above. Arrowheads, shape type and drilldown are set to
        // false in every branch that has them, whatever the stored values hold.
        IGroupShapeLock groupShapeLock = ValueConverter.castTo(lock, IGroupShapeLock.class);
        if (groupShapeLock != null) {
            // Example: values with hasRotation false and rotation true still give
            // setRotationLocked(false), because a stored value is used only when its has bit is
            // set.
            groupShapeLock.setAspectRatioLocked(values.hasAspectRatio() ? values.aspectRatio() : false);
            groupShapeLock.setRotationLocked(values.hasRotation() ? values.rotation() : false);
            groupShapeLock.setUngroupingLocked(values.hasUngroup() ? values.ungroup() : false);
        } else {
            IAutoShapeLock autoShapeLock = ValueConverter.castTo(lock, IAutoShapeLock.class);
            if (autoShapeLock != null) {
                autoShapeLock.setAdjustHandlesLocked(values.hasAdjustHandles() ? values.adjustHandles() : false);
                autoShapeLock.setArrowheadsLocked(false);
                autoShapeLock.setAspectRatioLocked(values.hasAspectRatio() ? values.aspectRatio() : false);
                autoShapeLock.setShapeTypeLocked(false);
                autoShapeLock.setEditPointsLocked(values.hasEditPoints() ? values.editPoints() : false);
                autoShapeLock.setRotateLocked(values.hasRotation() ? values.rotation() : false);
                autoShapeLock.setTextLocked(values.hasText() ? values.text() : false);
            } else {
                IPictureFrameLock pictureFrameLock = ValueConverter.castTo(lock, IPictureFrameLock.class);
                if (pictureFrameLock != null) {
                    pictureFrameLock.setAdjustHandlesLocked(values.hasAdjustHandles() ? values.adjustHandles() : false);
                    pictureFrameLock.setArrowheadsLocked(false);
                    pictureFrameLock.setAspectRatioLocked(values.hasAspectRatio() ? values.aspectRatio() : false);
                    pictureFrameLock.setCropLocked(values.hasCrop() ? values.crop() : false);
                    pictureFrameLock.setEditPointsLocked(values.hasEditPoints() ? values.editPoints() : false);
                    pictureFrameLock.setRotationLocked(values.hasRotation() ? values.rotation() : false);
                    pictureFrameLock.setShapeTypeLocked(false);
                } else {
                    IGraphicalObjectLock graphicalObjectLock = ValueConverter.castTo(lock, IGraphicalObjectLock.class);
                    if (graphicalObjectLock != null) {
                        graphicalObjectLock.setAspectRatioLocked(values.hasAspectRatio() ? values.aspectRatio() : false);
                        graphicalObjectLock.setDrilldownLocked(false);
                    } else {
                        IConnectorLock connectorLock = ValueConverter.castTo(lock, IConnectorLock.class);
                        if (connectorLock != null) {
                            connectorLock.setAdjustHandlesLocked(values.hasAdjustHandles() ? values.adjustHandles() : false);
                            connectorLock.setArrowheadsLocked(false);
                            connectorLock.setAspectRatioLocked(values.hasAspectRatio() ? values.aspectRatio() : false);
                            connectorLock.setEditPointsLocked(values.hasEditPoints() ? values.editPoints() : false);
                            connectorLock.setRotateLocked(values.hasRotation() ? values.rotation() : false);
                            connectorLock.setShapeTypeLocked(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * The shape interface checks run in order, and SmartArt is kept out of the graphical object
     * branch so it reaches its own branch at the end. A shape matching none of the interfaces
     * writes nothing to the map.
     */
    public static void syncShapeLocks(Container container) {
        Shape shape = container.getShape();

        ShapeTextProperties textProperties = container.getTextProperties();
        if (ValueConverter.isInstanceOf(shape, IGroupShape.class)) {
            readShapeLocks(((IGroupShape) shape).getShapeLock(), textProperties);
        } else if (ValueConverter.isInstanceOf(shape, IAutoShape.class)) {
            readShapeLocks(((IAutoShape) shape).getShapeLock(), textProperties);
        } else if (ValueConverter.isInstanceOf(shape, IPictureFrame.class)) {
            readShapeLocks(((IPictureFrame) shape).getShapeLock(), textProperties);
        } else if (ValueConverter.isInstanceOf(shape, IGraphicalObject.class) && !ValueConverter.isInstanceOf(shape, ISmartArt.class)) {
            readShapeLocks(((IGraphicalObject) shape).getShapeLock(), textProperties);
        } else if (ValueConverter.isInstanceOf(shape, IConnector.class)) {
            readShapeLocks(((IConnector) shape).getShapeLock(), textProperties);
        } else if (ValueConverter.isInstanceOf(shape, ISmartArt.class)) {
            // Write the graphical object locks and mark every lock flag of the SmartArt as present.
            LockValues lockValues = readShapeLocks(((IGraphicalObject) shape).getShapeLock(), textProperties);
            // readShapeLocks returns null for a null lock, or when there is nothing to write. A
            // fresh LockValues is then put in the map so that the nine has bits below have an
            // object to land on. The values behind those bits stay as readShapeLocks wrote them,
            // or as a new LockValues starts them.
            if (lockValues == null) {
                lockValues = new LockValues();
                textProperties.getPropertyMap().setProperty(lockValues);
            }
            lockValues.setHasRotation(true);
            lockValues.setHasAspectRatio(true);
            lockValues.setHasPosition(true);
            lockValues.setHasSelect(true);
            lockValues.setHasCrop(true);
            lockValues.setHasEditPoints(true);
            lockValues.setHasText(true);
            lockValues.setHasAdjustHandles(true);
            lockValues.setHasGrouping(true);
        }
    }

    /**
     * Starts from the LockValues already stored on the lock state, or from a new one. Has bits set
     * earlier, for example by applyShapeLocks, survive for flags this lock type does not write.
     * Returns null without touching the map for a null lock, or when the lock reports no locks and
     * the low 32 bits of the stored mask are zero. Otherwise it returns the same object it put in
     * the map.
     */
    public static LockValues readShapeLocks(IBaseShapeLock shapeLock, ShapeTextProperties textProperties) {
        if (shapeLock == null) {
            return null;
        }

        LockValues lockValues = ((BaseShapeLock) shapeLock).getLockState().getLockValues();
        if (lockValues == null) {
            lockValues = new LockValues();
        }
        if (shapeLock.getNoLocks() && (lockValues.getMask() & 0xffffffffL) == 0L) {
            // No locks set and no stored flags: nothing to write.
            return null;
        }

        // The entry is placed in the map before it is filled. A lock type matching no branch below
        // still leaves it in the map when the exception is thrown.
        textProperties.getPropertyMap().setProperty(lockValues);

        // Each branch sets a has bit to true before writing its value, so every flag it covers is
        // marked present even when the value is false. Flags a branch does not cover keep whatever
        // the stored object held.
        if (ValueConverter.isInstanceOf(shapeLock, IGroupShapeLock.class)) {
            IGroupShapeLock groupShapeLock = (IGroupShapeLock) shapeLock;
            // Ungrouping is recorded only for group locks.
            lockValues.setHasAspectRatio(true);
            lockValues.setAspectRatio(groupShapeLock.getAspectRatioLocked());
            lockValues.setHasGrouping(true);
            lockValues.setGrouping(groupShapeLock.getGroupingLocked());
            lockValues.setHasPosition(true);
            lockValues.setPosition(groupShapeLock.getPositionLocked());
            lockValues.setHasRotation(true);
            lockValues.setRotation(groupShapeLock.getRotationLocked());
            lockValues.setHasSelect(true);
            lockValues.setSelect(groupShapeLock.getSelectLocked());
            lockValues.setHasUngroup(true);
            lockValues.setUngroup(groupShapeLock.getUngroupingLocked());
        } else if (ValueConverter.isInstanceOf(shapeLock, IAutoShapeLock.class)) {
            IAutoShapeLock autoShapeLock = (IAutoShapeLock) shapeLock;
            lockValues.setHasAdjustHandles(true);
            lockValues.setAdjustHandles(autoShapeLock.getAdjustHandlesLocked());
            lockValues.setHasAspectRatio(true);
            lockValues.setAspectRatio(autoShapeLock.getAspectRatioLocked());
            lockValues.setHasEditPoints(true);
            lockValues.setEditPoints(autoShapeLock.getEditPointsLocked());
            lockValues.setHasGrouping(true);
            lockValues.setGrouping(autoShapeLock.getGroupingLocked());
            lockValues.setHasPosition(true);
            lockValues.setPosition(autoShapeLock.getPositionLocked());
            lockValues.setHasRotation(true);
            lockValues.setRotation(autoShapeLock.getRotateLocked());
            lockValues.setHasSelect(true);
            lockValues.setSelect(autoShapeLock.getSelectLocked());
            // Text editing is recorded only for auto shape locks.
            lockValues.setHasText(true);
            lockValues.setText(autoShapeLock.getTextLocked());
        } else if (ValueConverter.isInstanceOf(shapeLock, IPictureFrameLock.class)) {
            IPictureFrameLock pictureFrameLock = (IPictureFrameLock) shapeLock;
            lockValues.setHasAdjustHandles(true);
            lockValues.setAdjustHandles(pictureFrameLock.getAdjustHandlesLocked());
            lockValues.setHasAspectRatio(true);
            lockValues.setAspectRatio(pictureFrameLock.getAspectRatioLocked());
            // Crop is recorded only for picture frame locks.
            lockValues.setHasCrop(true);
            lockValues.setCrop(pictureFrameLock.getCropLocked());
            lockValues.setHasEditPoints(true);
            lockValues.setEditPoints(pictureFrameLock.getEditPointsLocked());
            lockValues.setHasGrouping(true);
            lockValues.setGrouping(pictureFrameLock.getGroupingLocked());
            lockValues.setHasPosition(true);
            lockValues.setPosition(pictureFrameLock.getPositionLocked());
            lockValues.setHasRotation(true);
            lockValues.setRotation(pictureFrameLock.getRotationLocked());
            lockValues.setHasSelect(true);
            lockValues.setSelect(pictureFrameLock.getSelectLocked());
        } else if (ValueConverter.isInstanceOf(shapeLock, IGraphicalObjectLock.class)) {
            IGraphicalObjectLock graphicalObjectLock = (IGraphicalObjectLock) shapeLock;
            lockValues.setHasAspectRatio(true);
            lockValues.setAspectRatio(graphicalObjectLock.getAspectRatioLocked());
            lockValues.setHasGrouping(true);
            lockValues.setGrouping(graphicalObjectLock.getGroupingLocked());
            lockValues.setHasPosition(true);
            lockValues.setPosition(graphicalObjectLock.getPositionLocked());
            lockValues.setHasSelect(true);
            lockValues.setSelect(graphicalObjectLock.getSelectLocked());
        } else if (ValueConverter.isInstanceOf(shapeLock, IConnectorLock.class)) {
            IConnectorLock connectorObject = (IConnectorLock) shapeLock;
            lockValues.setHasAdjustHandles(true);
            lockValues.setAdjustHandles(connectorObject.getAdjustHandlesLocked());
            lockValues.setHasAspectRatio(true);
            lockValues.setAspectRatio(connectorObject.getAspectRatioLocked());
            lockValues.setHasEditPoints(true);
            lockValues.setEditPoints(connectorObject.getEditPointsLocked());
            lockValues.setHasGrouping(true);
            lockValues.setGrouping(connectorObject.getGroupingLocked());
            lockValues.setHasPosition(true);
            lockValues.setPosition(connectorObject.getPositionMove());
            lockValues.setHasRotation(true);
            lockValues.setRotation(connectorObject.getRotateLocked());
            lockValues.setHasSelect(true);
            lockValues.setSelect(connectorObject.getSelectLocked());
        } else {
            // This is the library's own Exception type from the exceptions package, not
            // java.lang.Exception.
            throw new Exception();
        }

        return lockValues;
    }
}
