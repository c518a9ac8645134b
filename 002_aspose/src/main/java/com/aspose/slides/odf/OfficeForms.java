/*
 * Reads and writes a forms container element: two boolean attributes, automatic-focus and
 * apply-design-mode, plus an ordered list of form and model children kept as named StyleAttribute
 * entries. reset sets the defaults, false and true. readAttributes then overwrites them from the
 * XML, and readElement reads each known child and keeps it with its tag name. writeElement writes
 * an attribute only when its value differs from its default, then writes each child with a prefix
 * chosen by its name. createElement, reached through the callback from initCallbacks, adds an
 * empty child by name.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class OfficeForms extends ElementBase2 {
	/**
	 * Starts false in reset and is set from form:automatic-focus.
	 */
	private boolean automaticFocus;
	/**
	 * Starts true in reset and is set from form:apply-design-mode.
	 */
	private boolean applyDesignMode;
	private List<StyleAttribute> elements;

	public OfficeForms(XmlReader source) {
		super(source);
	}

	public OfficeForms() {
	}

	@Override
	protected void reset() {
		automaticFocus = FALSE_VALUE;
		applyDesignMode = TRUE_VALUE;
		elements = new List<StyleAttribute>();
	}

	@Override
	protected void readElement(XmlReader reader) {
		String elementName = reader.getName();
		// Attributes are read before the empty check, so an element with no children still gets
		// its attribute values.
		readAttributes(reader);
		if (reader.isEmpty()) {
			return;
		}
		boolean isUnknownElement = false;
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
			switch (elementNames.indexOf(reader.getName())) {
			case 0: {
				FormElement formElement = new FormElement(reader);
				elements.addItem(StyleAttribute.ofElement("form", formElement));
				break;
			}
			case 1: {
				XFormsModel xFormsModel = new XFormsModel(reader);
				elements.addItem(StyleAttribute.ofElement("model", xFormsModel));
				// Unlike a form child, a model child also sets the flag, so the next loop test
				// asks isEndOfElement() before it falls back to hasNext(), just as it does after a
				// skipped child.
				isUnknownElement = true;
				break;
			}
			default: {
				// Skipped children are not kept in elements and are not written back.
				reader.skip();
				isUnknownElement = true;
				break;
			}
			}
		}
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// Only the exact name xmlns is passed over here; any other name that matches neither
			// case below is ignored.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// Attribute names share elementNames with the child tags, and only indices 2 and 3 are
			// attributes, so an attribute named form or model finds no case and is ignored.
			switch (elementNames.indexOf(getAttributeName(reader))) {
			case 2: {
				automaticFocus = NumberParser.parseBoolean(reader.getAttributeValue());
				break;
			}
			case 3: {
				applyDesignMode = NumberParser
						.parseBoolean(reader.getAttributeValue());
				break;
			}
			}
		}
		reader.finishAttributes();
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String tagNamePrefix, XmlWriter writer, String tagName) {
		writer.startElement(tagNamePrefix, tagName, null);
		// attributes are written only when they differ from their defaults
		if (automaticFocus) {
			// This branch runs only when the value is true, so the ternary writes "true". A false
			// value is left out and reads back as false through reset.
			writer.writeAttribute("form:automatic-focus",
					automaticFocus ? "true" : "false");
		}
		if (!applyDesignMode) {
			// This branch runs only when the flag is false, so "false" is written; when the
			// attribute is left out it reads back as true.
			writer.writeAttribute("form:apply-design-mode",
					applyDesignMode ? "true" : "false");
		}
		for (StyleAttribute element : elements) {
			// form children are written with the prefix form and model children with xforms; an
			// entry with any other name writes nothing.
			switch (elementNames.indexOf(element.getName())) {
			case 0: {
				(((FormElement) element.readValue())).writeElement("form",
						writer, element.getName());
				break;
			}
			case 1: {
				(((XFormsModel) element.readValue())).writeElement("xforms",
						writer, element.getName());
				break;
			}
			}
		}
		writer.endElement();
	}

	public StyleAttribute.StyleAttributeSource getElementFactory() {
		return elementFactory;
	}

	@Override
	protected void initCallbacks() {
		elementFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createElement(name);
			}
		};
	}

	/**
	 * Example: createElement("model") appends a new XFormsModel under that name.
	 * createElement("form:automatic-focus") finds index 2, takes the default branch and throws,
	 * because only indices 0 and 1 are children.
	 */
	private StyleAttribute createElement(String name) {
		StyleAttribute ret;
		switch (elementNames.indexOf(name)) {
		case 0: {
			ret = StyleAttribute.ofElement("form", new FormElement());
			break;
		}
		case 1: {
			ret = StyleAttribute.ofElement("model", new XFormsModel());
			break;
		}
		default: {
			throw new SystemException(StringHelper.concat("Wrong element: ",
					name));
		}
		}
		elements.addItem(ret);
		return ret;
	}

	/**
	 * The name is not checked; writeElement writes only entries named form or model and casts
	 * their values to the matching type.
	 */
	public void addElement(StyleAttribute element) {
		elements.addItem(element);
	}

	private StyleAttribute.StyleAttributeSource elementFactory;
	/**
	 * Defaults used by reset: automaticFocus starts as FALSE_VALUE and applyDesignMode as
	 * TRUE_VALUE.
	 */
	public static final boolean FALSE_VALUE = false;
	public static final boolean TRUE_VALUE = true;
	/**
	 * Indices 0 and 1 are child tags, used by readElement, writeElement and createElement; indices
	 * 2 and 3 are attribute names, used only by readAttributes.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("form", "model",
			"form:automatic-focus", "form:apply-design-mode");

	public boolean getAutomaticFocus() {
		return automaticFocus;
	}

	/**
	 * Only true makes writeElement emit form:automatic-focus.
	 */
	public void setAutomaticFocus(boolean value) {
		automaticFocus = value;
	}

	public boolean getApplyDesignMode() {
		return applyDesignMode;
	}

	/**
	 * Only false makes writeElement emit form:apply-design-mode="false".
	 */
	public void setApplyDesignMode(boolean value) {
		applyDesignMode = value;
	}

	/**
	 * Entries come back as an array in list order.
	 */
	public StyleAttribute[] getElements() {
		return elements.toArray(new StyleAttribute[0]);
	}

	public static abstract class Writer extends MulticastDelegate {
		public abstract void apply(OfficeForms target);

		public final AsyncResult begin(final OfficeForms target,
				StreamContext streamContext, Object state) {
			// apply(target) runs inside an AsyncCall given to AsyncInvoker.beginInvoke; end takes
			// the AsyncResult returned here.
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
		public abstract void apply(OfficeForms target);

		public final AsyncResult begin(final OfficeForms target,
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
		public abstract OfficeForms create();

		public final AsyncResult begin(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					// create()'s result is stored with pushResult, and end reads it back with
					// peekResult after endInvoke returns.
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}

		public final OfficeForms end(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
			return (OfficeForms) peekResult();
		}
	}

}
