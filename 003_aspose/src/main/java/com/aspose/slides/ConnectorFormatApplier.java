/*
 * Fills a connector from a legacy shape record, reusing the connector held by the handler or
 * creating one and storing it back there. It then reads black-and-white mode, shape type, fill,
 * line, effects and the geometry's adjustment values, in that order.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Int32Utils;
import com.aspose.slides.ms.System.StringUtils;

class ConnectorFormatApplier extends ShapeGeometryWriter2 {
	static void applyConnectorFormat(ContextLink context) {
		DrawingWriteContext handler = context.getHandler();
		ShapeProperties shapeProperties = ValueConverter.castTo(context.getDataRecord(), ShapeProperties.class);
		Connector connector = ValueConverter.castTo(handler.getComponent(), Connector.class);
		if (connector == null) {
			connector = context.getShapeCollection().createConnector();
			handler.setComponent(connector);
		}

		readBlackWhiteMode(context);

		int shapeType = AngleCodec.lookupByIndex(shapeProperties.getShapeFlags().getShapeType());
		connector.getGeometry().setShapeType(shapeType);

		FillFormatConverter.readLegacyFill(connector.getFillFormat(), handler);

		IShapeFrame frame = connector.getFrame();
		// The last flag is true when exactly one of the two flips is set.
		LineFormatConverter2.readLineFormat(connector.getLineFormat(), (byte) 2, (frame.getFlipH() == NullableBool.True) ^ (frame.getFlipV() == NullableBool.True), handler);

		EffectFormatConverter.applyEffectList(connector.getEffectFormat(), handler);
		if (connector.getGeometry().getPoints() != null) {
			for (int i = 0; i < connector.getGeometry().getPoints().length; i++) {
				// adjustment values are stored under consecutive property ids starting at 327
				PatternRef adjustProperty = (shapeProperties.getTextProperties() != null) ? ValueConverter.castTo(shapeProperties.getTextProperties().getProperties().get(i + 327), PatternRef.class) : null;
				// A stored value is rescaled by 100000/21600, so 10800 becomes 50000. It keeps the
				// slot's existing name, or takes adj plus the index, such as adj0.
				AdjustValue adjustment = connector.getGeometry().getPoints()[i];
				if (adjustProperty != null) {
					connector.getGeometry().getPoints()[i] = new ArgumentInfo((adjustment != null) ? adjustment.getName() : StringUtils
							.concat("adj", Int32Utils.toString(i)), ValueConverter.changeType(Double.valueOf(adjustProperty.getValue() / 21600.0 * 100000.0), 14));
				} else {
					// With no stored value, an empty slot gets a zero named adj plus its index,
					// and a filled slot is left as is.
					if (adjustment == null) {
						connector.getGeometry().getPoints()[i] = new ArgumentInfo(StringUtils.concat("adj", Int32Utils.toString(i)), 0L);
					}
				}
			}
		}
	}

}
