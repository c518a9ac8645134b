/*
 * Pairs a typed list with the COS array it was read from, so that writing the list back can reuse
 * that array. The static readers turn a CosArray into a list of floats, ints or name strings and
 * pass both to the inheriting constructor, which marks the list modified when its length differs
 * from the array's count. toCosArray hands back the stored array only for an unmodified
 * CosArrayList of matching length. Any other list is rebuilt element by element in fromJavaList,
 * which maps each item by its runtime type.
 */
package com.aspose.slides.internal.pdfcos.arrays;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosInteger;
import com.aspose.slides.internal.cos.CosNumber;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosReal;
import com.aspose.slides.internal.cos.CosString;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.ms.System.ConvertHelper;

public class CosArrayList<T> extends List<T>
{
	/**
	 * Set only by the inheriting constructor; toCosArray refuses to reuse the backing array while
	 * it is true.
	 */
	private boolean modified;
	private com.aspose.slides.internal.cos.CosDictionary source;
	private PdfName nameSource;

	private com.aspose.slides.internal.cos.CosArray array;

	public final com.aspose.slides.internal.cos.CosArray getSourceDictionary()
	{
		return array;
	}

	private void setSourceArray(com.aspose.slides.internal.cos.CosArray value)
	{
		array = value;
	}

	public CosArrayList()
	{
		setSourceArray(new CosArray());
	}

	public CosArrayList(List<T> inheritList, CosArray source)
	{
		super(inheritList);
		setSourceArray(source);
		// A length mismatch means the list no longer mirrors the array one to one, for example
		// when fromCosArrayInt skipped an element.
		if (this.size() != getSourceDictionary().getCount())
		{
			modified = true;
		}
	}

	public CosArrayList(T param, CosObject cosObject, CosDictionary source, PdfName nameSource)
	{
		// Starts a one-element array holding cosObject alongside a one-item list holding param, so
		// both have the same length.
		setSourceArray(new CosArray());
		getSourceDictionary().add(cosObject);
		this.addItem(param);
		this.source = source;
		this.nameSource = nameSource;
	}

	// Non-numeric elements become NaN.
	public static CosArrayList<Float> fromCosArrayFloat(com.aspose.slides.internal.cos.CosArray source)
	{
		CosArrayList<Float> result = null;

		// A null source yields null rather than an empty list.
		if (source != null)
		{
			List<Float> list = new List<Float>(source.getCount());
			for (int i = 0; i < source.getCount(); i++)
			{
				CosObject obj = source.getItem(i);
				if (ValueConverter.isInstanceOf(obj, com.aspose.slides.internal.cos.CosNumber.class))
				{
					list.addItem(((CosNumber)obj).floatValue());
				}
				else
				{
					// Adding a placeholder instead of skipping keeps the list as long as the
					// array, so the result is not marked modified and can reuse the source array.
					list.addItem(0f / 0f);
				}
			}
			result = new CosArrayList<Float>(list, source);
		}
		return result;
	}

	// Non-numeric elements are skipped.
	public static List<Integer> fromCosArrayInt(com.aspose.slides.internal.cos.CosArray source)
	{
		CosArrayList<Integer> result = null;

		if (source != null)
		{
			List<Integer> list = new CosArrayList<Integer>();
			for (int i = 0; i < source.getCount(); i++)
			{
				com.aspose.slides.internal.cos.CosNumber number = ValueConverter.castTo(source.getItem(i), com.aspose.slides.internal.cos.CosNumber.class);
				if (number != null)
				{
					list.addItem(number.intValue());
				}
			}
			// For an array [1, /A, 3] the list becomes [1, 3]; its size 2 differs from the count
			// 3, so the result is marked modified and toCosArray later builds a fresh array [1,
			// 3].
			result = new CosArrayList<Integer>(list, source);
		}
		return result;
	}

	public static <T> com.aspose.slides.internal.cos.CosArray toCosArray(List<T> list)
	{
		com.aspose.slides.internal.cos.CosArray result = null;

		if (list != null)
		{
			// A CosArrayList returns its backing array directly unless it is marked modified or its
			// length no longer matches the array; then the array is rebuilt from the list.
			if (ValueConverter.isInstanceOf(list, CosArrayList.class)
					&& !((CosArrayList<T>)list).modified
					&& list.size() == ((CosArrayList<T>)list).getSourceDictionary().getCount())
			{
				result = ((CosArrayList<T>)list).getSourceDictionary();
			}
			else
			{
				result = fromJavaList(list);
			}
		}
		return result;
	}

	public static List<String> fromCosArrayNames(com.aspose.slides.internal.cos.CosArray source)
	{
		CosArrayList<String> result = null;

		if (source != null)
		{
			List<String> list = new List<String>();
			for (int i = 0; i < source.getCount(); i++)
			{
				// Every element must be a PdfName; any other element makes the cast throw
				// ClassCastException.
				list.addItem(((PdfName)source.getItem(i)).getText());
			}
			result = new CosArrayList<String>(list, source);
		}
		return result;
	}
	/**
	 * Type checks run in order: strings become COS strings, Integer and Long become COS integers,
	 * Float and Double become COS reals with doubles narrowed to float, a CosWrapper contributes
	 * its wrapped object, null becomes the COS null object, and any other type throws
	 * ArgumentException.
	 */
	private static <T> com.aspose.slides.internal.cos.CosArray fromJavaList(List<T> list)
	{
		com.aspose.slides.internal.cos.CosArray result = new com.aspose.slides.internal.cos.CosArray();
		for (int i = 0; i < list.size(); i++)
		{
			Object item = list.get_Item(i);
			if (ValueConverter.isInstanceOf(item, String.class))
			{
				result.add(new CosString((String)item));
			}
			else if (ValueConverter.isInstanceOf(item, Integer.class))
			{
				result.add(CosInteger.valueOf(ConvertHelper.toInt64(ValueConverter.castNonNull(item, Integer.TYPE))));
			}
			else if (ValueConverter.isInstanceOf(item, Long.class))
			{
				result.add(CosInteger.valueOf(ValueConverter.castNonNull(item, Long.TYPE)));
			}
			else if (ValueConverter.isInstanceOf(item, Float.class))
			{
				result.add(new CosReal(ValueConverter.castNonNull(item, Float.TYPE)));
			}
			else if (ValueConverter.isInstanceOf(item, Double.class))
			{
				float f = ConvertHelper.toSingle(item);
				result.add(new CosReal(f));
			}
			else if (ValueConverter.isInstanceOf(item, com.aspose.slides.internal.cos.CosWrapper.class))
			{
				result.add(((CosWrapper)item).getCosObject());
			}
			else if (item == null)
			{
				result.add(CosObject.nullObject());
			}
			else
			{
				throw new ArgumentException("Illegal converting of type to CosObject");
			}
		}
		return result;

	}

}
