/*
 * Finds an extension fragment by the uri attribute on its document element, and resets the content
 * of that match.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlAttribute;

public abstract class UriElementLocator {
    protected static ExtensionPart2 findElementByUri(Extension parts, String uri) {
        // A null container yields null instead of throwing.
        if (parts == null) {
            return null;
        }
        for (XmlFragment fragment : parts.getExtensions())
            if (fragment.getDocument().getDocumentElement() != null) {
                XmlAttribute attr = fragment.getDocument().getDocumentElement().getAttributes().getNamedItem("uri");
                if (attr != null && StringExtensions.equals(attr.getValue(), uri))
                    return ((ExtensionPart2) fragment);
            }
        return null;
    }

    protected static void setElementTextByUri(Extension data, String uri) {
        ExtensionPart2 element = findElementByUri(data, uri);
        // Does nothing when no fragment carries the requested uri.
        if (element != null)
            element.setContent("");
    }
}
