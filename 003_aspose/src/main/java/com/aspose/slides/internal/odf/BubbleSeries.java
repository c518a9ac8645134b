/*
 * Holds one bubble chart series: index and order, optional text, shape properties, labels, x and y
 * values, bubble sizes, bubble3D and extensions, plus repeatable data point, trendline and error
 * bar lists. The reading constructor dispatches each child by local name through childNames.
 * Creators such as getSecondaryParagraph or addXValues build a missing single child once and throw
 * if it already exists, while getTransform, getShape and getChildShapeAlt append to their lists.
 * writeTo emits the children in a fixed order regardless of the order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BubbleSeries extends AbstractDiagramPart implements ISeriesData, ISeriesFormat, ISeriesElement
{
	/**
	 * idx and order are written without a null check; the reading constructor leaves them null
	 * when the XML lacks them, and writeTo would then throw NullPointerException.
	 */
	private IndexValue idx;
	private IndexValue order;
	private SeriesText tx;
	private ShapeProperties2 spPr;
	/**
	 * invertIfNegative and bubble3D share the VaryColors type; only the element name given to
	 * writeTo tells them apart.
	 */
	private VaryColors invertIfNegative;
	/**
	 * dataPoints, trendlines and errBars are created by initLists in both constructors, so they
	 * are never null, only possibly empty.
	 */
	private List<ChartSeriesData> dataPoints;
	private DataLabels dataLabels;
	private List<Trendline> trendlines;
	private List<ErrorBars> errBars;
	private AxisDataSource xVal;
	private ValueData yVal;
	private ValueData bubbleSize;
	private VaryColors bubble3D;
	private ExtensionList4 extLst;

	public BubbleSeries(XmlReader reader)
	{
		// The lists must exist before the handler adds to them, which is why initLists runs first.
		initLists();

		readChildren(reader, new ElementReader.ChildHandler2() {
				@Override
				public boolean handle(XmlReader child)
				{
					// Case numbers are positions in childNames; reordering that list changes which
					// field each element lands in. Unknown names return false to readChildren.
					switch (childNames.indexOf(reader.getLocalName()))
					{
						case 0: /*idx*/
						{
							idx = new IndexValue(reader);
							break;
						}
						case 1: /*order*/
						{
							order = new IndexValue(reader);
							break;
						}
						case 2: /*tx*/
						{
							tx = new SeriesText(reader);
							break;
						}
						case 3: /*spPr*/
						{
							spPr = new ShapeProperties2(reader);
							break;
						}
						case 4: /*invertIfNegative*/
						{
							invertIfNegative = new VaryColors(reader);
							break;
						}
						case 5: /*dPt*/
						{
							// Repeated dPt elements accumulate in document order, and writeTo
							// writes them back in that same order.
							ChartSeriesData value = new ChartSeriesData(reader);
							dataPoints.addItem(value);
							break;
						}
						case 6: /*dLbls*/
						{
							dataLabels = new DataLabels(reader);
							break;
						}
						case 7: /*trendline*/
						{
							Trendline value = new Trendline(reader);
							trendlines.addItem(value);
							break;
						}
						case 8: /*errBars*/
						{
							ErrorBars value = new ErrorBars(reader);
							errBars.addItem(value);
							break;
						}
						case 9: /*xVal*/
						{
							xVal = new AxisDataSource(reader);
							break;
						}
						case 10: /*yVal*/
						{
							yVal = new ValueData(reader);
							break;
						}
						case 11: /*bubbleSize*/
						{
							bubbleSize = new ValueData(reader);
							break;
						}
						case 12: /*bubble3D*/
						{
							bubble3D = new VaryColors(reader);
							break;
						}
						case 13: /*extLst*/
						{
							extLst = new ExtensionList4(reader);
							break;
						}
						default:
						{
							return false;
						}
					}
					return true;
				}
			});
	}

	public BubbleSeries()
	{
		initLists();

		// Defaults for idx and order are created here because writeTo writes both unconditionally.
		idx = new IndexValue();
		order = new IndexValue();
	}

	private void initLists()
	{
		dataPoints = new List<ChartSeriesData>();

		trendlines = new List<Trendline>();

		errBars = new List<ErrorBars>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Starts this series element; the closing writeEndElement must stay after every child
		// write.
		writer.writeAttribute(prefix, name, null);

		idx.writeTo("c", writer, "idx");

		order.writeTo("c", writer, "order");

		if (tx != null)
		{
			tx.writeTo("c", writer, "tx");
		}

		if (spPr != null)
		{
			spPr.writeTo("c", writer, "spPr");
		}

		if (invertIfNegative != null)
		{
			invertIfNegative.writeTo("c", writer, "invertIfNegative");
		}

		// Each list is iterated inside try/finally, so an IDisposable iterator is disposed even
		// when a child write throws.
		Iterator iterator = dataPoints.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ChartSeriesData)iterator.next()).writeTo("c", writer, "dPt");
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		if (dataLabels != null)
		{
			dataLabels.writeTo("c", writer, "dLbls");
		}

		Iterator trendlineIterator = trendlines.iterator();
		try
		{
			while (trendlineIterator.hasNext())
			{
				((Trendline)trendlineIterator.next()).writeTo("c", writer, "trendline");
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(trendlineIterator, IDisposable.class))
			{
				((IDisposable)trendlineIterator).dispose();
			}
		}

		Iterator errBarsIterator = errBars.iterator();
		try
		{
			while (errBarsIterator.hasNext())
			{
				((ErrorBars)errBarsIterator.next()).writeTo("c", writer, "errBars");
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(errBarsIterator, IDisposable.class))
			{
				((IDisposable)errBarsIterator).dispose();
			}
		}

		// xVal, yVal and bubbleSize are each written only when set, and always after all list
		// entries.
		if (xVal != null)
		{
			xVal.writeTo("c", writer, "xVal");
		}

		if (yVal != null)
		{
			yVal.writeTo("c", writer, "yVal");
		}

		if (bubbleSize != null)
		{
			bubbleSize.writeTo("c", writer, "bubbleSize");
		}

		if (bubble3D != null)
		{
			bubble3D.writeTo("c", writer, "bubble3D");
		}

		if (extLst != null)
		{
			extLst.writeTo("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	public SeriesText getSecondaryParagraph()
	{
		// Creates the tx child on the first call and throws if one already exists, whether parsed
		// or created earlier.
		if (tx != null)
		{
			throw new Exception("Only one <tx> element can be added.");
		}
		tx = new SeriesText();
		return tx;
	}

	@Override
	public ShapeProperties2 getSecondaryGroup()
	{
		if (spPr != null)
		{
			throw new Exception("Only one <spPr> element can be added.");
		}
		spPr = new ShapeProperties2();
		return spPr;
	}

	@Override
	public final VaryColors addInvertIfNegative()
	{
		if (invertIfNegative != null)
		{
			throw new Exception("Only one <invertIfNegative> element can be added.");
		}
		invertIfNegative = new VaryColors();
		return invertIfNegative;
	}

	@Override
	public ChartSeriesData getTransform()
	{
			// Appends a new empty data point on each call, with no limit, unlike the single-valued
			// creators.
			ChartSeriesData result = new ChartSeriesData();
			
			dataPoints.addItem(result);
		return result;
	}

	@Override
	public DataLabels getBackgroundStyle()
	{
		if (dataLabels != null)
		{
			throw new Exception("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	@Override
	public Trendline getShape()
	{
			Trendline result = new Trendline();
			
			trendlines.addItem(result);
		return result;
	}

	@Override
	public ErrorBars getChildShapeAlt()
	{
			ErrorBars result = new ErrorBars();
			
			errBars.addItem(result);
		return result;
	}

	@Override
	public final AxisDataSource addXValues()
	{
		if (xVal != null)
		{
			throw new Exception("Only one <xVal> element can be added.");
		}
		xVal = new AxisDataSource();
		return xVal;
	}

	@Override
	public final ValueData addYValues()
	{
		if (yVal != null)
		{
			throw new Exception("Only one <yVal> element can be added.");
		}
		yVal = new ValueData();
		return yVal;
	}

	public final ValueData addBubbleSize()
	{
		if (bubbleSize != null)
		{
			throw new Exception("Only one <bubbleSize> element can be added.");
		}
		bubbleSize = new ValueData();
		return bubbleSize;
	}

	@Override
	public VaryColors getExtensionsAlt()
	{
		if (bubble3D != null)
		{
			throw new Exception("Only one <bubble3D> element can be added.");
		}
		bubble3D = new VaryColors();
		return bubble3D;
	}

	@Override
	public Extension getSecondaryConnection()
	{
		// Unlike setConnection, this refuses to replace an existing extLst.
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList4();
		return (Extension)extLst;
	}

	@Override
	public void setConnection(Extension extLst)
	{
		// Replaces extLst without the duplicate check; the argument must be an ExtensionList4 or
		// null, otherwise the cast throws ClassCastException.
		this.extLst = (ExtensionList4)extLst;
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
	public SeriesText getPrimaryParagraph()
	{
		return tx;
	}

	@Override
	public ShapeProperties2 getPrimaryGroup()
	{
		return spPr;
	}

	@Override
	public VaryColors getEffects()
	{
		return invertIfNegative;
	}

	@Override
	public ChartSeriesData[] getTransforms()
	{
		return dataPoints.toArray(new ChartSeriesData[0]);
	}

	@Override
	public DataLabels getBackground()
	{
		return dataLabels;
	}

	@Override
	public Trendline[] getShapes()
	{
		return trendlines.toArray(new Trendline[0]);
	}

	@Override
	public ErrorBars[] getChildShapes()
	{
		return errBars.toArray(new ErrorBars[0]);
	}

	@Override
	public AxisDataSource getBackgroundFill()
	{
		return xVal;
	}

	@Override
	public ValueData getLineStyle()
	{
		return yVal;
	}

	/**
	 * bubbleSize is exposed through getEffectStyle and bubble3D through getExtensions; bubble3D is
	 * created by getExtensionsAlt and bubbleSize by addBubbleSize.
	 */
	@Override
	public ValueData getEffectStyle()
	{
		return bubbleSize;
	}

	@Override
	public VaryColors getExtensions()
	{
		return bubble3D;
	}

	@Override
	public Extension getPrimaryConnection()
	{
		return extLst;
	}

	private static final NameIndex childNames = new NameIndex("idx", "order", "tx", "spPr", "invertIfNegative", "dPt", "dLbls", "trendline", "errBars", "xVal", "yVal", "bubbleSize", "bubble3D", "extLst");
}
