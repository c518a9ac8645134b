/*
 * Parses and writes an element whose only recognised child is fillRect, held as a FillRectangle.
 * readElement walks the children up to the matching end tag, builds the FillRectangle from a
 * fillRect child and skips every other element. writeElement writes the start tag, the child under
 * prefix "a" if one is held, and the end tag. initCallbacks hands out a supplier and a consumer
 * that route to createFillRect and setFillRect, so other code can add or replace the child.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexMap;

/**
 * Element with at most one <a:fillRect> child.
 * 
 */
public class BackgroundFill extends ElementBase2 {
	//region Fields

	private FillRectangle fillRect;

	/**
	 * Set by initCallbacks; its create call goes to createFillRect, which throws if a child is
	 * already held.
	 */
	private FillRectangle.FillRectSupplier fillRectSupplier;

	/**
	 * Set by initCallbacks; its apply call stores the given value through setFillRect with no
	 * check, so it can replace or clear the child.
	 */
	private FillRectangle.FillRectConsumer fillRectConsumer;

	//endregion

	//region Constants

	private static final StringIndexMap fillNames;

	static { //Static Constructor
		// Position 0 selects the fillRect branch in readElement; names without a match fall to its
		// default branch.
		fillNames = new StringIndexMap("fillRect");
	}

	//endregion

	//region Methods

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop stops only at the end tag carrying this element's own local name.
		String name = reader.getLocalName();
		skipContent(reader);

		// A self-closing element has no children and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement()) {
			return;
		}

		// skipRead keeps the reader on the current node for the next pass
		boolean skipRead = false;
		while ((skipRead && !reader.isEof()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.areEqual(reader.getLocalName(), name)) {
				break;
			}

			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (fillNames.indexOf(reader.getLocalName())) {
					case 0:
						// A second fillRect child replaces the first here without error, unlike
						// createFillRect.
						fillRect = new FillRectangle(reader);
						break;
					default:
						// skip moves past the whole unknown subtree and leaves the reader on the
						// following node, which must be examined without another read.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void skipContent(XmlReader reader) {
	}

	public BackgroundFill(XmlReader reader) {
		super(reader);
	}

	public BackgroundFill() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		fillRectSupplier = new FillRectangle.FillRectSupplier() {
			@Override
			public FillRectangle create() {
				return BackgroundFill.this.createFillRect();
			}

		};

		fillRectConsumer = new FillRectangle.FillRectConsumer() {
			@Override
			public void apply(FillRectangle value) {
				BackgroundFill.this.setFillRect(value);
			}

		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (fillRect != null) {
			// The child is always written with prefix "a" and name "fillRect", whatever prefix
			// this element itself uses.
			fillRect.writeTo("a", writer, "fillRect");
		}
		writer.writeEndElement();
	}

	//endregion

	//region Properties

	public FillRectangle.FillRectSupplier getFillRectSupplier() {
		return fillRectSupplier;
	}

	public FillRectangle.FillRectConsumer getFillRectConsumer() {
		return fillRectConsumer;
	}

	/**
	 * Creates the single child on demand; a second call while one is held throws SystemException,
	 * so the child has to be cleared through the consumer first.
	 */
	private FillRectangle createFillRect() {
		if (fillRect != null) {
			throw new SystemException(
					"Only one <fillRect> element can be added.");
		}
		fillRect = new FillRectangle();
		return fillRect;
	}

	private void setFillRect(FillRectangle value) {
		fillRect = value;
	}

	public FillRectangle getFillRect() {
		return fillRect;
	}

	//endregion

	//region NestedTypes

	public static abstract class FillApplyCallback extends MulticastDelegate {
		// function(fill)
		public abstract void apply(BackgroundFill fill);

		/**
		 * Runs apply(fill) through AsyncInvoker with the given context and state; endApply takes
		 * the returned AsyncResult.
		 */
		public final AsyncResult beginApply(final BackgroundFill fill, StreamContext context,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					FillApplyCallback.this.apply(fill);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class FillResetCallback extends MulticastDelegate {
		// function(fill)
		public abstract void apply(BackgroundFill fill);

		public final AsyncResult beginApply(final BackgroundFill fill, StreamContext context,
				Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					FillResetCallback.this.apply(fill);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class FillValueCallback extends MulticastDelegate {
		// function()
		public abstract BackgroundFill compute();

		public final AsyncResult beginCompute(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The computed value is stored with pushResult so endCompute can fetch it with
					// peekResult after endInvoke.
					FillValueCallback.this.pushResult(FillValueCallback.this.compute());
				}

			});
		}

		public final BackgroundFill endCompute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (BackgroundFill) peekResult();
		}
	}

	//endregion
}
