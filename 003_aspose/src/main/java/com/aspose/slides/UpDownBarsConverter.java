/*
 * Copies up/down bar settings between the chart data element and an IUpDownBarsManager. Import
 * turns the bars on only when the element exists, then copies the gap width, the up and down bar
 * formats and the extension list. Export always writes the gap width, writes each bar format only
 * when it has formatting, and copies the extension list back.
 */
package com.aspose.slides;

class UpDownBarsConverter
{
	public static void applyUpDownBars(IUpDownBarsManager manager, com.aspose.slides.internal.odf.UpDownBars bars, ResourceRegistry context)
	{
		// A missing element means the chart has no up/down bars.
		if (bars == null)
		{
			manager.setUpDownBars(false);
			return;
		}

		// Masking with 0xffff keeps only the low 16 bits, so the value is read as unsigned: a
		// stored -1 becomes 65535.
		if (bars.getGapWidth() != null)
			manager.setGapWidth(bars.getGapWidth().getValue() & 0xffff);

		if (bars.getUpBars() != null)
			SeriesFormatWriter.applyFormat(
					manager.getUpBarsFormat(),
					bars.getUpBars().getShapeProperties(),
					context);

		if (bars.getDownBars() != null)
			SeriesFormatWriter.applyFormat(
					manager.getDownBarsFormat(),
					bars.getDownBars().getShapeProperties(),
					context);

		manager.setUpDownBars(true);

		((UpDownBarsManager) manager).getExtensionData().setExtensionList(bars.getExtLst());
	}

	public static void exportUpDownBars(IUpDownBarsManager manager,
										final com.aspose.slides.internal.odf.UpDownBars bars, ChartLoadContext context)
	{
		bars.obtainGapWidth().setValue(manager.getGapWidth() & 0xffff);

		// Bars without formatting skip readFormat and its delegate entirely, so no up-bars shape
		// properties are requested for them.
		if (SeriesFormatWriter.hasFormatting(manager.getUpBarsFormat(), null))
		{
			SeriesFormatWriter.readFormat(
					manager.getUpBarsFormat(),
					new com.aspose.slides.internal.delegates.Func()
					{
						@Override
						public String getDelegateId() {
							return System.identityHashCode(bars.obtainUpBars()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.AddSpPr()";
						}
						
						public com.aspose.slides.internal.odf.ShapeProperties2 getShapeProperties() {
							return bars.obtainUpBars().obtainShapeProperties();
						}
						
						@Override
						public Object invoke()
						{
							return this.getShapeProperties();
						}
					},
					context, null, false);
		}

		if (SeriesFormatWriter.hasFormatting(manager.getDownBarsFormat(), null))
		{
			SeriesFormatWriter.readFormat(
					manager.getDownBarsFormat(),
					new com.aspose.slides.internal.delegates.Func()
					{
						@Override
						public String getDelegateId() {
							return System.identityHashCode(bars.obtainDownBars()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UpDownBarElementData.AddSpPr()";
						}
							
						public com.aspose.slides.internal.odf.ShapeProperties2 getShapeProperties() {
							return bars.obtainDownBars().obtainShapeProperties();
						}
													
						@Override
						public Object invoke()
						{
							return this.getShapeProperties();
						}
					},
					context, null, false);
		}

		// The cast requires the manager to be an UpDownBarsManager, as on import; any other
		// implementation throws ClassCastException.
		bars.setExtLst(((UpDownBarsManager) manager).getExtensionData().getExtensionList());
	}
}
