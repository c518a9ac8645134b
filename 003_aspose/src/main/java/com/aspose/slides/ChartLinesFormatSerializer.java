/*
 * Copies gridline formatting between a chart lines format object and its gridlines XML element.
 * Import sets the fill type, then reads fill, line, effects and extension list from the element's
 * shape properties. Export fills shape properties obtained from createSpPr with the line, effects
 * and extension list, and skips all of it when the line format is undefined and there are no
 * effects.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

class ChartLinesFormatSerializer
{
	public static void importLinesFormat(IChartLinesFormat diagramFormat, com.aspose.slides.internal.odf.GridlinesElement lines, ResourceRegistry resourceSet)
	{
		// The fill type is set before the null check: 0 when there is no gridlines element, -1
		// otherwise, so a missing element still resets the fill type.
		diagramFormat.getLine().getFillFormat().setFillType(lines == null ? (byte)0 : (byte)-1);
		if (lines == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.ShapeProperties2 props = lines.getSpPr();
		if (props != null)
		{
			LineFillXml.readLineFill(diagramFormat.getLine().getFillFormat(), props.getFill());

			// Checked after the fill has been read, so when this throws, the fill change above is
			// already applied.
			if (props.getScene3d() != null || props.getSp3d() != null)
			{
				throw new NotImplementedException();
			}


			LineFormatConverter.readLine(diagramFormat.getLine(), props.getLineProps());

			EffectListParser.parseEffectList(diagramFormat.getEffect(), props.getEffect(), resourceSet);

			((ChartLinesFormat)diagramFormat).getExtensionData().setExtensionList(props.getExtLst());
		}
	}
	public static void exportLinesFormat(IChartLinesFormat diagramFormat, com.aspose.slides.internal.odf.GridlinesElement lines, ChartLoadContext resourceSet)
	{
		if (lines == null || diagramFormat == null)
		{
			return;
		}

		if (diagramFormat.getLine().isFormatNotDefined() && diagramFormat.getEffect().isNoEffects())
		{
			return;
		}

		com.aspose.slides.internal.odf.ShapeProperties2 props = lines.createSpPr();

		final com.aspose.slides.internal.odf.ShapeProperties2 lineSpPr = props;
		// Passes a factory instead of a ready element. Each invoke adds a line element to the same
		// spPr, and the delegate id mixes in that spPr's identity hash, so factories over
		// different spPr objects get distinct ids.
		LineFormatConverter.writeLineLazy(diagramFormat.getLine(), new com.aspose.slides.internal.delegates.Func() {
			@Override
			public String getDelegateId() {
				return java.lang.System.identityHashCode(lineSpPr) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLn()";
			}

			public com.aspose.slides.internal.odf.LineProperties createLineProperties() {
				return lineSpPr.addLn();
			}

			@Override
			public Object invoke()
			{
				return createLineProperties();
			}
		});

		final com.aspose.slides.internal.odf.ShapeProperties2 effectSpPr = props;
		EffectListParser.readEffectList(diagramFormat.getEffect(), new com.aspose.slides.internal.odf.NamedElement.XmlElementFactory() {
			@Override
			public String getDelegateId() {
				return java.lang.System.identityHashCode(effectSpPr) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectProperties(System.String)";
			}

			@Override
			public com.aspose.slides.internal.odf.NamedElement createElement(String name) {
				return effectSpPr.addEffect(name);
			}
		}, resourceSet);

		// Requires diagramFormat to be a ChartLinesFormat, as import does; any other
		// implementation throws ClassCastException here.
		props.setExtLst(((ChartLinesFormat)diagramFormat).getExtensionData().getExtensionList());
	}
}
