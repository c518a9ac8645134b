package com.aspose.slides.internal.svgdom;

/**
 * A parsed SVG document. root is a synthetic element named "root" whose children are the
 * top-level nodes of the markup; the outermost svg element is the document node.
 */
public class SvgDocument {
    public XmlElement root;

    /**
     * The first svg element among the children of root, or root itself when there is none.
     */
    public final XmlElement getDocumentNode() {
        if (root == null) {
            return null;
        }
        for (int i = 0; i < root.getChildren().getCount(); i++) {
            XmlElement child = root.getChildren().get(i);
            if ("svg".equals(child.name)) {
                return child;
            }
        }
        return root;
    }
}
