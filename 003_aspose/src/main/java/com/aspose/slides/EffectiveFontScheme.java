/*
 * Resolves a font scheme's effective major fonts, minor fonts, name and extension data from a
 * FontScheme, optionally layered over a parent's already-resolved scheme. The constructor takes a
 * one-off snapshot of a single scheme. update recomputes the same object in place and hands the
 * parent's font data down to the two EffectiveFontData objects.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

final class EffectiveFontScheme implements IFontSchemeEffectiveData, BackgroundDataSource {

	private final EffectiveFontData majorFonts;
	private final EffectiveFontData minorFonts;
	private String name = null;
	final FontSchemeExtensionData effects;

	EffectiveFontScheme() {
		this(null);
	}

	/**
	 * A null scheme gives null font sources and empty extension data, and a null or empty name
	 * leaves name null. The casts require getMajor and getMinor to return Fonts instances.
	 */
	EffectiveFontScheme(FontScheme fs) {
		Fonts major = null;
		Fonts minor = null;

		if (fs != null) {
			if (!StringExtensions.isNullOrEmpty(fs.getName()))
				name = fs.getName();

			major = (Fonts) fs.getMajor();
			minor = (Fonts) fs.getMinor();

			effects = new FontSchemeExtensionData();
			effects.copyFrom(fs.getExtensionData());
		} else
			effects = new FontSchemeExtensionData();

		majorFonts = new EffectiveFontData(major);
		minorFonts = new EffectiveFontData(minor);
	}

	@Override
	public final IFontsEffectiveData getMinor() {
		return minorFonts;
	}

	@Override
	public final IFontsEffectiveData getMajor() {
		return majorFonts;
	}

	@Override
	public final String getName() {
		return name;
	}

	/**
	 * The name comes from the parent first, and a non-empty own name then overrides it; with both
	 * arguments null the earlier name stays. Extension data follow the same precedence: own
	 * scheme, else parent, else left unchanged.
	 */
	final void update(EffectiveFontScheme parentFs, FontScheme fs) {
		EffectiveFontData parentMajor = null;
		EffectiveFontData parentMinor = null;

		if (parentFs != null) {
			parentMajor = parentFs.majorFonts;
			parentMinor = parentFs.minorFonts;
			name = parentFs.name;
		}

		Fonts major = null;
		Fonts minor = null;
		if (fs != null) {
			if (!StringExtensions.isNullOrEmpty(fs.getName()))
				name = fs.getName();
			major = (Fonts) fs.getMajor();
			minor = (Fonts) fs.getMinor();
		}

		majorFonts.update(parentMajor, major);
		minorFonts.update(parentMinor, minor);

		if (fs != null)
			effects.copyFrom(fs.getExtensionData());
		else if (parentFs != null)
			effects.copyFrom(parentFs.effects);
	}
}
