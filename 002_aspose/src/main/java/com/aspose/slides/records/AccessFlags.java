/*
 * Exposes bits 0 to 31 of a flag word kept by BitFlagSet as named boolean getter and setter pairs,
 * Flag0 for the lowest bit up to Flag31 for the highest. Each getter reads getValue, ANDs it with
 * its one-bit mask and checks that the result equals the mask. Each setter reads getValue, ORs the
 * bit in or ANDs it out, and writes the whole word back with setValue. The base value is the only
 * shared state, so each setter works on the word as it stands at the moment of the call, and
 * changes made through different flags add up.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

// Thirty-two single-bit flags kept in the base value; every operand and result is passed through TypeConverter.convert with type code 10.
public class AccessFlags extends BitFlagSet {
	
	/**
	 * Uses the caller's word as the starting value, together with the same two fixed arguments the
	 * no-argument constructor passes; nothing here masks it, so bits above 31 are passed on as
	 * given.
	 */
	public AccessFlags(long flags) {
		super(0xff, false, flags);
	}
	
	/**
	 * Identical to the long constructor except that it starts from 0L, the word with no bits set.
	 */
	public AccessFlags() {
		super(0xff, false, 0L);
	}
	
	
	/**
	 * Tests bit 31 with mask 0x80000000L by requiring the masked word to equal the whole mask,
	 * which for a one-bit mask means the bit is set. Example: converted word 0x80000001 AND
	 * 0x80000000 gives 0x80000000, equal to the mask, so the result is true.
	 */
	public boolean isFlag31() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x80000000L, 10), 10) == TypeConverter.convert(0x80000000L, 10); }
	/**
	 * True ORs the mask in and leaves every other bit as read. False ANDs the word with the
	 * complement of the converted mask, clearing only bit 31. Only the chosen branch of the
	 * ternary is evaluated, and setting a bit that is already set, or clearing one that is already
	 * clear, yields the same bit pattern that was read.
	 */
	public void setFlag31 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x80000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x80000000L, 10), 10), 10)); }
	
	/**
	 * Bit 30, mask 0x40000000L; every mask in this class equals 1L shifted left by its flag
	 * number, here 1L << 30.
	 */
	public boolean isFlag30() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x40000000L, 10), 10) == TypeConverter.convert(0x40000000L, 10); }
	/**
	 * Clearing example: converted word 0x40000003 ANDed with ~0x40000000 leaves 0x3, so bit 30
	 * drops while flags 0 and 1 stay set.
	 */
	public void setFlag30 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x40000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x40000000L, 10), 10), 10)); }
	
	/**
	 * Bit 29, mask 0x20000000L; a word of 0x1FFFFFFF, with every lower bit set, returns false here
	 * because the AND gives 0.
	 */
	public boolean isFlag29() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x20000000L, 10), 10) == TypeConverter.convert(0x20000000L, 10); }
	/**
	 * Setting example: word 0x0 ORed with 0x20000000 gives 0x20000000, so isFlag29 then reads true
	 * and no other flag bit is set.
	 */
	public void setFlag29 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x20000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x20000000L, 10), 10), 10)); }
	
	/**
	 * Bit 28, mask 0x10000000L; flags 28 to 31 together make up the top hex digit of the 32-bit
	 * word.
	 */
	public boolean isFlag28() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x10000000L, 10), 10) == TypeConverter.convert(0x10000000L, 10); }
	/**
	 * Reads the word again at each call rather than keeping a copy, so setFlag28(true) followed by
	 * setFlag27(true) ends with both bits set.
	 */
	public void setFlag28 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x10000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x10000000L, 10), 10), 10)); }
	
	/**
	 * Bit 27, mask 0x8000000L, with seven hex zeros; dropping or adding one digit would move this
	 * flag to another bit.
	 */
	public boolean isFlag27() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x8000000L, 10), 10) == TypeConverter.convert(0x8000000L, 10); }
	/**
	 * False clears bit 27 only; the complement is taken of the already converted mask, and that
	 * result is converted again before the AND.
	 */
	public void setFlag27 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x8000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x8000000L, 10), 10), 10)); }
	
	/**
	 * Bit 26, mask 0x4000000L; word 0xC000000 sets flags 26 and 27, so this returns true.
	 */
	public boolean isFlag26() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x4000000L, 10), 10) == TypeConverter.convert(0x4000000L, 10); }
	public void setFlag26 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x4000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x4000000L, 10), 10), 10)); }
	
	/**
	 * Bit 25, mask 0x2000000L; getters never call setValue, so they can be called any number of
	 * times without changing the word.
	 */
	public boolean isFlag25() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x2000000L, 10), 10) == TypeConverter.convert(0x2000000L, 10); }
	/**
	 * Passing the value that isFlag25 already returns leaves the bit pattern unchanged.
	 */
	public void setFlag25 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x2000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x2000000L, 10), 10), 10)); }
	
	/**
	 * Bit 24, mask 0x1000000L, the lowest bit of the top byte of the 32-bit word.
	 */
	public boolean isFlag24() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x1000000L, 10), 10) == TypeConverter.convert(0x1000000L, 10); }
	public void setFlag24 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x1000000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x1000000L, 10), 10), 10)); }
	
	/**
	 * Bit 23, mask 0x800000L, the highest bit of the third byte; word 0xFF0000 returns true here.
	 */
	public boolean isFlag23() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x800000L, 10), 10) == TypeConverter.convert(0x800000L, 10); }
	public void setFlag23 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x800000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x800000L, 10), 10), 10)); }
	
	/**
	 * Bit 22, mask 0x400000L; word 0x800000 returns false because only bit 23 is set.
	 */
	public boolean isFlag22() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x400000L, 10), 10) == TypeConverter.convert(0x400000L, 10); }
	public void setFlag22 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x400000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x400000L, 10), 10), 10)); }
	
	/**
	 * Bit 21, mask 0x200000L, checked the same way: the masked word must equal the mask.
	 */
	public boolean isFlag21() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x200000L, 10), 10) == TypeConverter.convert(0x200000L, 10); }
	public void setFlag21 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x200000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x200000L, 10), 10), 10)); }
	
	/**
	 * Bit 20, mask 0x100000L, the lowest bit of the third byte.
	 */
	public boolean isFlag20() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x100000L, 10), 10) == TypeConverter.convert(0x100000L, 10); }
	public void setFlag20 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x100000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x100000L, 10), 10), 10)); }
	
	/**
	 * Bit 19, mask 0x80000L; flags 16 to 19 make up the fifth hex digit from the right.
	 */
	public boolean isFlag19() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x80000L, 10), 10) == TypeConverter.convert(0x80000L, 10); }
	public void setFlag19 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x80000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x80000L, 10), 10), 10)); }
	
	/**
	 * Bit 18, mask 0x40000L; word 0x70000 sets flags 16, 17 and 18, so this returns true.
	 */
	public boolean isFlag18() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x40000L, 10), 10) == TypeConverter.convert(0x40000L, 10); }
	public void setFlag18 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x40000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x40000L, 10), 10), 10)); }
	
	/**
	 * Bit 17, mask 0x20000L.
	 */
	public boolean isFlag17() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x20000L, 10), 10) == TypeConverter.convert(0x20000L, 10); }
	/**
	 * Example: word 0x30000 with value false becomes 0x10000, leaving flag 16 set.
	 */
	public void setFlag17 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x20000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x20000L, 10), 10), 10)); }
	
	/**
	 * Bit 16, mask 0x10000L, the lowest bit of the upper half-word; word 0xFFFF returns false
	 * here.
	 */
	public boolean isFlag16() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x10000L, 10), 10) == TypeConverter.convert(0x10000L, 10); }
	public void setFlag16 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x10000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x10000L, 10), 10), 10)); }
	
	/**
	 * Bit 15, mask 0x8000L, the top bit of the lower half-word; flags 0 to 15 all lie within
	 * 0xFFFF.
	 */
	public boolean isFlag15() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x8000L, 10), 10) == TypeConverter.convert(0x8000L, 10); }
	public void setFlag15 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x8000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x8000L, 10), 10), 10)); }
	
	/**
	 * Bit 14, mask 0x4000L.
	 */
	public boolean isFlag14() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x4000L, 10), 10) == TypeConverter.convert(0x4000L, 10); }
	public void setFlag14 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x4000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x4000L, 10), 10), 10)); }
	
	/**
	 * Bit 13, mask 0x2000L; word 0x6000 sets flags 13 and 14, so this returns true.
	 */
	public boolean isFlag13() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x2000L, 10), 10) == TypeConverter.convert(0x2000L, 10); }
	public void setFlag13 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x2000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x2000L, 10), 10), 10)); }
	
	/**
	 * Bit 12, mask 0x1000L, the lowest bit of the fourth hex digit from the right.
	 */
	public boolean isFlag12() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x1000L, 10), 10) == TypeConverter.convert(0x1000L, 10); }
	public void setFlag12 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x1000L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x1000L, 10), 10), 10)); }
	
	/**
	 * Bit 11, mask 0x800L.
	 */
	public boolean isFlag11() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x800L, 10), 10) == TypeConverter.convert(0x800L, 10); }
	public void setFlag11 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x800L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x800L, 10), 10), 10)); }
	
	/**
	 * Bit 10, mask 0x400L; word 0x800 returns false because only flag 11 is set.
	 */
	public boolean isFlag10() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x400L, 10), 10) == TypeConverter.convert(0x400L, 10); }
	public void setFlag10 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x400L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x400L, 10), 10), 10)); }
	
	/**
	 * Bit 9, mask 0x200L.
	 */
	public boolean isFlag9() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x200L, 10), 10) == TypeConverter.convert(0x200L, 10); }
	public void setFlag9 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x200L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x200L, 10), 10), 10)); }
	
	/**
	 * Bit 8, mask 0x100L, the first flag above the low byte; word 0xFF, with flags 0 to 7 set,
	 * returns false here.
	 */
	public boolean isFlag8() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x100L, 10), 10) == TypeConverter.convert(0x100L, 10); }
	/**
	 * Example: word 0xFF with value true becomes 0x1FF, turning on flag 8 next to the eight lower
	 * flags.
	 */
	public void setFlag8 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x100L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x100L, 10), 10), 10)); }
	
	/**
	 * Bit 7, mask 0x80L, the top bit of the low byte.
	 */
	public boolean isFlag7() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x80L, 10), 10) == TypeConverter.convert(0x80L, 10); }
	public void setFlag7 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x80L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x80L, 10), 10), 10)); }
	
	/**
	 * Bit 6, mask 0x40L.
	 */
	public boolean isFlag6() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x40L, 10), 10) == TypeConverter.convert(0x40L, 10); }
	public void setFlag6 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x40L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x40L, 10), 10), 10)); }
	
	/**
	 * Bit 5, mask 0x20L; word 0x30 sets flags 4 and 5, so this returns true.
	 */
	public boolean isFlag5() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x20L, 10), 10) == TypeConverter.convert(0x20L, 10); }
	public void setFlag5 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x20L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x20L, 10), 10), 10)); }
	
	/**
	 * Bit 4, mask 0x10L, the lowest bit of the second hex digit.
	 */
	public boolean isFlag4() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x10L, 10), 10) == TypeConverter.convert(0x10L, 10); }
	public void setFlag4 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x10L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x10L, 10), 10), 10)); }
	
	/**
	 * Bit 3, mask 0x8L; word 0x7 returns false because only flags 0 to 2 are set.
	 */
	public boolean isFlag3() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x8L, 10), 10) == TypeConverter.convert(0x8L, 10); }
	public void setFlag3 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x8L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x8L, 10), 10), 10)); }
	
	/**
	 * Bit 2, mask 0x4L; with word 0x5, binary 101, this is true while isFlag1 is false.
	 */
	public boolean isFlag2() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x4L, 10), 10) == TypeConverter.convert(0x4L, 10); }
	public void setFlag2 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x4L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x4L, 10), 10), 10)); }
	
	/**
	 * Bit 1, mask 0x2L.
	 */
	public boolean isFlag1() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x2L, 10), 10) == TypeConverter.convert(0x2L, 10); }
	public void setFlag1 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x2L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x2L, 10), 10), 10)); }
	
	/**
	 * Bit 0, mask 0x1L; an odd converted word has this flag set and an even one does not.
	 */
	public boolean isFlag0() { return TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(0x1L, 10), 10) == TypeConverter.convert(0x1L, 10); }
	/**
	 * True on word 0x2 gives 0x3, and false on 0x3 ANDs with ~0x1 to give 0x2, so flag 1 is kept
	 * through both calls.
	 */
	public void setFlag0 (boolean value) { setValue( value ? TypeConverter.convert(TypeConverter.convert(getValue(), 10) | TypeConverter.convert(0x1L, 10), 10) : TypeConverter.convert(TypeConverter.convert(getValue(), 10) & TypeConverter.convert(~TypeConverter.convert(0x1L, 10), 10), 10)); }
}
