/*
 * A 32-bit lock flag set stored as property id 127, the id that RecordCollection.readRecords maps
 * to this class. Each of ten lock features has a pair of bits from ShapeLockFlags: a usef bit and
 * a lock bit. The plain getters and setters test or change one bit, while the isXLocked methods
 * report a feature as locked only when both bits are set. The setXLocked methods always set the
 * usef bit and then write the lock bit, and isEqualTo compares the ten combined states rather than
 * raw bits.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.TypeUtil;

public class ShapeLockProperty extends BitFlagSet {
	/**
	 * Wraps the raw value as read for id 127 by RecordCollection.readRecords.
	 */
	public ShapeLockProperty(long value) {
		super(127, false, value);
	}

	/**
	 * Starts with every bit clear, so every isXLocked method returns false.
	 */
	public ShapeLockProperty() {
		super(127, false, 0);
	}

	/**
	 * Masks the value to its low 32 bits and tests bit 25 (0x02000000); because the mask has a
	 * single bit, comparing to it equals a non-zero test.
	 */
	public boolean isUsefAgainstUngrouping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockAgainstUngrouping) == (long) ShapeLockFlags.usefLockAgainstUngrouping;
	}

	/**
	 * Setting ORs in the mask. Clearing ANDs with ~mask, an int that widens to a long with all
	 * upper bits set; since the value was already masked, the result stays within bits 0-31. For
	 * example, 0x03000000 with bit 25 cleared gives 0x01000000.
	 */
	public void setUsefAgainstUngrouping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockAgainstUngrouping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockAgainstUngrouping));
	}

	/**
	 * Tests bit 24 (0x01000000).
	 */
	public boolean isUsefRotation() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockRotation) == (long) ShapeLockFlags.usefLockRotation;
	}

	/**
	 * Changes only bit 24; the paired lock bit 8 is left as it is.
	 */
	public void setUsefRotation(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockRotation) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockRotation));
	}

	/**
	 * Tests bit 23 (0x00800000).
	 */
	public boolean isUsefAspectRatio() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockAspectRatio) == (long) ShapeLockFlags.usefLockAspectRatio;
	}

	public void setUsefAspectRatio(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockAspectRatio) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockAspectRatio));
	}

	/**
	 * Tests bit 22 (0x00400000).
	 */
	public boolean isUsefPosition() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockPosition) == (long) ShapeLockFlags.usefLockPosition;
	}

	public void setUsefPosition(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockPosition) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockPosition));
	}

	/**
	 * Tests bit 21 (0x00200000).
	 */
	public boolean isUsefAgainstSelect() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockAgainstSelect) == (long) ShapeLockFlags.usefLockAgainstSelect;
	}

	public void setUsefAgainstSelect(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockAgainstSelect) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockAgainstSelect));
	}

	/**
	 * Tests bit 20 (0x00100000).
	 */
	public boolean isUsefCropping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockCropping) == (long) ShapeLockFlags.usefLockCropping;
	}

	public void setUsefCropping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockCropping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockCropping));
	}

	/**
	 * Tests bit 19 (0x00080000).
	 */
	public boolean isUsefVertices() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockVertices) == (long) ShapeLockFlags.usefLockVertices;
	}

	public void setUsefVertices(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockVertices) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockVertices));
	}

	/**
	 * Tests bit 18 (0x00040000).
	 */
	public boolean isUsefText() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockText) == (long) ShapeLockFlags.usefLockText;
	}

	public void setUsefText(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockText) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockText));
	}

	/**
	 * Tests bit 17 (0x00020000).
	 */
	public boolean isUsefAdjustHandles() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockAdjustHandles) == (long) ShapeLockFlags.usefLockAdjustHandles;
	}

	public void setUsefAdjustHandles(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockAdjustHandles) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockAdjustHandles));
	}

	/**
	 * Tests bit 16 (0x00010000), the lowest usef bit.
	 */
	public boolean isUsefAgainstGrouping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.usefLockAgainstGrouping) == (long) ShapeLockFlags.usefLockAgainstGrouping;
	}

	public void setUsefAgainstGrouping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.usefLockAgainstGrouping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.usefLockAgainstGrouping));
	}

	/**
	 * Tests bit 9 (0x200), which is paired with usef bit 25.
	 */
	public boolean isLockAgainstUngrouping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockAgainstUngrouping) == (long) ShapeLockFlags.lockAgainstUngrouping;
	}

	/**
	 * Changes only bit 9; usef bit 25 is untouched, so isAgainstUngroupingLocked also depends on
	 * that bit.
	 */
	public void setLockAgainstUngrouping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockAgainstUngrouping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockAgainstUngrouping));
	}

	/**
	 * Tests bit 8 (0x100), paired with bit 24.
	 */
	public boolean isLockRotation() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockRotation) == (long) ShapeLockFlags.lockRotation;
	}

	public void setLockRotation(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockRotation) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockRotation));
	}

	/**
	 * Tests bit 7 (0x80), paired with bit 23.
	 */
	public boolean isLockAspectRatio() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockAspectRatio) == (long) ShapeLockFlags.lockAspectRatio;
	}

	public void setLockAspectRatio(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockAspectRatio) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockAspectRatio));
	}

	/**
	 * Tests bit 6 (0x40), paired with bit 22.
	 */
	public boolean isLockPosition() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockPosition) == (long) ShapeLockFlags.lockPosition;
	}

	public void setLockPosition(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockPosition) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockPosition));
	}

	/**
	 * Tests bit 5 (0x20), paired with bit 21.
	 */
	public boolean isLockAgainstSelect() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockAgainstSelect) == (long) ShapeLockFlags.lockAgainstSelect;
	}

	public void setLockAgainstSelect(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockAgainstSelect) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockAgainstSelect));
	}

	/**
	 * Tests bit 4 (0x10), paired with bit 20.
	 */
	public boolean isLockCropping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockCropping) == (long) ShapeLockFlags.lockCropping;
	}

	public void setLockCropping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockCropping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockCropping));
	}

	/**
	 * Tests bit 3 (0x8), paired with bit 19.
	 */
	public boolean isLockVertices() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockVertices) == (long) ShapeLockFlags.lockVertices;
	}

	public void setLockVertices(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockVertices) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockVertices));
	}

	/**
	 * Tests bit 2 (0x4), paired with bit 18.
	 */
	public boolean isLockText() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockText) == (long) ShapeLockFlags.lockText;
	}

	public void setLockText(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockText) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockText));
	}

	/**
	 * Tests bit 1 (0x2), paired with bit 17.
	 */
	public boolean isLockAdjustHandles() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockAdjustHandles) == (long) ShapeLockFlags.lockAdjustHandles;
	}

	public void setLockAdjustHandles(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockAdjustHandles) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockAdjustHandles));
	}

	/**
	 * Tests bit 0 (0x1), paired with bit 16.
	 */
	public boolean isLockAgainstGrouping() {
		return (getValue() & 0xFFFFFFFFL & (long) ShapeLockFlags.lockAgainstGrouping) == (long) ShapeLockFlags.lockAgainstGrouping;
	}

	public void setLockAgainstGrouping(boolean value) {
		setValue(value ? (getValue() & 0xFFFFFFFFL | ShapeLockFlags.lockAgainstGrouping) : (getValue() & 0xFFFFFFFFL & ~ShapeLockFlags.lockAgainstGrouping));
	}

	/**
	 * Needs both bit 25 and bit 9; a lock bit without its usef bit reads as unlocked.
	 */
	public boolean isAgainstUngroupingLocked() {
		return isUsefAgainstUngrouping() && isLockAgainstUngrouping();
	}

	/**
	 * Always sets the usef bit, so setRotationLocked(false) on 0 leaves 0x01000000.
	 * isRotationLocked then returns false, though the raw value is no longer 0.
	 */
	public void setRotationLocked(boolean value) {
		setUsefRotation(true);
		setLockRotation(value);
	}

	/**
	 * Needs both bit 24 and bit 8.
	 */
	public boolean isRotationLocked() {
		return isUsefRotation() && isLockRotation();
	}

	public void setAspectRatioLocked(boolean value) {
		setUsefAspectRatio(true);
		setLockAspectRatio(value);
	}

	/**
	 * Needs both bit 23 and bit 7.
	 */
	public boolean isAspectRatioLocked() {
		return isUsefAspectRatio() && isLockAspectRatio();
	}

	public void setPositionLocked(boolean value) {
		setUsefPosition(true);
		setLockPosition(value);
	}

	/**
	 * Needs both bit 22 and bit 6.
	 */
	public boolean isPositionLocked() {
		return isUsefPosition() && isLockPosition();
	}

	public void setAgainstSelectLocked(boolean value) {
		setUsefAgainstSelect(true);
		setLockAgainstSelect(value);
	}

	/**
	 * Needs both bit 21 and bit 5.
	 */
	public boolean isAgainstSelectLocked() {
		return isUsefAgainstSelect() && isLockAgainstSelect();
	}

	public void setCroppingLocked(boolean value) {
		setUsefCropping(true);
		setLockCropping(value);
	}

	/**
	 * Needs both bit 20 and bit 4.
	 */
	public boolean isCroppingLocked() {
		return isUsefCropping() && isLockCropping();
	}

	public void setVerticesLocked(boolean value) {
		setUsefVertices(true);
		setLockVertices(value);
	}

	/**
	 * Needs both bit 19 and bit 3.
	 */
	public boolean isVerticesLocked() {
		return isUsefVertices() && isLockVertices();
	}

	public void setTextLocked(boolean value) {
		setUsefText(true);
		setLockText(value);
	}

	/**
	 * Needs both bit 18 and bit 2.
	 */
	public boolean isTextLocked() {
		return isUsefText() && isLockText();
	}

	public void setAdjustHandlesLocked(boolean value) {
		setUsefAdjustHandles(true);
		setLockAdjustHandles(value);
	}

	/**
	 * Needs both bit 17 and bit 1.
	 */
	public boolean isAdjustHandlesLocked() {
		return isUsefAdjustHandles() && isLockAdjustHandles();
	}

	public void setAgainstGroupingLocked(boolean value) {
		setUsefAgainstGrouping(true);
		setLockAgainstGrouping(value);
	}

	/**
	 * Needs both bit 16 and bit 0.
	 */
	public boolean isAgainstGroupingLocked() {
		return isUsefAgainstGrouping() && isLockAgainstGrouping();
	}

	/**
	 * Sets bit 25 and then writes bit 9, the same pattern as the other combined setters.
	 */
	public void setAgainstUngroupingLocked(boolean value) {
		setUsefAgainstUngrouping(true);
		setLockAgainstUngrouping(value);
	}

	/**
	 * Returns false when TypeUtil.getType differs for the two objects. Otherwise only the ten
	 * combined states are compared, so 0x01000000 (bit 24 alone) equals 0, since rotation reads as
	 * unlocked in both.
	 */
	@Override
	protected boolean isEqualTo(BitFlagSet other) {
		if (TypeUtil.getType(this) != TypeUtil.getType(other)) {
			return false;
		}
		ShapeLockProperty casted = (ShapeLockProperty) other;
		return (
			isAgainstUngroupingLocked() == casted.isAgainstUngroupingLocked()) && 
			(isRotationLocked() == casted.isRotationLocked()) && 
			(isAspectRatioLocked() == casted.isAspectRatioLocked()) && 
			(isPositionLocked() == casted.isPositionLocked()) && 
			(isAgainstSelectLocked() == casted.isAgainstSelectLocked()) && 
			(isCroppingLocked() == casted.isCroppingLocked()) && 
			(isVerticesLocked() == casted.isVerticesLocked()) && 
			(isTextLocked() == casted.isTextLocked()) && 
			(isAdjustHandlesLocked() == casted.isAdjustHandlesLocked()) && 
			(isAgainstGroupingLocked() == casted.isAgainstGroupingLocked());
	}
}
