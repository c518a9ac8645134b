package com.aspose.slides;

/**
 * Locks that restrict how a base shape can be changed.
 */
public interface IBaseShapeLock {
    boolean getNoLocks();
}
