/*
 * Writes a slide master's text styles as a p:txStyles element, declaring the a, r and p namespaces
 * on it. The title, body and other styles and the extension list follow in that fixed order, and
 * any that are absent are skipped. All output goes through the base class writer between
 * beginWrite and endWrite.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SlideMasterTextStyles;
import com.aspose.slides.internal.packaging2.Part;

class TxStylesWriter extends ChartElementBase {
    /**
     * Each present style writes its own child element under the p prefix, using the element name
     * passed to it.
     */
    final void writeTxStyles(SlideMasterTextStyles textStyles) {
        beginWrite();

        getWriter().writeStartElement("p:txStyles");

        getWriter().writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        getWriter().writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        getWriter().writeAttributeString("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");

        if (textStyles.getTitleStyle() != null) {
            textStyles.getTitleStyle().writeTo("p", getWriter(), "titleStyle");
        }
        if (textStyles.getBodyStyle() != null) {
            textStyles.getBodyStyle().writeTo("p", getWriter(), "bodyStyle");
        }
        if (textStyles.getOtherStyle() != null) {
            textStyles.getOtherStyle().writeTo("p", getWriter(), "otherStyle");
        }
        if (textStyles.getExtLst() != null) {
            textStyles.getExtLst().writeTo("p", getWriter(), "extLst");
        }

        // Closes p:txStyles before endWrite, so the element is complete even when all four
        // children are absent.
        getWriter().writeEndElement();

        endWrite();
    }

    public TxStylesWriter(Part part, ChartLoadContext context) {
        super(part, context);
    }
}
