/*
 * Serializes a slide into an ODF draw page. serializeSlide first sets the page's name, id and
 * master-page name and builds its drawing-page style with the background fill. It then writes each
 * shape through ShapeWriter, using a factory that creates shape elements on the page, and after
 * that writes the timing data. Last, depending on license state, it may add a centred text frame.
 * serializeShapes runs the same shape loop over any collection with a factory supplied by the
 * caller. Both loops check the interruption token before each shape and dispose the iterator in a
 * finally block when it is disposable.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.licensing.ExceptionLog;
import com.aspose.slides.internal.licensing.LicenseManager;
import com.aspose.slides.internal.licensing.LicenseRegistry;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.SlideXmlPage;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.odf.MixedContentElement;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.NamedElement.XmlElementFactory;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ShapeListHelper {
    /**
     * Throws ArgumentNullException for a null slide or pageData; options is not checked and is
     * dereferenced at once. Page attributes and the page style are in place before any shape
     * element is created, and the timing data and the optional frame follow after every shape.
     */
    public static void serializeSlide(Slide slide, SlideXmlPage pageData, ImportOptions options) {
        if (slide == null)
            throw new ArgumentNullException("slide");
        if (pageData == null)
            throw new ArgumentNullException("pageElementData");

        writeSlideProperties(slide, pageData, options);

        Iterator iterator = slide.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape shape = (IShape) iterator.next();
                // The check runs before each shape is written, so an interruption leaves the
                // earlier shapes written and no later ones; the finally block still disposes the
                // iterator.
                options.getContext().getInterruptionToken().throwIfInterruptionRequested();

                // The factory's id joins the identity hash of this pageData with a fixed string,
                // so factories for different page objects get different ids. Each element it
                // creates is made on pageData and passed through OdpTimingWriter.identify together
                // with the current shape and slide.
                ShapeWriter.writeShape(shape, new XmlElementFactory() {
                        @Override
                        public String getDelegateId() {
                            return System.identityHashCode(pageData) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddShape(System.String)";
                        }

                        @Override
                        public NamedElement createElement(String namespaceURI) {
                            return OdpTimingWriter.identify(pageData.createShape(namespaceURI), shape, slide);
                        }
                    }, options);
            }
        }
        finally
        {
            if (Operators.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }

        // Runs only after every shape has gone through the factory above, so identify has already
        // been called for each created shape element.
        OdpTimingWriter.write(slide, pageData);
        writeSlideFrame(slide, pageData, options);
    }

    /**
     * Same loop as serializeSlide, but with no page-level data, timing or frame. The caller's
     * factory decides where the shape elements go. A null collection or factory throws
     * ArgumentNullException, while a null options fails only when the first shape is reached.
     */
    public static void serializeShapes(IShapeCollection shapeCollection, XmlElementFactory addShapeDelegate, ImportOptions options) {
        if (shapeCollection == null)
            throw new ArgumentNullException("shapeCollection");
        if (addShapeDelegate == null)
            throw new ArgumentNullException("addShapeDelegate");
        Iterator iterator = shapeCollection.iterator();
        try
        {
            while (iterator.hasNext())
            {
                IShape shape = (IShape) iterator.next();
                options.getContext().getInterruptionToken().throwIfInterruptionRequested();

                ShapeWriter.writeShape(shape, addShapeDelegate, options);
            }
        }
        finally
        {
            if (Operators.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    /**
     * Mutates the slide model as well as the page: a slide with a null or empty name is renamed,
     * e.g. slide number 3 becomes "Slide_3". The draw id uses the slide id, e.g. id 256 gives
     * "Slide-256", and the master page name is the master's name, "-" and the layout's name.
     */
    private static void writeSlideProperties(Slide slide, SlideXmlPage slidePage, ImportOptions options) {
        if (StringExtensions.isNullOrEmpty(slide.getName()))
            slide.setName(StringExtensions.concat("Slide_", IntegerParser.toString(slide.getSlideNumber())));

        slidePage.setDrawName(slide.getName());
        slidePage.setDrawId(StringExtensions.format("Slide-{0}", slide.getSlideId()));
        slidePage.setMasterPageName(StringExtensions.concat(slide.getMasterSlideInternal().getName(), "-",slide.getLayoutSlideInternal().getName()));
        int propertyFamily = 11;

        // The generated name of this style becomes the page's style name; both property children
        // below are added to this same style.
        OdfStyle styles = options.createStyleElement("gp", propertyFamily);
        slidePage.setStyleName(styles.getName());

        DrawPageProperties graphicStyle = (DrawPageProperties)styles.newChild("drawing-page-properties").getElement();

        // Header, footer, page number and date-time display are all switched off. Background
        // objects stay visible only when the slide shows master shapes.
        graphicStyle.setDisplayHeader((byte)0);
        graphicStyle.setDisplayFooter((byte)0);
        graphicStyle.setDisplayPageNumber((byte)0);
        graphicStyle.setDisplayDateTime((byte)0);
        graphicStyle.setBackgroundObjectsVisible(CssValues.booleanToByte(slide.getShowMasterShapes()));
        // Visibility is set only for hidden slides; for others it keeps whatever default the
        // properties object has.
        if (slide.getHidden())
            graphicStyle.setVisibility(2);
        TransitionFormCodes.toOdf(slide.getSlideShowTransition(), graphicStyle);

        // fall back to the layout's and then the master's background when the slide has none of its own
        Background background = (Background) slide.getBackground();
        // The master's background is used only when the layout's is also of type -1. With no
        // layout slide, the slide's own background is kept even when its type is -1.
        if (background.getType() == -1 && slide.getLayoutSlide() != null)
        {
            background = (Background) slide.getLayoutSlide().getBackground();
            if (background.getType() == -1 && slide.getLayoutSlide().getMasterSlide() != null)
                background = (Background) slide.getLayoutSlide().getMasterSlide().getBackground();
        }

        // An own background with no fill gets fill type 3 and an empty fill colour, and no
        // graphic-properties child is added. Inherited backgrounds and own filled backgrounds take
        // the else branch.
        if (background.getType() == BackgroundType.OwnBackground && ((IBackground) background).getFillFormat().getFillType() == FillType.NoFill)
        {
            graphicStyle.setFillType(3);
            graphicStyle.setFillColor(StringExtensions.Empty);
        }
        else
        {
            GraphicStyle slideGraphicStyle = (GraphicStyle)styles.newChild("graphic-properties").getElement();
            PictureFillFormatSerializationContext fillFormatContext = new PictureFillFormatSerializationContext(slideGraphicStyle);
            // Writes the effective fill of whichever background was chosen above, not its raw
            // fill, into a graphic-properties child of the page style.
            FillEffectiveDataWriter.writeEffectiveFill(((IBackground) background).getEffective().getFillFormat(), fillFormatContext, options.getContext());
        }
    }

    /**
     * Reads the license state of the presentation, picks the frame text, and returns without
     * writing anything when the license checks pass. Otherwise it adds a 7in by 1.7in text frame
     * near the centre of the slide, with one paragraph per line of text.
     */
    private static void writeSlideFrame(Slide slide, SlideXmlPage slidePage, ImportOptions options) {
        String [] frameText = null;
        Presentation presentation = (Presentation)slide.getPresentation();
        // Single-element arrays act as out parameters: readLicenseState returns the state and
        // stores the key file bytes in oldProductsKeyFileHolder.
        String[][] frameTextHolder = { frameText };
        int[] license_st = { 0 };
        byte[][] oldProductsKeyFileHolder = { null };
        license_st[0] = Presentation.readLicenseState(presentation.getPresentationState(), oldProductsKeyFileHolder);
        byte[] oldProductsKeyFile = oldProductsKeyFileHolder[0];

        // the frame shows the version info, or the lines of the key file's text when one was read
        frameTextHolder[0] = LicenseManager.getVersionInfo();
        if (license_st[0] == 1 && oldProductsKeyFile != null && oldProductsKeyFile.length > 0)
        {
            String key = Presentation.bytesToString(oldProductsKeyFile);
            // The key text is split on CRLF, LF, CR and LF CR, giving one array entry, and later
            // one paragraph, per line.
            frameTextHolder[0] = StringExtensions.split(key, new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        }

        Integer valeva = 0;

        LicenseMonitor.getInstance();
        // The monitor is refreshed only when its state is 1, and its state is then read again. An
        // IllegalStateException from the refresh is reported and counts as state 0.
        if (LicenseMonitor.getState() == 1)
        {
            try
            {
                LicenseMonitor.getInstance().refresh();
                LicenseMonitor.getInstance();
                valeva = LicenseMonitor.getState();
            }
            catch (IllegalStateException e)
            {
                valeva = 0;
                ExceptionLog.report(e);
            }
        }

        boolean useFrame = LicenseRegistry.getCurrent() != null && LicenseRegistry.getCurrent() instanceof LicenseManager;

        // && binds tighter than ||, so the frame is skipped in three cases: when licensed with a
        // LicenseManager as the current registry, when the read state is 2, or when the refreshed
        // monitor state is 1.
        if (!LicenseManager.isUnlicensed() && useFrame == true || license_st[0] == 2 || valeva == 1)
        {
            return;
        }

        frameText = frameTextHolder[0];

        ShapeContext context = ((SlideSize)slide.getPresentation().getSlideSize()).getSizeF();
        // Centres a 504.8 by 123.6 box in the slide size. For example, a 720 by 540 size gives
        // left (720 - 504.8) / 2 = 107.6 and top (540 - 123.6) / 2 = 208.2, and both are then
        // formatted by CssValues.formatCentimeters.
        double left = (context.getWidth() - 504.8F) / 2.0;
        double top = (context.getHeight() - 123.6F) / 2.0;
        DrawShape frameElementData = (DrawShape)slidePage.createShape("frame").getElement();
        OdfStyle frameStyles = createTextBoxStyles(options);
        frameElementData.setStyleName(frameStyles.getName());
        frameElementData.setX(CssValues.formatCentimeters(left));
        frameElementData.setY(CssValues.formatCentimeters(top));
        // The frame size is fixed in inches and does not depend on the two constants used for
        // centring above.
        frameElementData.setWidth("7in");
        frameElementData.setHeight("1.7in");

        MixedContentElement textBoxElementData = (MixedContentElement)frameElementData.createChild("text-box").getElement();
        writeTextParagraphs(frameText, textBoxElementData, options);
    }

    /**
     * Creates the paragraph style and the text style once per call and shares them among all
     * paragraphs. Each string becomes a "p" element with a "text:span" child holding it as text.
     * An empty array still creates both styles but adds no paragraph.
     */
    private static void writeTextParagraphs(String[] texts, MixedContentElement parentElementData, ImportOptions options) {
        OdfStyle paragraphStyles = createParagraphStyles(options);
        OdfStyle textStyles = createTextStyles(options);
        for(String text : texts) {
            OdfTextContainer p = (OdfTextContainer) parentElementData.createElement("p").getElement();
            p.setStyleName(paragraphStyles.getName());

            SpanElement span = (SpanElement)p.createChild(StringExtensions.concat("text:", "span")).getElement();
            span.setStyleName(textStyles.getName());
            span.createChild("_TEXT").setText(text);
        }
    }

    /**
     * Frame style built with the "gr" prefix and property type 9. It holds paragraph properties
     * and graphic properties: padding, centred text area, wrapping, auto-grow in both directions,
     * and position and size protected.
     */
    private static OdfStyle createTextBoxStyles(ImportOptions options) {
        int propertyType = 9;

        OdfStyle styles = options.createStyleElement("gr", propertyType);

        ParagraphProperties paragraphStyle = (ParagraphProperties)styles.newChild("paragraph-properties").getElement();
        paragraphStyle.setFontIndependentLineSpacing((byte)1);
        paragraphStyle.setWritingMode(1);

        GraphicStyle graphicStyle = (GraphicStyle)styles.newChild("graphic-properties").getElement();
        graphicStyle.setAutoGrowHeight((byte)1);
        graphicStyle.setPaddingTop("0.05in");
        graphicStyle.setPaddingBottom("0.05in");
        graphicStyle.setPaddingLeft("0.1in");
        graphicStyle.setPaddingRight("0.1in");
        graphicStyle.setTextareaHorizontalAlign(2);
        graphicStyle.setTextareaVerticalAlign(2);
        graphicStyle.setWrapOption(1);
        graphicStyle.setStroke(1);
        graphicStyle.setFlowWithText((byte)1);
        graphicStyle.setAutoGrowWidth((byte)1);
        graphicStyle.setProtect("position size");
        graphicStyle.setShadow((byte)0);

        return styles;
    }

    /**
     * Paragraph style with 150% line height and a 1in left margin; the top, bottom and right
     * margins are zero.
     */
    private static OdfStyle createParagraphStyles(ImportOptions options) {
        int propertyType = 2;

        OdfStyle styles = options.createStyleElement("P", propertyType);

        ParagraphProperties paragraphStyle = (ParagraphProperties)styles.newChild("paragraph-properties").getElement();
        paragraphStyle.setLineHeight("150%");
        paragraphStyle.setTextAlign(5);
        paragraphStyle.setMarginLeft("1in");
        paragraphStyle.setMarginRight("0in");
        paragraphStyle.setMarginRight("0in");
        paragraphStyle.setMarginTop("0in");
        paragraphStyle.setMarginBottom("0in");
        paragraphStyle.setPunctuationWrap(2);
        paragraphStyle.setLineBreak(4);
        paragraphStyle.setWritingMode(1);

        return styles;
    }

    /**
     * Text style for the frame: Calibri at 0.4in, colour #ff9999, underline style 1 in the font
     * colour, and a 0.04in black text shadow. It uses the same "P" prefix as the paragraph style
     * but property type 1.
     */
    private static OdfStyle createTextStyles(ImportOptions options) {
        int propertyType = 1;

        OdfStyle styles = options.createStyleElement("P", propertyType);

        TextProperties2 textStyle = (TextProperties2)styles.newChild("text-properties").getElement();
        textStyle.setFontWeight(1);
        textStyle.setFontStyle(1);
        textStyle.setColor("#ff9999");
        textStyle.setTextLineThroughStyle("none");
        textStyle.setTextUnderlineStyle(1);
        textStyle.setTextUnderlineWidth("auto");
        textStyle.setTextUnderlineColor("font-color");
        textStyle.setTextPosition("0% 100%");
        textStyle.setFontName("Calibri");
        textStyle.setFontSize("0.4in");
        textStyle.setLetterSpacing("0in");
        textStyle.setLanguage("en");
        textStyle.setCountry("US");
        textStyle.setFontPitch(1);
        textStyle.setTextShadow("0.04in 0in 0pc #000000");
        textStyle.setFontFamilyGeneric(1);
        textStyle.setLetterKerning((byte)1);
        textStyle.setFontVariant(2);
        textStyle.setUseWindowFontColor((byte)1);

        return styles;
    }
}
