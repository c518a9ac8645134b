/*
 * Wraps a Hashtable of values keyed by integer codes and exposes the entry under code 1230 as a
 * list of doubles.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;

public class TableCache
{
	public TableCache(Hashtable tables)
	{
		// The constructor body runs after the field initializer, so the Hashtable created at the
		// declaration is replaced by the one passed in, even if that is null.
		this.tables = tables;
	}

	private Hashtable tables = new Hashtable();

	private static final int CODE_0 = 0;
	private static final int CODE_1 = 1;
	private static final int CODE_1200 = 1200;
	private static final int CODE_2 = 2;
	private static final int CODE_4 = 4;
	private static final int CODE_3 = 3;
	private static final int CODE_1201 = 1201;
	private static final int CODE_1202 = 1202;
	private static final int CODE_1203 = 1203;
	private static final int CODE_1204 = 1204;
	private static final int CODE_1205 = 1205;
	private static final int CODE_1206 = 1206;
	private static final int CODE_1207 = 1207;
	private static final int CODE_13 = 13;
	private static final int CODE_5 = 5;
	private static final int CODE_1208 = 1208;
	private static final int CODE_14 = 14;
	private static final int CODE_15 = 15;
	private static final int CODE_16 = 16;
	private static final int CODE_17 = 17;
	private static final int CODE_18 = 18;
	private static final int CODE_1220 = 1220;
	private static final int CODE_1221 = 1221;
	private static final int CODE_1222 = 1222;
	private static final int CODE_1223 = 1223;
	private static final int CODE_1230 = 1230;

	public List<Double> getImportValues()
	{
		// The stored value is cast to List, so an entry of another type throws ClassCastException;
		// the element type is not checked here.
		return (List<Double>)tables.get_Item(CODE_1230);
	}
}
