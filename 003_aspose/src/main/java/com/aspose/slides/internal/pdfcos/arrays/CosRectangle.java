/*
 * Exposes two coordinates of a rectangle stored in a COS array, reading them at positions index*2
 * and index*2+1. The no-argument constructor creates the array [0.0, 1.0] with index 0.
 */
package com.aspose.slides.internal.pdfcos.arrays;

import com.aspose.slides.internal.cos.CosWrapper;

public class CosRectangle implements CosWrapper
{
	private com.aspose.slides.internal.cos.CosArray array;
	private int index;

	public CosRectangle()
	{
		array = new com.aspose.slides.internal.cos.CosArray();
		array.add(new com.aspose.slides.internal.cos.CosReal(0.0F));
		array.add(new com.aspose.slides.internal.cos.CosReal(1.0F));
		index = 0;
	}

	public CosRectangle(com.aspose.slides.internal.cos.CosArray array, int index)
	{
		this.array = array;
		this.index = index;
	}

	@Override
	public final com.aspose.slides.internal.cos.CosObject getCosObject()
	{
		return array;
	}

	// Each index addresses a pair of consecutive numbers in the array.
	public final float getLowerLeftX()
	{
		// With index 1, this reads element 2 and getUpperRightX reads element 3.
		return ((com.aspose.slides.internal.cos.CosNumber)array.getItem(index * 2)).floatValue();
	}

	public final float getUpperRightX()
	{
		return ((com.aspose.slides.internal.cos.CosNumber)array.getItem(index * 2 + 1)).floatValue();
	}

}
