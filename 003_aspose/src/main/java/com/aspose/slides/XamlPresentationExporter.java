/*
 * Turns a presentation into a set of XAML project files held as a dictionary of path to bytes,
 * then hands every entry to the options' output saver. exportDesktop and exportMobile first fill
 * defaults in the shared options object, then set its image folder. They pick a full-project
 * builder or a slides-only builder by getSlideNumberFormat. The full-project builders merge code,
 * slide and project generator output. They then move image entries into a folder and patch the
 * project file and the main window or page code. The builders read the image folder that the
 * export methods set, so that setter must run before them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class XamlPresentationExporter
{
	/**
	 * Exports desktop output: it normalizes options, starts progress reporting, builds the file
	 * dictionary, saves each entry and finishes progress, in that order.
	 */
	static void exportDesktop(Presentation presentation, int[] slideIndexes, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		
		// An empty or null pattern is replaced with "Slide"; this mutates the caller's options
		// object.
		if (StringExtensions.isNullOrEmpty(options.getSlideNamePattern()))
			options.setSlideNamePattern("Slide");
		
		// If either dimension is zero, both are taken from the slide size. For example, width 0
		// and height 540 are both replaced by the presentation's slide width and height.
		if (options.getResources().getWidth() == 0 || options.getResources().getHeight() == 0)
			options.setResources(new ShapeContext(((SlideSize)presentation.getSlideSize()).getInternalSize().getWidth(), 
					((SlideSize)presentation.getSlideSize()).getInternalSize().getHeight()));
		
		ProgressReporter progress = null;
		// Progress is reported only when a callback is set. finish is called only after every file
		// has been saved, so an exception during saving skips it.
		if (options != null && options.getProgressCallback() != null)
		{
			progress = new ProgressCallbackReporter(options.getProgressCallback());
			progress.start(presentation, slideIndexes);
		}
		
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		// Any format other than 0 or 1 leaves the dictionary empty, so nothing is saved, though
		// progress still starts and finishes.
		switch (options.getSlideNumberFormat()) {
		case 0:
		{
			// For example, image file name "Out" and format id "App" give an image folder of "Out"
			// combined with "App".
			options.setImageFolder(PathHelper.combine(options.getImageFileName(), options.getOutputFormatId()));
			files = buildDesktopFiles(presentation, options, token);
			break;
		}
		case 1:
		{
			// In shared mode the image folder is the presentation's file name, or empty when it
			// has no source path.
			options.setImageFolder(getPresentationName(presentation));
			files = buildSharedFiles(presentation, options, token);
			break;
		}
		}
		
		// Each key is the target path and each value the file content; the iterator is disposed
		// afterwards if it supports it.
		Iterator iterator = files.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
				options.getOutputSaver().save(pair.getKey(), pair.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		
		if (progress != null)
			progress.finish();
	}
	
	/**
	 * Builds a full desktop project. Code-generator output is merged first, then the slides, then
	 * the project builder's files; the merged set is post-processed only when the builder reports
	 * page cases.
	 */
	private static Dictionary<String, byte[]> buildDesktopFiles(Presentation presentation, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		
		DictionaryExtensions.addAll(XamlGeneratorFactory.createCodeGenerator(options).generate(options), files);
		
		DictionaryExtensions.addAll(XamlGeneratorFactory.createSlideGenerator(options).writeSlides(presentation, options, token), files);
		
		{
			XamlProjectBuilder builder = XamlGeneratorFactory.createProjectBuilder(options);
			List<String> cases = new List<String>();
			// the builder may replace the list through this array
			List[] casesOut = new List[]{ cases };
			Dictionary<String, byte[]> project = builder.build(presentation, options, casesOut, token);
			// The builder may have replaced or nulled the list, so the array slot is read back;
			// null is handled by the check below.
			cases = casesOut[0];
			DictionaryExtensions.addAll(project, files);
			
			// With no cases the merged files are returned as they are, and images stay under their
			// generated names.
			if (cases != null && cases.size() > 0)
			{
				ProjectPathEditor editor = new DefaultPathEditor();
				// For format id "App" the project file is any key ending in "App.csproj". If
				// several keys match, the last one iterated wins, and the same holds for
				// MainWindow.xaml.cs.
				String projectFileName = StringExtensions.concat(options.getOutputFormatId(), ".csproj");
				String projectFile = StringExtensions.EMPTY;
				byte[] projectCode = null;
				String mainWindowFile = StringExtensions.EMPTY;
				byte[] mainWindowCode = null;
				List<String> images = new List<String>();
				String switchCode = builder.buildCases(cases);
				
				// A single pass finds the project and main window entries and gathers image keys
				// before anything is changed.
				Iterator iterator = files.iterator();
				try
				{
					while (iterator.hasNext())
					{
						KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
						if (StringExtensions.endsWith(pair.getKey(), projectFileName))
						{
							projectFile = pair.getKey();
							projectCode = pair.getValue();
						}
						if (StringExtensions.endsWith(pair.getKey(), "MainWindow.xaml.cs"))
						{
							mainWindowFile = pair.getKey();
							mainWindowCode = pair.getValue();
						}
											
						// Every key not already under the solution folder (the separator is the
						// one the generators' paths are joined with) counts as an image.
						if (!StringExtensions.startsWith(pair.getKey(), StringExtensions.concat(options.getImageFileName(), java.io.File.separator)))
						{
							images.addItem(pair.getKey());
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstance(iterator, IDisposable.class))
						((IDisposable)iterator).dispose();
				}

				// The moves use the separate images list, so the dictionary is not modified while
				// it is being iterated. Each entry is removed and re-added under its new key with
				// the same bytes.
				Iterator imageIterator = images.iterator();
				try
				{
					while (imageIterator.hasNext())
					{
						String image = (String)imageIterator.next();
						byte[] data = files.get_Item(image);

						// For example, "s1.png" with image folder "Out" and "App" becomes "Out",
						// "App" and "s1.png" combined.
						String newImage = PathHelper.combine(options.getImageFolder(), image);

						files.removeItemByKey(image);
	    				files.addItem(newImage, data);
					}
				}
				finally
				{
					if (TypeHelper.isInstance(imageIterator, IDisposable.class))
						((IDisposable)imageIterator).dispose();
				}

				// The project text is decoded as UTF-8 and edited in two stages: one page entry
				// per case, then one resource entry per image.
				if (!StringExtensions.isNullOrEmpty(projectFile) && projectCode != null)
				{
					String code = new String(projectCode, java.nio.charset.StandardCharsets.UTF_8);

					Iterator caseIterator = cases.iterator();
					try
					{
						while (caseIterator.hasNext())
						{
							// Each case (a page's class name) is added to the project text as its
							// page file, one at a time, each edit applied to the previous result.
							code = editor.buildDesignerPageXml(code, StringExtensions.concat((String)caseIterator.next(), ".xaml"));
						}
					}
					finally
					{
						if (TypeHelper.isInstance(caseIterator, IDisposable.class))
							((IDisposable)caseIterator).dispose();
					}

					// The images list still holds the names from before the move, so the resource
					// entries use the bare names such as "s1.png".
					Iterator resourceIterator = images.iterator();
					try
					{
						while (resourceIterator.hasNext())
						{
							code = editor.buildResourceXml(code, (String)resourceIterator.next());
						}
					}
					finally
					{
						if (TypeHelper.isInstance(resourceIterator, IDisposable.class))
							((IDisposable)resourceIterator).dispose();
					}

					// The edited text is re-encoded and stored back under the same project key,
					// replacing the old bytes.
					byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(code);
					files.removeItemByKey(projectFile);
					files.addItem(projectFile, data);
				}	

				// The main window is patched only for template export: "{Cases}" becomes the
				// switch code built from the cases, and "{SlidesCount}" becomes the exportable
				// slide count, for example "3".
				if (!StringExtensions.isNullOrEmpty(mainWindowFile) && mainWindowCode != null && options.isExportAsTemplate())
				{
					int slidesCount = SlideCounter.countExportableSlides(presentation.getSlides(), options);
					String code = StringExtensions.replace(
						StringExtensions.replace(
							new String(mainWindowCode, java.nio.charset.StandardCharsets.UTF_8), 
						"{Cases}", switchCode),
					"{SlidesCount}", IntegerParser.toString(slidesCount));
					
					byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(code);
					files.removeItemByKey(mainWindowFile);
    				files.addItem(mainWindowFile, data);
				}
			}
		}
		
		return files;
	}

	/**
	 * Slides-only export: it takes only the slide generator's output and moves every key that is
	 * not already under the image folder into that folder.
	 */
	private static Dictionary<String, byte[]> buildSharedFiles(Presentation presentation, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		Dictionary<String, byte[]> files = XamlGeneratorFactory.createSlideGenerator(options).writeSlides(presentation, options, token);

		List<String> images = new List<String>();
		Iterator iterator = files.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
				// A key counts as already placed when it starts with the image folder followed by
				// the platform separator. For example, with folder "deck.pptx", a key "s1.png"
				// becomes "deck.pptx" combined with "s1.png".
				if (!StringExtensions.startsWith(pair.getKey(), StringExtensions.concat(options.getImageFolder(), java.io.File.separator)))
				{
					images.addItem(pair.getKey());
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		Iterator imageIterator = images.iterator();
		try
		{
			while (imageIterator.hasNext())
			{
				String image = (String)imageIterator.next();
				byte[] data = files.get_Item(image);

				String newImage = PathHelper.combine(options.getImageFolder(), image);

				files.removeItemByKey(image);
	    		files.addItem(newImage, data);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(imageIterator, IDisposable.class))
				((IDisposable)imageIterator).dispose();
		}

		return files;
	}

	/**
	 * Exports mobile output in the same steps and order as exportDesktop, but with the mobile
	 * builders for formats 0 and 1.
	 */
	static void exportMobile(Presentation presentation, int[] slideIndexes, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		if (StringExtensions.isNullOrEmpty(options.getSlideNamePattern()))
			options.setSlideNamePattern("Slide");
		
		if (options.getResources().getWidth() == 0 || options.getResources().getHeight() == 0)
			options.setResources(new ShapeContext(((SlideSize)presentation.getSlideSize()).getInternalSize().getWidth(), 
					((SlideSize)presentation.getSlideSize()).getInternalSize().getHeight()));

		ProgressReporter progress = null;
		if (options != null && options.getProgressCallback() != null)
		{
			progress = new ProgressCallbackReporter(options.getProgressCallback());
			progress.start(presentation, slideIndexes);
		}
		
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		switch (options.getSlideNumberFormat()) {
		case 0:
		{
			options.setImageFolder(PathHelper.combine(options.getImageFileName(), options.getOutputFormatId()));
			files = buildMobileFiles(presentation, options, token);
			break;
		}
		case 1:
		{
			options.setImageFolder(getPresentationName(presentation));
			files = buildMobileSharedFiles(presentation, options, token);
			break;
		}
		}

		Iterator iterator = files.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
				options.getOutputSaver().save(pair.getKey(), pair.getValue());
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		if (progress != null)
			progress.finish();
	}
	
	/**
	 * Builds the mobile project like buildDesktopFiles, but it looks for the Android project file
	 * and MainPage.xaml.cs, and it moves images into the Android drawable folder instead of the
	 * image folder.
	 */
	private static Dictionary<String, byte[]> buildMobileFiles(Presentation presentation, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		Dictionary<String, byte[]> files = new Dictionary<String, byte[]>();
		
		DictionaryExtensions.addAll(XamlGeneratorFactory.createCodeGenerator(options).generate(options), files);

		DictionaryExtensions.addAll(XamlGeneratorFactory.createSlideGenerator(options).writeSlides(presentation, options, token), files);
		
		{
			XamlProjectBuilder builder = XamlGeneratorFactory.createProjectBuilder(options);
			List<String> cases = new List<String>();
			// the builder may replace the list through this array
			List[] casesOut = new List[]{ cases };
			Dictionary<String, byte[]> project = builder.build(presentation, options, casesOut, token);
			cases = casesOut[0];
			DictionaryExtensions.addAll(project, files);
			
			if (cases != null && cases.size() > 0)
			{
				ProjectPathEditor editor = new DefaultPathEditor();
				// For format id "App" this gives "App.Android.csproj", matched as a key suffix.
				String projectFileName = StringExtensions.concat(
					StringExtensions.concat(options.getOutputFormatId(), ".Android"), 
					".csproj");
				String projectFile = StringExtensions.EMPTY;
				byte[] projectCode = null;
				String mainPageFile = StringExtensions.EMPTY;
				byte[] mainPageCode = null;
				
				List<String> images = new List<String>();
				String switchCode = builder.buildCases(cases);
				
				Iterator iterator = files.iterator();
				try
				{
					while (iterator.hasNext())
					{
						KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
						if (StringExtensions.endsWith(pair.getKey(), projectFileName))
						{
							projectFile = pair.getKey();
							projectCode = pair.getValue();
						}
						if (StringExtensions.endsWith(pair.getKey(), "MainPage.xaml.cs"))
						{
							mainPageFile = pair.getKey();
							mainPageCode = pair.getValue();
						}
											
						// As in the desktop build, the prefix tested is the image file name, not
						// the image folder set by exportMobile.
						if (!StringExtensions.startsWith(pair.getKey(), StringExtensions.concat(options.getImageFileName(), java.io.File.separator)))
						{
							images.addItem(pair.getKey());
						}
					}
				}
				finally
				{
					if (TypeHelper.isInstance(iterator, IDisposable.class))
						((IDisposable)iterator).dispose();
				}
				
				Iterator imageIterator = images.iterator();
				try
				{
					while (imageIterator.hasNext())
					{
						String image = (String)imageIterator.next();
						byte[] data = files.get_Item(image);
						
						// The target is built from fixed parts and ignores the image folder. For
						// example, "Out", "App", "App.Android", the literal "Resources\drawable"
						// and "s1.png" are combined in that order.
						String newImage = PathHelper.combine(options.getImageFileName(), options.getOutputFormatId());
						newImage = PathHelper.combine(newImage, StringExtensions.concat(options.getOutputFormatId(), ".Android"));
						newImage = PathHelper.combine(newImage, "Resources\\drawable");
						newImage = PathHelper.combine(newImage, image);
						
						files.removeItemByKey(image);
	    				files.addItem(newImage, data);
					}
				}
				finally
				{
					if (TypeHelper.isInstance(imageIterator, IDisposable.class))
						((IDisposable)imageIterator).dispose();
				}

				// Unlike the desktop project, no page entries are added for the cases; only one
				// Android resource entry per image is written.
				if (!StringExtensions.isNullOrEmpty(projectFile) && projectCode != null)
				{
					String code = new String(projectCode, java.nio.charset.StandardCharsets.UTF_8);
					
					Iterator resourceIterator = images.iterator();
					try
					{
						while (resourceIterator.hasNext())
						{
							// Each image is registered by its pre-move name under the literal
							// "Resources\drawable", such as "Resources\drawable" combined with
							// "s1.png".
							code = editor.buildAndroidResourceXml(code, 
								PathHelper.combine("Resources\\drawable", (String)resourceIterator.next()));
						}
					}
					finally
					{
						if (TypeHelper.isInstance(resourceIterator, IDisposable.class))
							((IDisposable)resourceIterator).dispose();
					}
					
					byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(code);
					files.removeItemByKey(projectFile);
    				files.addItem(projectFile, data);
				}	

				// Template export only: the same two placeholders are replaced in the main page
				// code as in the desktop main window.
				if (!StringExtensions.isNullOrEmpty(mainPageFile) && mainPageCode != null && options.isExportAsTemplate())
				{
					int slidesCount = SlideCounter.countExportableSlides(presentation.getSlides(), options);
					String code = StringExtensions.replace(
						StringExtensions.replace(
							new String(mainPageCode, java.nio.charset.StandardCharsets.UTF_8), 
						"{Cases}", switchCode),
					"{SlidesCount}", IntegerParser.toString(slidesCount));
					
					byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(code);
					files.removeItemByKey(mainPageFile);
    				files.addItem(mainPageFile, data);
				}
			}
		}


		return files;
	}

	/**
	 * Same steps as buildSharedFiles: slide output only, with keys outside the image folder moved
	 * into it.
	 */
	private static Dictionary<String, byte[]> buildMobileSharedFiles(Presentation presentation, com.aspose.slides.XamlOptions options, InterruptionToken token)
	{
		Dictionary<String, byte[]> files = XamlGeneratorFactory.createSlideGenerator(options).writeSlides(presentation, options, token);

		List<String> images = new List<String>();
		Iterator iterator = files.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair<String, byte[]> pair = (KeyValuePair<String, byte[]>)iterator.next();
				if (!StringExtensions.startsWith(pair.getKey(), StringExtensions.concat(options.getImageFolder(), java.io.File.separator)))
				{
					images.addItem(pair.getKey());
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		Iterator imageIterator = images.iterator();
		try
		{
			while (imageIterator.hasNext())
			{
				String image = (String)imageIterator.next();
				byte[] data = files.get_Item(image);

				String newImage = PathHelper.combine(options.getImageFolder(), image);

				files.removeItemByKey(image);
	    		files.addItem(newImage, data);
			}
		}
		finally
		{
			if (TypeHelper.isInstance(imageIterator, IDisposable.class))
				((IDisposable)imageIterator).dispose();
		}

		return files;
	}

	/**
	 * Returns the file-name part of the source path, such as "deck.pptx" for "/data/deck.pptx", or
	 * an empty string when there is no source path.
	 */
	private static String getPresentationName(Presentation presentation)
	{
		return StringExtensions.isNullOrEmpty(presentation.getSourcePath()) ? "" : (PathHelper.getFileName(presentation.getSourcePath()));
	}
}
