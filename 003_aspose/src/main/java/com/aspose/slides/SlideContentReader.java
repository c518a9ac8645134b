/*
 * Fills a Slide from an ODF drawing page. It empties the slide, links it to a layout of the master
 * whose theme name matches the page, and applies the page style. It then loads the shapes, the
 * page display settings, footer and date-time, the animations, the first notes text shape, and
 * each annotation as a comment, and finally may override the theme's hyperlink color. The
 * SlideStyleCache is shared across these steps: it supplies styles and master page layouts and
 * receives the slide info before any shape is loaded. The helpers return out values through
 * one-element arrays, and every iterator is disposed in a finally block when it implements
 * IDisposable.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.Annotation;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.EmbeddedMedia;
import com.aspose.slides.internal.odf.MixedContentElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.PresentationInfo;
import com.aspose.slides.internal.odf.PresentationPageLayout;
import com.aspose.slides.internal.odf.SlideXmlPage;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;

import java.util.Iterator;

class SlideContentReader {
    /**
     * The qualified name anim:par, joined from its prefix and local name.
     */
    private static final String animPar = Strings.concatValues("anim", ":", "par");

    /**
     * pageElementData must be non-null. A page without a style name, or whose style is not in the
     * style cache, keeps its background and the page defaults.
     */
    public static void readSlide(Slide slide, SlideXmlPage pageElementData, IGenericList<com.aspose.slides.internal.odf.NamedElement> allOffice, SlideStyleCache slideStyleCache) {
        // Null is rejected before anything changes, so this failure leaves the slide as it was.
        if (pageElementData == null) {
            throw new ArgumentNullException("pageElementData");
        }

        // The old shapes are removed first, so the page's shapes replace them rather than being
        // added to them.
        clearShapes(slide);
        slide.setName(pageElementData.getDrawName());
        linkMasterLayout(slide, pageElementData);
        if (CssValues.hasText(pageElementData.getStyleName()))
            GroupShapeCopier.applyToSlide(slide, pageElementData.getStyleName(), slideStyleCache);

        // The page style is looked up again here only to read its drawing-page-properties child.
        // Without a style name or a matching style, drawPageProperties stays null and the whole
        // display block below is skipped.
        OdfStyle pageStyle = CssValues.hasText(pageElementData.getStyleName()) ? GroupShapeCopier.findStyle(pageElementData.getStyleName(), slideStyleCache) : null;
        DrawPageProperties drawPageProperties = pageStyle == null ? null : CssValues
                .findNamed(com.aspose.slides.internal.odf.DrawPageProperties.class, "drawing-page-properties", pageStyle.getChildren());

        PresentationPageLayout slideDataElement = findSlideData(pageElementData.getPageLayoutName(), slideStyleCache);
        // Slide info goes into the cache before the shape loop, so shapes loaded through the cache
        // can reach this slide and its page layout. That layout is null when its name is unknown.
        slideStyleCache.setSlideInfo(new SlideShapeIndex(slide, slideDataElement));

        Iterator iterator = pageElementData.getShapes().iterator();
        try {
            while (iterator.hasNext())
            {
                NamedElement shapeItem = (NamedElement) iterator.next();
                // The interruption token is checked once per shape, so a requested interruption
                // takes effect between shapes.
                slideStyleCache.getHost().getInterruptionToken().throwIfInterruptionRequested();
                OdpShapeDeserializer.loadShape((ShapeCollection) slide.getShapes(), shapeItem, slideStyleCache);
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (drawPageProperties != null)
        {
            // The page codes are compared with fixed values: only 1 shows master shapes and only 2
            // hides the slide, and any other value gives false.
            slide.setShowMasterShapes(drawPageProperties.getBackgroundObjectsVisible() == 1);
            slide.setHidden(drawPageProperties.getVisibility() == 2);
            slide.getSlideShowTransition().setType(TransitionFormCodes.fromOdf(drawPageProperties.getSmilType(), drawPageProperties.getSmilSubtype()));
            // A speed of 0 keeps the transition's current speed; any other value is stored as 3
            // minus it, so 1 becomes 2 and 2 becomes 1.
            if (drawPageProperties.getTransitionSpeed() != 0)
                slide.getSlideShowTransition().setSpeed(3 - drawPageProperties.getTransitionSpeed());

            Iterator officeIterator = allOffice.iterator();
            try {
                while (officeIterator.hasNext())
                {
                    NamedElement namedElement = (NamedElement) officeIterator.next();
                    // The page's footer name is only checked for being non-empty. After that,
                    // every footer-decl entry in allOffice applies when the page displays footers,
                    // so with several entries the last one with non-null text sets the footer
                    // text.
                    if (!Strings.isNullOrEmpty(pageElementData.getUseFooterName()))
                    {
                        if (Strings.areEqual("footer-decl", namedElement.getName()) &&
                            drawPageProperties.getDisplayFooter() == 1)
                        {
                            slide.getHeaderFooterManagerInternal().setFooterVisibility(true);
                            PresentationInfo presentationInfo = (PresentationInfo)namedElement.getValue();
                            if (presentationInfo.getText() != null)
                            {
                                slide.getHeaderFooterManagerInternal().setFooterText(presentationInfo.getText());
                            }
                        }
                    }
                    // Date-time follows the same pattern, taking its text from the entry's
                    // EmbeddedMedia text content.
                    if (!Strings.isNullOrEmpty(pageElementData.getUseDateTimeName()))
                    {
                        if (Strings.areEqual("date-time-decl", namedElement.getName()) &&
                            drawPageProperties.getDisplayDateTime() == 1)
                        {
                            slide.getHeaderFooterManagerInternal().setDateTimeVisibility(true);
                            EmbeddedMedia embeddedMedia = (EmbeddedMedia)namedElement.getValue();
                            if (embeddedMedia.getTextContent() != null)
                            {
                                slide.getHeaderFooterManagerInternal().setDateTimeText(embeddedMedia.getTextContent());
                            }
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstance(officeIterator, IDisposable.class)) {
                    ((IDisposable) officeIterator).dispose();
                }
            }

            // The slide number is only switched on here, never off.
            if (drawPageProperties.getDisplayPageNumber() == 1)
            {
                slide.getHeaderFooterManagerInternal().setSlideNumberVisibility(true);
            }
        }

        if (pageElementData.getAnimation() != null)
            AnimationSequenceBuilder.addSequences(slide.getTimeline(), (ParTimeNode)pageElementData.getAnimation().getElement(), new AnimDeserializationContext(slideStyleCache));

        // Only one notes slide is added. The loop stops at the first notes shape that
        // tryGetNotesParts accepts, so later shapes that would also qualify are not read.
        if (pageElementData.getNotes() != null)
        {
            INotesSlide notesSlide = slide.getNotesSlideManager().addNotesSlide();
            Iterator notesIterator = pageElementData.getNotes().getShapes().iterator();
            try {
                while (notesIterator.hasNext())
                {
                    NamedElement namedElement = (NamedElement) notesIterator.next();
                    DrawShape noteShape = null;
                    MixedContentElement noteShapeElement = null;
                    DrawShape[] noteShapeHolder = {noteShape};
                    MixedContentElement[] noteShapeElementHolder = {noteShapeElement};
                    if (tryGetNotesParts(namedElement, noteShapeHolder, noteShapeElementHolder))
                    {
                        noteShape = noteShapeHolder[0];
                        noteShapeElement = noteShapeElementHolder[0];

                        StringTriple texttriple = new StringTriple(noteShape);
                        OdpShapeDeserializer.loadFrameParagraphs((TextFrame)notesSlide.getNotesTextFrame(), texttriple, noteShapeElement, noteShape, slideStyleCache);

                        break;
                    }
                }
            } finally {
                if (ValueConverter.isInstance(notesIterator, IDisposable.class)) {
                    ((IDisposable) notesIterator).dispose();
                }
            }
        }

        // getAnnotations() has to return an array rather than null, since its length is read
        // directly.
        if (pageElementData.getAnnotations().length > 0)
        {
            for (Annotation annotation : pageElementData.getAnnotations())
            {
                addComment(slide, annotation);
            }
        }

        // Runs last so that it sees the hyperlinks of every loaded shape.
        applyHyperlinkColor(slide);
    }

    /**
     * Returns the presentation page layout stored under this name in the master styles, or null
     * when the name is not a key.
     */
    private static PresentationPageLayout findSlideData(String letter, SlideStyleCache slideStyleCache) {
        if (slideStyleCache.getHost().getMasterStyles().getPresentationPageLayouts().containsKey(letter))
        {
            return slideStyleCache.getHost().getMasterStyles().getPresentationPageLayouts().get_Item(letter);
        }
        return null;
    }

    /**
     * Makes two passes. The first sets each hyperlink's no-underline flag from its portion's
     * effective underline. It also collects the effective format of portions whose own fill, or
     * whose paragraph's default portion fill, is defined. The second pass inspects only the
     * collected formats, and with none collected the theme is left alone.
     */
    private static void applyHyperlinkColor(Slide slide) {
        List<EffectivePortionFormat> hyperLinkFormats = new List<EffectivePortionFormat>();
        Iterator iterator = slide.getHyperlinkQueries().getAnyHyperlinks().iterator();
        try {
            while (iterator.hasNext())
            {
                PortionFormat portionFormat = (PortionFormat) iterator.next();
                EffectivePortionFormat effectivePortionFormat = portionFormat.getEffectiveInternal();

                ((Hyperlink)portionFormat.getHyperlinkClick()).setNoUnderline(effectivePortionFormat.getFontUnderline() == TextUnderlineType.None);

                ParagraphFormat pf = ((Portion)portionFormat.getParent_Immediate()).getParentParagraph().getParagraphFormat();

                if (portionFormat.getFillFormat().getFillType() != FillType.NotDefined ||
                    !(pf.getDefaultPortionFormatInternal().getFillFormat().getFillType() == FillType.NotDefined))
                {
                    hyperLinkFormats.addItem(effectivePortionFormat);
                }
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        if (hyperLinkFormats.size() == 0)
        {
            return;
        }
        // the hyperlink color is only overridden when all hyperlinks share one solid fill color
        EffectivePortionFormat psf = null;
        Iterator formatIterator = hyperLinkFormats.iterator();
        try {
            while (formatIterator.hasNext())
            {
                EffectivePortionFormat pf = (EffectivePortionFormat) formatIterator.next();
                // A single collected format with a non-solid fill ends the method without touching
                // the theme.
                if (pf.getFillFormat().getFillType() != FillType.Solid)
                {
                    return;
                }
                // Each format's hasFontSchemeChanged() value is compared with the previous
                // format's. With values A, A, B, the third comparison fails and nothing changes.
                if ((psf != null) && CaseOption.notEquals(
                        ((FillFormatData2) pf.getFillFormat()).hasFontSchemeChanged(),
                        ((FillFormatData2) psf.getFillFormat()).hasFontSchemeChanged()))
                {
                    return;
                }
                psf = pf;
            }
        } finally {
            if (ValueConverter.isInstance(formatIterator, IDisposable.class)) {
                ((IDisposable) formatIterator).dispose();
            }
        }

        if (psf == null)
        {
            return;
        }
        else
        {
            // The override theme's color scheme is first filled from the inherited one. Its
            // hyperlink entry is then set from the last collected format's value.
            slide.getThemeManager().getOverrideTheme().initColorSchemeFromInherited();
            // change hyperlink color
            ((ColorFormat)slide.getThemeManager().getOverrideTheme().getColorScheme().getHyperlink())
                    .setColor(((FillFormatData2) psf.getFillFormat()).hasFontSchemeChanged().toJavaColor());
        }
    }

    /**
     * Both holders are reset to null first, so a false result leaves nulls for the caller. A shape
     * is accepted only if its content casts to DrawShape, its presentation class is 11, and
     * findFirstContainer finds a container among its children.
     */
    private static boolean tryGetNotesParts(NamedElement namedElement, DrawShape[] noteShapeHolder, MixedContentElement[] noteShapeElementHolder) {
        noteShapeHolder[0] = null;
        noteShapeElementHolder[0] = null;
        DrawShape noteShape = null;
        MixedContentElement noteShapeElement = null;

        DrawShape castShape = ValueConverter.castTo(namedElement.getContent(), DrawShape.class);
        if (castShape == null)
            return false;
        noteShape = castShape;

        if (noteShape.getPresentationClass() != 11)
            return false;

        noteShapeElement = OdpShapeDeserializer.findFirstContainer(noteShape.getChildren());
        if (noteShapeElement == null)
            return false;

        noteShapeHolder[0] = noteShape;
        noteShapeElementHolder[0] = noteShapeElement;
        return true;
    }

    /**
     * Removes from the last index down so that each removeAt leaves the lower indices in place;
     * with three shapes it removes 2, then 1, then 0. An empty collection is left as is.
     */
    private static void clearShapes(IBaseSlide baseSlide) {
        int count = baseSlide.getShapes().size();

        for (int i = count - 1; i >= 0; --i)
        {
            baseSlide.getShapes().removeAt(i);
        }
    }

    /**
     * Finds the first master whose master theme name equals the page's master page name, then
     * takes that master's first layout of type 11. The search stops at that master even if it has
     * no such layout, leaving the slide's layout unchanged, and later masters with the same name
     * are not tried.
     */
    private static void linkMasterLayout(Slide slide, com.aspose.slides.internal.odf.SlideXmlPage pageElementData) {
        Iterator iterator = ((MasterSlideCollection)((Presentation)slide.getPresentation()).getMasters()).iterator();
        try {
            while (iterator.hasNext())
            {
                MasterSlide master = (MasterSlide)iterator.next();
                if (Strings.areEqual(((MasterThemeManager)master.getThemeManager()).getMasterTheme().getName(),
                        pageElementData.getMasterPageName()))
                {
                    Iterator layoutIterator = master.getLayoutSlides().iterator();
                    try {
                        while (layoutIterator.hasNext())
                        {
                            LayoutSlide layout = (LayoutSlide)layoutIterator.next();
                            if (layout.getLayoutType() == 11)
                            {
                                slide.setLayoutSlide(layout);
                                return;
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstance(layoutIterator, IDisposable.class)) {
                            ((IDisposable) layoutIterator).dispose();
                        }
                    }
                    break;
                }
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Converts a length whose unit suffix was cut off to points: "in", "pt" and "mm" by their
     * unit, anything else as centimetres.
     */
    private static double toPoints(String length, double value) {
        if (length.endsWith("in")) return value * 72;
        if (length.endsWith("pt")) return value;
        if (length.endsWith("mm")) return UnitConverter.cmToPoints(value / 10);
        return UnitConverter.cmToPoints(value);
    }

    /**
     * Finds the comment author by name or creates one, then joins the annotation's text, converts
     * its position to points and parses its date. The comment is then added to that author's
     * collection. A null author is replaced with "no author" on the annotation itself, and that
     * author gets the short name n/a.
     */
    private static void addComment(ISlide slide, Annotation annotation) {
        double posX = 0.0, posY = 0.0;
        if (annotation.getAuthor() == null)
        {
            annotation.setAuthor("no author");
        }
        ICommentAuthorCollection commentAuthorlist = slide.getPresentation().getCommentAuthors();
        ICommentAuthor[] cas = commentAuthorlist.findByName(annotation.getAuthor());
        ICommentAuthor ca = cas.length == 0 ? null : cas[0];
        String shortName = "";
        if (ca == null)
        {
            if ("no author".equals(annotation.getAuthor()))
            {
                shortName = "n/a";
            }
            else
            {
                // The short name uses the first letters of the first two words, after trimming and
                // splitting on runs of spaces. "Alpha Beta Gamma" gives A.B. and "Alpha" gives A.,
                // while an author made only of spaces gives an empty short name.
                String[] nameParts = annotation.getAuthor().trim().split(" +");
                shortName = nameParts[0].length() == 0 ? ""
                        : nameParts.length > 1
                        ? Strings.concatObjects(nameParts[0].charAt(0), ".", nameParts[1].charAt(0), ".")
                        : Strings.concatObjects(nameParts[0].charAt(0), ".");
            }
            ca = commentAuthorlist.addAuthor(annotation.getAuthor(), shortName);
        }
        String commentText = "";
        Iterator iterator = annotation.getParagraphs().iterator();
        try {
            while (iterator.hasNext())
            {
                OdfTextContainer textContainer = ValueConverter.castTo(((NamedElement) iterator.next()).getValue(), OdfTextContainer.class);
                if (textContainer != null)
                {
                    Iterator textIterator = textContainer.getChildren().iterator();
                    try {
                        while (textIterator.hasNext())
                        {
                            NamedElement inlineTextContainer = (NamedElement) textIterator.next();
                            // Only children named _TEXT contribute, each followed by a line break.
                            // Paragraphs "Hi" and "There" therefore give "Hi", a break, "There"
                            // and a break, and the final break is removed below.
                            if ("_TEXT".equals(inlineTextContainer.getName()))
                            {
                                commentText = Strings.concat(commentText,
                                        Strings.concatValues(inlineTextContainer.getValue().toString(), "\n"));
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstance(textIterator, IDisposable.class)) {
                            ((IDisposable) textIterator).dispose();
                        }
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // shapeId holds the comment text and is passed to addComment as its first argument; empty
        // text stays empty.
        String shapeId = "";
        if (Strings.isNullOrEmpty(commentText))
        {
            shapeId = "";
        }
        else
        {
            // drop the trailing line break
            shapeId = Strings.remove(commentText, commentText.length() - 1);
        }

        // positions carry a two-character unit suffix that is cut off before parsing
        double[] parsedX = {0.0};
        // For example, "2.5cm" is parsed as 2.5 and becomes cmToPoints(2.5), while "1in" is parsed
        // as 1 and becomes 72 points.
        FloatUtil.tryParse(Strings.remove(annotation.getX(), annotation.getX().length() - 2), 511, CultureInfo.getInvariantCulture(), parsedX);
        double posXFloat = parsedX[0];
        double[] parsedY = {0.0};
        FloatUtil.tryParse(Strings.remove(annotation.getY(), annotation.getY().length() - 2), 511, CultureInfo.getInvariantCulture(), parsedY);
        double posYFloat = parsedY[0];
        posX = toPoints(annotation.getX(), posXFloat);
        posY = toPoints(annotation.getY(), posYFloat);

        // The parse writes into dateHolder, and copyTo moves the result into value, which becomes
        // the new comment's date.
        DateTime value = new DateTime();
        DateTime[] dateHolder = {value};
        DateTime.tryParse(annotation.getDate(), dateHolder);
        dateHolder[0].copyTo(value);
        ((CommentCollection)ca.getComments()).addComment(shapeId, (Slide) slide, new com.aspose.slides.ms.convert.drawing.Point2((float)posX, (float)posY), value);
    }
}
