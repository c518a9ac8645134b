/*
 * Holds numeric data as exactly one child: either a numRef element wrapping a NumericReference or
 * a numLit element wrapping a StrData. It reads and writes that child as XML. readElement or
 * createChild fills the single child field. Each getter then switches on that child's name through
 * childKeys to cast the stored value back to its class. getDataType, getFormatCode and the
 * extension accessors expect a child to be present, while getReferenceFormula and writeElement
 * also handle having none. WriteTask and ReadTask run a caller's execute through AsyncInvoker, and
 * endExecute takes the handle that beginExecute returned.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Numeric data source: either a numeric reference (numRef) or a numeric literal (numLit).
 **/

public class NumDataSource extends AxisDataBase {
	/**
	 * Factory that creates the child element by its name.
	 **/

        public StyleAttribute.StyleAttributeSource dataRef;

	/**
	 * The single numRef or numLit child: null until readElement meets one of those elements or
	 * createChild runs, and overwritten by each further such element readElement meets.
	 */
	private StyleAttribute child;

	/**
	 * Index 0 is numRef and index 1 is numLit; any other name falls to the default branches, which
	 * either skip the element or throw.
	 */
	private static final StringSwitchMap childKeys = new StringSwitchMap("numRef", "numLit");

	@Override
	protected void readElement(XmlReader reader)
	{
		// Kept so the loop stops only at an end tag with this element's own local name.
		String elementName = reader.getLocalName();

		readAttributes(reader);

		// A self-closing element has no content and no end tag, so reading on would consume nodes
		// that belong to the parent.
		if (reader.isEmptyElement())
		{
			return;
		}

		// doRead is true only right after reader.skip(), which already leaves the reader on the
		// next node; the short-circuit then avoids calling read() so that node is not lost. For
		// <x/><numRef>, skip lands on numRef and the next pass handles it without another read.
		boolean doRead = false;
		while ((doRead && !reader.isEof()) || reader.read())
		{
			// node type 15: end element
			if ((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), elementName))
			{
				break;
			}

			doRead = false;
			// node type 1: element
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				switch (childKeys.indexOf(reader.getLocalName()))
				{
					case 0: // numRef

						// With two numRef or numLit elements, only the last one read is kept.
						child = StyleAttribute.ofElement("numRef", new NumericReference(reader));
						break;
					case 1: // numLit

						child = StyleAttribute.ofElement("numLit", new StrData(reader));
						break;
					default:
						reader.skip();
						doRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Gets the kind of the data source.
	 * 
	 * 
	 * 0, if the values are presented by NumericReference.
	 * 
	 * 2, if the values are presented by a numeric literal.
	 */
	@Override
	public int getDataType()
	{

		// Requires a child: getChild().getName() is evaluated before the switch, so a null child
		// cannot reach any branch.
		switch (childKeys.indexOf(getChild().getName()))
		{
			case 0: // numRef

				return 0;
			case 1: // numLit

				return 2;
			default:
				throw new SystemException(StringHelper.concatAll("Unknown element \"",getChild().getName(), "\""));
		}
	}

	@Override
	public String getReferenceFormula()
	{

		String formula = "";
		// With no child there is no formula, so the empty string is returned instead of an
		// exception.
		if (getChild() == null)
		{
			return formula;
		}

		switch (childKeys.indexOf(getChild().getName()))
		{
			case 0: // numRef

				return ((NumericReference)getChild().readValue()).getFormula();
			case 1: // numLit

				// A literal carries no reference formula, so asking for one raises a
				// SystemException without a message.
				throw new SystemException();
			default:
				throw new SystemException(StringHelper.concatAll("Unknown element \"", getChild().getName(), "\""));
		}
	}

	/**
	 * Gets the text content of the data source.
	 */
	@Override
	public String getFormatCode()
	{

		switch (childKeys.indexOf(getChild().getName()))
		{
			case 0: // numRef

				NumericReference ref = (NumericReference)getChild().readValue();
				// A reference without a cached block has no format code to report, so the empty
				// string is returned.
				return ref.getNumCache() != null ? ref.getNumCache().getFormatCode() : "";
			case 1: // numLit

				return ((StrData)getChild().readValue()).getFormatCode();
			default:
				throw new SystemException(StringHelper.concatAll("Unknown element \"",getChild().getName(), "\""));
		}
	}

	@Override
	public ExtensionBase getExtensionData()
	{

		switch (childKeys.indexOf(getChild().getName()))
		{
			case 0: // numRef

				return ((NumericReference)getChild().readValue()).getExtLst();
			case 1: // numLit

				return ((StrData)getChild().readValue()).getExtLst();
			default:
				throw new SystemException(StringHelper.concatAll("Unknown element \"",getChild().getName(), "\""));
		}
	}

	@Override
	public void setExtensionData(ExtensionBase value)
	{

		// Writes through the child's own extLst setter, so the extension list lives on the
		// NumericReference or StrData, not on this object.
		switch (childKeys.indexOf(getChild().getName()))
		{
			case 0: // numRef

				((NumericReference)getChild().readValue()).getExtLstSetter().apply(value);
				break;
			case 1: // numLit

				((StrData)getChild().readValue()).getExtLstSetter().apply(value);
				break;
			default:
				throw new SystemException(StringHelper.concatAll("Unknown element \"",getChild().getName(), "\""));
		}
	}

	NumDataSource(XmlReader reader)
	{
            super(reader);
	}

        NumDataSource()
        {
            super();
        }

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initCallbacks()
	{
		// Each call builds a new source whose createStyle routes to createChild, so any element
		// made through dataRef lands in this object's child field.
		dataRef = new StyleAttribute.StyleAttributeSource() {
			@Override
			public StyleAttribute createStyle(String name) {
				return NumDataSource.this.createChild(name);
			}
		};

	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(String localName, XmlWriter writer, String ns)
	{
		writer.writeStartElement(localName, ns, null);

		// With no child, only an empty start and end tag pair is written; a child whose name
		// matches neither key likewise adds nothing inside.
		if (child != null)
		{
			switch (childKeys.indexOf(child.getName()))
			{
				case 0: // numRef

					((NumericReference)child.readValue()).writeTo("c", writer, child.getName());
					break;
				case 1: // numLit

					((StrData)child.readValue()).writeElement("c", writer, child.getName());
					break;
			}
		}

		writer.writeEndElement();
	}

	private StyleAttribute createChild(String name)
	{

		// Only one child may be created this way; a second call throws even for the same name,
		// whereas readElement overwrites.
		if (child != null)
		{
			throw new SystemException("DataSource already is initialized.");
		}

		switch (childKeys.indexOf(name))
		{
			case 0:
				// The new value starts empty, for the caller to fill through the returned
				// attribute.
				child = StyleAttribute.ofElement("numRef", new NumericReference());
				break;
			case 1:
				child = StyleAttribute.ofElement("numLit", new StrData());
				break;
			default:
				throw new SystemException(StringHelper.concatAll("Wrong element: ", name));
		}

		return child;
	}

	/**
	 * Gets the child element of the current one.
	 **/

        public StyleAttribute getChild()
        {
            return child;
        }

        /**
         * Stores the value with no check on its name; a name other than numRef or numLit makes the
         * switching getters throw.
         */
        public void setChild(StyleAttribute value)
        {
            child = value;
        }

    public static abstract class WriteTask extends MulticastDelegate
    {
        public abstract void execute(NumDataSource dataSource);

        public final AsyncResult beginExecute(final NumDataSource dataSource, StreamContext context, Object state)
        {
            // Wraps execute in an AsyncCall and starts it through AsyncInvoker; the returned
            // AsyncResult is the handle endExecute needs later.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    WriteTask.this.execute(dataSource);
                }
            });
        }

        public final void endExecute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ReadTask extends MulticastDelegate
    {
        public abstract NumDataSource execute();

        public final AsyncResult beginExecute(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {

                @Override
                public void invoke()
                {
                    // pushResult stores the read object on the task so that endExecute can return
                    // it through peekResult.
                    ReadTask.this.pushResult(ReadTask.this.execute());
                }
            });
        }

        public final NumDataSource endExecute(AsyncResult asyncResult)
        {
            // endInvoke is called before peekResult, so the value returned is the one invoke
            // pushed for this call.
            AsyncInvoker.endInvoke(this, asyncResult);

            return (NumDataSource)peekResult();
        }
    }

	/**
	 * Makes a new NumDataSource for its owner.
	 */
	public abstract static class ValueFactory extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract NumDataSource create();
	}

	/**
	 * Hands a value to its owner.
	 */
	public abstract static class ValueSetter extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract void apply(NumDataSource value);
	}
}
