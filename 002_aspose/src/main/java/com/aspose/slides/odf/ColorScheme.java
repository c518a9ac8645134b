/*
 * Reads and writes an element that holds a name attribute, twelve ColorChoice slots and an
 * optional ExtensionList. readElement first takes the name attribute, then walks the child
 * elements, sends each known tag to its slot through the elementNames table and skips the rest.
 * writeElement writes the slots back in a fixed order under the a prefix. finish gives every slot
 * a new empty ColorChoice. initCallbacks builds the factory and setter through which outside code
 * creates or attaches the single extension list. Three nested delegate types pass apply, visit and
 * produce calls through AsyncInvoker.
 */
package com.aspose.slides.odf;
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
import com.aspose.slides.internal.conversion.NameIndex;

public class ColorScheme extends ElementBase2 
{
	private String name;
	private ColorChoice dark1;
	private ColorChoice light1;
	private ColorChoice dark2;
	private ColorChoice light2;
	private ColorChoice accent1;
	private ColorChoice accent2;
	private ColorChoice accent3;
	private ColorChoice accent4;
	private ColorChoice accent5;
	private ColorChoice accent6;
	private ColorChoice hyperlink;
	private ColorChoice followedHyperlink;
	private ExtensionList extLst;
	private ExtensionBase.ExtensionFactory extLstFactory;
	private ExtensionBase.ExtensionSetter extLstSetter;
	
	/**
	 * One table serves both passes. Positions 0 to 12 are child tags that readElement maps to
	 * slots, and position 13 is the only attribute that readAttributes stores. So a child element
	 * called name falls to default and is skipped, and an attribute called dk1 is matched but
	 * ignored.
	 */
	private static final NameIndex elementNames = new NameIndex("dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink", "extLst", "name");
	
	@Override
	protected void readElement(XmlReader reader)
	{
		// The start name is kept so the loop below stops at this element's own end tag and not at
		// a child's end tag.
		String startName = reader.getName();
		readAttributes(reader);
		
		// A self-closing element has no children, so only its attributes are read and every slot
		// keeps its current value.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		// skipRead is true only just after reader.skip() has moved the cursor. For that one test
		// the loop checks isAtEnd instead of hasNext, and the flag is cleared at the top of each
		// pass.
		boolean skipRead = false;
		// node type 15 with the start name is the closing tag of this element
		while ((skipRead && !(reader.isAtEnd()) || reader.hasNext()) && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.isSameName(reader.getName(), startName)))
		{
			skipRead = false;
			// Text, whitespace and other non-element nodes are ignored, and continue goes back to
			// the loop test.
			if (reader.getNodeType() != XmlNodeType.Element)
			{
				continue;
			}
			
			// A repeated tag, for example two dk1 children, replaces the earlier ColorChoice, so
			// the last one wins.
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					dark1 = new ColorChoice(reader);
					break;
				case 1:
					light1 = new ColorChoice(reader);
					break;
				case 2:
					dark2 = new ColorChoice(reader);
					break;
				case 3:
					light2 = new ColorChoice(reader);
					break;
				case 4:
					accent1 = new ColorChoice(reader);
					break;
				case 5:
					accent2 = new ColorChoice(reader);
					break;
				case 6:
					accent3 = new ColorChoice(reader);
					break;
				case 7:
					accent4 = new ColorChoice(reader);
					break;
				case 8:
					accent5 = new ColorChoice(reader);
					break;
				case 9:
					accent6 = new ColorChoice(reader);
					break;
				case 10:
					hyperlink = new ColorChoice(reader);
					break;
				case 11:
					followedHyperlink = new ColorChoice(reader);
					break;
				case 12:
					extLst = new ExtensionList(reader);
					break;
				// An unknown tag is handed to reader.skip(), and the flag set next changes how the
				// loop test advances.
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader)
	{
		// Namespace declarations have the xmlns prefix and are passed over. Of the other
		// attributes only name (index 13) is stored, and if it repeats the last value is kept.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			
			switch (elementNames.indexOf(getAttributeName(reader)))
			{
				case 13:
					name = reader.getValue();
					break;
			}
		}
		// Moves the cursor from the last attribute back to the element node, which the
		// isEmptyElement check and the child loop then read.
		reader.moveToElement();
	}
	
	public ColorScheme(XmlReader reader)
	{
		super(reader);
	}
	
	public ColorScheme()
	{
	}
	
	@Override
	protected void reset()
	{
	}
	
	@Override
	protected void initCallbacks()
	{
		// These two callbacks are the outside routes to extLst: the factory calls createExtLst and
		// the setter calls setExtLst. Both stay null until initCallbacks runs.
		extLstFactory = new ExtensionBase.ExtensionFactory()
		{
			@Override
			public ExtensionBase create()
			{
				return ColorScheme.this.createExtLst();
			}
		};
		
		extLstSetter = new ExtensionBase.ExtensionSetter()
		{
			@Override
			public void apply(ExtensionBase value)
			{
				ColorScheme.this.setExtLst(value);
			}
		};
	}
	
	@Override
	protected void finish()
	{
		// Gives each of the twelve slots a new empty ColorChoice; name and extLst are not touched.
		dark1 = new ColorChoice();
		light1 = new ColorChoice();
		dark2 = new ColorChoice();
		light2 = new ColorChoice();
		accent1 = new ColorChoice();
		accent2 = new ColorChoice();
		accent3 = new ColorChoice();
		accent4 = new ColorChoice();
		accent5 = new ColorChoice();
		accent6 = new ColorChoice();
		hyperlink = new ColorChoice();
		followedHyperlink = new ColorChoice();
	}
	
	@Override
	public void writeElement(String nsPrefix, XmlWriter writer, String name)
	{
		// The slots are written without null checks, so all twelve must be set before this runs;
		// only extLst is optional. The name attribute comes from the field, while the name
		// parameter gives this element's own tag.
		writer.startElement(nsPrefix, name, null);
		writer.writeAttribute("name", this.name);
		
		// Children always go out in the same order (dk1, lt1, dk2, lt2, accent1 to accent6, hlink,
		// folHlink), each with the a prefix whatever nsPrefix is.
		dark1.writeElement("a", writer, "dk1");
		light1.writeElement("a", writer, "lt1");
		dark2.writeElement("a", writer, "dk2");
		light2.writeElement("a", writer, "lt2");
		accent1.writeElement("a", writer, "accent1");
		accent2.writeElement("a", writer, "accent2");
		accent3.writeElement("a", writer, "accent3");
		accent4.writeElement("a", writer, "accent4");
		accent5.writeElement("a", writer, "accent5");
		accent6.writeElement("a", writer, "accent6");
		hyperlink.writeElement("a", writer, "hlink");
		followedHyperlink.writeElement("a", writer, "folHlink");
		if (extLst != null)
			extLst.writeElement("a", writer, "extLst");
		
		writer.endElement();
	}
	
	public ExtensionBase.ExtensionFactory getExtLstFactory()
	{
		return extLstFactory;
	}
	
	public ExtensionBase.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	
	/**
	 * Allows one extension list per scheme. The first call stores a new empty ExtensionList and
	 * returns it to be filled. Any later call throws, including when extLst was already read from
	 * XML.
	 */
	private ExtensionBase createExtLst()
	{
		if (extLst != null)
			throw new SystemException("Only one <extLst> element can be added.");
		extLst = new ExtensionList();
		return extLst;
	}
	
	/**
	 * Unlike createExtLst, this replaces an existing list with no check. A value that is not an
	 * ExtensionList fails the cast, and null clears the list.
	 */
	private void setExtLst(ExtensionBase value)
	{
		extLst = (ExtensionList) value;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String value)
	{
		name = value;
	}
	
	public ColorChoice getDark1()
	{
		return dark1;
	}
	
	public ColorChoice getLight1()
	{
		return light1;
	}
	
	public ColorChoice getDark2()
	{
		return dark2;
	}
	
	public ColorChoice getLight2()
	{
		return light2;
	}
	
	public ColorChoice getAccent1()
	{
		return accent1;
	}
	
	public ColorChoice getAccent2()
	{
		return accent2;
	}
	
	public ColorChoice getAccent3()
	{
		return accent3;
	}
	
	public ColorChoice getAccent4()
	{
		return accent4;
	}
	
	public ColorChoice getAccent5()
	{
		return accent5;
	}
	
	public ColorChoice getAccent6()
	{
		return accent6;
	}
	
	public ColorChoice getHyperlink()
	{
		return hyperlink;
	}
	
	public ColorChoice getFollowedHyperlink()
	{
		return followedHyperlink;
	}
	
	public ExtensionBase getExtLst()
	{
		return extLst;
	}
	
	/**
	 * beginApply wraps apply in an AsyncCall built with this delegate, the context and the state,
	 * and hands it to AsyncInvoker.beginInvoke. endApply passes the returned AsyncResult to
	 * endInvoke.
	 */
	public static abstract class ColorSchemeApplier extends MulticastDelegate
	{
		public abstract void apply(ColorScheme element);
		
		/**
		 * element is final so the anonymous call can capture it; the ColorScheme given here is the
		 * one apply receives.
		 */
		public final AsyncResult beginApply(final ColorScheme element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ColorSchemeApplier.this.apply(element);
						}});
		}
		
		public final void endApply(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Same begin/end pairing as the applier, with visit as the wrapped call.
	 */
	public static abstract class ColorSchemeVisitor extends MulticastDelegate
	{
		public abstract void visit(ColorScheme element);
		
		public final AsyncResult beginVisit(final ColorScheme element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							ColorSchemeVisitor.this.visit(element);
						}});
		}
		
		public final void endVisit(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}
	
	public static abstract class ColorSchemeFactory extends MulticastDelegate
	{
		public abstract ColorScheme produce();
		
		public final AsyncResult beginProduce(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
						@Override
						public void invoke()
						{
							// The produced ColorScheme is stored with pushResult inside the call,
							// and endProduce reads it back with peekResult after endInvoke, so the
							// result becomes available only in endProduce.
							ColorSchemeFactory.this.pushResult(ColorSchemeFactory.this.produce());
						}});
		}
		
		public final ColorScheme endProduce(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ColorScheme)peekResult();
		}
	}
}
