package com.aspose.slides;

/**
 * The link of a chart to its data workbook as read from the chart part: the target mode of the
 * relationship (1 for an external target, anything else for an embedded package part), the
 * target and the relationship type, kept so that an external link is written back as read.
 */
class ElementOptionsBase
{
	private int dataSourceType;
	private String externalTarget;
	private String externalTargetType;

	/**
	 * Target mode of the workbook relationship; 1 links an external target.
	 */
	public final int getDataSourceType()
	{
		return this.dataSourceType;
	}

	public final void setDataSourceType(int value)
	{
		this.dataSourceType = value;
	}

	public final String getExternalTarget()
	{
		return this.externalTarget;
	}

	public final void setExternalTarget(String value)
	{
		this.externalTarget = value;
	}

	/**
	 * Relationship type of the external workbook link.
	 */
	public final String getExternalTargetType()
	{
		return this.externalTargetType;
	}

	public final void setExternalTargetType(String value)
	{
		this.externalTargetType = value;
	}
}
