/*
 * Keeps the master-style children (master-page, handout-master and layer-set) as one ordered list
 * of named StyleAttribute entries, so children of different kinds keep their document order.
 * readElement builds each known child from the reader and wraps it with its tag name. writeElement
 * later uses that name to choose both the type to cast to and the prefix to write with.
 * createElement, reached through the callback set in initCallbacks, makes an empty child by name
 * and appends it, while addElement appends the caller's entry as given.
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
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class MasterStyles extends ElementBase2 {
	/**
	 * Each entry's name fixes the type of its value (MasterPage, DrawPage2 or LayerList), and
	 * writeElement relies on that pairing when it casts.
	 */
	private List<StyleAttribute> elements;

	public MasterStyles(XmlReader source) {
		super(source);
	}

	public MasterStyles() {
	}

	@Override
	protected void reset() {
		elements = new List<StyleAttribute>();
	}

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so that only the end tag with this name ends the loop.
		String elementName = reader.getName();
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
			// Other children are skipped and set the flag, so the next loop test checks
			// isEndOfElement() instead of calling hasNext().
			switch (elementNames.indexOf(reader.getName())) {
			case 0: {
				// Each child reads itself from the reader; the name stored with it must match
				// elementNames so that writeElement picks the same case.
				MasterPage masterPage = new MasterPage(reader);
				elements.addItem(StyleAttribute
						.ofElement("master-page", masterPage));
				break;
			}
			case 1: {
				DrawPage2 handoutMaster = new DrawPage2(reader);
				elements.addItem(StyleAttribute.ofElement("handout-master",
						handoutMaster));
				break;
			}
			case 2: {
				LayerList layerSet = new LayerList(reader);
				elements.addItem(StyleAttribute.ofElement("layer-set", layerSet));
				break;
			}
			default: {
				// Unknown children are not stored in elements, so writeElement never writes them
				// back.
				reader.skip();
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
		writer.startElement(tagNamePrefix, tagName, null);
		for (StyleAttribute element : elements) {
			// Entries are written in list order, and the name picks the cast; an entry whose name
			// is none of the three known ones writes nothing.
			switch (elementNames.indexOf(element.getName())) {
			case 0: {
				(((MasterPage) element.readValue())).writeElement("style", writer,
						element.getName());
				break;
			}
			case 1: {
				(((DrawPage2) element.readValue())).writeElement("style", writer,
						element.getName());
				break;
			}
			// Layer sets are written with the draw prefix, while the other two kinds use style.
			case 2: {
				(((LayerList) element.readValue())).writeElement("draw", writer,
						element.getName());
				break;
			}
			}
		}
		writer.endElement();
	}

	/**
	 * Returns the callback built in initCallbacks; it is null until that method runs.
	 */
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
	 * Example: createElement("layer-set") wraps a new LayerList under that name, appends it after
	 * the existing entries and returns it. An unknown name such as "page" throws SystemException
	 * before anything is added.
	 */
	private StyleAttribute createElement(String name) {
		StyleAttribute ret;
		switch (elementNames.indexOf(name)) {
		case 0: {
			ret = StyleAttribute.ofElement("master-page", new MasterPage());
			break;
		}
		case 1: {
			ret = StyleAttribute.ofElement("handout-master", new DrawPage2());
			break;
		}
		case 2: {
			ret = StyleAttribute.ofElement("layer-set", new LayerList());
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
	 * The name is not checked. writeElement writes the entry only if its name is one of the three
	 * in elementNames, and its value must then have the matching type or the cast fails.
	 */
	public void addElement(StyleAttribute element) {
		elements.addItem(element);
	}

	private StyleAttribute.StyleAttributeSource elementFactory;
	/**
	 * The order here fixes the case numbers used in readElement, writeElement and createElement:
	 * master-page 0, handout-master 1, layer-set 2.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap("master-page",
			"handout-master", "layer-set");

	/**
	 * Entries come back as an array in list order.
	 */
	public StyleAttribute[] getElementArray() {
		return elements.toArray(new StyleAttribute[0]);
	}

	public static abstract class Writer extends MulticastDelegate {
		public abstract void apply(MasterStyles target);

		public final AsyncResult begin(final MasterStyles target,
				StreamContext streamContext, Object state) {
			// apply(target) runs inside an AsyncCall handed to AsyncInvoker.beginInvoke; end takes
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
		public abstract void apply(MasterStyles target);

		public final AsyncResult begin(final MasterStyles target,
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
		public abstract MasterStyles create();

		public final AsyncResult begin(StreamContext streamContext, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
				@Override
				public void invoke() {
					// The result of create() is stored with pushResult, and end reads it back with
					// peekResult after endInvoke.
					Factory.this.pushResult(Factory.this.create());
				}
			});
		}

		public final MasterStyles end(AsyncResult asyncState) {
			AsyncInvoker.endInvoke(this, asyncState);
			return (MasterStyles) peekResult();
		}
	}

	/**
	 * Makes a new MasterStyles for its owner.
	 */
	public abstract static class MasterStylesFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		/**
		 * Unlike Factory, this delegate and the three below declare no begin or end method, only
		 * their one abstract method.
		 */
		public abstract MasterStyles compute();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class MasterStylesCallback extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void execute(MasterStyles value);
	}

	/**
	 * Makes a new MasterStyles for its owner.
	 */
	public abstract static class ElementFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract MasterStyles create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class ElementSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(MasterStyles arg);
	}
}
