package com.aspose.slides.internal.odf;

/**
 * An axis element with an auto child (catAx, dateAx): creates that child once.
 */
public interface IExtLstHolder
{
	/**
	 * Creates the auto child; a second call throws.
	 */
	VaryColors createAuto();
}
