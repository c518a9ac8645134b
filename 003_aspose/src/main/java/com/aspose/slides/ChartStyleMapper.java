package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartStyleInfo;

/// <summary>
	/// Reads and writes the style number of a chart.
	/// </summary>
	class ChartStyleMapper
	{
		/**
		 * Chart style numbers are one-based in the file and zero-based in the model.
		 */
		public static void readChartStyle(IChart chart, ChartStyleInfo style)
		{
			if (style == null)
			{
				chart.setStyle(1);
				return;
			}

			// The extension value is offset by a further 100 and is used only when its namespace
			// is registered.
			if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart"))
			{
				if (style.getExtensionStyle() != null)
				{
					chart.setStyle((style.getExtensionStyle().getValue() & 0xff) - 1 - 100);
					return;
				}
			}

			chart.setStyle((style.getStyle().getValue() & 0xff) - 1);
		}

		public static void writeChartStyle(IChart chart, ChartStyleInfo style)
		{
			// Writes both forms: the extension value is the chart style plus 101, the plain value
			// the chart style plus 1.
			style.getExtensionProperties().setValue((byte)(((byte)chart.getStyle() & 0xff) + 1 + 100));
			style.getStyleProperties().setValue((byte)(((byte)chart.getStyle() & 0xff) + 1));
		}
	}
