/*
 * Holds the list of font-face children of a declarations element and moves it between XML and
 * objects. readElement walks the reader's children up to this element's own end tag and turns each
 * font-face child into a FontFaceElement. writeElement writes the list back in the same order
 * under the tag it is given. reset gives the list its empty starting state, and initCallbacks
 * builds two callbacks that let other code create or append entries in that same list. The nested
 * abstract delegate types each wrap one apply or create call and pass it through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FontFaceDecls extends ElementBase2 {
	/**
	 * Ordered font faces, filled by readElement, createFontFace and addFontFace and read by
	 * writeElement and getFontFaceArray; only reset assigns it, so it stays null until reset has
	 * run.
	 */
	private List<FontFaceElement> fontFaces;

	public FontFaceDecls(XmlReader source) {
		super(source);
	}

	public FontFaceDecls() {
	}

	@Override
	protected void reset() {
		fontFaces = new List<FontFaceElement>();
	}

	@Override
	protected void readElement(XmlReader reader) {
		// Saved so that the loop stops only at the end tag with this same name, not at the end tag
		// of a nested child.
		String elementName = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag to wait for, so reading ends once its
		// attributes are read.
		if (reader.isEmpty()) {
			return;
		}
		boolean isUnknownElement = false;
		// Normally the loop advances with hasNext(); right after an unknown child it first asks
		// isEndOfElement() and, while that is false, goes round again without calling hasNext().
		while ((isUnknownElement && !reader.isEndOfElement())
				|| reader.hasNext()) {
			isUnknownElement = false;
			// node type 15: end of an element
			if (reader.getNodeType() == XmlNodeType.EndElement
					&& StringHelper.isEqual(reader.getName(), elementName)) {
				break;
			}
			// node type 1: start of an element
			if (reader.getNodeType() != XmlNodeType.Element) {
				continue;
			}
			// elementNames holds only font-face, so index 0 is the single known child and any
			// other name takes the default branch.
			switch (elementNames.indexOf(reader.getName())) {
			case 0: {
				FontFaceElement fontFace = new FontFaceElement(reader);
				fontFaces.addItem(fontFace);
				break;
			}
			default: {
				isUnknownElement = true;
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String tagNamePrefix, XmlWriter writer, String tagName) {
		// Children are written in list order, each with the prefix style and the tag font-face.
		writer.startElement(tagNamePrefix, tagName, null);
		for (FontFaceElement fontFace : fontFaces) {
			fontFace.writeElement("style", writer, "font-face");
		}
		writer.endElement();
	}

	/**
	 * Returns the callback built in initCallbacks; the field is null until that method runs, as is
	 * fontFaceAdder.
	 */
	public FontFaceElement.FontFaceFactory getFontFaceFactory() {
		return fontFaceFactory;
	}

	public FontFaceElement.FontFaceHandler getFontFaceAdder() {
		return fontFaceAdder;
	}

	/**
	 * The new, empty entry is appended before it is returned, so the caller fills an entry that is
	 * already in the list and will be written out.
	 */
	private FontFaceElement createFontFace() {
		FontFaceElement fontFace = new FontFaceElement();
		fontFaces.addItem(fontFace);
		return fontFace;
	}

	private void addFontFace(FontFaceElement fontFace) {
		fontFaces.addItem(fontFace);
	}

	@Override
	protected void initCallbacks() {
		// Both callbacks call methods of this instance, so the entries they create or add go into
		// this object's fontFaces.
		fontFaceFactory = new FontFaceElement.FontFaceFactory() {
			@Override
			public FontFaceElement create() {
				return createFontFace();
			}
		};
		fontFaceAdder = new FontFaceElement.FontFaceHandler() {
			@Override
			public void run(FontFaceElement fontFace) {
				addFontFace(fontFace);
			}
		};
	}

	private FontFaceElement.FontFaceFactory fontFaceFactory;
	private FontFaceElement.FontFaceHandler fontFaceAdder;
	private static final StringSwitchMap elementNames = new StringSwitchMap("font-face");

	/**
	 * Entries come back as an array in list order.
	 */
	public FontFaceElement[] getFontFaceArray() {
		return fontFaces.toArray(new FontFaceElement[0]);
	}

	public static abstract class Writer extends MulticastDelegate {
		public abstract void apply(FontFaceDecls target);

		public final AsyncResult begin(final FontFaceDecls target,
				StreamContext streamContext, Object state) {
			// apply(target) is wrapped in an AsyncCall that carries streamContext and state and is
			// handed to AsyncInvoker.beginInvoke; the caller keeps the returned AsyncResult for
			// end.
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					Writer.this.apply(target);
				}
			});
		}

		public final void end(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
	}

	public static abstract class Reader extends MulticastDelegate {
		public abstract void apply(FontFaceDecls target);

		public final AsyncResult begin(final FontFaceDecls target,
				StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					Reader.this.apply(target);
				}
			});
		}

		public final void end(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
	}

	public static abstract class Factory extends MulticastDelegate {
		public abstract FontFaceDecls create();

		public final AsyncResult begin(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					// The created object is stored with pushResult so that end can read it back
					// with peekResult once endInvoke returns.
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}

		public final FontFaceDecls end(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
			// The cast relies on the stored result being the FontFaceDecls that create() returned
			// in invoke.
			return (FontFaceDecls) peekResult();
		}
	}

	/**
	 * Produces a FontFaceDecls; the delegate the document elements use.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract FontFaceDecls create();

		public final AsyncResult begin(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementFactory.this.pushResult(ElementFactory.this.create());
				}
			});
		}

		public final FontFaceDecls end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (FontFaceDecls) peekResult();
		}
	}

	/**
	 * Receives a FontFaceDecls; the delegate the document elements use.
	 */
	public abstract static class ElementSetter extends MulticastDelegate
	{
		public abstract void apply(FontFaceDecls value);

		public final AsyncResult begin(final FontFaceDecls value, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ElementSetter.this.apply(value);
				}
			});
		}

		public final void end(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
}
