/*
 * Builds a connector shape from a document connector element. It maps the element type to a shape
 * type, turns the two end points into a box with flip flags, and adds the connector to the
 * collection. It then styles the connector and glues its ends to named shapes from the cache.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorElement;
import com.aspose.slides.ms.System.MathUtils;
import com.aspose.slides.ms.System.StringUtils;

class ConnectorFactory {
	public static Shape createConnector(ShapeCollection collection, ConnectorElement element, SlideStyleCache styleCache) {
		int shapeType;
		// Types 1 and 2 and any unknown type share one shape type; only 3 and 4 differ.
		switch (element.getType()) {
			case 1:
				shapeType = 98;
				break;
			case 2:
				shapeType = 98;
				break;
			case 3:
				shapeType = 96;
				break;
			case 4:
				shapeType = 102;
				break;
			default:
				shapeType = 98;
				break;
		}

		float x = (float) CssValues.parseNumber(element.getX1());
		float y = (float) CssValues.parseNumber(element.getY1());
		float x2 = (float) CssValues.parseNumber(element.getX2());
		float y2 = (float) CssValues.parseNumber(element.getY2());
		float width = x2 - x;
		float height = y2 - y;
		int flipH = 0;
		int flipV = 0;
		// A reversed axis moves the origin and sets a flip. For example, x1 10 and x2 4 give width
		// -6, so x becomes 4, the width 6 and flipH 1.
		if (width < 0.0f) {
			x += width;
			flipH = 1;
		}
		if (height < 0.0f) {
			y += height;
			flipV = 1;
		}

		Connector connector = (Connector) collection.addConnector(shapeType, x, y, MathUtils.abs(width), MathUtils.abs(height));

		// The frame is rebuilt only when there is a flip, keeping position, size and rotation.
		if ((flipH == 1) || (flipV == 1)) {
			IShapeFrame frame = connector.getFrame();
			connector.setFrame(new ShapeFrame(frame.getX(),
					frame.getY(), frame.getWidth(),
					frame.getHeight(), (byte) flipH,
					(byte) flipV, frame.getRotation()));
		}

		GroupShapeCopier.applyToConnector(connector, element.getStyleName(), styleCache);

		// An end is glued only to a named shape that is found in the cache and has connection
		// sites.
		if (!StringUtils.isNullOrEmpty(element.getStartShape()) &&
				styleCache.getShapesByName().containsKey(element.getStartShape())) {
			Shape shape = styleCache.getShapesByName().get_Item(element.getStartShape());
			if (shape.getConnectionSiteCount() > 0) {
				connector.setStartShapeConnectedTo(shape);

				long gluePoint = element.getStartGluePoint();
				// The glue point is read as unsigned 32-bit and counts from the other end. With 4
				// sites, glue 1 sets site 3, while glue 0 or 4 and above leaves the site index
				// unset.
				if ((gluePoint & 0xFFFFFFFFL) > 0L &&
						(gluePoint & 0xFFFFFFFFL) < shape.getConnectionSiteCount())
					connector.setStartShapeConnectionSiteIndex((shape.getConnectionSiteCount() & 0xFFFFFFFFL) - (gluePoint & 0xFFFFFFFFL) & 0xFFFFFFFFL);
			}
		}
		if (!StringUtils.isNullOrEmpty(element.getEndShape()) &&
				styleCache.getShapesByName().containsKey(element.getEndShape())) {
			Shape shape = styleCache.getShapesByName().get_Item(element.getEndShape());
			if (shape.getConnectionSiteCount() > 0) {
				connector.setEndShapeConnectedTo(shape);

				long gluePoint = element.getEndGluePoint();
				if ((gluePoint & 0xFFFFFFFFL) > 0L &&
						(gluePoint & 0xFFFFFFFFL) < shape.getConnectionSiteCount()) {
					connector.setEndShapeConnectionSiteIndex((shape.getConnectionSiteCount() & 0xFFFFFFFFL) - (gluePoint & 0xFFFFFFFFL) & 0xFFFFFFFFL);
				}
			}
		}

		return connector;
	}

}
