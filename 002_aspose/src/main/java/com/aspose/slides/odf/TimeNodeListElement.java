/*
 * Holds an ordered list of timing and animation child elements. Each child is stored as a
 * StyleAttribute that pairs its tag name with the element object. readElement builds a child for
 * each of thirteen known tags by handing the reader to that child's constructor, and writeElement
 * writes the list back in order. createChild, reached through childFactory, makes an empty child
 * for a tag name and appends it. The tag order in childTagLookup is the index used by all three
 * switches, so the lookup and the switches must change together. children only exists once reset()
 * has run.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TimeNodeListElement extends ElementBase2 {
	@Override
	@SuppressWarnings({ "UnusedDeclaration", "SwitchStatementWithoutDefaultBranch", "ConstantConditions",
			"SimplifiableIfStatement", "UnusedAssignment", "UnnecessaryContinue" })
	protected void readElement(XmlReader rdr) {
		// Only the end tag with this name stops the loop.
		String rootName = rdr.getName();
		readAttributes(rdr);
		// A self-closing list has no children, so the list stays as reset() left it.
		if (rdr.isEmptyElement()) {
			return;
		}
		int depth = 0;
		// depth is cleared each pass. It stays non-zero only after an unknown child, and then the
		// next test calls rdr.skip(), whose result decides whether rdr.read() also runs.
		do_label_5:
		while ((depth != 0 && !rdr.skip()) || rdr.read()) {
			// ReSharper disable once RedundantAssignment
			depth = 0;
			switch (rdr.getNodeType()) {
				case XmlNodeType.Element: { // start tag
					// The index comes from childTagLookup. For example, "animClr" gives 4 and
					// builds an AnimateColorElement.
					switch (childTagLookup.indexOf(rdr.getName())) {
						case 0:
						{
							// Passing rdr to the constructor leaves the reading of this child's
							// content to that class.
							TimeNodeHolderB e = new TimeNodeHolderB(rdr);
							children.addItem(StyleAttribute.ofElement("par", e));
							// continue starts the next pass of the while loop with depth at 0, so
							// the reader advances with read() and not skip().
							continue;
						}
						case 1:
						{
							TimeNodeProperties e = new TimeNodeProperties(rdr);
							children.addItem(StyleAttribute.ofElement("seq", e));
							continue;
						}
						case 2:
						{
							TimeNodeHolderA e = new TimeNodeHolderA(rdr);
							children.addItem(StyleAttribute.ofElement("excl", e));
							continue;
						}
						case 3:
						{
							AnimateElement4 e = new AnimateElement4(rdr);
							children.addItem(StyleAttribute.ofElement("anim", e));
							continue;
						}
						case 4:
						{
							AnimateColorElement e = new AnimateColorElement(rdr);
							children.addItem(StyleAttribute.ofElement("animClr", e));
							continue;
						}
						case 5:
						{
							AnimEffect e = new AnimEffect(rdr);
							children.addItem(StyleAttribute.ofElement("animEffect", e));
							continue;
						}
						case 6:
						{
							AnimMotion e = new AnimMotion(rdr);
							children.addItem(StyleAttribute.ofElement("animMotion", e));
							continue;
						}
						case 7:
						{
							AnimateRotationNode e = new AnimateRotationNode(rdr);
							children.addItem(StyleAttribute.ofElement("animRot", e));
							continue;
						}
						case 8:
						{
							AnimScale e = new AnimScale(rdr);
							children.addItem(StyleAttribute.ofElement("animScale", e));
							continue;
						}
						case 9:
						{
							CommandBehavior e = new CommandBehavior(rdr);
							children.addItem(StyleAttribute.ofElement("cmd", e));
							continue;
						}
						case 10:
						{
							Behavior e = new Behavior(rdr);
							children.addItem(StyleAttribute.ofElement("set", e));
							continue;
						}
						case 11:
						{
							MediaNodeBuild e = new MediaNodeBuild(rdr);
							children.addItem(StyleAttribute.ofElement("audio", e));
							continue;
						}
						case 12:
						{
							MediaNode e = new MediaNode(rdr);
							children.addItem(StyleAttribute.ofElement("video", e));
							continue;
						}
						// A tag outside the lookup is counted in depth and then skipped whole, so
						// it is dropped and never written back.
						default: {
							depth++;
						}

					}
					break;
				}
				case XmlNodeType.EndElement: { // end tag
					if (StringHelper.areEqual(rdr.getName(), rootName)) {
						break do_label_5;
					}
					break;
				}
			}
		}
	}

	/**
	 * This element has no attributes of its own, and readElement calls this only for symmetry with
	 * the other elements.
	 */
	private void readAttributes(XmlReader rdr) {
		;
	}

	/**
	 * Order is document order for children read from input, and writeElement keeps that order.
	 */
	private List<StyleAttribute> children;

	public TimeNodeListElement(XmlReader rdr) {
		super(rdr);
	}

	public TimeNodeListElement() {
		super();
	}

	@Override
	protected void reset() {
		// Each reset builds a new list, so earlier children are discarded.
		children = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks() {
		// Callers that hold only childFactory can add children by tag name without naming the
		// concrete classes.
		childFactory = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return createChild(name);
			}
		};
	}

	@Override
	protected void finish() {
	}

	/**
	 * A tag's position here is its case number in readElement, writeElement and createChild. For
	 * example, "par" is 0 and "video" is 12.
	 */
	private static final StringSwitchMap childTagLookup = new StringSwitchMap(
			"par", "seq", "excl", "anim", "animClr", "animEffect", "animMotion", "animRot", "animScale",
					"cmd", "set", "audio", "video");

	@Override
	public void writeElement(String ns, XmlWriter writer, String name) {
		// The ns argument is used only for this element's own start tag.
		writer.writeStartElement(ns, name, null);
		// Every child is written with the namespace argument "p", whatever ns was passed in.
		for (StyleAttribute p : children) {
			// An entry whose name matches no case is skipped without error.
			switch (childTagLookup.indexOf(p.getName())) {
				// The stored value must be the class that goes with its name. For example, a "par"
				// entry must hold a TimeNodeHolderB, or the cast throws ClassCastException.
				case 0:
					((TimeNodeHolderB)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 1:
					((TimeNodeProperties)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 2:
					((TimeNodeHolderA)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 3:
					((AnimateElement4)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 4:
					((AnimateColorElement)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 5:
					((AnimEffect)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 6:
					((AnimMotion)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 7:
					((AnimateRotationNode)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 8:
					((AnimScale)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 9:
					((CommandBehavior)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 10:
					((Behavior)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 11:
					((MediaNodeBuild)p.readValue()).writeElement("p", writer, p.getName());
					break;
				case 12:
					((MediaNode)p.readValue()).writeElement("p", writer, p.getName());
					break;
			}
		}
		writer.writeEndElement();
	}

	private StyleAttribute.StyleAttributeSource childFactory;

	public StyleAttribute.StyleAttributeSource getChildFactory() {
		return childFactory;
	}

	/**
	 * For "set", the index is 10: a new Behavior is wrapped under "set", appended to children and
	 * returned.
	 */
	private StyleAttribute createChild(String tagName) {
		StyleAttribute p;
		switch (childTagLookup.indexOf(tagName)) {
			case 0: { // par
				p = StyleAttribute.ofElement("par", new TimeNodeHolderB());
				break;
			}
			case 1: { // seq
				p = StyleAttribute.ofElement("seq", new TimeNodeProperties());
				break;
			}
			case 2: { // excl
				p = StyleAttribute.ofElement("excl", new TimeNodeHolderA());
				break;
			}
			case 3: { // anim
				p = StyleAttribute.ofElement("anim", new AnimateElement4());
				break;
			}
			case 4: { // animClr
				p = StyleAttribute.ofElement("animClr", new AnimateColorElement());
				break;
			}
			case 5: { // animEffect
				p = StyleAttribute.ofElement("animEffect", new AnimEffect());
				break;
			}
			case 6: { // animMotion
				p = StyleAttribute.ofElement("animMotion", new AnimMotion());
				break;
			}
			case 7: { // animRot
				p = StyleAttribute.ofElement("animRot", new AnimateRotationNode());
				break;
			}
			case 8: { // animScale
				p = StyleAttribute.ofElement("animScale", new AnimScale());
				break;
			}
			case 9: { // cmd
				p = StyleAttribute.ofElement("cmd", new CommandBehavior());
				break;
			}
			case 10: { // set
				p = StyleAttribute.ofElement("set", new Behavior());
				break;
			}
			case 11: { // audio
				p = StyleAttribute.ofElement("audio", new MediaNodeBuild());
				break;
			}
			case 12: { // video
				p = StyleAttribute.ofElement("video", new MediaNode());
				break;
			}
			default:
				// An unknown name such as "foo" throws with the message "Wrong element: foo", and
				// nothing is added.
				throw new SystemException(StringHelper.concat("Wrong element: ", tagName));
		}
		// The child is appended before it is returned, so the caller fills in an object that is
		// already in the list.
		children.addItem(p);
		return p;
	}

	/**
	 * No check is made on the name or the value type, but writeElement relies on both matching
	 * childTagLookup.
	 */
	public void addChild(StyleAttribute p) {
		children.addItem(p);
	}

	/**
	 * Returns the children in list order as an array.
	 */
	public StyleAttribute[] getChildArray() {
		return children.toArray(new StyleAttribute[0]);
	}

	public static abstract class ApplyAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TimeNodeListElement element);

		/**
		 * Starts apply(element) through AsyncInvoker, and run finishes it with the returned
		 * handle.
		 */
		public final AsyncResult schedule(final TimeNodeListElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					apply(element);
				}
			});
		}

		public final void run(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class VisitAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract void apply(TimeNodeListElement element);

		public final AsyncResult schedule(final TimeNodeListElement element, com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					apply(element);
				}
			});
		}

		public final void run(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
		}
	}

	public static abstract class FactoryAction extends com.aspose.slides.ms.convert.MulticastDelegate {
		public abstract TimeNodeListElement create();

		public final AsyncResult schedule(com.aspose.slides.ms.convert.StreamContext context, Object state) {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				@Override
				public void invoke() {;
					pushResult(create());
				}
			});
		}

		/**
		 * Waits for the scheduled create() and casts its pushed result to TimeNodeListElement.
		 */
		public final TimeNodeListElement runAndGet(AsyncResult task)
		{
			AsyncInvoker.endInvoke(this, task);
			return (TimeNodeListElement)peekResult();
		}
	}
}
