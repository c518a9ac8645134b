package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.NumberParser;

/**
 * An element holding a single int in its val attribute. It keeps no child elements.
 */
public class IntValueElement extends ElementBase2 {
	private int value;

	/**
	 * The single name "val" is matched against attribute names in readAttributes. parseChildren
	 * has no case for it, so every child is skipped.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap("val");

	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		// Skips child elements until the end tag of this element.
		boolean skip = false;
		// The loop stops on an event of type 15 with this element's name. Since the inner switch
		// has only a default, every start element sets skip.
		while ((skip && !reader.isEndElement() || reader.hasNext())
			&& (reader.getEventType() != 15 || !StringHelper
				.isSameName(reader.getName(), name))) {
			skip = false;
			switch (reader.getEventType()) {
				case 1:
					switch (childNames.indexOf(reader.getName())) {
						// Every child element, including one named val, is skipped. val is read
						// only as an attribute.
						default:
							reader.skip();
							skip = true;
							break;
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			// An attribute named exactly "xmlns" is passed over without parsing.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// Attribute names other than val find no case and are ignored.
			switch (childNames.indexOf(getAttributeName(reader))) {
				case 0:
					// If val appears more than once, the last one read is kept.
					value = NumberParser.parseInt(reader.getAttributeValue());
					break;
			}
		}
		// Called after the loop whether or not any attribute matched.
		reader.finishAttributes();
	}

	public IntValueElement(XmlReader reader) {
		super(reader);
	}

	public IntValueElement() {
		super();
	}

	@Override
	protected void reset() {
		// After clearState, value is -1 rather than 0. writeTo writes that -1 as val like any
		// other number.
		this.value = -1;
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// val is always written, even if it was never read or set.
		writer.writeAttribute("val", NumberParser.toString(value));
		writer.writeEndElement();
	}

	/**
	 * <p>
	 * Gets the value of the val attribute.
	 * </p>
	 * 
	 * @see #setValue
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Any int is accepted, including -1 and other negatives, and there is no range check.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * <p>
	 * Presents simple interface for handling the IntValueElement element.
	 * </p>
	 * 
	 * 
	 * @see IntValueElement
	 */
	public static abstract class IntValueHandler extends MulticastDelegate {
		/**
		 * Performs the handling of IntValueElement element.
		 * 
		 * @param element
		 *            An instance of IntValueElement class to be processed by this handler.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(IntValueElement element);

		/**
		 * <p>
		 * Binds this task to the specified element.
		 * </p>
		 * 
		 * @param element
		 *            An element to be handled by the task during
		 *            execution.
		 * @param context
		 *            Optional parameter. The task context to
		 *            perform asynchronous execution or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The task that can be scheduled.
		 * 
		 * @see IntValueHandler
		 * @see #execute
		 */
		public final AsyncResult bind(final IntValueElement element, StreamContext context,
							   Object state) {
			// The element is captured at bind time, and handle runs only when the task is
			// executed.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					IntValueHandler.this.handle(element);
				}
			});
		}

		/**
		 * <p>
		 * Executes the task bound to the element.
		 * </p>
		 * 
		 * @param task
		 *            The task returned by {@link #bind}.
		 * 
		 * @see IntValueHandler
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for visiting the IntValueElement element.
	 * </p>
	 * 
	 * 
	 * @see IntValueElement
	 */
	public static abstract class IntValueVisitor extends MulticastDelegate {
		/**
		 * <p>
		 * Visits IntValueElement element.
		 * </p>
		 * 
		 * @param element
		 *            An instance of IntValueElement class to be visited by this
		 *            visitor.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(IntValueElement element);

		/**
		 * <p>
		 * Binds this visitor task with the IntValueElement element.
		 * </p>
		 * 
		 * @param element
		 *            An element to be visited.
		 * @param context
		 *            Optional parameter. The task context to
		 *            perform asynchronous execution or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The task that can be executed or scheduled.
		 * 
		 * @see IntValueVisitor
		 * @see #execute
		 */
		public final AsyncResult bind(final IntValueElement element, StreamContext context,
							   Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					IntValueVisitor.this.handle(element);
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded visitor task.
		 * </p>
		 * 
		 * @see IntValueVisitor
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for creating the IntValueElement element.
	 * </p>
	 * 
	 * 
	 * @see IntValueElement
	 */
	public static abstract class IntValueFactory extends MulticastDelegate {
		/**
		 * Creates IntValueElement element.
		 * 
		 * @return The created IntValueElement element.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract IntValueElement create();

		/**
		 * Binds the factory method as a task.
		 * 
		 * @param context
		 *            Optional parameter. The asynchronous task context or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The binded factory task to be executed.
		 * 
		 * @see IntValueFactory
		 * @see #execute
		 */
		public final AsyncResult bind(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// invoke returns nothing, so the created element is passed back through
					// pushResult.
					IntValueFactory.this.pushResult(IntValueFactory.this.create());
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded factory task and returns its result.
		 * </p>
		 * 
		 * @see IntValueFactory
		 * @see #bind
		 */
		public final IntValueElement execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			// Returns what the bound task pushed, cast to IntValueElement, or null if create()
			// returned null.
			return (IntValueElement) peekResult();
		}
	}
}
