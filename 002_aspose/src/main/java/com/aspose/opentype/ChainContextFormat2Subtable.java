/*
 * Holds a chained-context format 2 subtable: a coverage table, up to three class-definition tables
 * and a list of rule sets indexed by class. read fills every field from a BinaryReader and
 * resolves each stored 16-bit offset against the subtable's own start. The getters return
 * meaningful data only after read has run.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class ChainContextFormat2Subtable extends LookupSubtable {
	protected CoverageTable2 coverage;
	/**
	 * Stays null when the stored offset is zero; lookaheadClassDef follows the same rule.
	 */
	protected ClassDefTable backtrackClassDef = null;
	protected ClassDefTable inputClassDef;
	protected ClassDefTable lookaheadClassDef = null;
	/**
	 * Holds one slot per stored rule-set offset. A zero offset keeps a null here, so slot i still
	 * lines up with class value i.
	 */
	protected List<RuleSetTable> classRuleSets = new List<RuleSetTable>();

	ChainContextFormat2Subtable(long position, int Format) {
		super(position, Format);
	}

	public CoverageTable2 getCoverage() {
		return coverage;
	}

	public ClassDefTable getBacktrackClassDef() {
		return backtrackClassDef;
	}

	public ClassDefTable getInputClassDef() {
		return inputClassDef;
	}

	public ClassDefTable getLookaheadClassDef() {
		return lookaheadClassDef;
	}

	public int getRuleSetCount() {
		return classRuleSets.size();
	}

	public RuleSetTable getRuleSet(int index) {
		return classRuleSets.get_Item(index);
	}

	public RuleSetTable[] getRuleSets() {
		return classRuleSets.toArray(new RuleSetTable[0]);
	}

	@Override
	String getTypeName() {
		return "Chain context positioning Format2";
	}

	@Override
	void read(BinaryReader reader, Class<? extends Object> table) {
		// Position right after the format field
		if (reader.getPosition() != TypeConverter.toInt64(Long.valueOf(TypeConverter.toInt64(Long.valueOf(offset), 10) + 2L), 10)) {
			reader.seek(TypeConverter.toUInt32(TypeConverter.toInt64(offset, 10) + 2L, 10));
		}
		// Read subtable offsets
		int chainSubClassSetOffset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
		int backtrackClassDefOffset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
		int inputClassDefOffset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
		int  lookaheadClassDefOffset = TypeConverter.toInt32(reader.readUInt16Value(), 8);
		// readIntList continues from the position left after the four offsets, before any
		// child-table read moves the reader.
		List subClassSetCnt = readIntList(reader);

		// The first stored offset is the one passed to CoverageTable2 as its location, relative to
		// this subtable's start.
		coverage =
				OpenTypeTable.readTable(
						new CoverageTable2(TypeConverter.toUInt32(Long.valueOf(offset), 10), chainSubClassSetOffset)
						, reader, CoverageTable2.class); // Read coverage

		if (backtrackClassDefOffset != 0) {
			backtrackClassDef =
					OpenTypeTable.readTable(new ClassDefTable(TypeConverter.toUInt32(offset, 10),
							backtrackClassDefOffset), reader, ClassDefTable.class);
		}
		// The input class definition is read whatever its stored offset is.
		inputClassDef =
				OpenTypeTable.readTable(new ClassDefTable(TypeConverter.toUInt32(offset, 10),
						inputClassDefOffset), reader, ClassDefTable.class);
		if (lookaheadClassDefOffset != 0) {
			lookaheadClassDef =
					OpenTypeTable.readTable(new ClassDefTable(TypeConverter.toUInt32(offset, 10),
							lookaheadClassDefOffset), reader, ClassDefTable.class);
		}

		for (int i = 0; i < subClassSetCnt.size(); i++) {
			// Rule set tables are read at offset + arrayOffset, so 1000 + 40 = 1040. The sum is
			// formed in 64 bits before it is narrowed to unsigned 32.
			int arrayOffset = (Integer) subClassSetCnt.get_Item(i);
			// A zero offset gets a null slot instead of a table read at the subtable's own start.
			if (TypeConverter.toUInt16(Integer.valueOf(arrayOffset), 8) == 0) {
				classRuleSets.addItem(null);
				continue;
			}

			// Add the ChainSubClassSet found at its offset
			classRuleSets.addItem(
					OpenTypeTable.readTable(
							new RuleSetTable(TypeConverter.toUInt32(
									TypeConverter.toInt64(offset, 10) + TypeConverter.toInt64(arrayOffset, 8),
									10)), reader, RuleSetTable.class));
		}
	}
}
