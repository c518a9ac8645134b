/*
 * Creates an empty HTML document and attaches a StyleResolver to it as the document's writer. It
 * then asks for the computed border-image-outset with no element and no style, and expects the
 * initial value written as "0px".
 */
package com.aspose.css.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.css.prefix.PropertyId;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.xml.DefaultSettings;
import org.junit.jupiter.api.Test;

/** border-image-outset where no style sheet declares it. */
class BorderImageOutsetTest {

    @Test
    void anUndeclaredOutsetIsZero() {
        HtmlDocument doc = new HtmlDocument(new HtmlDocumentLoader(null, new DefaultSettings(), null));
        StyleResolver resolver = new StyleResolver(doc, null);
        doc.setWriter(resolver);
        // computeValue takes the resolver's own index for the property, looked up from the id,
        // rather than the id itself.
        int index = resolver.getPropertyIndex(PropertyId.BORDER_IMAGE_OUTSET);
        assertEquals("0px", resolver.computeValue(null, null, index).toCss());
    }
}
