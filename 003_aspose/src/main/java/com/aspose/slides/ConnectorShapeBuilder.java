package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorElement;

/**
 * Builds a connector shape from an ODF draw:connector element: the connector kind from its
 * draw:type, the frame from its two end points, and the line and fill of its graphic style.
 */
class ConnectorShapeBuilder
{
    /**
     * Adds the connector to the shapes. Types standard (1) and lines (2) give an elbow connector
     * (98), curve (4) a curved one (102), line (3) and any other type a straight one (96). The
     * width and height are end minus start, so they are negative when the second point lies left
     * of or above the first.
     */
    static Shape addConnector(ShapeCollection shapes, ConnectorElement element, SlideStyleCache pageStyle)
    {
        int type;
        switch (element.getType())
        {
            case 1:
            case 2:
                type = 98;
                break;
            case 4:
                type = 102;
                break;
            default:
                type = 96;
                break;
        }
        float x1 = (float) CssValues.parseNumber(element.getX1());
        float y1 = (float) CssValues.parseNumber(element.getY1());
        float w = (float) CssValues.parseNumber(element.getX2()) - x1;
        float h = (float) CssValues.parseNumber(element.getY2()) - y1;
        Connector connector = (Connector) shapes.addConnector(type, x1, y1, w, h);
        if (CssValues.hasText(element.getStyleName()))
        {
            GroupShapeCopier.applyToConnector(connector, element.getStyleName(), pageStyle);
        }
        return connector;
    }
}
