/*
 * Maps one XML element to a region id and a single child entry, tagged insertion, deletion or
 * format-change and wrapped in a StyleAttribute. readElement takes the id from the text:id
 * attribute, then walks the children up to the matching end tag and builds the child object from
 * the reader. writeElement emits the id, then picks the child's writer from its tag and writes it
 * under the "text" prefix. One lookup table serves both attribute and child tags. The child can
 * also be created empty through the factory made in initCallbacks, which refuses a second child.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 Element with a text:id attribute and one insertion, deletion or 
 format-change child element.
*/
public class ChangedRegion2 extends ElementBase2 {
	private String regionId;
	private StyleAttribute content;

	/**
	 * Set by initCallbacks; null until that runs.
	 */
	private StyleAttribute.StyleAttributeSource contentFactory;

	/**
	 * Indexes 0 to 2 are child element tags and 3 is the text:id attribute, so the same case
	 * numbers recur in reading, writing and createContent.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES;

	/** 
	 Initializes a new instance of the ChangedRegion2 class. 
	*/
	public ChangedRegion2() {
	}

	/** 
	 Initializes a new instance of the ChangedRegion2 class. 
	 @param reader The reader to read the arguments from.
	*/
	public ChangedRegion2(XmlReader reader) {
		super(reader);
	}

	@Override
	protected void reset() {
	}

	/** 
	 Creates the factory for the child content element. 
	*/
	@Override
	protected void initCallbacks() {
		// Routes requests to the private createContent so outside code can add the child through
		// getContentFactory.
		contentFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return ChangedRegion2.this.createContent(name);
			}
		};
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
		// Kept so the loop stops only at the end tag that closes this element.
		String startName = reader.getName();

		readAttributes(reader);
		// A self-closing element has no children or end tag, so reading on would consume the
		// following sibling's nodes.
		if (reader.isEmptyElement()) {
			return;
		}

		boolean processed = false;
		// After skip the reader already sits on the next node, so read() must not run again or
		// that node would be lost; processed carries this into the next pass.
		while ((processed && !reader.isEof()) || reader.read()) {
			processed = false;

			if (reader.getNodeType() == XmlNodeType.EndElement) {
				if (StringHelper.areEqual(reader.getName(), startName)) {
					break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Element) {
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
					case 0:
						// Each matching child replaces any earlier one, so with two children only
						// the last is kept. The case leaves processed false, so read() moves past
						// the child next.
						content = StyleAttribute.ofElement("insertion", new ChangeInfoElement(reader));
						break;
					case 1:
						content = StyleAttribute.ofElement("deletion", new DeletionElement(reader));
						break;
					case 2:
						content = StyleAttribute.ofElement("format-change", new FormatChangeElement(reader));
						break;
					default:
						// Unknown children, and a child literally named text:id, are skipped
						// whole.
						reader.skip();
						processed = true;
						break;
				}
			}


		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Namespace declarations are not data attributes.
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
				case 3:
					regionId = reader.getValue();
					break;
			}
		}

		// Returns to the element node so that isEmptyElement in readElement tests the element, not
		// the last attribute.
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
			// Written with no null check on regionId.
			writer.writeAttributeString("text:id", regionId);
		}

		if (content != null) {
			// Tags without a case write no child; for example, content named "text:id" maps to 3
			// and is dropped.
			switch (ATTRIBUTE_NAMES.indexOf(content.getName())) {
				case 0:
					((ChangeInfoElement)content.readValue()).writeElement("text", writer, content.getName());
					break;
				case 1:
					((DeletionElement)content.readValue()).write("text", writer, content.getName());
					break;
				case 2:
					((FormatChangeElement)content.readValue()).write("text", writer, content.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getContentFactory() {
		return contentFactory;
	}

	private StyleAttribute createContent(String uruName) {
		// Keeps the single-child rule: a call after readElement, setContent or an earlier
		// createContent has stored content throws.
		if (content != null) {
			throw new SystemException("ChangedRegionContent already is initialized.");
		}

		switch (ATTRIBUTE_NAMES.indexOf(uruName)) {
			case 0:
				content = StyleAttribute.ofElement("insertion", new ChangeInfoElement());
				break;
			case 1:
				content = StyleAttribute.ofElement("deletion", new DeletionElement());
				break;
			case 2:
				content = StyleAttribute.ofElement("format-change", new FormatChangeElement());
				break;

			default:
				// Any name without a case above, including text:id, ends here.
				throw new SystemException(StringHelper.concat("Wrong element: ", uruName));
		}
		return content;
	}

	/** 
	 Gets the text:id attribute from this element. 
	*/
	public String getRegionId() {
		return regionId;
	}

	/** 
	 Sets the text:id attribute for this element. 
	*/
	public void setRegionId(String value) {
		regionId = value;
	}

	public StyleAttribute getContent() {
		return content;
	}

	/**
	 * No check is made, so this replaces a child that createContent would refuse to overwrite.
	 */
	public void setContent(StyleAttribute value) {
		content = value;
	}

	static {
		ATTRIBUTE_NAMES = new StringSwitchMap("insertion", "deletion", "format-change", "text:id");
	}

	/**
	 Delegate that receives a ChangedRegion2.
	*/
	public static abstract class BeginTask extends MulticastDelegate {
		public abstract void execute(ChangedRegion2 item);

		public final AsyncResult schedule(final ChangedRegion2 item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that receives a ChangedRegion2.
	*/
	public static abstract class EndTask extends MulticastDelegate {
		public abstract void execute(ChangedRegion2 item);

		public final AsyncResult schedule(final ChangedRegion2 item, final StreamContext ctx, final Object cancelToken) {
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
	 Delegate that produces a ChangedRegion2.
	*/
	public static abstract class ResultTask extends MulticastDelegate {
		public abstract ChangedRegion2 produce();

		public final AsyncResult schedule(StreamContext ctx, final Object cancelToken) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, cancelToken) {
				@Override
				public void invoke() {
					// The produced value is pushed so that complete can read it back through
					// peekResult.
					ResultTask.this.pushResult(ResultTask.this.produce());
				}
			});
		}

		public final ChangedRegion2 complete(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			// endInvoke runs before the pushed value is read and cast.
			return (ChangedRegion2)peekResult();
		}
	}
}
