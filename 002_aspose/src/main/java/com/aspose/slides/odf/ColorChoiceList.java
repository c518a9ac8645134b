/*
 * Holds an ordered list of colour choices and converts it to and from XML; each choice is a
 * StyleAttribute that pairs one of six element names with a colour object. readElement walks the
 * children of the current element, builds the matching colour object from the reader for each
 * known name and appends it. writeElement writes each stored choice under its own name with prefix
 * "a", inside a start/end pair named by tag. reset creates the list, so it must run before
 * readElement, createChoice or addChoice. The nested abstract delegates run a visit or create call
 * through AsyncInvoker and collect it with complete.
 */
package com.aspose.slides.odf;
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
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.NameMatcher;

public class ColorChoiceList extends ElementBase2
{
	/**
	 * Choices in the order they were read or added, duplicates included; null until reset runs.
	 */
	private List<StyleAttribute> colorChoices;

	@Override
	protected void readElement(XmlReader reader)
	{
		// The starting element's local name is kept so the loop below stops at the first end
		// element with that same local name.
		String tag = reader.getLocalName(); onBeforeRead(reader);
		// A self-closing element has no children, so the list stays as reset left it.
		if (reader.isEmptyElement())
			return;

		// node type 15 is an end element, 1 is a start element
		boolean unknown = false;
		// Right after a skip the loop goes on while the reader is not at end of file; otherwise it
		// needs hasNext.
		while ((unknown && !reader.isEof() || reader.hasNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), tag)))
		{
			// Cleared each pass so the end-of-file test applies only on the pass right after a
			// skip.
			unknown = false;
			// Only start elements are matched; other node types do nothing in this pass.
			if (reader.getNodeType() == XmlNodeType.Element)
				switch (CHOICE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0: /*"scrgbClr"*/
						{
							// The colour constructor reads this child from the reader, and the
							// choice is stored under the name it was matched by.
							RgbColor clr = new RgbColor(reader);
							colorChoices.addItem(StyleAttribute.ofElement("scrgbClr", clr)); 
							break;
						}
					case 1: /*"srgbClr"*/
						{
							SrgbColor clr = new SrgbColor(reader);
							colorChoices.addItem(StyleAttribute.ofElement("srgbClr", clr)); 
							break;
						}
					case 2: /*"hslClr"*/
						{
							ColorTransformGroup clr = new ColorTransformGroup(reader);
							colorChoices.addItem(StyleAttribute.ofElement("hslClr", clr)); 
							break;
						}
					case 3: /*"sysClr"*/
						{
							SystemColor clr = new SystemColor(reader);
							colorChoices.addItem(StyleAttribute.ofElement("sysClr", clr)); 
							break;
						}
					case 4: /*"schemeClr"*/
						{
							SchemeColor clr = new SchemeColor(reader);
							colorChoices.addItem(StyleAttribute.ofElement("schemeClr", clr)); 
							break;
						}
					case 5: /*"prstClr"*/
						{
							ColorTransforms clr = new ColorTransforms(reader);
							colorChoices.addItem(StyleAttribute.ofElement("prstClr", clr)); 
							break;
						}
					default:
						// Children named outside CHOICE_NAMES are skipped and not stored, so
						// writeElement never writes them back.
						reader.skip();
						unknown = true;
						break;
				}
		}
	}

	/**
	 * The index a name returns picks the case in readElement, writeElement and createChoice, so
	 * this order must match all three switches.
	 */
	private static final NameMatcher CHOICE_NAMES = new NameMatcher("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	private void onBeforeRead(XmlReader reader) { }

	public ColorChoiceList(XmlReader reader)
	{
		super(reader);
	}

	public ColorChoiceList() { }

	@Override
	protected void reset()
	{
		// A fresh empty list; any earlier choices are dropped.
		colorChoices = new List<StyleAttribute>();
	}

	@Override
	protected void initCallbacks()
	{
		// Exposes createChoice through getChoiceCreator; choiceCreator stays null until
		// initCallbacks runs.
		choiceCreator = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createChoice(name);
			}
		};
	}

	@Override
	protected void finish() { }

	@Override
	public void writeElement(String tag, XmlWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);
		// Choices are written in list order, and the stored name picks the cast. A value whose
		// type does not match its name throws ClassCastException. An index outside 0 to 5 matches
		// no case, so that choice is not written.
		for (StyleAttribute choice : colorChoices)
			switch (CHOICE_NAMES.indexOf(choice.getName()))
			{
				case 0: /*"scrgbClr"*/ 
					((RgbColor)choice.readValue()).writeElement("a", writer, choice.getName()); 
					break;
				case 1: /*"srgbClr"*/ 
					((SrgbColor)choice.readValue()).writeElement("a", writer, choice.getName()); 
					break;
				case 2: /*"hslClr"*/ 
					((ColorTransformGroup)choice.readValue()).writeElement("a", writer, choice.getName()); 
					break;
				case 3: /*"sysClr"*/ 
					((SystemColor)choice.readValue()).writeTo("a", writer, choice.getName()); 
					break;
				case 4: /*"schemeClr"*/ 
					((SchemeColor)choice.readValue()).writeTo("a", writer, choice.getName()); 
					break;
				case 5: /*"prstClr"*/ 
					((ColorTransforms)choice.readValue()).writeElement("a", writer, choice.getName()); 
					break;
			}

		writer.writeEndElement();
	}

	private StyleAttribute.StyleAttributeSource choiceCreator;
	public StyleAttribute.StyleAttributeSource getChoiceCreator() { return choiceCreator; }

	/**
	 * For example, createChoice("sysClr") gets index 3 and appends a choice named "sysClr" that
	 * holds a new, empty SystemColor.
	 */
	private StyleAttribute createChoice(String valTag)
	{
		StyleAttribute res;
		switch (CHOICE_NAMES.indexOf(valTag))
		{
			case 0: /*"scrgbClr"*/
				res = StyleAttribute.ofElement("scrgbClr", new RgbColor());
				break;
			case 1: /*"srgbClr"*/
				res = StyleAttribute.ofElement("srgbClr", new SrgbColor());
				break;
			case 2: /*"hslClr"*/
				res = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
				break;
			case 3: /*"sysClr"*/
				res = StyleAttribute.ofElement("sysClr", new SystemColor());
				break;
			case 4: /*"schemeClr"*/
				res = StyleAttribute.ofElement("schemeClr", new SchemeColor());
				break;
			case 5: /*"prstClr"*/
				res = StyleAttribute.ofElement("prstClr", new ColorTransforms());
				break;
			default:
				// Any name outside the six throws, e.g. "foo" gives the message "Wrong element:
				// foo".
				throw new SystemException(StringHelper.concat("Wrong element: ", valTag));
		}

		// The choice is appended before it is returned, so the caller fills in a value that is
		// already in the list.
		colorChoices.addItem(res);
		return res;
	}

	/**
	 * The choice is stored as given, with no check of its name.
	 */
	public void addChoice(StyleAttribute choice)
	{
		colorChoices.addItem(choice);
	}

	public StyleAttribute[] getColorChoices() 
	{ 
		return colorChoices.toArray(new StyleAttribute[0]); 
	}

	/**
	 * invokeAsync starts visit(struct) through AsyncInvoker and returns its AsyncResult; complete
	 * takes that result back through endInvoke.
	 */
	public abstract static class ColorChoiceVisitor extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final ColorChoiceList struct, final StreamContext sncContext, final Object r)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ColorChoiceVisitor.this.visit(struct); }
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}

		public abstract void visit(ColorChoiceList struct);
	}

	public abstract static class ColorChoiceCreator extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final StreamContext sncContext, final Object r)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ColorChoiceCreator.this.pushResult(ColorChoiceCreator.this.create()); }
			});
		}

		/**
		 * Returns the list that create() produced, which invoke stored through pushResult.
		 */
		public final ColorChoiceList complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
			return (ColorChoiceList)peekResult();
		}

		public abstract ColorChoiceList create();
	}

	public abstract static class ColorChoiceConsumer extends MulticastDelegate
	{
		public final AsyncResult invokeAsync(final ColorChoiceList struct, final StreamContext sncContext, final Object r)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, sncContext, r) {

				@Override
				public void invoke() { ColorChoiceConsumer.this.visit(struct); }
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}

		public abstract void visit(ColorChoiceList struct);
	}

}
