package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;

/**
 * Base of the group elements of a slide (the shape tree spTree and the group shape grpSp,
 * CT_GroupShape): the non-visual group properties, the group shape properties (transform, fill,
 * effects), the child shapes in document order and an extension list.
 * <p>
 * The kinds of group name some of these members differently; those names are kept here as
 * members that return the same objects.
 */
public abstract class GroupShapeBase extends ElementReader
{
	/**
	 * The non-visual group properties, nvGrpSpPr.
	 */
	public abstract NonVisualPropsBase getNvProps();

	/**
	 * The group shape properties, grpSpPr.
	 */
	public abstract ShapeProperties getShapeProperties();

	/**
	 * The child shapes, each under its element name, in document order.
	 */
	public abstract List<NamedElement> getChildren();

	/**
	 * The extension list, or null.
	 */
	public abstract Extension getExtensionList();

	/**
	 * Sets the extension list; null removes it.
	 */
	public abstract void setExtensionList(Extension extension);

	/**
	 * Creates an empty child shape of the given element name, appends it and returns it.
	 */
	public abstract NamedElement createChild(String name);

	/**
	 * The first child shape with the given element name (for example "AlternateContent"), or null
	 * when there is none.
	 */
	public NamedElement getChild(String name)
	{
		for (NamedElement child : getChildren())
		{
			if (name.equals(child.getName()))
				return child;
		}
		return null;
	}

	/**
	 * The non-visual group properties; the same as getNvProps.
	 */
	public NonVisualPropsBase getNonVisualProps()
	{
		return getNvProps();
	}

	/**
	 * The non-visual group properties; the same as getNvProps.
	 */
	public NonVisualPropsBase getGroupProperties()
	{
		return getNvProps();
	}

	/**
	 * The group shape properties; the same as getShapeProperties.
	 */
	public ShapeProperties getGroupTransform()
	{
		return getShapeProperties();
	}

	/**
	 * The group shape properties; the same as getShapeProperties.
	 */
	public ShapeProperties getGrpProps()
	{
		return getShapeProperties();
	}

	/**
	 * The child shapes; the same as getChildren.
	 */
	public List<NamedElement> getShapes()
	{
		return getChildren();
	}

	/**
	 * The child shapes; the same as getChildren.
	 */
	public List<NamedElement> getElements()
	{
		return getChildren();
	}

	/**
	 * The extension list; the same as getExtensionList.
	 */
	public Extension getExtList()
	{
		return getExtensionList();
	}

	/**
	 * Sets the extension list; the same as setExtensionList.
	 */
	public void setExtList(Extension extension)
	{
		setExtensionList(extension);
	}
}
