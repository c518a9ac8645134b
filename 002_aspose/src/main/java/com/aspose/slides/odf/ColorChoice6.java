/*
 * Holds at most one of six color child elements, wrapped in a StyleAttribute that keeps the
 * element name next to its typed value. Reading maps each recognized child name through
 * choiceNames to its class, built from the reader, and skips unknown children. Building in code
 * goes through the source returned by getColorFactory, which calls createColor and refuses a
 * second color. writeElement reverses the mapping: it casts the stored value by its name and
 * writes it with the "a" prefix inside the outer element.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class ColorChoice6 extends ElementBase2
{
	// Holds whichever one of the six color elements was read or created.
	private StyleAttribute color;
	/**
	 * Assigned only in initCallbacks, so getColorFactory returns null until that hook has run.
	 */
	private StyleAttribute.StyleAttributeSource colorFactory;

	/**
	 * Each name's position is the case number used by readElement, writeElement and createColor.
	 * All three switches must change together with this list.
	 */
	private static final NameIndex choiceNames = new NameIndex(
		"scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	/**
	 * Each recognized child replaces color, so when two color children appear only the last one
	 * read is kept. Unknown children are skipped, and normalize keeps the loop running after the
	 * skip until end of file or the matching end element.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean normalize = false;
		while (normalize && !reader.isEof() || reader.hasNext())
		{
			normalize = false;
			if (reader.getNodeType() == XmlNodeType.EndElement/* EndElement */
					&& StringHelper.isSameName(reader.getLocalName(), startName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element /* Element */)
			{
				switch (choiceNames.indexOf(reader.getLocalName()))
				{
					case 0 /* scrgbClr */:
						color = StyleAttribute.ofElement("scrgbClr", new RgbColor(reader));
						break;
					case 1 /* srgbClr */:
						color = StyleAttribute.ofElement("srgbClr", new SrgbColor(reader));
						break;
					case 2 /* hslClr */:
						// The name hslClr is paired with ColorTransformGroup and prstClr with
						// ColorTransforms. The same pairings appear in writeElement and
						// createColor and must stay consistent across all three.
						color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup(reader));
						break;
					case 3 /* sysClr */:
						color = StyleAttribute.ofElement("sysClr", new SystemColor(reader));
						break;
					case 4 /* schemeClr */:
						color = StyleAttribute.ofElement("schemeClr", new SchemeColor(reader));
						break;
					case 5 /* prstClr */:
						color = StyleAttribute.ofElement("prstClr", new ColorTransforms(reader));
						break;
					default:
						reader.skip();
						normalize = true;
						break;
				}
			}
		}
	}

	/**
	 * Reads nothing and leaves the reader where readElement put it, so no attribute of this
	 * element is kept.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public ColorChoice6(XmlReader reader)
	{
		super(reader);
	}

	public ColorChoice6()
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		colorFactory = new StyleAttribute.StyleAttributeSource()
		{
			@Override
			public StyleAttribute createStyle(String name)
			{
				return createColor(name);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * When color is null, only an empty outer element is written. The case comes from the stored
	 * name, so a StyleAttribute set through setColor with a name outside choiceNames writes no
	 * child. One whose value does not match the class for its name fails the cast.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		
		if (color != null)
		{
			switch (choiceNames.indexOf(color.getName()))
			{
                case 0 /* scrgbClr */:
                    ((RgbColor)color.readValue()).writeElement("a", writer, color.getName());
                            	break;
                case 1 /* srgbClr */:
                    ((SrgbColor)color.readValue()).writeElement("a", writer, color.getName());
                            	break;
                case 2 /* hslClr */:
                    ((ColorTransformGroup)color.readValue()).writeElement("a", writer, color.getName());
                            	break;
                // SystemColor and SchemeColor are written with writeTo; the other four types use
                // writeElement.
                case 3 /* sysClr */:
                    ((SystemColor)color.readValue()).writeTo("a", writer, color.getName());
                            	break;
                case 4 /* schemeClr */:
                    ((SchemeColor)color.readValue()).writeTo("a", writer, color.getName());
                            	break;
                case 5 /* prstClr */:
                    ((ColorTransforms)color.readValue()).writeElement("a", writer, color.getName());
                            	break;
			}
		}

		writer.writeEndElement();
	}
	
	public StyleAttribute.StyleAttributeSource getColorFactory()
	{
		return colorFactory;
	}

	/**
	 * Throws if a color is already present, so the factory can fill the choice only once. An
	 * unknown name, for example "fooClr", also throws, with the name in the message. The new empty
	 * value is stored in color and returned so the caller can fill it in.
	 */
	private StyleAttribute createColor(String name)
	{
		if (color != null)
			throw new SystemException("Color already is initialized.");
		
		switch (choiceNames.indexOf(name))
		{
			case 0 /* scrgbClr */:
				color = StyleAttribute.ofElement("scrgbClr", new RgbColor());
				break;
			case 1 /* srgbClr */:
				color = StyleAttribute.ofElement("srgbClr", new SrgbColor());
				break;
			case 2 /* hslClr */:
				color = StyleAttribute.ofElement("hslClr", new ColorTransformGroup());
				break;
			case 3 /* sysClr */:
				color = StyleAttribute.ofElement("sysClr", new SystemColor());
				break;
			case 4 /* schemeClr */:
				color = StyleAttribute.ofElement("schemeClr", new SchemeColor());
				break;
			case 5 /* prstClr */:
				color = StyleAttribute.ofElement("prstClr", new ColorTransforms());
				break;
			default:
				throw new SystemException(StringHelper.concat("Wrong element: ", name));
		}
		
		return color;
	}

    public StyleAttribute getColor(){
        return color;
    }

    /**
     * Skips the single-color check in createColor and replaces any current value.
     */
    public void setColor(StyleAttribute color){
        this.color = color;
    }

	public static abstract class ColorChoiceVisitor extends MulticastDelegate
	{
		public abstract void run(ColorChoice6 choice);
       
		public final AsyncResult beginRun(final ColorChoice6 choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ColorChoiceVisitor.this.run(choice);
				}
			});
		}
        
		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ColorChoiceReader extends MulticastDelegate
	{
		public abstract void run(ColorChoice6 choice);
        
		public final AsyncResult beginRun(final ColorChoice6 choice, StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ColorChoiceReader.this.run(choice);
				}
			});
		}
        
		public final void endRun(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
		}
	}

	public static abstract class ColorChoiceFactory extends MulticastDelegate
	{
		public abstract ColorChoice6 create();
       
		/**
		 * Runs create() through AsyncInvoker and pushes its result. endCreate reads that result
		 * back after endInvoke.
		 */
		public final AsyncResult beginCreate(StreamContext context, Object asyncState)
        {
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, asyncState) {
				@Override
				public void invoke() {
					ColorChoiceFactory.this.pushResult(ColorChoiceFactory.this.create());
				}
			});
		}
        
		public final ColorChoice6 endCreate(AsyncResult asyncResult)
        {
			AsyncInvoker.endInvoke(this, asyncResult);
			return (ColorChoice6)peekResult();
		}
	}

}
