/*
 * Adds two plain slots to the chart-bound layout shape, the extension list and the text content of
 * an axis label. The units-label serializer fills them when parsing and reads them back when
 * writing. Values are stored and returned exactly as given, null included.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.TextContent;

class AxisLayoutState extends LayoutableShape
{
	private TextContent textProperties;
	
	private ExtensionListXml layoutProperties;
	
	public AxisLayoutState(IChart chart)
	{
		super(chart);
	}
	
	public final ExtensionListXml getLayoutProperties()
	{
		return layoutProperties;
	}
	
	public final void setLayoutProperties(ExtensionListXml value)
	{
		layoutProperties = value;
	}
	
	public final TextContent getTextProperties()
	{
		return textProperties;
	}
	
	public final void setTextProperties(TextContent value)
	{
		textProperties = value;
	}
}
