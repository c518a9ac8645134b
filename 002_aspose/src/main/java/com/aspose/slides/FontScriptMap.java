/*
 * Holds per-script typeface overrides in a dictionary keyed by script name, together with an
 * Extension value carried alongside it. Entries come in one at a time through addScriptFont or in
 * bulk from another map through addAll, and callers read the live dictionary and the Extension
 * back through the getters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.gradientfill.NameArray;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.internal.odf.Extension;

class FontScriptMap extends AdjustmentBase
{
    private static final NameArray scriptCodes = new NameArray(
        new String[] { "Arab", "Armn", "Beng", "Bopo", "Cher", "Qaac", "Cyrl", "Dsrt", "Deva", "Ethi", "Geor", "Goth", "Grek", "Gujr", "Guru", "Hani", "Hang", 
            "Hebr", "Hira", "Knda", "Kana", "Khmr", "Laoo", "Latn", "Mlym", "Mong", "Mymr", "Ogam", "Ital", "Orya", "Runr", "Sinh", "Syrc", "Taml", "Telu", "Thaa", 
            "Thai", "Tibt", "Cans", "Yiii", "Tglg", "Hano", "Buhd", "Tagb", "Brai", "Cprt", "Limb", "Osma", "Shaw", "Linb", "Tale", "Ugar", "Talu", "Bugi", "Glag", 
            "Tfng", "Sylo", "Xpeo", "Khar", "Bali", "Xsux", "Phnx", "Phag", "Nkoo", "Kali", "Lepc", "Rjng", "Sund", "Saur", "Cham", "Olck", "Vaii", "Cari", "Lyci", "Lydi" }
    );

    /**
     * Keys compare with invariant-culture case-insensitive rules, so "Latn" and "latn" name the
     * same entry; this also decides which entries addAll overwrites.
     */
    private Dictionary<String, String> scriptFonts = new Dictionary<String, String>(
        StringComparer.invariantCultureIgnoreCase());
    /**
     * Returns the field itself rather than a copy, so changes made through the returned dictionary
     * change this map.
     */
    public Dictionary<String, String> getScriptFonts()
    {
        return scriptFonts;
    }

    private Extension fontScheme;
    public Extension getFontScheme()
    {
        return fontScheme;
    }
    public void setFontScheme(Extension value)
    {
        fontScheme = value;
    }
    
    public void addScriptFont(String script, String typeface)
    {
        scriptFonts.addItem(script, typeface);
    }

    /**
     * Copies every entry of the other map into this one; an entry for a script already present
     * is overwritten, others are kept.
     */
    public void addAll(FontScriptMap other)
    {
        for (com.aspose.slides.Collections.Generic.KeyValuePair<String, String> entry : other.scriptFonts)
        {
            scriptFonts.set_Item(entry.getKey(), entry.getValue());
        }
    }
}
