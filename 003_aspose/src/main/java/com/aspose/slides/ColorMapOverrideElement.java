/*
 * Parses a color map override element with the same reader walk as ColorMapElement. A clrMapOvr
 * child becomes the result, with a later one replacing an earlier one, and other child elements
 * are skipped. An empty element, or one with no such child, yields an override made with the
 * no-argument constructor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ColorMapOverride;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

final class ColorMapOverrideElement extends ColorMapOverride {
	private static final NameIndex clrMapOvrTag = new NameIndex("clrMapOvr");

	private ColorMapOverrideElement(XmlReader xIN) {
		super(xIN);
	}

	public ColorMapOverrideElement() {
	}

	public static ColorMapOverrideElement parseColorMapOverride(XmlReader xIN) {
		String parentTag = xIN.getLocalName();

		// A self-closing element has no end tag, so the loop must not run.
		if (xIN.isEmptyElement())
			return new ColorMapOverrideElement();

		ColorMapOverrideElement result = null;
		boolean skippedPreviousElement = false;
		// node type 15 is an end element, 1 a start element
		while ((skippedPreviousElement && !xIN.isEof() || xIN.read()) && (xIN.getNodeType() != XmlNodeType.EndElement || !StringHelper.isEqual(xIN.getLocalName(), parentTag))) {
			skippedPreviousElement = false;
			if (xIN.getNodeType() == XmlNodeType.Element) {
				switch (clrMapOvrTag.indexOf(xIN.getLocalName())) {
					case 0: {
						result = new ColorMapOverrideElement(xIN);
						break;
					}
					default: {
						xIN.skip();
						// After skip() the reader already rests on the next node, so the next pass
						// tests it without calling read().
						skippedPreviousElement = true;
						break;
					}
				}

			}
		}

		if (result == null) {
			return new ColorMapOverrideElement();
		} else {
			return result;
		}
	}
}
