/*
 * Models one line-chart series. The reading constructor walks the children by hand, keeping single
 * elements in fields and repeated dPt, trendline and errBars children in lists. The no-argument
 * constructor starts with empty idx and order values for code that builds a series through the
 * creator methods. writeTo emits all parts in one fixed order: idx and order are always written,
 * and the rest only when set. Several interface methods with a get prefix create and store a child
 * instead of returning one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

	public class LineSeries extends AbstractDiagramPart implements SeriesContainer, ISeriesMembers
	{

		private IndexValue index;
		private IndexValue order;
		private SeriesText text;
		private ShapeProperties2 shapeProperties;
		private PictureOptions pictureOptions;
		private List<ChartSeriesData> dataPoints;
		private DataLabels dataLabels;
		private List<Trendline> trendlines;
		private List<ErrorBars> errorBars;
		private AxisDataSource categories;
		private ValueData values;
		private ExtensionList4 extLst;


		/**
		 * Positions 0 to 11 drive the switch in the reading constructor. A name outside this list
		 * is skipped.
		 */
		private static final NameIndex CHILD_NAMES = new NameIndex(
			"idx",
			"order",
			"tx",
			"spPr",
			"pictureOptions",
			"dPt",
			"dLbls",
			"trendline",
			"errBars",
			"cat",
			"val",
			"extLst");

		public LineSeries(XmlReader reader)
		{
			initLists();
			// A self-closing series has no children, so every field stays null, including index
			// and order, which writeTo dereferences.
			if(reader.isEmptyElement()){
				return;
			}
			// Remembered so the loop stops at this series' own end tag rather than at the end tag
			// of a child.
			String startName = reader.getLocalName();
			boolean endFound = false;
			// When the previous pass set endFound and the reader is not on an end tag, the
			// condition short-circuits and hasMoreNodes is not called. The node that
			// pictureOptions or skipElement left current is then examined as it is; otherwise
			// hasMoreNodes decides whether to continue.
			while (((endFound) && (!reader.isEndElement())) || reader.hasMoreNodes())
			{
				// node type 15 closes the element that was started above
				if(reader.getNodeType() == XmlNodeType.EndElement && Strings.areEqual(reader.getLocalName(), startName) ){
					break;
				}

				endFound = false;
				// node type 1 is a child element
				if (reader.getNodeType() == XmlNodeType.Element)
				{
					switch (CHILD_NAMES.indexOf(reader.getLocalName()))
					{
						case 0:
							index = new IndexValue(reader);
							break;
						case 1:
							order = new IndexValue(reader);
							break;
						case 2:
							text = new SeriesText(reader);
							break;
						case 3:
							shapeProperties = new ShapeProperties2(reader);
							break;
						case 4:
							pictureOptions = new PictureOptions(reader);
							// Flagged like an unknown element, so the next pass inspects the
							// reader's current node without calling hasMoreNodes first.
							endFound=true;
							break;
						case 5:
							ChartSeriesData chDt = new ChartSeriesData(reader);
							dataPoints.addItem(chDt);
							break;
						case 6:
							dataLabels = new DataLabels(reader);
							break;
						case 7:
							Trendline trend = new Trendline(reader);
							trendlines.addItem(trend);
							break;
						case 8:
							ErrorBars error = new ErrorBars(reader);
							errorBars.addItem(error);
							break;
						case 9:
							categories = new AxisDataSource(reader);
							break;
						case 10:
							values = new ValueData(reader);
							break;
						case 11:
							extLst = new ExtensionList4(reader);
							break;

							default:
								// Unknown children are skipped whole rather than failing the read.
								reader.skipElement();
								endFound = true;
								break;
					}
				}
			}
		}

		public LineSeries()
		{
			initLists();
			// Created up front because writeTo writes idx and order unconditionally.
			index = new IndexValue();
			order = new IndexValue();
		}

		private void initLists()
		{
			dataPoints = new List<ChartSeriesData>();
			trendlines = new List<Trendline>();
			errorBars = new List<ErrorBars>();
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
		{
			writer.writeAttribute(prefix, localName, null);

			// The output order is fixed: idx, order, tx, spPr, pictureOptions, each dPt, dLbls,
			// each trendline, each errBars, cat, val, extLst.
			index.writeTo("c", writer, "idx");
			order.writeTo("c", writer, "order");

			if (text != null)
			{
				text.writeTo("c", writer, "tx");
			}

			if (shapeProperties != null)
			{
				shapeProperties.writeTo("c", writer, "spPr");
			}

			if (pictureOptions != null)
			{
				pictureOptions.writeTo("c", writer, "pictureOptions");
			}

			// Each list iterator is disposed in finally when it implements IDisposable, even if
			// writing an entry throws.
			Iterator iterator = dataPoints.iterator();
			try
			{
				while (iterator.hasNext())
				{
					((ChartSeriesData) iterator.next()).writeTo("c", writer, "dPt");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}

			if (dataLabels != null)
			{
				dataLabels.writeTo("c", writer, "dLbls");
			}

			Iterator iterator1 = trendlines.iterator();
			try
			{
				while (iterator1.hasNext())
				{
					((Trendline) iterator1.next()).writeTo("c", writer, "trendline");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator1, IDisposable.class))
				{
					((IDisposable) iterator1).dispose();
				}
			}

			Iterator iterator2 = errorBars.iterator();
			try
			{
				while (iterator2.hasNext())
				{
					((ErrorBars) iterator2.next()).writeTo("c", writer, "errBars");
				}
			}
			finally
			{
				if (TypeHelper.isInstanceOf(iterator2, IDisposable.class))
				{
					((IDisposable) iterator2).dispose();
				}
			}

			if (categories != null)
			{
				categories.writeTo("c", writer, "cat");
			}

			if (values != null)
			{
				values.writeTo("c", writer, "val");
			}


			if (extLst != null)
			{
				extLst.writeTo("c", writer, "extLst");
			}

			writer.endElement();
		}

		@Override
		public SeriesText getSecondaryParagraph() {
			if(text != null) {
				throw new Exception("Only one <tx> element can be added.");
			}
			text = new SeriesText();
			return text;
		}

		@Override
		public ShapeProperties2 getSecondaryGroup() {
			if(shapeProperties != null) {
				throw new Exception("Only one <spPr> element can be added.");
			}
			shapeProperties = new ShapeProperties2();
			return shapeProperties;
		}

		@Override
		public final void setPictureOptions(XmlFragment attr){
			// Replaces any existing picture options. The cast throws ClassCastException for an
			// XmlFragment that is not a PictureOptions.
			pictureOptions = (PictureOptions) attr;
		}

		@Override
		public ChartSeriesData getTransform() {
			ChartSeriesData chDt = new ChartSeriesData();
			dataPoints.addItem(chDt);
			return chDt;
		}

		@Override
		public DataLabels getBackgroundStyle() {
			if(dataLabels != null) {
				throw new Exception("Only one <dLbls> element can be added.");
			}
			dataLabels = new DataLabels();
			return dataLabels;
		}

		@Override
		public Trendline getShape() {
			Trendline trend = new Trendline();
			trendlines.addItem(trend);
			return trend;
		}

		@Override
		public ErrorBars getChildShapeAlt() {
			ErrorBars err = new ErrorBars();
			errorBars.addItem(err);
			return err;
		}

		@Override
		public final AxisDataSource addCategories() {
			if(categories != null) {
				throw new Exception("Only one <cat> element can be added.");
			}

			categories = new AxisDataSource();
			return categories;
		}

		@Override
		public final ValueData addValues() {
			if(values != null) {
				throw new Exception("Only one <val> element can be added.");
			}

			values = new ValueData();
			return values;
		}

		@Override
		public Extension getSecondaryConnection() {
			if(extLst != null) {
				throw new Exception("Only one <extLst> element can be added.");
			}
			extLst = new ExtensionList4();
			return extLst;
		}

		@Override
		public void setConnection(Extension connection) {
			extLst = (ExtensionList4) connection;

		}

		@Override
		public IndexValue getPrimaryNode() {
			return index;
		}

		@Override
		public IndexValue getSecondaryNode() {
			return order;
		}

		@Override
		public SeriesText getPrimaryParagraph() {
			return text;
		}

		@Override
		public ShapeProperties2 getPrimaryGroup() {
			return shapeProperties;
		}

		@Override
		public PictureOptions getStyleRef() {
			return pictureOptions;
		}

		@Override
		public ChartSeriesData[] getTransforms() {
			return dataPoints.toArray(new ChartSeriesData[0]);
		}

		@Override
		public DataLabels getBackground() {
			return dataLabels;
		}

		@Override
		public Trendline[] getShapes() {
			return trendlines.toArray(new Trendline[0]);
		}

		@Override
		public ErrorBars[] getChildShapes() {
			return errorBars.toArray(new ErrorBars[0]);
		}

		@Override
		public AxisDataSource getFill() {
			return categories;
		}

		@Override
		public ValueData getLine() {
			return values;
		}

		@Override
		public Extension getPrimaryConnection() {
			return extLst;
		}
	}
