/*
 * Moves a chart's display-units label between its document element and the axis model. Parsing
 * marks the axis text as overridden, then applies the element's layout, shape properties and text
 * onto the axis. Writing runs only for an overridden axis and emits the same three parts in the
 * same order. Each part's child element is supplied as a delegate that adds that child when
 * invoked.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DisplayUnitsLabel;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.internal.odf.TextBody;
import com.aspose.slides.internal.odf.TextElement;
import com.aspose.slides.internal.delegates.Func;

class DispUnitsLabelSerializer
{
	public static void parseDispUnitsLabel(final AxisShape axis, final DisplayUnitsLabel dataElem, final ResourceRegistry resourceRegistery)
	{
		// A missing element parses to nothing and leaves the overridden flag as it was.
		if (dataElem == null)
		{
			return;
		}
		
		// Setting the flag is what later makes writeDispUnitsLabel emit the element, so a parsed
		// label survives a save.
		axis.setTextOverridden(true);
		LayoutApplier.applyLayout(axis.getLabelFormat(), dataElem.getLayout());
		SeriesFormatWriter.applyFormat(axis.getFormat(), dataElem.getSpPr(), resourceRegistery);
		TextOverrideHelper.applyTextElement(axis, dataElem.getTx(), dataElem.getTxPr(), resourceRegistery);
	}
	
	public static void writeDispUnitsLabel(final AxisShape axis, final Func<DisplayUnitsLabel> source, final ChartLoadContext context)
	{
		if (axis.isTextOverridden())
		{
			final DisplayUnitsLabel data = source.invoke();
			// Order is layout, then shape properties, then text, matching the order used in
			// parsing.
			LayoutApplier.captureLayout(axis.getLabelFormat(), new Func()
			{
				@Override
				public String getDelegateId()
				{
					// The id joins this element's identity hash with the operation name, so
					// delegates for different elements get separate ids.
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddLayout()";
				}
				
				public Layout getLayout()
				{
					return data.addLayout();
				}
				
				@Override
				public Object invoke()
				{
					return getLayout();
				}
			});
			SeriesFormatWriter.readFormat(axis.getFormat(), new Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddSpPr()";
				}
				
				public ShapeProperties2 getShapeProperties()
				{
					return data.addSpPr();
				}
				
				@Override
				public Object invoke()
				{
					return getShapeProperties();
				}
			}, context, axis, false);
			// Both the rich-text and text-property delegates are passed together, so the helper
			// decides which child elements to add.
			TextOverrideHelper.applyRichText(axis, new Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTx()";
				}
				
				public TextElement getTx()
				{
					return data.addTx();
				}
				
				@Override
				public Object invoke()
				{
					return getTx();
				}
			}, new Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(data) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DispUnitsLblElementData.AddTxPr()";
				}
				
				public TextBody getTextBody()
				{
					return data.addTxPr();
				}
				
				@Override
				public Object invoke()
				{
					return getTextBody();
				}
			}, context);
		}
	}
}
