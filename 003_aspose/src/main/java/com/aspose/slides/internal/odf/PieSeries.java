/*
 * Holds one series of a pie chart group and serializes it back; it is parsed child by child from
 * an XmlReader or assembled through creator methods. Ten child names are recognized: single
 * children live in nullable fields, and dPt entries accumulate in a list. writeTo emits idx and
 * order unconditionally and the other children only when present, in a fixed order with the "c"
 * prefix. Each creator method builds one missing child and throws if that child is already set,
 * except the dPt creator, which always appends. The plain getters return the fields as they stand.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * A pie chart series (&lt;ser&gt;) with its index, order, text, data points and values.
 */
public class PieSeries extends AbstractDiagramPart implements SeriesContainer
{
	/**
	 * writeTo writes idx and order without a null check, so both must be set first. The no-arg
	 * constructor creates both; parsing sets them only when the input contains them.
	 */
	private IndexValue idx;
	private IndexValue order;
	private SeriesText tx;
	private ShapeProperties2 spPr;
	private IndexValue explosion;
	/**
	 * Data points stay in arrival order and are written back in that order.
	 */
	private List<ChartSeriesData> dataPoints;
	private DataLabels dLbls;
	private AxisDataSource cat;
	private ValueData val;
	private ExtensionList4 extLst;
	
	/**
	 * Positions 0 to 9 match the switch cases; for example "dPt" is 5 and "val" is 8.
	 */
	private static final NameIndex childKeys = new NameIndex("idx", 
		"order", "tx", "spPr", "explosion", "dPt", "dLbls", "cat", "val",
		"extLst");

	public PieSeries(XmlReader reader)
	{
		// Created before readChildren, because the handler appends every dPt to it.
		initList();
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader child) {
				// A repeated single child replaces the earlier one, while each dPt adds a new
				// entry.
				switch (childKeys.indexOf(reader.getName())) {
					case 0 : { //'idx'
						idx = new IndexValue(reader);
						break;
					}
					case 1 : { //'order'
						order = new IndexValue(reader);
						break;
					}
					case 2 : { // 'tx'
						tx = new SeriesText(reader);
						break;
					}
					case 3 : { //'spPr'
						spPr = new ShapeProperties2(reader);
						break;
					}
					// explosion is parsed with the same IndexValue type used for idx and order.
					case 4: {// 'explosion' 
						explosion = new IndexValue(reader);
						break;
					}
					case 5 : { //'dPt'
						ChartSeriesData transform = new ChartSeriesData(reader);
						dataPoints.addItem(transform);
						break;
					}
					case 6 : { //'dLbls'
						dLbls = new DataLabels(reader);
						break;
					}
					case 7 : { //'cat' 
						cat = new AxisDataSource(reader);
						break;
					}
					case 8 : { //'val'
						val = new ValueData(reader);
						break;
					}
					case 9 : { //'extLst'
						extLst = new ExtensionList4(reader);
						break;
					}
					// Names outside the ten keys return false, so this series does not consume
					// them.
					default: return false;
				}
				return true;
			}
		});
	}

	public PieSeries()
	{
		initList();
		idx = new IndexValue();
		order = new IndexValue();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer,
		String tagName)
	{
		// Paired with endElement at the end, which closes what this call begins.
		writer.writeAttribute(prefix, tagName, null);
		idx.writeTo("c", writer, "idx");
		order.writeTo("c", writer, "order");
		if (tx != null)
			tx.writeTo("c", writer, "tx");
		if (spPr != null)
			spPr.writeTo("c", writer, "spPr");
		if (explosion != null)
			explosion.writeTo("c", writer, "explosion");

		{
			// Each data point is written as its own dPt element, after explosion and before dLbls.
			Iterator<ChartSeriesData> tempIterator_0 = dataPoints.iterator();
			try {
				while (tempIterator_0.hasNext()) {
					ChartSeriesData dPt = tempIterator_0.next();
					dPt.writeTo("c", writer, "dPt");
				}
			} finally {
				// Disposes the iterator in finally only when it implements IDisposable, so an
				// exception from a dPt write still releases it.
				if (ValueConverter.isDisposableIterator(tempIterator_0,
					IDisposable.class)) {
					((IDisposable) tempIterator_0).dispose();
				}
			}
		}
		if (dLbls != null)
			dLbls.writeTo("c", writer, "dLbls");
		if (cat != null)
			cat.writeTo("c", writer, "cat");
		if (val != null)
			val.writeTo("c", writer, "val");
		if (extLst != null)
			extLst.writeTo("c", writer, "extLst");
		writer.endElement();
	}

	/**
	 * Creates the tx child; throws when tx already exists, including a tx that came from parsing.
	 */
	@Override
	public SeriesText getSecondaryParagraph()
	{
		if (tx != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <tx> element can be added.");
		tx = new SeriesText();
		return tx;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup()
	{
		if (spPr != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <spPr> element can be added.");
		spPr = new ShapeProperties2();
		return spPr;
	}

	/**
	 * Creates the explosion child, refusing a second one like the other single-child creators.
	 */
	@Override
	public IndexValue getTextBodyAlt()
	{
		if (explosion != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <explosion> element can be added.");
		explosion = new IndexValue();
		return explosion;
	}

	/**
	 * Always appends a fresh data point, so three calls add three dPt entries; no limit or
	 * duplicate check applies.
	 */
	@Override
	public ChartSeriesData getTransform()
	{
		ChartSeriesData transform = new ChartSeriesData();
		dataPoints.addItem(transform);
		return transform;
	}

	@Override
	public DataLabels getBackgroundStyle()
	{
		if (dLbls != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <dLbls> element can be added.");
		dLbls = new DataLabels();
		return dLbls;
	}

	@Override
	public final AxisDataSource addCategories()
	{
		if (cat != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <cat> element can be added.");
		cat = new AxisDataSource();
		return cat;
	}

	@Override
	public final ValueData addValues()
	{
		if (val != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <val> element can be added.");
		val = new ValueData();
		return val;
	}

	/**
	 * Creates extLst only when absent, whereas setConnection below replaces it without any check.
	 */
	@Override
	public Extension getSecondaryConnection()
	{
		if (extLst != null)
			throw new com.aspose.slides.exceptions.Exception(
				"Only one <extLst> element can be added.");
		extLst = new ExtensionList4();
		return extLst;
	}

	@Override
	public void setConnection(Extension value)
	{
		// The cast requires an ExtensionList4; another Extension type throws ClassCastException.
		extLst = (ExtensionList4)value;
	}

	@Override
	public IndexValue getPrimaryNode()
	{
		return idx;
	}

	@Override
	public IndexValue getSecondaryNode()
	{
		return order;
	}

	@Override
	public ShapeProperties2 getPrimaryGroup()
	{
		return spPr;
	}

	@Override
	public IndexValue getTextBody()
	{
		return explosion;
	}

	@Override
	public ChartSeriesData[] getTransforms()
	{
		// The array is sized to the current number of data points, so it is empty when none were
		// read or added.
		return dataPoints.toArray(new ChartSeriesData[0]);
	}

	@Override
	public DataLabels getBackground()
	{
		return dLbls;
	}

	@Override
	public AxisDataSource getFill()
	{
		return cat;
	}

	@Override
	public ValueData getLine()
	{
		return val;
	}

	@Override
	public Extension getPrimaryConnection()
	{
		return extLst;
	}

	@Override
	public SeriesText getPrimaryParagraph()
	{
		return tx;
	}

	private void initList()
	{
		dataPoints = new List<ChartSeriesData>();
	}
}
