package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontRegistry;
import com.aspose.slides.internal.fontcache2.FontSourceBase;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The fonts the fallback rules speak of, one FontCandidate2 per normalized name, so that rules
 * and lookups share the same instances. The installed fonts (system fonts and fonts loaded by the
 * user) are listed with their panose bytes on first need, for the search of similar fonts.
 */
class FontRuleSource {
    private final Dictionary<String, FontCandidate2> candidatesByName = new Dictionary<String, FontCandidate2>();
    private List<FontCandidate2> installedFonts = null;

    FontRuleSource() {
    }

    /**
     * The candidate of the name, made (with the panose of the installed face, if any) and kept
     * on first request. A null name gives null.
     */
    final FontCandidate2 getCandidate(String fontName) {
        if (fontName == null) {
            return null;
        }
        FontCandidate2 candidate = findFont(fontName);
        if (candidate == null) {
            candidate = new FontCandidate2(fontName, findPanose(fontName));
            candidatesByName.addItem(StringExtensions.normalize(fontName), candidate);
        }
        return candidate;
    }

    /**
     * The candidate already known under the name, or null.
     */
    final FontCandidate2 findFont(String fontName) {
        if (fontName == null) {
            return null;
        }
        Object[] value = { null };
        return candidatesByName.tryGetValue(StringExtensions.normalize(fontName), value) ? (FontCandidate2) value[0] : null;
    }

    /**
     * Makes the source font and the candidates of a rule known under their names; a name that is
     * known already keeps its instance.
     */
    final void register(FontConformityRule rule) {
        add(rule.getSourceFont());
        for (FontCandidate2 candidate : rule.getCandidates()) {
            add(candidate);
        }
    }

    private void add(FontCandidate2 candidate) {
        if (candidate != null && findFont(candidate.getName()) == null) {
            candidatesByName.addItem(StringExtensions.normalize(candidate.getName()), candidate);
        }
    }

    /**
     * The installed fonts whose panose matches the given one (a zero byte on either side matches
     * anything), other than fontName itself and fonts without panose; the nearest one by panose
     * distance comes first, the others follow in the order the fonts are listed. An empty panose
     * gives an empty list.
     */
    final IGenericList<FontCandidate2> findSimilar(Panose panose, String fontName) {
        List<FontCandidate2> result = new List<FontCandidate2>();
        if (panose == null || panose.isEmpty()) {
            return result;
        }
        String key = StringExtensions.normalize(fontName);
        Dictionary<byte[], String> panoses = new Dictionary<byte[], String>();
        for (FontCandidate2 font : getInstalledFonts()) {
            if (font.getPanose().isEmpty() || StringExtensions.normalize(font.getName()).equals(key)) {
                continue;
            }
            if (panose.matches(font.getPanose())) {
                result.addItem(font);
                panoses.addItem(font.getPanoseBytes(), font.getName());
            }
        }
        if (result.size() > 1) {
            String closest = panose.findClosestFont(panoses);
            for (int i = 0; i < result.size(); i++) {
                FontCandidate2 font = result.get_Item(i);
                if (font.getName().equals(closest)) {
                    result.removeAt(i);
                    result.insertItem(0, font);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The installed families, each once, as the candidates of their names.
     */
    private List<FontCandidate2> getInstalledFonts() {
        if (installedFonts == null) {
            List<FontCandidate2> fonts = new List<FontCandidate2>();
            collectFonts(SystemFontCache.getInstance(), fonts);
            collectFonts(FontRegistry.getInstance(), fonts);
            installedFonts = fonts;
        }
        return installedFonts;
    }

    private void collectFonts(FontSourceBase source, List<FontCandidate2> fonts) {
        com.aspose.slides.internal.fontcache2.FontInfo[] files;
        try {
            files = source.getFontFiles();
        } catch (RuntimeException e) {
            return;
        }
        for (com.aspose.slides.internal.fontcache2.FontInfo file : files) {
            if (StringExtensions.isNullOrEmpty(file.familyName)) {
                continue;
            }
            FontCandidate2 candidate = getCandidate(file.familyName);
            if (!fonts.containsItem(candidate)) {
                fonts.addItem(candidate);
            }
        }
    }

    /**
     * The panose bytes of the installed regular face of the name, or null when there is none.
     */
    private static byte[] findPanose(String fontName) {
        FontFace face = null;
        try {
            face = SystemFontCache.getInstance().findExactFont(fontName, 0);
            if (face == null) {
                face = FontRegistry.getInstance().findExactFont(fontName, 0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return face != null ? face.getPanose() : null;
    }
}
