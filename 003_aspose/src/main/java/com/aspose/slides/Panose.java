/*
 * Holds a ten-byte PANOSE classification and compares it with others. Each getter returns one byte
 * as an unsigned value from 0 to 255. matches treats zero bytes as wildcards, and findClosestFont
 * ranks candidate fonts by a weighted distance. toString prints every byte in hex next to an enum
 * name.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.ByteExtensions;
import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathExtensions;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class Panose {
	private byte[] panoseBytes;

	Panose() {
		// Starts as ten zero bytes, so isEmpty is true and matches accepts any other Panose.
		panoseBytes = new byte[10];
	}

	Panose(byte[] panoseBytes) {
		this();
		setBytes(panoseBytes);
	}

	/**
	 * Null arrays and arrays not exactly ten bytes long are ignored.
	 */
	final void setBytes(byte[] value) {
		if (value != null && value.length == 10) {
			ArrayExtensions.clone(value).copyTo(ArrayExtensions.clone(panoseBytes), 0);
		}

	}

	final int getFamilyKind() {
		return panoseBytes[0] & 255;
	}

	final int getSerifStyle() {
		return panoseBytes[1] & 255;
	}

	final int getWeight() {
		return panoseBytes[2] & 255;
	}

	final int getProportion() {
		return panoseBytes[3] & 255;
	}

	final int getContrast() {
		return panoseBytes[4] & 255;
	}

	final int getStrokeVariation() {
		return panoseBytes[5] & 255;
	}

	final int getArmStyle() {
		return panoseBytes[6] & 255;
	}

	final int getLetterForm() {
		return panoseBytes[7] & 255;
	}

	final int getMidline() {
		return panoseBytes[8] & 255;
	}

	final int getXHeight() {
		return panoseBytes[9] & 255;
	}

	final boolean isEmpty() {
		for (int i = 0; i < 10; i++) {
			if ((panoseBytes[i] & 255) != 0) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A byte position is compared only when both sides are non-zero there, so 2,11,0,... matches
	 * 2,0,5,... but not 3,11,0,....
	 */
	public final boolean matches(Panose value) {
		for (int i = 0; i < 10; i++) {
			if ((panoseBytes[i] & 255) != 0 && (value.panoseBytes[i] & 255) != 0) {
				if ((panoseBytes[i] & 255) != (value.panoseBytes[i] & 255)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Filters the candidates, then scores each remaining one by weighted Euclidean distance over
	 * this Panose's non-zero bytes and returns the font name with the lowest score. An empty map
	 * returns "".
	 */
	public final String findClosestFont(Dictionary<byte[], String> map) {
		Dictionary yaPanoses = new Dictionary();
		// Weights per byte: index 1 is scaled by 0.01, indexes 3 and 5 by 10, the rest by 1. A
		// serif difference of 9 therefore adds 0.0081 to the sum, while a proportion difference of
		// 1 adds 100.
		double[] says = {1, 0.01, 1, 10, 1, 10, 1, 1, 1, 1};
		double closestDistance = Double.MAX_VALUE;
		String result = "";
		Iterator iterator = map.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair yap = (KeyValuePair) iterator.next();
				// When this Panose's index 3 is 9, every entry is kept; otherwise only entries
				// whose key has index 3 other than 9 are kept.
				if ((panoseBytes[3] & 255) == 9 && ((byte[]) yap.getKey())[3] == 9) {
					yaPanoses.addItem(yap.getKey(), yap.getValue());
				} else if (((byte[]) yap.getKey())[3] != 9) {
					yaPanoses.addItem(yap.getKey(), yap.getValue());
				}
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// If filtering removed every entry, the whole map is used instead.
		if (yaPanoses.size() == 0) {
			yaPanoses = new Dictionary(map);
		}

		Iterator pairIterator = yaPanoses.iterator();
		try {
			while (pairIterator.hasNext()) {
				KeyValuePair pair = (KeyValuePair) pairIterator.next();
				double distance = 0;
				for (int i = 0; i < 10; i++) {
					// Zero bytes in this Panose are skipped, so they add nothing; each candidate
					// key must hold at least ten bytes.
					if ((panoseBytes[i] & 255) != 0) {
						distance += MathExtensions.pow(
								((panoseBytes[i] & 255) - (((byte[]) pair.getKey())[i] & 255)) * says[i], 2);
					}
				}

				distance = MathExtensions.sqrt(distance);
				// The strict comparison keeps the earlier entry in iteration order when two
				// distances tie.
				if (distance < closestDistance) {
					closestDistance = distance;
					result = (String) pair.getValue();
				}
			}
		} finally {
			if (TypeConverter.isInstanceOf(pairIterator, IDisposable.class)) {
				((IDisposable) pairIterator).dispose();
			}
		}

		return result;
	}

	@Override
	public String toString() {
		// Builds one segment per byte, each holding a label, the byte in two-digit hex and the
		// name EnumExtensions returns for that value, all joined after a "FontPanose: " prefix.
		return StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(
				StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(StringExtensions.concat(
				StringExtensions.concat(StringExtensions.concat("FontPanose: ",
				StringExtensions.concat("FamilyKind: [0x", ByteExtensions.format(panoseBytes[0], "X2"), "]",
						EnumExtensions.getName(FamilyKind.class, getFamilyKind()))),
				StringExtensions.concat(" * SerifStyle: [0x", ByteExtensions.format(panoseBytes[1], "X2"), "]",
						EnumExtensions.getName(SerifStyle.class, getSerifStyle()))),
				StringExtensions.concat(" * Weight: [0x", ByteExtensions.format(panoseBytes[2], "X2"), "]",
						EnumExtensions.getName(Weight.class, getWeight()))),
				StringExtensions.concat(" * Proportion: [0x", ByteExtensions.format(panoseBytes[3], "X2"), "]",
						EnumExtensions.getName(Proportion.class, getProportion()))),
				StringExtensions.concat(" * Contrast: [0x", ByteExtensions.format(panoseBytes[4], "X2"), "]",
						EnumExtensions.getName(Contrast.class, getContrast()))),
				StringExtensions.concat(" * StrokeVariation: [0x", ByteExtensions.format(panoseBytes[5], "X2"), "]",
						EnumExtensions.getName(Transition.class, getStrokeVariation()))),
				StringExtensions.concat(" * ArmStyle: [0x", ByteExtensions.format(panoseBytes[6], "X2"), "]",
						EnumExtensions.getName(ArmStyle.class, getArmStyle()))),
				StringExtensions.concat(" * LetterForm: [0x", ByteExtensions.format(panoseBytes[7], "X2"), "]",
						EnumExtensions.getName(LetterForm.class, getLetterForm()))),
				StringExtensions.concat(" * Midline: [0x", ByteExtensions.format(panoseBytes[8], "X2"), "]",
						EnumExtensions.getName(Terminal.class, getMidline()))),
				StringExtensions.concat(" * Xheight: [0x", ByteExtensions.format(panoseBytes[9], "X2"), "]",
						EnumExtensions.getName(XHeight.class, getXHeight())));
	}
}
