/*
 * Converts line settings in both directions between an ILineFormat and a LineProperties element
 * model. readLine copies fill, dash, width, cap, compound type, alignment, join, arrowheads and
 * sketch style into the format; writeLine builds the matching child elements from the format. Dash
 * lengths and the miter limit are divided by 100 when read and multiplied by 100 when written.
 * Every write entry point ends in writeLine.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ArrowHead;
import com.aspose.slides.internal.odf.ByteValueElement;
import com.aspose.slides.internal.odf.CustomDashProperties;
import com.aspose.slides.internal.odf.LimitEffect;
import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OffsetSpacing;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.StringExtensions;

class LineFormatConverter
{
	/**
	 * One index serves both switches: positions 0 and 1 name dash elements and 2 to 4 name join
	 * elements, so a join name met as a dash element, or any unlisted name, lands in a throwing
	 * default branch.
	 */
	private static final NameIndex DASH_STYLE_NAMES = new NameIndex("prstDash", "custDash", "round", "bevel", "miter");
	
	public static void readLine(ILineFormat lineFormat, LineProperties properties)
	{
		// A null element leaves every setting of lineFormat unchanged.
		if (properties == null)
			return;
		
		LineFillXml.readLineFill(lineFormat.getFillFormat(), properties.getFillProperties());
		
		NamedElement dashProperties = properties.getDashProperties();
		if (dashProperties != null)
		{
			switch (DASH_STYLE_NAMES.indexOf(dashProperties.getName()))
			{
				case 0:
				{
					lineFormat.setDashStyle(((ByteValueElement)dashProperties.getElement()).getValue());
					break;
				}
				case 1:
				{
					CustomDashProperties customDash = (CustomDashProperties)dashProperties.getElement();
					// 11 is the custom dash style
					lineFormat.setDashStyle((byte) 11);
					// Each spacing entry adds a distance and a spacing to a flat pattern, both
					// divided by 100: an entry of 300 and 100 becomes 3.0 and 1.0.
					List<Float> pattern = new List<Float>();
					for (OffsetSpacing entry : customDash.getSpacings())
					{
						pattern.addItem(entry.getDistance() / 100f);
						pattern.addItem(entry.getSpacing() / 100f);
					}
					lineFormat.setCustomDashPattern(ValueHelper.toFloatArray(pattern));
					break;
				}
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", dashProperties.getName(), "\""));
			}
		}
		else
		{
			// -1 means not defined
			lineFormat.setDashStyle((byte) -1);
		}
		
		lineFormat.setWidth(properties.getWidth());
		lineFormat.setCapStyle(properties.getCapType());
		lineFormat.setStyle(properties.getCompoundType());
		lineFormat.setAlignment(properties.getAlignment());

		NamedElement joinProperties = properties.getJoinProperties();
		if (joinProperties != null)
		{
			switch (DASH_STYLE_NAMES.indexOf(joinProperties.getName()))
			{
				case 2:
				{
					lineFormat.setJoinStyle((byte) 0);
					break;
				}
				case 3:
				{
					lineFormat.setJoinStyle((byte) 1);
					break;
				}
				case 4:
				{
					LimitEffect miterLimit = (LimitEffect)joinProperties.getElement();
					lineFormat.setJoinStyle((byte) 2);
					// The stored limit is scaled by 100, so 80000 becomes a miter limit of 800.
					lineFormat.setMiterLimit(miterLimit.getLimit() / 100f);
					break;
				}
				default:
					throw new Exception(StringExtensions.concat("Unknown element \"", joinProperties.getName(), "\""));
			}
		}
		else
		{
			// Without a join element the join style is reset to -1 rather than left as it was.
			lineFormat.setJoinStyle((byte) -1);
		}
		
		// Arrowhead settings are only written when the element is present; otherwise the format
		// keeps its existing values.
		if (properties.getHeadEnd() != null)
		{
			lineFormat.setBeginArrowheadStyle(properties.getHeadEnd().getType());
			lineFormat.setBeginArrowheadWidth(properties.getHeadEnd().getWidth());
			lineFormat.setBeginArrowheadLength(properties.getHeadEnd().getLength());
		}

		if (properties.getTailEnd() != null)
		{
			lineFormat.setEndArrowheadStyle(properties.getTailEnd().getType());
			lineFormat.setEndArrowheadWidth(properties.getTailEnd().getWidth());
			lineFormat.setEndArrowheadLength(properties.getTailEnd().getLength());
		}
		
		SketchStyleSerializer.readSketchStyle(lineFormat.getSketchFormat(), properties.getExtensionList());
	}
	
	public static void writeLineLazy(ILineFormat lineFormat, final Func<LineProperties> lineFactory)
	{
		writeLineLazyChecked(lineFormat, lineFactory, false);
	}
	
	/**
	 * The factory is invoked only after the null and not-defined checks pass, so no LineProperties
	 * is built for a format that would write nothing.
	 */
	public static void writeLineLazyChecked(ILineFormat lineFormat, Func<LineProperties> lineFactory, boolean ignoreParentDefined)
	{
		if (lineFormat == null || !ignoreParentDefined && lineFormat.isFormatNotDefined()) 
			return;

		writeLine(lineFormat, lineFactory.invoke(), ignoreParentDefined);
	}

	public static void writeLineDirect(ILineFormat lineFormat, LineProperties lineProperties)
	{
		writeLine(lineFormat, lineProperties, false);
	}

	public static void writeLine(ILineFormat lineFormat, final LineProperties lineProperties, boolean ignoreParentDefined)
	{
		if (lineFormat == null || !ignoreParentDefined && lineFormat.isFormatNotDefined())
			return;
		
		// The fill element is created on demand through this factory; its delegate id joins the
		// identity hash of lineProperties with a fixed text, so the id depends on which target
		// object is used.
		LineFillXml.writeLineFillElement(lineFormat.getFillFormat(), new NamedElement.XmlElementFactory() { public String getDelegateId() { return System.identityHashCode(lineProperties)+"Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData.AddLineFillProperties(System.String)"; }

			public NamedElement createElement(String name)
			{
				return lineProperties.createFillProperties(name);
			}
		});
		
		// -1 means not defined, 11 is the custom dash style
		if (lineFormat.getDashStyle() != LineDashStyle.NotDefined)
		{
			if (lineFormat.getDashStyle() != LineDashStyle.Custom)
			{
				NamedElement dashProperties = lineProperties.createDashProperties("prstDash");
				((ByteValueElement)dashProperties.getElement()).setValue(lineFormat.getDashStyle());
			}
			else
			{
				NamedElement dashProperties = lineProperties.createDashProperties("custDash");
				CustomDashProperties customDash = (CustomDashProperties)dashProperties.getElement();
				float[] pattern = lineFormat.getCustomDashPattern();
				// A null pattern still writes a custDash element, only with no spacing entries.
				if (pattern != null)
				{
					// An odd-length pattern cannot be split into pairs, so it is walked twice with
					// wrapping indexes: [4, 1, 2] yields pairs (4, 1), (2, 4) and (1, 2), each
					// multiplied by 100.
					if ((pattern.length & 1) == 1)
					{
						for (int i = 0; i < pattern.length*2; i += 2)
						{
							OffsetSpacing entry = customDash.addSpacing();
							entry.setDistance(pattern[i % pattern.length] * 100f);
							entry.setSpacing(pattern[(i + 1) % pattern.length] * 100f);
						}
					}
					else
					{
						// An even-length pattern maps pair by pair: [3, 1] gives one entry with
						// distance 300 and spacing 100.
						for (int i = 0; i < pattern.length; i += 2)
						{
							OffsetSpacing entry = customDash.addSpacing();
							entry.setDistance(pattern[i] * 100f);
							entry.setSpacing(pattern[i + 1] * 100f);
						}
					}
				}	
			}
		}

		lineProperties.setWidth(lineFormat.getWidth());
		lineProperties.setCapType(lineFormat.getCapStyle());
		lineProperties.setCompoundType(lineFormat.getStyle());
		lineProperties.setAlignment(lineFormat.getAlignment());
		
		// Only join styles 0, 1 and 2 create a join element; -1 or any other value writes none.
		switch (lineFormat.getJoinStyle())
		{
			case 0:
			{
				lineProperties.createJoinProperties("round");
				break;
			}
			case 1:
			{
				lineProperties.createJoinProperties("bevel");
				break;
			}
			case 2:
			{
				// The limit is multiplied by 100, the inverse of the division in readLine.
				NamedElement joinProperties = lineProperties.createJoinProperties("miter");
				((LimitEffect)joinProperties.getElement()).setLimit(lineFormat.getMiterLimit() * 100f);
				break;
			}
		}

		// -1 marks an unset arrowhead, for which no head end element is added; the same holds for
		// the tail end below.
		if (lineFormat.getBeginArrowheadStyle() != -1)
		{
			ArrowHead arrowHead = lineProperties.addHeadEnd();
			arrowHead.setType(lineFormat.getBeginArrowheadStyle());
			arrowHead.setWidth(lineFormat.getBeginArrowheadWidth());
			arrowHead.setLength(lineFormat.getBeginArrowheadLength());
		}
		
		if (lineFormat.getEndArrowheadStyle() != -1)
		{
			ArrowHead arrowHead = lineProperties.addTailEnd();
			arrowHead.setType(lineFormat.getEndArrowheadStyle());
			arrowHead.setWidth(lineFormat.getEndArrowheadWidth());
			arrowHead.setLength(lineFormat.getEndArrowheadLength());
		}
		
		SketchStyleSerializer.writeSketchStyle(lineFormat.getSketchFormat(), lineProperties);		
	}
}
