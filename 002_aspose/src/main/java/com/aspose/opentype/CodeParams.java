/*
 * Derives, from an uncompressed length, the code layout that Compressor and Decompressor share:
 * how many 3-bit distance groups are needed, and where the three repeat codes sit after the
 * literal and match codes.
 */
package com.aspose.opentype;

public class CodeParams {
	public final static int KIND_ONE = 1, KIND_TWO = 2, KIND_THREE = 3;
	public final static int BITS_OUTER = 3;
	public final static int BITS_INNER = 3;
	public final static int BITS_MIDDLE = 2;
	public final static int PRIMED_LENGTH = 7168;
	public final static int SHORT_LIMIT = 512;
	public int repeat2Code, repeat4Code, repeat6Code;
	public int slotGroups = 1;
	public int maxMatchLength;
	public int symbolCount;

	public CodeParams(int length) {
		// Length 100 grows slotGroups through 1, 2 and 3 (limits 8, 64 and 512), so repeat2Code is
		// 280.
		this.maxMatchLength = 1 + (1 << (BITS_OUTER * slotGroups)) - 1;

		while (this.maxMatchLength < length) {
			slotGroups++;
			this.maxMatchLength = 1 + (1 << (BITS_OUTER * slotGroups)) - 1;
		}

		this.repeat2Code = 256 + (1 << BITS_OUTER) * slotGroups;
		this.repeat4Code = repeat2Code + 1;
		this.repeat6Code = repeat4Code + 1;
		this.symbolCount = repeat6Code + 1;
	}

}
