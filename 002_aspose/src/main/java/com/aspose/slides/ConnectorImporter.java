/*
 * Turns an imported ODF element into a connector shape. The connector type comes from the element
 * kind, the shape is placed by its two endpoints, and the element's named style is applied.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ShapeElement2;

class ConnectorImporter
{
    public static Shape addConnector(final ShapeCollection shapes, final ShapeElement2 element, final OdpSlideContext context) {
        int type;
        // Element kinds 1 and 2 both give type 98 and kind 4 gives 102. Kind 3 and any other kind
        // give 96.
        switch (element.getType()) {
            case 1: {
                type = 98;
                break;
            }
            case 2: {
                type = 98;
                break;
            }
            case 3: {
                type = 96;
                break;
            }
            case 4: {
                type = 102;
                break;
            }
            default: {
                type = 96;
                break;
            }
        }
        final float x1 = (float)OdpHelpers.parseLength(element.getX1());
        final float y1 = (float)OdpHelpers.parseLength(element.getY1());
        // Width and height are end minus start and can be negative. For example, x1 10 and x2 4
        // give a width of -6.
        final float w = (float)OdpHelpers.parseLength(element.getX2()) - x1;
        final float h = (float)OdpHelpers.parseLength(element.getY2()) - y1;
        final Connector connector = (Connector)shapes.addConnector(type, x1, y1, w, h);
        ShapeStyleApplier.applyElementStyle(connector, element.getStyleName(), context);
        return connector;
    }
}
