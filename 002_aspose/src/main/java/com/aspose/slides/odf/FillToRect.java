/*
 * Holds one fill-to-rectangle element: an integer path type carried in the path attribute, and at
 * most one nested FillRectangle child. readElement first reads the attributes through
 * readAttributes, then walks the child nodes until its own closing tag, building the child from
 * the reader. writeElement does the reverse, leaving out the path when it equals the default and
 * the child when it is absent. The nested delegate classes wrap a create or call method so it can
 * be started through AsyncInvoker and finished later with run. initCallbacks builds the supplier
 * and consumer that other code gets through the getters to create or replace the child.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class FillToRect extends ElementBase2 {
	/**
	 * into runs create() inside an AsyncCall that stores the new instance with pushResult. run
	 * must be given the AsyncResult that into returned on this same delegate, because after
	 * endInvoke it reads that stored value back with peekResult and casts it.
	 */
	public abstract static class FillToRectFactory extends MulticastDelegate {
		public abstract FillToRect create();

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult into(StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FillToRectFactory.this.pushResult(FillToRectFactory.this.create());
				}
			});
		}

		/**
		 * Completes the asynchronous operation and returns its result.
		 */
		public final FillToRect run(AsyncResult pendingOperation) {
			AsyncInvoker.endInvoke(this, pendingOperation);
			return (FillToRect) peekResult();
		}
	}

	/**
	 * over captures the target in the AsyncCall, so call(target) runs with it later; run only
	 * completes the pending operation and returns nothing.
	 */
	public abstract static class FillToRectAction extends MulticastDelegate {
		public abstract void call(FillToRect target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(FillToRect target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FillToRectAction.this.call(target);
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

	public abstract static class FillToRectSetter extends MulticastDelegate {
		public abstract void call(FillToRect target);

		/**
		 * Asynchronous operation starts. 
		 */
		public final AsyncResult over(FillToRect target, StreamContext streamContext, Object source) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, source) {
				@Override
				public void invoke() {
					FillToRectSetter.this.call(target);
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

	private int pathType;
	private FillRectangle fillToRect;
	private FillRectangle.FillRectSupplier fillToRectFactory;
	private FillRectangle.FillRectConsumer fillToRectSetter;
	public static final int DEFAULT_PATH_TYPE = 0;
	/**
	 * One lookup serves both kinds of name: index 0 is the child element and index 1 is the path
	 * attribute. readElement acts only on 0 and readAttributes only on 1, so a child element named
	 * path falls to the default branch and is skipped.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("fillToRect", "path");

	@Override
	protected void readElement(XmlReader reader) {

		String closingName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// Reads child elements until the closing tag of this element.
		boolean skipNext = false;
		// Because && binds tighter than ||, read() is not called right after reader.skip(), which
		// already leaves the reader on the next node; calling read() there would step over a
		// sibling.
		while (skipNext && !reader.isEof() || reader.read()) {
			skipNext = false;
			if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), closingName))
				break;
			if (reader.getNodeType() != XmlNodeType.Element)
				continue;

			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				// A repeated fillToRect child replaces the one read before, rather than raising
				// the error that createFillToRect gives.
				fillToRect = new FillRectangle(reader);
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
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Attributes with no case here are ignored, and pathType keeps whatever value it
			// already held.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
			case 1:
				pathType = PathTypes.parsePathType(reader.getValue());
				break;
			}
		}
		// Moves the reader from the last attribute back to the element node, so that
		// isEmptyElement and the child loop in readElement work from there.
		reader.moveToElement();
	}

	public FillToRect(XmlReader openXmlReader) {
		super(openXmlReader);
	}

	public FillToRect() {
	}

	@Override
	protected void reset() {

		pathType = DEFAULT_PATH_TYPE;
	}

	@Override
	protected void initCallbacks() {
		fillToRectFactory = new FillRectangle.FillRectSupplier() {
			@Override
			public FillRectangle create() {
				return createFillToRect();
			}
		};
		fillToRectSetter = new FillRectangle.FillRectConsumer() {
			@Override
			public void apply(FillRectangle value) {
				setFillToRect(value);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String namespacePrefix, XmlWriter writer, String elementName) {

		writer.writeStartElement(namespacePrefix, elementName, null);
		// DEFAULT_PATH_TYPE is 0, so a pathType of 0 writes no path attribute.
		if (pathType != DEFAULT_PATH_TYPE)
			writer.writeAttributeString("path", PathTypes.toPathName(pathType));
		// The child is always written with the a prefix and the fillToRect name, whatever prefix
		// was passed for this element.
		if (fillToRect != null)
			fillToRect.writeElement("a", writer, "fillToRect");
		writer.writeEndElement();
	}

	public FillRectangle.FillRectSupplier getFillToRectFactory() {
		return fillToRectFactory;
	}

	public FillRectangle.FillRectConsumer getFillToRectSetter() {
		return fillToRectSetter;
	}

	private FillRectangle createFillToRect() {
		// Enforces the single-child rule for callers that use the factory; setFillToRect has no
		// such check and simply replaces or clears the child.
		if (fillToRect != null)
			throw new com.aspose.slides.ms.convert.SystemException("Only one <fillToRect> element can be added.");
		fillToRect = new FillRectangle();
		return fillToRect;
	}

	private void setFillToRect(FillRectangle obj) {
		fillToRect = obj;
	}

	/**
	 * Gets value of attribute.
	 */
	public int getPathType() {
		return pathType;
	}

	/**
	 * Sets value of attribute.
	 */
	public void setPathType(int value) {
		pathType = value;
	}

	/**
	 * Returns optional embedded (single) element.
	 */
	public FillRectangle getFillToRect() {
		return fillToRect;
	}
}
