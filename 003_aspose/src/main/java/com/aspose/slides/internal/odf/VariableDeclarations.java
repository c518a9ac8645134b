/*
 * Keeps the variable-decl children of a container element as VariableDeclaration objects. It
 * writes them back in the order read, each as a "variable-decl" element under the "text" prefix.
 * The container itself carries no attributes here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class VariableDeclarations extends ElementReader
{
	private List<VariableDeclaration> variableDecls;

	private static final com.aspose.slides.internal.conversion.NameIndex ELEMENT_NAME = new com.aspose.slides.internal.conversion.NameIndex(
		"variable-decl");

	public VariableDeclarations(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Creates the list before readChildren, whose handler appends to it.
		initDefaults();

		readChildren(reader, new ElementReader.ChildHandler2()
			{
				@Override
				public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader xmlReader)
				{
					// Only "variable-decl" maps to index 0. Any other child name reaches default,
					// returns false and adds nothing to the list.
					switch (ELEMENT_NAME.indexOf(reader.getName()))
					{
						case 0:
						{
							VariableDeclaration variableDecl = new VariableDeclaration(reader);
							variableDecls.addItem(variableDecl);
						

							break;
						}

						default:
						{
							return false;
						}
					}

					return true;
				}
			});
	}


	public VariableDeclarations()
	{
		initDefaults();
	}


	private void initDefaults()
	{
		variableDecls = new List<VariableDeclaration>();
	}


	@Override
	public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);

		Iterator iterator = variableDecls.iterator();
		try
		{
			while (iterator.hasNext())
			{
				VariableDeclaration variableDecl = (VariableDeclaration)iterator.next();
				variableDecl.writeTo("text", writer, "variable-decl");
			}
		}
		finally
		{
			// Runs in finally, so the iterator is disposed when the check reports it disposable,
			// even if a declaration's writeTo throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable)iterator).dispose();
		}

		writer.writeEndElement();
	}
}
