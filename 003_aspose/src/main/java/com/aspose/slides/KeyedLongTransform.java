/*
 * Holds two long values and combines them with a rolling long through
 * FunctionTable.evaluateOperator, which takes the caller's table and a byte that picks the
 * operator. transformLow and transformHigh first pass the rolling value through advance, which may
 * rewrite it using one byte of the key array, and then combine the result with keyLow or keyHigh.
 * mixLow and mixHigh do the same combining step without advancing. The table and key array are
 * supplied on each call; only the two key fields persist between calls.
 */
package com.aspose.slides;

class KeyedLongTransform {
	private long keyLow = 0L;
	private long keyHigh = 0L;

	public KeyedLongTransform(long key1, long key2) {
		keyLow = key1;
		keyHigh = key2;
	}

	/**
	 * Wraps rolling in a one-element array so that advance can replace it. The advanced value,
	 * keyLow and a fixed constant go into operator 0, and that result becomes an argument of
	 * operator 1.
	 */
	public long transformLow(com.aspose.slides.Collections.Generic.List<? super GeometryFormula> table, long rolling,
			byte[] key) {
		long[] tracker = { rolling };
		advance(table, tracker, key);

		return FunctionTable.evaluateOperator(table, (byte) 1, -27273042329608L,
				FunctionTable.evaluateOperator(table, (byte) 0, tracker[0], -27273042329602L, keyLow), 0L);
	}

	/**
	 * Mirrors transformLow, using keyHigh and its own pair of constants.
	 */
	public long transformHigh(com.aspose.slides.Collections.Generic.List<? super GeometryFormula> table, long rolling,
			byte[] key) {
		long[] tracker = { rolling };
		advance(table, tracker, key);

		return FunctionTable.evaluateOperator(table, (byte) 1, -27273042329609L,
				FunctionTable.evaluateOperator(table, (byte) 0, tracker[0], -27273042329603L, keyHigh), 0L);
	}

	/**
	 * This is the operator-0 step from transformLow, applied to rolling directly without calling
	 * advance.
	 */
	public long mixLow(com.aspose.slides.Collections.Generic.List<? super GeometryFormula> table, long rolling, byte[] key) {
		return FunctionTable.evaluateOperator(table, (byte) 0, rolling, -27273042329602L, keyLow);
	}

	public long mixHigh(com.aspose.slides.Collections.Generic.List<? super GeometryFormula> table, long rolling, byte[] key) {
		return FunctionTable.evaluateOperator(table, (byte) 0, rolling, -27273042329603L, keyHigh);
	}

	/**
	 * Changes tracker[0] only when it lies below the constant threshold. The distance below the
	 * threshold, minus one, selects a key byte, and that byte's low four bits decide which steps
	 * run. Example: a tracker one below the threshold gives diff 1 and index 0, so key[0] is read;
	 * if key[0] is 0x0B, the nibble is 11, loBits is 3 and hiBits is 8.
	 */
	private void advance(com.aspose.slides.Collections.Generic.List<? super GeometryFormula> table, long[] tracker,
			byte[] key) {
		byte nibble;
		byte loBits;
		byte hiBits;
		int LO_MASK = 3;
		int HI_MASK = 12;
		int BYTE_MASK = 15;
		if (tracker[0] >= -27273042329600L)
			return;

		long diff = -27273042329600L - tracker[0];
		// Because tracker is below the threshold here, diff is at least 1, so index starts at 0.
		int index = (int) (diff - 1L);
		if (index >= key.length)
			return;

		byte raw = key[index];
		nibble = (byte) (raw & BYTE_MASK);
		// A zero nibble leaves tracker unchanged, as does an index past the end of key.
		if (nibble == 0)
			return;

		loBits = (byte) (nibble & LO_MASK);
		hiBits = (byte) (nibble & HI_MASK);
		// A loBits value of 1 or 2 picks a single operator sequence. A value of 3 builds a base
		// from keyLow and applies operator 1, operator 0 and then operator 1 again.
		if (loBits != 0) {
			long coeff = FunctionTable.evaluateOperator(table, (byte) 3,
					FunctionTable.evaluateOperator(table, (byte) 1, -27273042329602L, 0L, -27273042329603L),
					FunctionTable.evaluateOperator(table, (byte) 0, -27273042329603L, 1L, -27273042329602L), 1L);
			if (loBits == 1)
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 0, tracker[0], coeff, 1L);
			else if (loBits == 2) {
				long used = FunctionTable.evaluateOperator(table, (byte) 0,
						FunctionTable.evaluateOperator(table, (byte) 1, keyLow, 0L, tracker[0]), coeff, 1L);
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 1, keyLow, 0L, used);
			} else {
				long base = FunctionTable.evaluateOperator(table, (byte) 0, keyLow, 1L, 2L);
				long pmc = FunctionTable.evaluateOperator(table, (byte) 1, tracker[0], 0L, base);
				pmc = FunctionTable.evaluateOperator(table, (byte) 0, pmc, coeff, 1L);
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 1, pmc, base, 0L);
			}
		}
		// This runs after the low-bit step when both are set, so it sees the tracker that step
		// already changed. hiBits values 4, 8 and 12 mirror 1, 2 and 3 above, using keyHigh.
		if (hiBits != 0) {
			long coeff = FunctionTable.evaluateOperator(table, (byte) 3,
					FunctionTable.evaluateOperator(table, (byte) 1, -27273042329603L, 0L, -27273042329602L),
					FunctionTable.evaluateOperator(table, (byte) 0, -27273042329602L, 1L, -27273042329603L), 1L);
			if (hiBits == 4)
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 0, tracker[0], coeff, 1L);
			else if (hiBits == 8) {
				long used = FunctionTable.evaluateOperator(table, (byte) 0,
						FunctionTable.evaluateOperator(table, (byte) 1, keyHigh, 0L, tracker[0]), coeff, 1L);
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 1, keyHigh, 0L, used);
			} else {
				long base = FunctionTable.evaluateOperator(table, (byte) 0, keyHigh, 1L, 2L);
				long pmc = FunctionTable.evaluateOperator(table, (byte) 1, tracker[0], 0L, base);
				pmc = FunctionTable.evaluateOperator(table, (byte) 0, pmc, coeff, 1L);
				tracker[0] = FunctionTable.evaluateOperator(table, (byte) 1, pmc, base, 0L);
			}
		}
	}
}
