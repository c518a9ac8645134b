/*
 * Manages font lookup and fallback for a presentation. A FontSourceManager is built from the load
 * options' document-level font sources and handles the catalog, text measuring, font info and
 * reloads. getFallbackFontNames gathers candidate fonts for a character code from the user rules
 * and the default rules, then reorders them using name- and panose-based conformity rules. The
 * user rules are copied into a lazily built range-rule cache. Replacing the collection, or any
 * change it reports through the listener, drops that cache so the next lookup rebuilds it. One
 * FontRuleSource instance is shared by every rule set, and candidate matching below compares
 * candidates by reference.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.FontStyle;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.DebugTrace;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Format;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class FontFallBackManager implements IDisposable {
    private final LoadOptions loadOptions;
    private final FontSourceManager sourceManager;
    private final FontRuleSource registry;
    /**
     * User rule collection; it stays null until the getter or setter assigns one, and the assigned
     * collection always carries this manager's change listener.
     */
    private FontFallBackRulesCollection fallbackRules = null;
    private FallbackRuleSet defaultRules = null;
    /**
     * Cache derived from fallbackRules; null means stale, and getRangeRulesSet rebuilds it on
     * demand.
     */
    private FallbackRuleSet rangeRules = null;
    /**
     * Grows as resolveFontEntry stores panose-derived rules, so later lookups for the same font
     * reuse them.
     */
    private FontRuleRegistry fontRules = null;
    private FontRuleRegistry nameRules = null;
    private String fallbackName;

    /**
     * registry must exist before the rule sets, because each of them is constructed with it.
     */
    public FontFallBackManager(LoadOptions loadOptions0) {
        loadOptions = loadOptions0;
        sourceManager = new FontSourceManager(loadOptions0.getDocumentLevelFontSources());
        registry = new FontRuleSource();
        defaultRules = new FallbackRuleSet(registry);

        nameRules = new FontRuleRegistry(registry);
        fontRules = new FontRuleRegistry(registry);
    }

    public final EmbeddedFontCollection getFontCatalog() {
        return sourceManager.getCatalog();
    }

    /**
     * An empty collection is created on first access, so callers never get null and later edits to
     * it still invalidate the cache.
     */
    public final IFontFallBackRulesCollection getFallbackRules() {
        if (fallbackRules == null) {
            applyFallbackRules(new FontFallBackRulesCollection());
        }

        return fallbackRules;
    }

    /**
     * Compares by reference, so assigning the current collection again neither re-invalidates nor
     * re-registers the listener; any other implementation of the interface fails the cast with
     * ClassCastException.
     */
    public final void setFallbackRules(IFontFallBackRulesCollection value) {
        if (fallbackRules != value) {
            applyFallbackRules((FontFallBackRulesCollection) value);
        }
    }

    private final FontNameTable nameTable = new FontNameTable();

    /**
     * The font names a run falls back to by font size.
     */
    final FontNameTable getNameTable() {
        return nameTable;
    }

    final String getFallbackName() {
        return fallbackName;
    }
    final void setFallbackName(String _value) {
        fallbackName = _value;
    }

    /**
     * Detaches the listener from the old collection first, so edits to a replaced collection no
     * longer clear this manager's cache.
     */
    private void applyFallbackRules(FontFallBackRulesCollection coll) {
        if (fallbackRules != null) {
            fallbackRules.setChangeListener(null);
        }

        fallbackRules = coll;

        // Runs before the null check, so assigning null still drops the cached range rules.
        invalidateFallbackRules();

        if (fallbackRules == null) {
            return;
        }

        // Every change reported by the collection clears the range cache; getDelegateId returns a
        // fixed identifier string.
        fallbackRules.setChangeListener(new FontFallBackRulesCollection.ChangeListener() {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.FontsManagerInternal.UserFallBackDataWasChanged()";
            }

            @Override
            public void onChange() {
                invalidateFallbackRules();
            }
        });

    }

    /**
     * The set is cleared before the field is nulled; the next getRangeRulesSet call rebuilds it
     * from fallbackRules.
     */
    final void invalidateFallbackRules() {
        if (rangeRules != null) {
            rangeRules.clear();
            rangeRules = null;
        }
    }

    /**
     * A second font with the same realFontName and the same dataLength key in its TrueType map is
     * rejected with an ArgumentException on parameter "fontName"; dataLength is shown as a
     * FontStyle in the message. The source cache is invalidated before the catalog changes.
     */
    public final void embedFont(byte[] fontSign, byte[] licenseSign, String realFontName,
        byte fontPanose, byte[] fontNameChecksum, byte fontSortOrder, int dataLength, boolean validSign) {

        EmbeddedFontData fontSubstInfo = getFontCatalog().findFont(realFontName);

        if (fontSubstInfo != null)
        {
            if (fontSubstInfo.getTrueTypeFonts().getKeys().containsItem(dataLength)) {
                throw new ArgumentException(StringExtensions.format("Font {0} ({1}) already embedded", realFontName, EnumHelper.box(FontStyle.class, dataLength)), "fontName");
            }
        }

        sourceManager.invalidateCache();

        // Masking with 0xFF turns the signed byte into 0..255, so (byte)-1 is passed as 255.
        getFontCatalog().addEmbeddedFont(realFontName, fontPanose, fontNameChecksum, (fontSortOrder & 0xFF), dataLength, fontSign, licenseSign, validSign, loadOptions);
    }

    public final boolean hasFontSources() {
        return sourceManager.getCatalog().size() > 0;
    }

    /**
     * Returns null without searching when the catalog is empty.
     */
    final EmbeddedFontData findFont(String fontName) {

        if (!hasFontSources()) {
            return null;
        }

        return getFontCatalog().findFont(fontName);
    }

    public final LongOption measureText(String text, float fontSize, int fontProps) {
        return sourceManager.measureText(text, fontSize, fontProps);
    }

    final FallbackRuleSet getRangeRulesSet() {
        if (rangeRules == null) {
            buildRangeRules();
        }

        return rangeRules;
    }

    /**
     * The empty set is assigned before the null check, so with no user rules the cache holds an
     * empty set rather than null, and getRulesForRange then returns null because the count is
     * below 1.
     */
    private void buildRangeRules() {
        rangeRules = new FallbackRuleSet(registry);

        if (fallbackRules == null) {
            return;
        }

        Iterator iterator = fallbackRules.iterator();
        try {
            while (iterator.hasNext()) {
                FontFallBackRule existingRule = (FontFallBackRule) iterator.next();

                // Logs each range in hex with at least two digits, for example 0x0400-0x04FF.
                DebugTrace.writeLine(StringExtensions.concat("... Rule: 0x", Int32Format.format(existingRule.getRangeStartIndex(), "X2"), "-", Int32Format.format(existingRule.getRangeEndIndex(), "X2")));
                // Each rule is rebuilt with the same range and a new candidate list holding the
                // same candidates.
                FontFallBackRule newRule = new FontFallBackRule(existingRule.getRangeStartIndex(), existingRule.getRangeEndIndex());

                newRule.getFontCandidates().addRange(existingRule.getFontCandidates());
                rangeRules.addRule(newRule);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Candidates from the range rules come first, followed by default-rule candidates not already
     * among them. Ranges [A,B] and defaults [B,C] give [A,B,C]. Only the range part is searched
     * for duplicates, so repeats inside the default list are kept. The result is empty when no
     * rule covers the code.
     */
    final String[] getFallbackFontNames(int code, String fontName, byte[] panose) {
        Panose panoseSet = new Panose(panose);

        FontCandidate2[] rangeCandidates = getRulesForRange(code, getRangeRulesSet());
        FontCandidate2[] defaultCandidates = getRulesForRange(code, defaultRules);

        int rangeCount = rangeCandidates != null ? rangeCandidates.length : 0;
        int enumerableCount = defaultCandidates != null ? defaultCandidates.length : 0;

        // Capacity covers both arrays plus one.
        List<FontCandidate2> candidates = new List<FontCandidate2>(rangeCount + enumerableCount + 1);
        if (rangeCandidates != null) {
            candidates.addRange(ArrayBase.asGenericList(rangeCandidates));
        }
        if (defaultCandidates != null) {
            if (rangeCount > 0) {
                for (FontCandidate2 candidate : defaultCandidates) {
                    int i = 0;
                    for (; i < rangeCount; ++i) {
                        FontCandidate2 existingCandidate = candidates.get_Item(i);
                        if (existingCandidate == candidate) {
                            break;
                        }
                    }
                    if (i >= rangeCount) {
                        candidates.addItem(candidate);
                    }
                }
            } else {
                candidates.addRange(ArrayBase.asGenericList(defaultCandidates));
            }
        }

        if (candidates != null && candidates.size() > 0) {
            mergeCandidates(candidates, fontName, panoseSet);
        }

        // The result array keeps the list order as it stands after mergeCandidates.
        String[] result = new String[candidates.size()];
        int loopTo = 0;
        Iterator iterator = candidates.iterator();
        try {
            while (iterator.hasNext()) {
                result[loopTo] = ((FontCandidate2) iterator.next()).getName();
                ++loopTo;
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    /**
     * Returns null when the set is empty or no rule covers the code; otherwise it returns a new
     * array of that rule's candidates.
     */
    private FontCandidate2[] getRulesForRange(int rangeCode, FallbackRuleSet rangeSet) {
        if (rangeSet.getCount() < 1) {
            return null;
        }

        // Masking treats the code as unsigned 32 bits, so -1 is looked up as 4294967295.
        FontFallBackRule rangeRule = rangeSet.findRuleForCode(rangeCode & 4294967295L);
        if (rangeRule == null) {
            return null;
        }

        return rangeRule.getFontCandidates().toArray(new FontCandidate2[0]);
    }

    /**
     * Builds a secondary order from the name rule's candidates, followed by the panose rule's
     * candidates not already listed. It then moves each secondary candidate found in the list to
     * the front, keeping the secondary order, without adding or removing entries.
     */
    private void mergeCandidates(List<FontCandidate2> list, String name, Panose panose) {
        FontConformityRule rule1 = nameRules.findRule(name);
        FontConformityRule rule2 = resolveFontEntry(fontRules, name, panose);

        List<FontCandidate2> secondary = null;

        if (rule1 != null) {
            secondary = new List<FontCandidate2>(rule1.getCandidates());
        }
        if (rule2 != null) {
            if (secondary != null) {
                // Duplicates are checked only against the name rule's original entries.
                int secondarySize = secondary.size();
                if (secondarySize > 0) {
                    Iterator iterator = rule2.getCandidates().iterator();
                    try {
                        while (iterator.hasNext()) {
                            FontCandidate2 candidate = (FontCandidate2) iterator.next();
                            int k = 0;
                            while (k < secondarySize) {
                                FontCandidate2 candidate2 = secondary.get_Item(k);
                                if (candidate == candidate2) {
                                    break;
                                } else {
                                    k++;
                                }
                            }
                            if (k >= secondarySize) {
                                secondary.addItem(candidate);
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                } else {
                    secondary.addRange(rule2.getCandidates());
                }
            } else {
                secondary = new List<FontCandidate2>(rule2.getCandidates());
            }
        }

        // Example: list [A,B,C,D] with secondary [C,X,A]. C is found at 2 and moved to 0, giving
        // [C,A,B,D], and insert becomes 1. X is absent and skipped. A is found at 1, which equals
        // insert, so it stays there and insert becomes 2.
        if (secondary != null && secondary.size() != 0) {
            int i;
            int insert = 0;
            Iterator iterator = secondary.iterator();
            try {
                while (iterator.hasNext()) {
                    FontCandidate2 candidate = (FontCandidate2) iterator.next();
                    for (i = insert; i < list.size(); ++i) {
                        if (candidate == list.get_Item(i)) {
                            if (i > insert) {
                                list.removeAt(i);
                                list.insertItem(insert, candidate);
                            }
                            insert++;
                            break;
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return;
        }
    }

    /**
     * Returns the stored rule for the font's candidate when there is one. Otherwise, if the panose
     * is non-empty, it builds a rule from the original candidate plus every similar candidate and
     * stores it. Nothing is stored when the panose is empty or no similar font is found, and both
     * cases return null.
     */
    private FontConformityRule resolveFontEntry(FontRuleRegistry rules, String fontName, Panose panose) {

        FontConformityRule result = null;

        FontCandidate2 originalCandidate = registry.getCandidate(fontName);
        result = rules.findRuleByFont(originalCandidate);
        if (result != null) {
            return result;
        }

        if (panose.isEmpty()) {
            return null;
        }

        Iterator iterator = registry.findSimilar(panose, fontName).iterator();
        try {
            while (iterator.hasNext()) {
                FontCandidate2 candidate = (FontCandidate2) iterator.next();
                // The first similar candidate creates the rule; later ones are appended with false
                // as the second argument.
                if (result == null) {
                    // First record
                    result = new FontConformityRule(originalCandidate, candidate);
                } else {
                    result.addCandidate(candidate, false);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (result != null) rules.addRule(result);
        return result;
    }

    @Override
    public final void dispose() {
        // Only the source manager is disposed; the rule sets are left as they are.
        sourceManager.dispose();
    }

    public final FontInfo getFont(String font, byte charset, int flags, float size, int unit, boolean upgrade) {
        return sourceManager.getFontInfo(font, charset, flags, size, unit, upgrade);
    }

    public final void reloadFontSources() {
        sourceManager.reload();
    }

    public final void resetFontSources() {
        sourceManager.reset();
    }
}
