package com.aspose.slides.markup;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * A package of named parts, such as the parts of a workbook, looked up by part name.
 */
public class OpcPackage
{
	private final Dictionary<String, PackagePart> parts = new Dictionary<String, PackagePart>();

	/**
	 * The name of the relationships part of a part: "/xl/workbook.xml" gives
	 * "/xl/_rels/workbook.xml.rels" and "/" gives "/_rels/.rels".
	 */
	public static String relsPathFor(String partName)
	{
		int slash = partName.lastIndexOf('/');
		return partName.substring(0, slash + 1) + "_rels/" + partName.substring(slash + 1) + ".rels";
	}

	/**
	 * The part with that name, or null.
	 */
	public PackagePart getPart(String name)
	{
		PackagePart[] found = new PackagePart[1];
		return parts.tryGetValue(name, found) ? found[0] : null;
	}

	/**
	 * Adds the part under its name, replacing a part of the same name.
	 */
	public void addPart(PackagePart part)
	{
		parts.set_Item(part.name, part);
	}
}
