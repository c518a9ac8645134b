/*
 * Streams an XML document from an XmlReaderOptions reader into an XmlSink, node by node, starting
 * and ending the document around the read loop. Start tags, end tags, text, whitespace, processing
 * instructions and entity references are passed on, and any other node type is read past with no
 * output. For each open element a stack keeps a null marker with the namespace prefixes declared
 * on it, so the matching end tag can tell the sink which prefixes to drop. setWriter must be
 * called before copying. A runtime failure is turned into an XmlError and either rethrown or given
 * to the error handler.
 */
package com.aspose.slides.internal.xmlcopy;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.sources.ByteSource;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;

public class XmlCopier
{
	private XmlSink writer = null;
	private XmlErrorHandler errorHandler = null;

	public final void setWriter(XmlSink value)
	{
		this.writer = value;
	}

	public final void copyFragment(SeekableStream stream, String baseURI)
			{
		XmlReaderOptions xmlReaderOptions = new XmlReaderOptions(stream);
		xmlReaderOptions.setWhitespaceHandling(1);
		xmlReaderOptions.setNormalization(true);

		copyReader(xmlReaderOptions, baseURI);
	}

	public final void copyReader(XmlReaderOptions xmlReaderOptions, String baseURI)
			{
		// Holds one frame per open element: a null marker with that element's declared prefixes
		// pushed above it.
		Stack<String> elementStack = new Stack<String>();
		QualifiedName attributeName = new QualifiedName();
		XmlError error = new XmlError();

		try
		{
			// This is the namespace the reader reports for xmlns attributes. Attributes in it are
			// namespace declarations, not ordinary attributes.
			String namespaceForPrefix = xmlReaderOptions.getNameTable().add("http://www.w3.org/2000/xmlns/");
			writer.startDocument();
			// The base URI reaches the writer only if the writer is also a ByteSource and baseURI
			// is neither null nor empty.
			ByteSource byteWriter = ValueConverter.asType(writer, ByteSource.class);

			if (byteWriter != null)
			{
				if (baseURI != null && baseURI.length() > 0)
				{
					byteWriter.setBaseUri(baseURI);
				}
			}

			while (xmlReaderOptions.read())
			{

				// A single QualifiedName object is reused to pass the current line and position to
				// the writer before each node.
				attributeName.setLineNumber(xmlReaderOptions.getLineNumber());
				attributeName.setLinePosition(xmlReaderOptions.getLinePosition());
				writer.setLineInfo(attributeName);

				switch (xmlReaderOptions.getNodeType())
				{
					case 3://XmlNodeType.Text:
					{
						char[] chars = StringExtensions.toCharArray(xmlReaderOptions.getValue());
						if (chars.length > 0)
						{
							writer.writeText(chars, 0, chars.length);
						}
						// the reader may already stand on the next element or end tag
						if (xmlReaderOptions.getNodeType() == 1/*XmlNodeType.Element*/)
						{
							copyStartElement(xmlReaderOptions, elementStack, namespaceForPrefix);
						}
						if (xmlReaderOptions.getNodeType() == 15/*XmlNodeType.EndElement*/)
						{
							copyEndElement(xmlReaderOptions, elementStack);
						}
						break;
					}
					case 1://XmlNodeType.Element:
						copyStartElement(xmlReaderOptions, elementStack, namespaceForPrefix);
						break;
					case 7://XmlNodeType.ProcessingInstruction:
						writer.writeProcessingInstruction(xmlReaderOptions.getName(), xmlReaderOptions.getValue());
						break;
					case 6:
						writer.writeEntity(xmlReaderOptions.getName());
						break;
					case 13://XmlNodeType.Whitespace:
					{
						char[] chars = StringExtensions.toCharArray(xmlReaderOptions.getValue());
						if (chars.length > 0)
						{
							writer.writeWhitespace(chars, 0, chars.length);
						}
						break;
					}
					case 15://XmlNodeType.EndElement:
						copyEndElement(xmlReaderOptions, elementStack);
						break;
				}
			}
			writer.endDocument();
		}
		catch (RuntimeException e)
		{
			// The location is the reader's current line number, formatted for the current culture.
			error.setLocation(Int32Converter.format(xmlReaderOptions.getLineNumber(), CultureInfo.getCurrentCulture()));
			error.setSource(StringExtensions.Empty);
			error.setMessage(e.getMessage());

			// With no handler the exception is rethrown. With a handler, copying stops and
			// endDocument is never called.
			if (errorHandler == null)
			{
				throw e;
			}
			else
			{
				errorHandler.handleError(error);
			}
		}
	}


	/**
	 * Pushes the element's null marker, then one entry per namespace declaration. For example, <a
	 * xmlns="u" xmlns:p="v" p:x="1"> pushes null, "" and "p", writes two declarations and passes
	 * one attribute, p:x.
	 */
	private void copyStartElement(XmlReaderOptions xmlReaderOptions, Stack<String> elementStack, String namespaceForPrefix)
			{
		AttributeList attributes;

		elementStack.push(null);

		attributes = new AttributeList();

		while (xmlReaderOptions.moveToNextAttribute())
		{
			if (StringExtensions.areEqual(xmlReaderOptions.getNamespaceUri(), namespaceForPrefix))
			{
				String prefix = null;

				// The plain xmlns attribute has no xmlns prefix, so it declares the default
				// namespace and is recorded as the empty prefix.
				if ("xmlns".equals(xmlReaderOptions.getPrefix()))
					prefix = xmlReaderOptions.getLocalName();
				else
					prefix = StringExtensions.Empty;
				elementStack.push(prefix);
				writer.writeNamespaceDeclaration(prefix, xmlReaderOptions.getValue());
			}
			else
			{
				AttributeEntry attr = new AttributeEntry();
				attr.name = xmlReaderOptions.getName();
				attr.namespaceUri = xmlReaderOptions.getNamespaceUri();
				attr.localName = xmlReaderOptions.getLocalName();
				attr.value = xmlReaderOptions.getValue();
				attributes.items.addItem(attr.toAttribute());
			}
		}
		// This moves the reader from the last attribute back to the element, so the element's own
		// name and namespace are written next.
		xmlReaderOptions.moveToElement();

		writer.writeStartElement(xmlReaderOptions.getNamespaceUri(), xmlReaderOptions.getLocalName(), xmlReaderOptions.getName(), attributes.toArray());

		// An empty element is closed right away and never pushes an end-element node. Its null
		// marker and prefixes are therefore popped here.
		if (xmlReaderOptions.isEmptyElement())
		{
			copyEndElement(xmlReaderOptions, elementStack);
		}
	}


	private void copyEndElement(XmlReaderOptions xmlReaderOptions, Stack<String> elementStack)
	{
		// After writing the end tag, prefixes are popped and removed until the element's null
		// marker. For the example above, "p" and "" are removed and the null ends the loop.
		writer.writeEndElement(xmlReaderOptions.getNamespaceUri(), xmlReaderOptions.getLocalName(), xmlReaderOptions.getName());

		String last = elementStack.pop();

		while (last != null)
		{
			writer.removeNamespace(last);
			last = elementStack.pop();
		}
	}
}
