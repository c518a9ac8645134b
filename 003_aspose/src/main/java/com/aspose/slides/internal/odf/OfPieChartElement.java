/*
 * Holds a pie-of-pie or bar-of-pie chart group as an object tree. The reading constructor walks
 * the children once and sends each one, by its position in childKeys, to a field or a list.
 * writeTo then writes those fields back in the same order. pieType is set in both constructors, so
 * writeTo writes it without a null check, while every other single child stays null until it is
 * read or created by its add method. Each add method for a single child throws once that child
 * exists, whereas series and series lines can be added without limit.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The &lt;ofPieChart&gt; chart group (pie of pie, bar of pie): ofPieType, varyColors, ser, dLbls,
 * gapWidth, splitType, splitPos, custSplit, secondPieSize, serLines and extLst children. ofPieType
 * is always there and always written.
 */
public class OfPieChartElement extends DgmNodeBase
		implements ChartGroup, ChartContainer, IChartElementContainer, IBarChartWithOverlap
{
	/**
	 * Never null: both constructors set a default before any reading, and a read ofPieType only
	 * replaces it.
	 */
	private PieTypeElement pieType;
	private VaryColors varyColors;
	/**
	 * Series and series lines are the only repeatable children; initLists creates both lists,
	 * which keep items in the order read, then added.
	 */
	private List<PieSeries> seriesList;
	private DataLabels dataLabels;
	private GapDepth gapWidth;
	private AutoIntElement splitType;
	private CrossesAtElement splitPos;
	private SecondPiePtsElement custSplit;
	private ExtensionsAltElement secondPieSize;
	private List<GridlinesElement> serLines;
	private ExtensionList4 extLst;

	/**
	 * The position of each name in this list is the case number in the reading switch and the
	 * order in which writeTo writes the children.
	 */
	private static final NameIndex childKeys = new NameIndex("ofPieType", "varyColors", "ser",
		"dLbls", "gapWidth", "splitType", "splitPos", "custSplit", "secondPieSize", "serLines",
		"extLst");

	public OfPieChartElement(final XmlReader reader)
	{
		// The lists must exist before readChildren runs, since cases 2 and 9 append to them; the
		// default pieType covers a group whose ofPieType child is missing.
		initLists();
		pieType = new PieTypeElement();
		// Each known child is parsed from the reader; a later single child replaces the earlier
		// one, while series and series lines are appended in document order.
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// The switch looks up reader.getName(), not the child argument; a name not in
				// childKeys reaches default and returns false, so that element is reported as not
				// handled here.
				switch (childKeys.indexOf(reader.getName())) {
					case 0:
						pieType = new PieTypeElement(reader);
						break;
					case 1:
						varyColors = new VaryColors(reader);
						break;
					case 2:
						seriesList.addItem(new PieSeries(reader));
						break;
					case 3:
						dataLabels = new DataLabels(reader);
						break;
					case 4:
						gapWidth = new GapDepth(reader);
						break;
					case 5:
						splitType = new AutoIntElement(reader);
						break;
					case 6:
						splitPos = new CrossesAtElement(reader);
						break;
					case 7:
						custSplit = new SecondPiePtsElement(reader);
						break;
					case 8:
						secondPieSize = new ExtensionsAltElement(reader);
						break;
					case 9:
						serLines.addItem(new GridlinesElement(reader));
						break;
					case 10:
						extLst = new ExtensionList4(reader);
						break;
					default:
						return false;
				}
				return true;
			}
		});
	}

	/**
	 * Builds an empty group for a new chart: no series and no optional children, only the default
	 * pie type, which writeTo still writes.
	 */
	public OfPieChartElement()
	{
		initLists();
		pieType = new PieTypeElement();
	}

	private void initLists()
	{
		seriesList = new List<PieSeries>();
		serLines = new List<GridlinesElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String tagName)
	{
		// Children are written in schema order under the "c" prefix; optional ones that are null
		// are left out.
		writer.writeAttribute(prefix, tagName, null);
		pieType.writeTo("c", writer, "ofPieType");
		if (varyColors != null)
			varyColors.writeTo("c", writer, "varyColors");
		// Series are written in list order, that is, those read from the document first, then any
		// appended through addSeries.
		for (PieSeries ser : seriesList.toArray(new PieSeries[0]))
			ser.writeTo("c", writer, "ser");
		if (dataLabels != null)
			dataLabels.writeTo("c", writer, "dLbls");
		if (gapWidth != null)
			gapWidth.writeTo("c", writer, "gapWidth");
		if (splitType != null)
			splitType.writeTo("c", writer, "splitType");
		if (splitPos != null)
			splitPos.writeTo("c", writer, "splitPos");
		if (custSplit != null)
			custSplit.writeTo("c", writer, "custSplit");
		if (secondPieSize != null)
			secondPieSize.writeTo("c", writer, "secondPieSize");
		for (GridlinesElement lines : serLines.toArray(new GridlinesElement[0]))
			lines.writeTo("c", writer, "serLines");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	@Override
	public PieTypeElement getPieType()
	{
		return pieType;
	}

	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	/**
	 * A single child can be created only once: a second call, or a call after the child was read,
	 * throws, so callers check getVaryColors first; the same holds for every add method below
	 * except addSeries and addSerLines.
	 */
	public final VaryColors addVaryColors()
	{
		if (varyColors != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <varyColors> element can be added.");
		varyColors = new VaryColors();
		return varyColors;
	}

	/**
	 * Returns the series as an array in list order; the elements are the same PieSeries objects
	 * that writeTo writes.
	 */
	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return seriesList.toArray(new PieSeries[0]);
	}

	@Override
	public AbstractDiagramPart addSeries()
	{
		// Each call appends one more series with no cap, and it is written after all existing
		// series.
		PieSeries ser = new PieSeries();
		seriesList.addItem(ser);
		return ser;
	}

	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public GapDepth getGapWidth()
	{
		return gapWidth;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <dLbls> element can be added.");
		dataLabels = new DataLabels();
		return dataLabels;
	}

	public final GapDepth addGapWidth()
	{
		if (gapWidth != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <gapWidth> element can be added.");
		gapWidth = new GapDepth();
		return gapWidth;
	}

	@Override
	public AutoIntElement getSplitType()
	{
		return splitType;
	}

	public final AutoIntElement addSplitType()
	{
		if (splitType != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <splitType> element can be added.");
		splitType = new AutoIntElement();
		return splitType;
	}

	@Override
	public CrossesAtElement getSplitPos()
	{
		return splitPos;
	}

	public final CrossesAtElement addSplitPos()
	{
		if (splitPos != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <splitPos> element can be added.");
		splitPos = new CrossesAtElement();
		return splitPos;
	}

	/**
	 * Gives the custSplit child, or null if none was read or added.
	 */
	@Override
	public SecondPiePtsElement getSecondPiePtsElement()
	{
		return custSplit;
	}

	public final SecondPiePtsElement addSecondPiePtsElement()
	{
		if (custSplit != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <custSplit> element can be added.");
		custSplit = new SecondPiePtsElement();
		return custSplit;
	}

	@Override
	public ExtensionsAltElement getSecondPieSize()
	{
		return secondPieSize;
	}

	public final ExtensionsAltElement addSecondPieSize()
	{
		if (secondPieSize != null)
			throw new com.aspose.slides.exceptions.Exception("Only one <secondPieSize> element can be added.");
		secondPieSize = new ExtensionsAltElement();
		return secondPieSize;
	}

	@Override
	public GridlinesElement[] getSerLines()
	{
		return serLines.toArray(new GridlinesElement[0]);
	}

	/**
	 * Unlike the single children, series lines have no limit: each call appends another, and
	 * writeTo writes them all after secondPieSize and before extLst.
	 */
	public final GridlinesElement addSerLines()
	{
		GridlinesElement lines = new GridlinesElement();
		serLines.addItem(lines);
		return lines;
	}

	@Override
	public Extension getExtLst()
	{
		return extLst;
	}

	@Override
	public void setExtLst(Extension value)
	{
		// Only an ExtensionList4 can be held; null removes the extLst.
		extLst = (ExtensionList4) value;
	}
}
