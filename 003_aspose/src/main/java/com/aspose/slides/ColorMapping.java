/*
 * Stores a twelve-slot remapping of color indices plus an override flag, and counts each change in
 * a version number. Slots 0..11 are editable, and keys above 11 are answered from a fixed shared
 * table.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.BidirectionalMap;
import com.aspose.slides.internal.odf.Extension;

class ColorMapping {
	/**
	 * Fixed lookup for keys above 11; for example, 13 gives 0 and 12 gives 4. Keys 4..11 are also
	 * present, but getMapping never consults the table for them.
	 */
	static final BidirectionalMap<Integer, Byte> indexMap = new BidirectionalMap<>();
	private boolean overrideEnabled;
	private Extension source;
	private final byte[] mappings = new byte[12];
	private long version;

	static {
		indexMap.add(12, (byte) 4);
		indexMap.add(13, (byte) 0);
		indexMap.add(14, (byte) 1);
		indexMap.add(15, (byte) 2);
		indexMap.add(16, (byte) 3);
		indexMap.add(4, (byte) 4);
		indexMap.add(5, (byte) 5);
		indexMap.add(6, (byte) 6);
		indexMap.add(7, (byte) 7);
		indexMap.add(8, (byte) 8);
		indexMap.add(9, (byte) 9);
		indexMap.add(10, (byte) 10);
		indexMap.add(11, (byte) 11);
	}

	ColorMapping() {
		this(false);
	}

	ColorMapping(boolean overrideEnabled) {
		this.overrideEnabled = overrideEnabled;
		// The default swaps slots 0 and 1 and slots 2 and 3, and leaves 4..11 mapped to
		// themselves. Construction does not touch the version, so it starts at 0.
		this.mappings[0] = 1;
		this.mappings[1] = 0;
		this.mappings[2] = 3;
		this.mappings[3] = 2;
		this.mappings[4] = 4;
		this.mappings[5] = 5;
		this.mappings[6] = 6;
		this.mappings[7] = 7;
		this.mappings[8] = 8;
		this.mappings[9] = 9;
		this.mappings[10] = 10;
		this.mappings[11] = 11;
	}

	public final boolean isOverrideEnabled() {
		return this.overrideEnabled;
	}

	public final void setOverrideEnabled(boolean overrideEnabled) {
		if (this.overrideEnabled != overrideEnabled) {
			this.overrideEnabled = overrideEnabled;
			this.markChanged();
		}
	}

	final Extension getSource() {
		return this.source;
	}

	final void setSource(Extension value) {
		this.source = value;
	}

	/**
	 * Keys 0..11 read the stored slot, and a negative key throws ArrayIndexOutOfBoundsException.
	 */
	public final byte getMapping(int key) {
		// keys above the stored range are resolved through the fixed map
		if (key > 11) {
			return indexMap.get(key).byteValue();
		}
		return this.mappings[key - 0];
	}

	/**
	 * Keys above 11 are ignored and leave the version alone. Each accepted write bumps the
	 * version, even when the value is unchanged.
	 */
	public final void setMapping(int key, byte value) {
		if (key <= 11) {
			this.mappings[key - 0] = value;
			this.markChanged();
		}
	}

	/**
	 * Slots are copied only from a source with overriding enabled. Otherwise only the flag is
	 * cleared, the slots keep their values and the version is not bumped.
	 */
	public final void copyFrom(ColorMapping source) {
		if (source == null || !source.overrideEnabled) {
			this.overrideEnabled = false;
			return;
		}
		this.overrideEnabled = true;
		for (int i = 0; i < this.mappings.length; i++) {
			this.mappings[i] = source.mappings[i];
		}
		this.markChanged();
	}

	private void markChanged() {
		this.version = this.version + 1L;
	}

	final long getVersion() {
		return this.version;
	}
}
