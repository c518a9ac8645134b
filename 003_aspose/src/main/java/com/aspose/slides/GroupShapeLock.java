package com.aspose.slides;

/**
 * The locks of a group shape (the DrawingML grpSpLocks flags): each lock is one bit of the
 * shape lock mask, so a group with no lock set reports getNoLocks.
 */
public class GroupShapeLock extends BaseShapeLock implements IGroupShapeLock
{
	// Bits numbered as in ShapeLockType, like the other shape locks: ShapeLockHelper sets the
	// shared grouping, select, move and resize bits by number on any lock.
	static final byte GROUPING = ShapeLockType.NO_GROUP;
	static final byte UNGROUPING = ShapeLockType.NO_UNGROUP;
	static final byte SELECT = ShapeLockType.NO_SELECT;
	static final byte ROTATION = ShapeLockType.NO_ROTATE;
	static final byte ASPECT_RATIO = ShapeLockType.NO_CHANGE_ASPECT;
	static final byte POSITION = ShapeLockType.NO_MOVE;
	static final byte SIZE = ShapeLockType.NO_RESIZE;

	GroupShapeLock()
	{
	}

	public boolean getGroupingLocked()
	{
		return isLockEnabled(GROUPING);
	}

	public void setGroupingLocked(boolean value)
	{
		setLockEnabled(GROUPING, value);
	}

	public boolean getUngroupingLocked()
	{
		return isLockEnabled(UNGROUPING);
	}

	public void setUngroupingLocked(boolean value)
	{
		setLockEnabled(UNGROUPING, value);
	}

	public boolean getSelectLocked()
	{
		return isLockEnabled(SELECT);
	}

	public void setSelectLocked(boolean value)
	{
		setLockEnabled(SELECT, value);
	}

	public boolean getRotationLocked()
	{
		return isLockEnabled(ROTATION);
	}

	public void setRotationLocked(boolean value)
	{
		setLockEnabled(ROTATION, value);
	}

	public boolean getAspectRatioLocked()
	{
		return isLockEnabled(ASPECT_RATIO);
	}

	public void setAspectRatioLocked(boolean value)
	{
		setLockEnabled(ASPECT_RATIO, value);
	}

	public boolean getPositionLocked()
	{
		return isLockEnabled(POSITION);
	}

	public void setPositionLocked(boolean value)
	{
		setLockEnabled(POSITION, value);
	}

	public boolean getSizeLocked()
	{
		return isLockEnabled(SIZE);
	}

	public void setSizeLocked(boolean value)
	{
		setLockEnabled(SIZE, value);
	}
}
