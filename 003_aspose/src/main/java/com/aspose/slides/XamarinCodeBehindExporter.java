/*
 * Generates one C# code-behind file for each exported slide of a Xamarin.Forms project, and builds
 * the switch-case snippets that reference those pages. build walks the slides and skips hidden
 * ones unless the options export them. It fills a class template for each remaining slide and
 * returns the sources keyed by output path. It also returns the list of page file names through
 * pageFileNames[0]. buildCases later turns that list into concatenated case blocks, numbered by
 * list position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class XamarinCodeBehindExporter implements XamlProjectBuilder
{
	@Override
	public final Dictionary<String, byte[]> build(IPresentation presentation, XamlOptions options, List<String>[] pageFileNames, InterruptionToken interruptionToken)
	{
		try
		{
			// Counts only the slides actually exported, so skipped hidden slides leave no gaps in
			// the file numbering.
			int slideNumber = 1;
			Dictionary<String, byte[]> outputFiles = new Dictionary<String, byte[]> ();
			List<String> pageFiles = new List<String> ();

			Iterator<ISlide> iterator = presentation.getSlides().iterator();
			try
			{
				while (iterator.hasNext())
				{
					ISlide slide = iterator.next();
					if (slide.getHidden() && !options.getExportHiddenSlides())
					{
						continue;
					}

					// The interruption check runs after the hidden-slide skip, so skipped slides
					// never trigger it.
					interruptionToken.throwIfInterruptionRequested();

					String backgroundImgName;
					String slideFileName;
					String codeFileName;

					// The naming chain works as follows. A pattern "slide" becomes
					// "slide_{0}.xaml", then "slide_1.xaml" in codeFileName, and then the class
					// name "slide_1".
					slideFileName = com.aspose.slides.ms.System.StringExtensions.concat(options.getSlideNamePattern(), "_{0}.xaml");
					codeFileName = com.aspose.slides.ms.System.StringExtensions.format(slideFileName, slideNumber);
					slideFileName = com.aspose.slides.internal.io.Path.getFileNameWithoutExtension(codeFileName);



					// Despite its name, this variable holds the code-behind file name, for example
					// "slide_1.xaml.cs". buildPageFile uses it as the dictionary key.
					backgroundImgName = com.aspose.slides.ms.System.StringExtensions.replace(codeFileName, ".xaml", ".xaml.cs");

					KeyValuePair<String, byte[]> file;
					// The image base URL fills the template's {Namespace} slot.
					file = this.buildPageFile(options.getImageBaseUrl(), slideFileName, backgroundImgName).Clone();
					outputFiles.addItem(com.aspose.slides.internal.io.Path.combine(com.aspose.slides.internal.io.Path.combine(options.getImageFolder(), options.getOutputFormatId()), file.getKey()), file.getValue());



					// The list records the .xaml name, for example "slide_1.xaml", not the .cs
					// name. buildCases relies on this when it strips ".xaml" back off.
					pageFiles.addItem(com.aspose.slides.internal.io.Path.getFileName(codeFileName));
					slideNumber++;
				}
			}
			finally
			{
				// The iterator is disposed even when an interruption or an exception leaves the
				// loop early.
				if (com.aspose.slides.ms.lang.Operators.isInstance(iterator, IDisposable.class))
				{
					((IDisposable)iterator).dispose();
				}
			}

			// The one-element array acts as an output parameter that carries the page list back to
			// the caller.
			pageFileNames[0] = pageFiles;
			return outputFiles;
		}
		catch (ArgumentException ex)
		{
			// Only ArgumentException is wrapped. Other exceptions, including the interruption,
			// propagate unchanged.
			throw new XamlExportException(com.aspose.slides.ms.System.StringExtensions.format("Error during save to cs files. Details: {0}", ex.getMessage()), ex);
		}
	}

	@Override
	public final String buildCases(List<String> pageFiles)
	{
		String caseTemplates = com.aspose.slides.ms.System.StringExtensions.Empty;
		// Case IDs are the zero-based list positions, so the first page gets case 0.
		for (int i = 0; i < pageFiles.size(); i++)
		{
			caseTemplates = com.aspose.slides.ms.System.StringExtensions.append(caseTemplates, buildCaseTemplate(i, pageFiles.get_Item(i)));
		}

		return caseTemplates;
	}

	private String buildCaseTemplate(int slideNumber, String slideFileName)
	{
		// Every occurrence of ".xaml" is removed, leaving the class name, for example "slide_1".
		String className = com.aspose.slides.ms.System.StringExtensions.replace(slideFileName, ".xaml", com.aspose.slides.ms.System.StringExtensions.Empty);

		String codeFileTemplate;

		// The template is reloaded from resources on every call.
		codeFileTemplate = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_MainPage_xaml_cs_Case_Template.txt");


		String pageCodeFile;
		pageCodeFile = com.aspose.slides.ms.System.StringExtensions.replace(codeFileTemplate, "{CaseID}", com.aspose.slides.ms.System.IntegerParser.toString(slideNumber));


		pageCodeFile = com.aspose.slides.ms.System.StringExtensions.replace(pageCodeFile, "{ClassName}", className);


		// The trailing newline and tabs indent the next appended case inside the surrounding code.
		pageCodeFile = com.aspose.slides.ms.System.StringExtensions.concat(pageCodeFile, "\n\t\t\t\t");

		return pageCodeFile;
	}

	private KeyValuePair<String, byte[]> buildPageFile(String projectNamespace, String className, String codeFileName)
	{
		String codeFileTemplate;

		// The template's {Namespace} and {ClassName} placeholders are replaced in that order, and
		// the result is encoded to bytes.
		codeFileTemplate = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_Page_cs_Template.txt");



		codeFileTemplate = com.aspose.slides.ms.System.StringExtensions.replace(codeFileTemplate, "{Namespace}", projectNamespace);

		String pageCodeFile = com.aspose.slides.ms.System.StringExtensions.replace(codeFileTemplate, "{ClassName}", className);

		byte[] pageCodeFileBytes = com.aspose.slides.ms.convert.StringHelper.getBytes(pageCodeFile);

		return new KeyValuePair<String, byte[]> (codeFileName, pageCodeFileBytes);
	}

}
