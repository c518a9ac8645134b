/*
 * Holds per-label data that the label model keeps no property for: a field table, the extension
 * parts read from the chart, and an extension layout list, next to what LayoutableShape provides.
 * DataLabelHelper fills the table and parts when reading and passes the parts back when writing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataLabelFieldTable;
import com.aspose.slides.internal.odf.ExtensionPart2;
import com.aspose.slides.internal.odf.ExtensionListXml;

class DataLabelState extends LayoutableShape
{
	private DataLabelFieldTable text;

	private ExtensionPart2[] options = new ExtensionPart2[0];

	public final ExtensionPart2[] getOptions()
	{
		return this.options;
	}

	public final void setOptions(ExtensionPart2[] value)
	{
		this.options = value;
	}

	public DataLabelState(IChart parentChart)
	{
		super(parentChart);
	}

	private ExtensionListXml layout2;

	public final ExtensionListXml getLayout()
	{
		return this.layout2;
	}

	public final void setLayout(ExtensionListXml value)
	{
		this.layout2 = value;
	}

	public final DataLabelFieldTable getText()
	{
		return this.text;
	}

	public final void setText(DataLabelFieldTable value)
	{
		this.text = value;
	}
}
