package com.aspose.slides;

/**
 * A custom number format of a chart data workbook: the numeric format id that cells refer to and
 * the format code it stands for.
 */
class NumberFormatEntry
{
	private long id;

	private String formatCode;

	public long getId()
	{
		return this.id;
	}

	public void setId(long value)
	{
		this.id = value;
	}

	public String getFormatCode()
	{
		return this.formatCode;
	}

	public void setFormatCode(String value)
	{
		this.formatCode = value;
	}
}
