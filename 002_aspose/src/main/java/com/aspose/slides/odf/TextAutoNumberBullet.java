/*
 * Reads and writes an auto-numbered bullet element that carries a numbering scheme index and a
 * starting number. parseAttributes maps the type attribute to a byte through
 * AutoNumberSchemes.schemeIndex and parses startAt, skipping namespace declarations. readElement
 * then skips every child element, because its switch has only a default branch. writeElement turns
 * the index back into a name with AutoNumberSchemes.schemeName and writes startAt only when it is
 * not 1, the value reset assigns. The nested action classes run a callback on an instance through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;

/** <p><b>TextAutoNumberBullet Class</b></p>
	<p>Holds the type and startAt attributes of an automatically numbered bullet.</p>
 */
public class TextAutoNumberBullet extends ElementBase2  {    
    /**
     * Narrowed from the int that schemeIndex returns, so only the low 8 bits are kept; an index of
     * 200, for example, would be stored as -56.
     */
    private byte type;
    private int startAt;

	public static final int DEFAULT_TYPE = 1;
	
	/**
	 * Serves as the attribute name map in parseAttributes and also as the child lookup in
	 * readElement, where no case matches.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("type",
			"startAt"
		);

	@Override
	protected void readElement(XmlReader ie) {
		String tag = ie.getLocalName();

		parseAttributes(ie);

		if (ie.isEmptyElement()) {
			return;
		}

		// node type 1 starts an element, 15 ends one
		boolean unknownTag = false;

		while ((unknownTag && !ie.isEof() || ie.read())
				&& (ie.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.convert.StringHelper.areEqual(ie.getLocalName(), tag))) {
			unknownTag = false;
			if (ie.getNodeType() == XmlNodeType.Element) {

				// No case is listed, so every child element is skipped and unknownTag lets the
				// loop examine the node the skip left the reader on.
				switch (ATTRIBUTE_NAMES.indexOf(ie.getLocalName())) {
					default:
						ie.skip();
						unknownTag = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader ie) {

		// moveToNextAttribute visits each attribute once and returns false after the last, which
		// ends the loop.
		for (; ie.moveToNextAttribute(); ) {

			// Namespace declarations carry the xmlns prefix and are not data attributes.
			if ("xmlns".equals(ie.getPrefix())) continue;

			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(ie))) {
				case 0:
					 // The scheme name text is looked up by AutoNumberSchemes.schemeIndex and the
					 // result is kept as a byte.
					 type = (byte) AutoNumberSchemes.schemeIndex(ie.getValue());
					break;
				case 1:
					// startAt is parsed with ValueConverter.parseInt; when the attribute is
					// absent, the field keeps whatever value it already had.
					startAt = ValueConverter.parseInt(ie.getValue());
					break;
			}
		}
		// Moves the reader from the last attribute back to the element node so that isEmptyElement
		// and read in readElement act on the element itself.
		ie.moveToElement();
	}

	public TextAutoNumberBullet(XmlReader ie) {
		super(ie);
	}

	public TextAutoNumberBullet() {}

	@Override
	protected void reset() {
		// type starts at 0 and startAt at 1, the value writeElement treats as implicit.
		type = 0;
		startAt = 1;
	}

	@Override
	protected void initCallbacks() {

	}
	
	@Override
	protected void finish() {

    }

	@Override
	public  void writeElement(String prefix, XmlWriter xw, String tag) {
		xw.writeStartElement(prefix, tag, null);

		// type is always written, including the reset value 0, converted back to a name by
		// AutoNumberSchemes.schemeName.
		xw.writeAttribute("type", AutoNumberSchemes.schemeName(type));

		// With startAt 1 no attribute is written; with startAt 5 an attribute is written through
		// formatInt, so only a non-default start appears in the output.
		if (startAt != 1) {
			xw.writeAttribute("startAt", ValueConverter.formatInt(startAt));
		}

		xw.writeEndElement();
	}

	/** <p><b>System.Byte</b> attribute</p> <p>Index of the autonumber scheme that is written as
	  the type attribute.</p>*/
	public byte getType() {
		return type;
	}
	public void setType(byte value) {
		 type = value;
	}	

	/** <p><b>System.Int32</b> attribute</p> <p>Specifies the number at which the automatically numbered list should start.</p>
	 
	 <p>It defaults to 1 and is written only when it differs from 1.</p>*/
	public int getStartAt() {
		return startAt;
	}
	public void setStartAt(int value) {
		startAt = value;
	}

	/**
	 * Lets a callback receive the parsed element and run it through AsyncInvoker; end waits for
	 * that call to complete.
	 */
	public static abstract class ParseAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextAutoNumberBullet e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextAutoNumberBullet e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ParseAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TextAutoNumberBullet e);

		public final com.aspose.slides.ms.convert.AsyncResult begin(final TextAutoNumberBullet e, com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {

					@Override
					public void invoke() {
						ApplyAction.this.apply(e);
					}
				}
			);
		}

		public final void end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
		}
	}

	/**
	 * Produces a new element through create; begin runs create asynchronously and end returns the
	 * object that invoke pushed.
	 */
	public static abstract class BuilderAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract TextAutoNumberBullet create();

		public final com.aspose.slides.ms.convert.AsyncResult begin(com.aspose.slides.ms.convert.StreamContext cx, Object st) {
			return AsyncInvoker.beginInvoke(
				new AsyncCall(this, cx, st) {
					
					@Override
					public void invoke() {
						BuilderAction.this.pushResult(BuilderAction.this.create());
					}
				}
			);
		}

		public final TextAutoNumberBullet end(com.aspose.slides.ms.convert.AsyncResult cx) {
			AsyncInvoker.endInvoke(this, cx);
			return (TextAutoNumberBullet)peekResult();
		}
	}
}
