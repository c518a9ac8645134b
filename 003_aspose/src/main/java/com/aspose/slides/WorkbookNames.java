package com.aspose.slides;

/**
 * The defined names of a chart data workbook, for the formula engine.
 */
class WorkbookNames implements NameResolver
{
	private final ChartDataWorkbook workbook;

	public WorkbookNames(ChartDataWorkbook workbook)
	{
		this.workbook = workbook;
	}
}
