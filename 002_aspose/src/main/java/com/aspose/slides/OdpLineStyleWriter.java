/*
 * Converts an effective line format into stroke, color, opacity, marker and dash attributes on an
 * ODF graphic style. writeLine checks its arguments and hands off to writeLineProperties, which
 * sets the attributes in a fixed order. When a line needs them, it takes marker and stroke-dash
 * nodes from the document styles held by the context, through findOrCreateMarker and the
 * styles-node factory. writeDashPattern then fills a new stroke-dash with lengths scaled by the
 * line width.
 */
package com.aspose.slides;

import com.aspose.slides.odf.DocumentStyles;
import com.aspose.slides.odf.GraphicStyle;
import com.aspose.slides.odf.MarkerElement2;
import com.aspose.slides.odf.StrokeDash;

class OdpLineStyleWriter
{
	/**
	 * Both format and style must be non-null; context is dereferenced only once an arrowhead or a
	 * dash style needs the document styles.
	 */
	public static void writeLine(LineFormatEffectiveData lineFormat, GraphicStyle style, OdfStyleContext context)
	{
		if (lineFormat == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("lineFormatEffectiveData");
		}

		if (style == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("graphicProperties");
		}

		writeLineProperties(lineFormat, style, context);
	}

	private static void writeLineProperties(LineFormatEffectiveData lineFormatEffectiveData,
		GraphicStyle graphicProperties, OdfStyleContext context)
	{
		// A missing fill or fill type -1 or 0 sets stroke 1 and returns at once, so no width,
		// color, markers or dash are written for that line.
		if (lineFormatEffectiveData.getFillFormat() == null
			|| lineFormatEffectiveData.getFillFormat().getFillType() == -1
			|| lineFormatEffectiveData.getFillFormat().getFillType() == 0)
		{
			graphicProperties.setStroke(1);
			return;
		}

		// Only the stroke width uses this NaN-guarded value; the marker widths and dash lengths
		// below read getWidth directly.
		double width = com.aspose.slides.ms.System.FloatUtil.isNaN(lineFormatEffectiveData.getWidth()) ? 0.0 : lineFormatEffectiveData.getWidth();
		graphicProperties.setStrokeWidth(OdpHelpers.formatValue(width));


		// Only fill type 1 is cast to SolidFillFormatData for a color; other fill types keep the
		// width but get no stroke color here.
		if (lineFormatEffectiveData.getFillFormat().getFillType() == 1)
		{
			graphicProperties.setStrokeColor(
				OdpHelpers.formatColor(
				((SolidFillFormatData)lineFormatEffectiveData.getFillFormat()).getColor().getRgb()));

			// type code 6: the alpha value is a byte
			if (com.aspose.slides.ms.lang.Operators.castToInt32(
				((SolidFillFormatData)lineFormatEffectiveData.getFillFormat()).getColor().getAlpha(), 6) < 255)
			{
				// Opacity is the alpha read as unsigned over 255 and is written only below full
				// opacity, so alpha 128 gives about 0.502.
				graphicProperties.setStrokeOpacity(OdpHelpers.formatValue(
					com.aspose.slides.gradientfill.Util.toUnsignedInt(((SolidFillFormatData)lineFormatEffectiveData.getFillFormat()).getColor().getAlpha())
					/ 255.0));
			}
		}

		// Styles 0 and -1 mean no begin arrowhead; any other style gets a named marker and a
		// marker width.
		if (lineFormatEffectiveData.getBeginArrowheadStyle() != 0 && lineFormatEffectiveData.getBeginArrowheadStyle() != -1)
		{
			String markerName = getArrowheadId(lineFormatEffectiveData.getBeginArrowheadStyle(),
				lineFormatEffectiveData.getBeginArrowheadLength(), lineFormatEffectiveData.getBeginArrowheadWidth(), context);
			graphicProperties.setMarkerStart(markerName);
			// Marker width is line width times (1 + 2 raised to the arrowhead width value) times
			// 1.2, so width 2 with arrowhead width 1 gives 2 * 3 * 1.2 = 7.2.
			graphicProperties.setMarkerStartWidth(OdpHelpers.formatValue(
				lineFormatEffectiveData.getWidth()
				* (1 + (1 << com.aspose.slides.ms.convert.MathHelper.toInt32(lineFormatEffectiveData.getBeginArrowheadWidth())))
				* 1.2));
		}

		// Same rule as the begin arrowhead, using the end arrowhead's style and sizes.
		if (lineFormatEffectiveData.getEndArrowheadStyle() != 0 && lineFormatEffectiveData.getEndArrowheadStyle() != -1)
		{
			String markerName = getArrowheadId(lineFormatEffectiveData.getEndArrowheadStyle(),
				lineFormatEffectiveData.getEndArrowheadLength(), lineFormatEffectiveData.getEndArrowheadWidth(), context);
			graphicProperties.setMarkerEnd(markerName);
			graphicProperties.setMarkerEndWidth(OdpHelpers.formatValue(
				lineFormatEffectiveData.getWidth()
				* (1 + (1 << com.aspose.slides.ms.convert.MathHelper.toInt32(lineFormatEffectiveData.getEndArrowheadWidth())))
				* 1.2));
		}

		// Dash style 0 sets stroke 3 with no dash node, and -1 writes no stroke value here. Any
		// other value creates a stroke-dash and sets stroke 2.
		if (lineFormatEffectiveData.getDashStyle() == 0)
		{
			graphicProperties.setStroke(3);
		}
		else if (lineFormatEffectiveData.getDashStyle() != -1)
		{
			DocumentStyles styles = context.getDocument().getStyles();
			StrokeDash strokeDash = (StrokeDash)styles.getStylesNode().getFactory().create("stroke-dash").getValue();
			// The dash name uses the current count of child nodes under the styles node, so five
			// children give "Dashes_5".
			strokeDash.setName(com.aspose.slides.ms.convert.StringHelper.format("Dashes_{0}", com.aspose.slides.ms.lang.Operators.box(styles.getStylesNode().getChildNodes().length)));
			strokeDash.setStyle(1);
			graphicProperties.setStrokeDash(strokeDash.getName());
			graphicProperties.setStroke(2);
			writeDashPattern(lineFormatEffectiveData, strokeDash);
		}
	}

	/**
	 * Sets lengths as multiples of the line width; for example, case 3 with width 2 gives dash 16
	 * and gap 6. Dash values outside 1 to 11 leave the node with only its name and style.
	 */
	private static void writeDashPattern(LineFormatEffectiveData lineFormatEffectiveData, StrokeDash strokeDash)
	{
		switch (lineFormatEffectiveData.getDashStyle())
		{
			case 1:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					break;
				}

			case 2:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(4 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					break;
				}

			case 3:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(8 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					break;
				}

			// Cases 4, 5, 6, 9 and 10 add a second dash one width long; 6 and 10 repeat it twice,
			// the others once.
			case 4:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(4 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots2Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					strokeDash.setDots2(1);
					break;
				}

			case 5:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(8 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots2Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					strokeDash.setDots2(1);
					break;
				}

			case 6:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(8 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots2Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					strokeDash.setDots2(2);
					break;
				}

			// Cases 7 to 10 use a gap of one width, where cases 1 to 6 use three.
			case 7:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					break;
				}

			case 8:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					break;
				}

			case 9:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots2Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					strokeDash.setDots2(1);
					break;
				}

			case 10:
				{
					strokeDash.setDots1Length(OdpHelpers.formatValue(3 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots2Length(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDistance(OdpHelpers.formatValue(1 * lineFormatEffectiveData.getWidth()));
					strokeDash.setDots1(1);
					strokeDash.setDots2(2);
					break;
				}

			case 11:
				{
					// With fewer than two entries no lengths are set, since at least one dash and
					// one gap are needed.
					if (lineFormatEffectiveData.getCustomDashPattern().length < 2)
					{
						break;
					}

					float[] pattern = lineFormatEffectiveData.getCustomDashPattern();
					// Even entries are dash lengths and odd entries are gaps. Only the first gap,
					// pattern[1], is used, and it is scaled by the line width.
					strokeDash.setDistance(OdpHelpers.formatValue(pattern[1] * lineFormatEffectiveData.getWidth()));
					// primaryDot is 1 while dots1 is being counted and becomes 2 after the first
					// change of length.
					int idx = 0;
					int primaryDot = 1;
					strokeDash.setDots1(0);
					strokeDash.setDots2(0);
					strokeDash.setDots1Length(OdpHelpers.formatValue(pattern[0] * lineFormatEffectiveData.getWidth()));
					// val starts as the first dash length, and the first pass of the loop counts
					// that entry into dots1.
					float val = pattern[0];
					// Count dashes of the first length, then of a second length; stop at a third
					while (idx < pattern.length - 1)
					{
						// For [4,3,4,3,1,3] at width 2 this yields two dashes of 8, one of 2 and a
						// gap of 6. A return to 4 after the 1 would hit the else branch and stop
						// counting.
						if (pattern[idx] == val && primaryDot == 1)
						{
							strokeDash.setDots1(strokeDash.getDots1() + 1);
						}
						else if (pattern[idx] == val && primaryDot == 2)
						{
							strokeDash.setDots2(strokeDash.getDots2() + 1);
						}
						else if (pattern[idx] != val && primaryDot == 1)
						{
							primaryDot = 2;
							val = pattern[idx];
							strokeDash.setDots2Length(OdpHelpers.formatValue(pattern[idx] * lineFormatEffectiveData.getWidth()));
							strokeDash.setDots2(strokeDash.getDots2() + 1);
						}
						else
						{
							break;
						}

						// Steps to the next dash and skips the gap. Because the loop runs only
						// while idx < length - 1, the trailing dash of an odd-length pattern is
						// never counted.
						idx += 2;
					}

					break;
				}
		}
	}

	/**
	 * Returns the name of a matching or newly made marker. findOrCreateMarker returns null for
	 * style 0 or -1, which the callers above exclude first.
	 */
	private static String getArrowheadId(byte arrowSize, byte arrowWidth, byte arrowLength,
		OdfStyleContext context)
	{
		MarkerElement2 styleMarker = findOrCreateMarker(arrowSize, arrowWidth, arrowLength, context);
		return styleMarker.getName();
	}

	/**
	 * Matches existing markers only by view box and path strings, never by name. If none match, a
	 * new marker comes from the styles-node factory, named with the style's prefix plus the count
	 * of markers found, so with two markers present the new one gets index 2.
	 */
	private static MarkerElement2 findOrCreateMarker(byte arrowSize, byte arrowWidth, byte arrowLength,
		OdfStyleContext context)
	{
		if (arrowSize == -1 || arrowSize == 0)
		{
			return null;
		}

		MarkerElement2 styleMarker = null;
		DocumentStyles styles = context.getDocument().getStyles();
		if (styles == null)
		{
			// A document without styles ends the write with an ImageOutputException.
			throw new com.aspose.slides.ms.convert.ImageOutputException();
		}

		Object[] markersData = OdpHelpers.findChildren("marker", styles.getStylesNode().getChildNodes());
		MarkerElement2[] markersList = new MarkerElement2[markersData.length];
		for (int idx = 0; idx < markersData.length; idx++)
		{
			markersList[idx] = (MarkerElement2)markersData[idx];
		}

		String arrowheadName = ArrowheadNames.getViewBox(arrowSize, arrowWidth, arrowLength);
		String arrowheadChar = ArrowheadNames.getPath(arrowSize, arrowWidth, arrowLength);
		String newArrowName = com.aspose.slides.ms.convert.StringHelper.format("{0}{1}", ArrowheadNames.getNamePrefix(arrowSize), com.aspose.slides.ms.lang.Operators.box(markersList.length));
		for (MarkerElement2 elem : markersList)
		{
			if (com.aspose.slides.ms.convert.StringHelper.equals(elem.getViewBox(), arrowheadName)
				&& com.aspose.slides.ms.convert.StringHelper.equals(elem.getPath(), arrowheadChar))
			{
				return elem;
			}
		}

		styleMarker = (MarkerElement2)styles.getStylesNode().getFactory().create("marker").getValue();
		styleMarker.setViewBox(arrowheadName);
		styleMarker.setPath(arrowheadChar);
		styleMarker.setName(newArrowName);
		return styleMarker;
	}
}
