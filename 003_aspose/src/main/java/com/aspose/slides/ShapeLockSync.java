/*
 * Copies lock flags between shape lock objects and the lock element types from the odf package.
 * The pairs are: group with GroupLocks, auto shape with ShapeLocks5, picture frame with
 * ShapeLocks4, graphical object with ShapeLocks3, and connector with ShapeLocks2. The set methods
 * load each element flag into a lock and store the element's extension list on the lock's values.
 * The save methods do the reverse, and they obtain an element from a caller-supplied factory only
 * when there is something to write. The extension stored on load is written back on save, even for
 * a lock with no flags set.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.GroupLocks;
import com.aspose.slides.internal.odf.ShapeLocks2;
import com.aspose.slides.internal.odf.ShapeLocks3;
import com.aspose.slides.internal.odf.ShapeLocks4;
import com.aspose.slides.internal.odf.ShapeLocks5;

class ShapeLockSync {
    /**
     * A null element leaves the lock untouched. The extension is stored first, and then each "no"
     * flag goes to its matching setter, so a true noMove becomes a locked position.
     */
    public static void setGroupShapeLockData(IGroupShapeLock shapeLock, GroupLocks locks) {
        if (locks == null) return;
        setBaseShapeLockData(shapeLock, locks.getExtList());
        shapeLock.setAspectRatioLocked(locks.isNoChangeAspect());
        shapeLock.setGroupingLocked(locks.isNoGroup());
        shapeLock.setPositionLocked(locks.isNoMove());
        shapeLock.setRotationLocked(locks.isNoRotate());
        shapeLock.setSelectLocked(locks.isNoSelect());
        shapeLock.setSizeLocked(locks.isNoResize());
        shapeLock.setUngroupingLocked(locks.isNoUngroup());
    }

    /**
     * Copies eleven flags, including text editing, which only this element type carries here.
     */
    public static void setAutoShapeLockData(IAutoShapeLock shapeLock, ShapeLocks5 locks) {
        if (locks == null) return;
        setBaseShapeLockData(shapeLock, locks.getExtensionList());
        shapeLock.setAdjustHandlesLocked(locks.isNoAdjustHandles());
        shapeLock.setArrowheadsLocked(locks.isNoChangeArrowheads());
        shapeLock.setAspectRatioLocked(locks.isNoChangeAspect());
        shapeLock.setShapeTypeLocked(locks.isNoChangeShapeType());
        shapeLock.setEditPointsLocked(locks.isNoEditPoints());
        shapeLock.setGroupingLocked(locks.isNoGroup());
        shapeLock.setPositionLocked(locks.isNoMove());
        shapeLock.setSizeLocked(locks.isNoResize());
        shapeLock.setRotateLocked(locks.isNoRotate());
        shapeLock.setSelectLocked(locks.isNoSelect());
        shapeLock.setTextLocked(locks.isNoTextEdit());
    }

    /**
     * Crop is copied only for picture frames. The extension is read with getExtLst, and
     * savePictureFrameLock writes it back with setExtLst.
     */
    public static void setPictureFrameLockData(IPictureFrameLock shapeLock, ShapeLocks4 locks) {
        if (locks == null) return;
        setBaseShapeLockData(shapeLock, locks.getExtLst());
        shapeLock.setAdjustHandlesLocked(locks.getNoAdjustHandles());
        shapeLock.setArrowheadsLocked(locks.getNoChangeArrowheads());
        shapeLock.setAspectRatioLocked(locks.getNoChangeAspect());
        shapeLock.setCropLocked(locks.getNoCrop());
        shapeLock.setEditPointsLocked(locks.getNoEditPoints());
        shapeLock.setGroupingLocked(locks.getNoGroup());
        shapeLock.setPositionLocked(locks.getNoMove());
        shapeLock.setRotationLocked(locks.getNoRotate());
        shapeLock.setSelectLocked(locks.getNoSelect());
        shapeLock.setShapeTypeLocked(locks.getNoChangeShapeType());
        shapeLock.setSizeLocked(locks.getNoResize());
    }

    /**
     * Drilldown is copied only for graphical objects, and this element type has no rotation flag
     * here.
     */
    public static void setGraphicalObjectLockData(IGraphicalObjectLock shapeLock, ShapeLocks3 locks) {
        if (locks == null) return;
        setBaseShapeLockData(shapeLock, locks.getExtList());
        shapeLock.setAspectRatioLocked(locks.isNoChangeAspect());
        shapeLock.setDrilldownLocked(locks.isNoDrilldown());
        shapeLock.setGroupingLocked(locks.isNoGroup());
        shapeLock.setPositionLocked(locks.isNoMove());
        shapeLock.setSelectLocked(locks.isNoSelect());
        shapeLock.setSizeLocked(locks.isNoResize());
    }

    /**
     * Position goes through setPositionMove, which pairs with getPositionMove in saveConnectorLock
     * and in ShapeLockHelper.readShapeLocks.
     */
    public static void setConnectorLockData(IConnectorLock shapeLock, ShapeLocks2 locks) {
        if (locks == null) return;
        setBaseShapeLockData(shapeLock, locks.getExtensionList());
        shapeLock.setAdjustHandlesLocked(locks.getNoAdjustHandles());
        shapeLock.setArrowheadsLocked(locks.getNoChangeArrowheads());
        shapeLock.setAspectRatioLocked(locks.getNoChangeAspect());
        shapeLock.setEditPointsLocked(locks.getNoEditPoints());
        shapeLock.setGroupingLocked(locks.getNoGroup());
        shapeLock.setPositionMove(locks.getNoMove());
        shapeLock.setRotateLocked(locks.getNoRotate());
        shapeLock.setSelectLocked(locks.getNoSelect());
        shapeLock.setShapeTypeLocked(locks.getNoChangeShapeType());
        shapeLock.setSizeLocked(locks.getNoResize());
    }

    /**
     * The cast requires every lock passed in to be a BaseShapeLock or a subclass; any other
     * IBaseShapeLock throws a ClassCastException. A null extension is stored as well, and the save
     * methods test for that null.
     */
    private static void setBaseShapeLockData(IBaseShapeLock shapeLock, Extension ext) {
        ((BaseShapeLock) shapeLock).getLockValues().setExtension(ext);
    }

    /**
     * Writes nothing for a null lock, or for a lock with no locks and no stored extension.
     * Otherwise the factory is invoked once, and the flags are copied only when the lock has
     * locks. A lock with no locks but with an extension produces an element that carries just the
     * extension list.
     */
    public static void saveGroupShapeLock(GroupShapeLock shapeLock, Func<GroupLocks> factory) {
        if (shapeLock == null) return;

        Extension lockValuesExt = shapeLock.getLockValues().getExtension();
        if (shapeLock.getNoLocks() && lockValuesExt == null) return;

        GroupLocks locks = factory.invoke();

        if (!shapeLock.getNoLocks()) {
            locks.setNoChangeAspect(shapeLock.getAspectRatioLocked());
            locks.setNoGroup(shapeLock.getGroupingLocked());
            locks.setNoMove(shapeLock.getPositionLocked());
            locks.setNoRotate(shapeLock.getRotationLocked());
            locks.setNoSelect(shapeLock.getSelectLocked());
            locks.setNoResize(shapeLock.getSizeLocked());
            locks.setNoUngroup(shapeLock.getUngroupingLocked());
        }

        locks.setExtList(lockValuesExt);
    }

    /**
     * Example: getNoLocks true with a null extension returns before the factory is called, so no
     * element is produced. getNoLocks true with an extension calls the factory, leaves every flag
     * setter uncalled and sets only the extension list.
     */
    public static void saveAutoShapeLock(AutoShapeLock shapeLock, Func<ShapeLocks5> factory) {
        if (shapeLock == null) return;

        Extension lockValuesExt = shapeLock.getLockValues().getExtension();
        if (shapeLock.getNoLocks() && lockValuesExt == null) return;

        ShapeLocks5 locks = factory.invoke();
        
        if (!shapeLock.getNoLocks()) {
            locks.setNoAdjustHandles(shapeLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(shapeLock.getArrowheadsLocked());
            locks.setNoChangeAspect(shapeLock.getAspectRatioLocked());
            locks.setNoChangeShapeType(shapeLock.getShapeTypeLocked());
            locks.setNoEditPoints(shapeLock.getEditPointsLocked());
            locks.setNoGroup(shapeLock.getGroupingLocked());
            locks.setNoMove(shapeLock.getPositionLocked());
            locks.setNoResize(shapeLock.getSizeLocked());
            locks.setNoRotate(shapeLock.getRotateLocked());
            locks.setNoSelect(shapeLock.getSelectLocked());
            locks.setNoTextEdit(shapeLock.getTextLocked());
        }

        locks.setExtensionList(lockValuesExt);
    }

    /**
     * Uses the same guard as the other save methods. Drilldown is written only for graphical
     * object locks.
     */
    public static void saveGraphicalObjectLock(GraphicalObjectLock shapeLock, Func<ShapeLocks3> factory) {
        if (shapeLock == null) return;

        Extension lockValuesExt = shapeLock.getLockValues().getExtension();
        if (shapeLock.getNoLocks() && lockValuesExt == null) return;

        ShapeLocks3 locks = factory.invoke();
        if (!shapeLock.getNoLocks()) {
            locks.setNoChangeAspect(shapeLock.getAspectRatioLocked());
            locks.setNoDrilldown(shapeLock.getDrilldownLocked());
            locks.setNoGroup(shapeLock.getGroupingLocked());
            locks.setNoMove(shapeLock.getPositionLocked());
            locks.setNoSelect(shapeLock.getSelectLocked());
            locks.setNoResize(shapeLock.getSizeLocked());
        }

        locks.setExtList(lockValuesExt);
    }

    /**
     * Same guard as the other save methods. Position is taken from getPositionMove rather than a
     * position-locked getter.
     */
    public static void saveConnectorLock(ConnectorLock shapeLock, Func<ShapeLocks2> factory) {
        if (shapeLock == null) return;

        Extension lockValuesExt = shapeLock.getLockValues().getExtension();
        if (shapeLock.getNoLocks() && lockValuesExt == null) return;

        ShapeLocks2 locks = factory.invoke();

        if (!shapeLock.getNoLocks()) {
            locks.setNoAdjustHandles(shapeLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(shapeLock.getArrowheadsLocked());
            locks.setNoChangeAspect(shapeLock.getAspectRatioLocked());
            locks.setNoEditPoints(shapeLock.getEditPointsLocked());
            locks.setNoGroup(shapeLock.getGroupingLocked());
            locks.setNoMove(shapeLock.getPositionMove());
            locks.setNoRotate(shapeLock.getRotateLocked());
            locks.setNoSelect(shapeLock.getSelectLocked());
            locks.setNoChangeShapeType(shapeLock.getShapeTypeLocked());
            locks.setNoResize(shapeLock.getSizeLocked());
        }

        locks.setExtensionList(lockValuesExt);
    }

    /**
     * Same guard as the other save methods. Crop is written only for picture frame locks.
     */
    public static void savePictureFrameLock(PictureFrameLock shapeLock, Func<ShapeLocks4> factory) {
        if (shapeLock == null) return;

        Extension lockValuesExt = shapeLock.getLockValues().getExtension();
        if (shapeLock.getNoLocks() && lockValuesExt == null) return;

        ShapeLocks4 locks = factory.invoke();

        if (!shapeLock.getNoLocks()) {
            locks.setNoAdjustHandles(shapeLock.getAdjustHandlesLocked());
            locks.setNoChangeArrowheads(shapeLock.getArrowheadsLocked());
            locks.setNoChangeAspect(shapeLock.getAspectRatioLocked());
            locks.setNoCrop(shapeLock.getCropLocked());
            locks.setNoEditPoints(shapeLock.getEditPointsLocked());
            locks.setNoGroup(shapeLock.getGroupingLocked());
            locks.setNoMove(shapeLock.getPositionLocked());
            locks.setNoRotate(shapeLock.getRotationLocked());
            locks.setNoSelect(shapeLock.getSelectLocked());
            locks.setNoChangeShapeType(shapeLock.getShapeTypeLocked());
            locks.setNoResize(shapeLock.getSizeLocked());
        }

        // Reached with a null extension only when the lock has locks, and the element then gets a
        // null extension list.
        locks.setExtLst(lockValuesExt);
    }
}
