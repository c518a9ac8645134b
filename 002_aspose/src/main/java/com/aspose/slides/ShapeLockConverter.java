/*
 * Copies shape lock flags between odf lock records and the model's lock objects. The pairings are
 * group shapes with GroupShapeLocks, auto shapes with ShapeLocks3, picture frames with
 * ShapeLocks2, graphic frames with GraphicFrameLocks and connectors with ShapeLocks. Each read
 * method first hands the record's extension list to the lock's collection, then turns every no-X
 * flag into the matching X-locked value. Each write method creates a record from the factory only
 * when there is something to write, copies the flags only if some lock is set, and then passes
 * along the extension list.
 */
package com.aspose.slides;

import com.aspose.slides.odf.GraphicFrameLocks;
import com.aspose.slides.odf.GroupShapeLocks;
import com.aspose.slides.odf.ShapeLocks;
import com.aspose.slides.odf.ShapeLocks2;
import com.aspose.slides.odf.ShapeLocks3;

class ShapeLockConverter {
    /**
     * A null record leaves result untouched. Seven flags are copied for group shapes, including
     * grouping and ungrouping.
     */
    public static void readGroupShapeLock(IGroupShapeLock result, com.aspose.slides.odf.GroupShapeLocks lock) {
        if (lock == null) {
            return;
        }

        // This runs before any flag, so a result that is not a BaseShapeLock throws
        // ClassCastException with nothing set.
        applyBaseShapeLock(result, lock.getExtensionList());
        result.setAspectRatioLocked(lock.isNoChangeAspect());
        result.setGroupingLocked(lock.isNoGroup());
        result.setPositionLocked(lock.isNoMove());
        result.setRotationLocked(lock.isNoRotation());
        result.setSelectLocked(lock.isNoSelect());
        result.setSizeLocked(lock.isNoResize());
        result.setUngroupingLocked(lock.isNoUngroup());
    }

    /**
     * Auto shapes read eleven flags from ShapeLocks3. noRotate feeds setRotateLocked, and noText
     * makes this the only read that carries a text lock.
     */
    public static void readAutoShapeLock(IAutoShapeLock result, ShapeLocks3 lock) {
        if (lock == null) {
            return;
        }

        applyBaseShapeLock(result, lock.getExtensionList());
        result.setAdjustHandlesLocked(lock.isNoAdjustHandles());
        result.setArrowheadsLocked(lock.isNoChangeArrowheads());
        result.setAspectRatioLocked(lock.isNoChangeAspect());
        result.setShapeTypeLocked(lock.isNoChangeShapeType());
        result.setEditPointsLocked(lock.isNoEditPoints());
        result.setGroupingLocked(lock.isNoGroup());
        result.setPositionLocked(lock.isNoMove());
        result.setSizeLocked(lock.isNoResize());
        result.setRotateLocked(lock.isNoRotate());
        result.setSelectLocked(lock.isNoSelect());
        result.setTextLocked(lock.isNoText());
    }

    /**
     * Picture frames read eleven flags from ShapeLocks2. This is the only read with a crop flag,
     * and here noRotate goes to setRotationLocked.
     */
    public static void readPictureFrameLock(IPictureFrameLock result, com.aspose.slides.odf.ShapeLocks2 lock) {
        if (lock == null) {
            return;
        }

        applyBaseShapeLock(result, lock.getExtensionList());
        result.setAdjustHandlesLocked(lock.isNoAdjustHandles());
        result.setArrowheadsLocked(lock.isNoChangeArrowheads());
        result.setAspectRatioLocked(lock.isNoChangeAspect());
        result.setCropLocked(lock.isNoCrop());
        result.setEditPointsLocked(lock.isNoEditPoints());
        result.setGroupingLocked(lock.isNoGroup());
        result.setPositionLocked(lock.isNoMove());
        result.setRotationLocked(lock.isNoRotate());
        result.setSelectLocked(lock.isNoSelect());
        result.setShapeTypeLocked(lock.isNoChangeShapeType());
        result.setSizeLocked(lock.isNoResize());
    }

    /**
     * Graphic frames read six flags from GraphicFrameLocks, including the drilldown lock that only
     * this record carries.
     */
    public static void readGraphicalObjectLock(IGraphicalObjectLock result, com.aspose.slides.odf.GraphicFrameLocks lock) {
        if (lock == null) {
            return;
        }

        applyBaseShapeLock(result, lock.getExtensionList());
        result.setAspectRatioLocked(lock.isNoChangeAspect());
        result.setDrilldownLocked(lock.isNoDrilldown());
        result.setGroupingLocked(lock.isNoGroup());
        result.setPositionLocked(lock.isNoMove());
        result.setSelectLocked(lock.isNoSelect());
        result.setSizeLocked(lock.isNoResize());
    }

    /**
     * Connectors read ten flags from the plain ShapeLocks record.
     */
    public static void readConnectorLock(IConnectorLock result, com.aspose.slides.odf.ShapeLocks lock) {
        if (lock == null) {
            return;
        }

        applyBaseShapeLock(result, lock.getExtensionList());
        result.setAdjustHandlesLocked(lock.isNoAdjustHandles());
        result.setArrowheadsLocked(lock.isNoChangeArrowheads());
        result.setAspectRatioLocked(lock.isNoChangeAspect());
        result.setEditPointsLocked(lock.isNoEditPoints());
        result.setGroupingLocked(lock.isNoGroup());
        // The connector model names its move lock positionMove, and writeConnectorLock reads it
        // back through getPositionMove, so the round trip stays symmetric.
        result.setPositionMove(lock.isNoMove());
        // This record spells the rotation flag noRotation, which feeds setRotateLocked.
        result.setRotateLocked(lock.isNoRotation());
        result.setSelectLocked(lock.isNoSelect());
        result.setShapeTypeLocked(lock.isNoChangeShapeType());
        result.setSizeLocked(lock.isNoResize());
    }

    /**
     * Stores the record's extension list, null included, in the lock collection. The cast ties
     * every read method to BaseShapeLock implementations.
     */
    private static void applyBaseShapeLock(IBaseShapeLock result, com.aspose.slides.odf.ExtensionBase lock) {
        ((BaseShapeLock) result).getLockCollection().setExtensionList(lock);
    }

    /**
     * A null lock writes nothing and never calls the factory.
     */
    public static void writeGroupShapeLock(GroupShapeLock groupShapeLock, GroupShapeLocks.GroupShapeLocksFactory factory) {
        if (groupShapeLock == null) {
            return;
        }
        com.aspose.slides.odf.ExtensionBase extensionList = groupShapeLock.getLockCollection().getExtensionList();
        // With no locks and no extension list the method returns before factory.create, so no
        // empty record is produced. With no locks but an extension list, a record is created that
        // carries only the list.
        if (groupShapeLock.getNoLocks() && extensionList == null) {
            return;
        }

        GroupShapeLocks locks = factory.create();
        // Flags are copied only when some lock is set; otherwise the new record keeps whatever
        // values the factory gave it.
        if (!groupShapeLock.getNoLocks()) {
            locks.setNoChangeAspect(groupShapeLock.getAspectRatioLocked());
            locks.setNoGroup(groupShapeLock.getGroupingLocked());
            locks.setNoMove(groupShapeLock.getPositionLocked());
            locks.setNoRotation(groupShapeLock.getRotationLocked());
            locks.setNoSelect(groupShapeLock.getSelectLocked());
            locks.setNoResize(groupShapeLock.getSizeLocked());
            locks.setNoUngroup(groupShapeLock.getUngroupingLocked());
        }
        // Runs whenever a record was created. The list may be null here when locks are set but no
        // extension list exists.
        locks.getExtensionListSetter().apply(extensionList);
    }

    /**
     * Follows the same steps as writeGroupShapeLock for auto shapes, writing eleven flags into a
     * ShapeLocks3 record.
     */
    public static void writeAutoShapeLock(AutoShapeLock autoShapeLock, ShapeLocks3.ShapeLocksFactory factory) {
        if (autoShapeLock == null) {
            return;
        }
        com.aspose.slides.odf.ExtensionBase extensionList = autoShapeLock.getLockCollection().getExtensionList();
        if (autoShapeLock.getNoLocks() && extensionList == null) {
            return;
        }

        ShapeLocks3 locks = factory.create();
        if (!autoShapeLock.getNoLocks()) {
            locks.setNoAdjustHandles(autoShapeLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(autoShapeLock.getArrowheadsLocked());
            locks.setNoChangeAspect(autoShapeLock.getAspectRatioLocked());
            locks.setNoChangeShapeType(autoShapeLock.getShapeTypeLocked());
            locks.setNoEditPoints(autoShapeLock.getEditPointsLocked());
            locks.setNoGroup(autoShapeLock.getGroupingLocked());
            locks.setNoMove(autoShapeLock.getPositionLocked());
            locks.setNoResize(autoShapeLock.getSizeLocked());
            locks.setNoRotate(autoShapeLock.getRotateLocked());
            locks.setNoSelect(autoShapeLock.getSelectLocked());
            locks.setNoText(autoShapeLock.getTextLocked());
        }
        locks.getExtensionListSetter().apply(extensionList);
    }

    /**
     * Follows the same steps for graphic frames, writing six flags, including drilldown, into a
     * GraphicFrameLocks record.
     */
    public static void writeGraphicalObjectLock(GraphicalObjectLock graphicalObjectLock, GraphicFrameLocks.GraphicFrameLocksFactory factory) {
        if (graphicalObjectLock == null) {
            return;
        }
        com.aspose.slides.odf.ExtensionBase extensionList = graphicalObjectLock.getLockCollection().getExtensionList();
        if (graphicalObjectLock.getNoLocks() && extensionList == null) {
            return;
        }

        GraphicFrameLocks locks = factory.create();
        if (!graphicalObjectLock.getNoLocks()) {
            locks.setNoChangeAspect(graphicalObjectLock.getAspectRatioLocked());
            locks.setNoDrilldown(graphicalObjectLock.getDrilldownLocked());
            locks.setNoGroup(graphicalObjectLock.getGroupingLocked());
            locks.setNoMove(graphicalObjectLock.getPositionLocked());
            locks.setNoSelect(graphicalObjectLock.getSelectLocked());
            locks.setNoResize(graphicalObjectLock.getSizeLocked());
        }
        locks.getExtensionListSetter().apply(extensionList);
    }

    /**
     * Follows the same steps for connectors, writing ten flags into a ShapeLocks record taken from
     * a ShapeLocksCreator.
     */
    public static void writeConnectorLock(ConnectorLock connectorLock, ShapeLocks.ShapeLocksCreator factory) {
        if (connectorLock == null) {
            return;
        }
        com.aspose.slides.odf.ExtensionBase extensionList = connectorLock.getLockCollection().getExtensionList();
        if (connectorLock.getNoLocks() && extensionList == null) {
            return;
        }

        ShapeLocks locks = factory.create();
        if (!connectorLock.getNoLocks()) {
            locks.setNoAdjustHandles(connectorLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(connectorLock.getArrowheadsLocked());
            locks.setNoChangeAspect(connectorLock.getAspectRatioLocked());
            locks.setNoEditPoints(connectorLock.getEditPointsLocked());
            locks.setNoGroup(connectorLock.getGroupingLocked());
            // getPositionMove mirrors the setPositionMove call in readConnectorLock.
            locks.setNoMove(connectorLock.getPositionMove());
            // getRotateLocked is written to noRotation, the connector record's spelling, mirroring
            // readConnectorLock.
            locks.setNoRotation(connectorLock.getRotateLocked());
            locks.setNoSelect(connectorLock.getSelectLocked());
            locks.setNoChangeShapeType(connectorLock.getShapeTypeLocked());
            locks.setNoResize(connectorLock.getSizeLocked());
        }
        locks.getExtensionListSetter().apply(extensionList);
    }

    /**
     * Follows the same steps for picture frames, writing eleven flags, crop among them, into a
     * ShapeLocks2 record.
     */
    public static void writePictureFrameLock(PictureFrameLock pictureFrameLock, ShapeLocks2.ShapeLocksFactory factory) {
        if (pictureFrameLock == null) {
            return;
        }
        com.aspose.slides.odf.ExtensionBase extensionList = pictureFrameLock.getLockCollection().getExtensionList();
        if (pictureFrameLock.getNoLocks() && extensionList == null) {
            return;
        }

        ShapeLocks2 locks = factory.create();
        if (!pictureFrameLock.getNoLocks()) {
            locks.setNoAdjustHandles(pictureFrameLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(pictureFrameLock.getArrowheadsLocked());
            locks.setNoChangeAspect(pictureFrameLock.getAspectRatioLocked());
            locks.setNoCrop(pictureFrameLock.getCropLocked());
            locks.setNoEditPoints(pictureFrameLock.getEditPointsLocked());
            locks.setNoGroup(pictureFrameLock.getGroupingLocked());
            locks.setNoMove(pictureFrameLock.getPositionLocked());
            // The model keeps this lock as rotationLocked, while the record names it noRotate,
            // matching readPictureFrameLock.
            locks.setNoRotate(pictureFrameLock.getRotationLocked());
            locks.setNoSelect(pictureFrameLock.getSelectLocked());
            locks.setNoChangeShapeType(pictureFrameLock.getShapeTypeLocked());
            locks.setNoResize(pictureFrameLock.getSizeLocked());
        }
        locks.getExtensionListSetter().apply(extensionList);
    }
}
