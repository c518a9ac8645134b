/*
 * Reads and writes the two ruby attributes, position and alignment, each kept as an int code from
 * its codec. Every child element is captured as an AnyElement. The reading constructor follows the
 * same pattern as ParagraphProperties: attributes through RUBY_ATTRIBUTES, then child nodes until
 * this element's end tag. writeTo emits the nonzero codes, then the entries of elements as
 * attributes, then the captured children, and then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class RubyProperties extends ElementReader
{
	/**
	 * 0 marks absent; writeTo skips a zero code.
	 */
	private int rubyPosition;
	private int rubyAlign;
    private List<NamedElement> elements;
    private List<AnyElement> children;

    /**
     * Indexes 0 and 1 are the case labels in the attribute handler; the index holds no child
     * element names.
     */
    private static final NameIndex RUBY_ATTRIBUTES = new NameIndex(
        "style:ruby-position",
        "style:ruby-align");




	public RubyProperties(XmlReader reader)
	{
		initFields();

		readAttributes(reader, new AttributeHandler() {
		@Override
		public boolean handle(String localName, String value) 
		{

    switch (RUBY_ATTRIBUTES.indexOf(localName))
    {
        case 0:
            rubyPosition = RubyPositionCodec.parse(value);
            return true;

        case 1:
            rubyAlign = RubyAlignCodec.parse(value);
            return true;

        default:
            return false;
    }
}
});

// A self-closing element has no children to read.
if (reader.isEmptyElement())
    return;

String name = reader.getName();
boolean nextIsAlreadyRead = false;
// After an AnyElement is built, nextIsAlreadyRead makes the next pass examine the current node
// without calling read().
while ((nextIsAlreadyRead && !reader.isEof()) || reader.read())
{
    nextIsAlreadyRead = false;

    // node type 15 is an end element
    if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), name))
        break;

    // node type 1 is a start element
    if (reader.getNodeType() != XmlNodeType.Element)
        continue;

    // The index holds only attribute names, so every child element falls to default and is
    // captured whole.
    switch (RUBY_ATTRIBUTES.indexOf(reader.getName()))
    {
        default:
            AnyElement anyElement = new AnyElement(reader);
            children.addItem(anyElement);

            nextIsAlreadyRead = true;
            break;
    }
}
	}

		public RubyProperties()
		{
		    initFields();
		}

		/**
		 * Resets both codes to absent and creates empty lists.
		 */
		private void initFields()
		{
		    rubyPosition = 0;
		    rubyAlign = 0;
		    elements = new List<NamedElement>();
		    children = new List<AnyElement>();
		}

		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String name)
		{
		    writer.writeAttribute(prefix, name, null);

		    if (rubyPosition != 0)
		        writer.writeUriAttribute("style:ruby-position", RubyPositionCodec.format(rubyPosition));

		    if (rubyAlign != 0)
		        writer.writeUriAttribute("style:ruby-align", RubyAlignCodec.format(rubyAlign));

		    // Each entry in elements is written as an attribute named by the entry's name, with
		    // its value cast to String.
		    Iterator iterator = elements.iterator();
		    try
		    {
		        while (iterator.hasNext())
		        {
		            NamedElement item = (NamedElement) iterator.next();
		            writer.writeUriAttribute(item.getName(), (String) item.getValue());
		        }
		    }
		    finally
		    {
		        // release the iterator if it holds resources
		        if (TypeCheck.isInstance(iterator, IDisposable.class))
		            ((IDisposable) iterator).dispose();
		    }

		    Iterator childIterator = children.iterator();
		    try
		    {
		        while (childIterator.hasNext())
		            ((AnyElement) childIterator.next()).writeTo("", writer, "");
		    }
		    finally
		    {
		        if (TypeCheck.isInstance(childIterator, IDisposable.class))
		            ((IDisposable) childIterator).dispose();
		    }

		    // Closes the element opened at the start of writeTo.
		    writer.writeEndElement();
		}

	
	}
