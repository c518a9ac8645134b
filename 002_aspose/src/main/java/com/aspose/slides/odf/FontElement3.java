/*
 * Holds the font properties of a style as an ordered list of named child values and converts them
 * between XML and objects. readElement walks the child elements, maps each known local name
 * through propertyNames to a typed element class, and appends it wrapped in a StyleAttribute.
 * writeElement walks that same list and writes each child back under the "ssml" prefix.
 * createChild, reached through the StyleAttributeSource built in initCallbacks, builds an empty
 * typed child for a name and appends it too. All three switches share one index scheme, and the
 * children list created in reset() is the state they all read and grow.
 */
package com.aspose.slides.odf;
import com.aspose.slides.odf.StyleAttribute.StyleAttributeSource;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class FontElement3 extends ElementBase2 {
	/**
	 * Named font properties in the order they were read or created; duplicates are kept, so two
	 * "b" elements give two entries.
	 */
	private List<StyleAttribute> children;
	/**
	 * Set in initCallbacks; each createStyle call on it appends a new empty child through
	 * createChild.
	 */
	private StyleAttributeSource childFactory;

	/**
	 * The position of each name here is the case number used in readElement, writeElement and
	 * createChild; e.g. "color" is 10, so inserting a name would shift every later case in all
	 * three switches.
	 */
	private static final StringSwitchMap propertyNames = new StringSwitchMap("name", "charset", "family", "b", "i", "strike", "outline", "shadow",
			"condense", "extend", "color", "sz", "u", "vertAlign", "scheme");

	@Override
	protected void readElement(XmlReader reader) {
		// Kept so the loop stops at the event of type 15 carrying this same local name, not at the
		// end of a nested child.
		String name = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children, so the list is left as it was.
		if (reader.isEmptyElement())
			return;

		// Set after a skipped child; while it is set and reader.isSkipped() is false, the next
		// pass checks the current event without calling hasNext().
		boolean unvisited = false;
		while (true) {
			// Ends the read when hasNext() reports no more input; hasNext() is only called when
			// unvisited is false or the reader reports isSkipped().
			while ((!unvisited || reader.isSkipped()) && !reader.hasNext())
				return;

			if (reader.getEventType() == 15 && StringHelper.equals(reader.getLocalName(), name))
				return;

			unvisited = false;

			// Only events of type 1 are treated as child elements; any other event just starts the
			// next pass.
			if (reader.getEventType() != 1)
				continue;

			switch (propertyNames.indexOf(reader.getLocalName())) {
			case 0:
				// Each branch hands the reader to the child's constructor, then appends the child
				// under the name it matched, so writeElement can pick the same type again.
				FontNameElement e1 = new FontNameElement(reader);
				children.addItem(StyleAttribute.ofElement("name", e1));
				break;
			case 1:
				CellValue4 e2 = new CellValue4(reader);
				children.addItem(StyleAttribute.ofElement("charset", e2));
				break;
			case 2:
				CellValue4 e3 = new CellValue4(reader);
				children.addItem(StyleAttribute.ofElement("family", e3));
				break;
			case 3:
				BooleanValElement e4 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("b", e4));
				break;
			case 4:
				BooleanValElement e5 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("i", e5));
				break;
			case 5:
				BooleanValElement e6 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("strike", e6));
				break;
			case 6:
				BooleanValElement e7 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("outline", e7));
				break;
			case 7:
				BooleanValElement e8 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("shadow", e8));
				break;
			case 8:
				BooleanValElement e9 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("condense", e9));
				break;
			case 9:
				BooleanValElement e10 = new BooleanValElement(reader);
				children.addItem(StyleAttribute.ofElement("extend", e10));
				break;
			case 10:
				ColorElement e11 = new ColorElement(reader);
				children.addItem(StyleAttribute.ofElement("color", e11));
				break;
			case 11:
				SizeElement e12 = new SizeElement(reader);
				children.addItem(StyleAttribute.ofElement("sz", e12));
				break;
			case 12:
				SingleValueElement e13 = new SingleValueElement(reader);
				children.addItem(StyleAttribute.ofElement("u", e13));
				break;
			case 13:
				IntValueElement5 e14 = new IntValueElement5(reader);
				children.addItem(StyleAttribute.ofElement("vertAlign", e14));
				break;
			case 14:
				SchemeElement e15 = new SchemeElement(reader);
				children.addItem(StyleAttribute.ofElement("scheme", e15));
				break;
			default:
				// Unknown children are skipped whole rather than parsed, and nothing is added for
				// them.
				reader.skip();
				unvisited = true;
				break;
			}
		}

	}

	private void readAttributes(XmlReader reader) {
	}

	public FontElement3(XmlReader reader) {
		super(reader);
	}

	public FontElement3() {
	}

	@Override
	protected void reset() {
		// Replaces the list with an empty one, dropping any children read or added earlier.
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		childFactory = new StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				// Creates and appends through the outer instance, so children handed out by the
				// factory land in this element's list.
				return FontElement3.this.createChild(name);
			}
		};
	}

	@Override
	protected void finish() {
	}

	@Override
	public void writeElement(String prefix, XmlWriter writer, String name) {
		// Only the outer element uses the caller's prefix; children are always written with the
		// "ssml" prefix.
		writer.writeStartElement(prefix, name, null);
		// Children are written in list order; an entry whose name is not in propertyNames matches
		// no case and is left out without error.
		for (StyleAttribute e : children)
			switch (propertyNames.indexOf(e.getName())) {
			// Each cast relies on the value type that readElement or createChild stored for this
			// name; an entry added through addChild with another value type throws
			// ClassCastException here.
			case 0:
				((FontNameElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 1:
				((CellValue4) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 2:
				((CellValue4) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 3:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 4:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 5:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 6:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 7:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 8:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 9:
				((BooleanValElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 10:
				((ColorElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 11:
				((SizeElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 12:
				((SingleValueElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 13:
				((IntValueElement5) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			case 14:
				((SchemeElement) e.readValue()).writeElement("ssml", writer, e.getName());
				break;
			}

		writer.writeEndElement();
	}

	public StyleAttributeSource getChildFactory() {
		return childFactory;
	}

	/**
	 * Builds an empty typed value for a known name, e.g. "sz" gives a SizeElement, and appends it
	 * before returning, so the caller holds the same object that writeElement will output.
	 */
	private StyleAttribute createChild(String name) {
		StyleAttribute newAttr;
		switch (propertyNames.indexOf(name)) {
		case 0:
			newAttr = StyleAttribute.ofElement("name", new FontNameElement());
			break;
		case 1:
			newAttr = StyleAttribute.ofElement("charset", new CellValue4());
			break;
		case 2:
			newAttr = StyleAttribute.ofElement("family", new CellValue4());
			break;
		case 3:
			newAttr = StyleAttribute.ofElement("b", new BooleanValElement());
			break;
		case 4:
			newAttr = StyleAttribute.ofElement("i", new BooleanValElement());
			break;
		case 5:
			newAttr = StyleAttribute.ofElement("strike", new BooleanValElement());
			break;
		case 6:
			newAttr = StyleAttribute.ofElement("outline", new BooleanValElement());
			break;
		case 7:
			newAttr = StyleAttribute.ofElement("shadow", new BooleanValElement());
			break;
		case 8:
			newAttr = StyleAttribute.ofElement("condense", new BooleanValElement());
			break;
		case 9:
			newAttr = StyleAttribute.ofElement("extend", new BooleanValElement());
			break;
		case 10:
			newAttr = StyleAttribute.ofElement("color", new ColorElement());
			break;
		case 11:
			newAttr = StyleAttribute.ofElement("sz", new SizeElement());
			break;
		case 12:
			newAttr = StyleAttribute.ofElement("u", new SingleValueElement());
			break;
		case 13:
			newAttr = StyleAttribute.ofElement("vertAlign", new IntValueElement5());
			break;
		case 14:
			newAttr = StyleAttribute.ofElement("scheme", new SchemeElement());
			break;
		default:
			// Names outside propertyNames throw SystemException with "Wrong element: " plus the
			// name, and nothing is appended.
			throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		children.addItem(newAttr);
		return newAttr;
	}

	/**
	 * Appends without checking the name or value type; writeElement later casts by name.
	 */
	public void addChild(StyleAttribute attr) {
		children.addItem(attr);
	}

	public StyleAttribute[] getChildren() {
		// Returns the children as an array from toArray, in list order.
		return children.toArray(new StyleAttribute[0]);
	}

	/**
	 * Async wrapper for a callback taking a FontElement3: schedule hands run(argument) to
	 * AsyncInvoker.beginInvoke, and waitFor passes the returned AsyncResult to endInvoke.
	 */
	public static abstract class Handler extends MulticastDelegate {
		public abstract void run(FontElement3 handlerArgument);

		public final AsyncResult schedule(final FontElement3 handlerArgument, StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Handler.this.run(handlerArgument);
				}
			});
		}

		public final void waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
		}
	}

	/**
	 * Same pattern as Handler, with run as the action performed on the argument.
	 */
	public static abstract class Action extends MulticastDelegate {
		public abstract void run(FontElement3 doArgument);

		public final AsyncResult schedule(final FontElement3 doArgument, StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Action.this.run(doArgument);
				}
			});
		}

		public final void waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
		}
	}

	/**
	 * schedule runs produce() through AsyncInvoker and stores its return with pushResult; waitFor
	 * ends the call and returns that stored value from peekResult, cast to FontElement3.
	 */
	public static abstract class Producer extends MulticastDelegate {
		public abstract FontElement3 produce();

		public final AsyncResult schedule(StreamContext sc, Object desiredExecutor) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, desiredExecutor) {
				@Override
				public void invoke() {
					Producer.this.pushResult(Producer.this.produce());
				}
			});
		}

		public final FontElement3 waitFor(AsyncResult tr) {
			AsyncInvoker.endInvoke(this, tr);
			return (FontElement3) this.peekResult();
		}

	}

}
