/*
 * Converts a chart's style number to and from a style container. Reading uses style 1 when there
 * is no container. When the chart namespace is registered and a choice value exists, reading uses
 * that choice value; otherwise it uses the fallback value. Writing always stores both forms.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleContainer2;

/// <summary>
	/// Reads and writes the style number of a chart.
	/// </summary>
	class ChartStyleMapper
	{
		public static void readChartStyle(IChart chart, StyleContainer2 style)
		{
			if (style == null)
			{
				chart.setStyle(1);
				return;
			}

			if (com.aspose.slides.internal.openxml.ElementReader.registry.contains("http://schemas.microsoft.com/office/drawing/2007/8/2/chart"))
			{
				if (style.getChoiceStyle() != null)
				{
					// The choice value carries an extra offset of 100 on top of the +1 that the
					// write path adds. For example, a stored 105 reads back as 105 - 1 - 100 = 4.
					chart.setStyle((style.getChoiceStyle().getValue() & 0xff) - 1 - 100);
					return;
				}
			}

			chart.setStyle((style.getFallbackStyle().getValue() & 0xff) - 1);
		}

		public static void writeChartStyle(IChart chart, StyleContainer2 style)
		{
			style.addChoiceStyle().setValue((byte)((chart.getStyle() & 0xff) + 1 + 100));
			style.addStyle().setValue((byte)((chart.getStyle() & 0xff) + 1));
		}
	}
