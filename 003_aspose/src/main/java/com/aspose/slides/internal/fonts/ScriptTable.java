/*
 * Reads one script table into an optional default language system and a map from language tag to
 * LangSysTable. readBody reads the header and all records before it loads any LangSysTable,
 * because each load moves the reader to that table's offset. A table tagged DFLT must have a
 * default language system and no other entries.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ScriptTable extends TableEntry {
	private com.aspose.slides.internal.fonts.LangSysTable defaultLangSys = null;
	private Dictionary<String, com.aspose.slides.internal.fonts.LangSysTable> langSyses = new Dictionary<String, com.aspose.slides.internal.fonts.LangSysTable>();

	public ScriptTable(long owner, String id) {
		super(owner, id);
	}

	public final com.aspose.slides.internal.fonts.LangSysTable getDefaultLangSys() {
		return defaultLangSys;
	}

	@Override
	public void readBody(com.aspose.slides.internal.fonts.BinaryReader reader) {
		reader.seek(baseOffset & 0xFFFFFFFFL);
		// Both header fields are unsigned 16 bits; an offset of 0 means there is no default
		// language system.
		long defaultLangSysOffset = reader.readUInt16() & 0xFFFF;
		int langSysCount = reader.readUInt16();
		if (StringExtensions.areEqual(getTag(), "DFLT")) {
			if (defaultLangSysOffset == 0 || (langSysCount & 0xFFFF) != 0) {
				throw new com.aspose.slides.internal.fonts.InvalidFontException(
					"Incorrect format for default script table");
			}
		}

		// Read before the loads below, which seek elsewhere in the stream.
		Dictionary records = readRecords(
			langSysCount & 0xFFFF,
			reader);

		if (defaultLangSysOffset != 0) {
			// Loaded relative to this table's start and tagged "Default"; for example, base 100
			// and offset 8 give position 108.
			defaultLangSys = Table.<com.aspose.slides.internal.fonts.LangSysTable> loadTable(
				new LangSysTable(
					(baseOffset & 0xFFFFFFFFL) + defaultLangSysOffset,
					"Default"),
				reader);
		}

		Iterator iterator = records.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair pair = (KeyValuePair) iterator.next();
				((Dictionary) langSyses).addItem(
					pair.getKey(),
					(Object) Table.<com.aspose.slides.internal.fonts.LangSysTable> loadTable(
						new LangSysTable(
							(baseOffset & 0xFFFFFFFFL) + ((Long) pair.getValue()).longValue(),
							(String) pair.getKey()),
						reader));
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// The default entry is held apart, so only the records count toward the declared number.
		if (langSyses.size() != (langSysCount & 0xFFFF)) {
			throw new com.aspose.slides.internal.fonts.InvalidFontException(
				"incorrect count of language system tables");
		}

	}
}
