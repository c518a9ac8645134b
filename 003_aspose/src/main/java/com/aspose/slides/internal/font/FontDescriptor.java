/*
 * Holds the fields of a logical font record and turns them into a resolved font. The getters and
 * setters only store values. resolveFont, resolveFontRaw and createFontKey each copy the fields
 * into a new LogFont.Data through copyToDescriptor and pass it to FontResolver, so the resolver
 * never receives the descriptor itself. Only resolveFont may first swap a symbol face name for the
 * default font name; resolveFontRaw, getFontFace and createFontKey use the stored face name as it
 * is.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.internal.fontcache.FontKey;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.SystemFontCache;
import com.aspose.slides.internal.fontdata.LogFont;
import com.aspose.slides.internal.fontmapping.FontResolver;
import com.aspose.slides.internal.imaging3.FontSettings;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.metafile.MetafileObject;
import com.aspose.slides.ms.System.StringExtensions;

public class FontDescriptor extends MetafileObject {
    private short charset;
    public final short getCharset() {
        return charset;
    }
    public final void setCharset(short value) {
        charset = value;
    }

    private short weight;
    public final short getWeight() {
        return weight;
    }
    public final void setWeight(short value) {
        weight = value;
    }

    private short width;
    public final short getWidth() {
        return width;
    }
    public final void setWidth(short value) {
        width = value;
    }

    private short height;
    public final short getHeight() {
        return height;
    }
    public final void setHeight(short value) {
        height = value;
    }

    private short escapement;
    public final short getEscapement() {
        return escapement;
    }
    public final void setEscapement(short value) {
        escapement = value;
    }

    private short orientation;

    /**
     * The angle of each character's base line to the x-axis, in tenths of a degree.
     */
    public final short getOrientation() {
        return orientation;
    }
    public final void setOrientation(short value) {
        orientation = value;
    }

    private byte pitchFamily;
    public final byte getPitchFamily() {
        return pitchFamily;
    }
    public final void setPitchFamily(byte value) {
        pitchFamily = value;
    }

    private byte family;
    public final byte getFamily() {
        return family;
    }
    public final void setFamily(byte value) {
        family = value;
    }

    private byte italic;
    public final byte getItalic() {
        return italic;
    }
    public final void setItalic(byte value) {
        italic = value;
    }

    private byte underline;
    public final byte getUnderline() {
        return underline;
    }
    public final void setUnderline(byte value) {
        underline = value;
    }

    private byte strikeOut;
    public final byte getStrikeOut() {
        return strikeOut;
    }
    public final void setStrikeOut(byte value) {
        strikeOut = value;
    }

    private byte outPrecision;
    public final byte getOutPrecision() {
        return outPrecision;
    }
    public final void setOutPrecision(byte value) {
        outPrecision = value;
    }

    private byte clipPrecision;
    public final byte getClipPrecision() {
        return clipPrecision;
    }
    public final void setClipPrecision(byte value) {
        clipPrecision = value;
    }

    private byte quality;
    public final byte getQuality() {
        return quality;
    }
    public final void setQuality(byte value) {
        quality = value;
    }

    private String faceName;
    public final String getFaceName() {
        return faceName;
    }
    public final void setFaceName(String value) {
        faceName = value;
    }

    /**
     * The setter keeps the caller's array and the getter returns that same array, so later changes
     * to it by either side show through; copyToDescriptor does not copy it.
     */
    private byte[] panose;
    public final byte[] getPanose() {
        return panose;
    }
    public final void setPanose(byte[] value) {
        panose = value;
    }

    /**
     * Returns FontSettings' default font name when fontface matches one of the seven listed face
     * names under comparison mode 3 of StringExtensions.equals, and fontface unchanged otherwise;
     * for example "Webdings" yields the default name while "Arial" comes back as given. The name
     * list is rebuilt on every call.
     */
    private static String replaceSymbolFont(String fontface) {
        String[] symbolFontNames = { "Wingdings", "Webdings", "Wingdings 2", "Wingdings 3", "Symbol", "Marlett",
                "MT Extra" };

        for (String symbol : symbolFontNames) {
            if (StringExtensions.equals(symbol, fontface, (short) 3))
                return FontSettings.getInstance().getDefaultFontName();
        }

        return fontface;
    }

    /**
     * The isItalic argument is not read. Symbol-font replacement is skipped only when the
     * charset equals 2; otherwise the face name is substituted before resolving.
     */
    public final LongOption resolveFont(boolean isItalic) {
        String fontface = getFaceName();

        // Example: charset 2 with face "Symbol" is resolved by the name "Symbol", while charset 0
        // with the same face is resolved by the default font name.
        if (getCharset() != 2)
            fontface = replaceSymbolFont(fontface);

        return resolveFamily(fontface);
    }

    /**
     * Takes the stored face name without symbol substitution, whatever the charset; getFontFace
     * depends on this.
     */
    public final LongOption resolveFontRaw() {
        return resolveFamily(getFaceName());
    }

    /**
     * The face of the font cache that serves this font, as resolveFontRaw names it, with the
     * cache's fallbacks when no face has that name and style.
     */
    public final FontFace getFontFace() {
        LongOption font = resolveFontRaw();
        // Resolution runs again on every call and nothing is cached here; only the name and style
        // from the resolver's result reach the font cache lookup.
        return SystemFontCache.getInstance().findFontWithFallbacks(font.getName(), font.getStyle(), null);
    }

    /**
     * The key is built from the stored face name with no symbol substitution, so it matches what
     * resolveFontRaw resolves rather than resolveFont.
     */
    public final FontKey createFontKey() {
        return FontResolver.createKey(copyToDescriptor(getFaceName()));
    }

    private LongOption resolveFamily(String fontface) {
        return FontResolver.resolve(copyToDescriptor(fontface));
    }

    /**
     * Copies thirteen fields through their getters plus the given face name into a fresh
     * LogFont.Data on each call; orientation and panose are not among them.
     */
    private LogFont.Data copyToDescriptor(String fontface) {
        LogFont.Data result = new LogFont.Data();

        result.charset = getCharset();
        result.weight = getWeight();
        result.width = getWidth();
        result.height = getHeight();
        result.escapement = getEscapement();
        result.pitchFamily = getPitchFamily();
        result.family = getFamily();
        result.italic = getItalic();
        result.underline = getUnderline();
        result.strikeOut = getStrikeOut();
        result.outPrecision = getOutPrecision();
        result.clipPrecision = getClipPrecision();
        result.quality = getQuality();
        // The face name comes from the argument, not from getFaceName, which lets resolveFont pass
        // a substituted name.
        result.faceName = fontface;

        return result;
    }
}
