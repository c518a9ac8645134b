/*
 * Holds independent values on top of AdjustmentBase behind plain getters and setters, with no
 * checks between them; only the level starts at a non-default value, 1.
 */
package com.aspose.slides;

class ParameterHolder extends AdjustmentBase
{
	private int level = 1;
	private String label;
	private byte[] payload;
	private boolean enabled;
	private double minimum;
	private double maximum;
	/**
	 * Starts as a copy of Guid.EMPTY so each holder owns its own Guid, into which setMode copies.
	 */
	private com.aspose.slides.ms.System.Guid mode = com.aspose.slides.ms.System.Guid.EMPTY.copy();

	public int getLevel()
	{
		return level;
	}
	public void setLevel(int value)
	{
		level = value;
	}
	public String getLabel()
	{
		return label;
	}
	public void setLabel(String value)
	{
		label = value;
	}
	public byte[] getPayload()
	{
		return payload;
	}
	public void setPayload(byte[] value)
	{
		payload = value;
	}
	public boolean getEnabled()
	{
		return enabled;
	}
	public void setEnabled(boolean value)
	{
		enabled = value;
	}
	public com.aspose.slides.ms.System.Guid getMode()
	{
		return mode;
	}
	public void setMode(com.aspose.slides.ms.System.Guid value)
	{
		// Copies the argument's contents into the owned Guid instead of keeping the caller's
		// object; a null argument fails here.
		value.copyTo(mode);
	}
	public double getMinimum()
	{
		return minimum;
	}
	public void setMinimum(double value)
	{
		minimum = value;
	}
	public double getMaximum()
	{
		return maximum;
	}
	public void setMaximum(double value)
	{
		maximum = value;
	}


		public ParameterHolder()
		{
		}
}
