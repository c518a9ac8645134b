package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 Element with a text:change-id attribute.
*/
public class ChangeRef extends ElementBase2 {
	/**
	 * Value of text:change-id; null until the attribute is read or set.
	 */
	private String changeId;


	private static final StringSwitchMap ATTRIBUTE_NAMES;
	/** 
	 Initializes a new instance of the ChangeRef class. 
	*/
	public ChangeRef() {
	}

	/** 
	 Initializes a new instance of the ChangeRef class. 
	 @param reader The reader to read the arguments from.
	*/
	public ChangeRef(XmlReader reader) {
		super(reader);
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
	}


	/** 
	 Parses the element with the specified reader. 
	 @param reader The reader to parse.
	*/
	@Override
	protected void readElement(XmlReader reader) {
		// Captured on the start tag, before attributes move the reader. A node of type 15 with
		// this name ends the loop.
		String startName = reader.getName();

		// Reading attributes before the empty check keeps the change id of a self-closing element.
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		boolean processed = false;
		// With processed set, the loop reuses the current node without read(), unless the reader
		// is at end of input. Children are passed over and nothing is kept.
		while ((processed && !reader.isEof()) || reader.read()) {
			processed = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getName(), startName)) {
					break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					default:
						reader.skip();
						processed = true;
						break;
				}
			}


		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are skipped, not stored.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			// Index 0 is text:change-id, the sole entry of ATTRIBUTE_NAMES.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 0:
					changeId = reader.getValue();
					break;
			}
		}

		// Puts the reader back on the element after the attribute walk, which the empty-element
		// check relies on.
		reader.moveToElement();
	}

	/** 
	 Writes all data for this element into the specified writer. 
	 @param prefix The prefix for this element.
	 @param writer The writer to write to.
	 @param name The name of this element.
	*/
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);

		{
			// Always emitted, whether or not changeId was read or set.
			writer.writeAttributeString("text:change-id", changeId);
		}

		writer.writeEndElement();
	}

	/** 
	 Gets the text:change-id attribute from this element. 
	*/
	public String getChangeId() {
		return changeId;
	}

	/** 
	 Sets the text:change-id attribute for this element. 
	*/
	public void setChangeId(String value) {
		changeId = value;
	}

	static {
		// readAttributes matches on index 0, so this entry must stay first.
		ATTRIBUTE_NAMES = new StringSwitchMap("text:change-id");
	}

	/**
	 Delegate that receives a ChangeRef.
	*/
	public static abstract class BeginTask extends MulticastDelegate {
		public abstract void execute(ChangeRef item);

		/**
		 * Schedules execute on the given item through AsyncDelegates. Hand the returned
		 * AsyncResult to complete.
		 */
		public final AsyncResult schedule(final ChangeRef item, final StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					BeginTask.this.execute(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 Delegate that receives a ChangeRef.
	*/
	public static abstract class EndTask extends MulticastDelegate {
		public abstract void execute(ChangeRef item);

		public final AsyncResult schedule(final ChangeRef item, final StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					EndTask.this.execute(item);
				}
			});
		}

		public final void complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 Delegate that produces a ChangeRef.
	*/
	public static abstract class ResultTask extends MulticastDelegate {
		public abstract ChangeRef produce();

		public final AsyncResult schedule(StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					// produce's result travels through pushResult; complete returns it by
					// peekResult.
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final ChangeRef complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (ChangeRef)peekResult();
		}
	}
}
