package com.aspose.slides.gradientfill;

/**
 * The product description of this library as its jar manifest gives it (the implementation title),
 * or an empty string when the classes run from outside a jar with a manifest.
 */
public final class ProductInfo
{
	public static final String productName = readTitle();

	private ProductInfo()
	{
	}

	private static String readTitle()
	{
		Package p = ProductInfo.class.getPackage();
		String title = p != null ? p.getImplementationTitle() : null;
		return title != null ? title : "";
	}
}
