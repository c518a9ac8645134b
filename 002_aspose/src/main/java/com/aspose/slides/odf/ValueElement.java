/*
 * Holds one element whose only data is an unsigned integer in a val attribute. Reading takes the
 * attribute and skips every child element; writing emits the attribute only when the value differs
 * from DEFAULT_VALUE. reset sets the value to DEFAULT_VALUE, so a missing val and a val of 0 both
 * end up as 0 and are written back without the attribute. Three nested delegate types run an
 * apply, a setter or a factory through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ValueElement extends ElementBase2
{


	private int value;
	public static final int DEFAULT_VALUE = 0;

	/**
	 * Its single entry, "val", is index 0, which readAttributes matches. The child-element switch
	 * in readElement has no case for it, so every child is skipped.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
		"val");

    @Override
    protected void readElement(XmlReader reader)
    {
            String wrapperEndName = reader.getLocalName();
            // Attributes are read before the empty-element check, so <x val="..."/> still gets its
            // value.
            readAttributes(reader);
            if (reader.isEmptyElement())
                return;

            boolean skipElement = false;
            // Same skip logic as other readers: after reader.skip() the reader already sits on the
            // next node, so read() is not called again for it.
            while ((skipElement && !reader.isEof())
                || reader.read())
            {
                skipElement = false;
                if (reader.getNodeType() == XmlNodeType.EndElement /* ELEMENT_END */
                    && StringHelper.areEqual(reader.getLocalName(), wrapperEndName)) break;
                if (reader.getNodeType() != XmlNodeType.Element) continue;

                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipElement = true;
                }
            }
    }

	private void readAttributes(XmlReader reader) {
		// Namespace declarations (prefix xmlns) are passed over. Any other attribute name, once
		// resolved by getAttributeName, is ignored unless it is val.
		while (reader.moveToNextAttribute()) {
	        if ("xmlns".equals(reader.getPrefix()))
	            continue;
	        switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
	        {
	            case 0: /* val */
	                value = UnsignedIntCodec.parse(
	                    reader.getValue());
	                break;
	        }
		}
		// Returns the reader from the last attribute to the element itself, which the
		// empty-element check and the child loop in readElement need.
		reader.moveToElement();
	}

	public ValueElement(XmlReader reader)
	{
		super(reader);
	}

	public ValueElement()
	{
	}

	@Override
	protected void reset()
	{
		value = DEFAULT_VALUE;
	}

	@Override
	protected void initCallbacks()
	{
	}

	@Override
	protected void finish()
	{
	}

	@Override
	public void writeElement(final String namespace, final XmlWriter writer, final String name)
	{
		writer.writeStartElement(namespace, name, null);
		// With value 0 (DEFAULT_VALUE) no val attribute is written; with value 7 a val attribute
		// holding UnsignedIntCodec.format(7) is written.
		if (value != DEFAULT_VALUE) writer.writeAttributeString("val",
				UnsignedIntCodec.format(value));
		writer.writeEndElement();
	}

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

	public static abstract class ValueAction extends MulticastDelegate
	{
		public abstract void apply(ValueElement element);

		public final AsyncResult schedule(final ValueElement element,
			StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					ValueAction.this.apply(element);
				}
			});
		}

		public final void complete(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

 	public static abstract class ValueSetter extends MulticastDelegate
 	{
     	public abstract void apply(ValueElement value);

     	public final AsyncResult schedule(final ValueElement value, StreamContext context, Object state) 
     	{
     		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
     		{
    			@Override
    			public void invoke()
    			{
    				ValueSetter.this.apply(value);
    			}
     		});
		}

		public final void complete(AsyncResult result)
		{
     		AsyncInvoker.endInvoke(this, result);
		}
 	}

	/**
	 * Asynchronous factory: schedule runs createValue and stores its result on the delegate with
	 * pushResult. complete waits via endInvoke and then returns that stored result.
	 */
	public static abstract class ValueFactory extends MulticastDelegate
	{
    	public abstract ValueElement createValue();

    	public final AsyncResult schedule(StreamContext context, Object state) 
    	{
    		return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
    		{
        		@Override
        		public void invoke()
        		{
    	        	ValueFactory.this.pushResult(ValueFactory.this.createValue());
        		}
        	});
        }

		/**
		 * Must be given the AsyncResult from schedule. The cast reads whatever peekResult holds
		 * after endInvoke, which is the element pushed by that invocation.
		 */
		public final ValueElement complete(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
			return (ValueElement)(peekResult());
		}
	}
}
