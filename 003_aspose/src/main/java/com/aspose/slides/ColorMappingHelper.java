/*
 * Moves color mappings between ColorMapping objects and ColorMap elements in both directions.
 * Reading goes through loadClrMap, which fills all twelve slots and enables overriding, or through
 * readClrMapOverride, which does so only for an override choice. Writing goes through storeClrMap,
 * which copies the twelve slots and the extension list back out. Theme managers and charts are
 * reached through their getColorMapping.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorMap;
import com.aspose.slides.internal.odf.ColorMapOverride;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

class ColorMappingHelper {
	/**
	 * Position 0 holds the master choice name and position 1 the override choice name;
	 * readClrMapOverride switches on this position.
	 */
	private static final NameIndex clrMapAttributeNames = new NameIndex("masterClrMapping", "overrideClrMapping");

	public static void setChartClrMap(Chart chart, ColorMap colorMap) {
		loadClrMap(chart.getColorMapping(), colorMap);
	}

	public static void readColorMap(IThemeManager themeManager, ColorMap colorMap) {
		loadClrMap(((BaseThemeManager) themeManager).getColorMapping(), colorMap);
	}

	public static void readThemeClrMap(IThemeManager themeManager,
			com.aspose.slides.internal.odf.ColorMapOverride clrMapOverride) {
		ColorMapping clrMap = ((BaseThemeManager) themeManager).getColorMapping();
		// The flag is cleared first, so a null override or a master choice leaves the theme
		// mapping not overriding.
		clrMap.setOverrideEnabled(false);
		readClrMapOverride(clrMap, clrMapOverride);
	}

	static void readClrMapOverride(ColorMapping clrMap, ColorMapOverride clrMapOverride) {
		if (clrMapOverride == null) {
			return;
		}

		if (clrMapOverride.getChoice() != null) {
			// A master choice keeps the mapping as it is, and any name other than the two indexed
			// ones throws.
			switch (clrMapAttributeNames.indexOf(clrMapOverride.getChoice().getName())) {
			case 0:
				break;
			case 1:
				loadClrMap(clrMap,
						(ColorMap) clrMapOverride.getChoice().getElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat(
						"Unknown element \"", clrMapOverride.getChoice().getName(), "\""));
			}
		}
	}

	static void loadClrMap(ColorMapping clrMap, ColorMap colorMap) {
		// With a null map, the flag ends cleared and the slots stay untouched. Otherwise, setting
		// the flag back to true and the twelve setMapping calls raise the version by at least 13.
		clrMap.setOverrideEnabled(false);
		if (colorMap == null) {
			return;
		}

		clrMap.setOverrideEnabled(true);
		clrMap.setSource(colorMap.getExtLst());
		clrMap.setMapping(0, colorMap.getBg1());
		clrMap.setMapping(1, colorMap.getTx1());
		clrMap.setMapping(2, colorMap.getBg2());
		clrMap.setMapping(3, colorMap.getTx2());
		clrMap.setMapping(4, colorMap.getAccent1());
		clrMap.setMapping(5, colorMap.getAccent2());
		clrMap.setMapping(6, colorMap.getAccent3());
		clrMap.setMapping(7, colorMap.getAccent4());
		clrMap.setMapping(8, colorMap.getAccent5());
		clrMap.setMapping(9, colorMap.getAccent6());
		clrMap.setMapping(10, colorMap.getHlink());
		clrMap.setMapping(11, colorMap.getFolHlink());
	}

	public static void writeColorMap(IThemeManager themeManager, ColorMap colorMap) {
		storeClrMap(((BaseThemeManager) themeManager).getColorMapping(), colorMap);
	}

	/**
	 * Fills clrMapOverride from clrMap. With overriding on, the slots go into a new override
	 * choice; with a null map or overriding off, only a master choice is created. clrMapOverride
	 * must be non-null.
	 */
	static void readOverride(ColorMapping clrMap, ColorMapOverride clrMapOverride) {
		if (clrMap != null && clrMap.isOverrideEnabled()) {
			storeClrMap(clrMap, (ColorMap) clrMapOverride.createChoice("overrideClrMapping").getElement());
		} else {
			clrMapOverride.createChoice("masterClrMapping");
		}
	}

	/**
	 * The supplier runs only when overriding is on, so no ColorMap is requested for a chart that
	 * follows the master.
	 */
	public static void applyChartClrMapLazy(Chart chart, Func<ColorMap> colorMapSupplier) {
		if (!chart.getColorMapping().isOverrideEnabled()) {
			return;
		}

		ColorMap colorMap = colorMapSupplier.invoke();
		storeClrMap(chart.getColorMapping(), colorMap);
	}

	static void applyClrMapLazy(ColorMapping clrMap, Func<ColorMap> colorMapSupplier) {
		if (!clrMap.isOverrideEnabled()) {
			return;
		}

		ColorMap colorMap = colorMapSupplier.invoke();
		storeClrMap(clrMap, colorMap);
	}

	/**
	 * Writes every slot regardless of the override flag, and replaces the map's extension list
	 * with the stored source, which may be null.
	 */
	static void storeClrMap(ColorMapping clrMap, ColorMap colorMap) {
		colorMap.setExtLst(clrMap.getSource());
		colorMap.setBg1(clrMap.getMapping(0));
		colorMap.setTx1(clrMap.getMapping(1));
		colorMap.setBg2(clrMap.getMapping(2));
		colorMap.setTx2(clrMap.getMapping(3));

		colorMap.setAccent1(clrMap.getMapping(4));
		colorMap.setAccent2(clrMap.getMapping(5));
		colorMap.setAccent3(clrMap.getMapping(6));
		colorMap.setAccent4(clrMap.getMapping(7));
		colorMap.setAccent5(clrMap.getMapping(8));
		colorMap.setAccent6(clrMap.getMapping(9));
		colorMap.setHlink(clrMap.getMapping(10));
		colorMap.setFolHlink(clrMap.getMapping(11));
	}
}
