package com.aspose.slides.internal.odf;

/**
 * A chart series element that can hold c:pictureOptions (how a picture fill is laid out): the
 * series of area and bar charts.
 */
public interface ISeriesMembers
{
	/**
	 * The pictureOptions child, or null when the series has none.
	 */
	PictureOptions getStyleRef();

	/**
	 * Replaces the pictureOptions child; null removes it.
	 */
	void setPictureOptions(XmlFragment pictureOptions);
}
