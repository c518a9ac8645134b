/*
 * Reads the glyph-definition table: its version, a glyph class definition, a mark attachment class
 * definition and two further sub-tables, each located by a 16-bit offset from the table start.
 * afterLoad does all the reading and then hands over to the base class. The getters return what it
 * stored, with null for any sub-table whose offset was zero. toGlyphClassType maps a raw class
 * number onto the GlyphClassValues constants.
 */
package com.aspose.opentype;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class GdefTable extends FontTableBase {
	static final String TAG_KEY = "gdef";

	public static final String TAG = "GDEF";

	/**
	 * Byte constants for the four glyph classes, registered with EnumBase under their display
	 * names.
	 */
	public static final class GlyphClassValues extends EnumBase {
		private GlyphClassValues() {} // prevent generation of default constructor

		public static final byte BASE_GLYPH = 1;
		public static final byte LIGATURE_GLYPH = 2;
		public static final byte MARK_GLYPH = 3;
		public static final byte COMPONENT_GLYPH = 4;

		static {
			register(new PlainEnumInfo(GlyphClassValues.class, Byte.class) {
				{
					addConstant("BaseGlyph", BASE_GLYPH);
					addConstant("LigatureGlyph", LIGATURE_GLYPH);
					addConstant("MarkGlyph", MARK_GLYPH);
					addConstant("ComponentGlyph", COMPONENT_GLYPH);
				}
			});
		}
	}

	@Override
	void afterLoad(BinaryReader reader) {
		// Reading starts at the table's own offset, so afterLoad does not depend on where the
		// reader was left.
		reader.seek(TypeConverter.toUInt32(getOffset(), 10));
		version = reader.readFixed();
		// Offsets stored are from beginning of GDEF
		int glyphClassDefOffset, attachListOffset, ligCaretListOffset, markAttachClassDefOffset;
		// Read in version 1
		glyphClassDefOffset = reader.readUInt16Value();
		attachListOffset = reader.readUInt16Value();
		// The third offset is read only to step past it, and its value is discarded.
		reader.readUInt16Value();
		markAttachClassDefOffset = reader.readUInt16Value();
		//Read in version 1.2
		if (version > 1.0f) {
			ligCaretListOffset = reader.readUInt16Value();
		} else {
			ligCaretListOffset = TypeConverter.toUInt16(Integer.valueOf(0), 9);
		}

		reader.getPosition();

		//Attempting to read in all of the tables listed in the offsets
		if (TypeConverter.toUInt16(Integer.valueOf(glyphClassDefOffset), 8) != 0) {
			glyphClassDef =
					OpenTypeTable.readTable(
							new ClassDefTable(TypeConverter.toUInt32(getOffset(), 10),
									TypeConverter.toUInt32(glyphClassDefOffset, 8)), reader
							, ClassDefTable.class);
		}

		if (TypeConverter.toUInt16(Integer.valueOf(markAttachClassDefOffset), 8) != 0) {
			markAttachClassDef =
					OpenTypeTable.readTable(
							new ClassDefTable(TypeConverter.toUInt32(getOffset(), 10),
									TypeConverter.toUInt32(markAttachClassDefOffset, 8)), reader
							, ClassDefTable.class);
		}

		if (TypeConverter.toUInt16(Integer.valueOf(ligCaretListOffset), 8) != 0) {
			ligCaretList =
					OpenTypeTable.readTable(
							new MarkGlyphSetsTable(TypeConverter.toUInt32(getOffset(), 10),
									TypeConverter.toUInt32(ligCaretListOffset, 8)), reader
							, MarkGlyphSetsTable.class);
		}

		if (TypeConverter.toUInt16(Integer.valueOf(attachListOffset), 8) != 0) {
			attachList =
					OpenTypeTable.readTable(
							new MarkArrayTable(TypeConverter.toUInt32(getOffset(), 10),
									TypeConverter.toUInt32(attachListOffset, 8)), reader
							, MarkArrayTable.class);
		}

		// The base class runs only after every sub-table has been read.
		super.afterLoad(reader);
	}

	/**
	 * Set by afterLoad and 0 until then.
	 */
	private float version;
	private ClassDefTable glyphClassDef = null;
	private ClassDefTable markAttachClassDef = null;
	private MarkGlyphSetsTable ligCaretList = null;
	private MarkArrayTable attachList = null;

	GdefTable(FontTables context, TrueTypeFont table) {
		super(context, table);
	}

	GdefTable(ContextNode context, long offset, long length, long originalFormatX100) {
		super(context, offset, length, originalFormatX100);
	}

	public float getVersion() {
		return version;
	}

	public ClassDefTable getGlyphClassDef() {
		return glyphClassDef;
	}

	public ClassDefTable getMarkAttachClassDef() {
		return markAttachClassDef;
	}

	/**
	 * Returns the MarkGlyphSetsTable read at the offset that follows the version check, or null.
	 */
	public MarkGlyphSetsTable getLigCaretList() {
		return ligCaretList;
	}

	/**
	 * Accepts 1 through 4 and returns the same number as a byte, so 3 gives MARK_GLYPH. 0, 5 or a
	 * negative number throws ArgumentException.
	 */
	public static byte toGlyphClassType(int numValue) {
		byte value = 0;

		if (1 <= numValue && numValue <= 4) {
			value = (byte) numValue;
		} else {
			throw new ArgumentException(StringHelper.format("Incorrect class number = {0} passed to calculate GDEF class type",
					TypeConverter.box(Integer.valueOf(numValue))));
		}

		return value;
	}
}
