package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A wrapper element whose only kept child is spPr. When spPr is absent, writeTo still emits an
 * empty start and end pair.
 */
public class ChartShapeProps extends ElementBase2 {
	private ShapeProperties2 shapeProperties;

	private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;

	private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

	/**
	 * Index 0 is the only case that parseChildren handles, and any other child name is skipped.
	 */
	private static final StringSwitchMap childNames = new StringSwitchMap("spPr");

	@Override
	protected void readElement(XmlReader reader) {
		// Captured so that the end-tag test matches this element's own name and not that of a
		// nested child.
		String name = reader.getName();
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}

		// Reads child elements until the end tag of this element.
		boolean skip = false;
		// The loop stops on an event of type 15 that carries this element's name. A set skip flag
		// keeps hasNext() from being called while the reader is not on an end element.
		while ((skip && !reader.isEndElement() || reader.hasNext())
			&& (reader.getEventType() != 15 || !StringHelper
				.isSameName(reader.getName(), name))) {
			skip = false;
			switch (reader.getEventType()) {
				case 1:
					switch (childNames.indexOf(reader.getName())) {
						case 0:
							// A second spPr met during parsing replaces the first.
							// createShapeProperties throws in that case instead.
							shapeProperties = new ShapeProperties2(reader);
							break;
						default:
							// Unrecognized children are not stored, so writeTo leaves them out.
							reader.skip();
							skip = true;
							break;
					}
					break;
			}
		}
	}

	/**
	 * No attributes are kept for this element, so nothing is read.
	 */
	private void readAttributes(XmlReader reader) {
	}

	public ChartShapeProps(XmlReader reader) {
		super(reader);
	}

	public ChartShapeProps() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
		// Both callbacks forward to this instance, so the created or supplied spPr lands in this
		// element's field.
		shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory() {
			@Override
			public ShapeProperties2 create() {
				return ChartShapeProps.this.createShapeProperties();
			}
		};
		shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
			@Override
			public void apply(ShapeProperties2 shapeProperties) {
				ChartShapeProps.this.setShapeProperties(shapeProperties);
			}
		};
	}

	/**
	 * There is no default: shapeProperties stays null until it is parsed or created, and writeTo
	 * checks for null.
	 */
	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (shapeProperties != null) {
			// The child prefix is always "c", whatever prefix was given for this element.
			shapeProperties.writeTo("c", writer, "spPr");
		}
		writer.writeEndElement();
	}

	/**
	 * <p>
	 * Gets a factory function for creating the spPr child element. Only one
	 * spPr child element is allowed.
	 * </p>
	 * 
	 * @return Returns the factory function object.
	 * 
	 * @see ShapePropertiesFactory
	 * @see #getShapePropertiesSetter
	 */
	public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory() {
		return shapePropertiesFactory;
	}

	/**
	 * <p>
	 * Gets a callback function for storing the created spPr child element.
	 * </p>
	 * 
	 * @return Returns the callback function object.
	 * 
	 * @see ShapePropertiesSetter
	 * @see #getShapePropertiesFactory
	 */
	public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter() {
		return shapePropertiesSetter;
	}

	/**
	 * Stores the new spPr immediately. A second call while one exists throws SystemException. Pass
	 * null to the setter to allow another.
	 */
	private ShapeProperties2 createShapeProperties() {
		if (shapeProperties != null) {
			throw new SystemException(
				"Only one <spPr> element can be added.");
		}
		shapeProperties = new ShapeProperties2();
		return shapeProperties;
	}

	/**
	 * Replaces or clears the current spPr without any duplicate check.
	 */
	private void setShapeProperties(ShapeProperties2 shapeProperties) {
		this.shapeProperties = shapeProperties;
	}

	/**
	 * <p>
	 * Gets the spPr child element.
	 * </p>
	 * 
	 * @see #getShapePropertiesFactory
	 * @see #getShapePropertiesSetter
	 */
	public ShapeProperties2 getShapeProperties() {
		return shapeProperties;
	}

	/**
	 * <p>
	 * Presents simple interface for handling the ChartShapeProps element.
	 * </p>
	 * 
	 * 
	 * @see ChartShapeProps
	 */
	public static abstract class ShapePropsHandler extends MulticastDelegate {
		/**
		 * Performs the handling of ChartShapeProps element.
		 * 
		 * @param element
		 *            An instance of ChartShapeProps class to be processed by this handler.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(ChartShapeProps element);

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
		 * @see ShapePropsHandler
		 * @see #execute
		 */
		public final AsyncResult bind(final ChartShapeProps element, StreamContext context,
							   Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ShapePropsHandler.this.handle(element);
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
		 * @see ShapePropsHandler
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for visiting the ChartShapeProps element.
	 * </p>
	 * 
	 * 
	 * @see ChartShapeProps
	 */
	public static abstract class ShapePropsVisitor extends MulticastDelegate {
		/**
		 * <p>
		 * Visits ChartShapeProps element.
		 * </p>
		 * 
		 * @param element
		 *            An instance of ChartShapeProps class to be visited by this
		 *            visitor.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract void handle(ChartShapeProps element);

		/**
		 * <p>
		 * Binds this visitor task with the ChartShapeProps element.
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
		 * @see ShapePropsVisitor
		 * @see #execute
		 */
		public final AsyncResult bind(final ChartShapeProps element, StreamContext context,
							   Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					ShapePropsVisitor.this.handle(element);
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded visitor task.
		 * </p>
		 * 
		 * @see ShapePropsVisitor
		 * @see #bind
		 */
		public final void execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
		}
	}

	/**
	 * <p>
	 * Presents simple interface for creating the ChartShapeProps element.
	 * </p>
	 * 
	 * 
	 * @see ChartShapeProps
	 */
	public static abstract class ShapePropsFactory extends MulticastDelegate {
		/**
		 * Creates ChartShapeProps element.
		 * 
		 * @return The created ChartShapeProps element.
		 * 
		 * @see #bind
		 * @see #execute
		 */
		public abstract ChartShapeProps create();

		/**
		 * Binds the factory method as a task.
		 * 
		 * @param context
		 *            Optional parameter. The asynchronous task context or <c>null</c>.
		 * @param state
		 *            Optional parameter. Some state object or <c>null</c>.
		 * @return The binded factory task to be executed.
		 * 
		 * @see ShapePropsFactory
		 * @see #execute
		 */
		public final AsyncResult bind(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					// The created element comes back through pushResult because invoke returns
					// nothing. execute reads it with peekResult.
					ShapePropsFactory.this.pushResult(ShapePropsFactory.this.create());
				}
			});
		}

		/**
		 * <p>
		 * Executes the binded factory task and returns its result.
		 * </p>
		 * 
		 * @see ShapePropsFactory
		 * @see #bind
		 */
		public final ChartShapeProps execute(AsyncResult task) {
			AsyncInvoker.endInvoke(this, task);
			// Returns what the bound task pushed, cast to ChartShapeProps, or null if create()
			// returned null.
			return (ChartShapeProps) peekResult();
		}
	}
}
