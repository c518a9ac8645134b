/*
 * Generates one code-behind source file per exported slide from a page template, plus the switch
 * cases that let the main window open each page. build walks the slides, skips hidden ones unless
 * the options export them, and numbers the rest from 1. It returns the file contents keyed by path
 * and hands the class names back through the first slot of xamlList, which buildCases later turns
 * into case blocks.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.conversion.TypeChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class WpfCodeExporter implements XamlProjectBuilder {
	@Override
	public final Dictionary<String, byte[]> build(IPresentation presentation, XamlOptions options,
													  List<String>[] xamlList, InterruptionToken token) {
		// The counter counts only exported slides, so skipping a hidden slide leaves no gap in the
		// numbering.
		int __i = 1;
		try {
			Dictionary<String, byte[]> dict = new Dictionary<String, byte[]>();

			List<String> files = new List<String>();
			Iterator<ISlide> iterator = presentation.getSlides().iterator();
			try {
				while (iterator.hasNext()) {
					ISlide slide = iterator.next();
					if (slide.getHidden() && !options.getExportHiddenSlides()) {
						continue;
					}
					// The interruption check runs before each exported slide, so a request stops
					// the build between files; skipped hidden slides are not checked.
					token.throwIfInterruptionRequested();
					// With a pattern of "Slide" and a counter of 3, this gives "Slide_3.xaml", the
					// class name "Slide_3" and the code file "Slide_3.xaml.cs".
					String xamlName = StringExtensions.format(StringExtensions.append(options.getSlideNamePattern(), "_{0}.xaml"), __i);
					String className = PathUtils.getFileNameWithoutExtension(xamlName);
					String codeName = StringExtensions.replace(xamlName, ".xaml", ".xaml.cs");
					KeyValuePair<String, byte[]> kvPair = buildPageEntry(options.getImageBaseUrl(), className, codeName).Clone();
					// The dictionary key is the code file name joined under the image folder.
					dict.addItem(PathUtils.combine(options.getImageFolder(), kvPair.getKey()), kvPair.getValue());
					files.addItem(PathUtils.getFileNameWithoutExtension(xamlName));

					__i++;
				}
			} finally {
				// The iterator is disposed even when the loop throws, but only if it implements
				// IDisposable.
				if (TypeChecks.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			// The class names go back through the caller's array, because the return value carries
			// only the files.
			xamlList[0] = files;
			return dict;
		} catch (com.aspose.slides.runtime.system.ArgumentException ex) {
			throw new WpfExportException(StringExtensions.format("Error during save to cs files. Details: {0}", 
					ex.getMessage()), ex);
		}

	}

	@Override
	public final String buildCases(List<String> xamlFiles) {
		String content = StringExtensions.Empty;

		// Case ids start at 0 while file numbers start at 1, so ["Slide_1", "Slide_2"] yields
		// cases 0 and 1.
		for (int __i = 0; __i < xamlFiles.size(); __i++) {
			content = StringExtensions.concat(content, buildCaseSource(__i, xamlFiles.get_Item(__i)));
		}
			
		return content;
	}

	/**
	 * Loads the template fresh on each call and fills its {CaseID} and {ClassName} placeholders.
	 * The trailing newline and tabs indent the case that follows.
	 */
	private String buildCaseSource(int id, String className) {
		String caseTemplate = ResourceLoader2.loadText("wpftemplates/BaseProject_MainWindow_xaml_cs_Case_Template.txt");
		caseTemplate = StringExtensions.replace(caseTemplate, "{CaseID}", IntegerParser.toString(id));
		caseTemplate = StringExtensions.replace(caseTemplate, "{ClassName}", className);
		caseTemplate = StringExtensions.append(caseTemplate, "\n\t\t\t\t");
		return caseTemplate;
	}

	/**
	 * Fills {Namespace} with the given folder value and {ClassName} with the class name, then
	 * encodes the text as bytes paired with the file name.
	 */
	private KeyValuePair<String, byte[]> buildPageEntry(String slidesFolder, String className, String fileName) {
		String __Page_xaml_cs_template = ResourceLoader2.loadText("wpftemplates/BaseProject_Page_xaml_cs_Template.txt");

		__Page_xaml_cs_template = StringExtensions.replace(__Page_xaml_cs_template, "{Namespace}", slidesFolder);
		__Page_xaml_cs_template = StringExtensions.replace(__Page_xaml_cs_template, "{ClassName}", className);

		byte[] page01 = com.aspose.slides.ms.convert.StringHelper.getBytes(__Page_xaml_cs_template);
		return new KeyValuePair<String, byte[]>(fileName, page01);
	}
}
