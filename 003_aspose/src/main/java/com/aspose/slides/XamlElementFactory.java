package com.aspose.slides;

/**
 * Makes the XAML element for a shape, paragraph or picture in the flavour the options are set
 * to: output format 0 (set while Xamarin.Forms pages are written) gives the Xamarin elements,
 * any other value the WPF ones. Shapes written as images use the exporters kept on the options,
 * one WPF/Xamarin pair each for custom shapes, tables and charts.
 */
final class XamlElementFactory
{
	private XamlElementFactory()
	{
	}

	private static boolean isXamarin(XamlOptions options)
	{
		return options.getOutputFormatIdValue() == 0;
	}

	/**
	 * Rectangle element (shape type 5).
	 */
	static XamlElement createShapeType5Element(IShape shape, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinRectangleObject(shape, options);
		return new WpfRectangleObject(shape, options);
	}

	/**
	 * Ellipse element (shape type 35).
	 */
	static XamlElement createShapeType35Element(IShape shape, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinEllipseObject(shape, options);
		return new WpfEllipseObject(shape, options);
	}

	/**
	 * Line element (shape type 1).
	 */
	static XamlElement createShapeType1Element(IShape shape, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinLineObject(shape, options);
		return new WpfLineObject(shape, options);
	}

	/**
	 * Opening tag of the block that holds a shape's text, built from the given tag pattern.
	 */
	static XamlElement createTextContainer(IShape shape, XamlOptions options, String blockOpenTag)
	{
		if (isXamarin(options))
			return new XamarinBlockOpenTag(shape, options, blockOpenTag);
		return new WpfBlockOpenTag(shape, options, blockOpenTag);
	}

	/**
	 * Element of one paragraph of a shape's text.
	 */
	static XamlElement createParagraphElement(IParagraph paragraph, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinLabelObject(paragraph, options);
		return new ParagraphXamlBlock(paragraph, options);
	}

	/**
	 * Image element of a picture frame with the picture's PNG bytes.
	 */
	static PictureExporter createPictureWriter(IPictureFrame picture, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinImageObject2(picture, options);
		return new WpfImageObject(picture, options);
	}

	/**
	 * Exporter that writes a custom shape as an image.
	 */
	static ResourceExporter createShapeImageWriter(XamlOptions options)
	{
		return isXamarin(options) ? options.getMasterWriter() : options.getSlideWriter();
	}

	/**
	 * Exporter that writes a table as an image.
	 */
	static ResourceExporter createTableImageWriter(XamlOptions options)
	{
		return isXamarin(options) ? options.getShapeWriter() : options.getLayoutWriter();
	}

	/**
	 * Exporter that writes a chart as an image.
	 */
	static ResourceExporter createChartImageWriter(XamlOptions options)
	{
		return isXamarin(options) ? options.getStyleWriter() : options.getFontWriter();
	}
}
