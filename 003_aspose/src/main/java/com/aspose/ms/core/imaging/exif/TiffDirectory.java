package com.aspose.ms.core.imaging.exif;

import com.aspose.ms.core.imaging.codecs.tiff.TiffRational;
import com.aspose.ms.core.imaging.codecs.tiff.TiffSRational;
import com.aspose.ms.pbdb106a0.pf4dd765c.p7cce53cf.pa2137a2a.TiffTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffAsciiTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffByteTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffLongTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffRationalTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffSRationalTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffShortTag;
import com.aspose.ms.core.imaging.codecs.tiff.tags.TiffUndefinedTag;
import com.aspose.ms.core.imaging.exif.makernote.MakerNoteParser;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.lang.Operators;

/**
 * Gives access to the Exif and GPS tags of a TIFF directory.
 * The tags are kept in a dictionary keyed by tag id.
 */
public class TiffDirectory
{
	/**
	 * The tags of this directory, keyed by tag id.
	 */
	protected Dictionary<Integer, TiffTag> __tags;
	/**
	 * Byte order handed to MakerNoteParser. The field is package-private, so code outside this
	 * class sets it; it is false unless assigned.
	 */
	boolean littleEndian;
	/**
	 * True so that the first getMakerNoteTags call parses. See getMakerNoteTags for when it is set
	 * again.
	 */
	private boolean needsParse = true;

	/**
	 * Initializes a new instance of the TiffDirectory class.
	 */
	public TiffDirectory()
	{
		// The dictionary always exists, so every getter can query it without a null check.
		__tags = new Dictionary<Integer, TiffTag>();
	}

	/**
	 * Initializes a new instance of the TiffDirectory class.
	 *
	 * @param list   The tags of the directory.
	 */
	public TiffDirectory(TiffTag[] list)
	{
		// The dictionary must exist before setTags runs, because setTags clears it first.
		__tags = new Dictionary<Integer, TiffTag>();
		// A null list gives an empty directory.
		setTags(list);
	}

	/**
	 * Gets the aperture value (tag 37378), or null when the tag is absent.
	 */
	public TiffRational getApertureValue()
	{
		if (__tags.containsKey(37378))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first. A tag
			// of another class under this id makes the cast throw.
			return ((TiffRationalTag)__tags.get_Item(37378)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the aperture value (tag 37378).
	 */
	public void setApertureValue(TiffRational value)
	{
		TiffRationalTag rtag = null;
		// Every setter follows this pattern. The stored tag is reused only when it has the class
		// the getter casts to. Otherwise a fresh tag is built, so after the call the id always
		// maps to a TiffRationalTag.
		if (!__tags.containsKey(37378))
		{
			rtag = new TiffRationalTag(37378);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37378), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(37378);
			}
			else
			{
				// The tag of the other class is dropped before its replacement is stored under the
				// same id.
				__tags.removeItemByKey(37378);
				rtag = new TiffRationalTag(37378);
			}
		}
		// The tag ends up holding exactly one value, and any values it held before are discarded.
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		// Adds the new tag, or stores the reused one again under the same id.
		__tags.set_Item(37378, rtag);
	}

	/**
	 * Gets the serial number of the camera body (tag 42033).
	 */
	public String getBodySerialNumber()
	{
		if (__tags.containsKey(42033))
		{
			// Assumes a TiffAsciiTag. A tag of another class under this id makes the cast throw.
			return ((TiffAsciiTag)__tags.get_Item(42033)).getValue();
		}

		// An absent tag reads as an empty string, never null. A caller cannot tell an absent tag
		// from one that stores an empty string.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the serial number of the camera body (tag 42033).
	 */
	public void setBodySerialNumber(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(42033))
		{
			atag = new TiffAsciiTag(42033);
		}
		else
		{
			// Only a TiffAsciiTag is reused. Any other class is replaced, so getBodySerialNumber
			// can cast safely afterwards.
			if (Operators.isInstanceOf(__tags.get_Item(42033), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(42033);
			}
			else
			{
				__tags.removeItemByKey(42033);
				atag = new TiffAsciiTag(42033);
			}
		}
		atag.setValue(value);
		__tags.set_Item(42033, atag);
	}

	/**
	 * Gets the brightness value (tag 37379), or null when the tag is absent.
	 */
	public TiffSRational getBrightnessValue()
	{
		if (__tags.containsKey(37379))
		{
			// Assumes a TiffSRationalTag with at least one value, and returns only the first.
			return ((TiffSRationalTag)__tags.get_Item(37379)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the brightness value (tag 37379).
	 */
	public void setBrightnessValue(TiffSRational value)
	{
		TiffSRationalTag rtag = null;
		if (!__tags.containsKey(37379))
		{
			rtag = new TiffSRationalTag(37379);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37379), TiffSRationalTag.class))
			{
				rtag = (TiffSRationalTag)__tags.get_Item(37379);
			}
			else
			{
				__tags.removeItemByKey(37379);
				rtag = new TiffSRationalTag(37379);
			}
		}
		// Leaves exactly one signed rational in the tag.
		rtag.setValues(new TiffSRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(37379, rtag);
	}

	/**
	 * Gets the CFA pattern (tag 41730), or null when the tag is absent.
	 */
	public byte [] getCfaPattern()
	{
		if (__tags.containsKey(41730))
		{
			// Returns all stored bytes. The length is whatever was last set.
			return ((TiffUndefinedTag)__tags.get_Item(41730)).getValues();
		}
		return null;
	}

	/**
	 * Sets the CFA pattern (tag 41730).
	 */
	public void setCfaPattern(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(41730))
		{
			rtag = new TiffUndefinedTag(41730);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41730), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(41730);
			}
			else
			{
				__tags.removeItemByKey(41730);
				rtag = new TiffUndefinedTag(41730);
			}
		}
		// The array is stored as given; its length is not checked here.
		rtag.setValues(value);
		__tags.set_Item(41730, rtag);
	}

	/**
	 * Gets the name of the camera owner (tag 42032).
	 */
	public String getCameraOwnerName()
	{
		if (__tags.containsKey(42032))
		{
			return ((TiffAsciiTag)__tags.get_Item(42032)).getValue();
		}

		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the name of the camera owner (tag 42032).
	 */
	public void setCameraOwnerName(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(42032))
		{
			atag = new TiffAsciiTag(42032);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42032), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(42032);
			}
			else
			{
				__tags.removeItemByKey(42032);
				atag = new TiffAsciiTag(42032);
			}
		}
		atag.setValue(value);
		__tags.set_Item(42032, atag);
	}

	/**
	 * Gets the color space (tag 40961); 1 when the tag is absent.
	 */
	public int getColorSpace()
	{
		// The default is 1 here, while the other short-valued getters of this class default to 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(1, 9), 8);
		TiffShortTag tag = null;
		if (__tags.containsKey(40961))
		{
			tag = ((TiffShortTag)__tags.get_Item(40961));
			// Assumes a TiffShortTag with at least one value, and reads only the first.
			return Operators.toInt(tag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the color space (tag 40961).
	 */
	public void setColorSpace(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(40961))
		{
			rtag = new TiffShortTag(40961);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(40961), TiffShortTag.class))
			{
				rtag = Operators.castTo(__tags.get_Item(40961), TiffShortTag.class);
			}
			else
			{
				__tags.removeItemByKey(40961);
				rtag = new TiffShortTag(40961);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(40961, rtag);
	}

	/**
	 * Gets the components configuration (tag 37121), or null when the tag is absent.
	 */
	public byte [] getComponentsConfiguration()
	{
		if (__tags.containsKey(37121))
		{
			// Returns all stored bytes. The length is not checked against any fixed count.
			return ((TiffUndefinedTag)__tags.get_Item(37121)).getValues();
		}
		return null;
	}

	/**
	 * Sets the components configuration (tag 37121).
	 */
	public void setComponentsConfiguration(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(37121))
		{
			rtag = new TiffUndefinedTag(37121);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37121), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(37121);
			}
			else
			{
				__tags.removeItemByKey(37121);
				rtag = new TiffUndefinedTag(37121);
			}
		}
		// Stores the array as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(37121, rtag);
	}

	/**
	 * Gets the compressed bits per pixel (tag 37122), or null when the tag is absent.
	 */
	public TiffRational getCompressedBitsPerPixel()
	{
		if (__tags.containsKey(37122))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(37122)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the compressed bits per pixel (tag 37122).
	 */
	public void setCompressedBitsPerPixel(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(37122))
		{
			rtag = new TiffRationalTag(37122);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37122), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(37122);
			}
			else
			{
				__tags.removeItemByKey(37122);
				rtag = new TiffRationalTag(37122);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(37122, rtag);
	}

	/**
	 * Gets the contrast (tag 41992); 0 when the tag is absent.
	 */
	public int getContrast()
	{
		// An absent tag and a stored 0 both read as 0, so callers cannot tell them apart.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41992))
		{
			rtag = (TiffShortTag)__tags.get_Item(41992);
			// Assumes a TiffShortTag with at least one value, and reads only the first.
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the contrast (tag 41992).
	 */
	public void setContrast(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41992))
		{
			rtag = new TiffShortTag(41992);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41992), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41992);
			}
			else
			{
				__tags.removeItemByKey(41992);
				rtag = new TiffShortTag(41992);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41992, rtag);
	}

	/**
	 * Gets the custom rendered value (tag 41985); 0 when the tag is absent.
	 */
	public int getCustomRendered()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41985))
		{
			rtag = (TiffShortTag)__tags.get_Item(41985);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the custom rendered value (tag 41985).
	 */
	public void setCustomRendered(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41985))
		{
			rtag = new TiffShortTag(41985);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41985), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41985);
			}
			else
			{
				__tags.removeItemByKey(41985);
				rtag = new TiffShortTag(41985);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41985, rtag);
	}

	/**
	 * Gets the digitized date and time (tag 36868), or null when the tag is absent.
	 */
	public String getDateTimeDigitized()
	{
		String val = null;
		TiffAsciiTag rtag = null;
		// Returns null when absent, not the empty string that getBodySerialNumber returns.
		if (__tags.containsKey(36868))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(36868);
			val = rtag.getValue();
			return val;
		}
		return null;
	}

	/**
	 * Sets the digitized date and time (tag 36868).
	 */
	public void setDateTimeDigitized(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(36868))
		{
			rtag = new TiffAsciiTag(36868);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(36868), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(36868);
			}
			else
			{
				__tags.removeItemByKey(36868);
				rtag = new TiffAsciiTag(36868);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(36868, rtag);
	}

	/**
	 * Gets the original date and time (tag 36867), or null when the tag is absent.
	 */
	public String getDateTimeOriginal()
	{
		String val = null;
		TiffAsciiTag rtag = null;
		// Returns null when absent, not an empty string.
		if (__tags.containsKey(36867))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(36867);
			val = rtag.getValue();
			return val;
		}
		return null;
	}

	/**
	 * Sets the original date and time (tag 36867).
	 */
	public void setDateTimeOriginal(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(36867))
		{
			rtag = new TiffAsciiTag(36867);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(36867), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(36867);
			}
			else
			{
				__tags.removeItemByKey(36867);
				rtag = new TiffAsciiTag(36867);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(36867, rtag);
	}

	/**
	 * Gets the device setting description (tag 41995), or null when the tag is absent.
	 */
	public byte [] getDeviceSettingDescription()
	{
		if (__tags.containsKey(41995))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(41995)).getValues();
		}
		return null;
	}

	/**
	 * Sets the device setting description (tag 41995).
	 */
	public void setDeviceSettingDescription(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(41995))
		{
			rtag = new TiffUndefinedTag(41995);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41995), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(41995);
			}
			else
			{
				__tags.removeItemByKey(41995);
				rtag = new TiffUndefinedTag(41995);
			}
		}
		// Stores the array as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(41995, rtag);
	}

	/**
	 * Gets the digital zoom ratio (tag 41988), or null when the tag is absent.
	 */
	public TiffRational getDigitalZoomRatio()
	{
		if (__tags.containsKey(41988))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(41988)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the digital zoom ratio (tag 41988).
	 */
	public void setDigitalZoomRatio(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(41988))
		{
			rtag = new TiffRationalTag(41988);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41988), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(41988);
			}
			else
			{
				__tags.removeItemByKey(41988);
				rtag = new TiffRationalTag(41988);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new TiffRational[]{value});
		__tags.set_Item(41988, rtag);
	}

	/**
	 * Gets the Exif version (tag 36864), or null when the tag is absent.
	 */
	public byte [] getExifVersion()
	{
		if (__tags.containsKey(36864))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(36864)).getValues();
		}
		return null;
	}

	/**
	 * Sets the Exif version (tag 36864).
	 */
	public void setExifVersion(byte[] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(36864))
		{
			rtag = new TiffUndefinedTag(36864);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(36864), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(36864);
			}
			else
			{
				__tags.removeItemByKey(36864);
				rtag = new TiffUndefinedTag(36864);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(36864, rtag);
	}

	/**
	 * Gets the exposure bias value (tag 37380), or null when the tag is absent.
	 */
	public TiffSRational getExposureBiasValue()
	{
		if (__tags.containsKey(37380))
		{
			// Assumes a TiffSRationalTag with at least one value, and returns only the first.
			return ((TiffSRationalTag)__tags.get_Item(37380)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the exposure bias value (tag 37380).
	 */
	public void setExposureBiasValue(TiffSRational value)
	{
		TiffSRationalTag rtag = null;
		if (!__tags.containsKey(37380))
		{
			rtag = new TiffSRationalTag(37380);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37380), TiffSRationalTag.class))
			{
				rtag = (TiffSRationalTag)__tags.get_Item(37380);
			}
			else
			{
				__tags.removeItemByKey(37380);
				rtag = new TiffSRationalTag(37380);
			}
		}
		// Leaves exactly one signed rational in the tag.
		rtag.setValues(new TiffSRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(37380, rtag);
	}

	/**
	 * Gets the exposure index (tag 41493), or null when the tag is absent.
	 */
	public TiffRational getExposureIndex()
	{
		if (__tags.containsKey(41493))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(41493)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the exposure index (tag 41493).
	 */
	public void setExposureIndex(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(41493))
		{
			rtag = new TiffRationalTag(41493);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41493), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(41493);
			}
			else
			{
				__tags.removeItemByKey(41493);
				rtag = new TiffRationalTag(41493);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41493, rtag);
	}

	/**
	 * Gets the exposure mode (tag 41986); 0 when the tag is absent.
	 */
	public int getExposureMode()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41986))
		{
			rtag = (TiffShortTag)__tags.get_Item(41986);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the exposure mode (tag 41986).
	 */
	public void setExposureMode(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41986))
		{
			rtag = new TiffShortTag(41986);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41986), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41986);
			}
			else
			{
				__tags.removeItemByKey(41986);
				rtag = new TiffShortTag(41986);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[]{value});
		__tags.set_Item(41986, rtag);
	}

	/**
	 * Gets the exposure program (tag 34850); 0 when the tag is absent.
	 */
	public int getExposureProgram()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(34850))
		{
			rtag = (TiffShortTag)__tags.get_Item(34850);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the exposure program (tag 34850).
	 */
	public void setExposureProgram(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(34850))
		{
			rtag = new TiffShortTag(34850);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34850), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(34850);
			}
			else
			{
				__tags.removeItemByKey(34850);
				rtag = new TiffShortTag(34850);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[]{value});
		__tags.set_Item(34850, rtag);
	}

	/**
	 * Gets the exposure time (tag 33434), or null when the tag is absent.
	 */
	public TiffRational getExposureTime()
	{
		if (__tags.containsKey(33434))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(33434)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the exposure time (tag 33434).
	 */
	public void setExposureTime(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(33434))
		{
			rtag = new TiffRationalTag(33434);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(33434), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(33434);
			}
			else
			{
				__tags.removeItemByKey(33434);
				rtag = new TiffRationalTag(33434);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(33434, rtag);
	}

	/**
	 * Gets the F-number (tag 33437), or null when the tag is absent.
	 */
	public TiffRational getFNumber()
	{
		if (__tags.containsKey(33437))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(33437)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the F-number (tag 33437).
	 */
	public void setFNumber(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(33437))
		{
			rtag = new TiffRationalTag(33437);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(33437), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(33437);
			}
			else
			{
				__tags.removeItemByKey(33437);
				rtag = new TiffRationalTag(33437);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(33437, rtag);
	}

	/**
	 * Gets the file source (tag 41728); 0 when the tag is absent.
	 */
	public byte getFileSource()
	{
		// An absent tag and a stored 0 both read as 0.
		byte defaultValue = 0;
		TiffUndefinedTag rtag = null;
		if (__tags.containsKey(41728))
		{
			rtag = (TiffUndefinedTag)__tags.get_Item(41728);
			// Only the first byte is returned. The tag must be a TiffUndefinedTag holding at least
			// one byte, or the cast or the index throws.
			return Operators.toByte(rtag.getValues()[0], 6);
		}
		return defaultValue;
	}

	/**
	 * Sets the file source (tag 41728).
	 */
	public void setFileSource(byte value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(41728))
		{
			rtag = new TiffUndefinedTag(41728);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41728), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(41728);
			}
			else
			{
				__tags.removeItemByKey(41728);
				rtag = new TiffUndefinedTag(41728);
			}
		}
		rtag.setData(new byte[]{value});
		__tags.set_Item(41728, rtag);
	}

	/**
	 * Gets the flash value (tag 37385); 0 when the tag is absent.
	 */
	public int getFlash()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(37385))
		{
			rtag = ((TiffShortTag)__tags.get_Item(37385));
			// Assumes a TiffShortTag with at least one value, and reads only the first.
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the flash value (tag 37385).
	 */
	public void setFlash(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(37385))
		{
			rtag = new TiffShortTag(37385);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37385), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(37385);
			}
			else
			{
				__tags.removeItemByKey(37385);
				rtag = new TiffShortTag(37385);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[]{value});
		__tags.set_Item(37385, rtag);
	}

	/**
	 * Gets the flash energy (tag 41483), or null when the tag is absent.
	 */
	public TiffRational getFlashEnergy()
	{
		if (__tags.containsKey(41483))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(41483)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the flash energy (tag 41483).
	 */
	public void setFlashEnergy(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(41483))
		{
			rtag = new TiffRationalTag(41483);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41483), TiffRationalTag.class))
			{
				rtag = ((TiffRationalTag)__tags.get_Item(41483));
			}
			else
			{
				__tags.removeItemByKey(41483);
				rtag = new TiffRationalTag(41483);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41483, rtag);
	}

	/**
	 * Gets the Flashpix version (tag 40960), or null when the tag is absent.
	 */
	public byte [] getFlashpixVersion()
	{
		if (__tags.containsKey(40960))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(40960)).getValues();
		}
		return null;
	}

	/**
	 * Sets the Flashpix version (tag 40960).
	 */
	public void setFlashpixVersion(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(40960))
		{
			rtag = new TiffUndefinedTag(40960);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(40960), TiffUndefinedTag.class))
			{
				rtag = ((TiffUndefinedTag)__tags.get_Item(40960));
			}
			else
			{
				__tags.removeItemByKey(40960);
				rtag = new TiffUndefinedTag(40960);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(40960, rtag);
	}

	/**
	 * Gets the focal length (tag 37386), or null when the tag is absent.
	 */
	public TiffRational getFocalLength()
	{
		if (__tags.containsKey(37386))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(37386)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the focal length (tag 37386).
	 */
	public void setFocalLength(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(37386))
		{
			rtag = new TiffRationalTag(37386);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37386), TiffRationalTag.class))
			{
				rtag = ((TiffRationalTag)__tags.get_Item(37386));
			}
			else
			{
				__tags.removeItemByKey(37386);
				rtag = new TiffRationalTag(37386);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(37386, rtag);
	}

	/**
	 * Gets the focal length in 35mm film (tag 41989); 0 when the tag is absent.
	 */
	public int getFocalLengthIn35mmFilm()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toUInt16(0, 9);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41989))
		{
			rtag = (TiffShortTag)__tags.get_Item(41989);
			// Unlike most short getters here, the first value is returned without passing through
			// Operators.toInt.
			return rtag.getValues()[0];
		}
		return defaultValue;
	}

	/**
	 * Sets the focal length in 35mm film (tag 41989).
	 */
	public void setFocalLengthIn35mmFilm(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41989))
		{
			rtag = new TiffShortTag(41989);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41989), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41989);
			}
			else
			{
				__tags.removeItemByKey(41989);
				rtag = new TiffShortTag(41989);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new int[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41989, rtag);
	}

	/**
	 * Gets the focal plane resolution unit (tag 41488); 0 when the tag is absent.
	 */
	public int getFocalPlaneResolutionUnit()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41488))
		{
			rtag = (TiffShortTag)__tags.get_Item(41488);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the focal plane resolution unit (tag 41488).
	 */
	public void setFocalPlaneResolutionUnit(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41488))
		{
			rtag = new TiffShortTag(41488);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41488), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41488);
			}
			else
			{
				__tags.removeItemByKey(41488);
				rtag = new TiffShortTag(41488);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41488, rtag);
	}

	/**
	 * Gets the focal plane X resolution (tag 41486), or null when the tag is absent.
	 */
	public TiffRational getFocalPlaneXResolution()
	{
		if (__tags.containsKey(41486))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(41486)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the focal plane X resolution (tag 41486).
	 */
	public void setFocalPlaneXResolution(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(41486))
		{
			rtag = new TiffRationalTag(41486);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41486), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(41486);
			}
			else
			{
				__tags.removeItemByKey(41486);
				rtag = new TiffRationalTag(41486);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41486, rtag);
	}

	/**
	 * Gets the focal plane Y resolution (tag 41487), or null when the tag is absent.
	 */
	public TiffRational getFocalPlaneYResolution()
	{
		if (__tags.containsKey(41487))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(41487)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the focal plane Y resolution (tag 41487).
	 */
	public void setFocalPlaneYResolution(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(41487))
		{
			rtag = new TiffRationalTag(41487);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41487), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(41487);
			}
			else
			{
				__tags.removeItemByKey(41487);
				rtag = new TiffRationalTag(41487);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41487, rtag);
	}

	/**
	 * Gets the GPS altitude (tag 6), or null when the tag is absent.
	 */
	public TiffRational getGpsAltitude()
	{
		if (__tags.containsKey(6))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(6)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the GPS altitude (tag 6).
	 */
	public void setGpsAltitude(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(6))
		{
			rtag = new TiffRationalTag(6);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(6), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(6);
			}
			else
			{
				__tags.removeItemByKey(6);
				rtag = new TiffRationalTag(6);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(6, rtag);
	}

	/**
	 * Gets the GPS altitude reference (tag 5); 0 when the tag is absent or not valid.
	 */
	public byte getGpsAltitudeRef()
	{
		int value;
		// This is the only getter here that checks isValid. A present but invalid tag reads as 0,
		// just like an absent one. A valid tag must be a TiffByteTag with at least one value, or
		// the cast or the index throws.
		if ((__tags.containsKey(5)) && (__tags.get_Item(5).isValid()))
		{
			// Only the first byte is read. It passes through toUnsigned16Int and is narrowed back
			// to a byte on return.
			value = Operators.toUInt16(((TiffByteTag)__tags.get_Item(5)).getValues()[0], 6);
		}
		else
		{
			value = Operators.toUInt16(0, 9);
		}
		return Operators.toByte(value, 8);
	}

	/**
	 * Sets the GPS altitude reference (tag 5).
	 */
	public void setGpsAltitudeRef(byte value)
	{
		TiffByteTag rtag = null;
		if (!__tags.containsKey(5))
		{
			rtag = new TiffByteTag(5);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(5), TiffByteTag.class))
			{
				rtag = (TiffByteTag)__tags.get_Item(5);
			}
			else
			{
				__tags.removeItemByKey(5);
				rtag = new TiffByteTag(5);
			}
		}
		// Leaves exactly one byte in the tag.
		rtag.setValues(new byte[]{value});
		__tags.set_Item(5, rtag);
	}

	/**
	 * Gets the GPS area information (tag 28), or null when the tag is absent.
	 */
	public byte [] getGpsAreaInformation()
	{
		if (__tags.containsKey(28))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(28)).getValues();
		}
		return null;
	}

	/**
	 * Sets the GPS area information (tag 28).
	 */
	public void setGpsAreaInformation(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(28))
		{
			rtag = new TiffUndefinedTag(28);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(28), TiffUndefinedTag.class))
			{
				rtag = ((TiffUndefinedTag)__tags.get_Item(28));
			}
			else
			{
				__tags.removeItemByKey(28);
				rtag = new TiffUndefinedTag(28);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(28, rtag);
	}

	/**
	 * Gets the GPS dilution of precision (tag 11), or null when the tag is absent.
	 */
	public TiffRational getGpsDop()
	{
		if (__tags.containsKey(11))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(11)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the GPS dilution of precision (tag 11).
	 */
	public void setGpsDop(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(11))
		{
			rtag = new TiffRationalTag(11);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(11), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(11);
			}
			else
			{
				__tags.removeItemByKey(11);
				rtag = new TiffRationalTag(11);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(11, rtag);
	}

	/**
	 * Gets the bearing to the destination point (tag 24), or null when the tag is absent.
	 */
	public TiffRational getGpsDestBearing()
	{
		if (__tags.containsKey(24))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(24)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the bearing to the destination point (tag 24).
	 */
	public void setGpsDestBearing(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(24))
		{
			rtag = new TiffRationalTag(24);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(24), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(24);
			}
			else
			{
				__tags.removeItemByKey(24);
				rtag = new TiffRationalTag(24);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(24, rtag);
	}

	/**
	 * Gets the reference for the bearing to the destination point (tag 23).
	 */
	public String getGpsDestBearingRef()
	{
		if (__tags.containsKey(23))
		{
			return ((TiffAsciiTag)__tags.get_Item(23)).getValue();
		}

		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the reference for the bearing to the destination point (tag 23).
	 */
	public void setGpsDestBearingRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(23))
		{
			atag = new TiffAsciiTag(23);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(23), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(23);
			}
			else
			{
				__tags.removeItemByKey(23);
				atag = new TiffAsciiTag(23);
			}
		}
		atag.setValue(value);
		__tags.set_Item(23, atag);
	}

	/**
	 * Gets the distance to the destination point (tag 26), or null when the tag is absent.
	 */
	public TiffRational getGpsDestDistance()
	{
		if (__tags.containsKey(26))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(26)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the distance to the destination point (tag 26).
	 */
	public void setGpsDestDistance(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(26))
		{
			rtag = new TiffRationalTag(26);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(26), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(26);
			}
			else
			{
				__tags.removeItemByKey(26);
				rtag = new TiffRationalTag(26);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(26, rtag);
	}

	/**
	 * Gets the unit of the distance to the destination point (tag 25).
	 */
	public String getGpsDestDistanceRef()
	{
		TiffAsciiTag atag;
		if (__tags.containsKey(25))
		{
			atag = (TiffAsciiTag)__tags.get_Item(25);
			return atag.getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the unit of the distance to the destination point (tag 25).
	 */
	public void setGpsDestDistanceRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(25))
		{
			atag = new TiffAsciiTag(25);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(25), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(25);
			}
			else
			{
				__tags.removeItemByKey(25);
				atag = new TiffAsciiTag(25);
			}
		}
		atag.setValue(value);
		__tags.set_Item(25, atag);
	}

	/**
	 * Gets the latitude of the destination point (tag 20), or null when the tag is absent.
	 */
	public TiffRational [] getGpsDestLatitude()
	{
		if (__tags.containsKey(20))
		{
			// Returns every stored value in order. The number of values is not checked, so it is
			// whatever was last set.
			return ((TiffRationalTag)__tags.get_Item(20)).getValues();
		}
		return null;
	}

	/**
	 * Sets the latitude of the destination point (tag 20).
	 */
	public void setGpsDestLatitude(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(20))
		{
			rtag = new TiffRationalTag(20);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(20), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(20);
			}
			else
			{
				__tags.removeItemByKey(20);
				rtag = new TiffRationalTag(20);
			}
		}
		// The array is stored as given, so the caller decides how many values the tag holds.
		rtag.setValues(value);
		__tags.set_Item(20, rtag);
	}

	/**
	 * Gets the reference of the destination latitude (tag 19).
	 */
	public String getGpsDestLatitudeRef()
	{
		if (__tags.containsKey(19))
		{
			return ((TiffAsciiTag)__tags.get_Item(19)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the reference of the destination latitude (tag 19).
	 */
	public void setGpsDestLatitudeRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(19))
		{
			atag = new TiffAsciiTag(19);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(19), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(19);
			}
			else
			{
				__tags.removeItemByKey(19);
				atag = new TiffAsciiTag(19);
			}
		}
		atag.setValue(value);
		__tags.set_Item(19, atag);
	}

	/**
	 * Gets the longitude of the destination point (tag 22), or null when the tag is absent.
	 */
	public TiffRational [] getGpsDestLongitude()
	{
		if (__tags.containsKey(22))
		{
			// Returns every stored value in order, without a length check.
			return ((TiffRationalTag)__tags.get_Item(22)).getValues();
		}
		return null;
	}

	/**
	 * Sets the longitude of the destination point (tag 22).
	 */
	public void setGpsDestLongitude(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(22))
		{
			rtag = new TiffRationalTag(22);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(22), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(22);
			}
			else
			{
				__tags.removeItemByKey(22);
				rtag = new TiffRationalTag(22);
			}
		}
		// The array is stored as given, so the caller decides how many values the tag holds.
		rtag.setValues(value);
		__tags.set_Item(22, rtag);
	}

	/**
	 * Gets the reference of the destination longitude (tag 21).
	 */
	public String getGpsDestLongitudeRef()
	{
		if (__tags.containsKey(21))
		{
			return ((TiffAsciiTag)__tags.get_Item(21)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the reference of the destination longitude (tag 21).
	 */
	public void setGpsDestLongitudeRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(21))
		{
			atag = new TiffAsciiTag(21);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(21), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(21);
			}
			else
			{
				__tags.removeItemByKey(21);
				atag = new TiffAsciiTag(21);
			}
		}
		atag.setValue(value);
		__tags.set_Item(21, atag);
	}

	/**
	 * Gets the GPS differential correction value (tag 30); 0 when the tag is absent.
	 */
	public int getGpsDifferential()
	{
		int defaultValue = Operators.toUInt16(0, 9);
		TiffShortTag rtag = null;
		if (__tags.containsKey(30))
		{
			rtag = (TiffShortTag)__tags.get_Item(30);
			// The first value is returned without passing through Operators.toInt. The tag must
			// hold at least one value.
			return rtag.getValues()[0];
		}
		return defaultValue;
	}

	/**
	 * Sets the GPS differential correction value (tag 30).
	 */
	public void setGpsDifferential(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(30))
		{
			rtag = new TiffShortTag(30);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(30), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(30);
			}
			else
			{
				__tags.removeItemByKey(30);
				rtag = new TiffShortTag(30);
			}
		}
		rtag.setValues(new int[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(30, rtag);
	}

	/**
	 * Gets the image direction (tag 17), or null when the tag is absent.
	 */
	public TiffRational getGpsImgDirection()
	{
		if (__tags.containsKey(17))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(17)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the image direction (tag 17).
	 */
	public void setGpsImgDirection(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(17))
		{
			rtag = new TiffRationalTag(17);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(17), TiffRationalTag.class))
			{
				rtag = ((TiffRationalTag)__tags.get_Item(17));
			}
			else
			{
				__tags.removeItemByKey(17);
				rtag = new TiffRationalTag(17);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(17, rtag);
	}

	/**
	 * Gets the reference of the image direction (tag 16), or null when the tag is absent.
	 */
	public String getGpsImgDirectionRef()
	{
		if (__tags.containsKey(16))
		{
			return ((TiffAsciiTag)__tags.get_Item(16)).getValue();
		}
		else
		{
			// Returns null when absent, while the other GPS reference getters such as
			// getGpsSpeedRef return an empty string.
			return null;
		}
	}

	/**
	 * Sets the reference of the image direction (tag 16).
	 */
	public void setGpsImgDirectionRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(16))
		{
			atag = new TiffAsciiTag(16);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(16), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(16);
			}
			else
			{
				__tags.removeItemByKey(16);
				atag = new TiffAsciiTag(16);
			}
		}
		atag.setValue(value);
		__tags.set_Item(16, atag);
	}

	/**
	 * Gets the GPS date stamp (tag 29), or null when the tag is absent.
	 */
	public String getGpsDateStamp()
	{
		if (__tags.containsKey(29))
		{
			return ((TiffAsciiTag)__tags.get_Item(29)).getValue();
		}
		else
		{
			// Returns null when absent, not an empty string.
			return null;
		}
	}

	/**
	 * Sets the GPS date stamp (tag 29).
	 */
	public void setGpsDateStamp(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(29))
		{
			atag = new TiffAsciiTag(29);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(29), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(29);
			}
			else
			{
				__tags.removeItemByKey(29);
				atag = new TiffAsciiTag(29);
			}
		}
		atag.setValue(value);
		__tags.set_Item(29, atag);
	}

	/**
	 * Gets the GPS latitude as degrees, minutes and seconds (tag 2), or null when the tag is absent.
	 */
	public TiffRational [] getGpsLatitude()
	{
		if (__tags.containsKey(2))
		{
			// Returns every stored value in order. The degrees, minutes and seconds layout is not
			// checked, so a caller may get fewer or more than three values.
			return ((TiffRationalTag)__tags.get_Item(2)).getValues();
		}
		return null;
	}

	/**
	 * Sets the GPS latitude as degrees, minutes and seconds (tag 2).
	 */
	public void setGpsLatitude(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(2))
		{
			rtag = new TiffRationalTag(2);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(2), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(2);
			}
			else
			{
				__tags.removeItemByKey(2);
				rtag = new TiffRationalTag(2);
			}
		}
		// The array is stored as given, without checking that it holds three values.
		rtag.setValues(value);
		__tags.set_Item(2, rtag);
	}

	/**
	 * Gets the GPS latitude reference (tag 1).
	 */
	public String getGpsLatitudeRef()
	{
		if (__tags.containsKey(1))
		{
			return ((TiffAsciiTag)__tags.get_Item(1)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the GPS latitude reference (tag 1).
	 */
	public void setGpsLatitudeRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(1))
		{
			atag = new TiffAsciiTag(1);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(1), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(1);
			}
			else
			{
				__tags.removeItemByKey(1);
				atag = new TiffAsciiTag(1);
			}
		}
		atag.setValue(value);
		__tags.set_Item(1, atag);
	}

	/**
	 * Gets the GPS longitude (tag 4), or null when the tag is absent.
	 */
	public TiffRational [] getGpsLongitude()
	{
		if (__tags.containsKey(4))
		{
			// Returns every stored value in order. The number of values is not checked.
			return ((TiffRationalTag)__tags.get_Item(4)).getValues();
		}
		return null;
	}

	/**
	 * Sets the GPS longitude (tag 4).
	 */
	public void setGpsLongitude(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(4))
		{
			rtag = new TiffRationalTag(4);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(4), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(4);
			}
			else
			{
				__tags.removeItemByKey(4);
				rtag = new TiffRationalTag(4);
			}
		}
		// The array is stored as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(4, rtag);
	}

	/**
	 * Gets the GPS longitude reference (tag 3).
	 */
	public String getGpsLongitudeRef()
	{
		if (__tags.containsKey(3))
		{
			return ((TiffAsciiTag)__tags.get_Item(3)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the GPS longitude reference (tag 3).
	 */
	public void setGpsLongitudeRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(3))
		{
			atag = new TiffAsciiTag(3);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(3), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(3);
			}
			else
			{
				__tags.removeItemByKey(3);
				atag = new TiffAsciiTag(3);
			}
		}
		atag.setValue(value);
		__tags.set_Item(3, atag);
	}

	/**
	 * Gets the GPS map datum (tag 18), or null when the tag is absent.
	 */
	public String getGpsMapDatum()
	{
		if (__tags.containsKey(18))
		{
			return ((TiffAsciiTag)__tags.get_Item(18)).getValue();
		}
		else
		{
			// Returns null when absent, not an empty string.
			return null;
		}
	}

	/**
	 * Sets the GPS map datum (tag 18).
	 */
	public void setGpsMapDatum(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(18))
		{
			atag = new TiffAsciiTag(18);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(18), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(18);
			}
			else
			{
				__tags.removeItemByKey(18);
				atag = new TiffAsciiTag(18);
			}
		}
		atag.setValue(value);
		__tags.set_Item(18, atag);
	}

	/**
	 * Gets the GPS measure mode (tag 10).
	 */
	public String getGpsMeasureMode()
	{
		if (__tags.containsKey(10))
		{
			return ((TiffAsciiTag)__tags.get_Item(10)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the GPS measure mode (tag 10).
	 */
	public void setGpsMeasureMode(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(10))
		{
			atag = new TiffAsciiTag(10);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(10), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(10);
			}
			else
			{
				__tags.removeItemByKey(10);
				atag = new TiffAsciiTag(10);
			}
		}
		atag.setValue(value);
		__tags.set_Item(10, atag);
	}

	/**
	 * Gets the GPS processing method (tag 27), or null when the tag is absent.
	 */
	public byte [] getGpsProcessingMethod()
	{
		if (__tags.containsKey(27))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(27)).getValues();
		}
		return null;
	}

	/**
	 * Sets the GPS processing method (tag 27).
	 */
	public void setGpsProcessingMethod(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(27))
		{
			rtag = new TiffUndefinedTag(27);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(27), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(27);
			}
			else
			{
				__tags.removeItemByKey(27);
				rtag = new TiffUndefinedTag(27);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(27, rtag);
	}

	/**
	 * Gets the GPS satellites used for measurement (tag 8), or null when the tag is absent.
	 */
	public String getGpsSatellites()
	{
		if (__tags.containsKey(8))
		{
			return ((TiffAsciiTag)__tags.get_Item(8)).getValue();
		}
		else
		{
			// Returns null when absent, not an empty string.
			return null;
		}
	}

	/**
	 * Sets the GPS satellites used for measurement (tag 8).
	 */
	public void setGpsSatellites(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(8))
		{
			atag = new TiffAsciiTag(8);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(8), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(8);
			}
			else
			{
				__tags.removeItemByKey(8);
				atag = new TiffAsciiTag(8);
			}
		}
		atag.setValue(value);
		__tags.set_Item(8, atag);
	}

	/**
	 * Gets the speed of the GPS receiver (tag 13), or null when the tag is absent.
	 */
	public TiffRational getGpsSpeed()
	{
		if (__tags.containsKey(13))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(13)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the speed of the GPS receiver (tag 13).
	 */
	public void setGpsSpeed(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(13))
		{
			rtag = new TiffRationalTag(13);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(13), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(13);
			}
			else
			{
				__tags.removeItemByKey(13);
				rtag = new TiffRationalTag(13);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(13, rtag);
	}

	/**
	 * Gets the unit of the GPS receiver speed (tag 12).
	 */
	public String getGpsSpeedRef()
	{
		if (__tags.containsKey(12))
		{
			return ((TiffAsciiTag)__tags.get_Item(12)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the unit of the GPS receiver speed (tag 12).
	 */
	public void setGpsSpeedRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(12))
		{
			atag = new TiffAsciiTag(12);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(12), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(12);
			}
			else
			{
				__tags.removeItemByKey(12);
				atag = new TiffAsciiTag(12);
			}
		}
		atag.setValue(value);
		__tags.set_Item(12, atag);
	}

	/**
	 * Gets the status of the GPS receiver (tag 9).
	 */
	public String getGpsStatus()
	{
		if (__tags.containsKey(9))
		{
			return ((TiffAsciiTag)__tags.get_Item(9)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the status of the GPS receiver (tag 9).
	 */
	public void setGpsStatus(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(9))
		{
			atag = new TiffAsciiTag(9);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(9), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(9);
			}
			else
			{
				__tags.removeItemByKey(9);
				atag = new TiffAsciiTag(9);
			}
		}
		atag.setValue(value);
		__tags.set_Item(9, atag);
	}

	/**
	 * Gets the GPS time stamp (tag 7), or null when the tag is absent.
	 */
	public TiffRational [] getGpsTimeStamp()
	{
		if (__tags.containsKey(7))
		{
			// Returns every stored value in order. The number of values is not checked.
			return ((TiffRationalTag)__tags.get_Item(7)).getValues();
		}
		return null;
	}

	/**
	 * Sets the GPS time stamp (tag 7).
	 */
	public void setGpsTimeStamp(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(7))
		{
			rtag = new TiffRationalTag(7);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(7), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(7);
			}
			else
			{
				__tags.removeItemByKey(7);
				rtag = new TiffRationalTag(7);
			}
		}
		// The array is stored as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(7, rtag);
	}

	/**
	 * Gets the direction of the GPS receiver movement (tag 15), or null when the tag is absent.
	 */
	public String getGpsTrack()
	{
		if (__tags.containsKey(15))
		{
			// Assumes a TiffAsciiTag, and returns null when absent.
			return ((TiffAsciiTag)__tags.get_Item(15)).getValue();
		}
		return null;
	}

	/**
	 * Sets the direction of the GPS receiver movement (tag 15).
	 */
	public void setGpsTrack(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(15))
		{
			atag = new TiffAsciiTag(15);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(15), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(15);
			}
			else
			{
				__tags.removeItemByKey(15);
				atag = new TiffAsciiTag(15);
			}
		}
		atag.setValue(value);
		__tags.set_Item(15, atag);
	}

	/**
	 * Gets the reference for the direction of the GPS receiver movement (tag 14).
	 */
	public String getGpsTrackRef()
	{
		if (__tags.containsKey(14))
		{
			return ((TiffAsciiTag)__tags.get_Item(14)).getValue();
		}
		// An absent tag reads as an empty string, never null.
		return StringExtensions.EMPTY;
	}

	/**
	 * Sets the reference for the direction of the GPS receiver movement (tag 14).
	 */
	public void setGpsTrackRef(String value)
	{
		TiffAsciiTag atag = null;
		if (!__tags.containsKey(14))
		{
			atag = new TiffAsciiTag(14);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(14), TiffAsciiTag.class))
			{
				atag = (TiffAsciiTag)__tags.get_Item(14);
			}
			else
			{
				__tags.removeItemByKey(14);
				atag = new TiffAsciiTag(14);
			}
		}
		atag.setValue(value);
		__tags.set_Item(14, atag);
	}

	/**
	 * Gets the version of the GPS tags (tag 0).
	 */
	public byte [] getGpsVersionId()
	{
		// This getter reads the untyped raw value instead of casting to TiffByteTag, so it does
		// not depend on the tag class that setGpsVersionId writes. The result is whatever
		// Operators.castTo makes of that object as a byte array.
		Object value = null;
		if (__tags.containsKey(0))
		{
			value = __tags.get_Item(0).getRawValue();
		}
		// When tag 0 is absent, value is still null when it reaches the cast.
		return Operators.castTo(value, byte[].class);
	}

	/**
	 * Sets the version of the GPS tags (tag 0).
	 */
	public void setGpsVersionId(byte [] value)
	{
		TiffByteTag rtag = null;
		if (!__tags.containsKey(0))
		{
			rtag = new TiffByteTag(0);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(0), TiffByteTag.class))
			{
				rtag = (TiffByteTag)__tags.get_Item(0);
			}
			else
			{
				__tags.removeItemByKey(0);
				rtag = new TiffByteTag(0);
			}
		}
		// Stores the array as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(0, rtag);
	}

	/**
	 * Gets the gain control (tag 41991); 0 when the tag is absent.
	 */
	public int getGainControl()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41991))
		{
			rtag = (TiffShortTag)__tags.get_Item(41991);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the gain control (tag 41991).
	 */
	public void setGainControl(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41991))
		{
			rtag = new TiffShortTag(41991);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41991), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41991);
			}
			else
			{
				__tags.removeItemByKey(41991);
				rtag = new TiffShortTag(41991);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41991, rtag);
	}

	/**
	 * Gets the gamma coefficient (tag 42240), or null when the tag is absent.
	 */
	public TiffRational getGamma()
	{
		if (__tags.containsKey(42240))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(42240)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the gamma coefficient (tag 42240).
	 */
	public void setGamma(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(42240))
		{
			rtag = new TiffRationalTag(42240);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42240), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(42240);
			}
			else
			{
				__tags.removeItemByKey(42240);
				rtag = new TiffRationalTag(42240);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(42240, rtag);
	}

	/**
	 * Gets the ISO speed (tag 34867); 0 when the tag is absent.
	 */
	public long getIsoSpeed()
	{
		if (__tags.containsKey(34867))
		{
			// Assumes a TiffLongTag with at least one value, and returns only the first. An absent
			// tag and a stored 0 both read as 0.
			return ((TiffLongTag)__tags.get_Item(34867)).getValues()[0];
		}
		return 0;
	}

	/**
	 * Sets the ISO speed (tag 34867).
	 */
	public void setIsoSpeed(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34867))
		{
			rtag = new TiffLongTag(34867);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34867), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34867);
			}
			else
			{
				__tags.removeItemByKey(34867);
				rtag = new TiffLongTag(34867);
			}
		}
		// Leaves exactly one value in the tag.
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34867, rtag);
	}

	/**
	 * Gets the ISO speed latitude yyy (tag 34868); 0 when the tag is absent.
	 */
	public long getIsoSpeedLatitudeYyy()
	{
		if (__tags.containsKey(34868))
		{
			// Assumes a TiffLongTag with at least one value. An absent tag reads as 0.
			return ((TiffLongTag)__tags.get_Item(34868)).getValues()[0];
		}
		return 0;
	}

	/**
	 * Sets the ISO speed latitude yyy (tag 34868).
	 */
	public void setIsoSpeedLatitudeYyy(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34868))
		{
			rtag = new TiffLongTag(34868);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34868), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34868);
			}
			else
			{
				__tags.removeItemByKey(34868);
				rtag = new TiffLongTag(34868);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34868, rtag);
	}

	/**
	 * Gets the ISO speed latitude zzz (tag 34869); 0 when the tag is absent.
	 */
	public long getIsoSpeedLatitudeZzz()
	{
		if (__tags.containsKey(34869))
		{
			// Assumes a TiffLongTag with at least one value. An absent tag reads as 0.
			return ((TiffLongTag)__tags.get_Item(34869)).getValues()[0];
		}
		return 0;
	}

	/**
	 * Sets the ISO speed latitude zzz (tag 34869).
	 */
	public void setIsoSpeedLatitudeZzz(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34869))
		{
			rtag = new TiffLongTag(34869);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34869), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34869);
			}
			else
			{
				__tags.removeItemByKey(34869);
				rtag = new TiffLongTag(34869);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34869, rtag);
	}

	/**
	 * Gets the ISO speed ratings (tag 34855); 0 when the tag is absent.
	 */
	public long getIsoSpeedRatings()
	{
		if (__tags.containsKey(34855))
		{
			// Assumes a TiffLongTag with at least one value, and returns only the first. An absent
			// tag reads as 0.
			return ((TiffLongTag)__tags.get_Item(34855)).getValues()[0];
		}
		return 0;
	}

	/**
	 * Sets the ISO speed ratings (tag 34855).
	 */
	public void setIsoSpeedRatings(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34855))
		{
			rtag = new TiffLongTag(34855);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34855), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34855);
			}
			else
			{
				__tags.removeItemByKey(34855);
				rtag = new TiffLongTag(34855);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34855, rtag);
	}

	/**
	 * Gets the unique id of the image (tag 42016), or null when the tag is absent.
	 */
	public String getImageUniqueId()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(42016))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(42016);
			return rtag.getValue();
		}
		else
		{
			// Returns null when absent, not an empty string.
			return null;
		}
	}

	/**
	 * Sets the unique id of the image (tag 42016).
	 */
	public void setImageUniqueId(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(42016))
		{
			rtag = new TiffAsciiTag(42016);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42016), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(42016);
			}
			else
			{
				__tags.removeItemByKey(42016);
				rtag = new TiffAsciiTag(42016);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(42016, rtag);
	}

	/**
	 * Gets the lens make (tag 42035).
	 */
	public String getLensMake()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(42035))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(42035);
			return rtag.getValue();
		}
		else
		{
			// An absent tag reads as an empty string, never null.
			return StringExtensions.EMPTY;
		}
	}

	/**
	 * Sets the lens make (tag 42035).
	 */
	public void setLensMake(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(42035))
		{
			rtag = new TiffAsciiTag(42035);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42035), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(42035);
			}
			else
			{
				__tags.removeItemByKey(42035);
				rtag = new TiffAsciiTag(42035);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(42035, rtag);
	}

	/**
	 * Gets the lens model (tag 42036).
	 */
	public String getLensModel()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(42036))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(42036);
			return rtag.getValue();
		}
		else
		{
			// An absent tag reads as an empty string, never null.
			return StringExtensions.EMPTY;
		}
	}

	/**
	 * Sets the lens model (tag 42036).
	 */
	public void setLensModel(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(42036))
		{
			rtag = new TiffAsciiTag(42036);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42036), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(42036);
			}
			else
			{
				__tags.removeItemByKey(42036);
				rtag = new TiffAsciiTag(42036);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(42036, rtag);
	}

	/**
	 * Gets the lens serial number (tag 42037).
	 */
	public String getLensSerialNumber()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(42037))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(42037);
			return rtag.getValue();
		}
		else
		{
			// An absent tag reads as an empty string, never null.
			return StringExtensions.EMPTY;
		}
	}

	/**
	 * Sets the lens serial number (tag 42037).
	 */
	public void setLensSerialNumber(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(42037))
		{
			rtag = new TiffAsciiTag(42037);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42037), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(42037);
			}
			else
			{
				__tags.removeItemByKey(42037);
				rtag = new TiffAsciiTag(42037);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(42037, rtag);
	}

	/**
	 * Gets the lens specification (tag 42034), or null when the tag is absent.
	 */
	public TiffRational [] getLensSpecification()
	{
		if (__tags.containsKey(42034))
		{
			// Returns every stored value in order. The number of values is not checked.
			return ((TiffRationalTag)__tags.get_Item(42034)).getValues();
		}
		return null;
	}

	/**
	 * Sets the lens specification (tag 42034).
	 */
	public void setLensSpecification(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(42034))
		{
			rtag = new TiffRationalTag(42034);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(42034), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(42034);
			}
			else
			{
				__tags.removeItemByKey(42034);
				rtag = new TiffRationalTag(42034);
			}
		}
		// The array is stored as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(42034, rtag);
	}

	/**
	 * Gets the light source (tag 37384); 0 when the tag is absent.
	 */
	public int getLightSource()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toUInt16(0, 9);
		int value = defaultValue;
		TiffShortTag rtag = null;
		if (__tags.containsKey(37384))
		{
			rtag = (TiffShortTag)__tags.get_Item(37384);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return Operators.toInt(value, 8);
	}

	/**
	 * Sets the light source (tag 37384).
	 */
	public void setLightSource(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(37384))
		{
			rtag = new TiffShortTag(37384);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37384), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(37384);
			}
			else
			{
				__tags.removeItemByKey(37384);
				rtag = new TiffShortTag(37384);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(37384, rtag);
	}

	/**
	 * Gets the tags parsed from the maker note (tag 37500).
	 * The maker note is parsed again only after it has been set.
	 */
	public TiffTag[] getMakerNoteTags()
	{
		// The maker note is parsed lazily and the result is cached in makerNoteTags. needsParse
		// starts true, and only setMakerNote sets it back to true. So a maker note replaced or
		// removed through setTags or removeTag still returns the array cached earlier. When the
		// maker note is absent, nothing is parsed and the previous cache is returned, which is
		// null if nothing was ever parsed.
		if ((needsParse) && (getMakerNote() != null))
		{
			// littleEndian must hold the byte order before the first call. The result is cached,
			// so a later change to the field has no effect until setMakerNote is called again.
			makerNoteTags = MakerNoteParser.parse(getMakerNote(), littleEndian);
			// The flag is cleared only after parse returns. If parse throws, the next call parses
			// again.
			needsParse = false;
		}
		return makerNoteTags;
	}

	/**
	 * Result of the last maker note parse. It is null until a maker note has been parsed.
	 */
	private TiffTag[] makerNoteTags;

	/**
	 * Gets the maker note (tag 37500), or null when the tag is absent.
	 */
	public byte [] getMakerNote()
	{
		if (__tags.containsKey(37500))
		{
			// Returns the raw maker note bytes. getMakerNoteTags parses these same bytes.
			return ((TiffUndefinedTag)__tags.get_Item(37500)).getValues();
		}
		return null;
	}

	/**
	 * Sets the maker note (tag 37500).
	 */
	public void setMakerNote(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(37500))
		{
			rtag = new TiffUndefinedTag(37500);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37500), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(37500);
			}
			else
			{
				__tags.removeItemByKey(37500);
				rtag = new TiffUndefinedTag(37500);
			}
		}
		rtag.setValues(value);
		// Marks the cached maker note tags stale, so the next getMakerNoteTags call parses the new
		// bytes instead of returning the old result.
		needsParse = true;
		__tags.set_Item(37500, rtag);
	}

	/**
	 * Gets the max aperture value (tag 37381), or null when the tag is absent.
	 */
	public TiffRational getMaxApertureValue()
	{
		if (__tags.containsKey(37381))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(37381)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the max aperture value (tag 37381).
	 */
	public void setMaxApertureValue(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(37381))
		{
			rtag = new TiffRationalTag(37381);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37381), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(37381);
			}
			else
			{
				__tags.removeItemByKey(37381);
				rtag = new TiffRationalTag(37381);
			}
		}
		rtag.setValues(new TiffRational[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(37381, rtag);
	}

	/**
	 * Gets the metering mode (tag 37383); 0 when the tag is absent.
	 */
	public int getMeteringMode()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toUInt16(0, 9);
		TiffShortTag rtag = null;
		if (__tags.containsKey(37383))
		{
			rtag = (TiffShortTag)__tags.get_Item(37383);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return Operators.toInt(defaultValue, 8);
	}

	/**
	 * Sets the metering mode (tag 37383).
	 */
	public void setMeteringMode(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(37383))
		{
			rtag = new TiffShortTag(37383);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37383), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(37383);
			}
			else
			{
				__tags.removeItemByKey(37383);
				rtag = new TiffShortTag(37383);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(37383, rtag);
	}

	/**
	 * Gets the optoelectric conversion function (tag 34856), or null when the tag is absent.
	 */
	public byte [] getOecf()
	{
		if (__tags.containsKey(34856))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(34856)).getValues();
		}
		return null;
	}

	/**
	 * Sets the optoelectric conversion function (tag 34856).
	 */
	public void setOecf(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(34856))
		{
			rtag = new TiffUndefinedTag(34856);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34856), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(34856);
			}
			else
			{
				__tags.removeItemByKey(34856);
				rtag = new TiffUndefinedTag(34856);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(34856, rtag);
	}

	/**
	 * Gets the valid image width (tag 40962), read from a short or a long tag; 0 otherwise.
	 */
	public long getPixelXDimension()
	{
		// Exif allows this dimension as either a SHORT or a LONG, so both tag classes are read. A
		// tag of any other class under this id falls through to 0 without throwing.
		if (__tags.containsKey(40962))
		{
			if (Operators.isInstanceOf(__tags.get_Item(40962), TiffShortTag.class))
			{
				return Operators.toUnsignedInt(((TiffShortTag)__tags.get_Item(40962)).getValues()[0], 8);
			}
			else if (Operators.isInstanceOf(__tags.get_Item(40962), TiffLongTag.class))
			{
				return ((TiffLongTag)__tags.get_Item(40962)).getValues()[0];
			}
		}
		return 0;
	}

	/**
	 * Sets the valid image width (tag 40962).
	 */
	public void setPixelXDimension(long value)
	{
		// The setter always leaves a TiffLongTag. A TiffShortTag stored under this id is removed
		// and replaced, so the getter then takes its long branch.
		TiffLongTag rtag = null;
		if (!__tags.containsKey(40962))
		{
			rtag = new TiffLongTag(40962);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(40962), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(40962);
			}
			else
			{
				__tags.removeItemByKey(40962);
				rtag = new TiffLongTag(40962);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(40962, rtag);
	}

	/**
	 * Gets the valid image height (tag 40963), read from a short or a long tag; 0 otherwise.
	 */
	public long getPixelYDimension()
	{
		// Reads a short or a long tag, like getPixelXDimension. Any other class under this id
		// gives 0.
		if (__tags.containsKey(40963))
		{
			if (Operators.isInstanceOf(__tags.get_Item(40963), TiffShortTag.class))
			{
				return Operators.toUnsignedInt(((TiffShortTag)__tags.get_Item(40963)).getValues()[0], 8);
			}
			else if (Operators.isInstanceOf(__tags.get_Item(40963), TiffLongTag.class))
			{
				return ((TiffLongTag)__tags.get_Item(40963)).getValues()[0];
			}
		}
		return 0;
	}

	/**
	 * Sets the valid image height (tag 40963).
	 */
	public void setPixelYDimension(long value)
	{
		// Always leaves a TiffLongTag, replacing a short one.
		TiffLongTag rtag = null;
		if (!__tags.containsKey(40963))
		{
			rtag = new TiffLongTag(40963);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(40963), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(40963);
			}
			else
			{
				__tags.removeItemByKey(40963);
				rtag = new TiffLongTag(40963);
			}
		}
		rtag.setValues(new long[]{value});
		__tags.set_Item(40963, rtag);
	}

	/**
	 * Provides list of all tags in this directory.
	 */
	public TiffTag[] getTags()
	{
		// The array is new and sized to the dictionary, one element per distinct tag id.
		// Reordering or replacing its elements does not change the directory.
		TiffTag[] tmp = new TiffTag[__tags.size()];
		__tags.getValues().copyToTArray(tmp, 0);
		return tmp;
	}

	/**
	 * Replaces all tags of this directory with the given ones.
	 */
	public void setTags(TiffTag[] values)
	{
		// Clearing first makes this a replacement, not a merge. A null array leaves the directory
		// empty.
		__tags.clear();
		if (values != null)
		{
			for (TiffTag tag : values)
			{
				// Tags are keyed by getTagId. When two tags share an id, the later one in the
				// array replaces the earlier. A null element makes getTagId throw, after the
				// elements before it have already been stored.
				__tags.set_Item(tag.getTagId(), tag);
			}
		}
	}

	/**
	 * Gets the recommended exposure index (tag 34866); 0 when the tag is absent.
	 */
	public long getRecommendedExposureIndex()
	{
		if (__tags.containsKey(34866))
		{
			// Assumes a TiffLongTag with at least one value. An absent tag reads as 0.
			return ((TiffLongTag)__tags.get_Item(34866)).getValues()[0];
		}
		return 0;
	}

	/**
	 * Sets the recommended exposure index (tag 34866).
	 */
	public void setRecommendedExposureIndex(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34866))
		{
			rtag = new TiffLongTag(34866);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34866), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34866);
			}
			else
			{
				__tags.removeItemByKey(34866);
				rtag = new TiffLongTag(34866);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34866, rtag);
	}

	/**
	 * Gets the name of the related sound file (tag 40964), or null when the tag is absent.
	 */
	public String getRelatedSoundFile()
	{
		if (__tags.containsKey(40964))
		{
			return ((TiffAsciiTag)__tags.get_Item(40964)).getValue();
		}
		// Returns null when absent, not an empty string.
		return null;
	}

	/**
	 * Sets the name of the related sound file (tag 40964).
	 */
	public void setRelatedSoundFile(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(40964))
		{
			rtag = new TiffAsciiTag(40964);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(40964), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(40964);
			}
			else
			{
				__tags.removeItemByKey(40964);
				rtag = new TiffAsciiTag(40964);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(40964, rtag);
	}

	/**
	 * Gets the saturation (tag 41993); 0 when the tag is absent.
	 */
	public int getSaturation()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41993))
		{
			rtag = (TiffShortTag)__tags.get_Item(41993);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the saturation (tag 41993).
	 */
	public void setSaturation(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41993))
		{
			rtag = new TiffShortTag(41993);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41993), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41993);
			}
			else
			{
				__tags.removeItemByKey(41993);
				rtag = new TiffShortTag(41993);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41993, rtag);
	}

	/**
	 * Gets the scene capture type (tag 41990); 0 when the tag is absent.
	 */
	public int getSceneCaptureType()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41990))
		{
			rtag = (TiffShortTag)__tags.get_Item(41990);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the scene capture type (tag 41990).
	 */
	public void setSceneCaptureType(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41990))
		{
			rtag = new TiffShortTag(41990);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41990), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41990);
			}
			else
			{
				__tags.removeItemByKey(41990);
				rtag = new TiffShortTag(41990);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41990, rtag);
	}

	/**
	 * Gets the scene type (tag 41729); 0 when the tag is absent.
	 */
	public byte getSceneType()
	{
		byte defVal = Operators.toByte(0, 9);
		TiffUndefinedTag rtag = null;
		if (__tags.containsKey(41729))
		{
			rtag = (TiffUndefinedTag)__tags.get_Item(41729);
			// Only the first byte is returned. The tag must be a TiffUndefinedTag holding at least
			// one byte.
			return rtag.getValues()[0];
		}
		return defVal;
	}

	/**
	 * Sets the scene type (tag 41729).
	 */
	public void setSceneType(byte value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(41729))
		{
			rtag = new TiffUndefinedTag(41729);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41729), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(41729);
			}
			else
			{
				__tags.removeItemByKey(41729);
				rtag = new TiffUndefinedTag(41729);
			}
		}
		// Leaves exactly one byte in the tag.
		rtag.setValues(new byte[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(41729, rtag);
	}

	/**
	 * Gets the sensing method (tag 41495); 0 when the tag is absent.
	 */
	public int getSensingMethod()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41495))
		{
			rtag = (TiffShortTag)__tags.get_Item(41495);
			return Operators.toInt(rtag.getValues()[0], 8);
		}

		return defaultValue;
	}

	/**
	 * Sets the sensing method (tag 41495).
	 */
	public void setSensingMethod(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41495))
		{
			rtag = new TiffShortTag(41495);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41495), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41495);
			}
			else
			{
				__tags.removeItemByKey(41495);
				rtag = new TiffShortTag(41495);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41495, rtag);
	}

	/**
	 * Gets the sensitivity type (tag 34864); 0 when the tag is absent.
	 */
	public int getSensitivityType()
	{
		int defaultValue = Operators.toUInt16(0, 9);
		TiffShortTag rtag = null;
		if (__tags.containsKey(34864))
		{
			rtag = (TiffShortTag)__tags.get_Item(34864);
			// The first value is returned without passing through Operators.toInt. The tag must
			// hold at least one value.
			return rtag.getValues()[0];
		}
		return defaultValue;
	}

	/**
	 * Sets the sensitivity type (tag 34864).
	 */
	public void setSensitivityType(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(34864))
		{
			rtag = new TiffShortTag(34864);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34864), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(34864);
			}
			else
			{
				__tags.removeItemByKey(34864);
				rtag = new TiffShortTag(34864);
			}
		}
		rtag.setData(new int[]{value});
		__tags.set_Item(34864, rtag);
	}

	/**
	 * Gets the sharpness (tag 41994); 0 when the tag is absent.
	 */
	public int getSharpness()
	{
		int defaultValue = Operators.toUInt16(0, 9);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41994))
		{
			rtag = (TiffShortTag)__tags.get_Item(41994);
			// The first value is returned without passing through Operators.toInt. The tag must
			// hold at least one value.
			return rtag.getValues()[0];
		}
		return defaultValue;
	}

	/**
	 * Sets the sharpness (tag 41994).
	 */
	public void setSharpness(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41994))
		{
			rtag = new TiffShortTag(41994);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41994), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41994);
			}
			else
			{
				__tags.removeItemByKey(41994);
				rtag = new TiffShortTag(41994);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41994, rtag);
	}

	/**
	 * Gets the shutter speed value (tag 37377), or null when the tag is absent.
	 */
	public TiffSRational getShutterSpeedValue()
	{
		if (__tags.containsKey(37377))
		{
			// Assumes a TiffSRationalTag with at least one value, and returns only the first.
			return ((TiffSRationalTag)__tags.get_Item(37377)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the shutter speed value (tag 37377).
	 */
	public void setShutterSpeedValue(TiffSRational value)
	{
		TiffSRationalTag rtag = null;
		if (!__tags.containsKey(37377))
		{
			rtag = new TiffSRationalTag(37377);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37377), TiffSRationalTag.class))
			{
				rtag = (TiffSRationalTag)__tags.get_Item(37377);
			}
			else
			{
				__tags.removeItemByKey(37377);
				rtag = new TiffSRationalTag(37377);
			}
		}
		// Leaves exactly one signed rational in the tag.
		rtag.setValues(new TiffSRational[]{value});
		__tags.set_Item(37377, rtag);
	}

	/**
	 * Gets the spatial frequency response (tag 41484), or null when the tag is absent.
	 */
	public byte [] getSpatialFrequencyResponse()
	{
		if (__tags.containsKey(41484))
		{
			// Returns all stored bytes, or null when absent.
			return ((TiffUndefinedTag)__tags.get_Item(41484)).getValues();
		}
		return null;
	}

	/**
	 * Sets the spatial frequency response (tag 41484).
	 */
	public void setSpatialFrequencyResponse(byte [] value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(41484))
		{
			rtag = new TiffUndefinedTag(41484);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41484), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(41484);
			}
			else
			{
				__tags.removeItemByKey(41484);
				rtag = new TiffUndefinedTag(41484);
			}
		}
		rtag.setValues(value);
		__tags.set_Item(41484, rtag);
	}

	/**
	 * Gets the spectral sensitivity (tag 34852), or null when the tag is absent.
	 */
	public String getSpectralSensitivity()
	{
		if (__tags.containsKey(34852))
		{
			return ((TiffAsciiTag)__tags.get_Item(34852)).getValue();
		}
		// Returns null when absent, not an empty string.
		return null;
	}

	/**
	 * Sets the spectral sensitivity (tag 34852).
	 */
	public void setSpectralSensitivity(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(34852))
		{
			rtag = new TiffAsciiTag(34852);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34852), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(34852);
			}
			else
			{
				__tags.removeItemByKey(34852);
				rtag = new TiffAsciiTag(34852);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(34852, rtag);
	}

	/**
	 * Gets the standard output sensitivity (tag 34865); 0 when the tag is absent.
	 */
	public long getStandardOutputSensitivity()
	{
		long returnVal = 0;
		if (__tags.containsKey(34865))
		{
			// Assumes a TiffLongTag with at least one value. The result stays 0 when the tag is
			// absent.
			returnVal = ((TiffLongTag)__tags.get_Item(34865)).getValues()[0];
		}
		return returnVal;
	}

	/**
	 * Sets the standard output sensitivity (tag 34865).
	 */
	public void setStandardOutputSensitivity(long value)
	{
		TiffLongTag rtag = null;
		if (!__tags.containsKey(34865))
		{
			rtag = new TiffLongTag(34865);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(34865), TiffLongTag.class))
			{
				rtag = (TiffLongTag)__tags.get_Item(34865);
			}
			else
			{
				__tags.removeItemByKey(34865);
				rtag = new TiffLongTag(34865);
			}
		}
		rtag.setValues(new long[1]);
		rtag.getValues()[0] = value;
		__tags.set_Item(34865, rtag);
	}

	/**
	 * Gets the subject area (tag 37396), or null when the tag is absent.
	 */
	public int [] getSubjectArea()
	{
		if (__tags.containsKey(37396))
		{
			// Returns every stored value. The number of values is whatever was last set.
			return ((TiffShortTag)__tags.get_Item(37396)).getValues();
		}
		return null;
	}

	/**
	 * Sets the subject area (tag 37396).
	 */
	public void setSubjectArea(int [] value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(37396))
		{
			rtag = new TiffShortTag(37396);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37396), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(37396);
			}
			else
			{
				__tags.removeItemByKey(37396);
				rtag = new TiffShortTag(37396);
			}
		}
		// The array is stored as given, so the caller decides how many values the tag holds.
		rtag.setValues(value);
		__tags.set_Item(37396, rtag);
	}

	/**
	 * Gets the subject distance (tag 37382), or null when the tag is absent.
	 */
	public TiffRational getSubjectDistance()
	{
		if (__tags.containsKey(37382))
		{
			// Assumes a TiffRationalTag with at least one value, and returns only the first.
			return ((TiffRationalTag)__tags.get_Item(37382)).getValues()[0];
		}
		return null;
	}

	/**
	 * Sets the subject distance (tag 37382).
	 */
	public void setSubjectDistance(TiffRational value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(37382))
		{
			rtag = new TiffRationalTag(37382);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37382), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(37382);
			}
			else
			{
				__tags.removeItemByKey(37382);
				rtag = new TiffRationalTag(37382);
			}
		}
		rtag.setValues(new TiffRational[]{value});
		__tags.set_Item(37382, rtag);
	}

	/**
	 * Gets the subject distance range (tag 41996); 0 when the tag is absent.
	 */
	public int getSubjectDistanceRange()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41996))
		{
			rtag = (TiffShortTag)__tags.get_Item(41996);
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the subject distance range (tag 41996).
	 */
	public void setSubjectDistanceRange(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41996))
		{
			rtag = new TiffShortTag(41996);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41996), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41996);
			}
			else
			{
				__tags.removeItemByKey(41996);
				rtag = new TiffShortTag(41996);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41996, rtag);
	}

	/**
	 * Gets the subject location (tag 41492), or null when the tag is absent.
	 */
	public int [] getSubjectLocation()
	{
		int [] returnVal = null;
		if (__tags.containsKey(41492))
		{
			// Returns every stored value, or null when absent.
			returnVal = ((TiffShortTag)__tags.get_Item(41492)).getValues();
		}
		return returnVal;
	}

	/**
	 * Sets the subject location (tag 41492).
	 */
	public void setSubjectLocation(int [] value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41492))
		{
			rtag = new TiffShortTag(41492);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41492), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41492);
			}
			else
			{
				__tags.removeItemByKey(41492);
				rtag = new TiffShortTag(41492);
			}
		}
		rtag.setData(value);
		__tags.set_Item(41492, rtag);
	}

	/**
	 * Gets the fractions of seconds of the date and time (tag 37520), or null when the tag is absent.
	 */
	public String getSubSecTime()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(37520))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(37520);
			return rtag.getValue();
		}
		// Returns null when absent, not an empty string.
		return null;
	}

	/**
	 * Sets the fractions of seconds of the date and time (tag 37520).
	 */
	public void setSubSecTime(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(37520))
		{
			rtag = new TiffAsciiTag(37520);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37520), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(37520);
			}
			else
			{
				__tags.removeItemByKey(37520);
				rtag = new TiffAsciiTag(37520);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(37520, rtag);
	}

	/**
	 * Gets the fractions of seconds of the digitized date and time (tag 37522), or null when the tag is absent.
	 */
	public String getSubSecTimeDigitized()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(37522))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(37522);
			return rtag.getValue();
		}
		// Returns null when absent, not an empty string.
		return null;
	}

	/**
	 * Sets the fractions of seconds of the digitized date and time (tag 37522).
	 */
	public void setSubSecTimeDigitized(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(37522))
		{
			rtag = new TiffAsciiTag(37522);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37522), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(37522);
			}
			else
			{
				__tags.removeItemByKey(37522);
				rtag = new TiffAsciiTag(37522);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(37522, rtag);
	}

	/**
	 * Gets the fractions of seconds of the original date and time (tag 37521), or null when the tag is absent.
	 */
	public String getSubSecTimeOriginal()
	{
		TiffAsciiTag rtag = null;
		if (__tags.containsKey(37521))
		{
			rtag = (TiffAsciiTag)__tags.get_Item(37521);
			return rtag.getValue();
		}
		// Returns null when absent, not an empty string.
		return null;
	}

	/**
	 * Sets the fractions of seconds of the original date and time (tag 37521).
	 */
	public void setSubSecTimeOriginal(String value)
	{
		TiffAsciiTag rtag = null;
		if (!__tags.containsKey(37521))
		{
			rtag = new TiffAsciiTag(37521);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37521), TiffAsciiTag.class))
			{
				rtag = (TiffAsciiTag)__tags.get_Item(37521);
			}
			else
			{
				__tags.removeItemByKey(37521);
				rtag = new TiffAsciiTag(37521);
			}
		}
		rtag.setValue(value);
		__tags.set_Item(37521, rtag);
	}

	/**
	 * Gets the user comment (tag 37510) decoded from its bytes, or null when the tag is absent.
	 */
	public String getUserComment()
	{
		String val;
		TiffUndefinedTag rtag = null;
		if (__tags.containsKey(37510))
		{
			rtag = (TiffUndefinedTag)__tags.get_Item(37510);
			byte [] bytes = rtag.getValues();
			// Every stored byte is decoded with the default encoding, the same one setUserComment
			// uses, so a value set here reads back through the same mapping.
			val = Encodings.getDefaultEncoding().getString(bytes, 0, bytes.length);
			return val;
		}
		return null;
	}

	/**
	 * Sets the user comment (tag 37510), stored as encoded bytes.
	 */
	public void setUserComment(String value)
	{
		TiffUndefinedTag rtag = null;
		if (!__tags.containsKey(37510))
		{
			rtag = new TiffUndefinedTag(37510);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(37510), TiffUndefinedTag.class))
			{
				rtag = (TiffUndefinedTag)__tags.get_Item(37510);
			}
			else
			{
				__tags.removeItemByKey(37510);
				rtag = new TiffUndefinedTag(37510);
			}
		}
		// value must not be null, because value.length() is called on it. The encoded bytes
		// replace the whole tag content.
		rtag.setValues(Encodings.getDefaultEncoding().getBytes(StringExtensions.toCharArray(value), 0, value.length()));
		__tags.set_Item(37510, rtag);
	}

	/**
	 * Gets the white balance mode (tag 41987); 0 when the tag is absent.
	 */
	public int getWhiteBalance()
	{
		// An absent tag and a stored 0 both read as 0.
		int defaultValue = Operators.toInt(Operators.toUInt16(0, 9), 8);
		TiffShortTag rtag = null;
		if (__tags.containsKey(41987))
		{
			rtag = ((TiffShortTag)__tags.get_Item(41987));
			return Operators.toInt(rtag.getValues()[0], 8);
		}
		return defaultValue;
	}

	/**
	 * Sets the white balance mode (tag 41987).
	 */
	public void setWhiteBalance(int value)
	{
		TiffShortTag rtag = null;
		if (!__tags.containsKey(41987))
		{
			rtag = new TiffShortTag(41987);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(41987), TiffShortTag.class))
			{
				rtag = (TiffShortTag)__tags.get_Item(41987);
			}
			else
			{
				__tags.removeItemByKey(41987);
				rtag = new TiffShortTag(41987);
			}
		}
		rtag.setValues(new int[]{value});
		__tags.set_Item(41987, rtag);
	}

	/**
	 * Gets the white point (tag 318), or null when the tag is absent.
	 */
	public TiffRational [] getWhitePoint()
	{
		if (__tags.containsKey(318))
		{
			// Returns every stored value in order. The number of values is not checked.
			return ((TiffRationalTag)__tags.get_Item(318)).getValues();
		}
		return null;
	}

	/**
	 * Sets the white point (tag 318).
	 */
	public void setWhitePoint(TiffRational[] value)
	{
		TiffRationalTag rtag = null;
		if (!__tags.containsKey(318))
		{
			rtag = new TiffRationalTag(318);
		}
		else
		{
			if (Operators.isInstanceOf(__tags.get_Item(318), TiffRationalTag.class))
			{
				rtag = (TiffRationalTag)__tags.get_Item(318);
			}
			else
			{
				__tags.removeItemByKey(318);
				rtag = new TiffRationalTag(318);
			}
		}
		// The array is stored as given, without a length check.
		rtag.setValues(value);
		__tags.set_Item(318, rtag);
	}

	/**
	 * Retrieves the tags in group 0.
	 */
	public TiffTag[] getTagsInGroup0()
	{
		// May return null when the directory holds no supported tag of group 0.
		return getTagsInGroup(0);
	}

	/**
	 * Retrieves the tags in group 1.
	 */
	public TiffTag[] getTagsInGroup1()
	{
		// May return null when the directory holds no supported tag of group 1.
		return getTagsInGroup(1);
	}

	/**
	 * Retrieves the tags in group 2.
	 */
	public TiffTag[] getTagsInGroup2()
	{
		// May return null when the directory holds no supported tag of group 2.
		return getTagsInGroup(2);
	}

	/**
	 * Removes the tag based on tag id.
	 */
	public void removeTag(int tagId)
	{
		// Removing tag 37500 here does not mark the maker note cache stale; getMakerNoteTags keeps
		// returning the tags parsed before.
		__tags.removeItemByKey(tagId);
	}

	/**
	 * Collects the tags whose group is the given one; null when there are none.
	 */
	TiffTag[] getTagsInGroup(int group)
	{
		// Group membership is looked up by getTagCode in ExifTagGroups.tagGroups, while the
		// dictionary is keyed by getTagId. A tag whose code has no entry in that table never
		// appears in any group. A tag must also pass ExifTagGroups.isSupported.
		TiffTag currentTag;
		List<TiffTag> tags = new List<TiffTag>();
		for (TiffTag tag : __tags.getValues())
		{
			currentTag = tag;
			{
				if (( ExifTagGroups.tagGroups.containsKey(currentTag.getTagCode()) ) &&
					(ExifTagGroups.tagGroups.get_Item(currentTag.getTagCode()).intValue() == group) &&
					(ExifTagGroups.isSupported(tag)))
				{
					tags.addItem(tag);
				}
			}
		}

		// Returns null, not an empty array, when no tag matches. For example, a directory whose
		// tags all belong to group 1 gives null for groups 0 and 2.
		if (tags.size() > 0)
		{
			return tags.toArray(new TiffTag[]{});
		}
		return null;
	}
}
