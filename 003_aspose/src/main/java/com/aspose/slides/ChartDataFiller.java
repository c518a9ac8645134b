/*
 * Moves chart values between a chart's XML caches and its data workbook. fillChartData either
 * keeps the first related workbook part as the manager's pending stream or, when there is none,
 * builds a ChartDataWorkbook from cached points through writeChartDataFromPackage (plot area) or
 * writeWorkbookFromPackage (chart space) and attaches it to a new pending stream. setSeriesNames
 * hands a pending stream to the workbook manager along with the references gathered by
 * collectSeriesNames. writeSeriesData copies values held by series, labels and categories into the
 * cells their references name. The cache writers resolve a formula to ranges, walk each range row
 * by row, and put the point whose index equals a running counter into each cell.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

class ChartDataFiller
{
	/**
	 * findFormattedPointByIndex treats a point whose value equals one of these markers as absent,
	 * so its cell is left unset instead of being parsed as a number.
	 */
	static final String[] ErrorValues = new String[]{ "#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", "#NUM!", "#REF!", "#N/A", "#GETTING_DATA" };

	/**
	 * The switch cases in writeSeriesTitle, writeReferenceSource and writeLiteralReference use
	 * positions in this list: strRef 0, v 1, multiLvlStrRef 2, numRef 3, numLit 4, strLit 5.
	 * Reordering or inserting names changes which branch runs for each element.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex ReferenceNodeNames =
		new com.aspose.slides.internal.conversion.NameIndex("strRef", "v", "multiLvlStrRef", "numRef",
			"numLit", "strLit");

	/**
	 * Gives the chart's ChartData a pending workbook stream. The chart data must be a ChartData,
	 * since it is cast before any check. When a workbook relationship exists, its part bytes
	 * become the stream; otherwise a workbook is rebuilt from the chart XML caches and attached to
	 * a new empty stream.
	 */
	public static void fillChartData(
		IChart prChart,
		ResourceRegistry context,
		com.aspose.slides.internal.odf.PlotArea plotArea,
		com.aspose.slides.internal.odf.ChartSpace chartSpace)
	{
		// rels stays null when the context has no relationships, which sends control to the
		// rebuilding branch below.
		com.aspose.slides.internal.packaging2.Relationship [] rels = null;
		if (context.getRelationships() != null)
		{
			rels = context.getRelationships().getByType(
				com.aspose.slides.internal.packaging2.RelationshipTypes.WORKBOOK);
		}
		
		ChartData currentData = (ChartData)prChart.getChartData();

		// A data source type of 1 ends the method here, after the relationship lookup but before
		// any workbook manager state is changed.
		if (prChart.getChartData().getDataSourceType() == 1)
		{
			return;
		}

		// Only the first workbook relationship is read; any further ones are ignored.
		if (rels != null && rels.length > 0)
		{
			currentData.getWorkbookManager().setPendingWorkbookStream(
				new com.aspose.slides.internal.io.MemoryStream (rels[0].getTargetPart().getContent()));
			// The part is flagged as loaded once its bytes are wrapped in the pending stream, and
			// its part name is kept below as the external workbook path.
			rels[0].getTargetPart().setLoaded(true);

			currentData.getWorkbookManager().setExternalWorkbookPath(
				rels[0].getTargetPart().getPartName());

			// The content type picks the file format: the macro-enabled spreadsheet type gives 1,
			// the binary macro-enabled type gives 4, and every other content type gives 0.
			String contentTypeValue = rels[0].getTargetPart().getContentType().getValue();

			if (("application/vnd.ms-excel.sheet.macroEnabled.12").equals(contentTypeValue))
			{
				currentData.getWorkbookManager().setFileFormat(1);
			}
			else if (("application/vnd.ms-excel.sheet.binary.macroEnabled.12").equals(contentTypeValue))
			{
				currentData.getWorkbookManager().setFileFormat(4);
			}
			else
			{
				currentData.getWorkbookManager().setFileFormat(0);
			}
		}

		else
		{
			// With no workbook part, a fresh workbook tied to the same chart data is filled from
			// the values cached in the chart XML.
			ChartDataWorkbook workbook = new ChartDataWorkbook((ChartData)prChart.getChartData());

			// A non-null plotArea takes the series-based path; otherwise chartSpace must be
			// non-null, because writeWorkbookFromPackage dereferences it at once.
			if (plotArea != null)
				ChartDataFiller.writeChartDataFromPackage(workbook, plotArea);
			else
				ChartDataFiller.writeWorkbookFromPackage(workbook, chartSpace);

			// The empty stream is stored first and then read back, so attachWorkbook receives the
			// very instance the workbook manager holds.
			currentData.getWorkbookManager().setPendingWorkbookStream(new com.aspose.slides.internal.io.MemoryStream());

			workbook.attachWorkbook(currentData.getWorkbookManager().getPendingWorkbookStream());
		}
	}

	/**
	 * Does nothing for a null stream. Otherwise it reads the load context from the chart's
	 * presentation and asks the workbook manager to try loading the stream, passing the
	 * deduplicated cell references from collectSeriesNames and a token that never interrupts.
	 */
	public static void setSeriesNames(IChart prChart, com.aspose.slides.internal.io.MemoryStream pendingWokrbookStream)
	{
		if (pendingWokrbookStream != null)
		{
			com.aspose.slides.internal.loading.LoadContext ctx =
				com.aspose.slides.internal.conversion.ValueConverter.castTo(
				prChart.getPresentation(), Presentation.class).getLoadContext();

			// These are the cell references that the chart's series, labels and categories point
			// at, sorted and with duplicates removed.
			List<String> refs = collectSeriesNames((ChartData)prChart.getChartData());

			((ChartData)prChart.getChartData()).getWorkbookManager().tryLoadWorkbook(
				pendingWokrbookStream,
				refs,
				ctx,
				com.aspose.slides.InterruptionToken.getNone());
		}
	}
	
	/**
	 * For each dimension group, each element is checked on its own against both dimension types:
	 * numeric dimensions go to writeNumericValues and string dimensions to writeCategoryValues.
	 * Once all groups are written, each series in the chart space's plot area region gets its text
	 * name through applySeriesTextName.
	 */
	private static void writeWorkbookFromPackage(ChartDataWorkbook workbook, com.aspose.slides.internal.odf.ChartSpace chartSpace)
	{
		for (com.aspose.slides.internal.odf.DataDimensions group : chartSpace.getChartData().getDimensionList())
		{
			for (com.aspose.slides.internal.odf.NamedElement root : group.getDimensions())
			{
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
					root.getElement(), com.aspose.slides.internal.odf.DataDimension.class))
				{
					ChartDataFiller.writeNumericValues(group, workbook,
						com.aspose.slides.internal.conversion.ValueConverter.castTo(
						root.getElement(), com.aspose.slides.internal.odf.DataDimension.class));
				}
				if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(
					root.getElement(), com.aspose.slides.internal.odf.ChartExStringDimension.class))
				{
					ChartDataFiller.writeCategoryValues(group, workbook,
						com.aspose.slides.internal.conversion.ValueConverter.castTo(
						root.getElement(), com.aspose.slides.internal.odf.ChartExStringDimension.class));
				}
			}
		}

		for (com.aspose.slides.internal.odf.ChartExSeries item : chartSpace.getChart().getPlotArea().getPlotAreaRegion().getSeriesArray())
		{
			ChartDataFiller.applySeriesTextName(item, workbook);
		}
	}

	/**
	 * Builds an absolute Sheet1 reference for one value column when the dimension has no usable
	 * formula. It returns an empty string when there is no level or the first level has no points.
	 * The column is the group id plus 1, and rows run from 1 to the last point's index plus 1, so
	 * gaps in the indices still get rows.
	 */
	private static String buildValueRangeReference(
		com.aspose.slides.internal.odf.DataDimensions group,
		com.aspose.slides.internal.odf.DataDimension dimension,
		ChartDataWorkbook wb)
	{
		if (dimension.getLevels().length == 0 ||
			dimension.getLevels()[0].getPoints().length == 0)
		{
			return "";
		}

		// Column 0 is reserved for categories by buildCategoryRangeReference, so group id 0 writes
		// its values to column 1.
		int colIndex = (int)group.getId() + 1;
		com.aspose.slides.internal.odf.DataPoint[] points = dimension.getLevels()[0].getPoints();

		int firstRowIndex = 1;
		// The span comes from the index of the array's last point, not from the number of points.
		// For example, points with indices 0, 1 and 4 give lastRowIndex 5.
		int lastRowIndex = (int)points[points.length - 1].getIndex() + 1;
		String refA1;
		String refA2;
		// A value of 1 means the last point has index 0, so a single-cell reference is returned
		// instead of a range.
		if (lastRowIndex == 1)
		{
			refA1 = ChartDataCellTable.toCellName(firstRowIndex, colIndex);
			refA2 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			// put '$' before the row number, the column gets one below
			for (int i = 0; i < refA2.length(); i++)
			{
				// refA1 is read while refA2 is changed; the two strings are equal until the single
				// insertion, and the loop breaks right after it, so the index i stays aligned.
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
				    refA2 = com.aspose.slides.ms.System.StringExtensions.insert(refA2, i, "$");
					break;
				}
			}

            return com.aspose.slides.ms.System.StringExtensions.format("Sheet1!{0}",
                com.aspose.slides.ms.System.StringExtensions.insert(refA2, 0, "$"));
		}
		else
		{
			// Row 1 is the same first row as firstRowIndex; row 0 is left for the series name
			// header written by applySeriesTextName.
			refA1 = ChartDataCellTable.toCellName(1, colIndex);
			refA2 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			for (int i = 0; i < refA2.length(); i++)
			{
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
					refA2 = com.aspose.slides.ms.System.StringExtensions.insert(refA2, i, "$");
					break;
				}
			}

			// The end row is firstRowIndex + lastRowIndex - 1, which equals lastRowIndex; a last
			// point index of 4 gives row 5.
			refA1 = ChartDataCellTable.toCellName(firstRowIndex + lastRowIndex - 1, colIndex);
			String refA3 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			for (int i = 0; i < refA3.length(); i++)
			{
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
					refA3 = com.aspose.slides.ms.System.StringExtensions.insert(refA3, i, "$");
					break;
				}
			}

            return com.aspose.slides.ms.System.StringExtensions.format("Sheet1!{0}:{1}",
                com.aspose.slides.ms.System.StringExtensions.insert(refA2, 0, "$"),
                com.aspose.slides.ms.System.StringExtensions.insert(refA3, 0, "$"));
		}
	}

	/**
	 * Works like buildValueRangeReference, but always uses column 0 and takes the span from the
	 * last category point's idx. It returns an empty string when there are no levels or no points.
	 */
	private static String buildCategoryRangeReference(
		com.aspose.slides.internal.odf.DataDimensions group,
		com.aspose.slides.internal.odf.ChartExStringDimension dimension,
		ChartDataWorkbook wb)
	{
		if (dimension.getLevels().length == 0 ||
			dimension.getLevels()[0].getPoints().length == 0)
		{
			return "";
		}

		// Categories sit in column 0, to the left of the value columns, which start at group id
		// plus 1.
		int colIndex = 0;
		com.aspose.slides.internal.odf.ChartExPoint[] points = dimension.getLevels()[0].getPoints();

		int firstRowIndex = 1;
		int lastRowIndex = (int)points[points.length - 1].getIdx() + 1;
		String refA1;
		String refA2;
		// As in the value version, a last point with idx 0 yields a single-cell reference such as
		// Sheet1!$A$2.
		if (lastRowIndex == 1)
		{
			refA1 = ChartDataCellTable.toCellName(1, colIndex);
			refA2 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			// put '$' before the row number, the column gets one below
			for (int i = 0; i < refA2.length(); i++)
			{
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
					refA2 = com.aspose.slides.ms.System.StringExtensions.insert(refA2, i, "$");
					break;
				}
			}

            return com.aspose.slides.ms.System.StringExtensions.format("Sheet1!{0}",
                com.aspose.slides.ms.System.StringExtensions.insert(refA2, 0, "$"));
		}
		else
		{
			refA1 = ChartDataCellTable.toCellName(firstRowIndex, colIndex);
			refA2 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			for (int i = 0; i < refA2.length(); i++)
			{
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
					refA2 = com.aspose.slides.ms.System.StringExtensions.insert(refA2, i, "$");
					break;
				}
			}

			refA1 = ChartDataCellTable.toCellName(firstRowIndex + lastRowIndex - 1, colIndex);
			String refA3 = com.aspose.slides.ms.System.StringExtensions.copy(refA1);
			for (int i = 0; i < refA3.length(); i++)
			{
				if (com.aspose.slides.ms.System.CharUtil.isDigit(refA1.charAt(i)))
				{
					refA3 = com.aspose.slides.ms.System.StringExtensions.insert(refA3, i, "$");
					break;
				}
			}

            return com.aspose.slides.ms.System.StringExtensions.format("Sheet1!{0}:{1}",
                com.aspose.slides.ms.System.StringExtensions.insert(refA2, 0, "$"),
                com.aspose.slides.ms.System.StringExtensions.insert(refA3, 0, "$"));
		}
	}

	/**
	 * Writes a series' text name into a workbook cell. It returns early when the series has no tx
	 * element. Only txData content is accepted; any other element name throws. The formula text is
	 * resolved to ranges, with a fallback to a header cell, and the text goes into the top-left
	 * cell of the first range.
	 */
	private static void applySeriesTextName(com.aspose.slides.internal.odf.ChartExSeries series, ChartDataWorkbook workbook)
	{
		com.aspose.slides.internal.odf.TextContent textData = series.getTx();

		if (textData == null)
		{
			return;
		}

		String formula = "";

        if ("txData".equals(textData.getContent().getName()))
        {
            // The formula text element carries both the reference, read here through getDir, and
            // the display text written below.
            List<CellRange2> ranges = workbook.findRanges(
				com.aspose.slides.internal.conversion.ValueConverter.castTo(
				textData.getContent().getElement(), com.aspose.slides.internal.odf.FormulaText.class).getFormula().getDir());

			if (ranges.size() == 0)
			{
				// fall back to the header cell of the series column
				String cellRef = ChartDataCellTable.toCellName(0, (int)series.getDataId().getVal() + 1);
				String sRef = com.aspose.slides.ms.System.StringExtensions.copy(cellRef);
				for (int i = 0; i < sRef.length(); i++)
				{
					if (com.aspose.slides.ms.System.CharUtil.isDigit(cellRef.charAt(i)))
					{
						sRef = com.aspose.slides.ms.System.StringExtensions.insert(sRef, i, "$");
						break;
					}
				}

				formula = com.aspose.slides.ms.System.StringExtensions.format("Sheet1!{0}",
					com.aspose.slides.ms.System.StringExtensions.insert(sRef, 0, "$"));
				ranges = workbook.findRanges(formula);
			}
			// Only the first range's start cell gets the name, even when the reference covers
			// several cells. The fallback reference is expected to resolve to at least one range.
			ChartDataWorksheet worksheet = workbook.getWorksheet(ranges.get_Item(0).getName());
			worksheet.getCells().getCell(ranges.get_Item(0).getStartRow(), ranges.get_Item(0).getStartCol()).setValue(
				com.aspose.slides.internal.conversion.ValueConverter.castTo(
				textData.getContent().getElement(), com.aspose.slides.internal.odf.FormulaText.class).getText());
		}
		else
		{
			// Any tx content other than txData stops loading with an exception that names the
			// element.
			throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat(
				"Unknown element \"", textData.getContent().getName(), "\""));
		}
	}

	/**
	 * Copies numeric cache points of one dimension into workbook cells. A null dimension is
	 * skipped. When the formula does not resolve to any range, a reference is built from the
	 * points and stored back into the dimension, so the XML model changes. Cells are walked row by
	 * row and cell k receives the point whose index is k.
	 */
	private static void writeNumericValues(
		com.aspose.slides.internal.odf.DataDimensions group,
		ChartDataWorkbook workbook,
		com.aspose.slides.internal.odf.DataDimension dimension)
	{
		if (dimension == null)
		{
			return;
		}

		if (dimension.getFormula() == null)
		{
			// A formula with an empty reference is created so that getFormula() below is never
			// null for this dimension.
			dimension.addFormula().setDir(com.aspose.slides.ms.System.StringExtensions.EMPTY);
		}

		List<CellRange2> ranges = workbook.findRanges(dimension.getFormula().getDir());

		if (ranges.size() == 0)
		{
			// The built reference is saved on the dimension, so later readers of the same model
			// see it as the formula.
			dimension.getFormula().setDir(ChartDataFiller.buildValueRangeReference(group, dimension, workbook));
			ranges = workbook.findRanges(dimension.getFormula().getDir());
		}

        int pointIndex = 0;
        // The first level is read without a check, so the dimension must have at least one level
        // at this point.
        long ptCount = dimension.getLevels()[0].getPtCount();
		com.aspose.slides.internal.odf.DataPoint[] points = dimension.getLevels()[0].getPoints();

		ChartDataWorksheet worksheet = null;

		for (CellRange2 range : ranges)
		{
			worksheet = workbook.getWorksheet(range.getName());

			for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
			{
				for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
				{
                    // The count is masked to an unsigned 32-bit value. Cells past the count are
                    // skipped while the index still advances; with ptCount 3 and a five-cell
                    // range, only the first three cells can be set.
                    if (pointIndex < (ptCount & 0xFFFFFFFFL))
                    {
						com.aspose.slides.internal.odf.DataPoint point = ChartDataFiller.findNumericPointByIndex(points, pointIndex);

                        if (point != null)
                        {

							ChartDataCell cell = worksheet.getCells().getCell(row, col);

							// Parsing with the invariant culture makes a value such as 1.5 read
							// the same whatever the machine locale is.
							cell.setValue(com.aspose.slides.ms.System.FloatUtil.convert(point.getText(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
						}
                    }

                    // The counter carries across ranges, so for a two-range reference like
                    // A1:A2,C1:C2 the point with index 2 lands in C1.
                    pointIndex++;
				}
			}
		}
	}

	/**
	 * Copies category text points into workbook cells. When the formula resolves to no range, a
	 * column-0 reference is built and stored on the dimension. A single level fills the cells row
	 * by row; several levels place each point's labels side by side, one cell per level.
	 */
	private static void writeCategoryValues(
		com.aspose.slides.internal.odf.DataDimensions group,
		ChartDataWorkbook workbook,
		com.aspose.slides.internal.odf.ChartExStringDimension dimension)
	{
		if (dimension == null)
		{
			return;
		}

		// A formula is created only when there are levels to place, and it starts with an empty
		// reference so the lookup below falls through to buildCategoryRangeReference.
		if (dimension.getF() == null && dimension.getLevels().length > 0)
		{
			dimension.addF();
			dimension.getF().setDir(com.aspose.slides.ms.System.StringExtensions.EMPTY);
		}

		List<CellRange2> rangeRefs = workbook.findRanges(dimension.getF().getDir());

		if (rangeRefs.size() == 0)
		{
			dimension.getF().setDir(buildCategoryRangeReference(group, dimension, workbook));
			rangeRefs = workbook.findRanges(dimension.getF().getDir());
		}

		// More than one level means grouped categories: one cell per level for each point.
		if (dimension.getLevels().length > 1)
		{
			com.aspose.slides.internal.odf.ChartExLevel[] levels = dimension.getLevels();
			com.aspose.slides.internal.odf.ChartExPoint[][] points = new com.aspose.slides.internal.odf.ChartExPoint[levels.length][];
			for (int i = 0; i < points.length; i++)
			{
				points[i] = levels[i].getPoints();
			}

			int pointIndex = 0;

			ChartDataWorksheet worksheet = null;

			for (CellRange2 range : rangeRefs)
			{
				worksheet = workbook.getWorksheet(range.getName());

				// A range whose column count equals the number of levels holds one point per row;
				// any other shape is treated as one point per column.
				boolean byRow = range.getColCount() == levels.length;

				// start and finish walk rows in row mode and columns in column mode, so pos is the
				// point's row or column.
				int start = byRow ? range.getStartRow() : range.getStartCol();
				int finish = byRow ? range.getEndRow() : range.getEndCol();

				for (int pos = start; pos <= finish; pos++)
				{
					for (int i = 0; i < points.length; i++)
					{
						// Every level is searched for the same point index, and a level with no
						// point at that index leaves its cell unset. Level i goes to column endCol
						// - i, or row endRow - i, so level 0 sits at the far edge: with two levels
						// and range A2:B5, point 0 writes level 0 to B2 and level 1 to A2.
						com.aspose.slides.internal.odf.ChartExPoint point = ChartDataFiller.findTextPointByIndex(points[i], pointIndex);

                        if (point != null)
                        {
							(byRow ? worksheet.getCells().getCell(pos, range.getEndCol() - i) :
								worksheet.getCells().getCell(range.getEndRow() - i, pos)).setValue(point.getText());

                        }
                    }

                    // The counter moves once per row or column position, not once per cell, and no
                    // point count limits it in this branch.
                    pointIndex++;
                }
            }
        }
		else
		{
			// A single level is written like numeric values, row by row and limited by ptCount,
			// but the text is stored as a string with no parsing.
			com.aspose.slides.internal.odf.ChartExPoint[] points = dimension.getLevels()[0].getPoints();

			int pointIndex = 0;
			long ptCount = dimension.getLevels()[0].getPtCount();

			ChartDataWorksheet worksheet = null;

			for (CellRange2 range : rangeRefs)
			{
				worksheet = workbook.getWorksheet(range.getName());

				for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
				{
					for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
					{
						if (pointIndex < (ptCount & 0xFFFFFFFFL))
						{
							com.aspose.slides.internal.odf.ChartExPoint point = ChartDataFiller.findTextPointByIndex(points, pointIndex);

							if (point != null)
							{
								worksheet.getCells().getCell(row, col).setValue(point.getText());
							}
						}

						pointIndex++;
					}
				}
			}
		}
	}

	/**
	 * Linear search returning the first point whose idx, read as unsigned, equals pointIndex, or
	 * null when none does. With duplicate indices the earlier point wins.
	 */
	private static com.aspose.slides.internal.odf.ChartExPoint findTextPointByIndex(com.aspose.slides.internal.odf.ChartExPoint[] points, int pointIndex)
	{
		for (com.aspose.slides.internal.odf.ChartExPoint point : points)
		{
			if ((point.getIdx() & 0xFFFFFFFFL) == pointIndex)
			{
				return point;
			}
		}

		return null;
	}

	/**
	 * Same search as findTextPointByIndex for numeric data points, matching on getIndex.
	 */
	private static com.aspose.slides.internal.odf.DataPoint findNumericPointByIndex(com.aspose.slides.internal.odf.DataPoint[] points, int pointIndex)
	{
		for (com.aspose.slides.internal.odf.DataPoint point : points)
		{
			if ((point.getIndex() & 0xFFFFFFFFL) == pointIndex)
			{
				return point;
			}
		}

		return null;
	}


	/**
	 * Copies values held in the chart data model into the workbook cells named by each series'
	 * references. Each value kind is written only when its reference is non-empty and the values'
	 * data source type is 0, and at most min(cell count, point count) cells are written. Data
	 * labels, categories and secondary categories follow the series.
	 */
	static void writeSeriesData(ChartDataWorkbook book, IChartData prData)
	{
		for (IChartSeries series : prData.getSeries())
		{
			ChartSeries prSeries = (ChartSeries)series;
			ChartDataPointCollection points = (ChartDataPointCollection)prSeries.getDataPoints();

			// The name is written only when both the name reference type and the name's data
			// source type are 0 and a name reference exists.
			if (prSeries.getNameRefType() == 0 &&
				prSeries.getName().getDataSourceType() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(prSeries.getNameRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(prSeries.getNameRef(), false);

				if (prCellCollection.getCount() > 0)
				{
					// When the cell count equals the name cache size, each cached part goes to its
					// own cell; otherwise only the first cell gets the whole cached name. A
					// two-cell reference with a two-entry cache fills both; three cells with one
					// entry fill only the first.
					if (prCellCollection.getCount() == prSeries.nameCache.size())
					{
						for (int i = 0; i < prCellCollection.getCount(); i++)
						{
							prCellCollection.get_Item(i).setValue(prSeries.nameCache.get_Item(i));
						}
					}
					else
					{
						prCellCollection.get_Item(0).setValue(prSeries.getCachedName());
					}
				}
			}

			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getXRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getXRef(), false);

				// Taking the minimum keeps the writes inside both collections: 10 cells and 8
				// points give 8 writes, and the last 2 cells keep their values.
				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getXValueData().getValue());
				}
			}

			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getYRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getYRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getYValueData().getValue());
				}
			}

			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getBubbleRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getBubbleRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getBubbleSizeData().getValue());
				}
			}


			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getHighRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getHighRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getHighCell().getValue());
				}
			}


			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getLowRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getLowRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getLowCell().getValue());
				}
			}


			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getOpenRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getOpenRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getOpenCell().getValue());
				}
			}


			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getCloseRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getCloseRef(), true);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getCloseCell().getValue());
				}
			}


			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getVolumeRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getVolumeRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getVolumeCell().getValue());
				}
			}

			if (prSeries.getDataPoints().getDataSourceTypeForValues() == 0 &&
				!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getErrorRef()))
			{
				IChartCellCollection prCellCollection = book.getCellCollection(points.getErrorRef(), false);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prSeries.getDataPoints().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getDataPoints().get_Item(i), ChartDataPoint.class).getErrorCell().getValue());
				}
			}

			// Label cells are addressed by the label collection's cell range, and each label's
			// value-from-cell is copied into the matching cell, up to the smaller of the two
			// counts.
			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getLabels(), DataLabelCollection.class).getCellRange()))
			{

				List<ChartDataCell> prCellCollection = book.getCellList(com.aspose.slides.internal.conversion.ValueConverter.castTo(prSeries.getLabels(), DataLabelCollection.class).getCellRange(), true, true);

				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.size(), prSeries.getLabels().getCount());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(prSeries.getLabels().get_Item(i).getValueFromCell().getValue());
				}
			}
		}

		// Primary categories are written into the cells of their range reference when at least one
		// category exists.
		if (prData.getCategories() != null && prData.getCategories().size() > 0)
		{
			ChartCategoryCollection prCategories = (ChartCategoryCollection)prData.getCategories();

			String rangeRef = prCategories.getRangeRef();
			int groupingLevelCount = prCategories.getGroupingLevelCount();

			IChartCellCollection prCellCollection = book.getCellCollection(rangeRef, true);

			// With several grouping levels, the levels of each category are written from the
			// highest down to 0 into consecutive cells. Two levels and three categories use six
			// cells: level 1 then level 0 for category 0, and so on. The cell collection must hold
			// categories times levels cells, since this loop has no bound on the counter.
			if (groupingLevelCount > 1)
			{
				int counter = 0;
				for (int pointIndex = 0; pointIndex < prData.getCategories().size(); pointIndex++)
				{
					for (int level = groupingLevelCount - 1; level >= 0; level--)
					{
						ChartCategory prCategory = com.aspose.slides.internal.conversion.ValueConverter.castTo(prData.getCategories().get_Item(pointIndex), ChartCategory.class);

						prCellCollection.get_Item(counter).setValue(prCategory.getGroupingLevels().getValue(level));

						counter++;
					}
				}
			}
			else
			{
				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prData.getCategories().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prData.getCategories().get_Item(i), ChartCategory.class).getRawValue());
				}
			}
		}

		// Secondary categories are processed only when their collection is set to use cells.
		if (prData.getSecondaryCategories() != null && prData.getSecondaryCategories().size() > 0 && prData.getSecondaryCategories().getUseCells())
		{
			String rangeRef = ((ChartCategoryCollection)prData.getSecondaryCategories()).getRangeRef();
			int groupingLevelCount = prData.getSecondaryCategories().getGroupingLevelCount();

			IChartCellCollection prCellCollection = book.getCellCollection(rangeRef, true);

			// Unlike the primary case, any level count above 0 takes this branch, and it runs the
			// other way: each grouping level is bound to a cell, with levels in ascending order,
			// rather than a value being written into that cell.
			if (groupingLevelCount > 0)
			{
				int counter = 0;
				for (int pointIndex = 0; pointIndex < prData.getSecondaryCategories().size(); pointIndex++)
				{
					for (int level = 0; level < groupingLevelCount; level++)
					{
						prData.getSecondaryCategories().get_Item(pointIndex).getGroupingLevels().setGroupingItem(level, prCellCollection.get_Item(counter));
						counter++;
					}
				}
			}
			else
			{
				// Without grouping levels, each raw value is written into its cell and the
				// category is then bound to that same cell with setAsCell.
				int countOfCells = com.aspose.slides.ms.System.IndexMath.min(prCellCollection.getCount(), prData.getSecondaryCategories().size());

				for (int i = 0; i < countOfCells; i++)
				{
					prCellCollection.get_Item(i).setValue(com.aspose.slides.internal.conversion.ValueConverter.castTo(prData.getSecondaryCategories().get_Item(i), ChartCategory.class).getRawValue());
					prData.getSecondaryCategories().get_Item(i).setAsCell(prCellCollection.get_Item(i));
				}
			}

		}
	}

		

	/**
	 * Fills the workbook from every chart element in the plot area. Each element must be a
	 * DgmNodeBase, because it is cast without a check, and its series array is passed to
	 * writeSeriesArray.
	 */
	static void writeChartDataFromPackage(ChartDataWorkbook book, com.aspose.slides.internal.odf.PlotArea plotArea)
	{
		for (com.aspose.slides.internal.odf.NamedElement container : plotArea.getCharts())
		{
			com.aspose.slides.internal.odf.DgmNodeBase pack = (com.aspose.slides.internal.odf.DgmNodeBase)container.getElement();

			writeSeriesArray(pack.getSeries(), book);

		}
	}

	/**
	 * For each series part, writes the title, two reference sources and three literal references,
	 * then the child elements through writeLevelRanges. Each writer returns quietly on a null
	 * source, so parts that lack an element are skipped.
	 */
	private static void writeSeriesArray(com.aspose.slides.internal.odf.AbstractDiagramPart[] parts, ChartDataWorkbook book)
	{
		for (com.aspose.slides.internal.odf.AbstractDiagramPart shape : parts)
		{
			writeSeriesTitle(shape.getPrimaryParagraph(), book);

			writeReferenceSource(shape.getFill(), book);
            writeReferenceSource(shape.getBackgroundFill(), book);

			writeLiteralReference(shape.getLineStyle(), book);
            writeLiteralReference(shape.getLine(), book);
            writeLiteralReference(shape.getEffectStyle(), book);

            // The child array is preferred; the single child is used only when the array is null.
            if (shape.getChildShapes() != null)
            {
				writeLevelRanges(shape.getChildShapes(), book);
            }
            else if (shape.getChildShape() != null)
            {
				// The single child is wrapped in a one-element array so that writeLevelRanges
				// handles both shapes with one loop.
				writeLevelRanges(new com.aspose.slides.internal.odf.ErrorBars[]{ shape.getChildShape() }, book);
            }
		}
	}

	/**
	 * A null title is skipped. A strRef title is copied into cells through writeNumericCache, a v
	 * title holds its text inline and needs no cells, and any other element throws.
	 */
	private static void writeSeriesTitle(com.aspose.slides.internal.odf.SeriesText title, ChartDataWorkbook book)
	{
		if (title == null)
		{
			return;
		}

		switch (ChartDataFiller.ReferenceNodeNames.indexOf(title.getContent().getName()))
		{
			case 0:
				writeNumericCache(((com.aspose.slides.internal.odf.StrRef)title.getContent().getElement()), book);
				return;
			case 1:
				return;
			default:
				throw new ArgumentOutOfRangeException(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", title.getContent().getName(), "\""));
		}
	}

	/**
	 * Each element's plus and minus sources are written as literal references, each of which may
	 * be null.
	 */
	private static void writeLevelRanges(com.aspose.slides.internal.odf.ErrorBars[] ranges, ChartDataWorkbook book)
	{
		if (ranges == null)
		{
			return;
		}

		for (com.aspose.slides.internal.odf.ErrorBars range : ranges)
		{
			writeLiteralReference(range.getPlus(), book);
			writeLiteralReference(range.getMinus(), book);
		}
	}

	/**
	 * Dispatches on the data source element name: strRef goes to writeNumericCache, multiLvlStrRef
	 * to writeMultiLevelCache and numRef to writeStringCache. numLit and strLit carry their values
	 * inline and write nothing, and v or any unknown name throws.
	 */
	private static void writeReferenceSource(com.aspose.slides.internal.odf.AxisDataSource source, ChartDataWorkbook book)
	{
		if (source == null)
		{
			return;
		}

		switch (ChartDataFiller.ReferenceNodeNames.indexOf(source.getDataSource().getName()))
		{
			case 0:
				writeNumericCache(((com.aspose.slides.internal.odf.StrRef)source.getDataSource().getElement()), book);
				break;
			case 2:
				writeMultiLevelCache(((com.aspose.slides.internal.odf.MultiLevelStrRef)source.getDataSource().getElement()), book);
				break;
			case 3:
				writeStringCache(((com.aspose.slides.internal.odf.FormulaData)source.getDataSource().getElement()), book);
				break;
			case 4:
			case 5:
				return;
			default:
				throw new ArgumentOutOfRangeException(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", source.getDataSource().getName(), "\""));
		}
	}

	/**
	 * Accepts only numRef, written through writeStringCache, and numLit, which needs no cells; any
	 * other name, strRef included, throws.
	 */
	private static void writeLiteralReference(com.aspose.slides.internal.odf.ValueData source, ChartDataWorkbook book)
	{
		if (source == null)
		{
			return;
		}

		switch (ChartDataFiller.ReferenceNodeNames.indexOf(source.getChoice().getName()))
		{
			case 3:
				writeStringCache(((com.aspose.slides.internal.odf.FormulaData)source.getChoice().getElement()), book);
				return;
			case 4:
				return;
			default:
				throw new ArgumentOutOfRangeException(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", source.getChoice().getName(), "\""));
		}
	}

	/**
	 * Copies a string reference's cached points into the cells named by its formula, row by row,
	 * limited by the cache's point count. Values are stored as text with no parsing. A missing
	 * cache or point count leaves the workbook unchanged.
	 */
	private static void writeNumericCache(com.aspose.slides.internal.odf.StrRef reference, ChartDataWorkbook book)
	{
		com.aspose.slides.internal.odf.StrLiteral cache = reference.getStrCache();

		if (cache == null || cache.getPtCount() == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.StringPoint[] points = cache.getPoints();

        long numberOfPoints = cache.getPtCount().getValue();

		// The masked count and the points array must both be non-empty; otherwise no range is
		// looked up at all.
		if ((numberOfPoints & 0xFFFFFFFFL) > 0 && points.length > 0)
		{
			List<CellRange2> ranges = book.findRanges(reference.getFormula());

            int pointIndex = 0;
			ChartDataWorksheet worksheet = null;

			for (CellRange2 range : ranges)
			{
				worksheet = book.getWorksheet(range.getName());

				for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
				{
					for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
					{
                        if (pointIndex < (numberOfPoints & 0xFFFFFFFFL))
                        {
							com.aspose.slides.internal.odf.StringPoint point = ChartDataFiller.findNumberPointByIndex(points, pointIndex);

                            if (point != null)
                            {
                                worksheet.getCells().getCell(row, col).setValue(point.getValue());
                            }
                        }

                        pointIndex++;
                    }
                }
            }
        }
	}

	/**
	 * Copies a number reference's cached points into cells, parsing each value with the invariant
	 * culture. Points that are missing, empty or carry one of the ErrorValues markers leave their
	 * cell unset, and the counter still advances, so later points stay at their own positions.
	 */
	private static void writeStringCache(com.aspose.slides.internal.odf.FormulaData reference, ChartDataWorkbook book)
	{
		com.aspose.slides.internal.odf.NumLiteral cache = reference.getNumCache();

		if (cache == null || cache.getPointCount() == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.NumericPointElement[] points = cache.getPoints();

		long numberOfPoints = cache.getPointCount().getValue();

		if ((numberOfPoints & 0xFFFFFFFFL) > 0 && points.length > 0)
		{
			// The cache's own format code counts as the default, so only the points that differ
			// from it get a per-cell format below.
			String defCode = cache.getFormatCode();

			List<CellRange2> ranges = book.findRanges(reference.getFormula());

			int pointIndex = 0;
			ChartDataWorksheet worksheet = null;

			for (CellRange2 range : ranges)
			{
				worksheet = book.getWorksheet(range.getName());

				for (int row = range.getStartRow(); row <= range.getEndRow(); row++)
				{
					for (int col = range.getStartCol(); col <= range.getEndCol(); col++)
					{
						if (pointIndex < (numberOfPoints & 0xFFFFFFFFL))
						{
							com.aspose.slides.internal.odf.NumericPointElement point = ChartDataFiller.findFormattedPointByIndex(points, pointIndex);

							// An empty value would not parse as a number, so such points are
							// skipped like missing ones.
							if (point != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(point.getValue()))
							{
								ChartDataCell cell = worksheet.getCells().getCell(row, col);
								cell.setValue(com.aspose.slides.ms.System.FloatUtil.convert(point.getValue(), com.aspose.slides.ms.globalization.CultureInfo.getInvariant()));
										
								// only formats differing from the cache's default are stored on the cell
								if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(point.getFormatCode()) &&
									!com.aspose.slides.ms.System.StringExtensions.equals(point.getFormatCode(), defCode))
								{
									cell.setCustomNumberFormat(point.getFormatCode());
								}
							}
						}

						pointIndex++;
					}
				}
			}
		}
	}

	/**
	 * Copies a multi-level string cache into cells, with one cell per level for each point, in the
	 * same layout as grouped categories in writeCategoryValues. Null references, caches or counts
	 * are skipped.
	 */
	private static void writeMultiLevelCache(com.aspose.slides.internal.odf.MultiLevelStrRef reference, ChartDataWorkbook book)
	{
		if (reference == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.MultiLevelCache cache = reference.getMultiLevelCache();

		if (cache == null || cache.getPointCount() == null)
		{
			return;
		}

		com.aspose.slides.internal.odf.StringCache[] levels = cache.getLevels();

		// The point count is read as unsigned, and at least one level must exist before any range
		// is looked up.
		if ((cache.getPointCount().getValue() & 0xFFFFFFFFL) > 0 && levels.length > 0)
		{
			com.aspose.slides.internal.odf.StringPoint[][] points = new com.aspose.slides.internal.odf.StringPoint[levels.length][];

			for (int i = 0; i < points.length; i++)
			{
				points[i] = levels[i].getPoints();
			}

			List<CellRange2> ranges = book.findRanges(reference.getFormula());

			int pointIndex = 0;
			ChartDataWorksheet worksheet = null;

			for (CellRange2 range : ranges)
			{
				// only ranges spanning one row or column per level are filled
				if (range.getRowCount() == levels.length || range.getColCount() == levels.length)
				{
					worksheet = book.getWorksheet(range.getName());
					// When a range is square, for example 3 by 3 with three levels, the column
					// test wins and each row holds one point.
					boolean byRow = range.getColCount() == levels.length;

					int start = byRow ? range.getStartRow() : range.getStartCol();
					int finish = byRow ? range.getEndRow() : range.getEndCol();

					for (int pos = start; pos <= finish; pos++)
					{
						for (int i = 0; i < points.length; i++)
						{
							// Each level is searched for the same point index; level i is written
							// at endCol - i or endRow - i, so level 0 sits at the far edge of the
							// range.
							com.aspose.slides.internal.odf.StringPoint point = ChartDataFiller.findNumberPointByIndex(points[i], pointIndex);

							if (point != null)
							{
								(byRow ?
									worksheet.getCells().getCell(pos, range.getEndCol() - i) :
									worksheet.getCells().getCell(range.getEndRow() - i, pos))
									.setValue(point.getValue());
							}
						}

						pointIndex++;
					}
				}
			}
		}
	}
	
	/**
	 * Returns the first point whose unsigned index equals pointIndex and whose value is not one of
	 * the ErrorValues markers. A point with index 2 and value #N/A gives null, so that cell stays
	 * empty.
	 */
	private static com.aspose.slides.internal.odf.NumericPointElement findFormattedPointByIndex(com.aspose.slides.internal.odf.NumericPointElement[] points, int pointIndex)
	{
		for (com.aspose.slides.internal.odf.NumericPointElement point : points)
		{
			if ((point.getIndex() & 0xFFFFFFFFL) == pointIndex && com.aspose.slides.ms.System.ArrayBase.indexOf4(ChartDataFiller.ErrorValues, point.getValue()) < 0)
			{
				return point;
			}
		}

		return null;
	}

	/**
	 * Linear search by unsigned index; writeNumericCache and writeMultiLevelCache both use it for
	 * their string points.
	 */
	private static com.aspose.slides.internal.odf.StringPoint findNumberPointByIndex(com.aspose.slides.internal.odf.StringPoint[] points, int pointIndex)
	{
		for (com.aspose.slides.internal.odf.StringPoint point : points)
		{
			if ((point.getIndex() & 0xFFFFFFFFL) == pointIndex)
			{
				return point;
			}
		}

		return null;
	}

	/**
	 * Gathers every non-empty cell reference used by the series names, point values, label ranges
	 * and category ranges, then sorts the list and keeps one copy of each reference.
	 */
	private static List<String> collectSeriesNames(ChartData data)
	{
		List<String> refs = new List<String>();

		for (IChartSeries item : data.getSeries())
		{
			ChartSeries series = (ChartSeries)item;

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(series.getNameRef()))
			{
				refs.addItem(series.getNameRef());
			}

			// The data points must be a ChartDataPointCollection, since the cast is unchecked.
			ChartDataPointCollection points = ((ChartDataPointCollection)series.getDataPoints());

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getXRef()))
			{
				refs.addItem(points.getXRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getYRef()))
			{
				refs.addItem(points.getYRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getBubbleRef()))
			{
				refs.addItem(points.getBubbleRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getHighRef()))
			{
				refs.addItem(points.getHighRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getLowRef()))
			{
				refs.addItem(points.getLowRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getOpenRef()))
			{
				refs.addItem(points.getOpenRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getCloseRef()))
			{
				refs.addItem(points.getCloseRef());
			}

			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(points.getVolumeRef()))
			{
				refs.addItem(points.getVolumeRef());
			}
			if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(com.aspose.slides.internal.conversion.ValueConverter.castTo(series.getLabels(), DataLabelCollection.class).getCellRange()))
			{
				refs.addItem(com.aspose.slides.internal.conversion.ValueConverter.castTo(series.getLabels(), DataLabelCollection.class).getCellRange());
			}
		}

		// The category collections are cast to ChartCategoryCollection, so their range references
		// can be read.
		if (data.getCategories() != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(com.aspose.slides.internal.conversion.ValueConverter.castTo(data.getCategories(), ChartCategoryCollection.class).getRangeRef()))
		{
			refs.addItem(com.aspose.slides.internal.conversion.ValueConverter.castTo(data.getCategories(), ChartCategoryCollection.class).getRangeRef());
		}

		if (data.getSecondaryCategories() != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(com.aspose.slides.internal.conversion.ValueConverter.castTo(data.getSecondaryCategories(), ChartCategoryCollection.class).getRangeRef()))
		{
			refs.addItem(com.aspose.slides.internal.conversion.ValueConverter.castTo(data.getSecondaryCategories(), ChartCategoryCollection.class).getRangeRef());
		}

		refs.sort();

		// drop duplicates, which are adjacent after sorting
		for (int i = 0; i < refs.size() - 1; i++)
		{
			// After removeAt, i is stepped back so the same position is compared again with its
			// new neighbour. A run such as A, A, A, B therefore shrinks to A, B rather than A, A,
			// B.
			if (com.aspose.slides.ms.System.StringExtensions.equals(refs.get_Item(i), refs.get_Item(i + 1)))
			{
				refs.removeAt(i);
				i--;
			}
		}

		return refs;
	}
}
