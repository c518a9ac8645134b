package com.aspose.slides;

/**
 * The locks of a group shape (the DrawingML grpSpLocks flags): each lock is one bit of the
 * shape lock mask, so a group with no lock set reports getNoLocks.
 */
public class GroupShapeLock extends BaseShapeLock implements IGroupShapeLock
{
	static final byte GROUPING = 0;
	static final byte UNGROUPING = 1;
	static final byte SELECT = 2;
	static final byte ROTATION = 3;
	static final byte ASPECT_RATIO = 4;
	static final byte POSITION = 5;
	static final byte SIZE = 6;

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
