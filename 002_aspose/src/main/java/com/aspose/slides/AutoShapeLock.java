/*
 * Every getter and setter here reads or writes one ShapeLockType flag through isLockEnabled or
 * setLockEnabled, which this class takes from BaseShapeLock. Each pair works on its own flag, so
 * setting one lock leaves the other locks as they were.
 */
package com.aspose.slides;

/**
 * The locks of an auto shape (the DrawingML spLocks flags): each lock is one bit of the shape
 * lock mask, numbered as in ShapeLockType.
 */
public class AutoShapeLock extends BaseShapeLock implements IAutoShapeLock
{
	/**
	 * The constructor is package-private, so only code in com.aspose.slides can create these
	 * objects; other code works only with instances it is given.
	 */
	AutoShapeLock()
	{
	}

	public boolean getAdjustHandlesLocked()
	{
		return isLockEnabled(ShapeLockType.NO_ADJUST_HANDLES);
	}

	public void setAdjustHandlesLocked(boolean value)
	{
		// Passing false clears just this flag. The setter does nothing else, so what the lock
		// changes depends on the code that reads it.
		setLockEnabled(ShapeLockType.NO_ADJUST_HANDLES, value);
	}

	public boolean getArrowheadsLocked()
	{
		return isLockEnabled(ShapeLockType.NO_CHANGE_ARROWHEADS);
	}

	public void setArrowheadsLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_CHANGE_ARROWHEADS, value);
	}

	public boolean getAspectRatioLocked()
	{
		// The getter reports whether the NO_CHANGE_ASPECT flag is set.
		return isLockEnabled(ShapeLockType.NO_CHANGE_ASPECT);
	}

	public void setAspectRatioLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_CHANGE_ASPECT, value);
	}

	public boolean getEditPointsLocked()
	{
		return isLockEnabled(ShapeLockType.NO_EDIT_POINTS);
	}

	public void setEditPointsLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_EDIT_POINTS, value);
	}

	public boolean getGroupingLocked()
	{
		return isLockEnabled(ShapeLockType.NO_GROUP);
	}

	public void setGroupingLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_GROUP, value);
	}

	public boolean getSelectLocked()
	{
		return isLockEnabled(ShapeLockType.NO_SELECT);
	}

	public void setSelectLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_SELECT, value);
	}

	public boolean getShapeTypeLocked()
	{
		return isLockEnabled(ShapeLockType.NO_CHANGE_SHAPE_TYPE);
	}

	public void setShapeTypeLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_CHANGE_SHAPE_TYPE, value);
	}

	public boolean getSizeLocked()
	{
		return isLockEnabled(ShapeLockType.NO_RESIZE);
	}

	public void setSizeLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_RESIZE, value);
	}

	public boolean getPositionLocked()
	{
		return isLockEnabled(ShapeLockType.NO_MOVE);
	}

	public void setPositionLocked(boolean value)
	{
		// Each setter passes its value straight through, so setting the same value twice gives the
		// same state as setting it once.
		setLockEnabled(ShapeLockType.NO_MOVE, value);
	}

	public boolean getRotateLocked()
	{
		return isLockEnabled(ShapeLockType.NO_ROTATE);
	}

	public void setRotateLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_ROTATE, value);
	}

	public boolean getTextLocked()
	{
		return isLockEnabled(ShapeLockType.NO_EDIT_TEXT);
	}

	public void setTextLocked(boolean value)
	{
		setLockEnabled(ShapeLockType.NO_EDIT_TEXT, value);
	}
}
