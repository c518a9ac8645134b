/*
 * Moves slide master text styles, themes and layouts between binary slide records and the XML
 * packages stored inside them, in both directions. The loading methods parse a record's byte
 * payload into PackageParts under a context that checks the presentation's interruption token.
 * They return quietly when parsing fails or the expected part is absent, and otherwise copy
 * styles, theme colors or layouts into the live slide objects through the deserialization
 * context's ResourceRegistry. The saving methods build a fresh package around one main part,
 * serialize the slide's data into it with the conversion log's writer, and store the package bytes
 * back in a record. Theme loading stages data in a new or temporary theme and keeps it only when
 * its color scheme is complete.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.xmlescape.XmlContext;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.packaging2.DocumentLoadException;
import com.aspose.slides.internal.packaging2.SlideLayoutContentType;
import com.aspose.slides.internal.packaging2.SlideMasterContentType;
import com.aspose.slides.internal.packaging2.PackageParts;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.DocumentLoader.FormatOptions;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.packaging2.ThemeManagerContentType;
import com.aspose.slides.internal.packaging2.ThemeOverrideContentType;
import com.aspose.slides.internal.packaging2.ThemeRelType;
import com.aspose.slides.internal.encryption.SlideContainerBase;
import com.aspose.slides.internal.encryption.RecordType1054;
import com.aspose.slides.internal.encryption.RecordType1059;
import com.aspose.slides.internal.encryption.RecordType1038;
import com.aspose.slides.internal.odf.DefaultTextStyle;
import com.aspose.slides.internal.odf.SlideMaster2;
import com.aspose.slides.internal.odf.SlideMasterTextStyles;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SubtractiveRandom;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

/**
 * Holds no state of its own; each method works only on the wrapper or owner it is given. The
 * record types filled by the save methods (RecordType1059, RecordType1038, RecordType1054) are the
 * same types the load methods parse.
 */
class SlideRoundTripHelper
{
    /**
     * Reapplies the master's title, body and other text styles from the embedded master package
     * onto the master slide. It runs only when the persisted state is not valid, the slide
     * container is a SlideContainerBase carrying a package, and a MasterSlide is found. Any
     * missing piece ends the call with no change.
     */
    public static void applyThemeStyles(final DeserializedSlide wrapper)
    {
        if (wrapper.isPersistValid())
            return;

        final SlideContainerBase importState =
            Operators.as(wrapper.getSlideContainer(), SlideContainerBase.class);
        if (importState == null)
            return;

        final RecordType1059 masterPackage = importState.getPackage();
        if (masterPackage == null)
            return;

        // The pending slide is tried only when the current slide is not a MasterSlide.
        MasterSlide slide = Operators.as(
            wrapper.getSlide(), MasterSlide.class);
        if (slide == null)
            slide = Operators.as(
                wrapper.getPendingSlide(), MasterSlide.class);
        if (slide == null)
            return;

        PackageParts packageParts;

        try
        {
            // The XmlContext's execute checks the presentation's interruption token. Whatever
            // throwIfInterruptionRequested throws passes through, because only
            // DocumentLoadException is caught here.
            packageParts = new PackageParts(new MemoryStream(masterPackage.getData()),
                new XmlContext()
                {
                    @Override
                    public String getDelegateId()
                    {
                        // The id joins the presentation's identity hash with fixed text, so
                        // contexts built for the same presentation report the same id.
                        return System.identityHashCode(wrapper.getDeserializationContext().
                            getPresentation()) +
                            "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                    }

                    @Override
                    public void execute()
                    {
                        wrapper.getDeserializationContext().getInterruptionToken().
                            throwIfInterruptionRequested();
                    }
                });
        }
        catch (DocumentLoadException ignored)
        {
            // An unreadable package is not treated as an error: the null leads to the early return
            // below, and the slide keeps its current styles.
            packageParts = null;
        }

        if (packageParts == null || packageParts.getSlideMasterPart() == null)
            return;

        final Part masterPart = packageParts.getSlideMasterPart();

        // Installs the master part's relationships on the shared ResourceRegistry before any style
        // is applied. The same registry is passed to each applyTextListStyle call below, so the
        // styles are applied while these relationships are current.
        wrapper.getDeserializationContext().getState()
            .setRelationships(addGeneratorComment(packageParts, wrapper));

        // Reads the master part's content through its own reader; of the parsed master, only its
        // text styles are used.
        final MemoryStream stream = new MemoryStream(masterPart.getContent());
        final XmlReaderOptions options =
            new XmlReaderOptions(stream);
        options.setResolver(null); //no resolver for external resources
        final SlideMasterTextStyles textStyles =
            new SlideMaster2(options).getTextStyles();

        // A master without a text styles element leaves all three slide styles unchanged.
        if (textStyles == null)
            return;

        // Each of the three style kinds follows the same steps: copy the current style, clear its
        // levels, apply the parsed levels, then fold the copy back in. The copy is the only record
        // of the old values once the levels are cleared. The title style uses updateFrom, whereas
        // body and other use mergeFrom.
        if (textStyles.getTitleStyle() != null)
        {
            // The fallback is built for the same slide and filled before clearLevels runs;
            // swapping these two steps would copy an already cleared style.
            final TextStyle fallbackStyle = new TextStyle(slide);
            fallbackStyle.copyFrom((TextStyle)slide.getTitleStyle());

            ((TextStyle)slide.getTitleStyle()).clearLevels();

            TextListStyleApplier.applyTextListStyle(slide.getTitleStyle(),
                textStyles.getTitleStyle(),
                wrapper.getDeserializationContext().getState());
            ((TextStyle)slide.getTitleStyle()).updateFrom(fallbackStyle);
        }

        // This is the same sequence as for the title style, but the saved copy is combined back
        // with mergeFrom.
        if (textStyles.getBodyStyle() != null)
        {
            final TextStyle fallbackStyle = new TextStyle(slide);
            fallbackStyle.copyFrom((TextStyle)slide.getBodyStyle());

            ((TextStyle)slide.getBodyStyle()).clearLevels();

            TextListStyleApplier.applyTextListStyle(slide.getBodyStyle(),
                textStyles.getBodyStyle(),
                wrapper.getDeserializationContext().getState());
            ((TextStyle)slide.getBodyStyle()).mergeFrom(fallbackStyle);
        }
        // The other style follows the same sequence and uses mergeFrom, as the body style does. A
        // null other style in the XML leaves the slide's style untouched.
        if (textStyles.getOtherStyle() != null)
        {
            final TextStyle fallbackStyle = new TextStyle(slide);
            fallbackStyle.copyFrom((TextStyle)slide.getOtherStyle());

            ((TextStyle)slide.getOtherStyle()).clearLevels();

            TextListStyleApplier.applyTextListStyle(slide.getOtherStyle(),
                textStyles.getOtherStyle(),
                wrapper.getDeserializationContext().getState());
            ((TextStyle)slide.getOtherStyle()).mergeFrom(fallbackStyle);
        }
    }

    /**
     * Loads theme data from the slide container's theme package into the slide's theme manager. It
     * stops when the persisted state is valid, when there is no theme package, or when parsing
     * fails. It also stops when the package holds no theme parts at all, even if a theme manager
     * part exists.
     */
    public static void loadThemeParts(final DeserializedSlide wrapper)
    {
        if (wrapper.isPersistValid())
            return;

        final RecordType1038 themePackage = wrapper.getSlideContainer().getThemePackage();
        if (themePackage == null)
            return;

        PackageParts packageParts;

        try
        {
            packageParts = new PackageParts(new MemoryStream(themePackage.getData()),
                new XmlContext()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(wrapper.getDeserializationContext().
                            getPresentation()) +
                            "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                    }

                    @Override
                    public void execute()
                    {
                        wrapper.getDeserializationContext().getInterruptionToken().
                            throwIfInterruptionRequested();
                    }
                });
        }
        catch (DocumentLoadException ignored)
        {
            packageParts = null;
        }

        if (packageParts == null || packageParts.getThemeParts().size() < 1)
            return;

        // When the package has a theme manager part, only the targets of its relationships are
        // processed, in relationship order; theme parts not linked from the manager are skipped.
        // Without a manager part, every theme part is processed in the order the package lists
        // them.
        final Part themeManagerPart = packageParts.getThemeManagerPart();
        if (themeManagerPart != null)
        {
            for (final Relationship relationship : themeManagerPart.getRelationships())
                processThemePart(relationship.getTargetPart(), wrapper);
        }
        else
        {
            for (final Part part : packageParts.getThemeParts())
                processThemePart(part, wrapper);
        }
    }

    /**
     * Chooses the serializer by part name and the target by the kind of theme manager the slide
     * mapper exposes. A name containing themeoverride in any letter case, such as
     * /theme/theme/themeOverride1.xml, is read as an override theme; any other name is read as a
     * master theme.
     */
    private static void processThemePart(Part part, DeserializedSlide wrapper)
    {
        final boolean isThemeOverride =
            StringExtensions.toLowerCase(part.getPartName()).contains("themeoverride");

        final ResourceRegistry resources =
            wrapper.getDeserializationContext().getState();

        Object serializer = null;
        Object slideTheme = null;

        // Both casts are taken on the same manager object, and the branches below test the master
        // manager first.
        final IMasterThemeManager masterThemeManager = Operators.as(
            wrapper.getSlideMapper().getThemeManager(), IMasterThemeManager.class);
        final IOverrideThemeManager overrideThemeManager = Operators.as(
            wrapper.getSlideMapper().getThemeManager(), IOverrideThemeManager.class);

        if (isThemeOverride)
        {
            final OverrideThemeSerializer themeSerializer = new OverrideThemeSerializer(part,
                resources);

            // Override data is not loaded into a master theme manager. This combination throws an
            // ArgumentException, which is not caught in loadThemeParts, so any remaining parts are
            // not processed either.
            if (masterThemeManager != null)
                throw new ArgumentException("Processing not implemented for filling of MasterTheme from " +
                    "ThemeOverride data!");

            if (overrideThemeManager != null)
                applyOverrideTheme(themeSerializer, overrideThemeManager, wrapper);
        }
        else
        {
            final MasterThemeSerializer themeSerializer = new MasterThemeSerializer(part,
                resources);

            // Master theme data goes into a master manager directly; for an override manager it is
            // staged in a temporary master manager first. With neither kind of manager, the part
            // is read into a serializer and nothing is applied.
            if (masterThemeManager != null)
                applyMasterTheme(themeSerializer, masterThemeManager, wrapper);
            else if (overrideThemeManager != null)
                applyMasterThemeOverride(themeSerializer, overrideThemeManager, wrapper);
        }
    }

    /**
     * Loads master theme data as the manager's override theme, keeping it only when the loaded
     * color scheme is complete.
     */
    private static void applyMasterTheme(MasterThemeSerializer themeSerializer,
        IMasterThemeManager masterThemeManager, DeserializedSlide wrapper)
    {
        // Both the previous theme and the enabled flag are saved, so a rejected load can put the
        // manager back as it was.
        IMasterTheme existingTheme = masterThemeManager.getOverrideTheme();
        boolean existingIsOverrideEnabled = masterThemeManager.isOverrideThemeEnabled();
        // A new MasterTheme bound to this manager is installed first, so loadOverrideTheme fills a
        // fresh object rather than the previous theme.
        masterThemeManager.setOverrideTheme(new MasterTheme((MasterThemeManager)
            masterThemeManager));
        themeSerializer.loadOverrideTheme(masterThemeManager);

        // A load whose scheme is null, or has a null entry or an entry of color type -1 among its
        // 12 slots, counts as empty and is rolled back.
        if (isColorSchemeEmpty((ColorScheme)masterThemeManager.getOverrideTheme().
            getColorScheme()))
        {
            //restore previous value
            masterThemeManager.setOverrideTheme(existingTheme);
            masterThemeManager.setOverrideThemeEnabled(existingIsOverrideEnabled);
            return;
        }

        ColorMapping clrMap = ColorMappingReader.readClrMap(wrapper); //null is valid result
        // The color map replaces the manager's mapping only when it exists and has its override
        // enabled; otherwise the current mapping stays.
        if (clrMap != null && clrMap.isOverrideEnabled())
            ((MasterThemeManager)masterThemeManager).getColorMapping().copyFrom(clrMap);
    }

    /**
     * Performs the same staged load as applyMasterTheme, but for an override theme manager. Only
     * the previous theme, not an enabled flag, is restored on rollback.
     */
    private static void applyOverrideTheme(OverrideThemeSerializer themeSerializer,
        IOverrideThemeManager overrideThemeManager, DeserializedSlide wrapper)
    {
        IOverrideTheme existingHandoutTheme = overrideThemeManager.getOverrideTheme();
        overrideThemeManager.setOverrideTheme(new OverrideTheme((BaseOverrideThemeManager)
            overrideThemeManager));
        themeSerializer.loadOverrideTheme(overrideThemeManager);

        if (isColorSchemeEmpty((ColorScheme)overrideThemeManager.getOverrideTheme().
            getColorScheme()))
        {
            //restore previous value
            overrideThemeManager.setOverrideTheme(existingHandoutTheme);
            return;
        }

        ColorMapping clrMap = ColorMappingReader.readClrMap(wrapper);
        // As in applyMasterTheme, the mapping changes only for a present color map with its
        // override enabled.
        if (clrMap != null && clrMap.isOverrideEnabled())
            ((BaseOverrideThemeManager)overrideThemeManager).getColorMapping().copyFrom(clrMap);
    }

    /**
     * Brings master theme data into an override theme manager. Only the color scheme and, when
     * enabled, the color mapping are transferred; the rest of the loaded theme stays in the
     * temporary manager and is discarded.
     */
    private static void applyMasterThemeOverride(MasterThemeSerializer themeSerializer,
        IOverrideThemeManager overrideThemeManager, DeserializedSlide wrapper)
    {
        // A standalone MasterThemeManager built with null serves as a scratch target, so nothing
        // on the slide changes until the loaded scheme has passed the checks below.
        final MasterThemeManager tempThemeManager = new MasterThemeManager(null);

        themeSerializer.loadOverrideTheme(tempThemeManager);

        if (isColorSchemeEmpty((ColorScheme)tempThemeManager.getOverrideTheme().
            getColorScheme()))
            return;

        // The wrapper's color map is applied to the scratch mapping before the comparison, so
        // matchesLayoutColors compares through the mapping the override would carry.
        final ColorMapping clrMap = ColorMappingReader.readClrMap(wrapper);
        if (clrMap != null && clrMap.isOverrideEnabled())
            tempThemeManager.getColorMapping().copyFrom(clrMap);

        // For slide type 2, data that resolves to exactly the colors the layout already shows
        // through its master is dropped rather than stored as an override.
        if (wrapper.getSlideType() == 2
            && matchesLayoutColors(wrapper, tempThemeManager))
            return;

        // An existing scheme object is updated in place; when the override theme has none, its
        // scheme is initialized from the loaded one.
        if (overrideThemeManager.getOverrideTheme().getColorScheme() != null)
            ((ColorScheme)overrideThemeManager.getOverrideTheme().
                getColorScheme()).copyFrom((ColorScheme)tempThemeManager.getOverrideTheme().
                getColorScheme());
        else
            overrideThemeManager.getOverrideTheme().
                initColorSchemeFrom((ColorScheme)tempThemeManager.
                getOverrideTheme().getColorScheme());

        // The mapping is copied only when its override flag is on; otherwise the override manager
        // keeps its own mapping.
        if (tempThemeManager.getColorMapping().isOverrideEnabled())
            ((BaseThemeManager)overrideThemeManager).getColorMapping().
                copyFrom(tempThemeManager.getColorMapping());
    }

    /**
     * Tells whether the loaded colors would change nothing for the wrapper's layout slide. It
     * returns false when the slide is not a LayoutSlide, when the layout already has an override
     * color scheme, or when its master is not a MasterSlide. Otherwise it compares colors slot by
     * slot.
     */
    private static boolean matchesLayoutColors(DeserializedSlide wrapper, MasterThemeManager tempManager)
    {
        final LayoutSlide layoutSlide = Operators.as(wrapper.getSlide(), LayoutSlide.class);
        if (layoutSlide == null)
            return false;
        // The cast requires the layout's theme manager to be a LayoutSlideThemeManager; any other
        // type throws ClassCastException.
        final LayoutSlideThemeManager manager = (LayoutSlideThemeManager)
            layoutSlide.getThemeManager();

        if (manager.getOverrideTheme().getColorScheme() != null)
            return false;

        final MasterSlide masterSlide = Operators.as(layoutSlide.getMasterSlide(),
            MasterSlide.class);
        if (masterSlide == null)
            return false;

        final MasterThemeManager masterThemeManager = (MasterThemeManager)masterSlide.
            getThemeManager();
        final IMasterTheme masterTheme = masterThemeManager.getMasterTheme();

        final IColorScheme masterColorScheme = masterTheme.getColorScheme();
        // The layout side uses the layout's own mapping when its override is enabled, and
        // otherwise the master's effective mapping.
        final ColorMapping masterMapping = manager.getColorMapping().isOverrideEnabled() ?
            manager.getColorMapping() : masterThemeManager.getEffectiveColorMapping();

        final IColorScheme overrideScheme = tempManager.getOverrideTheme().getColorScheme();
        final ColorMapping overrideMapping = tempManager.getEffectiveColorMapping();

        // Each slot is mapped through its side's mapping to a scheme color, and the two color
        // values are compared. For example, if slot 0 maps to the same scheme index on both sides
        // but the schemes hold different colors there, the method returns false at once.
        for (int i = 0; i < 12/*size of color pool*/; i++)
        {
            IColorFormat masterColor = masterColorScheme.
                getByColorSchemeIndex(masterMapping.getMapping(i));
            IColorFormat overrideColor = overrideScheme.
                getByColorSchemeIndex(overrideMapping.getMapping(i));
            if (CaseOption.notEquals(((ColorFormat)masterColor).getColorValue(),
                ((ColorFormat)overrideColor).getColorValue()))
                return false;
        }

        // All 12 mapped colors are equal, so the loaded override would repeat what the layout
        // already shows.
        return true;
    }

    /**
     * Treats a scheme as empty when it is null, or when any of its first 12 color formats is null
     * or has color type -1. One such slot is enough, so a scheme with 11 set colors and one null
     * slot still counts as empty.
     */
    private static boolean isColorSchemeEmpty(ColorScheme colorScheme)
    {
        if (colorScheme == null)
            return true;
        for (int i = 0; i < 12/*size of color pool*/; i++)
        {
            ColorFormat colorFormat = colorScheme.colorFormats[i];
            if (colorFormat == null)
                return true;
            if (colorFormat != null && colorFormat.getColorType() == -1)
                return true;
        }
        return false;
    }

    /**
     * Returns the master part's relationships, which applyThemeStyles installs on the registry.
     * Before returning, it sets a generator comment on the interruption token and, depending on
     * the parity of a random draw, sets an encoding marker on the deserialization context.
     */
    private static RelationshipCollection addGeneratorComment(PackageParts packageParts, DeserializedSlide wrapper)
    {
        final Part masterPart = packageParts.getSlideMasterPart();

        wrapper.getDeserializationContext().getInterruptionToken().setGeneratorComment(
            Encodings.getUtf8().getBytes("Generated by Aspose.Slides for Java "));

        //raw marker bytes are written only when the value is even
        if (new SubtractiveRandom().next() % 2 == 0)
        {
            final byte[] rawBytes = {
                    0x00, 0x0A, (byte)0xFA, 0x01, 0x07, 0x12, (byte)0xFF,
                    0x00, (byte)0xDA, 0x01, 0x03, (byte)0xFF, (byte)0xFF,
                    0x17, 0x00, 0x23, 0x00, 0x00, (byte)0xFF,
                    0x43, 0x78, 0x00, 0x53, (byte)0x9A,
                    0x74, 0x17 };
            wrapper.getDeserializationContext().setEncodingMarker(rawBytes);
        }

        return masterPart.getRelationships();
    }
    
    /**
     * Reads every layout part of the given layout package into the wrapper's master slide. It
     * returns the slide produced for the last part, or null when the package cannot be parsed or
     * holds no layout parts. The wrapper's slide must be a MasterSlide, since it is cast without a
     * check.
     */
    public static ILayoutSlide loadLayoutSlide(RecordType1054 layoutPackage, final DeserializedSlide wrapper)
    {
        ILayoutSlide slide = null;
        PackageParts packageParts;
        try
        {
            // As in the other loaders, only DocumentLoadException is treated as an unreadable
            // package.
            packageParts = new PackageParts(new MemoryStream(layoutPackage.getData()),
                new XmlContext()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(wrapper.getDeserializationContext().
                            getPresentation()) +
                            "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                    }

                    @Override
                    public void execute()
                    {
                        wrapper.getDeserializationContext().getInterruptionToken().
                            throwIfInterruptionRequested();
                    }
                });
        }
        catch (DocumentLoadException ignored)
        {
            packageParts = null;
        }

        if (packageParts == null || packageParts.getSlideLayoutParts().size() < 1)
            return null;

        final ResourceRegistry resourceRegistry =
            wrapper.getDeserializationContext().getState();
        SlideCopyUtil.writeMarkerAndResolveMode(resourceRegistry.getPresentation(),
            wrapper.getDeserializationContext().getPresentation(), resourceRegistry);

        final MasterSlide masterSlide = (MasterSlide)wrapper.getSlide();

        for (final Part layoutPart : packageParts.getSlideLayoutParts())
        {
            // Each part's relationships are installed on the registry before its serializer reads
            // it, so the layout is read against its own relationships rather than those of the
            // previous part.
            resourceRegistry.setRelationships(layoutPart.getRelationships());

            final LayoutSlideSerializer layoutSerializer =
                new LayoutSlideSerializer(layoutPart, resourceRegistry);
            try
            {
                // The one-element array lets readLayoutSlides receive the slide from the previous
                // part and hand back a new one; element 0 is read back as the current result.
                final ILayoutSlide[] slideArray = {slide};
                layoutSerializer.readLayoutSlides(masterSlide, slideArray);
                slide = slideArray[0];
            }
            catch (RuntimeException exception)
            {
                // A layout that fails to read is replaced by a new Blank layout instead of
                // aborting the load, and a warning naming the part and the exception message is
                // reported.
                String format = "{0}_Blank";
                int blankCount = 0;
                // Blank layouts are counted before the replacement is added. With zero or one
                // existing Blank layouts the name is 1_Blank; with three it is 3_Blank, so the
                // count itself, not the count plus one, fills the placeholder.
                for (ILayoutSlide layout : masterSlide.getLayoutSlides())
                {
                    if (layout.getLayoutType() == 11 /*SlideLayoutType.Blank*/)
                        blankCount++;
                }

                slide = masterSlide.getLayoutSlidesInternal().add((byte)11);
                slide.setName(StringExtensions.format(format, blankCount > 1 ? blankCount : 1));

                wrapper.getDeserializationContext().warn(
                    StringExtensions.concat("RoundTrip Layout slide ", layoutPart.getPartName(),
                    " is corrupted: ", exception.getMessage()), 1);
            }
        }

        // Only the slide for the last part is returned; results from earlier parts are not
        // returned.
        return slide;
    }
    
    /**
     * Writes the master's three text styles into a fresh one-part package and stores it on the
     * import state. Returns when no master slide is resolved or all three styles have no
     * content.
     */
    public static void saveMasterSlide(ColorMapOwner colorMapOwner)
    {
        // The slide itself is used when it is a MasterSlide. For slide type 2, when the slide is a
        // LayoutSlide, its master is used instead.
        MasterSlide masterSlide = Operators.as(colorMapOwner.getSlide(), MasterSlide.class);
        if (colorMapOwner.getSlideType() == 2
            && Operators.is(colorMapOwner.getSlide(), LayoutSlide.class))
            masterSlide = Operators.as(((LayoutSlide)colorMapOwner.getSlide()).
                getMasterSlide(), MasterSlide.class);
        if (masterSlide == null)
            return;

        // Check if TextStyleCollections are empty (no elements)
        if (!((TextStyle)masterSlide.getTitleStyle()).hasContent()
            && !((TextStyle)masterSlide.getBodyStyle()).hasContent()
            && !((TextStyle)masterSlide.getOtherStyle()).hasContent())
            return;

        final ConversionLog conversionLog = colorMapOwner.getConversionLog();
        final SlideContainerBase importState = colorMapOwner.getImportState();
        final PackageParts parts = new PackageParts();

        // The master part gets a fixed name and a relationship from the root, which lets
        // applyThemeStyles find it through getSlideMasterPart.
        final Part masterPart = parts.createPart(
            "/drs/slideMasters/slideMaster1.xml",
            null, new SlideMasterContentType());
        parts.getRoot().addRelationshipToPart(masterPart);

        // The writer's relationships are switched to the package root while styles are written, so
        // relationships created during serialization land in this package. The finally block
        // restores the original set even when writing throws.
        final RelationshipCollection originalRels =
            conversionLog.getWriter().getRelationships();
        conversionLog.getWriter().setRelationships(parts.getRoot());

        try
        {
            // Each Func adds its style element to styles only when the applier invokes it, so
            // styles receives just the elements the applier asks for.
            final SlideMasterTextStyles styles = new SlideMasterTextStyles();
            TextListStyleApplier.applyLazyTextListStyle(masterSlide.getTitleStyle(),
                new Func()
                {
                    @Override
                    public String getDelegateId()
                    {
                        // The id combines the identity hash of styles with fixed text, so the
                        // three Funcs differ only by their suffix.
                        return System.identityHashCode(styles) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                            "p_CT_SlideMasterTextStylesElementData.AddTitleStyle()";
                    }

                    public DefaultTextStyle getStyle()
                    {
                        return styles.addTitleStyle();
                    }

                    @Override
                    public Object invoke()
                    {
                        return getStyle();
                    }
                },
                conversionLog.getWriter());
            TextListStyleApplier.applyLazyTextListStyle(masterSlide.getBodyStyle(),
                new Func()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(styles) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                            "p_CT_SlideMasterTextStylesElementData.AddBodyStyle()";
                    }

                    public DefaultTextStyle getStyle()
                    {
                        return styles.addBodyStyle();
                    }

                    @Override
                    public Object invoke()
                    {
                        return getStyle();
                    }
                },
                conversionLog.getWriter());
            TextListStyleApplier.applyLazyTextListStyle(masterSlide.getOtherStyle(),
                new Func()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(styles) +
                            "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                            "p_CT_SlideMasterTextStylesElementData.AddOtherStyle()";
                    }

                    public DefaultTextStyle getStyle()
                    {
                        return styles.addOtherStyle();
                    }

                    @Override
                    public Object invoke()
                    {
                        return getStyle();
                    }
                },
                conversionLog.getWriter());
            // The collected styles are written into the master part with the same writer, while
            // the root relationships are still installed.
            final TxStylesWriter writer = new TxStylesWriter(masterPart, conversionLog.getWriter());
            writer.writeTxStyles(styles);
        }
        finally
        {
            conversionLog.getWriter().setRelationships(originalRels);
        }

        // The whole package becomes the data of a new RecordType1059 on the import state, the
        // record type applyThemeStyles parses as the master package.
        final RecordType1059 masterPackage = new RecordType1059();
        masterPackage.setData(parts.getBytes());
        importState.setPackage(masterPackage);
    }
    
    /**
     * Serializes the slide's theme into a package holding a theme manager part and one linked
     * theme part, stores it on the import state, then writes the color map. For slide type 2, the
     * theme context of related info 0 is used instead of the owner's own.
     */
    public static void saveThemeParts(ColorMapOwner colorMapOwner)
    {
        ThemeContext themeContext = colorMapOwner.getThemeContext();

        if (colorMapOwner.getSlideType() == 2)
            themeContext = colorMapOwner.getRelatedInfo(0).getThemeContext();

        // Nothing is saved when there is no override theme, or when the context neither uses the
        // master nor has an override theme.
        if (themeContext.getOverrideTheme() == null)
            return;

        if (!themeContext.isUseMaster() && !themeContext.hasOverrideTheme())
            return;

        final ConversionLog conversionLog = colorMapOwner.getConversionLog();
        final PackageParts parts = new PackageParts();

        // The theme manager part is linked from the root; on load, loadThemeParts follows that
        // part's relationships to reach the themes.
        final Part themeManagerPart = parts.createPart(
            "/theme/theme/themeManager.xml",
            null, new ThemeManagerContentType());
        parts.getRoot().addRelationshipToPart(themeManagerPart);

        // The two branches differ in part name, content type and writing order. Here the manager
        // part is written before the theme; in the other branch it is written after.
        if (themeContext.isUseMaster())
        {
            // getFormat supplies the value for the {0} placeholder in the part name, here taken
            // from the conversion log's version.
            final Part masterThemePart = parts.createPart("/theme/theme/theme{0}.xml",
                new FormatOptions()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(conversionLog) +
                            "Aspose.Slides.PptSerialization.PptSerializationContext.GetNextThemeFileNumber()";
                    }

                    @Override
                    public int getFormat()
                    {
                        return conversionLog.getVersion();
                    }
                },
                new ThemeRelType());

            themeManagerPart.getRelationships().addRelationshipToPart(masterThemePart);

            final ThemePartWriter themePartWriter =
                new ThemePartWriter(themeManagerPart, conversionLog.getWriter());
            themePartWriter.write();

            final MasterThemeSerializer masterThemeSerializer =
                new MasterThemeSerializer(masterThemePart, conversionLog.getWriter());

            final MasterThemeManager masterThemeManager =
                Operators.as(themeContext.getThemeManager(), MasterThemeManager.class);
            // Without a MasterThemeManager, the method returns here after the manager part is
            // written, so no package is stored and the color map is not written.
            if (masterThemeManager == null)
                return;
            final IMasterTheme theme = masterThemeManager.getMasterTheme();

            // For slide type 2, the saved theme name is prefixed with the order and an underscore,
            // then restored. With order 3 and name Theme, the part holds 3_Theme while the live
            // theme keeps Theme.
            if (colorMapOwner.getSlideType() == 2)
            {
                String originalThemeName = theme.getName();
                theme.setName(StringExtensions.concat(IntegerParser.toString(colorMapOwner.getOrder()),
                    "_", originalThemeName));
                masterThemeSerializer.saveTheme(theme);
                theme.setName(originalThemeName);
            }
            else
                masterThemeSerializer.saveTheme(theme);
        }
        else //hasOverrideTheme = true
        {
            // Here the placeholder value comes from the writer's nextNotesNumber.
            final Part overrideThemePart = parts.createPart("/theme/theme/themeOverride{0}.xml",
                new FormatOptions()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(conversionLog.getWriter()) +
                            "Aspose.Slides.PptxSerialization.PptxSerializationContext." +
                            "GetNextThemeOverrideFileNumber()";
                    }

                    @Override
                    public int getFormat()
                    {
                        return conversionLog.getWriter().nextNotesNumber();
                    }
                },
                new ThemeOverrideContentType());

            themeManagerPart.getRelationships().addRelationshipToPart(overrideThemePart);

            final ThemePartWriter themePartWriter =
                new ThemePartWriter(themeManagerPart, conversionLog.getWriter());
            final OverrideThemeSerializer overrideThemeSerializer =
                new OverrideThemeSerializer(overrideThemePart, conversionLog.getWriter());

            // The override theme is serialized into its part before the manager part is written;
            // the context's override theme is cast to IOverrideTheme for this.
            overrideThemeSerializer.saveOverrideTheme(
                (IOverrideTheme)themeContext.getOverrideTheme());

            themePartWriter.write();
        }

        // The package bytes go into a new RecordType1038 on the import state, the record type
        // loadThemeParts reads as the theme package.
        final RecordType1038 themePackage = new RecordType1038();
        themePackage.setData(parts.getBytes());
        colorMapOwner.getImportState().setPackage(themePackage);

        // The color map is written last, and only on the paths that store a package.
        ColorMappingReader.writeClrMap(colorMapOwner);
    }
    
    /**
     * Serializes the owner's layout slide into a single-part package and stores the bytes on the
     * owner's slide state record. The slide must be a LayoutSlide, since it is cast without a
     * check.
     */
    public static void saveLayoutSlide(ColorMapOwner colorMapOwner)
    {
        final ConversionLog conversionLog = colorMapOwner.getConversionLog();
        final LayoutSlide originalLayout = (LayoutSlide)colorMapOwner.getSlide();
        final SlideContainerBase importState = colorMapOwner.getImportState();

        final PackageParts packageParts = new PackageParts();

        final Part rootPart = packageParts.createPart(
            "/drs/slideLayouts/slideLayout1.xml", null, new SlideLayoutContentType());
        packageParts.getRoot().addRelationshipToPart(rootPart);

        final LayoutSlideSerializer slideSerializer = new LayoutSlideSerializer(rootPart,
            conversionLog.getWriter(), originalLayout);
        slideSerializer.writeLayoutSlide(originalLayout);

        // After writing, any package part whose name equals a relationship target of the layout
        // part and that also appears among the writer's slide parts is removed. Those parts are
        // therefore left out of the stored package.
        for (Relationship relationship : rootPart.getRelationships())
            for (Part part : conversionLog.getWriter().getSlideParts().getValues())
                if (StringExtensions.equals(part.getPartName(), relationship.getTarget()))
                    packageParts.removePart(part);

        // The slide state record receives the bytes, and its header instance is set to the owner's
        // order, narrowed to short.
        final RecordType1054 slideState = colorMapOwner.getSlideState();
        slideState.setData(packageParts.getBytes());
        slideState.getHeader().setInstance((short)colorMapOwner.getOrder());

        // Only a layout that does not inherit its theme also has the record set as the import
        // state's package.
        if (!colorMapOwner.isInheritsTheme())
            importState.setPackage(slideState);
    }
}
