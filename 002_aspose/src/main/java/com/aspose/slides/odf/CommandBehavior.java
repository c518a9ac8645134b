package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.internal.odf.AnimationCommandType;

/**
 * Holds a command behavior: an optional type and command string, plus one nested cBhvr child kept
 * as an AnimationBehavior2.
 */
public class CommandBehavior extends ElementBase2 {
	private byte type;
	private String command;
	private AnimationBehavior2 behavior;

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
				// Only cBhvr (index 0) is read as a child. A repeated cBhvr replaces the earlier
				// one, and any other child is skipped.
				switch (attributeNames.indexOf(reader.getLocalName())) {
					case 0:
						behavior = new AnimationBehavior2(reader);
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

			// Only indices 1 and 2 are attributes. Index 0 names the child element, so an
			// attribute called cBhvr matches no case and is ignored.
			switch (attributeNames.indexOf(getAttributeName(reader))) {
				case 1:
					type = AnimationCommandType.parse(reader.getValue());
					break;
				case 2:
					command = reader.getValue();
					break;
			}
		}

		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link CommandBehavior}
	 * class.
	 * 
	 * @param reader The XML reader.
	 **/
	public CommandBehavior(XmlReader reader) {
		super(reader);
	}

	/**
	 * Initializes a new instance of the {@link CommandBehavior}
	 * class.
	 **/
	public CommandBehavior() {
		super();
	}

	@Override
	protected void reset() {
		// -1, the value of UNSET_TYPE, marks the type as absent; writeTo omits the attribute while
		// it holds this value.
		type = -1;
	}

	@Override
	protected void initCallbacks() {

	}

	@Override
	protected void finish() {
		// writeTo dereferences behavior without a null check, so it must hold an instance before
		// writing.
		behavior = new AnimationBehavior2();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		if ((type != -1)) {
			writer.writeAttributeString("type", AnimationCommandType.format(type));
		}

		if ((command != null)) {
			writer.writeAttributeString("cmd", command);
		}

		// The child is always written as p:cBhvr, whatever prefix this element uses, and must come
		// after all attributes.
		behavior.writeElement("p", writer, "cBhvr");
		writer.writeEndElement();
	}

	public static final byte UNSET_TYPE = -1;

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public AnimationBehavior2 getBehavior() {
		return behavior;
	}

	/**
	 * One table serves both child and attribute lookup, and each position is a switch case in the
	 * methods above. Entries must keep their order.
	 */
	private static final NameLookup attributeNames = new NameLookup("cBhvr", "type", "cmd");

	/**
	 * Provides an asynchronous execution scope that may handle a
	 * single {@link CommandBehavior} instance.
	 **/
	public static abstract class CommandBehaviorHandler extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to handle.
		 **/
		public abstract void handle(CommandBehavior obj);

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
		public final AsyncResult schedule(final CommandBehavior obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					CommandBehaviorHandler.this.handle(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(CommandBehavior, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may operate on
	 * a single {@link CommandBehavior} instance.
	 **/
	public static abstract class CommandBehaviorAction extends MulticastDelegate {
		/**
		 * Executes the asynchronous operation.
		 * 
		 * @param obj The instance to operate on.
		 **/
		public abstract void run(CommandBehavior obj);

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
		public final AsyncResult schedule(final CommandBehavior obj, StreamContext cxt, Object userCx) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, cxt, userCx) {
				@Override
				public void invoke() {
					CommandBehaviorAction.this.run(obj);
				}
			});
		}

		/**
		 * Waits for completion of the asynchronous operation.
		 * 
		 * @param caller Result of {@link #schedule(CommandBehavior, StreamContext, Object)}
		 *               invocation.
		 **/
		public final void finish(AsyncResult caller) {
			AsyncInvoker.endInvoke(this, caller);
		}
	}

	/**
	 * Provides an asynchronous execution scope that may produce a
	 * single {@link CommandBehavior} instance.
	 **/
	public static abstract class CommandBehaviorProducer extends MulticastDelegate {
		/**
		 * Instantiates a new instance of a {@link CommandBehavior}
		 * class.
		 * 
		 * @return A new instance of a {@link CommandBehavior} class.
		 **/
		public abstract CommandBehavior produce();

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
					CommandBehaviorProducer.this.pushResult(CommandBehaviorProducer.this.produce());
				}
			});
		}

		/**
		 * Retrieves the operation result.
		 * 
		 * @param caller Result of {@link #schedule(StreamContext, Object)}
		 *               invocation.
		 * 
		 * @return The produced instance of type {@link CommandBehavior}.
		 **/
		public final CommandBehavior awaitResult(AsyncResult caller) {
			// The wait happens first so that the value pushed by produce is in place before
			// peekResult reads it.
			AsyncInvoker.endInvoke(this, caller);
			return (CommandBehavior) peekResult();
		}
	}
}
