/*
 * Container record with header version 0xF that holds a PositionAtom and a BinaryAtom of type
 * 0xF12A. It gives ContainerRecord their ordering through getChildSortKeys.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class PositionContainer extends ContainerRecord {
	
	static final int RECORD_TYPE = 0xF12F;
	
	public PositionContainer() {
		super(TypeConverter.castToUInt16(Integer.valueOf(RECORD_TYPE), 9));
		getHeader().setVersion((byte) 0xF);
	}
	
	private static final int[] CHILD_TYPES = new int[] { PositionAtom.RECORD_TYPE, 0x7fffffff, 0xF12A, 0x7fffffff };

	public PositionAtom getPositionAtom() {
		// Casts the lookup result directly, so a child of this type but another class throws
		// ClassCastException.
		return (PositionAtom) this.findChildByType(TypeConverter.castToUInt16(PositionAtom.RECORD_TYPE, 9));
	}
	
	public BinaryAtom getBinaryAtom() {
		return (BinaryAtom) this.findChildByType(TypeConverter.castToUInt16(0xF12A, 9));
	}

	@Override
	protected int[] getChildSortKeys() {
		return CHILD_TYPES;
	}
}
