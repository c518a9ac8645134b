/*
 * Turns an ODF custom shape element into an AutoShape added to the given collection, or returns
 * null when the element has no enhanced geometry. The shape is chosen by the geometry type. A text
 * box gets type 5 and its own text setup. "ellipse" gets 35 and "ooxml-rect" gets 5. Any other
 * name is looked up in PresetShapeTable, and when it is not found a type 0 shape is built from the
 * element's path data. For the non-text-box shapes, flips, modifiers, name, text paragraphs, both
 * style names and layer visibility are then applied in that order.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.CustomShapeElement;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;

class CustomShapeBuilder
{
	public static Shape addCustomShape(ShapeCollection shapes, CustomShapeElement customShapeElementData, SlideStyleCache styleCache)
	{
        if (shapes == null) throw new ArgumentNullException("shapes");
        if (customShapeElementData == null) throw new ArgumentNullException("customShapeElementData");

		if (customShapeElementData.getEnhancedGeometry() == null) return null;

		// StringTriple holds the element's text style names; getPrimary and getSecondary decide
		// the paragraph style context later on.
		StringTriple shapeTextInfo = new StringTriple(customShapeElementData);
		// The frame comes from the element's x, y, width and height strings and is copied; the
		// shape additions further down each receive their own copy again.
		com.aspose.slides.internal.imaging3.RectangleF frame = CssValues.parseRectangle(customShapeElementData.getX(), customShapeElementData.getY(), customShapeElementData.getWidth(), customShapeElementData.getHeight()).copy();
		
		AutoShape shape = null;
		if (customShapeElementData.getEnhancedGeometry().isTextBox())
		{
			shape = shapes.addAutoShape(5, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), false);			
			ListStyleApplier.resetTextFrame((TextFrame)shape.addTextFrame(""), styleCache);

			ListStyleApplier.applyDrawStyles((TextFrame)shape.getTextFrame(), shapeTextInfo, styleCache);
			// Text boxes get wrap text set to 0 and skip all geometry, flip, name and style
			// handling done in the else branch.
			shape.getTextFrame().getTextFrameFormat().setWrapText((byte)0);
			OdpShapeDeserializer.loadTextParagraphs((TextFrame)shape.getTextFrame(), shapeTextInfo, customShapeElementData.getChildren(), styleCache, OdpCurrentStyleContext.defaultContext());
			// Paragraph styles from the secondary name are applied only when the element itself
			// carries a style name.
			if (CssValues.hasText(customShapeElementData.getStyleName()))
				GroupShapeCopier.applyToParagraphs(shape.getTextFrame().getParagraphs(), shapeTextInfo.getSecondary(), styleCache);
		}
		else
		{
			if ("ellipse".equals(customShapeElementData.getEnhancedGeometry().getType()))
			{
				shape = shapes.addAutoShape(35, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);
			}
			else if ("ooxml-rect".equals(customShapeElementData.getEnhancedGeometry().getType()))
			{
				shape = shapes.addAutoShape(5, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);
			}
			else
			{
				// "trapezoid" never goes through the preset table, so it always takes the custom
				// geometry path below.
				if (!StringExtensions.isEqual("trapezoid", customShapeElementData.getEnhancedGeometry().getType()))
				{
					shape = addPresetShape(customShapeElementData.getEnhancedGeometry().getType(), shapes, frame.copy());
				}

				if (shape == null)
				{
					// no preset matched: build a custom geometry from the element data
					shape = shapes.addAutoShape(0, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);

					// Adjustments are cleared before the geometry is built from the element's
					// enhanced geometry.
					shape.getGeometry().setAdjustmentCount(0);

					try
					{
						GeometryBuilder.buildGeometry(shape.getGeometry(), frame.copy(), customShapeElementData.getEnhancedGeometry());
					}
					catch (RuntimeException e)
					{
						// A geometry parse failure becomes a warning on the host, and the shape is
						// kept with whatever geometry was built before the exception.
						styleCache.getHost().addWarning("Geometry adjustments parse failed", 1);
					}

				}
				if (customShapeElementData.getEnhancedGeometry().isFlipH() || customShapeElementData.getEnhancedGeometry().isFlipV())
				{
					ShapeBounds2 frameShape = shape.getTransform();

	                byte flip_V = (byte)(customShapeElementData.getEnhancedGeometry().isFlipV() ? 1 : 0);
	                byte flip_H = (byte)(customShapeElementData.getEnhancedGeometry().isFlipH() ? 1 : 0);

	                float lastRotation = frameShape.getRotation();
	                frameShape.setRotation(lastRotation);

	                float lastAngle = shape.getRotation();
	                shape.setRotation(lastAngle);

	                // Either flip flag set leads here; both flags are passed with the transform's
	                // current rotation, so setting only the horizontal flip yields flip_H 1 and
	                // flip_V 0.
	                frameShape.setRotationAndFlip(frameShape.getRotation(), flip_H, flip_V);
				}
				// Modifiers are applied only to preset shapes, those with a type above 0; a type 0
				// custom shape keeps the geometry built above.
				if (CssValues.hasText(customShapeElementData.getEnhancedGeometry().getModifiers()) && shape.getShapeType() > 0)
				{
					// The value 10000 is the fallback for any modifier entry that cannot be
					// parsed.
					int[] adjustments = parseGuideValues(customShapeElementData.getEnhancedGeometry().getModifiers(), 10000);

					AngleCodec.applyTransform(shape.getGeometry().getPoints(), shape.getShapeType(), adjustments, shape.getRawFrame().getWidth(), shape.getRawFrame().getHeight());
				}
			}
			if (CssValues.hasText(customShapeElementData.getName()))
				shape.setName(customShapeElementData.getName());

			ListStyleApplier.resetTextFrame((TextFrame)shape.getTextFrame(), styleCache);

			OdpCurrentStyleContext textStyleContext = OdpCurrentStyleContext.defaultContext();

			// The primary text style name wins; the secondary name is used only when the primary
			// is empty. With neither, the default context stays.
			if (CssValues.hasText(shapeTextInfo.getPrimary()))
			{
				textStyleContext = OdpCurrentStyleContext.create(shapeTextInfo.getPrimary(), 10);
			}
			else if (CssValues.hasText(shapeTextInfo.getSecondary()))
			{
				textStyleContext = OdpCurrentStyleContext.create(shapeTextInfo.getSecondary(), 9);
			}

			OdpShapeDeserializer.loadTextParagraphs((TextFrame)shape.getTextFrame(), shapeTextInfo, customShapeElementData.getChildren(), styleCache, textStyleContext);

			// The draw style name is applied first and the presentation style name after it, each
			// through the same call.
			OdpShapeDeserializer.applyStyleAttribute(shape, customShapeElementData.getStyleName(), styleCache);
			OdpShapeDeserializer.applyStyleAttribute(shape, customShapeElementData.getPresentationStyleName(), styleCache);
			OdpShapeDeserializer.applyVisibility(shape, customShapeElementData.getLayer(), styleCache);
		}

		return shape;
	}

	private static AutoShape addPresetShape(String preset, IShapeCollection shapes, com.aspose.slides.internal.imaging3.RectangleF frame)
	{
		// -1 means the name is not in the table, and the caller then falls back to custom
		// geometry.
		int presetShapeType = getPresetShapeType(preset);
		if (presetShapeType == -1) return null;

		AutoShape shape = shapes.addAutoShape(presetShapeType, frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), true);
		// Preset shapes start with a 0.5 line width and dash style 0, which style attributes
		// applied later may change.
		shape.getLineFormat().setWidth(0.5);
		shape.getLineFormat().setDashStyle((byte)0);

		return shape;
	}

	private static int getPresetShapeType(String preset)
	{
		// presetNames and presetTypes are parallel arrays read by index; the search is linear and
		// the first equal name wins.
		for (int i = 0; i < PresetShapeTable.presetNames.length; i++)
		{
			if (StringExtensions.isEqual(PresetShapeTable.presetNames[i], preset))
				return PresetShapeTable.presetTypes[i];
		}

		return -1;
	}

	// parses space-separated guide values; entries that are empty or not numbers get the scale value
	private static int[] parseGuideValues(String value, int scale)
	{
		if (!StringExtensions.isNullOrEmpty(value))
		{
			value = StringExtensions.trim(value);

			// Splitting on single spaces keeps empty entries: "5400  abc" gives "5400", "" and
			// "abc", so the result is 5400 converted by castToInt, then 10000 and 10000.
			String[] strings = StringExtensions.split(value, ' ');
			int[] list = new int[strings.length];

			for (int i = 0; i < list.length; i++)
			{
				float[] result = {0};
				boolean b = !StringExtensions.isNullOrEmpty(strings[i]) && FloatChecker.tryParse(strings[i], result);

				if (b)
					list[i] = ValueConverter.castToInt(result[0], 13);
				else
					list[i] = scale;
			}

			return list;
		}

		// A null or empty string yields an empty array, not null.
		return new int[0];
	}
}
