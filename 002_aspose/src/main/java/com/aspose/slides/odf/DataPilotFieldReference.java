/*
 * Reads and writes an XML element with four attributes: table:field-name, table:member-type,
 * table:member-name and table:type. parseAttributes turns member-type and type into ints through
 * DataPilotFieldMemberType and DataPilotFunctionType, and writeElement formats them back through
 * the same classes. The element has no child elements, so readElement skips every child. The
 * nested delegate classes pass instances through AsyncInvoker, as the other element classes here
 * do.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.DataPilotFieldMemberType;
import com.aspose.slides.internal.odf.DataPilotFunctionType;

public class DataPilotFieldReference extends ElementBase2 {
	private String fieldName;
	private int memberType;
	private String memberName;
	private int type;
	/**
	 * Holds only attribute names; readElement also looks up child names in it, but every result
	 * falls to default.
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
				// There are no cases, so every child element is marked unknown and skipped on the
				// next loop pass.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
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
			// Indexes 0-3 map to the four fields; an unknown name hits no case and is dropped, and
			// a repeated attribute keeps its last value.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 0:
				this.fieldName = reader.getValue();
				break;
			case 1:
				this.memberType = DataPilotFieldMemberType.parse(reader.getValue());
				break;
			case 2:
				this.memberName = reader.getValue();
				break;
			case 3:
				// Read with parseFunction; formatFunction is the matching call in writeElement.
				this.type = DataPilotFunctionType.parseFunction(reader.getValue());
			}
		}

		// Puts the reader back on the element, so readElement's isEmptyElement check applies to
		// the element and not to its last attribute.
		reader.moveToElement();
	}

	public DataPilotFieldReference(XmlReader reader) {
		super(reader);
	}

	public DataPilotFieldReference() {
	}

	@Override
	protected void reset() {
		// 0 is the default for both int codes; fieldName and memberName stay null until they are
		// read or set.
		this.memberType = 0;
		this.type = 0;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, (String) null);
		// field-name, member-type and type are always written, field-name even when null; only
		// member-name is left out when it is null.
		writer.writeAttributeString("table:field-name", this.fieldName);
		writer.writeAttributeString("table:member-type", DataPilotFieldMemberType.format(this.memberType));
		if (this.memberName != null) {
			writer.writeAttributeString("table:member-name", this.memberName);
		}

		writer.writeAttributeString("table:type", DataPilotFunctionType.formatFunction(this.type));
		writer.writeEndElement();
	}

	public String getFieldName() {
		return this.fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public int getMemberType() {
		return this.memberType;
	}

	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	static {
		ATTRIBUTE_NAMES = new StringSwitchMap(new String[] { "table:field-name", "table:member-type", "table:member-name", "table:type" });
	}

	public abstract static class DataPilotFieldReferenceAction extends MulticastDelegate {
		public abstract void execute(DataPilotFieldReference element);

		/**
		 * Schedules execute(element) through AsyncInvoker.beginInvoke with the given context and
		 * state; await ends the call through endInvoke.
		 */
		public final AsyncResult schedule(DataPilotFieldReference element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldReferenceAction.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotFieldReferenceTask extends MulticastDelegate {
		public abstract void execute(DataPilotFieldReference element);

		public final AsyncResult schedule(DataPilotFieldReference element, StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldReferenceTask.this.execute(element);
				}
			});
		}

		public final void await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public abstract static class DataPilotFieldReferenceProvider extends MulticastDelegate {
		public abstract DataPilotFieldReference compute();

		public final AsyncResult schedule(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					DataPilotFieldReferenceProvider.this.pushResult(DataPilotFieldReferenceProvider.this.compute());
				}
			});
		}

		/**
		 * Ends the call, then returns peekResult cast to DataPilotFieldReference, which is the
		 * value that compute gave to pushResult.
		 */
		public final DataPilotFieldReference await(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (DataPilotFieldReference) this.peekResult();
		}
	}
}
