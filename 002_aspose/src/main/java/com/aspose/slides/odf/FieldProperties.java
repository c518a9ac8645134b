/*
 * Holds the attributes of one field element, eleven in all: a name, a type code, several boolean
 * flags and an unsigned index, and moves them between XML and fields. readAttributes fills each
 * field by its position in the attribute table; the content loop then skips every child element.
 * reset sets the defaults, and writeElement omits each attribute whose field still equals its
 * default, so a default field and an absent attribute write out the same. The nested abstract
 * delegate types run apply or produce callbacks through the shared async invoker, paired schedule
 * then complete.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringTable;
import com.aspose.slides.ms.lang.TypeConverter;

public class FieldProperties extends ElementBase2 {

	private String name;
	private int type;
	private boolean hidden;
	private boolean selected;
	private boolean showDefault;
	private boolean filtered;
	private boolean manual;
	private boolean collapsed;
	private long index;
	private boolean dirty;
	private boolean enabled;

	/**
	 * Set in the static block from ValueCodec.parse("data"), so it is whatever code that string
	 * parses to; writeElement omits "t" when type equals it.
	 */
	public static final int DEFAULT_TYPE;
	public static final boolean DEFAULT_HIDDEN = false;
	public static final boolean DEFAULT_SELECTED = false;
	public static final boolean DEFAULT_SHOW_DEFAULT = true;
	public static final boolean DEFAULT_FILTERED = false;
	public static final boolean DEFAULT_MANUAL = false;
	public static final boolean DEFAULT_COLLAPSED = false;
	/**
	 * Largest unsigned 32-bit value, used as the "no index" marker; the "x" attribute is written
	 * only when index differs from it.
	 */
	public static final long DEFAULT_INDEX = 0xffffffffL;
	public static final boolean DEFAULT_DIRTY = false;
	public static final boolean DEFAULT_ENABLED = true;
	/**
	 * Positions 0 to 10 match the switch cases in readAttributes, so the array order in the static
	 * block must match the field each case assigns.
	 */
	private static final StringTable ATTRIBUTES;

	@Override
	protected void readElement(XmlReader reader) {
		String localName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// Step through the element's content up to its end tag
		boolean flag = false;
		// After skip() the reader is already on the next node, so flag stops read() from skipping
		// that node too; the loop stops at the end tag named like the starting element.
		while (((flag && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), localName))) {
			flag = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					flag = true;
					continue;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped before the table lookup.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
			case 0:
				name = reader.getValue();
				break;

			case 1:
				// The "t" text goes through the same ValueCodec used for DEFAULT_TYPE and for
				// formatting on write, so reading and writing use one mapping.
				type = ValueCodec.parse(reader.getValue());
				break;

			case 2:
				hidden = XmlValues.parseBoolean(reader.getValue());
				break;

			case 3:
				selected = XmlValues.parseBoolean(reader.getValue());
				break;

			case 4:
				showDefault = XmlValues.parseBoolean(reader.getValue());
				break;

			case 5:
				filtered = XmlValues.parseBoolean(reader.getValue());
				break;

			case 6:
				manual = XmlValues.parseBoolean(reader.getValue());
				break;

			case 7:
				collapsed = XmlValues.parseBoolean(reader.getValue());
				break;

			case 8:
				// Read as unsigned 32-bit into a long so the marker value 0xffffffff fits without
				// going negative.
				index = TypeConverter.toLong(XmlValues.parseUInt32(reader.getValue()), 11);
				break;

			case 9:
				dirty = XmlValues.parseBoolean(reader.getValue());
				break;

			case 10:
				enabled = XmlValues.parseBoolean(reader.getValue());
				break;
			}
		}
		// Puts the reader back on the element node after the last attribute so isEmptyElement is
		// asked of the element.
		reader.moveToElement();
	}

	public FieldProperties(XmlReader reader) {
		super(reader);
	}

	public FieldProperties() {
	}

	@Override
	protected void reset() {
		// Name has no default here, so it keeps any earlier value; every other field is set to its
		// matching DEFAULT constant.
		type = DEFAULT_TYPE;
		hidden = false;
		selected = false;
		showDefault = true;
		filtered = false;
		manual = false;
		collapsed = false;
		index = 0xffffffffL;
		dirty = false;
		enabled = true;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String localName) {
		writer.writeStartElement(namespacePrefix, localName, null);
		// A null name writes no "n" attribute at all.
		if (name != null) {
			writer.writeAttribute("n", name);
		}
		// For example, a type parsed from "data" equals DEFAULT_TYPE and writes no "t"; any other
		// code is written through ValueCodec.format.
		if (type != DEFAULT_TYPE) {
			writer.writeAttribute("t", ValueCodec.format(type));
		}
		if (hidden) {
			writer.writeAttribute("h", hidden ? "1" : "0");
		}
		if (selected) {
			writer.writeAttribute("s", selected ? "1" : "0");
		}
		// Defaults to true, so the attribute only appears when false and then always carries "0";
		// enabled below works the same way.
		if (!showDefault) {
			writer.writeAttribute("sd", showDefault ? "1" : "0");
		}
		if (filtered) {
			writer.writeAttribute("f", filtered ? "1" : "0");
		}
		if (manual) {
			writer.writeAttribute("m", manual ? "1" : "0");
		}
		if (collapsed) {
			writer.writeAttribute("c", collapsed ? "1" : "0");
		}
		// An index left at the marker value is omitted; any other value, including 0, is written
		// as "x".
		if (TypeConverter.toLong(Long.valueOf(index), 10) != TypeConverter.toLong(Long.valueOf(0xffffffffL), 10)) {
			writer.writeAttribute("x", XmlValues.formatLong(index));
		}
		if (dirty) {
			writer.writeAttribute("d", dirty ? "1" : "0");
		}
		if (!enabled) {
			writer.writeAttribute("e", enabled ? "1" : "0");
		}
		writer.writeEndElement();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isShowDefault() {
		return showDefault;
	}

	public void setShowDefault(boolean showDefault) {
		this.showDefault = showDefault;
	}

	public boolean isFiltered() {
		return filtered;
	}

	public void setFiltered(boolean filtered) {
		this.filtered = filtered;
	}

	public boolean isManual() {
		return manual;
	}

	public void setManual(boolean manual) {
		this.manual = manual;
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public long getIndex() {
		return index;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	static {
		// DEFAULT_TYPE must be assigned here because its value comes from a method call rather
		// than a constant.
		DEFAULT_TYPE = ValueCodec.parse("data");
		ATTRIBUTES = new StringTable(new String[] { "n", "t", "h", "s", "sd", "f", "m", "c", "x", "d", "e" });
	}

	public static abstract class PropertiesAction extends MulticastDelegate {

		public abstract void apply(FieldProperties record);

		/**
		 * Runs apply(record) through AsyncInvoker; the returned handle goes to complete.
		 */
		public final AsyncResult schedule(FieldProperties record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					PropertiesAction.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class PropertiesHandler extends MulticastDelegate {

		public abstract void apply(FieldProperties record);

		public final AsyncResult schedule(FieldProperties record, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					PropertiesHandler.this.apply(record);
				}
			});
		}

		public final void complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class PropertiesSupplier extends MulticastDelegate {

		public abstract FieldProperties produce();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {

				@Override
				public void invoke() {
					PropertiesSupplier.this.pushResult(PropertiesSupplier.this.produce());
				}
			});
		}

		/**
		 * Returns the FieldProperties that invoke stored with pushResult, after endInvoke has
		 * finished the call.
		 */
		public final FieldProperties complete(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (FieldProperties) peekResult();
		}
	}
}
