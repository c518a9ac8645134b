/*
 * Holds a palette as an array of packed ARGB ints and answers lookups on it: exact index search,
 * nearest-color mapping by squared channel distance, and conversion of entries to ColorValue
 * objects. The constructor keeps the given array itself and getColors returns it, so changes made
 * through either show in every lookup.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * A palette held as an array of packed ARGB colors.
 */
public class IntArrayBuffer implements Palette {
	private final int[] colors;
	/**
	 * Only reported by isIndexed; the one-argument constructor sets it false.
	 */
	private final boolean compact;

	public IntArrayBuffer(int[] colors) {
		this(colors, false);
	}

	public IntArrayBuffer(int[] colors, boolean compact) {
		this.colors = colors;
		this.compact = compact;
	}

	@Override
	public int getSize() {
		return colors.length;
	}

	@Override
	public int[] getColors() {
		return colors;
	}

	@Override
	public ColorValue[] getEntries() {
		ColorValue[] entries = new ColorValue[colors.length];
		for (int i = 0; i < colors.length; i++) {
			entries[i] = ColorValue.fromArgb(colors[i]);
		}
		return entries;
	}

	@Override
	public boolean isIndexed() {
		return compact;
	}

	/**
	 * An equal entry if there is one, otherwise the entry at the least squared distance over
	 * alpha, red, green and blue; the first such entry wins.
	 */
	@Override
	public int mapColor(int argb) {
		// Stays -1 only when the palette is empty.
		int best = -1;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < colors.length; i++) {
			int c = colors[i];
			if (c == argb) {
				return i;
			}
			// Unsigned shift and mask keep alpha in 0..255 even when the top bit is set; e.g.
			// channels differing by 10 red and 20 green give 100 + 400 = 500.
			long da = ((c >>> 24) & 0xFF) - ((argb >>> 24) & 0xFF);
			long dr = ((c >> 16) & 0xFF) - ((argb >> 16) & 0xFF);
			long dg = ((c >> 8) & 0xFF) - ((argb >> 8) & 0xFF);
			long db = (c & 0xFF) - (argb & 0xFF);
			long distance = da * da + dr * dr + dg * dg + db * db;
			// Strict less-than keeps the earlier entry on ties.
			if (distance < bestDistance) {
				bestDistance = distance;
				best = i;
			}
		}
		return best;
	}

	@Override
	public int indexOf(int argb) {
		for (int i = 0; i < colors.length; i++) {
			if (colors[i] == argb) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getColor(int index) {
		// An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
		return colors[index];
	}

	@Override
	public ColorValue getEntry(int index) {
		return ColorValue.fromArgb(colors[index]);
	}
}
