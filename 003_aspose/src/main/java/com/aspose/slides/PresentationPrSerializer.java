/*
 * Reads and writes the presentation properties part, which is a single "presentationPr" element.
 * On read, it copies four extension values (image editing, default image DPI, chart tracking
 * reference and read-only recommendation) into the presentation. It then rebuilds the slide show
 * settings from the parsed show properties. On write, it first copies the slide show settings back
 * into their show-properties object, then fills a fresh element with those properties and the four
 * extension values. The reader constructor serves loading and the writer constructor serves
 * saving.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.BooleanValue;
import com.aspose.slides.internal.odf.BooleanValue2;
import com.aspose.slides.internal.odf.BrowseShowProperties;
import com.aspose.slides.internal.odf.EndSoundNode;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.KioskShowProperties;
import com.aspose.slides.internal.odf.LongValue2;
import com.aspose.slides.internal.odf.ModernBooleanValue;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PresentationExtensions;
import com.aspose.slides.internal.odf.ShowProperties;
import com.aspose.slides.internal.odf.SlideRange;
import com.aspose.slides.internal.packaging2.ItemReader;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.PartSerializer;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class PresentationPrSerializer extends PartSerializer {
    /**
     * emit() runs before reading and finish() runs after. Each "presentationPr" element parsed in
     * the loop overwrites opp, so only the last one supplies the show properties.
     */
    final void readPresentationProperties(Presentation presentation) {
        emit();
        com.aspose.slides.internal.odf.PresentationProperties opp = null;

        while (getReader().hasNextElement()) {
            if (getReader().getNodeType() == XmlNodeType.Element /* XmlNodeType.Element */ && "presentationPr".equals(getReader().getLocalName())) {
                // The holder's properties object is created on first need and reused afterwards.
                PresentationProperties pp = presentation.getExtensionHolder().getPresentationProperties();
                if (pp == null)
                    presentation.getExtensionHolder().setPresentationProperties(pp = new PresentationProperties());

                opp = new com.aspose.slides.internal.odf.PresentationProperties(getReader());

                // Each lookup can return null; only the values found are applied, so settings
                // already on the object stay unchanged.
                BooleanValue imageEdit = PresentationExtensions.findImageEditData(opp.getExtensionList());
                LongValue2 defaultDpi = PresentationExtensions.findDefaultImageDpi(opp.getExtensionList());
                BooleanValue2 chartTracking = PresentationExtensions.findChartTrackingRef(opp.getExtensionList());
                ModernBooleanValue readonlyRecommended = PresentationExtensions.findReadonlyRecommended(opp.getExtensionList());

                if (imageEdit != null)
                    pp.setImageEditing(imageEdit.getValue());
                if (defaultDpi != null)
                    pp.setDefaultImageDpi(defaultDpi.getValue());
                if (chartTracking != null)
                    pp.setChartTrackingRef(chartTracking.getValue());
                // The read-only recommendation goes to the protection manager, not to the
                // properties object.
                if (readonlyRecommended != null)
                    presentation.getProtectionManager().setReadOnlyRecommended(readonlyRecommended.getValue());
            }
        }

        // With no "presentationPr" element, a null show-properties object is passed on and the
        // settings are built from it.
        ShowProperties showPr = null;
        if (opp != null)
            showPr = opp.getShowProps();
        presentation.setSlideShowSettings(readSlideShowSettings(presentation, showPr));

        finish();
    }

    /**
     * The call is wrapped in beginSave() and endSave(). The properties object is created if
     * absent, so the getters below always have a target.
     */
    final void writePresentationProperties(Presentation presentation) {
        beginSave();
        PresentationProperties pp = presentation.getExtensionHolder().getPresentationProperties();
        if (pp == null)
            presentation.getExtensionHolder().setPresentationProperties(pp = new PresentationProperties());

        com.aspose.slides.internal.odf.PresentationProperties opp = new com.aspose.slides.internal.odf.PresentationProperties();
        SlideShowSettings slideShowSettings = presentation.getSlideShowSettings();
        // This call mutates slideShowSettings.showProperties in place, so it must run before that
        // object is attached to the new element.
        writeSlideShowSettings(slideShowSettings);
        opp.setShowProps(slideShowSettings.showProperties);

        // The extension list is added only when the new element lacks one.
        Extension extension = opp.getExtensionList();
        if (extension == null)
            extension = opp.addExtensionList();

        PresentationExtensions.setImageEditData(extension, pp.getImageEditing());
        PresentationExtensions.setDefaultImageDpi(extension, pp.getDefaultImageDpi());
        PresentationExtensions.setChartTrackingRef(extension, pp.getChartTrackingRef());
        PresentationExtensions.setReadonlyRecommended(extension, presentation.getProtectionManager().getReadOnlyRecommended());

        // The element is written under the name "presentationPr".
        opp.writeTo(null, getWriter(), "presentationPr");

        endSave();
    }

    /**
     * The current settings are copied into the show-properties object that the settings hold. The
     * show type selects the "browse", "kiosk" or "present" element, with "present" used for any
     * other type.
     */
    private static void writeSlideShowSettings(SlideShowSettings slideShowSettings) {
        ShowProperties showProperties = slideShowSettings.showProperties;

        SlideShowType slideShowType = slideShowSettings.getSlideShowType();
        if (ValueConverter.isInstanceOf(slideShowType, BrowsedByIndividual.class)) {
            BrowsedByIndividual browsedByIndividual = (BrowsedByIndividual) slideShowType;
            BrowseShowProperties browseShowProperties = new BrowseShowProperties();
            browseShowProperties.setShowScrollbar(browsedByIndividual.getShowScrollbar());
            showProperties.setPresentation(new NamedElement("browse", browseShowProperties));
        } else if (ValueConverter.isInstanceOf(slideShowType, BrowsedAtKiosk.class)) {
            BrowsedAtKiosk browsedAtKiosk = (BrowsedAtKiosk) slideShowType;
            KioskShowProperties kioskProperties = browsedAtKiosk.properties;
            if (kioskProperties == null)
                kioskProperties = new KioskShowProperties();
            showProperties.setPresentation(new NamedElement("kiosk", kioskProperties));
        } else {
            showProperties.setPresentation(new NamedElement("present", new EndSoundNode()));
        }

        // An explicit slide range replaces the stored one. With no range set, the existing element
        // is passed back unchanged.
        NamedElement slideRange;
        if (slideShowSettings.getSlides() != null) {
            SlideRange range = new SlideRange();
            range.setStart(slideShowSettings.getSlides().getStart());
            range.setEnd(slideShowSettings.getSlides().getEnd());
            slideRange = new NamedElement("sldRg", range);
        } else {
            slideRange = showProperties.getSlideRange();
        }
        showProperties.setSlideRange(slideRange);

        // A color type other than -1 creates the pen color element if it is missing and fills it.
        // A color type of -1 removes the element by setting it to null.
        IColorFormat penColor = slideShowSettings.getPenColor();
        if (penColor.getColorType() != -1) {
            if (showProperties.getPenClr() == null)
                showProperties.addPenClr();
            ColorTransformHelper.applyColorData(penColor, showProperties.getPenClr());
        } else {
            showProperties.setPenClr(null);
        }
    }

    /**
     * Builds settings around the given show properties, which may be null. The type and slide
     * range are then read from the settings' own showProperties field, not from the parameter.
     */
    private static SlideShowSettings readSlideShowSettings(Presentation presentation, ShowProperties showProperties) {
        SlideShowSettings slideShowSettings = new SlideShowSettings(presentation, showProperties);

        SlideShowType slideShowType = null;
        // Content of type BrowseShowProperties maps to browsed-by-individual and
        // KioskShowProperties maps to kiosk. Any other content, or a missing element, gives
        // PresentedBySpeaker.INSTANCE.
        NamedElement presentationNamedElement = slideShowSettings.showProperties.getPresentation();
        if (presentationNamedElement != null) {
            if (ValueConverter.isInstanceOf(presentationNamedElement.getContent(), BrowseShowProperties.class))
                slideShowType = new BrowsedByIndividual((BrowseShowProperties) presentationNamedElement.getContent());
            else if (ValueConverter.isInstanceOf(presentationNamedElement.getContent(), KioskShowProperties.class))
                slideShowType = new BrowsedAtKiosk((KioskShowProperties) presentationNamedElement.getContent());
            else slideShowType = PresentedBySpeaker.INSTANCE;
        } else {
            slideShowType = PresentedBySpeaker.INSTANCE;
        }
        slideShowSettings.setSlideShowType(slideShowType);

        NamedElement slideRangeNamedElement = slideShowSettings.showProperties.getSlideRange();
        // A slide range is set only when the element exists and holds a SlideRange; otherwise the
        // slides stay unset.
        if (slideRangeNamedElement != null && ValueConverter.isInstanceOf(slideRangeNamedElement.getContent(), SlideRange.class)) {
            SlideRange slideRange = (SlideRange) slideRangeNamedElement.getContent();
            slideShowSettings.setSlides(new SlidesRange());
            slideShowSettings.getSlides().setStart(slideRange.getStart());
            slideShowSettings.getSlides().setEnd(slideRange.getEnd());
        }

        // The pen color element comes from the parameter, so a null parameter passes null as the
        // color element.
        ColorTransformHelper.applyColorElement(slideShowSettings.getPenColor(), showProperties == null ? null : showProperties.getPenClr());

        return slideShowSettings;
    }

    /**
     * Constructor used for saving.
     */
    public PresentationPrSerializer(Part part, ItemWriter writer) {
        super(part, writer);
    }

    /**
     * Constructor used for loading.
     */
    public PresentationPrSerializer(Part part, ItemReader reader) {
        super(part, reader);
    }
}
