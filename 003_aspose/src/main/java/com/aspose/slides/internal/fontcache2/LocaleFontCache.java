/*
 * Resolves font requests against a font set built from the given files or byte arrays, with a
 * fallback dictionary that maps a face's localized names to the face. As each file or data block
 * is loaded, every face found is registered under its name for each locale ID in localeIds.
 * findFont with a size first tries the font set and only then consults that dictionary, and
 * clearFontSet empties both together.
 */
package com.aspose.slides.internal.fontcache2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class LocaleFontCache extends FontSourceBase {
	public LocaleFontCache(String[] fileNames, byte[][] dataArray) {
		super(fileNames, dataArray);
	}

	/**
	 * Keyed by localized face name; set_Item overwrites, so when two faces share a name in some
	 * locale, the one registered last is kept.
	 */
	private final Dictionary<String, FontEntry> fontsByName = new Dictionary<String, FontEntry>();

	@Override
	public LongOption findFont(String fontName, float size, int style) {
		// ensureFontSet is called only on this path; the other lookups go straight to getFontSet.
		ensureFontSet();
		FontEntry face = null;
		com.aspose.slides.internal.fontcache2.FontFace match = getFontSet().matchFont(fontName, style, false);
		if (match != null) {
			face = FontRegistry2.findBestFace(match);
		}

		// An ArgumentException from LongOption.create is swallowed, and control falls through to
		// the name dictionary.
		if (face != null) {
			try {
				return LongOption.create(face, size, style);
			}
			catch (ArgumentException ae) {
			}
		}

		// The one-element array serves as the out parameter of tryGetValue; the style check runs
		// only when the name was found, and null is returned when the name is unknown or the face
		// lacks the style.
		FontEntry[] faceArr = {face};
		boolean found = fontsByName.tryGetValue(fontName, faceArr) && faceArr[0].isStyleAvailable(style);
		face = faceArr[0];
		if (found) {
			return LongOption.create(face, size, style);
		}

		return null;
	}

	@Override
	public com.aspose.slides.internal.fontcache2.FontFace findStrictFont(String name, int style) {
		return getFontSet().matchFont(name, style, true);
	}

	@Override
	public FontInfo[] getFontFiles() {
		return getFontSet().getFontFiles();
	}

	@Override
	public com.aspose.slides.internal.fontcache2.FontFace findFont(String name, int style) {
		// Non-strict match, whereas findStrictFont passes true.
		return getFontSet().matchFont(name, style, false);
	}

	@Override
	public com.aspose.slides.internal.fontcache2.FontFace findExactFont(String name, int style) {
		return getFontSet().findFontMatch(name, style, false);
	}

	@Override
	public com.aspose.slides.internal.fontcache2.FontFace findFontByStyle(int style) {
		return getFontSet().findFontByStyle(style);
	}

	@Override
	protected void clearFontSet() {
		super.clearFontSet();
		// The name map is cleared along with the font set so faces from an earlier load are not
		// found afterwards.
		fontsByName.clear();
	}

	@Override
	protected void onFontNameLoaded(String fileName) {
		Iterator iterator = FontRegistry2.findFacesByPath(fileName).iterator();
		try {
			while (iterator.hasNext()) {
				registerFace((FontEntry) iterator.next());
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	protected void onFontDataLoaded(byte[] data) {
		loadFontList(FontRegistry2.findFacesByData(data));
	}

	@Override
	void addAliases(IGenericDictionary<String, String> aliases) {
	}

	private void loadFontList(List<FontEntry> fonts) {
		Iterator iterator = fonts.iterator();
		try {
			while (iterator.hasNext()) {
				registerFace((FontEntry) iterator.next());
			}
		} finally {
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Locale IDs under which each face's name is registered; a face gets one dictionary write per
	 * ID, so a name shared by several locales ends up as a single key.
	 */
	private static final int[] localeIds = new int[] {1078, 1052, 1025, 2049, 3073, 4097, 5121, 6145, 7169,
		8193, 9217, 10241, 11265, 12289, 13313, 14337, 15361, 16385, 1067, 1101, 1068, 2092, 1069, 1059, 1093, 1026,
		1109, 1027, 1028, 2052, 3076, 4100, 5124, 1050, 1029, 1030, 1043, 2067, 1033, 2057, 3081, 4105, 5129, 6153,
		7177, 8201, 9225, 10249, 11273, 12297, 13321, 1061, 1080, 1065, 1035, 1036, 2060, 3084, 4108, 5132, 6156,
		1079, 1031, 2055, 3079, 4103, 5127, 1032, 1095, 1037, 1081, 1038, 1039, 1057, 1040, 2064, 1041, 1099, 2144,
		1087, 1111, 1042, 2066, 1062, 1063, 2087, 1071, 1086, 2110, 1100, 1112, 1102, 2145, 1044, 2068, 1096, 1045,
		1046, 2070, 1094, 1048, 1049, 1103, 3098, 2074, 1113, 1051, 1060, 1034, 2058, 3082, 4106, 5130, 6154, 7178,
		8202, 9226, 10250, 11274, 12298, 13322, 14346, 15370, 16394, 17418, 18442, 19466, 20490, 1072, 1089, 1053,
		2077, 1097, 1092, 1098, 1054, 1055, 1058, 1056, 2080, 1091, 2115, 1066};

	// Registers the face under its name in each of the known locales
	private void registerFace(FontEntry face) {
		// Null faces are skipped.
		if (face != null) {
			for (int i = 0; i < localeIds.length; i++) {
				fontsByName.set_Item(face.getNameForLcid(localeIds[i]), face);
			}
		}
	}
}
