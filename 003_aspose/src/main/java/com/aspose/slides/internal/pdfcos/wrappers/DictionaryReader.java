/*
 * Reads graphics-state style entries from a COS dictionary through typed getters. Numeric entries
 * go through readFloat, which yields 0 when the entry is absent or not a number. Boolean entries
 * default to false, except OverprintStroke, which defaults to the OverprintFill value. Compound
 * entries are handed to builder or wrapper types, and several of these getters first check the
 * entry's shape and return null when it is missing or malformed.
 */
package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.internal.builders.ColorSpaceBuilder;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosWrapper;

public class DictionaryReader implements CosWrapper
{
	/**
	 * The one dictionary every getter reads; getCosObject and getDictionary return this same
	 * instance.
	 */
	private final com.aspose.slides.internal.cos.CosDictionary dictionary;

	public DictionaryReader(com.aspose.slides.internal.cos.CosDictionary dictionary)
	{
		this.dictionary = dictionary;

	}

	@Override
	public final com.aspose.slides.internal.cos.CosObject getCosObject()
	{
		return dictionary;
	}

	public final com.aspose.slides.internal.cos.CosDictionary getDictionary()
	{
		return dictionary;
	}

	public final float getLineWidth()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.LineWidth);
	}

	// Returns 0 when the entry is missing or not a number.
	private float readFloat(com.aspose.slides.internal.cos.PdfName name)
	{
		// Starting at 0 makes that the default, so callers cannot tell an explicit 0 from an
		// absent or non-numeric entry.
		float value = 0;
		com.aspose.slides.internal.cos.CosObject obj = dictionary.getValue(name);
		if (obj != null && ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.cos.CosNumber.class))
		{
			value = ((com.aspose.slides.internal.cos.CosNumber)obj).floatValue();
		}
		return value;
	}

	public final int getLineCap()
	{
		return dictionary.getIntValue(com.aspose.slides.internal.cos.PdfName.LineCap);
	}

	public final int getLineJoin()
	{
		return dictionary.getIntValue(com.aspose.slides.internal.cos.PdfName.LineJoin);
	}

	public final float getMiterLength()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.MiterLength);
	}

	public final String getRenderingIntent()
	{
		return dictionary.getString(com.aspose.slides.internal.cos.PdfName.RenderingIntent);
	}

	public final float getOverprintMode()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.OverprintMode);
	}

	public final boolean getOverprintFill()
	{
		return dictionary.getBoolean(com.aspose.slides.internal.cos.PdfName.OverprintFill, false);
	}

	public final boolean getOverprintStroke()
	{
		// When OverprintStroke is missing, the fill setting is used: with OverprintFill true and
		// no OverprintStroke this returns true; with neither entry it returns false.
		return dictionary.getBoolean(com.aspose.slides.internal.cos.PdfName.OverprintStroke, getOverprintFill());
	}

	public final float getFlatLength()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.FlatLength);
	}

	public final float getSmoothness()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.Smoothness);
	}

	public final boolean getStructureAlpha()
	{
		return dictionary.getBoolean(com.aspose.slides.internal.cos.PdfName.StructureAlpha, false);
	}

	public final boolean getAutoState()
	{
		return dictionary.getBoolean(com.aspose.slides.internal.cos.PdfName.AutoState, false);
	}

	public final ColorSpaceBuilder getMatrixValue()
	{
		// Without a SoftMask entry the builder is never called and the result is null.
		if (!dictionary.containsKey(com.aspose.slides.internal.cos.PdfName.SoftMask))
		{
			return null;
		}
		return ColorSpaceBuilder.create(dictionary.getValue(com.aspose.slides.internal.cos.PdfName.SoftMask));
	}

	public final com.aspose.slides.internal.fonts.FontStyle getDateValue()
	{
		return com.aspose.slides.internal.fonts.FontStyle.fromCosObject(dictionary.getValue(com.aspose.slides.internal.cos.PdfName.BlendMode));
	}

	// An array entry is only accepted when it holds exactly four elements.
	public final com.aspose.slides.internal.cos.CosObject getNullableObjectA()
	{
		com.aspose.slides.internal.cos.CosObject obj = dictionary.getValue(com.aspose.slides.internal.cos.PdfName.TransferFunction);
		// Values that are not arrays pass through unchanged; a three-element array, for example,
		// yields null.
		if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.cos.CosArray.class)
				&& ((com.aspose.slides.internal.cos.CosArray)obj).getCount() != 4)
		{
			return null;
		}
		return obj;
	}

	public final com.aspose.slides.internal.cos.CosObject getNullableObjectB()
	{
		com.aspose.slides.internal.cos.CosObject obj = dictionary.getValue(com.aspose.slides.internal.cos.PdfName.TransferFunction2);
		// Same four-element rule as getNullableObjectA, applied to the TransferFunction2 entry.
		if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.cos.CosArray.class)
				&& ((com.aspose.slides.internal.cos.CosArray)obj).getCount() != 4)
		{
			return null;
		}
		return obj;
	}

	public final com.aspose.slides.internal.patterns.FunctionSet getRectangleValue()
	{
		com.aspose.slides.internal.patterns.FunctionSet result = null;
		com.aspose.slides.internal.cos.CosArray hints = ValueConverter.castTo(dictionary.getValue(com.aspose.slides.internal.cos.PdfName.DigestKey),
				com.aspose.slides.internal.cos.CosArray.class);
		// The entry must be a two-element array whose first item is an array and whose second is a
		// number; a missing entry, another length or wrong item types all give null. For [[0 1] 3]
		// the result is built from the array [0 1] and the integer 3.
		if (hints != null && hints.getCount() == 2)
		{
			com.aspose.slides.internal.cos.CosObject first = hints.getItem(0);
			com.aspose.slides.internal.cos.CosObject second = hints.getItem(1);
			if (!ValueConverter.isInstanceOf(first, com.aspose.slides.internal.cos.CosArray.class) || !ValueConverter.isInstanceOf(second, com.aspose.slides.internal.cos.CosNumber.class))
			{
				return null;
			}
			result = new com.aspose.slides.internal.patterns.FunctionSet((com.aspose.slides.internal.cos.CosArray) first,
					((com.aspose.slides.internal.cos.CosNumber)second).intValue());

		}
		return result;
	}

	public final float getStrokeAlpha()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.StrokeAlpha);
	}

	public final float getFillAlpha()
	{
		return readFloat(com.aspose.slides.internal.cos.PdfName.FillAlpha);
	}

}
