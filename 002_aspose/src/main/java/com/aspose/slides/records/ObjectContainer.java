/*
 * Container record that groups a CharStyleAtom, a StringAtom and a BinaryAtom of type 0xF12A. It
 * exposes typed lookups for them and their ordering keys to ContainerRecord.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class ObjectContainer extends ContainerRecord {
	
	static final int RECORD_TYPE = 0xF131;
	
	public ObjectContainer() {
		// Sets only the record type and leaves the header version as the ContainerRecord
		// constructor sets it.
		getHeader().setRecordType(TypeConverter.castToUInt16(RECORD_TYPE, 9));
	}
	
	/**
	 * The StringAtom entry carries 1 where the other two types carry 0x7fffffff.
	 */
	private static final int[] CHILD_TYPES = new int[] { CharStyleAtom.RECORD_TYPE, 0x7fffffff, StringAtom.RECORD_TYPE, 1, 0xF12A, 0x7fffffff };

	public CharStyleAtom getCharStyleAtom() {
		return (CharStyleAtom) this.findChildByType(TypeConverter.castToUInt16(CharStyleAtom.RECORD_TYPE, 9));
	}

	public StringAtom getStringAtom() {
		EscherRecord record = this.findChildByType(TypeConverter.castToUInt16(StringAtom.RECORD_TYPE, 9));
		// Checks the class first, so a child with the StringAtom type but another class yields
		// null instead of a ClassCastException. The other getters cast directly.
		return record instanceof StringAtom ? (StringAtom)record : null;
	}

	public BinaryAtom getBinaryAtom() {
		return (BinaryAtom) this.findChildByType(TypeConverter.castToUInt16(0xF12A, 9));
	}
	
	@Override
	protected int[] getChildSortKeys() {
		return CHILD_TYPES;
	}
}
