/*
 * Bit masks for a shape's lock settings, registered with EnumBase under letter-prefixed names.
 * Bits 0 to 9 hold lock values, and bits 16 to 25 hold a matching "usef" bit for each, always 16
 * places higher. For example, lockRotation is bit 8 and usefLockRotation is bit 24. Bits 10 to 15
 * have no constant. ShapeLockProperty tests and sets these masks on its 32-bit value.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShapeLockFlags extends EnumBase {
	/**
	 * This is the highest mask, 0x02000000. Every constant fits in a positive int, so widening one
	 * to long in ShapeLockProperty adds no sign bits.
	 */
	public static final int usefLockAgainstUngrouping = 1 << 25;
	public static final int usefLockRotation = 1 << 24;
	public static final int usefLockAspectRatio = 1 << 23;
	public static final int usefLockPosition = 1 << 22;
	public static final int usefLockAgainstSelect = 1 << 21;
	public static final int usefLockCropping = 1 << 20;
	public static final int usefLockVertices = 1 << 19;
	public static final int usefLockText = 1 << 18;
	public static final int usefLockAdjustHandles = 1 << 17;
	public static final int usefLockAgainstGrouping = 1 << 16;
	/**
	 * Bit 9 (0x200) pairs with usefLockAgainstUngrouping: 0x200 << 16 = 0x02000000.
	 */
	public static final int lockAgainstUngrouping = 1 << 9;
	public static final int lockRotation = 1 << 8;
	public static final int lockAspectRatio = 1 << 7;
	public static final int lockPosition = 1 << 6;
	public static final int lockAgainstSelect = 1 << 5;
	public static final int lockCropping = 1 << 4;
	public static final int lockVertices = 1 << 3;
	public static final int lockText = 1 << 2;
	public static final int lockAdjustHandles = 1 << 1;
	public static final int lockAgainstGrouping = 1 << 0;

	private ShapeLockFlags() {
	}

	static {
		// Names are registered from bit 25 down to bit 0, with prefixes A through T in that order.
		register(new EnumBase.PlainEnumInfo(ShapeLockFlags.class, Integer.class) {
			{
				addConstant("AfUsefLockAgainstUngrouping", usefLockAgainstUngrouping);
				addConstant("BfUsefLockRotation", usefLockRotation);
				addConstant("CfUsefLockAspectRatio", usefLockAspectRatio);
				addConstant("DfUsefLockPosition", usefLockPosition);
				addConstant("EfUsefLockAgainstSelect", usefLockAgainstSelect);
				addConstant("FfUsefLockCropping", usefLockCropping);
				addConstant("GfUsefLockVertices", usefLockVertices);
				addConstant("HfUsefLockText", usefLockText);
				addConstant("IfUsefLockAdjustHandles", usefLockAdjustHandles);
				addConstant("JfUsefLockAgainstGrouping", usefLockAgainstGrouping);
				addConstant("KfLockAgainstUngrouping", lockAgainstUngrouping);
				addConstant("LfLockRotation", lockRotation);
				addConstant("MfLockAspectRatio", lockAspectRatio);
				addConstant("NfLockPosition", lockPosition);
				addConstant("OfLockAgainstSelect", lockAgainstSelect);
				addConstant("PfLockCropping", lockCropping);
				addConstant("QfLockVertices", lockVertices);
				addConstant("RfLockText", lockText);
				addConstant("SfLockAdjustHandles", lockAdjustHandles);
				addConstant("TfLockAgainstGrouping", lockAgainstGrouping);
			}
		});
	}
}
