/*
 * Represents a script element as a language attribute plus mixed content, kept as an ordered list
 * of named StyleAttribute entries. readAttributes takes the language value, and readElement turns
 * every child element, whatever its name, into an _AnyElement entry wrapping a ChildElement and
 * each text or whitespace node into a _TEXT entry holding its string. writeElement writes the
 * language attribute and then replays the entries in list order, so text and elements come out
 * interleaved as stored. createElement, reached through the elementFactory callback, appends an
 * empty entry of either kind chosen by name.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class Script extends ElementBase2 {
	/**
	 * Set from the attribute or by setLanguage; writeElement writes it as script:language
	 * unconditionally.
	 */
	private String language;
	/**
	 * Entry names act as type tags: _AnyElement entries hold a ChildElement and _TEXT entries hold
	 * a String, and writeElement casts by that name.
	 */
	private List<StyleAttribute> elements;

	private StyleAttribute.StyleAttributeSource elementFactory;

	@Override
	protected void readElement(XmlReader reader) {
		String path = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// Never set true here, since no child is skipped, so each pass calls read().
		boolean readAhead = false;
		// Node type 1 starts a child element, 15 ends an element; 3, 13 and 14 are kept as text.
		while ((readAhead && !reader.isEof() || reader.read()) &&
				(reader.getNodeType() != XmlNodeType.EndElement || !(StringHelper.areEqual(reader.getName(), path)))) {
			readAhead = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (elementNames.indexOf(reader.getName())) {
					// The switch has only a default branch, so every child element is kept,
					// unknown names included, with the reader handed to the ChildElement
					// constructor.
					default: ChildElement element = new ChildElement(reader); elements.addItem(StyleAttribute.ofElement("_AnyElement", element)); break;
				}
			} else if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace) {
				// Text and both whitespace kinds are kept verbatim as separate entries; other node
				// types, such as comments, match neither branch and are not stored.
				String text = reader.getValue();
				elements.addItem(StyleAttribute.ofString("_TEXT", text));
			}
		}

	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String ns = reader.getPrefix();

			// Namespace declarations are passed over, not matched as attributes.
			if ("xmlns".equals(ns)) {
				continue;
			}

			String name = getAttributeName(reader);

			// Attribute names share the table used for entries; only index 0, script:language,
			// sets a field, so any other attribute is read past and not kept.
			switch (elementNames.indexOf(name)) {
				case 0: this.language = reader.getValue(); break;
			}
		}
		// Returns the reader from the last attribute to the element node, so isEmptyElement in
		// readElement is asked about the element, not an attribute.
		reader.moveToElement();
	}
	
	public Script(XmlReader reader) {
		super(reader);
	}

	public Script() {
		super();
	}

	@Override
	protected void reset() {
		this.elements = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		this.elementFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String path) {
				return Script.this.createElement(path);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String uri, XmlWriter writer, String path) {
		writer.writeStartElement(uri,path, null);
		writer.writeAttributeString("script:language", language);
		for (StyleAttribute element : this.elements) {
			// Index 1 writes the ChildElement with an empty first argument and the entry name as
			// its name, and index 2 writes the string as text; an entry of any other name writes
			// nothing. Example: entries [_TEXT "  ", _AnyElement x] give the whitespace, then x.
			switch (elementNames.indexOf(element.getName())) {
				case 1: ((ChildElement)element.readValue()).writeElement("", writer, element.getName()); break;
				case 2: writer.writeString((String)element.readValue()); break;
			}
		}
		writer.writeEndElement();
	}

	public StyleAttribute.StyleAttributeSource getElementFactory() {
		return this.elementFactory;
	}

	/**
	 * Example: createElement("_TEXT") appends and returns an entry holding an empty string;
	 * createElement("script:language") hits index 0, which has no case, and throws like any
	 * unknown name.
	 */
	private StyleAttribute createElement(String path) {
		StyleAttribute element = null;
		switch (elementNames.indexOf(path)) {
			case 1: element = StyleAttribute.ofElement("_AnyElement", new ChildElement()); break;
			case 2: element = StyleAttribute.ofString("_TEXT", StringHelper.EMPTY); break;
			default: throw new SystemException(StringHelper.concat("Wrong element: ", path));
		}

		elements.addItem(element);
		return element;
	}

	/**
	 * Appends an entry of any name; writeElement later writes it only if the name is _AnyElement
	 * or _TEXT.
	 */
	public void addElement(StyleAttribute element) {
		elements.addItem(element);
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String value) {
		this.language = value;
	}

	public StyleAttribute[] getElements() {
		StyleAttribute[] tempVar = new StyleAttribute[0];
		return elements.toArray(tempVar);
	}

	/**
	 * Serves attribute matching through index 0 and entry dispatch through indexes 1 and 2.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("script:language", "_AnyElement", "_TEXT");

	public static abstract class ScriptExecuteOp extends MulticastDelegate {
		public abstract void execute(Script script);

		/**
		 * The argument is captured in the AsyncCall, so execute runs on the object passed here;
		 * endExecute takes the returned AsyncResult.
		 */
		public final AsyncResult beginExecute(final Script script, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ScriptExecuteOp.this.execute(script);
                }
            });
        }

		public final void endExecute(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
    }

	public static abstract class ScriptApplyOp extends MulticastDelegate {
		public abstract void apply(Script script);

		public final AsyncResult beginApply(final Script script, StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ScriptApplyOp.this.apply(script);
                }
            });
		}

		public final void endApply(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
		}
	}

	public static abstract class ScriptCreateOp extends MulticastDelegate {
		public abstract Script create();

		public final AsyncResult beginCreate(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
            	@Override
            	public void invoke() {
            		// create()'s return value is stored with pushResult, and endCreate returns it
            		// through peekResult after endInvoke.
            		ScriptCreateOp.this.pushResult(ScriptCreateOp.this.create());
            	}
            });
		}

		public final Script endCreate(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
			return (Script)peekResult();
		}
	}

}
