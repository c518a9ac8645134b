/*
 * Holds the attributes and the one pivotArea child of a selection element, and moves them between
 * XML and fields. Reading goes through readElement, which first has readAttributes map each
 * attribute name to a field through the shared ATTRIBUTE_NAMES table and then walks the child
 * elements until the matching end tag. reset puts the attribute fields back to their DEFAULT_
 * constants, and writeElement emits only attributes that differ from those constants before it
 * writes pivotArea. Three nested delegate classes run a callback on a PivotSelection, or produce
 * one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.internal.odf.PaneStateConverter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class PivotSelection extends ElementBase2
{
	/**
	 * Pane code produced by PaneStateConverter; it is compared with DEFAULT_PANE when writing, so
	 * the default pane is never written out.
	 */
	private int pane;
	private boolean showHeader;
	private boolean label;
	private boolean data;
	private boolean extendable;
	/**
	 * This field and the numeric fields after it, up to click, are parsed with
	 * ValueConverter.parseUInt32 and passed through TypeConverter before being stored as a long;
	 * each is written back only when it differs from its zero default.
	 */
	private long count;
	private int axis;
	private long dimension;
	private long start;
	private long min;
	private long max;
	private long activeRow;
	private long activeCol;
	private long previousRow;
	private long previousCol;
	private long click;
	/**
	 * Raw text of the r:id attribute; null means no attribute was read or set, and then none is
	 * written.
	 */
	private String rId;
	/**
	 * Child element; each pivotArea child that is read replaces it, and finish assigns a new empty
	 * PivotField.
	 */
	private PivotField pivotArea;
	/**
	 * Computed once at class load by parsing "topLeft", so it matches whatever code the converter
	 * returns for that name.
	 */
	public static final int DEFAULT_PANE = PaneStateConverter.parse("topLeft");
	public static final boolean DEFAULT_SHOW_HEADER = false;
	public static final boolean DEFAULT_LABEL = false;
	public static final boolean DEFAULT_DATA = false;
	public static final boolean DEFAULT_EXTENDABLE = false;
	public static final long DEFAULT_COUNT = 0L;
	public static final int DEFAULT_AXIS = 0;
	public static final long DEFAULT_DIMENSION = 0L;
	public static final long DEFAULT_START = 0L;
	public static final long DEFAULT_MIN = 0L;
	public static final long DEFAULT_MAX = 0L;
	public static final long DEFAULT_ACTIVE_ROW = 0L;
	public static final long DEFAULT_ACTIVE_COL = 0L;
	public static final long DEFAULT_PREVIOUS_ROW = 0L;
	public static final long DEFAULT_PREVIOUS_COL = 0L;
	public static final long DEFAULT_CLICK = 0L;
	/**
	 * Shared table for child element names and attribute names: a name's position is the case
	 * number in both readElement and readAttributes, so reordering entries changes both switches.
	 * Index 0 is matched only as a child element, and indexes 1 to 17 only as attributes.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"pivotArea",
		"pane",
		"showHeader",
		"label",
		"data",
		"extendable",
		"count",
		"axis",
		"dimension",
		"start",
		"min",
		"max",
		"activeRow",
		"activeCol",
		"previousRow",
		"previousCol",
		"click",
		"r:id");
	/**
	 * The element name is captured before readAttributes moves the reader across the attributes.
	 * An empty element has no children and no end tag, so reading stops there. Otherwise the loop
	 * runs until an end element with the same name appears, and reader.skip consumes the whole
	 * subtree of each unknown child.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknownElement = false;
		while (unknownElement && !reader.isEndOfElement() || reader.hasNext())
		{
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isEqual(reader.getName(), elementName))
			{
				break;
			}
			unknownElement = false;
			// Only nodes of type 1 are looked up. A name at index 0 builds a new pivotArea, so a
			// later pivotArea child replaces an earlier one. Any other name is skipped and
			// sets unknownElement.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
					case (0):
					{
						pivotArea = new PivotField(reader);
						break;
					}
					default:
					{
						reader.skip();
						unknownElement = true;
						break;
					}
				}
			}
		}
	}
	/**
	 * Visits every attribute in turn. A plain xmlns declaration is passed over, and names outside
	 * cases 1 to 17 match no case, so their fields keep the value they already hold. For example,
	 * count="5" is parsed to 5 and stored in count. The final moveToElement returns the reader
	 * from the last attribute to the element itself, which readElement needs before it tests
	 * isEmptyElement.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case (1):
				{
					pane = (PaneStateConverter.parse(reader.getAttributeValue()));
					break;
				}
				case (2):
				{
					showHeader = (ValueConverter.parseBoolean(reader.getAttributeValue()));
					break;
				}
				case (3):
				{
					label = (ValueConverter.parseBoolean(reader.getAttributeValue()));
					break;
				}
				case (4):
				{
					data = (ValueConverter.parseBoolean(reader.getAttributeValue()));
					break;
				}
				case (5):
				{
					extendable = (ValueConverter.parseBoolean(reader.getAttributeValue()));
					break;
				}
				case (6):
				{
					count = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (7):
				{
					axis = (com.aspose.slides.internal.odf.AxisType.parse(reader.getAttributeValue()));
					break;
				}
				case (8):
				{
					dimension = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (9):
				{
					start = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (10):
				{
					min = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (11):
				{
					max = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (12):
				{
					activeRow = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (13):
				{
					activeCol = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (14):
				{
					previousRow = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (15):
				{
					previousCol = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (16):
				{
					click = TypeConverter.convert(ValueConverter.parseUInt32(reader.getAttributeValue()), 11);
					break;
				}
				case (17):
				{
					rId = reader.getAttributeValue();
					break;
				}
			}
		}
		reader.moveToElement();
	}
	public PivotSelection(XmlReader reader)
	{
		super(reader);
	}

	public PivotSelection()
	{
	}
	/**
	 * Restores each attribute field except rId to its DEFAULT_ value; rId and pivotArea keep what
	 * they hold.
	 */
	@Override
	protected void reset()
	{
		pane = DEFAULT_PANE;
		showHeader = DEFAULT_SHOW_HEADER;
		label = DEFAULT_LABEL;
		data = DEFAULT_DATA;
		extendable = DEFAULT_EXTENDABLE;
		count = DEFAULT_COUNT;
		axis = DEFAULT_AXIS;
		dimension = DEFAULT_DIMENSION;
		start = DEFAULT_START;
		min = DEFAULT_MIN;
		max = DEFAULT_MAX;
		activeRow = DEFAULT_ACTIVE_ROW;
		activeCol = DEFAULT_ACTIVE_COL;
		previousRow = DEFAULT_PREVIOUS_ROW;
		previousCol = DEFAULT_PREVIOUS_COL;
		click = DEFAULT_CLICK;
	}
	@Override
	protected void initCallbacks()
	{
	}
	/**
	 * Assigns a new empty PivotField to pivotArea, replacing whatever it held.
	 */
	@Override
	protected void finish()
	{
		pivotArea = new PivotField();
	}
	/**
	 * Boolean flags are written only when true, as "1", because false equals their defaults. For
	 * each numeric attribute, the field and its default both go through the same TypeConverter
	 * call before they are compared, so count 5 writes count="5" and count 0 writes nothing.
	 * Attributes follow the order of ATTRIBUTE_NAMES.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		if (pane != DEFAULT_PANE)
		{
			writer.writeAttribute("pane", PaneStateConverter.format(pane));
		}
		if (showHeader)
		{
			writer.writeAttribute("showHeader", showHeader ? "1" : "0");
		}
		if (label)
		{
			writer.writeAttribute("label", label ? "1" : "0");
		}
		if (data)
		{
			writer.writeAttribute("data", data ? "1" : "0");
		}
		if (extendable)
		{
			writer.writeAttribute("extendable", extendable ? "1" : "0");
		}
		if (TypeConverter.convert(count, 10) != TypeConverter.convert(DEFAULT_COUNT, 10))
		{
			writer.writeAttribute("count", ValueConverter.formatLong(count));
		}
		if (axis != DEFAULT_AXIS)
		{
			writer.writeAttribute("axis", com.aspose.slides.internal.odf.AxisType.format(axis));
		}
		if (TypeConverter.convert(dimension, 10) != TypeConverter.convert(DEFAULT_DIMENSION, 10))
		{
			writer.writeAttribute("dimension", ValueConverter.formatLong(dimension));
		}
		if (TypeConverter.convert(start, 10) != TypeConverter.convert(DEFAULT_START, 10))
		{
			writer.writeAttribute("start", ValueConverter.formatLong(start));
		}
		if (TypeConverter.convert(min, 10) != TypeConverter.convert(DEFAULT_MIN, 10))
		{
			writer.writeAttribute("min", ValueConverter.formatLong(min));
		}
		if (TypeConverter.convert(max, 10) != TypeConverter.convert(DEFAULT_MAX, 10))
		{
			writer.writeAttribute("max", ValueConverter.formatLong(max));
		}
		if (TypeConverter.convert(activeRow, 10) != TypeConverter.convert(DEFAULT_ACTIVE_ROW, 10))
		{
			writer.writeAttribute("activeRow", ValueConverter.formatLong(activeRow));
		}
		if (TypeConverter.convert(activeCol, 10) != TypeConverter.convert(DEFAULT_ACTIVE_COL, 10))
		{
			writer.writeAttribute("activeCol", ValueConverter.formatLong(activeCol));
		}
		if (TypeConverter.convert(previousRow, 10) != TypeConverter.convert(DEFAULT_PREVIOUS_ROW, 10))
		{
			writer.writeAttribute("previousRow", ValueConverter.formatLong(previousRow));
		}
		if (TypeConverter.convert(previousCol, 10) != TypeConverter.convert(DEFAULT_PREVIOUS_COL, 10))
		{
			writer.writeAttribute("previousCol", ValueConverter.formatLong(previousCol));
		}
		if (TypeConverter.convert(click, 10) != TypeConverter.convert(DEFAULT_CLICK, 10))
		{
			writer.writeAttribute("click", ValueConverter.formatLong(click));
		}
		if (rId != null)
		{
			writer.writeAttribute("r:id", rId);
		}
		// pivotArea is dereferenced without a null check, so it must hold an instance before
		// writing; the child always gets the "ssml" prefix, whatever prefix was passed in.
		pivotArea.writeElement("ssml", writer, "pivotArea");
		writer.writeEndElement();
	}
	public int getPane()
	{
		return pane;
	}
	public void setPane(int value)
	{
		pane = value;
	}
	public boolean getShowHeader()
	{
		return showHeader;
	}
	public void setShowHeader(boolean showHeader)
	{
		this.showHeader = showHeader;
	}
	public boolean getLabel()
	{
		return label;
	}
	public void setLabel(boolean label)
	{
		this.label = label;
	}
	public boolean getData()
	{
		return data;
	}
	public void setData(boolean data)
	{
		this.data = data;
	}
	public boolean getExtendable()
	{
		return extendable;
	}
	public void setExtendable(boolean extendable)
	{
		this.extendable = extendable;
	}
	public long getCount()
	{
		return count;
	}
	public void setCount(long count)
	{
		this.count = count;
	}
	public int getAxis()
	{
		return axis;
	}
	public void setAxis(int value)
	{
		axis = value;
	}
	public long getDimension()
	{
		return dimension;
	}
	public void setDimension(long dimension)
	{
		this.dimension = dimension;
	}
	public long getStart()
	{
		return start;
	}
	public void setStart(long start)
	{
		this.start = start;
	}
	public long getMin()
	{
		return min;
	}
	public void setMin(long min)
	{
		this.min = min;
	}
	public long getMax()
	{
		return max;
	}
	public void setMax(long max)
	{
		this.max = max;
	}
	public long getActiveRow()
	{
		return activeRow;
	}
	public void setActiveRow(long activeRow)
	{
		this.activeRow = activeRow;
	}
	public long getActiveCol()
	{
		return activeCol;
	}
	public void setActiveCol(long activeCol)
	{
		this.activeCol = activeCol;
	}
	public long getPreviousRow()
	{
		return previousRow;
	}
	public void setPreviousRow(long previousRow)
	{
		this.previousRow = previousRow;
	}
	public long getPreviousCol()
	{
		return previousCol;
	}
	public void setPreviousCol(long previousCol)
	{
		this.previousCol = previousCol;
	}
	public long getClick()
	{
		return click;
	}
	public void setClick(long click)
	{
		this.click = click;
	}
	public String getRId()
	{
		return rId;
	}
	public void setRId(String value)
	{
		rId = value;
	}
	public PivotField getPivotArea()
	{
		return pivotArea;
	}
	/**
	 * start wraps apply(selection) in an AsyncCall, hands it to AsyncInvoker.beginInvoke and
	 * returns the AsyncResult. complete passes that same handle to endInvoke, so each start is
	 * paired with one complete.
	 */
	public static abstract class SelectionHandler extends MulticastDelegate
	{
		public abstract void apply(PivotSelection selection);

		public final AsyncResult start(PivotSelection selection, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							SelectionHandler.this.apply(selection);
						}
					});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	/**
	 * Same shape as SelectionHandler: start queues apply(selection) with the given context and
	 * state, and complete hands the returned AsyncResult to endInvoke.
	 */
	public static abstract class SelectionWriter extends MulticastDelegate
	{
		public abstract void apply(PivotSelection selection);

		public final AsyncResult start(PivotSelection selection, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							SelectionWriter.this.apply(selection);
						}
					});
		}
		public final void complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}
	/**
	 * The asynchronous call hands the PivotSelection from compute to pushResult. complete first
	 * calls endInvoke with the handle from start and only then returns peekResult cast to
	 * PivotSelection, so the result is read after the call has been ended.
	 */
	public static abstract class SelectionFactory extends MulticastDelegate
	{
		public abstract PivotSelection compute();

		public final AsyncResult start(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(
					new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							SelectionFactory.this.pushResult(SelectionFactory.this.compute());
						}
					});
		}
		public final PivotSelection complete(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (PivotSelection)peekResult();
		}
	}
}
