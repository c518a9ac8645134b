/*
 * Holds the contents of a bubble chart group element, whether parsed or newly built, and writes
 * them back as XML under the "c" prefix. The reading constructor walks the child elements and uses
 * each local name, looked up in childNames, to fill a single-valued field or append to the series
 * or axIds list. The add methods create each optional single child at most once. writeTo emits the
 * children in one fixed order, whatever order they were read in.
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

public class BubbleChart extends DgmNodeBase implements ChartGroup, ChartContainer
{
	private VaryColors varyColors;
	private List<BubbleSeries> series;
	private DataLabels dataLabels;
	/**
	 * varyColors, bubble3D and showNegBubbles share the VaryColors type; only the element name
	 * passed to writeTo tells them apart in the output.
	 */
	private VaryColors bubble3D;
	private BubbleScale bubbleScale;
	private VaryColors showNegBubbles;
	private SizeRepresents sizeRepresents;
	/**
	 * writeTo and the two axis getters read entries 0 and 1 only, so this list needs at least two
	 * items before writing, and any further entries are kept but never written.
	 */
	private List<AxisId> axIds;
	private ExtensionList4 extensionList;

	public BubbleChart(XmlReader reader)
	{
		initLists();

		readChildren(reader, new ElementReader.ChildHandler2() {
				@Override
				public boolean handle(XmlReader child)
				{
					// The case numbers are positions in childNames, so the two must change
					// together; a name missing from the list returns false and is left to
					// readChildren.
					switch (childNames.indexOf(reader.getLocalName()))
					{
						case 0: /*varyColors*/
						{
							varyColors = new VaryColors(reader);
							break;
						}
						case 1: /*ser*/
						{
							BubbleSeries value = new BubbleSeries(reader);
							series.addItem(value);
							break;
						}
						case 2: /*dLbls*/
						{
							dataLabels = new DataLabels(reader);
							break;
						}
						case 3: /*bubble3D*/
						{
							bubble3D = new VaryColors(reader);
							break;
						}
						case 4: /*bubbleScale*/
						{
							bubbleScale = new BubbleScale(reader);
							break;
						}
						case 5: /*showNegBubbles*/
						{
							showNegBubbles = new VaryColors(reader);
							break;
						}
						case 6: /*sizeRepresents*/
						{
							sizeRepresents = new SizeRepresents(reader);
							break;
						}
						case 7: /*axId*/
						{
							AxisId value = new AxisId(reader);
							axIds.addItem(value);
							break;
						}
						case 8: /*extLst*/
						{
							extensionList = new ExtensionList4(reader);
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

	public BubbleChart()
	{
		initLists();

		// Two placeholders are needed because writeTo writes exactly two axId elements without
		// checking whether any were set.
		axIds.addItem(new AxisId());
		axIds.addItem(new AxisId());
	}

	private void initLists()
	{
		series = new List<BubbleSeries>();

		axIds = new List<AxisId>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		// Begins this element with the caller's prefix and name; the writeEndElement at the end
		// closes it, so every child write must stay between the two calls.
		writer.writeAttribute(prefix, name, null);

		if (varyColors != null)
		{
			varyColors.writeTo("c", writer, "varyColors");
		}

		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((BubbleSeries)iterator.next()).writeTo("c", writer, "ser");
			}
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, even if a series write throws.
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		if (dataLabels != null)
		{
			dataLabels.writeTo("c", writer, "dLbls");
		}

		if (bubble3D != null)
		{
			bubble3D.writeTo("c", writer, "bubble3D");
		}

		if (bubbleScale != null)
		{
			bubbleScale.writeTo("c", writer, "bubbleScale");
		}

		if (showNegBubbles != null)
		{
			showNegBubbles.writeTo("c", writer, "showNegBubbles");
		}

		if (sizeRepresents != null)
		{
			sizeRepresents.writeTo("c", writer, "sizeRepresents");
		}

		// Unlike the optional children above, both axis ids are written unconditionally.
		getFirstAxId().writeTo("c", writer, "axId");

		getSecondAxId().writeTo("c", writer, "axId");

		if (extensionList != null)
		{
			extensionList.writeTo("c", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final VaryColors addVaryColors()
	{
		// Each add method for a single-valued child refuses a second instance, whether the first
		// came from parsing or an earlier call.
		if (varyColors != null)
		{
			throw new Exception("Only one <varyColors> element can be added.");
		}
		varyColors = new VaryColors();
		return varyColors;
	}

	@Override
	public AbstractDiagramPart addSeries()
	{
			// Series are a list, so this may be called any number of times; each call appends a
			// new empty series, written after the existing ones.
			BubbleSeries result = new BubbleSeries();
			
			series.addItem(result);
		return result;
	}

	public final DataLabels addDataLabels()
	{
		if (dataLabels != null)
		{
			throw new Exception("Only one <dLbls> element can be added.");
		}
		dataLabels = new DataLabels();
		return dataLabels;
	}

	public final BubbleScale addBubbleScale()
	{
		if (bubbleScale != null)
		{
			throw new Exception("Only one <bubbleScale> element can be added.");
		}
		bubbleScale = new BubbleScale();
		return bubbleScale;
	}

	public final VaryColors addShowNegBubbles()
	{
		if (showNegBubbles != null)
		{
			throw new Exception("Only one <showNegBubbles> element can be added.");
		}
		showNegBubbles = new VaryColors();
		return showNegBubbles;
	}

	public final SizeRepresents addSizeRepresents()
	{
		if (sizeRepresents != null)
		{
			throw new Exception("Only one <sizeRepresents> element can be added.");
		}
		sizeRepresents = new SizeRepresents();
		return sizeRepresents;
	}

	@Override
	public void setExtLst(Extension extLst)
	{
		// The cast needs an ExtensionList4; any other Extension implementation throws
		// ClassCastException, while null clears the field.
		extensionList = (ExtensionList4)extLst;
	}

	@Override
	public VaryColors getVaryColors()
	{
		return varyColors;
	}

	@Override
	public AbstractDiagramPart[] getSeries()
	{
		return series.toArray(new BubbleSeries[0]);
	}

	@Override
	public DataLabels getDataLabels()
	{
		return dataLabels;
	}

	@Override
	public VaryColors getBubble3D()
	{
		return bubble3D;
	}

	@Override
	public BubbleScale getBubbleScale()
	{
		return bubbleScale;
	}

	@Override
	public VaryColors getShowNegBubbles()
	{
		return showNegBubbles;
	}

	@Override
	public SizeRepresents getSizeRepresents()
	{
		return sizeRepresents;
	}

	@Override
	public AxisId getFirstAxId()
	{
		return axIds.get_Item(0);
	}

	@Override
	public AxisId getSecondAxId()
	{
		return axIds.get_Item(1);
	}

	@Override
	public Extension getExtLst()
	{
		return extensionList;
	}

	private static final NameIndex childNames = new NameIndex("varyColors", "ser", "dLbls", "bubble3D", "bubbleScale", "showNegBubbles", "sizeRepresents", "axId", "extLst");
}
