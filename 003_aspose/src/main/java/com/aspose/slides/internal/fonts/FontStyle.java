package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfObjectEntry;

/**
 * The blend mode of a graphics state (the BM entry of an ExtGState dictionary): one of the
 * standard blend mode names, Normal by default.
 */
public final class FontStyle
{
	private static final PdfName[] BLEND_MODES = {
		PdfName.Normal, PdfName.Multiply, PdfName.Screen, PdfName.Overlay, PdfName.Darken,
		PdfName.Lighten, PdfName.ColorDodge, PdfName.ColorBurn, PdfName.HardLight, PdfName.SoftLight,
		PdfName.Difference, PdfName.Exclusion, PdfName.Hue, PdfName.Saturation, PdfName.ColorBlend,
		PdfName.Luminosity
	};

	/**
	 * The Normal blend mode.
	 */
	public static final FontStyle DEFAULT = new FontStyle(PdfName.Normal);

	private final PdfName name;

	private FontStyle(PdfName name)
	{
		this.name = name;
	}

	/**
	 * Reads a BM value: a name, or an array of names of which the first known one counts.
	 * Compatible, unknown names and anything else give Normal.
	 */
	public static FontStyle fromCosObject(CosObject obj)
	{
		if (ValueConverter.isInstanceOf(obj, PdfObjectEntry.class))
			obj = ((PdfObjectEntry) obj).getObject();
		if (ValueConverter.isInstanceOf(obj, PdfName.class))
		{
			PdfName known = find((PdfName) obj);
			return known == null ? DEFAULT : new FontStyle(known);
		}
		if (ValueConverter.isInstanceOf(obj, CosArray.class))
		{
			CosArray array = (CosArray) obj;
			for (int i = 0; i < array.size(); i++)
			{
				CosObject item = array.getObject(i);
				if (ValueConverter.isInstanceOf(item, PdfName.class))
				{
					PdfName known = find((PdfName) item);
					if (known != null)
						return known.equals(PdfName.Normal) ? DEFAULT : new FontStyle(known);
				}
			}
		}
		return DEFAULT;
	}

	private static PdfName find(PdfName name)
	{
		for (PdfName mode : BLEND_MODES)
		{
			if (mode.equals(name))
				return mode;
		}
		return null;
	}

	/**
	 * The blend mode's name, e.g. "Multiply".
	 */
	@Override
	public String toString()
	{
		return name.getText();
	}
}
