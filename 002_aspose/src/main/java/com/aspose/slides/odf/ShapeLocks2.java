/*
 * Holds eleven shape lock flags, each a boolean attribute, and at most one extLst child kept as an
 * ExtensionList. readElement parses the flags through readAttributes, then walks the child nodes
 * up to its own closing tag, reading extLst and skipping anything else. writeElement writes a flag
 * only when it differs from its default, followed by the extension list when present.
 * initCallbacks builds a factory and a setter for the extension list, which other code gets
 * through the getters; the factory allows only a single list. The nested delegates wrap create and
 * call for begin/end use through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class ShapeLocks2 extends ElementBase2 {
	/**
	 * into starts create() in an AsyncCall that keeps the new instance with pushResult. run must
	 * get the AsyncResult that into returned on this delegate, because it reads that value back
	 * with peekResult after endInvoke.
	 */
	public abstract static class ShapeLocksFactory extends MulticastDelegate {
		public abstract ShapeLocks2 create();

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult into(StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					ShapeLocksFactory.this.pushResult(ShapeLocksFactory.this.create());
				}
			});
		}

		/**
		 * Completes the asynchronous operation and returns its result.
		 */
		public final ShapeLocks2 run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
			return (ShapeLocks2) peekResult();
		}
	}

	/**
	 * over captures the target in the AsyncCall, so call runs with it later; run finishes the call
	 * and returns nothing.
	 */
	public abstract static class ShapeLocksAction extends MulticastDelegate {
		public abstract void call(ShapeLocks2 target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(ShapeLocks2 target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					ShapeLocksAction.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	/**
	 * Same shape as ShapeLocksAction: over starts call(target) and run ends it.
	 */
	public abstract static class ShapeLocksSetter extends MulticastDelegate {
		public abstract void call(ShapeLocks2 target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(ShapeLocks2 target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					ShapeLocksSetter.this.call(target);
				}
			});
		}

		/**
		 * Completes the asynchronous operation.
		 */
		public final void run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
		}
	}

	private boolean noGroup;
	private boolean noSelect;
	private boolean noRotate;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noChangeShapeType;
	private boolean noCrop;
	private ExtensionList extensionList;
	private ExtensionBase.ExtensionFactory extensionListFactory;
	private ExtensionBase.ExtensionSetter extensionListSetter;
	/**
	 * Every default is false, so writeElement only ever emits a flag whose value is true, and
	 * always as "1". The "0" branch would be reached only if a default constant were changed to
	 * true.
	 */
	public static final boolean DEFAULT_NO_GROUP = false;
	public static final boolean DEFAULT_NO_SELECT = false;
	public static final boolean DEFAULT_NO_ROTATE = false;
	public static final boolean DEFAULT_NO_CHANGE_ASPECT = false;
	public static final boolean DEFAULT_NO_MOVE = false;
	public static final boolean DEFAULT_NO_RESIZE = false;
	public static final boolean DEFAULT_NO_EDIT_POINTS = false;
	public static final boolean DEFAULT_NO_ADJUST_HANDLES = false;
	public static final boolean DEFAULT_NO_CHANGE_ARROWHEADS = false;
	public static final boolean DEFAULT_NO_CHANGE_SHAPE_TYPE = false;
	public static final boolean DEFAULT_NO_CROP = false;
	/**
	 * Index 0 is the extLst child element, and indices 1 to 11 are the flag attributes in the
	 * order readAttributes switches on them, so inserting a name here shifts every later case
	 * number. A child element named like a flag falls to the default branch and is skipped.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("extLst", "noGrp", "noSelect", "noRot",
			"noChangeAspect", "noMove", "noResize", "noEditPoints", "noAdjustHandles", "noChangeArrowheads",
			"noChangeShapeType", "noCrop");

	@Override
	protected void readElement(XmlReader reader) {

		String closingName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the closing tag of this element.
		boolean skipNext = false;
		// When reader.skip() has just run, the reader is already on the next node, so the loop
		// checks only for end of file; calling read() there would lose that node.
		while (skipNext && !reader.isEof() || reader.read()) {
			skipNext = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
				break;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				// A second extLst child replaces the first here, whereas createExtensionList would
				// throw instead.
				extensionList = new ExtensionList(reader);
				continue;
			default:
				reader.skip();
				skipNext = true;
				continue;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// xmlns declarations come through as attributes and are passed over.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 1:
				// Each flag takes NumberParser.toBoolean of the attribute text. Flags whose
				// attribute is absent keep whatever value the field already held.
				noGroup = NumberParser.toBoolean(reader.getValue());
				break;
			case 2:
				noSelect = NumberParser.toBoolean(reader.getValue());
				break;
			case 3:
				noRotate = NumberParser.toBoolean(reader.getValue());
				break;
			case 4:
				noChangeAspect = NumberParser.toBoolean(reader.getValue());
				break;
			case 5:
				noMove = NumberParser.toBoolean(reader.getValue());
				break;
			case 6:
				noResize = NumberParser.toBoolean(reader.getValue());
				break;
			case 7:
				noEditPoints = NumberParser.toBoolean(reader.getValue());
				break;
			case 8:
				noAdjustHandles = NumberParser.toBoolean(reader.getValue());
				break;
			case 9:
				noChangeArrowheads = NumberParser.toBoolean(reader.getValue());
				break;
			case 10:
				noChangeShapeType = NumberParser.toBoolean(reader.getValue());
				break;
			case 11:
				noCrop = NumberParser.toBoolean(reader.getValue());
				break;
			}
		}
		// moveToElement puts the reader back on the element, so that isEmptyElement and the child
		// loop in readElement work from there.
		reader.moveToElement();
	}

	public ShapeLocks2(XmlReader openXmlReader) {
		super(openXmlReader);
	}

	public ShapeLocks2() {
	}

	@Override
	protected void reset() {

		// Resets only the flags; extensionList is left as it is.
		noGroup = DEFAULT_NO_GROUP;
		noSelect = DEFAULT_NO_SELECT;
		noRotate = DEFAULT_NO_ROTATE;
		noChangeAspect = DEFAULT_NO_CHANGE_ASPECT;
		noMove = DEFAULT_NO_MOVE;
		noResize = DEFAULT_NO_RESIZE;
		noEditPoints = DEFAULT_NO_EDIT_POINTS;
		noAdjustHandles = DEFAULT_NO_ADJUST_HANDLES;
		noChangeArrowheads = DEFAULT_NO_CHANGE_ARROWHEADS;
		noChangeShapeType = DEFAULT_NO_CHANGE_SHAPE_TYPE;
		noCrop = DEFAULT_NO_CROP;
	}

	@Override
	protected void initCallbacks() {
		// The factory and the setter close over this instance, so the callbacks handed out by the
		// getters change this object's extension list.
		extensionListFactory = new ExtensionBase.ExtensionFactory() {
			@Override
			public ExtensionBase create() {
				return createExtensionList();
			}
		};
		extensionListSetter = new ExtensionBase.ExtensionSetter() {
			@Override
			public void apply(ExtensionBase value) {
				setExtensionList(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String elementName) {

		writer.writeStartElement(namespacePrefix, elementName, null);
		// Flags are written in a fixed order, whatever order they were read in. For example, with
		// only noMove and noCrop set, the element gets noMove="1" and noCrop="1" and no other flag
		// attributes.
		if (noGroup != DEFAULT_NO_GROUP)
			writer.writeAttributeString("noGrp", noGroup ? "1" : "0");
		if (noSelect != DEFAULT_NO_SELECT)
			writer.writeAttributeString("noSelect", noSelect ? "1" : "0");
		if (noRotate != DEFAULT_NO_ROTATE)
			writer.writeAttributeString("noRot", noRotate ? "1" : "0");
		if (noChangeAspect != DEFAULT_NO_CHANGE_ASPECT)
			writer.writeAttributeString("noChangeAspect", noChangeAspect ? "1" : "0");
		if (noMove != DEFAULT_NO_MOVE)
			writer.writeAttributeString("noMove", noMove ? "1" : "0");
		if (noResize != DEFAULT_NO_RESIZE)
			writer.writeAttributeString("noResize", noResize ? "1" : "0");
		if (noEditPoints != DEFAULT_NO_EDIT_POINTS)
			writer.writeAttributeString("noEditPoints", noEditPoints ? "1" : "0");
		if (noAdjustHandles != DEFAULT_NO_ADJUST_HANDLES)
			writer.writeAttributeString("noAdjustHandles", noAdjustHandles ? "1" : "0");
		if (noChangeArrowheads != DEFAULT_NO_CHANGE_ARROWHEADS)
			writer.writeAttributeString("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
		if (noChangeShapeType != DEFAULT_NO_CHANGE_SHAPE_TYPE)
			writer.writeAttributeString("noChangeShapeType", noChangeShapeType ? "1" : "0");
		if (noCrop != DEFAULT_NO_CROP)
			writer.writeAttributeString("noCrop", noCrop ? "1" : "0");
		// The extension list always comes after the attributes, with the a prefix and the extLst
		// name, whatever prefix this element uses.
		if (extensionList != null)
			extensionList.writeElement("a", writer, "extLst");
		writer.writeEndElement();
	}

	public ExtensionBase.ExtensionFactory getExtensionListFactory() {
		return extensionListFactory;
	}

	public ExtensionBase.ExtensionSetter getExtensionListSetter() {
		return extensionListSetter;
	}

	private ExtensionBase createExtensionList() {
		// Throws SystemException when a list is already present, whether read from XML or created
		// earlier; setExtensionList has no such check.
		if (extensionList != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <extLst> element can be added.");
		extensionList = new ExtensionList();
		return extensionList;
	}

	private void setExtensionList(ExtensionBase obj) {
		// The cast requires an ExtensionList or null; any other ExtensionBase causes a
		// ClassCastException.
		extensionList = (ExtensionList) obj;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoGroup() {
		return noGroup;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoGroup(boolean value) {
		// The setters assign directly without validation; setting true here makes writeElement
		// emit noGrp="1".
		noGroup = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoSelect() {
		return noSelect;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoSelect(boolean value) {
		noSelect = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoRotate() {
		return noRotate;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoRotate(boolean value) {
		noRotate = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoChangeAspect() {
		return noChangeAspect;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoChangeAspect(boolean value) {
		noChangeAspect = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoMove() {
		return noMove;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoMove(boolean value) {
		noMove = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoResize() {
		return noResize;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoResize(boolean value) {
		noResize = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoEditPoints() {
		return noEditPoints;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoEditPoints(boolean value) {
		noEditPoints = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoAdjustHandles() {
		return noAdjustHandles;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoAdjustHandles(boolean value) {
		noAdjustHandles = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoChangeArrowheads() {
		return noChangeArrowheads;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoChangeArrowheads(boolean value) {
		noChangeArrowheads = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoChangeShapeType() {
		return noChangeShapeType;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoChangeShapeType(boolean value) {
		noChangeShapeType = value;
	}

	/**
	 * Gets value of attribute. Default: false
	 */
	public boolean isNoCrop() {
		return noCrop;
	}

	/**
	 * Sets value of attribute. Default: false
	 */
	public void setNoCrop(boolean value) {
		noCrop = value;
	}

	/**
	 * Returns optional embedded (single) element.
	 */
	public ExtensionBase getExtensionList() {
		// Returns the field typed as ExtensionBase, the same type that the factory and the setter
		// use.
		return extensionList;
	}
}
