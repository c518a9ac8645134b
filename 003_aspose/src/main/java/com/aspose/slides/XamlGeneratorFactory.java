package com.aspose.slides;

/**
 * Picks the writers of a XAML export by the flavour the options are set to: output format 0
 * gives the Xamarin.Forms ones (a mobile solution of a shared and an Android project, content
 * pages), any other value the WPF ones (a desktop application, pages on a canvas), as
 * XamlElementFactory picks the elements.
 */
final class XamlGeneratorFactory
{
	private XamlGeneratorFactory()
	{
	}

	private static boolean isXamarin(XamlOptions options)
	{
		return options.getOutputFormatIdValue() == 0;
	}

	/**
	 * Writer of the solution and project files around the pages.
	 */
	static IXamarinSolutionWriter createCodeGenerator(XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinSolutionFiles();
		return new SolutionFilesGenerator();
	}

	/**
	 * Writer of one XAML page per exported slide; a shape's text goes into a block that the
	 * paragraphs of the flavour are laid out in.
	 */
	static IXamlWriter createSlideGenerator(XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinXamlWriter(new ShapeXamlExporter("<AbsoluteLayout{0}>", "</AbsoluteLayout>"));
		return new WpfXamlWriter(new ShapeXamlExporter("<Canvas{0}>", "</Canvas>"));
	}

	/**
	 * Writer of the pages' code files and of the cases that move between the pages.
	 */
	static XamlProjectBuilder createProjectBuilder(XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinCodeBehindExporter();
		return new WpfCodeExporter();
	}
}
