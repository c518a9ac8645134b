package com.aspose.slides;

/**
 * The text format of a math element's control characters: a portion format that stays null until
 * run properties are read or set for it.
 */
class PortionData
{
	private PortionFormat portionFormat;

	public final PortionFormat getPortionFormat()
	{
		return portionFormat;
	}

	public final void setPortionFormat(PortionFormat value)
	{
		portionFormat = value;
	}

	/**
	 * True while no format has been read or set.
	 */
	public final boolean isEmpty()
	{
		return portionFormat == null;
	}
}
