package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The DrawingML custom geometry path list a:pathLst: the a:path children (see GeomPath) in
 * document order.
 */
public class PathList extends ElementReader
{
	private List<GeomPath> paths;

	private static final NameIndex NAMES = new NameIndex("path");

	public PathList(final XmlReader reader)
	{
		paths = new List<GeomPath>();
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (NAMES.indexOf(reader.getLocalName()))
				{
				case 0:
					paths.addItem(new GeomPath(reader));
					return true;
				}
				return false;
			}
		});
	}

	public PathList()
	{
		paths = new List<GeomPath>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		for (int i = 0; i < paths.size(); i++)
			paths.get_Item(i).writeTo("a", writer, "path");
		writer.writeEndElement();
	}

	/**
	 * Appends a new, empty path and returns it.
	 */
	public final GeomPath addNew()
	{
		GeomPath path = new GeomPath();
		paths.addItem(path);
		return path;
	}

	/**
	 * The paths in order, as a new array.
	 */
	public final GeomPath[] getPaths()
	{
		return paths.toArray(new GeomPath[0]);
	}
}
