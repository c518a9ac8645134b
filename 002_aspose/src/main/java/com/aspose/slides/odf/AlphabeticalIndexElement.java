package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * An element whose attributes and children are carried through unchanged, as in XLinkElement,
 * under the name two containers use: the spreadsheet settings keep the
 * text:alphabetical-index-auto-mark-file link under it, and the shape container an
 * alphabetical-index element. Its factory and action delegates are typed for this class.
 */
public class AlphabeticalIndexElement extends XLinkElement
{
    public AlphabeticalIndexElement()
    {
    }

    public AlphabeticalIndexElement(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Makes a new AlphabeticalIndexElement for its owner.
     */
    public abstract static class XLinkElementFactory extends MulticastDelegate
    {
        public abstract AlphabeticalIndexElement run();
    }

    /**
     * Hands an AlphabeticalIndexElement to its owner.
     */
    public abstract static class XLinkElementAction extends MulticastDelegate
    {
        public abstract void run(AlphabeticalIndexElement value);
    }
}
