/*
 * Reads and writes one XML element whose attributes include table:source-field-name and
 * table:orientation, plus at most one of each of three child elements. readElement calls
 * parseAttributes and then loops over the children, building a PivotTable, DataPilotFieldReference
 * or DataPilotGroups from the same reader. reset sets the defaults that writeElement compares
 * against in order to leave attributes out. initCallbacks builds factory and setter delegates that
 * let other code create or attach the children. The nested delegate classes pass a DataPilotField2
 * to, or get one from, AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.FieldOrientation;

public class DataPilotField2 extends ElementBase2 {
	private String sourceFieldName;
	/**
	 * FieldOrientation converts this value from text and back to text; reset sets it to 0.
	 */
	private int orientation;
	private String selectedPage;
	/**
	 * Kept as text; "false" is the default, and writeElement writes only other values.
	 */
	private String dataLayoutField;
	private String function;
	/**
	 * -1 means unset: reset assigns it, and writeElement leaves the attribute out for that value.
	 */
	private int usedHierarchy;
	/**
	 * Single child written as table:data-pilot-level; createLevel refuses to make a second one.
	 */
	private PivotTable level;
	private DataPilotFieldReference fieldReference;
	private DataPilotGroups groups;

	/**
	 * Built in initCallbacks; each delegate wraps a private create or set method of this instance.
	 */
	private PivotTable.ElementFactory levelFactory;
	private PivotTable.ElementHandler levelSetter;
	private DataPilotFieldReference.DataPilotFieldReferenceProvider fieldReferenceFactory;
	private DataPilotFieldReference.DataPilotFieldReferenceAction fieldReferenceSetter;
	private DataPilotGroups.DataPilotGroupsProvider groupsFactory;
	private DataPilotGroups.DataPilotGroupsAction groupsSetter;

	/**
	 * These hold the same values as the literals that reset assigns and writeElement tests,
	 * "false" and -1.
	 */
	public static final String DEFAULT_DATA_LAYOUT_FIELD = "false";
	public static final int DEFAULT_USED_HIERARCHY = -1;
	/**
	 * One lookup table for both child element names (indexes 0-2) and attribute names (3-8);
	 * readElement and parseAttributes switch on the index it returns.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES;

	@Override
	protected void readElement(XmlReader reader) {
		// Captured before parseAttributes moves the reader, so the loop can find this element's
		// own end tag.
		String elementName = reader.getLocalName();
		this.parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Reads child elements until the matching end tag; an unknown child is skipped on the next pass.
		int unknownElement = 0;

		// The loop stops at the end tag whose local name equals elementName, or when read reports
		// no more input.
		while ((unknownElement != 0 && !reader.skip() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
			unknownElement = 0;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// A second child of the same kind replaces the first here, whereas the create
				// methods throw. Names at indexes 3-8 fall to default and are skipped like any
				// unknown child.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				case 0:
					this.level = new PivotTable(reader);
					break;
				case 1:
					this.fieldReference = new DataPilotFieldReference(reader);
					break;
				case 2:
					this.groups = new DataPilotGroups(reader);
					break;
				default:
					unknownElement = 1;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Only indexes 3-8 have cases, so an attribute named like a child element, or any
			// unknown name, is ignored. A repeated attribute keeps its last value.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 3:
				this.sourceFieldName = reader.getValue();
				break;
			case 4:
				this.orientation = FieldOrientation.parse(reader.getValue());
				break;
			case 5:
				this.selectedPage = reader.getValue();
				break;
			case 6:
				this.dataLayoutField = reader.getValue();
				break;
			case 7:
				this.function = reader.getValue();
				break;
			case 8:
				// For example, "2" becomes 2, which writeElement later writes back because it is
				// not -1.
				this.usedHierarchy = XmlValueConverter.toInt(reader.getValue());
			}
		}

		// Moves the reader from its last attribute back to the element node, so isEmptyElement and
		// the child loop in readElement act on the element itself.
		reader.moveToElement();
	}

	public DataPilotField2(XmlReader reader) {
		super(reader);
	}

	public DataPilotField2() {
	}

	@Override
	protected void reset() {
		// writeElement omits these default values; selectedPage, function and the children are
		// left as they are.
		this.orientation = 0;
		this.dataLayoutField = "false";
		this.usedHierarchy = -1;
	}

	@Override
	protected void initCallbacks() {
		// Each anonymous delegate calls back through DataPilotField2.this, so the objects the
		// getters return stay bound to this instance.
		this.levelFactory = new PivotTable.ElementFactory() {
			@Override
			public PivotTable createElement() {
				return DataPilotField2.this.createLevel();
			}
		};
		this.levelSetter = new PivotTable.ElementHandler() {
			@Override
			public void accept(PivotTable level) {
				DataPilotField2.this.setLevel(level);
			}
		};
		this.fieldReferenceFactory = new DataPilotFieldReference.DataPilotFieldReferenceProvider() {
			@Override
			public DataPilotFieldReference compute() {
				return DataPilotField2.this.createFieldReference();
			}
		};
		this.fieldReferenceSetter = new DataPilotFieldReference.DataPilotFieldReferenceAction() {
			@Override
			public void execute(DataPilotFieldReference fieldReference) {
				DataPilotField2.this.setFieldReference(fieldReference);
			}
		};
		this.groupsFactory = new DataPilotGroups.DataPilotGroupsProvider() {
			@Override
			public DataPilotGroups compute() {
				return DataPilotField2.this.createGroups();
			}
		};
		this.groupsSetter = new DataPilotGroups.DataPilotGroupsAction() {
			@Override
			public void execute(DataPilotGroups groups) {
				DataPilotField2.this.setGroups(groups);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		// The attributes that are always present come first, then the optional ones, then the
		// children in a fixed order, whatever order they were read in.
		writer.writeStartElement(prefix, localName, (String) null);
		// Written even when null, since reset gives sourceFieldName no default.
		writer.writeAttributeString("table:source-field-name", this.sourceFieldName);
		writer.writeAttributeString("table:orientation", FieldOrientation.format(this.orientation));
		if (this.selectedPage != null) {
			writer.writeAttributeString("table:selected-page", this.selectedPage);
		}

		// Any value other than exactly "false", null included, is passed on; for example, "true"
		// gives table:is-data-layout-field="true".
		if (!"false".equals(this.dataLayoutField)) {
			writer.writeAttributeString("table:is-data-layout-field", this.dataLayoutField);
		}

		if (this.function != null) {
			writer.writeAttributeString("table:function", this.function);
		}

		if (this.usedHierarchy != -1) {
			writer.writeAttributeString("table:used-hierarchy", XmlValueConverter.formatInt(this.usedHierarchy));
		}

		// Children use the prefix "table" and fixed local names, whatever prefix and localName
		// this element was given.
		if (this.level != null) {
			this.level.writeElement("table", writer, "data-pilot-level");
		}

		if (this.fieldReference != null) {
			this.fieldReference.writeElement("table", writer, "data-pilot-field-reference");
		}

		if (this.groups != null) {
			this.groups.writeElement("table", writer, "data-pilot-groups");
		}

		writer.writeEndElement();
	}

	public PivotTable.ElementFactory getLevelFactory() {
		return this.levelFactory;
	}

	public PivotTable.ElementHandler getLevelSetter() {
		return this.levelSetter;
	}

	/**
	 * Creates, stores and returns a new empty child; throws SystemException if one is already
	 * present, whether it was read or created.
	 */
	private PivotTable createLevel() {
		if (this.level != null) {
			throw new SystemException("Only one <data_pilot_level> element can be added.");
		} else {
			this.level = new PivotTable();
			return this.level;
		}
	}

	/**
	 * Replaces any existing child without a check, null included.
	 */
	private void setLevel(PivotTable level) {
		this.level = level;
	}

	public DataPilotFieldReference.DataPilotFieldReferenceProvider getFieldReferenceFactory() {
		return this.fieldReferenceFactory;
	}

	public DataPilotFieldReference.DataPilotFieldReferenceAction getFieldReferenceSetter() {
		return this.fieldReferenceSetter;
	}

	private DataPilotFieldReference createFieldReference() {
		if (this.fieldReference != null) {
			throw new SystemException("Only one <data_pilot_field_reference> element can be added.");
		} else {
			this.fieldReference = new DataPilotFieldReference();
			return this.fieldReference;
		}
	}

	private void setFieldReference(DataPilotFieldReference fieldReference) {
		this.fieldReference = fieldReference;
	}

	public DataPilotGroups.DataPilotGroupsProvider getGroupsFactory() {
		return this.groupsFactory;
	}

	public DataPilotGroups.DataPilotGroupsAction getGroupsSetter() {
		return this.groupsSetter;
	}

	private DataPilotGroups createGroups() {
		if (this.groups != null) {
			throw new SystemException("Only one <data_pilot_groups> element can be added.");
		} else {
			this.groups = new DataPilotGroups();
			return this.groups;
		}
	}

	private void setGroups(DataPilotGroups groups) {
		this.groups = groups;
	}

	public String getSourceFieldName() {
		return this.sourceFieldName;
	}

	public void setSourceFieldName(String sourceFieldName) {
		this.sourceFieldName = sourceFieldName;
	}

	public int getOrientation() {
		return this.orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public String getSelectedPage() {
		return this.selectedPage;
	}

	public void setSelectedPage(String selectedPage) {
		this.selectedPage = selectedPage;
	}

	public String getDataLayoutField() {
		return this.dataLayoutField;
	}

	public void setDataLayoutField(String dataLayoutField) {
		this.dataLayoutField = dataLayoutField;
	}

	public String getFunction() {
		return this.function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public int getUsedHierarchy() {
		return this.usedHierarchy;
	}

	public void setUsedHierarchy(int usedHierarchy) {
		this.usedHierarchy = usedHierarchy;
	}

	public PivotTable getLevel() {
		return this.level;
	}

	public DataPilotFieldReference getFieldReference() {
		return this.fieldReference;
	}

	public DataPilotGroups getGroups() {
		return this.groups;
	}

	static {
		ATTRIBUTE_NAMES = new StringSwitchMap(new String[] { "data-pilot-level", "data-pilot-field-reference", "data-pilot-groups",
				"table:source-field-name", "table:orientation", "table:selected-page", "table:is-data-layout-field",
				"table:function", "table:used-hierarchy" });
	}

	public abstract static class DataPilotFieldAction extends MulticastDelegate {
		public abstract void execute(DataPilotField2 element);

		/**
		 * Wraps execute(element) in an AsyncCall bound to context and state and passes it to
		 * AsyncInvoker.beginInvoke; await expects the AsyncResult this returns.
		 */
		public final AsyncResult schedule(DataPilotField2 element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldAction.this.execute(element);
				}
			});
		}

		/**
		 * Passes the result to AsyncInvoker.endInvoke; use the AsyncResult that schedule returned
		 * on this same delegate.
		 */
		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same shape as DataPilotFieldAction: schedule runs execute through AsyncInvoker, and await
	 * ends the call.
	 */
	public abstract static class DataPilotFieldTask extends MulticastDelegate {
		public abstract void execute(DataPilotField2 element);

		public final AsyncResult schedule(DataPilotField2 element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldTask.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotFieldProvider extends MulticastDelegate {
		public abstract DataPilotField2 compute();

		/**
		 * Inside the scheduled call, compute's return value is handed to pushResult so that await
		 * can return it.
		 */
		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldProvider.this.pushResult(DataPilotFieldProvider.this.compute());
				}
			});
		}

		public final DataPilotField2 await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// Returns peekResult cast to DataPilotField2, after endInvoke has ended the call.
			return (DataPilotField2) this.peekResult();
		}
	}
}
