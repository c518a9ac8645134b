/*
 * Copies chart data table settings between an IChart and the document model's DataTable element,
 * in both directions. applyDataTable reads a parsed element into the chart and switches the table
 * off when there is none. updateDataTable writes the chart's table back into a destination element
 * created on demand, and does nothing when the chart has no table. Both directions move the same
 * four border and legend key flags, the shape and text formatting, and the extension list.
 */
package com.aspose.slides;

class ChartDataTableUpdater
{
	public static void applyDataTable(IChart chart, com.aspose.slides.internal.odf.DataTable source, ResourceRegistry context)
	{
		if (source == null)
		{
			chart.setDataTable(false);
		}
		else
		{
			chart.setDataTable(true);

			IDataTable dataTable = chart.getChartDataTable();

			// Each flag is copied only when the source element carries it, so an absent flag
			// leaves the chart's current value untouched.
			if (source.getShowHorzBorder() != null)
			{
				dataTable.setBorderHorizontal(source.getShowHorzBorder().getValue());
			}
			if (source.getShowVertBorder() != null)
			{
				dataTable.setBorderVertical(source.getShowVertBorder().getValue());
			}
			if (source.getShowOutline() != null)
			{
				dataTable.setBorderOutline(source.getShowOutline().getValue());
			}
			if (source.getShowKeys() != null)
			{
				dataTable.setShowLegendKey(source.getShowKeys().getValue());
			}

			SeriesFormatWriter.applyFormat(dataTable.getFormat(), source.getShapeProps(), context);

			TextFormatWriter.applyTextFormat(dataTable.getTextFormat(), source.getTextProps(), context);

			((DataTable) dataTable).getExtensionData().setExtensionList(source.getExtensionList());
		}
	}

	public static void updateDataTable(final IChart chart, final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.DataTable> createDestination, ChartLoadContext context)
	{
		if (!chart.hasDataTable())
		{
			return;
		}

		{
			// The destination is created only after the early return, so a chart without a data
			// table produces no element at all.
			com.aspose.slides.internal.odf.DataTable dataTable = createDestination.invoke();
			IDataTable dt = chart.getChartDataTable();

			// Unlike applyDataTable, this writes all four flags every time, even when they hold
			// their default values.
			dataTable.addShowHorzBorder().setValue(dt.hasBorderHorizontal());
			dataTable.addShowVertBorder().setValue(dt.hasBorderVertical());
			dataTable.addShowOutline().setValue(dt.hasBorderOutline());
			dataTable.addShowKeys().setValue(dt.getShowLegendKey());

			SeriesFormatWriter.readFormat(dt.getFormat(), new com.aspose.slides.internal.delegates.Func()
			{
				@Override
				public final Object invoke()
				{
					return getFillFormat();
				}

				@Override
				public final String getDelegateId()
				{
					// The ID joins the destination's identity hash with a fixed tag, so each
					// destination object gets its own delegate ID.
					return System.identityHashCode(dataTable) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddSpPr()";
				}

				public final com.aspose.slides.internal.odf.ShapeProperties2 getFillFormat()
				{
					return dataTable.addShapeProps();
				}

			}, context, null, false);

			TextFormatWriter.writeTextFormat(dt.getTextFormat(), new com.aspose.slides.internal.delegates.Func()
			{
				@Override
				public final Object invoke()
				{
					return getTextFormat();
				}

				@Override
				public final String getDelegateId()
				{
					return System.identityHashCode(dataTable) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DTableElementData.AddTxPr()";
				}

				public final com.aspose.slides.internal.odf.TextBody getTextFormat()
				{
					return dataTable.addTextProps();
				}
			}, context);

			dataTable.setExtensionList(((DataTable) dt).getExtensionData().getExtensionList());
		}
	}
}
