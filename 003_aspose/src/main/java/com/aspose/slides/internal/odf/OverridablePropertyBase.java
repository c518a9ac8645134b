/*
 * Defines an abstract element base in which some properties must be overridden before use and
 * others fall back to harmless defaults. The visibility, description, title, hidden, locked and
 * name accessors throw an Exception unless a subclass replaces them. The extension and spacing
 * accessors return null and ignore writes. Six override accessors are abstract. Callers should
 * touch a throwing property only on a subclass known to override it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;

public abstract class OverridablePropertyBase extends ElementReader
{
	/**
	 * With no override, reading always yields null and setExtension drops the value, so a value
	 * written here does not read back.
	 */
	public Extension getExtension()
	{
		return null;
	}
	public void setExtension(Extension value)
	{
	}
	// The following properties must be overridden by subclasses that support them.
	public boolean isVisible()
	{
		// Every accessor from here to setName throws on the base class, so each subclass must
		// override the getter and setter together to support either.
		throw new Exception("Access to only overriden property.");
	}
	public void setVisible(boolean visible)
	{
		throw new Exception("Access to only overriden property.");
	}
	public String getDescription()
	{
		throw new Exception("Access to only overriden property.");
	}
	public void setDescription(String description)
	{
		throw new Exception("Access to only overriden property.");
	}
	public String getTitle()
	{
		throw new Exception("Access to only overriden property.");
	}
	public void setTitle(String title)
	{
		throw new Exception("Access to only overriden property.");
	}
	public boolean isHidden()
	{
		throw new Exception("Access to only overriden property.");
	}
	public void setHidden(boolean hidden)
	{
		throw new Exception("Access to only overriden property.");
	}
	public boolean isLocked()
	{
		throw new Exception("Access to only overriden property.");
	}
	public void setLocked(boolean locked)
	{
		throw new Exception("Access to only overriden property.");
	}
	public String getName()
	{
		throw new Exception("Access to only overriden property.");
	}
	public void setName(String name)
	{
		throw new Exception("Access to only overriden property.");
	}
	/**
	 * Each concrete subclass must supply these six; none has a base default.
	 */
	public abstract NonVisualPropsBase2 getOverrideFill();
	public abstract ShapeProperties2 getOverrideLine();
	public abstract ShapeStyle getOverrideEffects();
	public abstract ShapeStyle getOverrideGeometry();
	public abstract TextBody getOverrideTextBody();
	public abstract TextBody getOverrideStyle();
	/**
	 * Like the extension pair, spacing reads as null and ignores writes unless a subclass
	 * overrides both.
	 */
	public Transform2D2 getSpacing()
	{
		return null;
	}
	public void setSpacing(Transform2D2 spacing)
	{
	}
}
