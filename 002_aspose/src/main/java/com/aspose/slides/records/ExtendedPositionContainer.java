/*
 * Container record with header version 0xF that holds an ExtendedPositionAtom and a BinaryAtom of
 * type 0xF12A. It reports their ordering to ContainerRecord through getChildSortKeys.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class ExtendedPositionContainer extends ContainerRecord {
	
	static final int RECORD_TYPE = 0xF130;
	
	public ExtendedPositionContainer() {
		super(TypeConverter.castToUInt16(Integer.valueOf(RECORD_TYPE), 9));
		getHeader().setVersion((byte) 0xF);
	}
	
	/**
	 * Alternates a child record type with a second value, 0x7fffffff for both types here, for
	 * ContainerRecord to use.
	 */
	private static final int[] CHILD_TYPES = new int[] { ExtendedPositionAtom.RECORD_TYPE, 0x7fffffff, 0xF12A, 0x7fffffff };
		
	public ExtendedPositionAtom getExtendedPositionAtom() {
		// Casts whatever findChildByType returns, so a child of this type but another class throws
		// ClassCastException.
		return (ExtendedPositionAtom) this.findChildByType(TypeConverter.castToUInt16(ExtendedPositionAtom.RECORD_TYPE, 9));
	}
	
	public BinaryAtom getBinaryAtom() {
		return (BinaryAtom) this.findChildByType(TypeConverter.castToUInt16(0xF12A, 9));
	}

	@Override
	protected int[] getChildSortKeys() {
		return CHILD_TYPES;
	}
}
