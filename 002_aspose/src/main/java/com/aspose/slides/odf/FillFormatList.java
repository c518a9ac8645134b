/*
 * Holds an ordered list of fill entries. Each entry is a StyleAttribute that pairs one of six fill
 * element names with the object that parses and writes that fill. readElement walks the child
 * elements up to this element's end tag, builds the matching fill object for each known name and
 * skips the rest. writeElement emits the entries back inside one enclosing element, in list order.
 * Entries can also come from addFill or from the factory returned by getFillFactory, which creates
 * an empty fill and appends it. The fills list is created in reset and the factory in
 * initCallbacks, so both must have run before entries are read or added.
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

/**
 * A list of fill formats.
 */
public class FillFormatList extends ElementBase2 {

	/**
	 * Fill entries in document order; the name of each entry decides which class its value is cast
	 * to when written.
	 */
	private List<StyleAttribute> fills;
	
	private StyleAttribute.StyleAttributeSource fillFactory;

	/**
	 * Each name's position here is the case number used by the switches in readElement,
	 * writeElement and createFill, so this list and all three switches must change together.
	 */
	private final static StringSwitchMap fillTypeNames;

	static {
		fillTypeNames = new StringSwitchMap("noFill", "solidFill", "gradFill",
				"blipFill", "pattFill", "grpFill");
	}

	/**
	 * The element name is captured before anything else is read, so the loop can stop at the end
	 * tag with the same name. An empty element has no children and returns at once.
	 */
	@Override
	protected void readElement(XmlReader reader) {
		String name = reader.getName();
		readHeader(reader);
		if (reader.isEmptyElement())
			return;

		// reads the child fills up to the end tag of this element
		boolean skipRead = false;
		// After a child is skipped, reader.skip() has already moved to the next node, so read() is
		// not called again unless the stream is at its end; otherwise read() advances one node.
		// For example, a child named "foo" matches no case, the default skips it and sets
		// skipRead, and the next pass examines the node after it without reading.
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), name))) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				// For example, "gradFill" is at position 2 in fillTypeNames, so it lands in case 2
				// and is parsed by GradientFill from the reader positioned on that element.
				switch (fillTypeNames.indexOf(reader.getName())) {
				case 0:
					fills.addItem(StyleAttribute.ofElement("noFill", new EmptyEffect(reader)));
					break;
				case 1:
					fills.addItem(StyleAttribute.ofElement("solidFill", new ColorChoice4(reader)));
					break;
				case 2:
					fills.addItem(StyleAttribute.ofElement("gradFill", new GradientFill(reader)));
					break;
				case 3:
					fills.addItem(StyleAttribute.ofElement("blipFill", new BlipFill(reader)));
					break;
				case 4:
					fills.addItem(StyleAttribute.ofElement("pattFill", new PatternFill(reader)));
					break;
				case 5:
					// The grpFill entry is stored with a Picture object, and writeElement and
					// createFill use the same pairing.
					fills.addItem(StyleAttribute.ofElement("grpFill", new Picture(reader)));
					break;
				default:
					reader.skip();
					skipRead = true;
					break;
				}
			}
		}
	}

	/**
	 * Reads nothing, so no attributes of this element are kept.
	 */
	private void readHeader(XmlReader reader) {
	}

	public FillFormatList(XmlReader reader) {
		super(reader);
	}

	/**
	 * Creates an instance of FillFormatList class.
	 */
	public FillFormatList() {
	}

	/**
	 * Resets the content of the FillFormatList class.
	 */
	@Override
	protected void reset() {
		fills = new List<StyleAttribute>();
	}

	/**
	 * Initializes children of the FillFormatList class.
	 */
	@Override
	protected void initCallbacks() {
		// The factory forwards to createFill, so every style it creates is also appended to this
		// list.
		fillFactory = new StyleAttribute.StyleAttributeSource() {			
			@Override
			public StyleAttribute createStyle(String qualifiedName) {
				return createFill(qualifiedName);
			}
		};
	}

	/**
	 * Sets initial values of the FillFormatList class.
	 */

	@Override
	protected void finish() {

	}

	/**
	 * Writes one enclosing element, then each fill in list order under prefix "a", with its stored
	 * name as the element name. Each stored value is cast to the class matching its name, so a
	 * value of another class fails with ClassCastException. An entry whose name is not one of the
	 * six is left out of the output.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String nsA) {

		writer.startElement(prefix, nsA, null);		
		
		for (StyleAttribute attr : fills) {
			switch(fillTypeNames.indexOf(attr.getName())) {	
			case 0:
				((EmptyEffect)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			case 1:
				((ColorChoice4)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			case 2:
				((GradientFill)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			case 3:
				((BlipFill)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			case 4:
				((PatternFill)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			case 5:
				((Picture)attr.readValue()).writeElement("a", writer, attr.getName());
				break;
			}
		}
		
		writer.endElement();		
	}

	public StyleAttribute.StyleAttributeSource getFillFactory() {
		return fillFactory;
	}

	/**
	 * Builds an empty fill for one of the six names, appends it to fills and returns it so the
	 * caller can set its contents. Any other name throws SystemException before anything is added.
	 */
	private StyleAttribute createFill(String qualifiedName) {
		StyleAttribute res;
		switch(fillTypeNames.indexOf(qualifiedName)) {
		case 0:
			res = StyleAttribute.ofElement("noFill", new EmptyEffect());
			break;
		case 1:
			res = StyleAttribute.ofElement("solidFill", new ColorChoice4());
			break;
		case 2:
			res = StyleAttribute.ofElement("gradFill", new GradientFill());
			break;
		case 3:
			res = StyleAttribute.ofElement("blipFill", new BlipFill());
			break;
		case 4:
			res = StyleAttribute.ofElement("pattFill", new PatternFill());
			break;
		case 5:
			res = StyleAttribute.ofElement("grpFill", new Picture());
			break;
		default:
			throw new SystemException(StringHelper.concat("Wrong element: ", qualifiedName));
		}
		fills.addItem(res);
		return res;
	}
	
	/**
	 * Appends without checking the name; writeElement outputs only entries whose name is one of
	 * the six fill names.
	 */
	public void addFill(StyleAttribute attr) {
		fills.addItem(attr);
	}
	
	/**
	 * Returns the current fills as an array, in list order.
	 */
	public StyleAttribute[] getFillArray() {
		return fills.toArray(new StyleAttribute[0]);
	}
	
	/**
	 * Delegate that takes a FillFormatList. beginExecute queues execute through AsyncInvoker with
	 * the given context and state, and endExecute must be given the returned AsyncResult to
	 * complete the call.
	 */
	public static abstract class FillListAction extends MulticastDelegate {

		public abstract void execute(FillFormatList fillList);

		public final AsyncResult beginExecute(final FillFormatList fillList,
				final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(
							this, context, state) {

						@Override
						public void invoke() {
							FillListAction.this.execute(fillList);
						}

					});
		}

		public final void endExecute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}

	}

	/**
	 * Same asynchronous pattern as FillListAction, as a separate delegate type.
	 */
	public static abstract class FillListCallback extends MulticastDelegate {

		public abstract void execute(FillFormatList fillList);

		public final AsyncResult beginExecute(final FillFormatList fillList,
				final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(
							this, context, state) {

						@Override
						public void invoke() {
							FillListCallback.this.execute(fillList);
						}

					});
		}

		public final void endExecute(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
		}

	}

	/**
	 * Delegate that produces a FillFormatList. The async call stores the created list with
	 * pushResult, and endCreate returns it through peekResult once endInvoke completes.
	 */
	public static abstract class FillListFactory extends MulticastDelegate {

		public abstract FillFormatList create();

		public final AsyncResult beginCreate(final StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(
							this, context, state) {

						@Override
						public void invoke() {
							FillListFactory.this.pushResult(FillListFactory.this.create());
						}

					});
		}

		public final FillFormatList endCreate(AsyncResult result) {
			AsyncInvoker.endInvoke(this, result);
			return (FillFormatList) peekResult();
		}

	}

}
