package com.aspose.slides;

/**
 * The placeholder data of a shape: its placeholder type, orientation (0 horizontal, 1 vertical),
 * size (0 full, 1 half, 2 quarter), index (0xFFFFFFFF when not set) and whether it carries a
 * custom prompt (user-drawn). Shapes with the same type and index on a slide, its layout and its
 * master inherit from each other.
 */
public class Placeholder implements IPlaceholder
{
	private byte type;
	private byte orientation;
	private byte size;
	private long index = 4294967295L;
	private final PlaceholderSettings settings = new PlaceholderSettings();

	/**
	 * An object placeholder (type 8), horizontal, full size, with no index.
	 */
	Placeholder()
	{
		this.type = 8;
	}

	Placeholder(byte type, byte orientation, byte size, long index, boolean userDrawn)
	{
		this.type = type;
		this.orientation = orientation;
		this.size = size;
		this.index = index & 0xFFFFFFFFL;
		this.settings.setCustomPrompt(userDrawn);
	}

	public byte getType()
	{
		return type;
	}

	public byte getOrientation()
	{
		return orientation;
	}

	public byte getSize()
	{
		return size;
	}

	/**
	 * The index as an unsigned 32-bit value.
	 */
	public long getIndex()
	{
		return index;
	}

	void setIndexValue(long value)
	{
		index = value & 0xFFFFFFFFL;
	}

	boolean isUserDrawn()
	{
		return settings.hasCustomPrompt();
	}

	PlaceholderSettings getSettings()
	{
		return settings;
	}

	/**
	 * Takes over every value of the other placeholder.
	 */
	void merge(Placeholder other)
	{
		if (other == null)
			return;
		this.type = other.type;
		this.orientation = other.orientation;
		this.size = other.size;
		this.index = other.index;
		this.settings.copyFrom(other.settings);
	}
}
