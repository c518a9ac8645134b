/*
 * Holds one diagram connection record read from XML and writes it back. readElement takes modelId,
 * type, source and destination ids and ordinals, transition ids and presId from attributes, plus
 * an optional extLst child. writeElement emits them again, leaving out type, parTransId,
 * sibTransId and presId when they equal the defaults that reset assigns. initCallbacks wraps the
 * private createExtLst and setExtLst in factory and setter objects, which callers get through the
 * two getters. The nested delegate classes run a handler, supplier or action on a Connection
 * through AsyncInvoker: start begins the call and finish ends it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.ElementTypeEnum;

public class Connection extends ElementBase2 {
	
	private String modelId;
	private int type;
	private String srcId;
	private String destId;
	/**
	 * srcOrd and destOrd are longs; readAttributes fills them through parseUInt32 and writeElement
	 * turns them back into text with NumberParser.format.
	 */
	private long srcOrd;
	private long destOrd;
	private String parTransId;
	private String sibTransId;
	private String presId;
	private ExtensionList extLst;
	private ExtensionBase.ExtensionFactory extLstSupplier;
	private ExtensionBase.ExtensionSetter extLstSetter;
	
	/**
	 * Index of "parOf" in ElementTypeEnum. reset assigns it, and writeElement leaves the type
	 * attribute out while type still equals it, so a type of parOf, whether read or set, is
	 * written by omission.
	 */
	public static final int DEFAULT_TYPE = ElementTypeEnum.indexOf("parOf");
	
	/**
	 * These defaults are compared with equals in writeElement: a parTransId or sibTransId of "0",
	 * or a presId of "", is left out of the output.
	 */
	public static final String DEFAULT_PAR_TRANS_ID = "0";	
	public static final String DEFAULT_SIB_TRANS_ID = "0";
	public static final String DEFAULT_PRES_ID = "";

	/**
	 * One table serves both children and attributes. Index 0, extLst, is matched only by
	 * readElement for child elements, and indices 1 to 9 only by readAttributes. So a child named
	 * like an attribute, e.g. srcId at index 3, is skipped, and an attribute named extLst is
	 * ignored.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("extLst", "modelId", "type",
			"srcId", "destId", "srcOrd", "destOrd", "parTransId", "sibTransId", "presId");

	@Override
	protected void readElement(XmlReader reader) {

		String startName = reader.getName();

		// Attributes are read while the reader sits on this start tag; an empty element such as
		// <cxn/> has no children, so the method returns before the loop.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// isSkip records that reader.skip() just ran, so the next loop test asks isAtEnd rather
		// than hasNext; it is cleared at the top of each pass.
		boolean isSkip = false;
		// Event type 15 is an end element; stops at the end tag of this element
		while ((isSkip && !reader.isAtEnd() || reader.hasNext()) && (reader.getEventType() != 15 || !Strings.isSameName(reader.getName(), startName))) {
			isSkip = false;
			if (reader.getEventType() == 1) { // Start element
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					case 0:
						// A repeated extLst child replaces the earlier one here, whereas
						// createExtLst throws on a second instance.
						extLst = new ExtensionList(reader);
						break;
					default:
						// Any other child, e.g. one named modelId, lands in default and is
						// skipped.
						reader.skip();
						isSkip = true;
						break;
				}
			}
		}
	}
		   
	private void readAttributes(XmlReader reader) {
		while (reader.moveNextAttribute()) {
			// Namespace declarations named xmlns are passed over before the name lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			// getAttributeName from the base class supplies the name looked up; names outside
			// indices 1 to 9 fall to default and are dropped.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 1:
					modelId = reader.getAttributeValue();
					break;
				case 2:
					// The type text becomes its ElementTypeEnum index, the same kind of value
					// DEFAULT_TYPE holds.
					type = ElementTypeEnum.indexOf(reader.getAttributeValue());
					break;
				case 3:
					srcId = reader.getAttributeValue();
					break;
				case 4:
					destId = reader.getAttributeValue();
					break;
				case 5:
					// The text is parsed by parseUInt32 and converted to long; destOrd below is
					// handled the same way.
					srcOrd = TypeConverter.toLong(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 6:
					destOrd = TypeConverter.toLong(NumberParser.parseUInt32(reader.getAttributeValue()), 11);
					break;
				case 7:
					parTransId = reader.getAttributeValue();
					break;
				case 8:
					sibTransId = reader.getAttributeValue();
					break;
				case 9:
					presId = reader.getAttributeValue();
					break;
				default:
					break;
			}
		}

		reader.finishAttributes();
	}
	
	public Connection(XmlReader reader) {
		super(reader);
	}
	
	public Connection() {
	}
	
	@Override
	protected void reset() {
		// Sets the four optional attributes to the values writeElement treats as absent; modelId,
		// srcId and destId stay null and the ordinals 0 until read or set.
		type = DEFAULT_TYPE;		
		parTransId = DEFAULT_PAR_TRANS_ID;		
		sibTransId = DEFAULT_SIB_TRANS_ID;
		presId = DEFAULT_PRES_ID;
	}	
	
	@Override
	protected void initCallbacks() {
		
		// Both callbacks go through the private methods below, so a factory call keeps the
		// one-extLst rule while the setter overwrites freely.
		extLstSupplier = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return createExtLst();
			};
		};
		extLstSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase extLst) {
				setExtLst(extLst);
			};
		};
	}
	
	@Override
	protected void finish() {
	}
	
	@Override
	public void writeElement(String prefix, XmlWriter writer, String defaultNamespace) {
		// The element tag arrives in defaultNamespace, e.g. "cxn" from ConnectionList2, and is
		// passed as the second argument, with null as the third.
		writer.writeStartElement(prefix, defaultNamespace, null);
		
		// modelId, srcId, destId, srcOrd and destOrd are written on every call; the other four
		// only when they differ from their defaults, e.g. a parTransId of "0" is omitted but "5"
		// is written.
		writer.writeAttribute("modelId", modelId);		
		if (type != DEFAULT_TYPE) {
			writer.writeAttribute("type", ElementTypeEnum.nameOf(type));
		}
		writer.writeAttribute("srcId", srcId);
		writer.writeAttribute("destId", destId);
		writer.writeAttribute("srcOrd", NumberParser.format(srcOrd));
		writer.writeAttribute("destOrd", NumberParser.format(destOrd));
		if (!DEFAULT_PAR_TRANS_ID.equals(parTransId)) {
			writer.writeAttribute("parTransId", parTransId);
		}
		if (!DEFAULT_SIB_TRANS_ID.equals(sibTransId)) {
			writer.writeAttribute("sibTransId", sibTransId);
		}
		if (!DEFAULT_PRES_ID.equals(presId)) {
			writer.writeAttribute("presId", presId);
		}
		
		if (extLst != null) {
			// The extension list comes after all attributes, under the dgm prefix.
			extLst.writeElement("dgm", writer, "extLst");
		}
		
		writer.writeEndElement();
	}	
	
	public ExtensionBase.ExtensionFactory getExtLstSupplier() { return extLstSupplier; }
	public ExtensionBase.ExtensionSetter getExtLstSetter() { return extLstSetter; }
	
	/**
	 * Throws SystemException when an extLst already exists; otherwise creates, stores and returns
	 * an empty ExtensionList for the caller to fill.
	 */
	private ExtensionBase createExtLst() {
		if (extLst != null) {
			throw new SystemException("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionList();
		return extLst;
	}
	
	private void setExtLst(ExtensionBase extLst) {
		// The cast means the argument must be an ExtensionList or null; any other ExtensionBase
		// subtype throws ClassCastException.
		this.extLst = (ExtensionList)extLst;
	}	
	
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getSrcId() {
		return srcId;
	}
	public void setSrcId(String srcId) {
		this.srcId = srcId;
	}
	public String getDestId() {
		return destId;
	}
	public void setDestId(String destId) {
		this.destId = destId;
	}
	public long getSrcOrd() {
		return srcOrd;
	}
	public void setSrcOrd(long srcOrd) {
		this.srcOrd = srcOrd;
	}
	public long getDestOrd() {
		return destOrd;
	}
	public void setDestOrd(long i) {
		destOrd = i;
	}
	public String getParTransId() {
		return parTransId;
	}
	public void setParTransId(String parTransId) {
		this.parTransId = parTransId;
	}
	public String getSibTransId() {
		return sibTransId;
	}
	public void setSibTransId(String sibTransId) {
		this.sibTransId = sibTransId;
	}
	public String getPresId() {
		return presId;
	}
	public void setPresId(String presId) {
		this.presId = presId;
	}
	public ExtensionBase getExtLst() {
		return extLst;
	}
	
	/**
	 * Delegate taking a Connection: start hands run to AsyncInvoker.beginInvoke with the context
	 * and userState and returns the AsyncResult, which finish passes to endInvoke.
	 */
	public static abstract class ConnectionHandler extends MulticastDelegate {
		public abstract void run(Connection connection);
		public final AsyncResult start(final Connection connection, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionHandler.this.run(connection);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
	
	/**
	 * When the call runs, start stores the result of get() with pushResult; finish ends the call
	 * through endInvoke, then returns peekResult cast to Connection.
	 */
	public static abstract class ConnectionSupplier extends MulticastDelegate {
		public abstract Connection get();
		public final AsyncResult start(final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionSupplier.this.pushResult(ConnectionSupplier.this.get());
				}
			});
		}
		public final Connection finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (Connection)this.peekResult();
		}		
	}
	
	/**
	 * Same start and finish pattern as ConnectionHandler, under a separate type.
	 */
	public static abstract class ConnectionAction extends MulticastDelegate {
		public abstract void run(Connection connection);
		public final AsyncResult start(final Connection connection, final StreamContext context, final Object userState) {
			return AsyncInvoker.beginInvoke( new AsyncCall(this, context, userState) {
				@Override
				public void invoke() {
					ConnectionAction.this.run(connection);
				}
			});
		}
		public final void finish(AsyncResult asyncResult) {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}
}
