package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.HeaderFooter2;

/**
 * Moves the header/footer settings of masters and layouts between the model
 * (HeaderFooterSettings) and the hf element of their parts.
 */
class HeaderFooterLoader
{
    /**
     * Takes the flags and the extension list of the element; a missing element leaves the
     * settings undefined.
     */
    static void readHeaderFooter(HeaderFooterSettings settings, HeaderFooter2 element)
    {
        if (element == null)
        {
            settings.setDefined(false);
            return;
        }
        settings.setDefined(true);
        settings.setShowSlideNumber(element.isShowSldNum());
        settings.setShowHeader(element.isShowHeader());
        settings.setShowFooter(element.isShowFooter());
        settings.setShowDateTime(element.isShowDateTime());
        settings.setExtensionList(element.getExtList());
    }

    /**
     * Writes defined settings into the element that the factory creates; for undefined settings
     * the factory is not called, so no element is written.
     */
    static void writeHeaderFooter(HeaderFooterSettings settings, Func<?> factory)
    {
        if (settings == null || !settings.isDefined())
        {
            return;
        }
        HeaderFooter2 element = (HeaderFooter2) factory.invoke();
        element.setShowSldNum(settings.getShowSlideNumber());
        element.setShowHeader(settings.getShowHeader());
        element.setShowFooter(settings.getShowFooter());
        element.setShowDateTime(settings.getShowDateTime());
        if (settings.getExtensionList() != null)
        {
            element.setExtList(settings.getExtensionList());
        }
    }
}
