/*
 * Lock bits kept in a BitFlagSet, with one getter and setter per bit and three combined properties
 * built from pairs of bits. Each combined setter always turns its first bit on and sets the second
 * bit from the argument, while each combined getter reads both bits. Equality compares only the
 * three combined properties, not the raw bits.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

public class LockFlags extends BitFlagSet {
	public LockFlags(long flags) {
		super(0xBF, flags);
	}

	public LockFlags() {
		super(0xBF, 0L);
	}

	public boolean isLockShapeType() {
		return getFlag(1 << 20);
	}

	public void setLockShapeType(boolean value) {
		setFlag(1 << 20, value);
	}

	public boolean isLockText() {
		return getFlag(1 << 19);
	}

	public void setLockText(boolean value) {
		setFlag(1 << 19, value);
	}

	public boolean isLockAdjustments() {
		return getFlag(1 << 17);
	}

	public void setLockAdjustments(boolean value) {
		setFlag(1 << 17, value);
	}

	public boolean isLockSelect() {
		return getFlag(1 << 4);
	}

	public void setLockSelect(boolean value) {
		setFlag(1 << 4, value);
	}

	public boolean isLockRotation() {
		return getFlag(1 << 3);
	}

	public void setLockRotation(boolean value) {
		setFlag(1 << 3, value);
	}

	public boolean isLockAspect() {
		return getFlag(1 << 1);
	}

	public void setLockAspect(boolean value) {
		setFlag(1 << 1, value);
	}

	/**
	 * True when bit 20 is clear or bit 4 is set, so flags 0 give true and bit 20 alone gives
	 * false.
	 */
	public boolean isMovable() {
		return !isLockShapeType() || isLockSelect();
	}

	/**
	 * Bit 20 is set afterwards, so isMovable then returns exactly value.
	 */
	public void setMovable(boolean value) {
		setLockShapeType(true);
		setLockSelect(value);
	}

	public boolean isSizeLocked()
	{
		return isLockText() && isLockRotation();
	}

	public void setSizeLocked(boolean value)
	{
		setLockText(true);
		setLockRotation(value);
	}

	public boolean isSelectionLocked()
	{
		return isLockAdjustments() && isLockAspect();
	}

	public void setSelectionLocked(boolean value)
	{
		setLockAdjustments(true);
		setLockAspect(value);
	}

	/**
	 * Two sets of the same runtime class match when their combined properties agree, so flags 0
	 * and 1 << 19 compare equal although their bits differ.
	 */
	@Override
	protected boolean isEqualTo(BitFlagSet other)
	{
		if (TypeUtil.getType(this) != TypeUtil.getType(other))
		{
			return false;
		}
		LockFlags that = (LockFlags)other;
		return (isMovable() == that.isMovable()) && (isSizeLocked() == that.isSizeLocked()) && (isSelectionLocked() == that.isSelectionLocked());
	}

	private boolean getFlag(int flag) {
		// Tests only the low 32 bits of the stored flags.
		return ((getBits()&0xFFFFFFFFL & (flag&0xFFFFFFFFL)) != 0);
	}

	private void setFlag(int flag, boolean value) {
		// Both branches confine the result to the low 32 bits before storing it.
		setBits(value ? (getBits()&0xFFFFFFFFL | (flag&0xFFFFFFFFL)) : (getBits()&0xFFFFFFFFL) & ~(flag&0xFFFFFFFFL));
	}
}
