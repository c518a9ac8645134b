/*
 * Reads and writes an element with text:name and office:value-type, discarding any child content
 * when reading. Neither field has a default, and both are passed to writeUriAttribute whether or
 * not the attribute was present.
 */
package com.aspose.slides.internal.odf;

public class VariableDeclaration extends ElementReader
{

	private String name;

	private String valueType;


	private static final com.aspose.slides.internal.conversion.NameIndex ATTRIBUTE_NAMES = new com.aspose.slides.internal.conversion.NameIndex(
		"text:name",
		"office:value-type");


	public VariableDeclaration(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
			{
				@Override
				public boolean handle(String name, String value)
				{
					switch (ATTRIBUTE_NAMES.indexOf(name))
					{
						case 0:
						{
							VariableDeclaration.this.name = value;
						

							return true;
						}

						case 1:
						{
							valueType = value;
						

							return true;
						}

						default:
						{
							return false;
						}
					}
				}
			});

		// Child content is not stored, so writeTo produces an element with attributes only.
		skipChildren(reader);
	}


	public VariableDeclaration()
	{
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		writer.writeUriAttribute("text:name", this.name);
		writer.writeUriAttribute("office:value-type", valueType);

		writer.writeEndElement();
	}
}
