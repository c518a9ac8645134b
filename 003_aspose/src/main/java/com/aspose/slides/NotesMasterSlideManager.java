/*
 * Holds the presentation's single master notes slide, which may be absent, and fills a new one
 * with a default layout. setDefaultMasterNotesSlide replaces the current slide with a fresh
 * MasterNotesSlide. populateNotesMaster then gives it an override theme, a background, a zeroed
 * root group, six placeholder shapes and a nine-level notes text style, and sets ODF display
 * settings. Because populateNotesMaster dereferences notesSlide, it needs that slide set first.
 * The static create*Shape helpers build one placeholder each on any given master notes slide, and
 * all of them use applyDefaultTextFrame.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.OdfNotesStyle;

final class NotesMasterSlideManager extends DomObject<Presentation> implements IMasterNotesSlideManager
{
    /**
     * This is null until setDefaultMasterNotesSlide runs and null again after
     * removeMasterNotesSlide. getMasterNotesSlide returns it as is.
     */
    private MasterNotesSlide notesSlide;

    @Override
    public final IMasterNotesSlide getMasterNotesSlide()
    {
        return notesSlide;
    }

    @Override
    public final IMasterNotesSlide setDefaultMasterNotesSlide()
    {
        // Any previous master notes slide is dropped, not merged. Filling the new one is left to
        // populateNotesMaster.
        notesSlide = new MasterNotesSlide(this);
        return notesSlide;
    }

    @Override
    public final void removeMasterNotesSlide()
    {
        notesSlide = null;
    }

    NotesMasterSlideManager(Presentation presentation)
    {
        super(presentation);
    }

    // Default text frame insets in EMU
    static final RectangleD defaultInsets = new RectangleD(91440.0d, 45720.0d, 91440.0d, 45720.0d);

    final void populateNotesMaster()
    {
        // The override theme is created and assigned before applyOfficeTheme fills it in.
        notesSlide.getThemeManager().setOverrideTheme(new MasterTheme(notesSlide));
        ThemeDefaults.applyOfficeTheme(notesSlide.getThemeManager().getOverrideTheme());

        ((Background)notesSlide.getBackground()).setType((byte)0);
        ((Background)notesSlide.getBackground()).getStyleTracker().setSequence(1001L);
        ((Background)notesSlide.getBackground()).getStyleColor().setSchemeColor(0);

        // The root group's offset, size, child offset and child extents are all set to zero. Each
        // one gets its own copy of PointD.Zero.
        notesSlide.rootGroup.getTransform().setOffset(PointD.Zero.copy());
        notesSlide.rootGroup.setGroupSize(PointD.Zero.copy());
        notesSlide.rootGroup.setChildOffset(PointD.Zero.copy());
        notesSlide.rootGroup.setChildExtents(PointD.Zero.copy());

        // Shapes are created in the order header, date, slide image, notes, footer, slide number,
        // and the numbers in their names follow that order.
        createHeaderShape(notesSlide, "Header 1");

        createDateTimeShape(notesSlide, "DateTime 2");

        AutoShape mnSlideImage = ((ShapeCollection)notesSlide.rootGroup.getShapes()).createAutoShape();
        mnSlideImage.allocateShapeId();
        // The slide image sits at 108, 90 with size 324 by 243, a 4:3 ratio, so its far corner is
        // at 432, 333.
        mnSlideImage.getTransform().setOffset(new PointD(108d, 90d));
        mnSlideImage.setSize(324d, 243d);
        mnSlideImage.setShapeType(5);
        mnSlideImage.setAlternativeText("");
        mnSlideImage.setName("SlideImage 3");
        mnSlideImage.createPlaceholder((byte)14, (byte)0, (byte)0, 2, false);
        mnSlideImage.getAutoShapeLock().setGroupingLocked(true);
        mnSlideImage.getAutoShapeLock().setRotateLocked(true);
        mnSlideImage.getAutoShapeLock().setAspectRatioLocked(true);
        mnSlideImage.getFillFormat().setFillType((byte)0);
        mnSlideImage.getLineFormat().setWidth(1d);
        mnSlideImage.getLineFormat().getFillFormat().setFillType((byte)1);
        mnSlideImage.getLineFormat().getFillFormat().getSolidFillColor().setPresetColor(7);
        mnSlideImage.addTextFrame("");
        // Clearing right after addTextFrame("") leaves the frame with no paragraphs at all.
        mnSlideImage.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnSlideImageFormat = (TextFrameFormat)mnSlideImage.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(mnSlideImageFormat);
        mnSlideImageFormat.setAnchoringType((byte)1);

        AutoShape mnNotes = ((ShapeCollection)notesSlide.rootGroup.getShapes()).createAutoShape();
        mnNotes.allocateShapeId();
        // The notes body spans from 54, 346.5 to 486, 630, below the slide image.
        mnNotes.getTransform().setOffset(new PointD(54d, 346.5d));
        mnNotes.setSize(432d, 283.5d);
        mnNotes.setShapeType(5);
        mnNotes.setAlternativeText("");
        mnNotes.setName("Notes 4");
        mnNotes.createPlaceholder((byte)1, (byte)0, (byte)2, 3, false);
        mnNotes.getAutoShapeLock().setGroupingLocked(true);
        mnNotes.addTextFrame("");
        mnNotes.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnNotesFormat = (TextFrameFormat)mnNotes.getTextFrame().getTextFrameFormat();
        mnNotesFormat.getTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setFontHeight(12f);
        applyDefaultTextFrame(mnNotesFormat);
        // Five sample paragraphs are added, with depths 0 to 4, one per outline level. Portion 0
        // of each is read right after setText has given the paragraph its text.
        Paragraph mnNotesPar0 = new Paragraph();
        mnNotesPar0.setText("First Level");
        mnNotes.getTextFrame().getParagraphs().add(mnNotesPar0);
        mnNotesPar0.getParagraphFormat().setDepth((short)0);
        mnNotesPar0.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        Paragraph mnNotesPar1 = new Paragraph();
        mnNotesPar1.setText("Second Level");
        mnNotes.getTextFrame().getParagraphs().add(mnNotesPar1);
        mnNotesPar1.getParagraphFormat().setDepth((short)1);
        mnNotesPar1.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        Paragraph mnNotesPar2 = new Paragraph();
        mnNotesPar2.setText("Third level");
        mnNotes.getTextFrame().getParagraphs().add(mnNotesPar2);
        mnNotesPar2.getParagraphFormat().setDepth((short)2);
        mnNotesPar2.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        Paragraph mnNotesPar3 = new Paragraph();
        mnNotesPar3.setText("Fourth level");
        mnNotes.getTextFrame().getParagraphs().add(mnNotesPar3);
        mnNotesPar3.getParagraphFormat().setDepth((short)3);
        mnNotesPar3.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        Paragraph mnNotesPar4 = new Paragraph();
        mnNotesPar4.setText("Fifth level");
        mnNotes.getTextFrame().getParagraphs().add(mnNotesPar4);
        mnNotesPar4.getParagraphFormat().setDepth((short)4);
        mnNotesPar4.getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);

        mnNotesFormat.getTextStyle().setSourceIds(new com.aspose.slides.ms.System.Nullable<>(Integer.valueOf(2)));
        mnNotesFormat.getTextStyleInternal().setSourceIds(new com.aspose.slides.ms.System.Nullable<>(Integer.valueOf(2)));

        createFooterShape(notesSlide, "Footer 5");
        createSlideNumberShape(notesSlide, "SlideNumber 6");

        // ensureDefaults and ensureLevelCount(1) run before getLevel(0), so level 0 exists and
        // serves as the base that each deeper level copies.
        TextStyle notesStyle = (TextStyle)notesSlide.getNotesStyle();
        notesStyle.ensureDefaults();
        notesStyle.ensureLevelCount(1);
        ParagraphFormat textLevel = (ParagraphFormat)notesStyle.getLevel(0);
        textLevel.setMarginLeft(0f);
        textLevel.setAlignment(0);
        textLevel.setDefaultTabSize(72f);
        textLevel.setRightToLeft((byte)0);
        textLevel.setEastAsianLineBreak((byte)1);
        textLevel.setLatinLineBreak((byte)0);
        textLevel.setHangingPunctuation((byte)1);
        PortionFormat notesStylePortion = textLevel.getDefaultPortionFormatInternal();
        notesStylePortion.setFontHeight(12f);
        notesStylePortion.setKerningMinimalSize(12f);
        notesStylePortion.getFillFormat().setFillType((byte)1);
        notesStylePortion.getFillFormat().getSolidFillColor().setSchemeColor(1);
        // The fonts are theme font references for Latin, East Asian and complex scripts rather
        // than fixed font names.
        notesStylePortion.setLatinFont(new FontData("+mn-lt"));
        notesStylePortion.setEastAsianFont(new FontData("+mn-ea"));
        notesStylePortion.setComplexScriptFont(new FontData("+mn-cs"));

        // Each deeper level inherits the previous one and is indented by a further 457200 EMU
        double marginOff = 0.0d;
        // The loop covers levels 1 to 8, for nine levels in all. At i = 1 marginOff is 457200 EMU,
        // which is 36 points after dividing by 12700. At i = 8 it is 3657600 EMU, which is 288
        // points.
        for (int i = 1; i < 9; i++)
        {
            marginOff += 457200d;
            ParagraphFormat prevTextLevel = textLevel;
            notesStyle.ensureLevelCount(i + 1);
            textLevel = (ParagraphFormat)notesStyle.getLevel(i);
            // loadFrom copies the previous level before its margin is overwritten, so alignment,
            // tab size, line breaking and fonts pass down unchanged.
            textLevel.loadFrom(prevTextLevel);
            textLevel.setMarginLeft((float)(marginOff / 12700.0d));
        }

        // In the ODF display settings the header, footer and date are hidden and only the slide
        // number is shown.
        notesSlide.getPresentation().getViewProperties().getNotesViewProperties().setVariableScale(true);
        notesSlide.getOdfProperties().setNotesStyle(new OdfNotesStyle());
        notesSlide.getOdfProperties().getDisplaySettings().setShowHeader(false);
        notesSlide.getOdfProperties().getDisplaySettings().setShowFooter(false);
        notesSlide.getOdfProperties().getDisplaySettings().setShowDateTime(false);
        notesSlide.getOdfProperties().getDisplaySettings().setShowSlideNumber(true);
    }

    /**
     * Sets the text frame defaults used by every shape made in this class. The insets become 7.2
     * and 3.6, since 91440 / 12700 = 7.2 and 45720 / 12700 = 3.6. Callers that need a different
     * anchoring set it after this call.
     */
    static void applyDefaultTextFrame(TextFrameFormat textFrameFormat)
    {
        textFrameFormat.setTextVerticalType((byte)0);
        // Insets converted from EMU to points
        textFrameFormat.setMargins(RectangleD.divide(defaultInsets, 12700.0d).copy());
        textFrameFormat.setAutofitType((byte)0);
    }

    /**
     * The header sits at offset 0, 0 with size 234 by about 36.125, so it takes the top left
     * corner.
     */
    static AutoShape createHeaderShape(MasterNotesSlide masterSlide, String name)
    {
        AutoShape header = ((ShapeCollection)masterSlide.rootGroup.getShapes()).createAutoShape();
        header.allocateShapeId();
        header.getTransform().setOffset(PointD.Zero.copy());
        header.setSize(234.0d, 36.12503937007874d);
        header.setShapeType(5);
        header.setAlternativeText("");
        header.setName(name);
        header.createPlaceholder((byte)7, (byte)0, (byte)2, 0, false);
        header.getAutoShapeLock().setGroupingLocked(true);
        header.addTextFrame("");
        header.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnHeaderFormat = (TextFrameFormat)header.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(mnHeaderFormat);
        // Alignment and font height 12 are set on level 0 of the shape's own text style.
        IParagraphFormat mnHeaderParFormat = mnHeaderFormat.getTextStyle().getOrCreateLevel(0);
        mnHeaderParFormat.setAlignment(0);
        mnHeaderParFormat.getDefaultPortionFormat().setFontHeight(12f);
        return header;
    }

    static AutoShape createFooterShape(MasterNotesSlide masterSlide, String name)
    {
        AutoShape footer = ((ShapeCollection)masterSlide.rootGroup.getShapes()).createAutoShape();
        footer.allocateShapeId();
        // The footer's y of about 683.875 plus its height of about 36.125 gives a bottom edge of
        // 720, the same as the slide number shape.
        footer.getTransform().setOffset(new PointD(0d, 683.8750393700788d));
        footer.setSize(234.0d, 36.12496062992126d);
        footer.setShapeType(5);
        footer.setAlternativeText("");
        footer.setName(name);
        footer.createPlaceholder((byte)6, (byte)0, (byte)2, 4, false);
        footer.getAutoShapeLock().setGroupingLocked(true);
        footer.addTextFrame("");
        footer.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnFooterFormat = (TextFrameFormat)footer.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(mnFooterFormat);
        mnFooterFormat.setAnchoringType((byte)2);
        IParagraphFormat mnFooterParFormat = mnFooterFormat.getTextStyle().getOrCreateLevel(0);
        mnFooterParFormat.setAlignment(0);
        mnFooterParFormat.getDefaultPortionFormat().setFontHeight(12f);
        return footer;
    }

    static AutoShape createDateTimeShape(MasterNotesSlide masterSlide, String name)
    {
        AutoShape datetime = ((ShapeCollection)masterSlide.rootGroup.getShapes()).createAutoShape();
        datetime.allocateShapeId();
        // An x of about 305.875 plus the width of 234 puts the right edge near 539.875, the same
        // as the slide number shape below it.
        datetime.getTransform().setOffset(new PointD(305.87503937007875d, 0d));
        datetime.setSize(234.0d, 36.12503937007874d);
        datetime.setShapeType(5);
        datetime.setAlternativeText("");
        datetime.setName(name);
        datetime.createPlaceholder((byte)4, (byte)0, (byte)0, 1, false);
        datetime.getAutoShapeLock().setGroupingLocked(true);
        datetime.addTextFrame("");
        datetime.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnDateTimeFormat = (TextFrameFormat)datetime.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(mnDateTimeFormat);
        IParagraphFormat mnDateTimeParFormat = mnDateTimeFormat.getTextStyle().getOrCreateLevel(0);
        mnDateTimeParFormat.setAlignment(2);
        mnDateTimeParFormat.getDefaultPortionFormat().setFontHeight(12f);
        // The text is the current date in short date format ("d"), read once when the shape is
        // made. The first portion then gets a datetimeFigureOut field.
        datetime.getTextFrame().setText(com.aspose.slides.ms.System.DateTime.getNow().toString("d"));
        datetime.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("datetimeFigureOut");
        return datetime;
    }

    static AutoShape createSlideNumberShape(MasterNotesSlide masterSlide, String name)
    {
        AutoShape slideNumber = ((ShapeCollection)masterSlide.rootGroup.getShapes()).createAutoShape();
        slideNumber.allocateShapeId();
        // The slide number takes the bottom right corner, with the date's x and the footer's y.
        slideNumber.getTransform().setOffset(new PointD(305.87503937007875d, 683.8750393700788d));
        slideNumber.setSize(234.0d, 36.12496062992126d);
        slideNumber.setShapeType(5);
        slideNumber.setAlternativeText("");
        slideNumber.setName(name);
        slideNumber.createPlaceholder((byte)5, (byte)0, (byte)2, 5, false);
        slideNumber.getAutoShapeLock().setGroupingLocked(true);
        slideNumber.addTextFrame("");
        slideNumber.getTextFrame().getParagraphs().clear();
        TextFrameFormat mnSlideNumberFormat = (TextFrameFormat)slideNumber.getTextFrame().getTextFrameFormat();
        applyDefaultTextFrame(mnSlideNumberFormat);
        mnSlideNumberFormat.setAnchoringType((byte)2);
        IParagraphFormat mnSlideNumberParFormat = mnSlideNumberFormat.getTextStyle().getOrCreateLevel(0);
        mnSlideNumberParFormat.setAlignment(2);
        mnSlideNumberParFormat.getDefaultPortionFormat().setFontHeight(12f);
        // The text is a slide number marker, and its first portion is given a slidenum field.
        slideNumber.getTextFrame().setText("‹#›");
        slideNumber.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat().setSmartTagClean(false);
        slideNumber.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).addField("slidenum");
        return slideNumber;
    }
}
