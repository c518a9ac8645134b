package com.aspose.slides.internal.odf;

/**
 * A chart group element whose c:axId children (two or three) are appended one by one rather than
 * held in fixed slots.
 */
public interface IChartGroupAccess
{
	/**
	 * Creates an axId child and appends it after the others.
	 */
	AxisId addAxId();
}
