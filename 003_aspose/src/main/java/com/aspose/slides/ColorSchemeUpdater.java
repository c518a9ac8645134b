/*
 * Converts color scheme records read from a slide container into theme color schemes on master,
 * layout and content slides. applyExtraColorSchemes rebuilds a master's list of extra color
 * schemes from the container's scheme atoms and applies the one matching the slide's own colors.
 * applyColorSchemeOverride and updateColorSchemeOverride apply a slide's colors as an override on
 * its theme context; the latter skips it when the slide follows its master.
 * refreshExtraColorSchemes and resolveColorScheme write schemes back into import state. Two
 * schemes count as the same when isSameSchemeKey finds their first eight colors equal.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ColorSchemeAtom;
import com.aspose.slides.internal.encryption.MasterContainer;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

class ColorSchemeUpdater
{
	/**
	 * Does nothing unless the container is a MasterContainer and the slide is a MasterSlide. Each
	 * scheme atom becomes one ExtraColorScheme named "<container name> <1-based index>". The first
	 * atom whose colors match the slide's list becomes the applied scheme; when none matches, a
	 * separate scheme built from the slide's list is applied instead.
	 */
	static void applyExtraColorSchemes(DeserializedSlide sc)
	{
		List<ColorSchemeAtom> schemes;

		MasterContainer scc = ValueConverter.as(sc.getSlideContainer(), MasterContainer.class);

		if (scc == null)
		{
			return;
		}

		MasterSlide slide = ValueConverter.as(sc.getSlide(), MasterSlide.class);

		if (slide == null)
		{
			return;
		}

		MasterThemeManager themeManager = ValueConverter.as(slide.getThemeManager(), MasterThemeManager.class);

		ExtraColorSchemeCollection schemeCollection = ValueConverter.as(themeManager.getOverrideTheme().getExtraColorSchemes(), ExtraColorSchemeCollection.class);

		// Clearing first makes a repeated call rebuild the list instead of appending duplicates.
		schemeCollection.clear();

		schemes = scc.getSchemes();

		ExtraColorScheme resultScheme = null;
		int schemeIndex = 0;
		int namePos = -1;

		for (ColorSchemeAtom colorScheme : schemes)
		{
			ExtraColorScheme extraCS = new ExtraColorScheme(schemeCollection);

			extraCS.getColorMapping().setOverrideEnabled(true);

			// The namePos < 0 test lets only the first matching atom be chosen; later equal atoms
			// are handled like any other. Only non-matching atoms are passed to
			// sortColorsByLightness.
			if (namePos < 0 && isSameSchemeKey(colorScheme.getColors(), sc.getPersistIdList()))
			{
				namePos = schemeIndex;
				resultScheme = extraCS;
			}
			else
			{
				ColorSchemeUtils.sortColorsByLightness(colorScheme.getColors(), extraCS);
			}

			ColorSchemeUtils.applyThemeColors(colorScheme.getColors(), extraCS);
			ColorScheme colorScheme2 = (ColorScheme)extraCS.getColorScheme();

			// The pre-increment makes names 1-based, so the third atom is named "<container name>
			// 3".
			colorScheme2.setName(StringExtensions.concat(scc.getName(), " ", IntegerParser.toString(++schemeIndex)));

			schemeCollection.add(extraCS);
		}

		// Example: with two atoms and no match, schemeIndex is 2 here, so the fallback scheme is
		// named "<container name> 3". It is built with a null owner and is not added to the
		// collection.
		if (namePos < 0)
		{
			resultScheme = new ExtraColorScheme(null, true);

			ColorSchemeUtils.applyThemeColors(sc.getPersistIdList(), resultScheme);

			((ColorScheme)resultScheme.getColorScheme()).setName(StringExtensions.concat(scc.getName(), " ", IntegerParser.toString(schemeIndex + 1)));
		}

		IMasterTheme gotheme = themeManager.getOverrideTheme();

		themeManager.applyColorScheme(resultScheme);
		themeManager.setOverrideThemeEnabled(true);
		themeManager.getColorMapping().setOverrideEnabled(true);

		if (themeManager.getOverrideTheme().getFormatScheme() != null)
		{
			((FormatScheme)gotheme.getFormatScheme()).refresh();
		}
		// The theme and its font scheme take the bare container name, without an index suffix.
		gotheme.setName(scc.getName());
		gotheme.getFontScheme().setName(scc.getName());
	}

	/**
	 * Unlike updateColorSchemeOverride, this applies the slide's colors without comparing them to
	 * the master's. Afterwards the font scheme is reloaded and the format scheme refreshed, when
	 * present, so they pick up the new colors.
	 */
	static void applyColorSchemeOverride(DeserializedSlide sc)
	{
		ThemeContext ctx = sc.getSlideMapper();

		if (sc.getPersistIdList() == null)
		{
			return;
		}
		ExtraColorScheme extraCS = new ExtraColorScheme(null, true);

		ColorSchemeUtils.applyThemeColors(sc.getPersistIdList(), extraCS);
		((BaseThemeManager) ctx.getThemeManager()).applyColorScheme(extraCS);
		ctx.setOverrideApplied(true);

		if (ctx.getFontScheme() != null)
		{
			ctx.getFontScheme().reload();
		}
		if (ctx.getFormatScheme() != null)
		{
			ctx.getFormatScheme().refresh();
		}
	}

	static void updateColorSchemeOverride(DeserializedSlide sc)
	{
		MasterContainer scc;

		ThemeContext ctx = sc.getSlideMapper();

		// The flag is cleared before any check, so every early return leaves the context marked as
		// not overridden.
		ctx.setOverrideApplied(false);

		if (sc.getPersistIdList() == null)
		{
			return;
		}

		if (sc.getPersistRecord() == null)
		{
			return;
		}
		// A slide of type 2 never counts as following the master, whatever its persist record
		// says.
		boolean isFollowMasterColorScheme = sc.getPersistRecord().followsMasterScheme() && sc.getSlideType() != 2;

		if (isFollowMasterColorScheme)
		{
			return;
		}

		ExtraColorScheme extraCS = new ExtraColorScheme(null, true);

		ColorSchemeUtils.applyThemeColors(sc.getPersistIdList(), extraCS);

		DeserializedSlide masterRecord = sc.getMasterChild();

		// Without a master child no comparison takes place, and the override is applied.
		if (masterRecord != null)
		{
			// Equal first eight colors mean the slide already uses the master's scheme, so no
			// override is applied.
			if (isSameSchemeKey(sc.getPersistIdList(), masterRecord.getPersistIdList()))
			{
				isFollowMasterColorScheme = true;
			}
			else
			{
				scc = ValueConverter.as(masterRecord.getSlideContainer(), MasterContainer.class);

				if (scc != null)
				{
					List<ColorSchemeAtom> schemes = scc.getSchemes();
					int schemeIndex = 0;

					for (ColorSchemeAtom colorScheme : schemes)
					{
						// Counting before the comparison gives the same 1-based numbering as
						// applyExtraColorSchemes: a match on the second atom names the scheme
						// "<container name> 2". When nothing matches, the scheme stays unnamed.
						++schemeIndex;
						if (isSameSchemeKey(colorScheme.getColors(), sc.getPersistIdList()))
						{
							((ColorScheme)extraCS.getColorScheme()).setName(StringExtensions.concat(scc.getName(), " ", IntegerParser.toString(schemeIndex)));
							break;
						}
					}
				}
			}
		}
		if (!isFollowMasterColorScheme)
		{
			((BaseThemeManager) ctx.getThemeManager()).applyColorScheme(extraCS);
			ctx.setOverrideApplied(true);
		}
	}

	// Compares the first eight entries as unsigned 32-bit values.
	private static boolean isSameSchemeKey(List<Long> key1, List<Long> key2)
	{
		for (int i = 0; i < 8; ++i)
		{
			// The mask keeps only the low 32 bits, so entries that differ only above bit 31
			// compare equal.
			if ((key1.get_Item(i) & 0xffffffffL) != (key2.get_Item(i) & 0xffffffffL))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * A layout slide is accepted too, in which case its master's schemes are used. Each extra
	 * scheme of the master's override theme is written into the import-state container, passing
	 * true.
	 */
	static void refreshExtraColorSchemes(ColorMapOwner lmc)
	{
		MasterContainer scc = ValueConverter.as(lmc.getImportState(), MasterContainer.class);

		if (scc == null)
		{
			return;
		}

		MasterSlide master = ValueConverter.as(lmc.getSlide(), MasterSlide.class);

		if (master == null)
		{
			LayoutSlide layout = ValueConverter.as(lmc.getSlide(), LayoutSlide.class);

			if (layout == null)
			{
				return;
			}
			master = (MasterSlide)layout.getMasterSlide();
		}
		ExtraColorSchemeCollection schemeCollection = master.getThemeManager().getOverrideTheme().getExtraColorSchemes();

		for (int i = 0; i < schemeCollection.size(); ++i)
		{
			ColorSchemeUtils.writeColorSchemeData((ExtraColorScheme)schemeCollection.get_Item(i), scc, true);
		}
	}

	/**
	 * Each pass reads the scheme and mapping of the current slide, then moves up: slide to layout,
	 * layout to master, notes slide to main master. Master kinds end the walk by setting slide to
	 * null. The first non-null scheme and the first mapping with override enabled are kept, and
	 * the result is written to import state with false.
	 */
	static void resolveColorScheme(ColorMapOwner colorContext)
	{
		// Walks up the slide hierarchy until both a color scheme and a color mapping are found.
		BaseSlide slide = colorContext.getSlide();

		ExtraColorScheme extraColorScheme = new ExtraColorScheme(null);
		boolean needCS = true;
		boolean needMapping = true;

		while (needMapping || needCS)
		{
			ColorScheme colorScheme = null;
			ColorMapping colorMapping = null;

			// Once the walk runs out, the default master's scheme is used, and a missing one
			// throws. The mapping falls back to the shared static DEFAULT_COLOR_MAPPING, which is
			// itself switched to override enabled, so this pass always ends the loop.
			if (slide == null)
			{
				if (needCS)
				{
					colorScheme = ValueConverter.as(colorContext.getConversionLog().getDefaultMaster().getMasterTheme().getColorScheme(), ColorScheme.class);
					if (colorScheme == null)
					{
						throw new NullReferenceException("Master color scheme not found!");
					}
				}
				if (needMapping)
				{
					colorMapping = MasterThemeManager.DEFAULT_COLOR_MAPPING;
					colorMapping.setOverrideEnabled(true);
				}
			}

			// The checks run in sequence within one pass. A master sets slide to null, so the
			// later casts all fail. A layout moves to its master, but that master is only read on
			// the next pass because its check comes earlier.
			MasterSlide masterSlide = ValueConverter.as(slide, MasterSlide.class);

			if (masterSlide != null)
			{
				colorScheme = ValueConverter.as(masterSlide.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				colorMapping =
				((MasterThemeManager)masterSlide.getThemeManager()).getColorMapping();
				slide = null;
			}

			MasterNotesSlide masterNotesSlide = ValueConverter.as(slide, MasterNotesSlide.class);

			if (masterNotesSlide != null)
			{
				// Notes and handout masters supply a scheme only when their override theme is
				// enabled, but they always supply their mapping.
				if (masterNotesSlide.getThemeManager().isOverrideThemeEnabled())
				{
					colorScheme = ValueConverter.as(masterNotesSlide.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				}
				colorMapping =
				((MasterThemeManager)masterNotesSlide.getThemeManager()).getColorMapping();
				slide = null;
			}

			MasterHandoutSlide masterHandoutSlide = ValueConverter.as(slide, MasterHandoutSlide.class);

			if (masterHandoutSlide != null)
			{
				if (masterHandoutSlide.getThemeManager().isOverrideThemeEnabled())
				{
					colorScheme = ValueConverter.as(masterHandoutSlide.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				}
				colorMapping =
				((MasterThemeManager)masterHandoutSlide.getThemeManager()).getColorMapping();
				slide = null;
			}

			LayoutSlide layoutSlide = ValueConverter.as(slide, LayoutSlide.class);

			if (layoutSlide != null)
			{
				colorScheme = ValueConverter.as(layoutSlide.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				colorMapping =
				((BaseOverrideThemeManager)layoutSlide.getThemeManager()).getColorMapping();
				slide = ValueConverter.as(layoutSlide.getMasterSlide(), MasterSlide.class);
			}

			Slide slide2 = ValueConverter.as(slide, Slide.class);
			if (slide2 != null)
			{
				colorScheme = ValueConverter.as(slide2.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				colorMapping =
				((BaseOverrideThemeManager)slide2.getThemeManager()).getColorMapping();
				slide = slide2.getLayoutSlideInternal();
			}

			NotesSlide noteSlide = ValueConverter.as(slide, NotesSlide.class);
			if (noteSlide != null)
			{
				colorScheme = ValueConverter.as(noteSlide.getThemeManager().getOverrideTheme().getColorScheme(), ColorScheme.class);
				colorMapping =
				((BaseOverrideThemeManager)noteSlide.getThemeManager()).getColorMapping();
				slide = colorContext.getConversionLog().getMainMaster().getSlide();
			}

			// Values found on a later pass never replace earlier ones. Example: a slide whose
			// mapping has override disabled gives its own scheme, while the mapping comes from the
			// layout or beyond.
			if (needCS && colorScheme != null)
			{
				needCS = false;
				((ColorScheme)extraColorScheme.getColorScheme()).copyFrom(colorScheme);
			}

			if (needMapping && colorMapping != null && colorMapping.isOverrideEnabled())
			{
				needMapping = false;
				extraColorScheme.getColorMapping().copyFrom(colorMapping);
			}
		}

		ColorSchemeUtils.writeColorSchemeData(extraColorScheme, colorContext.getImportState(), false);
	}
}
