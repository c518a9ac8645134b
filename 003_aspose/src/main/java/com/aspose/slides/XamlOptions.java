/*
 * Holds the settings for a presentation export: public switches for hidden slides and the output
 * saver, plus package-private names, formats and six resource writers that the exporter reads. The
 * constructor fills in the defaults, so a new instance already has a file saver and a writer for
 * slides, masters, layouts, shapes, fonts and styles. Several accessors read a field whose name
 * differs from their own, so the getter and setter pair, not the field name, tells which value is
 * meant.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.StringExtensions;

public class XamlOptions extends SaveOptions implements IXamlOptions
{
	private String fileNamePrefix;
	private String titlePrefix = "";
	private String slideNamePattern = "Slide";
	private boolean exportHiddenSlides;
	private IXamlOutputSaver outputSaver;
	private boolean exportNotes;
	private ShapeContext resources = new ShapeContext();
	private int slideNumberFormat;
	private String imageBaseUrl;
	private String imageFileName;
	private boolean exportAsTemplate;
	private int outputFormatId;
	private ResourceExporter slideWriter;
	private ResourceExporter masterWriter;
	private ResourceExporter layoutWriter;
	private ResourceExporter shapeWriter;
	private ResourceExporter fontWriter;
	private ResourceExporter styleWriter;
	
	/** 
	 Identifies if slides marked as hidden should be exported.
	 
	*/
	public final boolean getExportHiddenSlides()
	{
		return exportHiddenSlides;
	}
	public final void setExportHiddenSlides(boolean value)
	{
		exportHiddenSlides = value;
	}

	/** 
	 Gets or sets the outputSaver responsible for saving presentation with <code>Presentation#save(IXamlOptions)</code> method.
	 
	*/
	public final IXamlOutputSaver getOutputSaver()
	{
		return outputSaver;
	}
	public final void setOutputSaver(IXamlOutputSaver value)
	{
		outputSaver = value;
	}

	final boolean isExportNotes()
	{
		return exportNotes;
	}

	final ShapeContext getResources()
	{
		return resources.copy();
	}
	final void setResources(ShapeContext value)
	{
		resources = value.copy();
	}

	final String getImageBaseUrl()
	{
		// Returns fileNamePrefix when it is non-empty, otherwise the string stored by
		// setOutputFormatId(String).
		if (!StringExtensions.isNullOrEmpty(fileNamePrefix))
		{
			return fileNamePrefix;
		}
		else
		{
			return getOutputFormatId();
		}
	}

	final int getSlideNumberFormat()
	{
		return slideNumberFormat;
	}
	final void setSlideNumberFormat(int value)
	{
		slideNumberFormat = value;
	}

	/**
	 * Reads the imageBaseUrl field, which is the field setImageFileName writes.
	 */
	final String getImageFileName()
	{
		return imageBaseUrl;
	}
	/**
	 * The solution name, which the solution writers require ("SolutionName").
	 */
	final void setImageFileName(String value)
	{
		imageBaseUrl = value;
	}

	/**
	 * This string overload reads imageFileName, which setOutputFormatId(String) writes; the int
	 * format id is kept in a separate field that getOutputFormatIdValue reads.
	 */
	final String getOutputFormatId()
	{
		return imageFileName;
	}
	/**
	 * The project name, which the solution writers require ("ProjectName").
	 */
	final void setOutputFormatId(String value)
	{
		imageFileName = value;
	}

	final String getSlideNamePattern()
	{
		return slideNamePattern;
	}
	final void setSlideNamePattern(String value)
	{
		slideNamePattern = value;
	}

	
	final boolean isExportAsTemplate()
	{
		return exportAsTemplate;
	}

	final int getOutputFormatIdValue()
	{
		return outputFormatId;
	}
	/**
	 * Overload resolution sends setOutputFormatId(1) in the constructor here, so the string id
	 * stays null.
	 */
	final void setOutputFormatId(int value)
	{
		outputFormatId = value;
	}

	final ResourceExporter getSlideWriter()
	{
		return slideWriter;
	}
	final void setSlideWriter(ResourceExporter value)
	{
		slideWriter = value;
	}

	final ResourceExporter getMasterWriter()
	{
		return masterWriter;
	}
	final void setMasterWriter(ResourceExporter value)
	{
		masterWriter = value;
	}

	final ResourceExporter getLayoutWriter()
	{
		return layoutWriter;
	}
	final void setLayoutWriter(ResourceExporter value)
	{
		layoutWriter = value;
	}

	final ResourceExporter getShapeWriter()
	{
		return shapeWriter;
	}
	final void setShapeWriter(ResourceExporter value)
	{
		shapeWriter = value;
	}

	final ResourceExporter getFontWriter()
	{
		return fontWriter;
	}
	final void setFontWriter(ResourceExporter value)
	{
		fontWriter = value;
	}

	final ResourceExporter getStyleWriter()
	{
		return styleWriter;
	}
	final void setStyleWriter(ResourceExporter value)
	{
		styleWriter = value;
	}

	/**
	 * The image folder is kept in titlePrefix, which starts as an empty string rather than null.
	 */
	final String getImageFolder()
	{
		return titlePrefix;
	}
	final void setImageFolder(String value)
	{
		titlePrefix = value;
	}

	public XamlOptions()
	{
		// Sets the defaults: format id 1, slide number format 1 and a file output saver. The
		// writers alternate between two exporter kinds: slides, layouts and fonts get one kind,
		// and masters, shapes and styles get the other.
		setOutputFormatId(1);
		setSlideNumberFormat(1);
		setOutputSaver(new FileOutputSaver());
		setSlideWriter(new WpfCustomObject());
		setMasterWriter(new XamarinImageObject());
		setLayoutWriter(new WpfCustomObject());
		setShapeWriter(new XamarinImageObject());
		setFontWriter(new WpfCustomObject());
		setStyleWriter(new XamarinImageObject());
	}
}
