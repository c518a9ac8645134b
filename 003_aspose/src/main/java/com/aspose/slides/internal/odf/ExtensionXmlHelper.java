package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * Finds and adds the ext children of a PresentationML extension list (p:extLst) by their uri
 * attribute, the GUID that names what an extension holds.
 */
public final class ExtensionXmlHelper
{
    private ExtensionXmlHelper()
    {
    }

    /**
     * The first ext child whose root carries exactly this uri, or null when the list is null or
     * has none. Children without a uri are passed over.
     */
    public static ExtensionPart findPart(Extension extension, String uri)
    {
        if (extension == null)
            return null;
        for (XmlFragment fragment : extension.getExtensions())
        {
            XmlElement root = fragment.getDocument() == null ? null : fragment.getDocument().getDocumentElement();
            if (root == null)
                continue;
            XmlAttribute uriAttr = root.getAttributes().get_Item("uri");
            if (uriAttr != null && StringExtensions.stringEquals(uriAttr.getValue(), uri))
                return (ExtensionPart) fragment;
        }
        return null;
    }

    /**
     * The document of the ext child with this uri. When there is none, an empty document (with no
     * root element) is returned, so callers test getDocumentElement for null.
     */
    public static XmlDocument parse(Extension extension, String uri)
    {
        ExtensionPart part = findPart(extension, uri);
        return part != null ? part.getDocument() : new XmlDocument();
    }

    /**
     * The ext child with this uri; when the list has none, an empty p:ext with that uri is
     * appended and returned, so each uri is held once.
     */
    public static XmlFragment createPart(Extension extension, String uri)
    {
        XmlFragment part = findPart(extension, uri);
        if (part == null)
        {
            part = extension.addExtension();
            part.setContent(StringExtensions.format("<p:ext uri=\"{0}\" xmlns:p=\"{1}\"></p:ext>", uri,
                    "http://schemas.openxmlformats.org/presentationml/2006/main"));
        }
        return part;
    }
}
