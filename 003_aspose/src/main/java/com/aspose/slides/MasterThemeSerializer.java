/*
 * Loads theme parts into master theme objects and saves them back. Reading walks the part's XML
 * and treats each root "theme" element the same way. A Theme is built from the reader, and its
 * name, color, font and format schemes, extra color schemes and four raw sub-elements are copied
 * into the target theme. The target is then recorded in the registry's per-part map. That map lets
 * a second request for the same part reuse the loaded theme instead of parsing it again. Saving
 * builds a fresh Theme from the master theme in the reverse direction and writes it as a "theme"
 * element. The calls to beginRead and beginWrite must be matched by endRead and endWrite around
 * reader or writer use.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.ColorSchemeOverride;
import com.aspose.slides.internal.odf.ExtraClrSchemeList;
import com.aspose.slides.internal.odf.Theme;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MasterThemeSerializer extends ChartElementBase {
    /**
     * Loads into the presentation's master theme. Each root "theme" element overwrites the same
     * target, so with more than one, the last one wins.
     */
    final void loadThemes(IPresentation presentation) {
        beginRead();

        // Only root elements named "theme" are applied; everything else in the part is skipped
        // by the reader.
        while (getReader().moveNext()) {
            if (getReader().getDepth() == 0) {
                if ("theme".equals(getReader().getLocalName())) {
                    applyThemeData(presentation.getMasterTheme());

                    // Records this part's theme so that loadOverrideTheme can find it and skip
                    // re-reading the part.
                    getRegistry().getThemesByPart().addItem(getPart(), presentation.getMasterTheme());
                }
            }
        }

        endRead();
    }

    final void loadOverrideTheme(IMasterThemeManager masterThemeManager) {
        // The cache check comes first, so a part that was already loaded is never read a second
        // time.
        if (!getRegistry().getThemesByPart().containsKey(getPart())) {
            beginRead();

            while (getReader().moveNext()) {
                if (getReader().getDepth() == 0) {
                    if ("theme".equals(getReader().getLocalName())) {
                        // Checked once per root theme element, before any data is copied, so a
                        // cancelled load stops without partly applying the theme.
                        getRegistry().getInterruptionToken().throwIfInterruptionRequested();

                        applyThemeData(masterThemeManager.getOverrideTheme());

                        getRegistry().getThemesByPart().addItem(getPart(), masterThemeManager.getOverrideTheme());

                        // Enabled only after a theme element was actually applied; a part with no
                        // root "theme" element leaves the override disabled.
                        masterThemeManager.setOverrideThemeEnabled(true);
                    }
                }
            }

            endRead();
        } else {
            // the theme part was already loaded, reuse it
            masterThemeManager
                    .setOverrideTheme((IMasterTheme) getRegistry().getThemesByPart().get_Item(getPart()));
        }
    }

    private void applyThemeData(IMasterTheme theme) {
        // Constructing the Theme from the reader consumes the current theme element, so this must
        // be called while the reader is positioned on a root "theme" element.
        Theme themeData = new Theme(getReader());

        copyThemeParts(theme, themeData);

        theme.setName(themeData.getName());

        ColorSchemeCopier.copyThemeColors(theme.getColorScheme(), themeData.getThemeElements().getColorScheme());

        FontSchemeConverter.loadScheme(theme.getFontScheme(), themeData.getThemeElements().getFontScheme());

        // The registry is passed so that fill, line and effect data in the format scheme can be
        // resolved during reading.
        FormatSchemeHelper.applyEffectiveData(theme.getFormatScheme(),
                themeData.getThemeElements().getFormatScheme(), getRegistry());

        if (themeData.getExtraColorSchemeList() != null) {
            // Each extra color scheme override is read into the target that the theme's collection
            // gives for this theme.
            for (ColorSchemeOverride override : themeData.getExtraColorSchemeList().getExtraClrSchemes())
                ExtraColorSchemeSerializer.readExtraColorScheme(
                        theme.getExtraColorSchemes().getTargetForTheme(theme),
                        override);
        }
    }

    /**
     * Copies four Theme sub-elements into the ShapeStyle2 of the master theme, which must be a
     * MasterTheme. Object defaults go to fill, the custom color list to line, the extension list
     * to shadow, and the theme elements' extension list to glow. copyThemeProperties applies this
     * same mapping in reverse.
     */
    private static void copyThemeParts(IMasterTheme theme, Theme themeData) {
        ShapeStyle2 shapeStyle = ((MasterTheme) theme).getShapeStyle();

        shapeStyle.setFill(themeData.getObjectDefaults());
        shapeStyle.setLine(themeData.getCustomColorList());
        shapeStyle.setShadow(themeData.getExtensionList());
        shapeStyle.setGlow(themeData.getThemeElements().getExtensionList());
    }

    /**
     * Writes the whole theme as one "theme" root element between beginWrite and endWrite.
     */
    final void saveTheme(IMasterTheme theme) {
        beginWrite();
        Theme themeData = buildThemeData(theme);
        themeData.writeTo(null, getWriter(), "theme");
        endWrite();
    }

    private Theme buildThemeData(IMasterTheme theme) {
        Theme themeData;

        themeData = new Theme();

        themeData.setName(theme.getName());

        ColorSchemeCopier.extractThemeColors(theme.getColorScheme(), themeData.getThemeElements().getColorScheme());

        FontSchemeConverter.saveScheme(theme.getFontScheme(), themeData.getThemeElements().getFontScheme());

        FormatSchemeHelper.populateEffectiveData(theme.getFormatScheme(),
                themeData.getThemeElements().getFormatScheme(), getSaveContext());

        // An empty collection of extra schemes adds no extra color scheme list element at all.
        if (theme.getExtraColorSchemes().size() > 0) {
            ExtraClrSchemeList extraList = themeData.addExtraColorSchemeList();

            Iterator iterator = theme.getExtraColorSchemes().iterator();
            try {
                while (iterator.hasNext()) {
                    // The Func adds a fresh scheme entry to extraList each time it is invoked, so
                    // each extra scheme is written into its own new element.
                    ExtraColorSchemeSerializer.writeExtraColorScheme((IExtraColorScheme) iterator.next(), new Func() {

                        @Override
                        public String getDelegateId() {
                            return String.valueOf(System.identityHashCode(extraList))
                                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorSchemeListElementData.AddExtraClrScheme()";
                        }

                        public ColorSchemeOverride addScheme() {
                            return extraList.addExtraClrScheme();
                        }

                        @Override
                        public Object invoke() {
                            return addScheme();
                        }

                    });
                }
            } finally {
                // release the iterator if it holds resources
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        // Runs last, so these four properties are set from the shape style after the schemes above
        // are built.
        copyThemeProperties(theme, themeData);

        return themeData;
    }

    private static void copyThemeProperties(IMasterTheme theme, Theme themeData) {
        ShapeStyle2 shapeStyle = ((MasterTheme) theme).getShapeStyle();

        themeData.setObjectDefaults(shapeStyle.getFill());
        themeData.setCustomColorList(shapeStyle.getLine());
        themeData.setExtensionList(shapeStyle.getShadow());
        themeData.getThemeElements().setExtensionList(shapeStyle.getGlow());
    }

    /**
     * Takes the part to read or write and the registry that holds the per-part theme map and the
     * interruption token.
     */
    public MasterThemeSerializer(Part part, ResourceRegistry registry) {
        super(part, registry);
    }

    public MasterThemeSerializer(Part part, ChartLoadContext loadContext) {
        super(part, loadContext);
    }
}
