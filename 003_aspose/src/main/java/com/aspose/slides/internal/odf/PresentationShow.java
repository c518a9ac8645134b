/*
 * Four attributes are read first and then child elements. Of the children, the sldAll, sldRg and
 * custShow range elements share a single slot. That slot holds a NamedElement, so writeTo can
 * recover the element name and cast back to the class it was parsed as. Attributes equal to their
 * defaults are left out, while r:id is always written after making sure the r prefix is declared.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Slide show settings element: speaker notes, browser, title, relationship id,
 * the slide range to show and an extension list.
 */
public class PresentationShow extends ElementReader
{
    /**
     * Whether to show speaker notes when presenting a slide show; defaults to true.
     */
    private boolean showSpeakerNotes;

    /**
     * Value of the pubBrowser attribute; defaults to {@link #defaultPubBrowser}.
     */
    private int pubBrowser;

    /**
     * Holds a reference to any slide range element.
     */
    private NamedElement rangeItem;

    /**
     * The default is resolved once through BrowserVersionMapper, and writeTo compares pubBrowser
     * with it to decide whether to write the attribute.
     */
    public static final int defaultPubBrowser = BrowserVersionMapper.fromName("v3v4");

    /**
     * The title of the slide show.
     */
    private String title;

    /**
     * Relationship id from the r:id attribute. It is null unless read, and writeTo passes it to
     * writeUriAttribute as it is.
     */
    private String relId;

    /**
     * Optional extension list. While it is null, no extLst is written.
     */
    private ExtensionList extList;

    /**
     * Indexes 0 to 3 are attributes, 4 to 6 are the range children that share one slot, and 7 is
     * extLst. Both handlers and writeTo depend on these positions.
     */
    private static final NameIndex elementNames = new NameIndex("showSpeakerNotes", "pubBrowser", "title",
            "r:id", "sldAll", "sldRg", "custShow", "extLst");

    public PresentationShow(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only names at indexes 0 to 3 are stored as attributes. Other attribute names
                // return false.
                switch (elementNames.getIndex(name)) {
                    case 0:
                        showSpeakerNotes =  NumberParser.parseBoolean(value);
                        return true;
                    case 1:
                        pubBrowser =  BrowserVersionMapper.fromName(value);
                        return true;
                    case 2:
                        title = value;
                        return true;
                    case 3:
                        relId = value;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (elementNames.getIndex(reader.getLocalName())) {
                    // Each range child overwrites rangeItem, so when several appear only the last
                    // is kept. sldAll is parsed as an EndSoundNode and custShow as a
                    // MasterIdEntry.
                    case 4:
                        rangeItem = new NamedElement("sldAll", new EndSoundNode(reader));
                        return true;
                    case 5:
                        rangeItem = new NamedElement("sldRg", new SlideRange(reader));
                        return true;
                    case 6:
                        rangeItem = new NamedElement("custShow", new MasterIdEntry(reader));
                        return true;
                    case 7:
                        extList = new ExtensionList(reader);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Leaves relId, rangeItem and extList null, so a new instance writes only the r prefix
     * declaration if needed and r:id.
     */
    public PresentationShow()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        showSpeakerNotes = true;
        pubBrowser = defaultPubBrowser;
        // An empty title stands for "no title", and writeTo skips it.
        title = "";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // showSpeakerNotes is written only when false, because true is the default.
        if (!showSpeakerNotes)
        {
            writer.writeUriAttribute("showSpeakerNotes", showSpeakerNotes ? "1" : "0");
        }
        if (pubBrowser != defaultPubBrowser)
        {
            writer.writeUriAttribute("pubBrowser", BrowserVersionMapper.toName(pubBrowser));
        }
        // A title attribute that is read as "" leaves the same state as no title, and neither is
        // written back.
        if (!"".equals(title))
        {
            writer.writeUriAttribute("title", title);
        }
        // xmlns:r is declared only when resolveValue returns null for the relationships URI, so a
        // declaration the writer already resolves is not repeated.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:id", relId);
        if (rangeItem != null) {
            // The stored name chooses the cast: "sldRg" gives index 5 and is written as a
            // SlideRange. A name outside indexes 4 to 6 writes nothing.
            switch (elementNames.getIndex(rangeItem.getName())) {
                case 4:
                    ((EndSoundNode)rangeItem.getElement()).writeTo("p", writer, rangeItem.getName());
                    break;
                case 5:
                    ((SlideRange)rangeItem.getElement()).writeTo("p", writer, rangeItem.getName());
                    break;
                case 6:
                    ((MasterIdEntry)rangeItem.getElement()).writeTo("p", writer, rangeItem.getName());
                    break;
            }
        }
        if (extList != null)
        {
            extList.writeTo("p", writer, "extLst");
        }
        writer.writeEndElement();
    }
}
