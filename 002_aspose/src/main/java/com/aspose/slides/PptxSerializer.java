/*
 * Builds a PowerPoint package in memory and writes it to a PackageOutput in a single pass.
 * writePresentation creates one BulletOptionsBuilder context that holds the part-name map, theme
 * parts and write mode; it passes this context to every writer and static helper. The order of
 * calls matters. Slide names are registered first. Masters with their layouts, the notes master
 * and the handout master are written before the slides, because writeSlide and writeNotesSlide
 * look up parts those steps created. presentation.xml gets its content only after all of these
 * parts exist. Themes are kept in a map so each one is written only once.
 */
package com.aspose.slides;

import com.aspose.slides.odf.ViewSettings;
import com.aspose.slides.packaging.zip.PackageOutput;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.ms.convert.drawing.ThumbnailSize;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.parts.FormatV1;
import com.aspose.slides.parts.FormatV2;
import com.aspose.slides.parts.FormatV3;
import com.aspose.slides.parts.FormatV4;
import com.aspose.slides.parts.FormatV5;
import com.aspose.slides.parts.FormatV6;
import com.aspose.slides.parts.OpcPart;
import com.aspose.slides.parts.PackageCopy;
import com.aspose.slides.parts.PartFormat;
import com.aspose.slides.parts.PartNames;

import java.util.Iterator;

class PptxSerializer
{

	/**
	 * Context shared by all writers for one save; it is created in writePresentation, so the
	 * static helpers receive it as a parameter.
	 */
	private BulletOptionsBuilder writerContext;

	public void writePresentation(IPresentation presentation, PackageOutput packageOutput, int options, IPptxOptions saveOptions)
	{
		// The flag is set before any work starts, so an instance cannot be reused even if the
		// first call failed partway.
		if (this.written)
		{
			throw new SystemException("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
		}
		this.written = true;

		// The whole package stays in memory; nothing reaches packageOutput until writeTo at the
		// end.
		PackageCopy dstPackage = new PackageCopy();
		this.writerContext = new BulletOptionsBuilder(dstPackage, presentation, saveOptions);
		// The options value selects the part format through createFormat, so an options value
		// outside 0 to 5 fails here before anything else is written.
		OpcPart presentationPart = dstPackage.createPart("/ppt/presentation.xml", null, createFormat(options));
		dstPackage.getContentTypes().addOverride(presentationPart);
		writeSections(presentation, presentationPart);
		writeCoreProperties(dstPackage, presentation);
		writeAppProperties(dstPackage, presentation);
		writeThumbnail(dstPackage, presentation);
		{
			writeCommentAuthors(dstPackage, presentation);
		}
		// Registers every slide's part name in the context before any master or slide is written;
		// writeSlide later reads its part name back from this map.
		for (Iterator<ISlide> itr = presentation.getSlides().iterator(); itr.hasNext();)
		{
			ISlide slide = itr.next();
			// The number in each slide name comes from context.getSlideIndex() at the moment of
			// the call.
			this.writerContext.getPartNames().addItem(slide, StringHelper.concat("/ppt/slides/slide", Int32Converter.toString(this.writerContext.getSlideIndex()), ".xml"));
		}
		for (Iterator<?> itr = presentation.getMasters().iterator(); itr.hasNext();)
		{
			IMasterSlide master = (IMasterSlide) itr.next();
			// Passing true makes writeMasterSlide also write each master's layouts, which
			// writeSlide needs in write mode 0 to relate a slide to its layout.
			writeMasterSlide(dstPackage, master, true, this.writerContext);
		}
		// Must run before the slide loop, because writeNotesSlide takes the first notes master
		// part from the package in write mode 0.
		writeNotesMaster(dstPackage, presentation, this.writerContext);
		writeHandoutMaster(dstPackage, presentation, this.writerContext);
		for (Iterator<ISlide> itr = presentation.getSlides().iterator(); itr.hasNext();)
		{
			ISlide slide = itr.next();
			writeSlide(dstPackage, slide, this.writerContext);
		}
		// The presentation part gets its content only after every master, slide, notes and handout
		// part has been created and registered in the context.
		new PresentationWriter(presentationPart, this.writerContext).write(presentation);
		writePresProps(dstPackage, presentation);
		writeViewProps(dstPackage, presentation);
		writeCustomProperties(dstPackage, presentation);
		writeVbaProject(dstPackage, presentation, options);
		writeTheme(dstPackage, presentation.getMasterTheme(), this.writerContext);
		// writeTheme on the line above creates the master theme's part if no master has already
		// written it; the root part is then related to it.
		dstPackage.getRootPart().getRelationships().addPart((OpcPart) this.writerContext.getThemeParts().get_Item(presentation.getMasterTheme()));
		writeTableStyles(dstPackage, presentation);
		dstPackage.writeTo(packageOutput);
	}

	/**
	 * Maps options 0 to 5 onto FormatV1 to FormatV6, one step higher each; for example 2 gives
	 * FormatV3, and any other value throws.
	 */
	private PartFormat createFormat(int version)
	{
		PartFormat part;
		switch (version)
		{
			case 0:
				part = new FormatV1();
				break;
			case 1:
				part = new FormatV2();
				break;
			case 2:
				part = new FormatV3();
				break;
			case 3:
				part = new FormatV4();
				break;
			case 4:
				part = new FormatV5();
				break;
			case 5:
				part = new FormatV6();
				break;
			default:
				throw new SystemException();
		}
		return part;
	}

	/**
	 * Writes the section list into the presentation part, then writes each section through the
	 * context's package.
	 */
	private void writeSections(IPresentation presentation, OpcPart presentationPart)
	{
		PresentationData data = ((Presentation)presentation).getPresentationData();
		SectionWriter.writeSectionList(presentationPart, data.getSectionList(), data.getSectionExtLst());
		for (Iterator<Section> itr = data.getSectionList().iterator(); itr.hasNext();)
		{
			Section section = itr.next();
			SectionWriter.writeSection(this.writerContext.getPackage(), section);

		}
	}

	private void writeCoreProperties(PackageCopy packageCopy, IPresentation presentation)
	{
		// Each docProps part is created, filled by its writer and registered with a content type
		// override.
		OpcPart corePropertiesPart = packageCopy.createPart("/docProps/core.xml", null, new com.aspose.slides.parts.CorePropertiesPart());
		new CorePropertiesWriter(corePropertiesPart, this.writerContext).write(presentation.getDocumentProperties());
		packageCopy.getContentTypes().addOverride(corePropertiesPart);
	}

	private void writeAppProperties(PackageCopy packageCopy, IPresentation presentation)
	{
		OpcPart appPropertiesPart = packageCopy.createPart("/docProps/app.xml", null, new com.aspose.slides.parts.ExtendedPropertiesPart());
		new ExtendedPropertiesSerializer(appPropertiesPart, this.writerContext).writeExtendedProperties(presentation.getDocumentProperties());
		packageCopy.getContentTypes().addOverride(appPropertiesPart);
	}

	private void writePresProps(PackageCopy packageCopy, IPresentation presentation)
	{
		// Without stored presentation properties a minimal presProps.xml is written.
		OpcPart presPropsPart;
		// The stored presProps bytes are copied into the part as they are; the part is related
		// from the root part but gets no content type override here.
		if (((Presentation)presentation).getPresentationData().getPresPropsData() == null)
		{
			presPropsPart = packageCopy.createPart("/ppt/presProps.xml", null, new com.aspose.slides.parts.PresPropsPart(), Utf8Encoding.getEncoding().getBytes("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:presentationPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:extLst/></p:presentationPr>"));
		}
		else
		{
			presPropsPart = packageCopy.createPart("/ppt/presProps.xml", null, new com.aspose.slides.parts.PresPropsPart(), ((Presentation)presentation).getPresentationData().getPresPropsData());
		}
		packageCopy.getRootPart().getRelationships().addPart(presPropsPart);
	}

	private void writeCustomProperties(PackageCopy packageCopy, IPresentation presentation)
	{
		// Writes custom.xml only when the document properties report a count above zero; otherwise
		// the part is left out entirely.
		if (presentation.getDocumentProperties().getCount() > 0)
		{
			OpcPart propertiesPart = packageCopy.createPart("/docProps/custom.xml", null, new com.aspose.slides.parts.CustomPropertiesPart());
			// The override is registered before the writer fills the part.
			packageCopy.getContentTypes().addOverride(propertiesPart);
			new CustomPropertiesWriter(propertiesPart, this.writerContext).write(presentation.getDocumentProperties());
		}
	}

	private void writeViewProps(PackageCopy packageCopy, IPresentation presentation)
	{
		PresentationData data = ((Presentation)presentation).getPresentationData();
		// When the presentation has no stored view settings, fresh ones are created and kept on
		// the presentation data, so the save changes that data.
		if (data.getViewSettingsHolder() == null)
		{
			data.setViewSettingsHolder(new ViewSettingsHolder());
			data.getViewSettingsHolder().setSettings(new ViewSettings());
		}
		ViewSettings settings = data.getViewSettingsHolder().getSettings();
		IViewProperties viewProperties = presentation.getViewProperties();
		// A last view of 0 leaves the stored setting as it is; values 1 to 8 are copied unchanged
		// and any other non-zero value becomes 1, so 12 is stored as 1.
		if (viewProperties.getLastView() != 0)
		{
			int lastView;
			switch (viewProperties.getLastView())
			{
				case 0:
					lastView = 0;
					break;
				case 1:
					lastView = 1;
					break;
				case 2:
					lastView = 2;
					break;
				case 3:
					lastView = 3;
					break;
				case 4:
					lastView = 4;
					break;
				case 5:
					lastView = 5;
					break;
				case 6:
					lastView = 6;
					break;
				case 7:
					lastView = 7;
					break;
				case 8:
					lastView = 8;
					break;
				default:
					lastView = 1;
					break;
			}
			settings.setLastView(lastView);
		}
		// Only 1 and 0 change the stored flag; any other value keeps what the settings already
		// held.
		if (viewProperties.getShowComments() == 1)
		{
			settings.setShowComments(true);
		}
		else if (viewProperties.getShowComments() == 0)
		{
			settings.setShowComments(false);
		}
		// The slide and notes views are created when absent, so the two exportViewScale calls
		// below always have a common view to write the scale into.
		if (settings.getSlideView() == null)
		{
			settings.getSlideViewHolder().create();
		}
		if (settings.getNotesView() == null)
		{
			settings.getNotesViewHolder().create();
		}
		ViewScaleHelper.exportViewScale(viewProperties.getSlideViewProperties(), settings.getSlideView().getCommonViewHolder().getCommonView());
		ViewScaleHelper.exportViewScale(viewProperties.getNotesViewProperties(), settings.getNotesView().getCommonViewHolder().getCommonView());
		OpcPart viewPropsPart;
		if (data.getViewSettingsHolder() == null)
		{
			viewPropsPart = packageCopy.createPart("/ppt/viewProps.xml", null, new com.aspose.slides.parts.ViewPropsPart(), Utf8Encoding.getEncoding().getBytes("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:viewPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:normalViewPr><p:restoredLeft sz=\"15620\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr><p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"101\" d=\"100\"/><a:sy n=\"101\" d=\"100\"/></p:scale><p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst><p:guide orient=\"horz\" pos=\"2160\"/><p:guide pos=\"2880\"/></p:guideLst></p:cSldViewPr></p:slideViewPr><p:notesTextViewPr><p:cViewPr><p:scale><a:sx n=\"1\" d=\"1\"/><a:sy n=\"1\" d=\"1\"/></p:scale><p:origin x=\"0\" y=\"0\"/></p:cViewPr></p:notesTextViewPr><p:gridSpacing cx=\"73736200\" cy=\"73736200\"/></p:viewPr>"));
		}
		else
		{
			viewPropsPart = packageCopy.createPart("/ppt/viewProps.xml", null, new com.aspose.slides.parts.ViewPropsPart());
			new ViewPropsWriter(viewPropsPart, this.writerContext).write(presentation);
		}
		packageCopy.getRootPart().getRelationships().addPart(viewPropsPart);
	}

	private void writeThumbnail(PackageCopy packageCopy, IPresentation presentation)
	{
		// For a 720 by 540 slide the width is larger, so the thumbnail is 256 by round(256 * 540 /
		// 720) = 192; a 540 by 720 slide gives 192 by 256, and a square slide takes the else
		// branch and gives 256 by 256.
		Dimension2 slideSize = ((SlideSize)presentation.getSlideSize()).getSizeData().getSize();
		// The longer side of the thumbnail is 256 pixels, the other keeps the slide's aspect ratio.
		ThumbnailSize thumbnailSize;
		if (slideSize.getWidth() > slideSize.getHeight())
		{
			thumbnailSize = new ThumbnailSize(256, TypeConverter.convert(Double.valueOf(MathHelper.round(256.0F * slideSize.getHeight() / slideSize.getWidth())), 14));
		}
		else
		{
			thumbnailSize = new ThumbnailSize(TypeConverter.convert(Double.valueOf(MathHelper.round(256.0F * slideSize.getWidth() / slideSize.getHeight())), 14), 256).copy();
		}
		Bitmap thumbnailImage;
		// The first slide supplies the image; an empty presentation gets a plain white 96 dpi
		// bitmap of the same size instead.
		if (presentation.getSlides().size() > 0)
		{
			thumbnailImage = ((Slide)presentation.getSlides().get_Item(0)).getThumbnail(thumbnailSize.copy());
		}
		else
		{
			thumbnailImage = new Bitmap(thumbnailSize.getWidth(), thumbnailSize.getHeight());
			thumbnailImage.setResolution(96f, 96f);
			Graphics g = Graphics.fromImage(thumbnailImage);
			g.fillRectangle(Brushes.getWhite(), 0, 0, thumbnailSize.getWidth(), thumbnailSize.getHeight());
		}
		ByteStream stream = new ByteStream();
		// The image is encoded as JPEG into an in-memory stream, and its bytes become the part
		// content.
		thumbnailImage.save(stream, ImageFormat.getJpeg());
		OpcPart thumbnailPart = packageCopy.createPart("/docProps/thumbnail.jpeg", null, new com.aspose.slides.parts.ThumbnailPart(), stream.toByteArray());
		packageCopy.getContentTypes().addOverride(thumbnailPart);
	}

	/**
	 * Creates a master part, relates it to the package root only in write mode 0, records its
	 * name, optionally writes its layouts, then writes the master and its theme. Write modes other
	 * than 0, 1 and 2 throw.
	 */
	static OpcPart writeMasterSlide(PackageCopy packageCopy, IMasterSlide masterSlide, boolean saveImages, final BulletOptionsBuilder context)
	{
		// The {0} in the name template is filled with the number that the callback reads from
		// context.getMasterIndex().
		OpcPart masterPart = packageCopy.createPart("/ppt/slideMasters/slideMaster{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getMasterIndex(); } }, new com.aspose.slides.parts.MasterSlidePart());
		MasterSlideWriter writer = new MasterSlideWriter(masterPart, context, masterSlide);
		switch (context.getWriteMode())
		{
			case 0:
				packageCopy.getRootPart().getRelationships().addPart(masterPart);
				break;
			case 1:
				break;
			case 2:
				break;
			default:
				throw new SystemException();
		}
		context.getPartNames().addItem(masterSlide, masterPart.getPartName());
		// Layouts are written before writer.write, so the master's relationships to its layouts
		// already exist when the master content is written.
		if (saveImages)
		{
			for (Iterator<?> itr = masterSlide.getLayoutSlides().iterator(); itr.hasNext();)
			{
				ILayoutSlide layoutSlide = (ILayoutSlide) itr.next();
				writeLayoutSlide(packageCopy, layoutSlide, masterPart, context);
			}
		}
		writer.write(masterSlide, saveImages);
		IMasterTheme theme = ((MasterThemeManager) masterSlide.getThemeManager()).getTheme();
		writeTheme(packageCopy, theme, context);
		// writeTheme creates the theme part only if no earlier master or notes master used the
		// same theme; in either case this master is related to it.
		masterPart.getRelationships().addPart((OpcPart) context.getThemeParts().get_Item(theme));

		return masterPart;
	}

	/**
	 * Writes one layout and records its part name in the context. When a master part is given, the
	 * layout and the master are related in both directions; with a null master, no master
	 * relationship is added.
	 */
	static OpcPart writeLayoutSlide(PackageCopy packageCopy, ILayoutSlide layoutSlide, OpcPart masterPart, final BulletOptionsBuilder context)
	{
		OpcPart layoutPart = packageCopy.createPart("/ppt/slideLayouts/slideLayout{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getLayoutIndex(); } }, new com.aspose.slides.parts.LayoutSlidePart());
		new LayoutSlideWriter(layoutPart, context, layoutSlide).write(layoutSlide);
		context.getPartNames().addItem(layoutSlide, layoutPart.getPartName());
		if (masterPart != null)
		{
			layoutPart.getRelationships().addPart(masterPart);
			masterPart.getRelationships().addPart(layoutPart);
		}
		// Relationships for the layout's theme manager are handled by ThemeApplier through the
		// layout part's relationships.
		ThemeApplier.apply(layoutSlide.getThemeManager(), layoutPart.getRelationships(), context);
		return layoutPart;
	}

	/**
	 * At most one notes master is written, always under the fixed name notesMaster1.xml; null is
	 * returned when the presentation has none.
	 */
	static OpcPart writeNotesMaster(PackageCopy packageCopy, IPresentation presentation, final BulletOptionsBuilder context)
	{
		IMasterNotesSlide notesMaster = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
		if (notesMaster != null)
		{
			OpcPart notesPart = packageCopy.createPart("/ppt/notesMasters/notesMaster1.xml", null, new com.aspose.slides.parts.NotesMasterPart());
			MasterNotesSlideLoader writer = new MasterNotesSlideLoader(notesPart, context, notesMaster);
			writer.saveMasterNotes(notesMaster);
			// As with slide masters, only write mode 0 relates the part to the package root, and
			// unknown modes throw.
			switch (context.getWriteMode())
			{
				case 0:
					packageCopy.getRootPart().getRelationships().addPart(notesPart);
					break;
				case 1:
					break;
				case 2:
					break;
				default:
					throw new SystemException();
			}
			IMasterTheme theme = ((MasterThemeManager)notesMaster.getThemeManager()).getTheme();
			writeTheme(packageCopy, theme, context);
			notesPart.getRelationships().addPart((OpcPart) context.getThemeParts().get_Item(theme));
			return notesPart;
		}
		return null;
	}

	private void writeCommentAuthors(PackageCopy packageCopy, IPresentation presentation)
	{
		// The part is written only when at least one comment author exists.
		if (presentation.getCommentAuthors().size() > 0)
		{
			OpcPart commentAuthorsPart = packageCopy.createPart("/ppt/commentAuthors.xml", null, new com.aspose.slides.parts.CommentAuthorsPart());
			new CommentAuthorList(commentAuthorsPart, this.writerContext).saveAuthors(presentation);
			packageCopy.getRootPart().getRelationships().addPart(commentAuthorsPart);
		}
	}

	/**
	 * Needs the slide's name to have been registered in the context beforehand, as
	 * writePresentation does; the part is created under that exact name. In write mode 0 the slide
	 * is related to its layout's part, which must already have been written.
	 */
	static OpcPart writeSlide(PackageCopy packageCopy, ISlide slide, final BulletOptionsBuilder context)
	{
		OpcPart slidePart = packageCopy.createPart((String) context.getPartNames().get_Item(slide), null, new com.aspose.slides.parts.SlidePart());
		SlideWriter writer = new SlideWriter(slidePart, context, slide);
		switch (context.getWriteMode())
		{
			case 0:
				slidePart.getRelationships().addPart((OpcPart) context.getLayoutParts().get_Item(slide.getLayoutSlide()));
				packageCopy.getRootPart().getRelationships().addPart(slidePart);
				ThemeApplier.apply(slide.getThemeManager(), slidePart.getRelationships(), context);
				break;
			case 1:
				break;
			case 2:
				break;
			default:
				throw new SystemException();
		}
		// Notes are written in every accepted mode, while comments are written only in modes 0 and
		// 1; the slide content itself is written last.
		writeNotesSlide(packageCopy, slide, slidePart, context);
		switch (context.getWriteMode())
		{
			case 0:
			case 1:
				writeSlideComments(packageCopy, slide, slidePart, context);
				break;
			case 2:
				break;
			default:
				throw new SystemException();
		}
		writer.write(slide);
		return slidePart;
	}

	private static void writeNotesSlide(PackageCopy packageCopy, ISlide slide, OpcPart slidePart, final BulletOptionsBuilder context)
	{
		if (slide.getNotesSlideManager().getNotesSlide() != null)
		{
			INotesSlide notes = slide.getNotesSlideManager().getNotesSlide();
			// Notes parts are numbered by context.getNotesIndex(), apart from the slide numbers.
			OpcPart notesPart = packageCopy.createPart("/ppt/notesSlides/notesSlide{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getNotesIndex(); } }, new com.aspose.slides.parts.NotesSlidePart());
			NotesSlideLoader writer = new NotesSlideLoader(notesPart, context, notes);
			// Notes and slide are related in both directions.
			notesPart.getRelationships().addPart(slidePart);
			slidePart.getRelationships().addPart(notesPart);
			switch (context.getWriteMode())
			{
				case 0:
					// The first notes master part in the package is used; it exists only because
					// writeNotesMaster runs before the slides are written.
					if (notes.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null)
					{
						OpcPart notesMasterPart = packageCopy.getNotesMasterParts()[0];
						notesPart.getRelationships().addPart(notesMasterPart);
					}
					ThemeApplier.apply(notes.getThemeManager(), notesPart.getRelationships(), context);
					break;
				case 1:
					break;
				case 2:
					break;
				default:
					throw new SystemException();
			}
			writer.saveNotesSlide(notes);
		}
	}

	private static void writeSlideComments(PackageCopy packageCopy, ISlide slide, OpcPart slidePart, final BulletOptionsBuilder context)
	{
		IComment[] comments = slide.getSlideComments(null);
		// A comments part is created only when the slide has at least one comment.
		if (comments.length > 0)
		{
			OpcPart commentsPart = packageCopy.createPart("/ppt/comments/comment{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getCommentIndex(); } }, new com.aspose.slides.parts.CommentsPart());
			new SlideCommentHandler(commentsPart, context).saveComments(comments);
			slidePart.getRelationships().addPart(commentsPart);
		}
	}

	private static void writeHandoutMaster(PackageCopy packageCopy, IPresentation presentation, final BulletOptionsBuilder context)
	{
		IMasterHandoutSlide masterHandoutSlide = presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
		if (masterHandoutSlide != null)
		{
			// Like the notes master, at most one handout master is written under a fixed name. It
			// is related to the package root in every write mode, without the mode switch used for
			// the other masters.
			OpcPart handoutPart = packageCopy.createPart("/ppt/handoutMasters/handoutMaster1.xml", null, new com.aspose.slides.parts.HandoutMasterPart());
			HandoutMasterSerializer writer = new HandoutMasterSerializer(handoutPart, context, masterHandoutSlide);
			writer.saveHandoutMaster(masterHandoutSlide);
			packageCopy.getRootPart().getRelationships().addPart(handoutPart);
			IMasterTheme theme = ((MasterThemeManager)masterHandoutSlide.getThemeManager()).getTheme();
			writeTheme(packageCopy, theme, context);
			handoutPart.getRelationships().addPart((OpcPart) context.getThemeParts().get_Item(theme));
		}
	}

	private static void writeTheme(PackageCopy packageCopy, IMasterTheme theme, final BulletOptionsBuilder context)
	{
		// Themes already in the context's map are skipped, so a theme shared by several masters
		// produces one part; a null theme writes nothing.
		if (theme != null && !context.getThemeParts().containsKey(theme))
		{
			OpcPart themePart = packageCopy.createPart("/ppt/theme/theme{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getThemeIndex(); } }, new com.aspose.slides.parts.ThemePart());
			new ThemeWriter(themePart, context).write(theme);
			context.getThemeParts().addItem(theme, themePart);
		}
	}

	static void writeThemeOverride(IOverrideTheme theme, final BulletOptionsBuilder context)
	{
		// Overrides share the theme-parts map with regular themes, so the same dedup rule applies.
		// The part is created in the context's package rather than in a package passed as a
		// parameter.
		if (theme != null && !context.getThemeParts().containsKey(theme))
		{
			OpcPart themePart = context.getPackage().createPart("/ppt/theme/themeOverride{0}.xml", new PartNames.Index() { @Override public int getIndex() { return context.getThemeOverrideIndex(); } }, new com.aspose.slides.parts.ThemeOverridePart());
			new ThemeOverrideWriter(themePart, context).write(theme);
			context.getThemeParts().addItem(theme, themePart);
		}
	}

	private void writeVbaProject(PackageCopy packageCopy, IPresentation presentation, int options)
	{
		// Only the formats 1, 3 and 5 keep the VBA project.
		boolean hasProject = options == 1 || options == 3 || options == 5;
		if (presentation.getVbaProject() != null && hasProject)
		{
			OpcPart vbaProjectPart = packageCopy.createPart("/ppt/vbaProject.bin", null, new com.aspose.slides.parts.VbaProjectPart());
			new VbaProjectWriter().write(vbaProjectPart, presentation);
			packageCopy.getRootPart().getRelationships().addPart(vbaProjectPart);
		}
	}

	private void writeTableStyles(PackageCopy packageCopy, IPresentation presentation)
	{
		// tableStyles.xml is always written and related from the root part, even when the list is
		// empty.
		OpcPart part = packageCopy.createPart("/ppt/tableStyles.xml", null, new com.aspose.slides.parts.TableStylesPart());
		new TableStyleListSerializer(part, this.writerContext).writeTableStyleList(((Presentation)presentation).getPresentationData().getTableStyles());
		packageCopy.getRootPart().getRelationships().addPart(part);
	}

	/**
	 * Guards writePresentation so that each instance builds only one package.
	 */
	private boolean written = false;

}
