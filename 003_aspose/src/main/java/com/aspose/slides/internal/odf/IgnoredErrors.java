/*
 * Holds a list of IgnoredError entries and an optional extension list. The reader constructor adds
 * an IgnoredError for each ignoredError child and keeps an ExtensionList2 for an extLst child.
 * writeTo writes all entries first and the extension list last, both with prefix ssml.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class IgnoredErrors extends ElementReader
{
	public IgnoredErrors(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initList();
		readChildren(reader, current -> {
			switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					IgnoredError ignoredError = new IgnoredError(reader);
					ignoredErrors.addItem(ignoredError);
					return true;
				case 1:
					// A second extLst child replaces the first, so only the last one read is kept.
					extLst = new ExtensionList2(reader);
					return true;
				default:
					return false;
			}
		});
	}

	public IgnoredErrors()
	{
		initList();
	}

	private void initList()
	{
		ignoredErrors = new com.aspose.slides.Collections.Generic.List<IgnoredError>();
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = ignoredErrors.iterator();
		try
		{
			while (iterator.hasNext())
				((IgnoredError)iterator.next()).writeTo("ssml", writer, "ignoredError");
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		// extLst is null unless it was read, so the element is skipped for instances built with no
		// arguments or from input that lacks it.
		if (extLst != null)
			extLst.writeTo("ssml", writer, "extLst");
		writer.writeEndElement();
	}

	private List<IgnoredError> ignoredErrors;
	private ExtensionList2 extLst;

	private static final com.aspose.slides.internal.conversion.NameIndex childNames = new com.aspose.slides.internal.conversion.NameIndex(
			"ignoredError",
			"extLst")
	;
}
