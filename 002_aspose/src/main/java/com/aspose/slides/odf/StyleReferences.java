/*
 * Holds four style references, three as ColorChoice5 and one as Color2, and reads and writes them
 * as the lnRef, fillRef, effectRef and fontRef children. readElement fills each field from the
 * child of that name, a repeated child replacing the earlier one, and skips any other element.
 * finish gives all four fields fresh empty instances. writeElement emits the four children in a
 * fixed order without null checks, so every field must be set before writing.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringIndexMap;

/**
 * <a:lnRef>
 * <a:fillRef>
 * <a:effectRef>
 * <a:fontRef>
 * 
 */
public class StyleReferences extends ElementBase2 {
	//region Fields

	private ColorChoice5 lineRef;

	private ColorChoice5 fillRef;

	private ColorChoice5 effectRef;

	private Color2 fontRef;

	//endregion

	//region Constants

	private static final StringIndexMap refNames;

	static { //Static Constructor
		// Indexes 0 to 3 match the case numbers in readElement; the write order in writeElement is
		// coded separately.
		refNames = new StringIndexMap("lnRef", "fillRef", "effectRef", "fontRef");
	}

	//endregion

	//region Methods

	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getLocalName();
		skipContent(reader);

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

			// Only element nodes are matched; text and other node types between children are
			// passed over by the next read.
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (refNames.indexOf(reader.getLocalName())) {
					case 0:
						lineRef = new ColorChoice5(reader);
						break;
					case 1:
						fillRef = new ColorChoice5(reader);
						break;
					case 2:
						effectRef = new ColorChoice5(reader);
						break;
					case 3:
						// fontRef is the one child parsed as Color2 rather than ColorChoice5.
						fontRef = new Color2(reader);
						break;
					// An unknown child is skipped whole and the reader is left on the next node,
					// which the loop checks before reading further.
					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	private void skipContent(XmlReader reader) {
	}

	public StyleReferences(XmlReader reader) {
		super(reader);
	}

	public StyleReferences() {
		super();
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void initCallbacks() {
	}

	@Override
	protected void finish() {
		// Each call assigns new empty objects to all four fields, discarding whatever they held.
		lineRef = new ColorChoice5();
		fillRef = new ColorChoice5();
		effectRef = new ColorChoice5();
		fontRef = new Color2();
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// The children are written as lnRef, fillRef, effectRef, fontRef regardless of the order
		// they were read in; each field must be non-null when this runs.
		lineRef.writeElement("a", writer, "lnRef");
		fillRef.writeElement("a", writer, "fillRef");
		effectRef.writeElement("a", writer, "effectRef");
		fontRef.writeElement("a", writer, "fontRef");
		writer.writeEndElement();
	}

	//endregion

	//region Properties

	public ColorChoice5 getLineRef() {
		return lineRef;
	}

	public ColorChoice5 getFillRef() {
		return fillRef;
	}

	public ColorChoice5 getEffectRef() {
		return effectRef;
	}

	public Color2 getFontRef() {
		return fontRef;
	}

	//endregion

	//region NestedTypes

	public static abstract class StyleApplyCallback extends MulticastDelegate {
		// function(style)
		public abstract void apply(StyleReferences style);

		/**
		 * Queues apply(style) through AsyncInvoker with the given context and state; endApply
		 * completes it with the returned AsyncResult.
		 */
		public final AsyncResult beginApply(final StyleReferences style,
				StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					StyleApplyCallback.this.apply(style);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class StyleResetCallback extends MulticastDelegate {
		// function(style)
		public abstract void apply(StyleReferences style);

		public final AsyncResult beginApply(final StyleReferences style,
				StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					StyleResetCallback.this.apply(style);
				}

			});
		}

		public final void endApply(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}
	}

	public static abstract class StyleValueCallback extends MulticastDelegate {
		// function()
		public abstract StyleReferences compute();

		public final AsyncResult beginCompute(StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {
					StyleValueCallback.this.pushResult(StyleValueCallback.this.compute());
				}

			});
		}

		/**
		 * Calls endInvoke before peekResult so the value pushed by compute in beginCompute is the
		 * one cast and returned.
		 */
		public final StyleReferences endCompute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (StyleReferences) peekResult();
		}
	}

	//endregion
}
