/*
 * An ODF custom-shape element holding a geometry context and shape properties, plus references to
 * its style, its text style and its enhanced-geometry child. initElements rebuilds both helpers
 * and picks up the enhanced-geometry child, and finishElement lets the helpers finish before the
 * base element does. The style setters store the reference and copy its name into the matching
 * attribute, while the name getters read that attribute.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class CustomShapeElement extends OdfElement {

    protected GeometryContext geometryContext;
    protected ShapeProperties shapeProperties;

    static final String CUSTOM_SHAPE_TYPE = "custom-shape";
    static final String OASIS_SVG_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

    public CustomShapeElement(String prefix, String localName, String namespaceUri, XmlDocument elementContext) {
        super(prefix, localName, namespaceUri, elementContext);
        // These are placeholders until initElements replaces both; at that point ShapeProperties
        // is built with this element.
        shapeProperties = new ShapeProperties();
        geometryContext = new GeometryContext(this);
    }

    private StyleReference style;
    private StyleReference textStyle;
    private EnhancedGeometry enhancedGeometry;


    @Override
    void initElements() {
        super.initElements();
        geometryContext = new GeometryContext(this);
        shapeProperties = new ShapeProperties(this);

        // The child is looked up in this element's own namespace and cast without a check. When it
        // is absent, the field keeps its earlier value.
        OdfElement oboj = getChild("enhanced-geometry", getNamespaceURI());
        if (oboj != null) {
            enhancedGeometry = (EnhancedGeometry) oboj;
        }
    }

    @Override
    void finishElement() {
        // The helpers finish before the base class finishes the element.
        geometryContext.finish(this);
        shapeProperties.finish(this);

        super.finishElement();
    }

    public String getStyleName() {
        // This reads the attribute and not the style field, so the two can differ if the attribute
        // is set by other means.
        return getAttribute("style-name", getNamespaceURI());
    }

    public StyleReference getStyle() {
        return style;
    }

    public void setStyle(StyleReference value) {
        style = value;
        // A null value throws NullPointerException here, after the field has already been
        // assigned.
        setAttribute("style-name", getNamespaceURI(), value.getName());
    }

    public String getTextStyleName() {
        return getAttribute("text-style-name", getNamespaceURI());
    }

    public StyleReference getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(StyleReference value) {
        textStyle = value;
        setAttribute("text-style-name", getNamespaceURI(), value.getName());
    }

    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    public void setShapeProperties(ShapeProperties value) {
        shapeProperties = value;
    }

    public GeometryContext getGeometryContext() {
        return geometryContext;
    }

    public void setGeometryContext(GeometryContext value) {
        geometryContext = value;
    }

    public EnhancedGeometry getEnhancedGeometry() {
        return enhancedGeometry;
    }
}
