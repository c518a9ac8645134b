package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;

/// <summary>
/// Enables lookup table mapping using a set of curve points.
/// </summary>
public class CurveLookupTable implements LookupTableSource {
	private int length;

	@Override
	public byte[] getTable() {
		// The table is rebuilt on every call.
		buildTable();
		return table;
	}

	public byte[] table;

	public int[] curve;

	public CurveLookupTable(int[] values) {
		curve = values;
		length = ArrayBase.wrap(values).getLength();
	}

	// Linearly interpolates the curve points over 256 entries
	private void buildTable() {
		table = new byte[256];
		for (int index = 0; index <= 255; index++) {
			// Four points put indexes 0, 85, 170 and 255 exactly on them.
			float y = index * (length - 1) / 255.0f;
			int floor = (int) MathHelper.floor(y);
			int ceil = floor + 1 > length - 1 ? length - 1 : floor + 1;
			// Masking with 0xFF wraps values outside 0..255 instead of clamping them.
			int value = (int) ((curve[floor] + (y - floor) * (curve[ceil] - curve[floor]))) & 0xFF;
			table[index] = (byte) value;
		}
	}
}
