/*
 * Reads a script list from a font stream into a map from script tag to ScriptTable. readBody reads
 * a 16-bit count and then the records that pair each tag with an offset. It loads each ScriptTable
 * at that offset from this table's base. getScript and findScript return null for a tag that is
 * not present.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ScriptListTable extends Table {
	private Dictionary<String, ScriptTable> scripts = new Dictionary<String, ScriptTable>();

	public ScriptListTable(long owner) {
		super(owner);
	}

	public final ScriptTable getScript(String script) {
		if (scripts.containsKey(script)) {
			return scripts.get_Item(script);
		}
		return null;
	}

	/**
	 * Gets the script with the given tag, or null, as {@link #getScript}.
	 */
	public final ScriptTable findScript(String script) {
		return getScript(script);
	}

	@Override
	public void readBody(com.aspose.slides.internal.fonts.BinaryReader reader) {
		reader.seek(baseOffset & 0xFFFFFFFFL);
		// The count is unsigned 16 bits, so a list holds 0 to 65535 scripts.
		int scriptCount = reader.readUInt16();
		Iterator iterator = readRecords(
			scriptCount & 0xFFFF,
			reader).iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair pair = (KeyValuePair) iterator.next();
				((Dictionary) scripts).addItem(
					pair.getKey(),
					(Object) Table.loadTable(
						new ScriptTable(
							(baseOffset & 0xFFFFFFFFL) + ((Long) pair.getValue()).longValue(),
							(String) pair.getKey()),
						reader));
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Rejects the font when the number of stored scripts differs from the declared count.
		if (scripts.size() != (scriptCount & 0xFFFF)) {
			throw new com.aspose.slides.internal.fonts.InvalidFontException(
				"incorrect count of script tables");
		}
	}
}
