/*
 * Reads font size values from a paragraph style's font table for three size slots (6, 7, 8) and
 * four script slots (163–166) and gathers them in a RunFontCollector. It then writes them into the
 * page setup's FontProperties objects. When slots 7 and 8 match, slot 7 goes into the default
 * properties, and slot 6 also goes into the font properties unless all three slots match.
 * Otherwise each slot that holds a value goes to its own properties object, which is created from
 * the default character style if absent. Finally the font properties are reconciled with the
 * tertiary properties.
 */
package com.aspose.slides.internal.textlayout4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.styles.TextStyle;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.enums.NamedEnumValue;
import com.aspose.slides.internal.enums.NumericValue;
import com.aspose.slides.internal.htmlconversion.CharStyle;
import com.aspose.slides.internal.htmlconversion.FontProperties;
import com.aspose.slides.internal.htmlconversion.FontSizes;
import com.aspose.slides.internal.htmlconversion.Interner;
import com.aspose.slides.internal.htmlconversion.PageSettings;
import com.aspose.slides.internal.htmlconversion.SizeValue;
import com.aspose.slides.internal.formatting.DocumentPasswordInfo;
import com.aspose.slides.ms.System.FloatChecker;

public class FontRunApplier {
    public static void applyFonts(TextStyle paraStyles, PageSettings settings) {
        final Dictionary<Integer, DocumentPasswordInfo> fonts = paraStyles.getFontTable().getFonts();
        final List<Integer> fontSizes = getSizeKeys();
        final List<Integer> fontScripts = getScriptKeys();
        final RunFontCollector collector = new RunFontCollector();
        // Each (size, script) pair is looked up through the font table's size index for that
        // script. Absent size keys and null values are skipped, so the collector only counts
        // values that were found.
        for (int size : fontSizes) {
            for (int script : fontScripts) {
                if (!fonts.containsKey(size)) {
                    continue;
                }
                int sizeIndex = paraStyles.getFontTable().getSizeIndex(script);
                final NamedEnumValue value = fonts.get_Item(size).getFontBySizeIndex(sizeIndex);
                if (value == null) {
                    continue;
                }
                collector.addEntry(size, script, value, settings.getPageSetup().getDefaultProperties());
            }
        }
        // If nothing was collected, the page setup is left untouched.
        if (!collector.hasEntries()) {
            return;
        }
        // True when slots 7 and 8 hold equal values for every script, or when all three slots
        // match. Slot 7 then stands for both and goes into the default properties.
        if (collector.isSecondaryUniform()) {
            final Dictionary<Integer, SizeValue> complexRun = collector.getScriptMap(7);
            applyRunProperties(settings.getPageSetup().getDefaultProperties(), complexRun);
            if (collector.isSizeUniform()) {
                return;
            }
            ensureLatinFont(settings);
            final Dictionary<Integer, SizeValue> asciiRun = collector.getScriptMap(6);
            applyRunProperties(settings.getPageSetup().getFontProperties(), asciiRun);
            return;
        }
        // Ensures ensureFarEastFonts runs at most once when both slot 7 and slot 8 have values.
        boolean farEastCreated = false;
        for (int size2 : fontSizes) {
            if (!collector.hasScriptFont(size2)) {
                continue;
            }
            final Dictionary<Integer, SizeValue> scriptMap = collector.getScriptMap(size2);
            switch (size2) {
                case 6:
                    ensureLatinFont(settings);
                    applyRunProperties(settings.getPageSetup().getFontProperties(), scriptMap);
                    continue;

                case 7:
                case 8:
                    if (!farEastCreated) {
                        ensureFarEastFonts(settings);
                        farEastCreated = true;
                    }
                    // Slot 7 writes into the secondary properties and slot 8 into the tertiary
                    // properties, both created just before.
                    final FontProperties distProperties = (size2 == 7) ? settings.getPageSetup().getSecondaryProperties() : settings.getPageSetup().getTertiaryProperties();
                    applyRunProperties(distProperties, scriptMap);
            }
        }
        // Reconciliation needs both the font and tertiary properties to exist.
        if (settings.getPageSetup().getFontProperties() == null || settings.getPageSetup().getTertiaryProperties() == null) {
            return;
        }
        // When the font table has no property 6, the font properties are replaced by the tertiary
        // properties object instead of being merged.
        if (!paraStyles.getFontTable().hasProperty(6)) {
            settings.getPageSetup().setFontProperties(settings.getPageSetup().getTertiaryProperties());
            return;
        }
        // Each of the four sizes is filled from the tertiary value only where the font properties
        // value is not positive.
        fillMissingValue(settings.getPageSetup().getFontProperties().getSizes().getAsciiSize(), settings.getPageSetup().getTertiaryProperties().getSizes().getAsciiSize());
        fillMissingValue(settings.getPageSetup().getFontProperties().getSizes().getEastAsiaSize(), settings.getPageSetup().getTertiaryProperties().getSizes().getEastAsiaSize());
        fillMissingValue(settings.getPageSetup().getFontProperties().getSizes().getHAnsiSize(), settings.getPageSetup().getTertiaryProperties().getSizes().getHAnsiSize());
        fillMissingValue(settings.getPageSetup().getFontProperties().getSizes().getCsSize(), settings.getPageSetup().getTertiaryProperties().getSizes().getCsSize());
    }

    /**
     * Copies the fallback value only when the target is zero or negative. For example, target 0
     * with fallback 12 becomes 12, while target 10 stays 10.
     */
    private static void fillMissingValue(final SizeValue target, final SizeValue fallback) {
        if (target.getValue() > 0.0f) {
            return;
        }
        target.setValue(fallback.getValue());
    }

    /**
     * Interns the target's size and character-style objects before writing. Then, for each script
     * with a non-null value, only the numeric value is copied, not the unit: 163 to ascii, 164 to
     * hAnsi, 165 to cs, and 166 to east-asia.
     */
    private static void applyRunProperties(final FontProperties properties, final Dictionary<Integer, SizeValue> sizes) {
        copyFontTypes(properties.getSizes());
        copyCharFontSettings(properties.getCharStyle());
        for (final KeyValuePair<Integer, SizeValue> kvp : sizes) {
            if (kvp.getValue() == null) {
                continue;
            }
            switch (kvp.getKey().intValue()) {
                case 163:
                    properties.getSizes().getAsciiSize().setValue(kvp.getValue().getValue());
                    continue;

                case 164:
                    properties.getSizes().getHAnsiSize().setValue(kvp.getValue().getValue());
                    continue;

                case 165:
                    properties.getSizes().getCsSize().setValue(kvp.getValue().getValue());
                    continue;

                case 166:
                    properties.getSizes().getEastAsiaSize().setValue(kvp.getValue().getValue());
            }
        }
    }

    /**
     * Keeps the existing font properties or builds new ones from the default character style. The
     * setter is called in both cases.
     */
    private static void ensureLatinFont(PageSettings settings) {
        FontProperties latinFont = settings.getPageSetup().getFontProperties();
        if (latinFont == null) {
            latinFont = new FontProperties(settings.getPageSetup().getDefaultProperties().getCharStyle());
        }
        settings.getPageSetup().setFontProperties(latinFont);
    }

    /**
     * Creates whichever of the secondary and tertiary properties is missing from the default
     * character style, then sets both together.
     */
    private static void ensureFarEastFonts(PageSettings settings) {
        FontProperties tertiary = settings.getPageSetup().getTertiaryProperties();
        if (tertiary == null) {
            tertiary = new FontProperties(settings.getPageSetup().getDefaultProperties().getCharStyle());
        }
        FontProperties secondary = settings.getPageSetup().getSecondaryProperties();
        if (secondary == null) {
            secondary = new FontProperties(settings.getPageSetup().getDefaultProperties().getCharStyle());
        }
        settings.getPageSetup().setSecondaryAndTertiary(secondary, tertiary);
    }

    /**
     * The order of the size slots fixes the iteration order in applyFonts. A new list is built on
     * each call.
     */
    private static List<Integer> getSizeKeys() {
        final List<Integer> Sizes = new List<Integer>();
        Sizes.addItem(6);
        Sizes.addItem(7);
        Sizes.addItem(8);
        return Sizes;
    }

    private static List<Integer> getScriptKeys() {
        final List<Integer> Scripts = new List<Integer>();
        Scripts.addItem(163);
        Scripts.addItem(164);
        Scripts.addItem(165);
        Scripts.addItem(166);
        return Scripts;
    }

    /**
     * Passes each of the four size objects through a fresh Interner and stores the result back
     * before applyRunProperties writes values into them.
     */
    private static void copyFontTypes(FontSizes props) {
        final Interner interner = new Interner();

        props.setAsciiSize(interner.intern(props.getAsciiSize()));
        props.setHAnsiSize(interner.intern(props.getHAnsiSize()));
        props.setEastAsiaSize(interner.intern(props.getEastAsiaSize()));
        props.setCsSize(interner.intern(props.getCsSize()));
    }

    private static void copyCharFontSettings(CharStyle targetStyle) {
        final Interner interner = new Interner();

        targetStyle.setLatinSize(interner.intern(targetStyle.getLatinSize()));
        targetStyle.setFarEastSize(interner.intern(targetStyle.getFarEastSize()));
    }

    /**
     * Holds a map from size slot to script slot to value, with all twelve cells pre-filled with
     * null. The entry count tracks how many values were added.
     */
    private static class RunFontCollector {
        private final Dictionary<Integer, Dictionary<Integer, SizeValue>> runs;
        private final Interner interner;
        private int entryCount;

        public RunFontCollector() {
            this.runs = new Dictionary<Integer, Dictionary<Integer, SizeValue>>();
            this.runs.addItem(6, createScriptMap());
            this.runs.addItem(7, createScriptMap());
            this.runs.addItem(8, createScriptMap());
            this.interner = new Interner();
        }

        public final boolean hasEntries() {
            return entryCount > 0;
        }

        /**
         * Compares each script's slot 6 value with the same script in slots 7 and 8. Two nulls
         * count as equal, and an empty collector counts as uniform.
         */
        public final boolean isSizeUniform() {
            if (!hasEntries()) {
                return true;
            }
            for (final KeyValuePair<Integer, SizeValue> kvp : runs.get_Item(6)) {
                if (!areFontValuesEqual(kvp.getValue(), runs.get_Item(7).get_Item(kvp.getKey()))
                    || !areFontValuesEqual(kvp.getValue(), runs.get_Item(8).get_Item(kvp.getKey()))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Short-circuits when all slots match; otherwise only slots 7 and 8 are compared per
         * script.
         */
        public final boolean isSecondaryUniform() {
            if (isSizeUniform()) {
                return true;
            }
            for (final KeyValuePair<Integer, SizeValue> kvp : runs.get_Item(7)) {
                if (!areFontValuesEqual(kvp.getValue(), runs.get_Item(8).get_Item(kvp.getKey()))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * A value that is not numeric is dropped and not counted. The first value for a cell is
         * stored as is, and a repeat adds to it in place, so 10 then 12 gives 22.
         */
        public final void addEntry(int sizeIndex, int scriptIndex, NamedEnumValue value, FontProperties settings) {
            final SizeValue font = createRunFont(scriptIndex, value, settings);
            if (font == null) {
                return;
            }
            if (runs.get_Item(sizeIndex).get_Item(scriptIndex) == null) {
                runs.get_Item(sizeIndex).set_Item(scriptIndex, font);
            } else {
                runs.get_Item(sizeIndex).get_Item(scriptIndex).setValue((runs.get_Item(sizeIndex).get_Item(scriptIndex).getValue() + font.getValue()));
            }
            entryCount++;
        }

        public final Dictionary<Integer, SizeValue> getScriptMap(int sizeIndex) {
            return runs.get_Item(sizeIndex);
        }

        /**
         * True when any of the four script cells for this slot is non-null.
         */
        public final boolean hasScriptFont(int sizeIndex) {
            return runs.get_Item(sizeIndex).get_Item(163) != null
                || runs.get_Item(sizeIndex).get_Item(164) != null
                || runs.get_Item(sizeIndex).get_Item(165) != null
                || runs.get_Item(sizeIndex).get_Item(166) != null;
        }

        private static Dictionary<Integer, SizeValue> createScriptMap() {
            final Dictionary<Integer, SizeValue> sizes = new Dictionary<Integer, SizeValue>();
            sizes.addItem(163, null);
            sizes.addItem(164, null);
            sizes.addItem(165, null);
            sizes.addItem(166, null);
            return sizes;
        }

        /**
         * Returns null unless the named value converts to a NumericValue.
         */
        private SizeValue createRunFont(int scriptIndex, NamedEnumValue namedFontSize, FontProperties settings) {
            final NumericValue fontSize = ValueConverter.castTo(namedFontSize, NumericValue.class);
            if (fontSize == null) {
                return null;
            }
            SizeValue size;
            // Relative size: scaled from the default character size
            if (fontSize.getUnit() == 2) {
                // The value in unit code 3 is treated as a percentage. Scripts 165 and 166 scale
                // the far-east size and the rest scale the Latin size, so 150 on a Latin size of
                // 12 gives 18. The unit always comes from the far-east size.
                final float percent = fontSize.getValueAt((short) 3);
                final float ptValue;
                if (scriptIndex == 166 || scriptIndex == 165) {
                    ptValue = settings.getCharStyle().getFarEastSize().getValue() * percent / 100.0f;
                } else {
                    ptValue = settings.getCharStyle().getLatinSize().getValue() * percent / 100.0f;
                }
                size = new SizeValue(ptValue, settings.getCharStyle().getFarEastSize().getUnit());
            } else {
                // A non-relative value is read in its own unit, and that unit is mapped to the
                // SizeValue unit index.
                final int pointsUnit = mapSizeIndex(fontSize.getUnit());
                size = new SizeValue(fontSize.getValueAt(fontSize.getUnit()), pointsUnit);
            }
            return interner.intern(size);
        }

        /**
         * Two nulls are equal and exactly one null is unequal. Otherwise the units must match and
         * the values must pass FloatChecker's equality test.
         */
        private boolean areFontValuesEqual(final SizeValue lhs, final SizeValue rhs) {
            if (lhs == null && rhs == null) {
                return true;
            }
            if ((lhs != null && rhs == null) || (lhs == null)) {
                return false;
            }
            return lhs.getUnit() == rhs.getUnit() && FloatChecker.areEqual(lhs.getValue(), rhs.getValue());
        }

        // Maps the unit code of a parsed value to the unit index used by SizeValue
        private int mapSizeIndex(short pointsUnit) {
            // Codes 5 through 9 become 0 through 4 (code minus 5). Any other code falls back to 0,
            // the same as code 5.
            switch (pointsUnit) {
                case 5:
                    return 0;
                case 6:
                    return 1;
                case 7:
                    return 2;
                case 8:
                    return 3;
                case 9:
                    return 4;
            }
            return 0;
        }
    }
}
