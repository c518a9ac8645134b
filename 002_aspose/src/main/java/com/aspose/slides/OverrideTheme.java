/*
 * Holds optional color, font and format schemes that replace those of a base theme; each is
 * created empty by its init method and can then be filled from a given scheme or from the base
 * theme's effective data held by the parent manager. Each init and clear first folds the present
 * schemes' revisions into the theme's own counter and then adds one. As a result getVersion, which
 * sums that counter with the revisions of whichever schemes exist, does not fall when schemes are
 * dropped.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The overridden theme.
 */
public class OverrideTheme extends Theme implements IOverrideTheme {
    private ColorScheme colorScheme;
    private FontScheme fontScheme;
    private FormatScheme formatScheme;
    /**
     * Own change counter; it also absorbs the scheme revisions at each init or clear, so it alone
     * carries the version once the schemes are gone.
     */
    private long revision;

    OverrideTheme(BaseOverrideThemeManager parent) {
        super(parent);
    }

    @Override
    public void initColorScheme() {
        // Folding happens before the existence check, so the counter moves even when the call then
        // throws.
        revision = computeRevision();
        incrementRevision();

        // A second init is refused while the scheme exists; clear drops all three schemes so they
        // can be created again.
        if (colorScheme != null) throw new ImageOutputException();
        colorScheme = new ColorScheme(this);
    }

    @Override
    public void initColorSchemeFrom(IColorScheme colorScheme) {
        // Null is rejected before initColorScheme runs, so a bad argument leaves the theme
        // unchanged; the source must be a ColorScheme for the cast on the copy.
        if (colorScheme == null) throw new ArgumentNullException("colorScheme");
        initColorScheme();
        this.colorScheme.copyFrom((ColorScheme) colorScheme);
    }

    @Override
    public void initColorSchemeFromInherited() {
        initColorScheme();
        // Seeds the new scheme from the base theme's effective color scheme reached through the
        // parent manager.
        this.colorScheme.copyFrom(((ThemeEffectiveData)getManager().getBaseThemeEffective()).getBaseColorScheme());
    }

    @Override
    public void initFontScheme() {
        revision = computeRevision();
        incrementRevision();

        if (this.fontScheme != null) throw new ImageOutputException();
        this.fontScheme = new FontScheme(this);
    }

    @Override
    public void initFontSchemeFrom(IFontScheme sourceFS) {
        // Same order as for color: check the argument, create the empty scheme, then copy; the
        // source must be a FontScheme.
        if (sourceFS == null) throw new ArgumentNullException("fontScheme");
        initFontScheme();
        this.fontScheme.copyFrom((FontScheme)sourceFS);
    }

    @Override
    public void initFontSchemeFromInherited() {
        initFontScheme();
        this.fontScheme.copyFrom(((ThemeEffectiveData)getManager().getBaseThemeEffective()).getBaseFontScheme());
    }

    @Override
    public void initFormatScheme() {
        revision = computeRevision();
        incrementRevision();

        if (this.formatScheme != null) throw new ImageOutputException();
        this.formatScheme = new FormatScheme(this);
    }

    @Override
    public void initFormatSchemeFrom(IFormatScheme sourceFS) {
        // The source must be a FormatScheme for the cast on the copy.
        if (sourceFS == null) throw new ArgumentNullException("formatScheme");
        initFormatScheme();
        this.formatScheme.copyFrom((FormatScheme)sourceFS);
    }

    @Override
    public void initFormatSchemeFromInherited() {
        initFormatScheme();
        this.formatScheme.copyFrom(((ThemeEffectiveData)getManager().getBaseThemeEffective()).getBaseFormatScheme());
    }


    @Override
    public IColorScheme getColorScheme(){
        return colorScheme;
    }

    @Override
    public IFontScheme getFontScheme() {
        return fontScheme;
    }

    @Override
    public IFormatScheme getFormatScheme(){
        return formatScheme;
    }

    /**
     * Creates an empty color scheme on first use, where getColorScheme would return null.
     */
    ColorScheme getOrCreateColorScheme()
    {
        if (colorScheme == null) initColorScheme();
        return colorScheme;
    }

    @Override
    public boolean isEmpty(){
        return colorScheme == null && fontScheme == null && formatScheme == null;
    }

    @Override
    public void clear() {
        // Example: counter 2 with a color scheme at revision 5 gives 7 here and 8 after the
        // increment; with the scheme then dropped, getVersion reports 8 rather than falling back
        // to 2.
        revision = computeRevision();
        incrementRevision();

        colorScheme = null;
        fontScheme = null;
        formatScheme = null;
    }

    /**
     * All three schemes must already exist; each is overwritten in place from the base theme data,
     * and the counter rises by one.
     */
    void applyEffectiveData(ThemeEffectiveData baseThemeEffective) {
        colorScheme.copyFrom(baseThemeEffective.getBaseColorScheme());
        fontScheme.copyFrom(baseThemeEffective.getBaseFontScheme());
        formatScheme.copyFrom(baseThemeEffective.getBaseFormatScheme());

        incrementRevision();
    }


    /**
     * Casts the immediate parent, so that parent must be a BaseOverrideThemeManager.
     */
    private BaseOverrideThemeManager getManager(){ return (BaseOverrideThemeManager)getParent_Immediate(); }

    private void incrementRevision() { revision++; }

    /**
     * A scheme that is absent adds zero to the sum.
     */
    long computeRevision(){

        // Combines the own revision with the revisions of the present schemes.
        long result = TypeConverter.castToLong(revision, 10);

        result = TypeConverter.castToLong(result + TypeConverter.castToLong(colorScheme != null ? colorScheme.getRevision() : 0L, 10), 10);
        result = TypeConverter.castToLong(result + TypeConverter.castToLong(fontScheme != null ? fontScheme.getRevision() : 0L, 10), 10);
        result = TypeConverter.castToLong(result + TypeConverter.castToLong(formatScheme != null ? formatScheme.getRevision() : 0L, 10), 10);

        return result;
    }

    /**
     * Rises with every init or clear of a scheme and with every change of a present scheme.
     */
    @Override
    public long getVersion() {
        return computeRevision();
    }
}
