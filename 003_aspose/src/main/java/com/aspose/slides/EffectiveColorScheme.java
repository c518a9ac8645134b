/*
 * Holds the twelve resolved theme colors of a scheme, plus a name and extension data, built from a
 * ColorScheme parent and optionally layered over another EffectiveColorScheme through copyFrom.
 * Each public Color getter converts the CaseOption returned by a package-level ...Value method,
 * which reads a fixed slot through getColorByIndex: dark1 0, light1 1, dark2 2, light2 3, accents
 * 4 to 9, hyperlink 10, followed hyperlink 11. Slots stay null when the parent marks them with
 * color type -1, and reads of null or out-of-range slots return CaseOption.getEmpty() instead of
 * failing.
 */
package com.aspose.slides;

import java.awt.Color;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.StringHelper;

/// <summary>
/// Effective set of colors
/// </summary>
final class EffectiveColorScheme implements IColorSchemeEffectiveData , BackgroundDataSource {
	@Override
	public final Color getByColorSchemeIndex(byte index) {
		return CaseOption.toColor(getColorByIndex(index));
	}

	CaseOption getColorByIndex(byte index) {
		// Masking with 0xff reads the byte as unsigned, so (byte)-1 becomes 255, fails the range
		// check and yields the empty value instead of a negative index.
		int i = ((int)index & 0xff) - 0;
		if (i < 0 || i >= colors.length) {
			return CaseOption.getEmpty();
		}
		// A slot left null by the constructor or copyFrom also yields the empty value.
		return colors[i] == null ? CaseOption.getEmpty() : colors[i].getColorValue();
	}

	@Override
	public final Color getDark1() {
		return CaseOption.toColor(getDark1Value());
	}

	CaseOption getDark1Value() { 
		return getColorByIndex((byte)0); 
	}

	@Override
	public final Color getLight1() {
		return CaseOption.toColor(getLight1Value());
	}

	CaseOption getLight1Value() { 
		return getColorByIndex((byte)1); 
	}

	@Override
	public final Color getDark2() {
		return CaseOption.toColor(getDark2Value());
	}

	CaseOption getDark2Value() { 
		return getColorByIndex((byte)2); 
	}

	@Override
	public final Color getLight2() {
		return CaseOption.toColor(getLight2Value());
	}

	CaseOption getLight2Value() { 
		return getColorByIndex((byte)3); 
	}

	@Override
	public final Color getAccent1() {
		return CaseOption.toColor(getAccent1Value());
	}

	CaseOption getAccent1Value() { 
		return getColorByIndex((byte)4); 
	}

	@Override
	public final Color getAccent2() {
		return CaseOption.toColor(getAccent2Value());
	}

	CaseOption getAccent2Value() { 
		return getColorByIndex((byte)5); 
	}

	@Override
	public final Color getAccent3() {
		return CaseOption.toColor(getAccent3Value());
	}

	CaseOption getAccent3Value() { 
		return getColorByIndex((byte)6); 
	}

	@Override
	public final Color getAccent4() {
		return CaseOption.toColor(getAccent4Value());
	}

	CaseOption getAccent4Value() { 
		return getColorByIndex((byte)7); 
	}

	@Override
	public final Color getAccent5() {
		return CaseOption.toColor(getAccent5Value());
	}

	CaseOption getAccent5Value() { 
		return getColorByIndex((byte)8); 
	}

	@Override
	public final Color getAccent6() {
		return CaseOption.toColor(getAccent6Value());
	}

	CaseOption getAccent6Value() { 
		return getColorByIndex((byte)9); 
	}

	@Override
	public final Color getHyperlink() {
		return CaseOption.toColor(getHyperlinkValue());
	}

	CaseOption getHyperlinkValue() { 
		return getColorByIndex((byte)10); 
	}

	@Override
	public final Color getFollowedHyperlink() {
		return CaseOption.toColor(getFollowedHyperlinkValue());
	}

	CaseOption getFollowedHyperlinkValue() { 
		return getColorByIndex((byte)11); 
	}
	/**
	 * Stays null until a parent supplies a non-empty scheme name.
	 */
	String name = null;
	/**
	 * Slots hold the source scheme's ColorFormat references rather than copies, so later changes
	 * to those formats show through here.
	 */
	com.aspose.slides.ColorFormat[] colors = new com.aspose.slides.ColorFormat[12];
	ColorSchemeExtensionData extension;

	/// <summary>
	/// Constructor
	/// </summary>
	EffectiveColorScheme() {
		this(null);
	}

	/// <summary>
	/// Constructor with inheritance
	/// </summary>
	EffectiveColorScheme(ColorScheme parent) {

		if (parent != null)
		{
			if (!StringHelper.isNullOrEmpty(parent.getSchemeName())) {
				name = parent.getSchemeName();

			}

			for (int i = 0; i < 12; i++) {
				ColorFormat cf = parent.colorFormats[i];
				// A color type of -1 marks a slot the parent leaves unset, so that slot stays null
				// here.
				if (cf.getColorType() != -1) {
					colors[i] = cf;

				}
			}

			// Both constructor branches create the extension, which copyFrom relies on when it
			// calls extension.copyFrom without a null check.
			extension = new ColorSchemeExtensionData();
			extension.copyFrom(parent.getExtensionData());
		}
		else
		{
			extension = new ColorSchemeExtensionData();
			for (int i = 0; i < 12; i++) {
				colors[i] = null;
			}
		}
	}

	/// <summary>
	/// Name
	/// </summary>
	final String getName() { 
		return name; 
	}

	/// <summary>
	/// Get colorformat by index
	/// </summary>
	final ColorFormat getColorFormat(byte index) {
		// Unlike getColorByIndex, an out-of-range index throws here, and an unset in-range slot
		// comes back as null.
		int idx = ((int)index & 0xff) - 0;
		if (idx < 0 || idx >= colors.length) {
			throw new PptException("ColorScheme: wrong index");
		}
		return colors[idx];
	}

	/// <summary>
	/// Copies data from another schemes. Overrides all properties were set in another scheme.
	/// </summary>
	final void copyFrom(EffectiveColorScheme parentEffectiveScheme, ColorScheme parent) {
		// Two layers apply in order: the effective scheme is copied wholesale, null slots
		// included, then each slot the parent sets overrides it; if the parent sets only slot 4,
		// slots 0 to 3 and 5 to 11 keep the effective scheme's values.
		if (parentEffectiveScheme != null) {
			name = parentEffectiveScheme.name;
			for (int i = 0; i <= 11; i++) {
				colors[i] = parentEffectiveScheme.colors[i];
			}

			extension.copyFrom(parentEffectiveScheme.extension);
		}
		if (parent != null)
		{
			// An empty parent name keeps the name inherited from the effective scheme.
			if (!StringHelper.isNullOrEmpty(parent.getSchemeName())) {
				name = parent.getSchemeName();

			}

			for (int i = 0; i <= 11; i++) {
				if (parent.colorFormats[i].getColorType() != -1) {
					ColorFormat cf = parent.colorFormats[i];
					if (cf != null) {
						colors[i] = cf;
					}
				}
			}

			extension.copyFrom(parent.getExtensionData());
		}
	}

	/// <summary>
	/// Checks for content equality
	/// </summary>
	final boolean isContentEqual(EffectiveColorScheme rhs) {
		if (rhs == null) {
			return false;
		} 

		// Only color slots are compared, so schemes that differ just in name or extension count as
		// equal.
		for (int i = 0; i <= 11; i++) {
			if (!ObjectHelper.areEqual(colors[i], rhs.colors[i])) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		// A constant hash keeps equal objects hashing alike, whatever their slots hold.
		return 23454;
	}

	@Override
	public boolean equals(Object obj) {
		EffectiveColorScheme rhs = com.aspose.slides.internal.conversion.ValueConverter.castTo(obj, EffectiveColorScheme.class);

		// A null result from the cast, as for a null argument, counts as not equal.
		if (rhs == null) {
			return false;
		}

		return isContentEqual(rhs);
	}
}
