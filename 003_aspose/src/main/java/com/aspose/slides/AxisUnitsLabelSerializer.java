/*
 * Moves an axis units label between its document element and the axis model. Parsing copies the
 * shape format, text format, extension list and text from the element onto the axis. Writing does
 * the reverse, but only when the axis text is overridden. On write, the element comes from
 * invoking source once, and its shape-property and text-property children are passed on as
 * delegates that add those children when invoked.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.UnitsLabel;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.delegates.Func;

class AxisUnitsLabelSerializer
{
	public static void parseAxisUnitsLabel(final AxisShape axis, final UnitsLabel dataElem, final ResourceRegistry resourceRegistry)
	{
		SeriesFormatWriter.applyFormat(axis.getFormat(), dataElem.getShapeProperties(), resourceRegistry);
		TextFormatWriter.applyTextFormat(axis.getTextFormat(), dataElem.getTextProperties(), resourceRegistry);
		axis.getLabelFormat().setLayoutProperties(dataElem.getExtLst());
		axis.getLabelFormat().setTextProperties(dataElem.getText());
	}
	
	public static void writeAxisUnitsLabel(final AxisShape axis, final Func<UnitsLabel> source, final ChartLoadContext context)
	{
		// When the text is not overridden, source is never invoked, so no units label element is
		// produced.
		if (axis.isTextOverridden())
		{
			final UnitsLabel data = source.invoke();
			SeriesFormatWriter.readFormat(axis.getFormat(), new Func()
			{
				@Override
				public String getDelegateId()
				{
					// The id joins this element's identity hash with the operation name, so
					// delegates bound to different elements get separate ids.
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddSpPr()";
				}
				
				public ShapeProperties2 getShapeProperties()
				{
					return data.addShapeProperties();
				}
				
				@Override
				public Object invoke()
				{
					return getShapeProperties();
				}
			}, context, axis, false);
			TextFormatWriter.writeTextFormat(axis.getTextFormat(), new Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_AxisUnitsLabelElementData.AddTxPr()";
				}
				
				public TextBody getTextBody()
				{
					return data.addTextProperties();
				}
				
				@Override
				public Object invoke()
				{
					return getTextBody();
				}
			}, context);
			// These two copies mirror the last two steps of parsing, writing back the values that
			// parsing stored on the label format.
			data.setExtLst(axis.getLabelFormat().getLayoutProperties());
			data.setText(axis.getLabelFormat().getTextProperties());
		}
	}
}
