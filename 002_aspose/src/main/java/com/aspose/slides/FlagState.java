/*
 * Holds four boolean flags and an ExtensionBase style as plain mutable state, read and written
 * directly through getters and setters, with reset() returning every field to its default.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ExtensionBase;

class FlagState
{
	private boolean locked;
	private boolean enabled;
	private boolean selected;
	private boolean visible;
	private ExtensionBase style;
	
	public boolean getSelected()
	{
		return selected;
	}
	
	public void setVisible( boolean value )
	{
		visible = value;
	}

	public boolean getEnabled()
	{
		return enabled;
	}
	
	public void setEnabled( boolean value )
	{
		enabled = value;
	}
	
	/**
	 * Reads the same selected field as getSelected.
	 */
	public boolean getSelected2()
	{
		return selected;
	}
	
	public void setSelected( boolean value )
	{
		selected = value;
	}
	
	public boolean getVisible()
	{
		return visible;
	}
	
	public void setLocked( boolean value )
	{
		locked = value;
	}
	
	public ExtensionBase getStyle()
	{
		return style;
	}
	
	public void setStyle( ExtensionBase value )
	{
		style = value;
	}
	
	/**
	 * Leaves the object as a new one would be: all four flags false and style null, matching
	 * Java's field defaults.
	 */
	public void reset()
	{
		this.visible = this.locked = this.enabled = this.selected = false;
		this.style = null;
	}
}
