/*
 * Reads and writes an XML element that carries grouping attributes (source field, date and plain
 * start and end, step, grouped-by) and any number of data-pilot-group children. readElement parses
 * the attributes and appends each child DataPilotGroup to the items list in document order.
 * writeElement writes the attributes and then the list in that same order. The items list is
 * created only in reset, so reset must have run before any read or item callback. initCallbacks
 * provides a factory that appends a new group and a setter that appends a given one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;
import com.aspose.slides.internal.odf.DataPilotGroupBy;

public class DataPilotGroups extends ElementBase2 {
	private String sourceFieldName;
	private String startDate;
	private String start;
	private String endDate;
	private String end;
	/**
	 * NaN after reset; writeElement writes it whether or not it was ever set.
	 */
	private double step;
	/**
	 * DataPilotGroupBy.parse and format convert this code; it is 0 after reset.
	 */
	private int groupedBy;
	/**
	 * The list only grows, through readElement, createItem or addItem; nothing here removes
	 * entries.
	 */
	private List<DataPilotGroup> items;

	private DataPilotGroup.DataPilotGroupFactory itemFactory;
	private DataPilotGroup.DataPilotGroupSetter itemSetter;

	/**
	 * Index 0 is the child element name; indexes 1-7 are attribute names.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES;

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getLocalName();
		this.parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Reads child elements until the matching end tag; an unknown child is skipped on the next pass.
		int unknownElement = 0;

		while ((unknownElement != 0 && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
			unknownElement = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// Each data-pilot-group child becomes a new DataPilotGroup built from the reader
				// and is added in reading order; other names, attribute names included, are
				// skipped.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					DataPilotGroup group = new DataPilotGroup(reader);
					this.items.addItem(group);
					break;
				default:
					unknownElement = 1;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// There is no case 0, so an attribute named data-pilot-group is ignored along with
			// unknown names.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 1:
				this.sourceFieldName = reader.getValue();
				break;
			case 2:
				this.startDate = reader.getValue();
				break;
			case 3:
				this.start = reader.getValue();
				break;
			case 4:
				this.endDate = reader.getValue();
				break;
			case 5:
				this.end = reader.getValue();
				break;
			case 6:
				// Uses the inherited parseDouble; if the attribute is absent, the field keeps its
				// earlier value (NaN after reset).
				this.step = parseDouble(reader.getValue());
				break;
			case 7:
				this.groupedBy = DataPilotGroupBy.parse(reader.getValue());
			}
		}

		// Back to the element node, so isEmptyElement in readElement checks the element.
		reader.moveToElement();
	}

	public DataPilotGroups(XmlReader reader) {
		super(reader);
	}

	public DataPilotGroups() {
	}

	@Override
	protected void reset() {
		// These are the starting values; the list must exist before readElement or createItem
		// appends to it.
		this.step = Double.NaN;
		this.groupedBy = 0;
		this.items = new List<>();
	}

	@Override
	protected void initCallbacks() {
		this.itemFactory = new DataPilotGroup.DataPilotGroupFactory() {
			@Override
			public DataPilotGroup compute() {
				return DataPilotGroups.this.createItem();
			}
		};
		this.itemSetter = new DataPilotGroup.DataPilotGroupSetter() {
			@Override
			public void execute(DataPilotGroup group) {
				DataPilotGroups.this.addItem(group);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, (String) null);
		// source-field-name, step and grouped-by are always written, and the four start and end
		// attributes only when they are not null. For example, a group with only startDate set
		// writes table:date-start and no table:start.
		writer.writeAttributeString("table:source-field-name", this.sourceFieldName);
		if (this.startDate != null) {
			writer.writeAttributeString("table:date-start", this.startDate);
		}

		if (this.start != null) {
			writer.writeAttributeString("table:start", this.start);
		}

		if (this.endDate != null) {
			writer.writeAttributeString("table:date-end", this.endDate);
		}

		if (this.end != null) {
			writer.writeAttributeString("table:end", this.end);
		}

		writer.writeAttributeString("table:step", XmlValueConverter.formatDouble(this.step));
		writer.writeAttributeString("table:grouped-by", DataPilotGroupBy.format(this.groupedBy));
		// Groups are written after all the attributes, each as table:data-pilot-group, in list
		// order.
		Iterator iterator = this.items.iterator();

		while (iterator.hasNext()) {
			DataPilotGroup group = (DataPilotGroup) iterator.next();
			group.writeElement("table", writer, "data-pilot-group");
		}

		writer.writeEndElement();
	}

	public DataPilotGroup.DataPilotGroupFactory getItemFactory() {
		return this.itemFactory;
	}

	public DataPilotGroup.DataPilotGroupSetter getItemSetter() {
		return this.itemSetter;
	}

	/**
	 * Never throws, unlike the single-child factories in DataPilotField2; each call appends
	 * another empty group and returns it to be filled in.
	 */
	private DataPilotGroup createItem() {
		DataPilotGroup group = new DataPilotGroup();
		this.items.addItem(group);
		return group;
	}

	private void addItem(DataPilotGroup group) {
		this.items.addItem(group);
	}

	public String getSourceFieldName() {
		return this.sourceFieldName;
	}

	public void setSourceFieldName(String sourceFieldName) {
		this.sourceFieldName = sourceFieldName;
	}

	public String getStartDate() {
		return this.startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getStart() {
		return this.start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEndDate() {
		return this.endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getEnd() {
		return this.end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public double getStep() {
		return this.step;
	}

	public void setStep(double step) {
		this.step = step;
	}

	public int getGroupedBy() {
		return this.groupedBy;
	}

	public void setGroupedBy(int groupedBy) {
		this.groupedBy = groupedBy;
	}

	/**
	 * Gives callers an array built with toArray rather than the list; adding goes through the item
	 * factory and setter.
	 */
	public DataPilotGroup[] getItems() {
		return this.items.toArray(new DataPilotGroup[0]);
	}

	static {
		ATTRIBUTE_NAMES = new StringSwitchMap(new String[] { "data-pilot-group", "table:source-field-name", "table:date-start",
				"table:start", "table:date-end", "table:end", "table:step", "table:grouped-by" });
	}

	public abstract static class DataPilotGroupsAction extends MulticastDelegate {
		public abstract void execute(DataPilotGroups element);

		/**
		 * Wraps execute(element) in an AsyncCall and starts it with AsyncInvoker.beginInvoke; pass
		 * the returned AsyncResult to await.
		 */
		public final AsyncResult schedule(DataPilotGroups element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotGroupsAction.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotGroupsTask extends MulticastDelegate {
		public abstract void execute(DataPilotGroups element);

		public final AsyncResult schedule(DataPilotGroups element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotGroupsTask.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotGroupsProvider extends MulticastDelegate {
		public abstract DataPilotGroups compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotGroupsProvider.this.pushResult(DataPilotGroupsProvider.this.compute());
				}
			});
		}

		/**
		 * Ends the call, then returns the value that compute produced and the scheduled call
		 * handed to pushResult.
		 */
		public final DataPilotGroups await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DataPilotGroups) this.peekResult();
		}
	}
}
