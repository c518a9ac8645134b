package com.aspose.slides;

import com.aspose.slides.records.ImageBlip;

/**
 * What a presentation image keeps about its stored form: the resolution it was stored at, the
 * blip it was read from (its id, record and data) and a version that rises on every change.
 */
class ImageInfo
{
	private int dpiX;
	private int dpiY;
	private byte[] uid;
	private ImageBlip blipData;
	private byte[] data;
	private int dataSize;
	private long version;

	int getDpiX()
	{
		return dpiX;
	}

	void setDpiX(int value)
	{
		dpiX = value;
		version++;
	}

	int getDpiY()
	{
		return dpiY;
	}

	void setDpiY(int value)
	{
		dpiY = value;
		version++;
	}

	/**
	 * The bytes of the blip record as loaded.
	 */
	void setData(byte[] value)
	{
		data = value;
		version++;
	}

	void setDataSize(int value)
	{
		dataSize = value;
		version++;
	}

	/**
	 * True until something about the stored form is known: no resolution, blip or data.
	 */
	boolean isEmpty()
	{
		return dpiX == 0 && dpiY == 0 && uid == null && blipData == null && data == null && dataSize == 0;
	}

	/**
	 * Raised by every change, so holders can tell the info changed.
	 */
	long getVersion()
	{
		return version;
	}
}
