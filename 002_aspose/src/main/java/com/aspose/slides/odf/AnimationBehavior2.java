package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.internal.odf.AccumulateMode;
import com.aspose.slides.internal.odf.AdditiveMode;
import com.aspose.slides.internal.odf.OverrideMode;
import com.aspose.slides.internal.odf.TransformType;

/**
 * Holds an animation behavior. It has optional enum-coded and string attributes, the cTn and tgtEl
 * children, and at most one attrNameLst, which createAttrNameList keeps single.
 */
public class AnimationBehavior2 extends ElementBase2 {
	private byte additive;
	private byte accumulate;
	private byte xfrmType;
	private String from;
	private String to;
	private String by;
	private String rctx;
	private byte override;

	private CommonTimeNode timeNode;
	private TimeTarget targetElement;
	private AttrNameList attrNameList;

	private AttrNameList.NameSupplier attrNameListSupplier;
	private AttrNameList.NameVisitor attrNameListConsumer;

	@Override
	protected void readElement(XmlReader reader) {
		String startName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		boolean skipElement = false;

		// After an unrecognised child its subtree is skipped before reading on. The loop stops at
		// the end tag matching the start element's local name.
		while ((skipElement && !reader.skip()) || reader.read()) {
			skipElement = false;

			// 15: end element
			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getLocalName(), startName)) {
					break;
				}
			// 1: element
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				// The children are cTn, tgtEl and attrNameLst (indices 0 to 2). A repeated child
				// replaces the earlier one, and anything else is skipped.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						timeNode = new CommonTimeNode(reader);
						break;
					case 1:
						targetElement = new TimeTarget(reader);
						break;
					case 2:
						attrNameList = new AttrNameList(reader);
						break;
					default:
						skipElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			// Indices 3 to 10 are attributes. Enum-valued ones are turned into byte codes by their
			// type helpers, and the rest are kept as raw strings. Child names used as attributes
			// match no case.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 3:
					additive = AdditiveMode.parse(reader.getValue());
					break;
				case 4:
					accumulate = AccumulateMode.parse(reader.getValue());
					break;
				case 5:
					xfrmType = TransformType.parse(reader.getValue());
					break;
				case 6:
					from = reader.getValue();
					break;
				case 7:
					to = reader.getValue();
					break;
				case 8:
					by = reader.getValue();
					break;
				case 9:
					rctx = reader.getValue();
					break;
				case 10:
					override = OverrideMode.parse(reader.getValue());
					break;
			}
		}

		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link AnimationBehavior2}
	 * class.
	 * 
	 * @param reader The XML reader.
	 **/
	public AnimationBehavior2(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the {@link AnimationBehavior2}
	 * class.
	 **/
	public AnimationBehavior2() {
		super();
	}

	@Override
	protected void reset() {
		// -1 marks each enum-coded attribute as absent, matching the UNSET_ constants, and writeTo
		// omits any attribute still holding it. String attributes count as absent while they are
		// null.
		additive = -1;
		accumulate = -1;
		xfrmType = -1;
		override = -1;
	}

	@Override
	protected void initCallbacks() {
		// The supplier creates the list through createAttrNameList and so throws if a list already
		// exists. The visitor replaces the list without that check.
		attrNameListSupplier = new AttrNameList.NameSupplier() {
			@Override
			public AttrNameList produce() {
				return AnimationBehavior2.this.createAttrNameList();
			}
		};

		attrNameListConsumer = new AttrNameList.NameVisitor() {
			@Override
			public void visit(AttrNameList elem) {
				AnimationBehavior2.this.setAttrNameList(elem);
			}
		};
	}

	@Override
	protected void finish() {
		// writeTo dereferences timeNode and targetElement without null checks, while attrNameList
		// may stay null and is then left out.
		timeNode = new CommonTimeNode();
		targetElement = new TimeTarget();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// Attributes are written first and children after, in the fixed order cTn, tgtEl, then the
		// optional attrNameLst, always with prefix "p".
		writer.writeStartElement(prefix, name, null);

		if ((additive != -1)) {
			writer.writeAttributeString("additive", AdditiveMode.format(additive));
		}

		if ((accumulate != -1)) {
			writer.writeAttributeString("accumulate", AccumulateMode.format(accumulate));
		}

		if ((xfrmType != -1)) {
			writer.writeAttributeString("xfrmType", TransformType.format(xfrmType));
		}

		if ((from != null)) {
			writer.writeAttributeString("from", from);
		}

		if ((to != null)) {
			writer.writeAttributeString("to", to);
		}

		if ((by != null)) {
			writer.writeAttributeString("by", by);
		}

		if ((rctx != null)) {
			writer.writeAttributeString("rctx", rctx);
		}

		if ((override != -1)) {
			writer.writeAttributeString("override", OverrideMode.format(override));
		}

		timeNode.writeElement("p", writer, "cTn");
		targetElement.writeElement("p", writer, "tgtEl");

		if ((attrNameList != null)) {
			attrNameList.writeElement("p", writer, "attrNameLst");
		}

		writer.writeEndElement();
	}

	public AttrNameList.NameSupplier getAttrNameListSupplier() {
		return attrNameListSupplier;
	}

	public AttrNameList.NameVisitor getAttrNameListConsumer() {
		return attrNameListConsumer;
	}

	private AttrNameList createAttrNameList() {
		// Enforces the one-list rule. The message names the XML element so the error reads in
		// document terms.
		if (attrNameList != null) {
			throw new SystemException("Only one <attrNameLst> element can be added.");
		}

		attrNameList = new AttrNameList();
		return attrNameList;
	}

	private void setAttrNameList(AttrNameList value) {
		// Skips the single-list check, so any existing list is replaced.
		this.attrNameList = value;
	}

	public static final byte UNSET_ADDITIVE = -1;

	public byte getAdditive() {
		return additive;
	}

	public void setAdditive(byte additive) {
		this.additive = additive;
	}

	public static final byte UNSET_ACCUMULATE = -1;

	public byte getAccumulate() {
		return accumulate;
	}

	public void setAccumulate(byte accumulate) {
		this.accumulate = accumulate;
	}

	public static final byte UNSET_XFRM_TYPE = -1;

	public byte getXfrmType() {
		return xfrmType;
	}

	public void setXfrmType(byte xfrmType) {
		this.xfrmType = xfrmType;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
	}

	public String getRctx() {
		return rctx;
	}

	public void setRctx(String rctx) {
		this.rctx = rctx;
	}

	public static final byte UNSET_OVERRIDE = -1;

	public byte getOverride() {
		return override;
	}

	public void setOverride(byte override) {
		this.override = override;
	}

	public CommonTimeNode getTimeNode() {
		return timeNode;
	}

	public TimeTarget getTargetElement() {
		return targetElement;
	}

	public AttrNameList getAttrNameList() {
		return attrNameList;
	}

	/**
	 * The first three entries are child element names and the rest are attribute names. Each
	 * position is a switch case in parseElement or readAttributes, so the entries must not be
	 * reordered.
	 */
	private static final NameLookup attributeNames = new NameLookup("cTn", "tgtEl", "attrNameLst", "additive", "accumulate", "xfrmType", "from", "to", "by",
			"rctx", "override");

	/**
	 * Provides an asynchronous execution scope that may handle a
	 * single {@link AnimationBehavior2} instance.
	 **/
	public static abstract class AnimationBehaviorHandler extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to handle.
		 **/
		public abstract void handle(AnimationBehavior2 obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to handle.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final AnimationBehavior2 obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AnimationBehaviorHandler.this.handle(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(AnimationBehavior2, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may operate on
	 * a single {@link AnimationBehavior2} instance.
	 **/
	public static abstract class AnimationBehaviorAction extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to operate on.
		 **/
		public abstract void run(AnimationBehavior2 obj);

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param obj    The instance to operate on.
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(final AnimationBehavior2 obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AnimationBehaviorAction.this.run(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(AnimationBehavior2, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may produce a
	 * single {@link AnimationBehavior2} instance.
	 **/
	public static abstract class AnimationBehaviorProducer extends MulticastDelegate {
		/**
		 * Instantiates a new instance of a {@link AnimationBehavior2}
		 * class.
		 * 
		 * @return A new instance of a {@link AnimationBehavior2} class.
		 **/
		public abstract AnimationBehavior2 produce();

		/**
		 * Schedules the asynchronous operation.
		 * 
		 * @param cxt    The stream context.
		 * @param userCx User-defined data to associate with the
		 *               operation.
		 * 
		 * @return An object that represents the status of the asynchronous
		 *         operation.
		 **/
		public final AsyncResult schedule(StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					AnimationBehaviorProducer.this.pushResult(AnimationBehaviorProducer.this.produce());
				}
			});
		}

		/**
		 * Retrieves the operation result.
		 * 
		 * @param caller Result of {@link #schedule(StreamContext, Object)}
		 *               invocation.
		 * 
		 * @return The produced instance of type {@link AnimationBehavior2}.
		 **/
		public final AnimationBehavior2 awaitResult(AsyncResult caller) {
			// The wait happens first so that the value pushed by produce is in place before
			// peekResult reads it.
			AsyncInvoker.endInvoke(this, caller);
			return (AnimationBehavior2) peekResult();
		}
	}
}
