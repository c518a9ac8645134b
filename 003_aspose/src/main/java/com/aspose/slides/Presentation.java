package com.aspose.slides;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * A presentation document: the root of the document tree. It holds the slides, masters and
 * layouts, the notes and handout masters, the media, fonts, document properties and the other
 * presentation-wide settings. A new presentation starts with one master, its eleven standard
 * layouts and a title slide; one made from a file or stream is read by the reader for its format
 * (binary, XML package or OpenDocument), and save writes it through the writer of the chosen
 * format.
 *
 * Save format codes: 0 binary presentation, 1 PDF, 3 XML presentation, 4 XML slide show,
 * 5 TIFF, 6 OpenDocument presentation, 7 macro-enabled XML presentation, 9 macro-enabled XML
 * slide show, 10 XML template, 11 macro-enabled XML template, 13 HTML, 15 SWF,
 * 17 flat OpenDocument presentation (one XML document), 18 OpenDocument template, 29 animated
 * GIF, 30 HTML5.
 */
public final class Presentation implements IPresentation, IPresentationComponent, ParentComponent,
        ContextToken, PresentationState, PresentationSource
{
    private final LoadOptions loadOptions;

    private final PresentationIdManager idManager = new PresentationIdManager();
    private final FontsManager fontsManager = new FontsManager(this);
    private final SlideCollection slides = new SlideCollection(this);
    private final MasterSlideCollection masters = new MasterSlideCollection(this);
    private final GlobalLayoutSlideCollection layoutSlides = new GlobalLayoutSlideCollection(this);
    private final NotesMasterSlideManager masterNotesSlideManager = new NotesMasterSlideManager(this);
    private final MasterHandoutSlideHolder masterHandoutSlideManager = new MasterHandoutSlideHolder(this);
    private final SlideSize slideSize = new SlideSize(this);
    private final NotesSize notesSize = new NotesSize();
    private final TextStyle defaultTextStyle = new TextStyle(this);
    private final ImageCollection images = new ImageCollection(this);
    private final AudioCollection audios = new AudioCollection(this);
    private final VideoCollection videos = new VideoCollection(this);
    private final DocumentProperties documentProperties = new DocumentProperties();
    private final ProtectionManager protectionManager = new ProtectionManager(this);
    private final CommentAuthorCollection commentAuthors = new CommentAuthorCollection(this);
    private final SectionCollection sections = new SectionCollection(this);
    private final ViewProperties viewProperties = new ViewProperties();
    private final DigitalSignatureCollection digitalSignatures = new DigitalSignatureCollection();
    private final HeaderFooterManager headerFooterManager = new HeaderFooterManager(this);
    private final CustomData customData = new CustomData(this);
    private final PresentationData presentationData = new PresentationData();
    {
        presentationData.setTableStyles(new TableStyleCollection(this));
    }
    private final OdpDocumentInfo odpDocumentInfo = new OdpDocumentInfo();
    private final FormatProvider formatCacheProvider = new FormatProvider();
    private final PresentationExtensionHolder extensionHolder = new PresentationExtensionHolder();
    private SlideShowSettings slideShowSettings = new SlideShowSettings(this, null);
    private IMasterTheme masterTheme;
    private VbaProject vbaProject;
    private com.aspose.slides.internal.archive.VbaStorage vbaStorage;
    private int firstSlideNumber = 1;

    /**
     * Version of the file format the presentation was read from; set by the readers.
     */
    int formatVersion;

    /**
     * Which reader filled the presentation; set by the readers.
     */
    int readerType;

    private final LoadingState loadingState = new LoadingState();

    /**
     * The state a reader sets as it starts loading: the version of the file format it reads.
     */
    final LoadingState getLoadingState()
    {
        return loadingState;
    }

    /**
     * Write access to the format version for a reader that is loading the presentation.
     */
    final class LoadingState
    {
        void setValue(int value)
        {
            formatVersion = value;
        }
    }

    /**
     * How many loads are running; layout is suspended while it is above zero.
     */
    private int layoutSuspendCount;

    /**
     * A new presentation with one master, its standard layouts and one title slide.
     */
    public Presentation()
    {
        this(new LoadOptions());
    }

    /**
     * A new presentation with the given load options kept for later use (fonts, warnings).
     */
    public Presentation(LoadOptions options)
    {
        this.loadOptions = options != null ? options : new LoadOptions();
        DefaultPresentationInitializer.initializeDefaults(this);
    }

    /**
     * Reads a presentation from a stream.
     */
    public Presentation(java.io.InputStream stream)
    {
        this(stream, null);
    }

    public Presentation(java.io.InputStream stream, LoadOptions options)
    {
        this(new MemoryStream(readAll(stream)), options);
    }

    /**
     * Reads a presentation from a file.
     */
    public Presentation(String path)
    {
        this(path, null);
    }

    public Presentation(String path, LoadOptions options)
    {
        this(new MemoryStream(readFile(path)), options, path);
    }

    Presentation(SeekableStream stream, LoadOptions options)
    {
        this(stream, options, null);
    }

    /**
     * Reads a presentation from a seekable stream; the format is found from the content. The
     * path of the file the stream was read from, when known, is kept for links relative to it.
     */
    private Presentation(SeekableStream stream, LoadOptions options, String sourcePath)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        this.sourcePath = sourcePath;
        this.loadOptions = options != null ? options : new LoadOptions();
        load(stream, InterruptionToken.getNone());
    }

    /**
     * Picks the reader by the format in the load options, else by content: a zip package is an
     * OpenDocument presentation when it has the OpenDocument mimetype entry and an XML
     * presentation otherwise; anything else is read as a binary presentation.
     */
    private void load(SeekableStream stream, InterruptionToken token)
    {
        layoutSuspendCount++;
        try
        {
            loadContent(stream, token);
        }
        finally
        {
            layoutSuspendCount--;
        }
    }

    /**
     * While a reader fills the presentation, shapes get their frames and text in the reader's
     * order; text layout (autofit refits) waits until the load is over.
     */
    final boolean isLayoutSuspended()
    {
        return layoutSuspendCount > 0;
    }

    private String sourcePath;

    /**
     * The path of the file the presentation was read from; null when it was read from a stream or
     * is new.
     */
    final String getSourcePath()
    {
        return sourcePath;
    }

    /**
     * The format the presentation was read from: 0 a binary presentation, 1 an Open XML one, 2 an
     * OpenDocument one; a new presentation counts as Open XML.
     */
    private int sourceFormat = 1;

    final int getSourceFormat()
    {
        return sourceFormat;
    }

    private void loadContent(SeekableStream stream, InterruptionToken token)
    {
        int format = loadOptions.getLoadFormat();
        if (format != 1 && format != 3 && format != 5)
        {
            format = isPresentationStream(stream) ? 0 : 1;
        }
        if (format != 1 && !(format == 5 && isMarkupStream(stream)))
        {
            stream.seek(0, 0);
            if (format == 5 || (format == 0 && OdpPackageLoader.isOpenDocument(stream)))
            {
                sourceFormat = 2;
                stream.seek(0, 0);
                // The reader fills the default master, layouts and first slide, cloning them per page.
                DefaultPresentationInitializer.initializeDefaults(this);
                new OdpPackageLoader().load(this, stream, token, false);
            }
            else
            {
                sourceFormat = 0;
                stream.seek(0, 0);
                new AnimationUtil().readPresentation(this, stream, token);
            }
        }
        else if (loadOptions.getLoadFormat() != 1 && isMarkupStream(stream))
        {
            // A flat OpenDocument presentation: one XML document.
            sourceFormat = 2;
            DefaultPresentationInitializer.initializeDefaults(this);
            new OdpPackageLoader().load(this, stream, token, true);
        }
        else
        {
            sourceFormat = 1;
            stream.seek(0, 0);
            com.aspose.slides.internal.buffer.StructuredStorage fileSystem = PptBinaryReader.openFileSystem(stream);
            if (loadOptions.getPassword() != null && PptBinaryReader.hasEncryptedPackage(fileSystem)
                    && PptBinaryReader.hasEncryptionInfo(fileSystem))
            {
                readEncryptedPackage(stream, token);
            }
            else
            {
                new PptBinaryReader(this).load(fileSystem, token);
            }
        }
    }

    /**
     * Reads an encrypted XML package: the protection manager learns from the compound file
     * whether the document properties are encrypted too (reading them from their own streams when
     * they are not), the package is decrypted with the password of the load options and read as
     * an XML presentation, which stays encrypted with that password when it is saved again. A
     * wrong password throws InvalidPasswordException.
     */
    private void readEncryptedPackage(SeekableStream stream, InterruptionToken token)
    {
        MemoryStream source = new MemoryStream();
        stream.seek(0, 0);
        stream.copyTo(source);
        protectionManager.detectEncryption(source);
        source.setPosition(0L);
        MemoryStream decrypted = EncryptedOfficeFile.readEncrypted(source, loadOptions.getPassword());
        protectionManager.encrypt(loadOptions.getPassword());
        sourceFormat = 0;
        decrypted.setPosition(0L);
        new AnimationUtil().readPresentation(this, decrypted, token);
    }

    /**
     * Whether the stream holds a zip package (an XML or OpenDocument presentation) rather than a
     * binary compound file: it starts with the local file header signature "PK\3\4". The stream
     * is left at its start.
     */
    static boolean isPresentationStream(SeekableStream stream)
    {
        stream.seek(0, 0);
        byte[] head = new byte[4];
        int read = 0;
        while (read < head.length)
        {
            int n = stream.read(head, read, head.length - read);
            if (n <= 0)
            {
                break;
            }
            read += n;
        }
        stream.seek(0, 0);
        return read == 4 && head[0] == 'P' && head[1] == 'K' && head[2] == 3 && head[3] == 4;
    }

    /**
     * Whether the stream starts, after a byte order mark and white space, with markup; the stream
     * is rewound.
     */
    static boolean isMarkupStream(SeekableStream stream)
    {
        stream.seek(0, 0);
        int b = stream.readByte();
        while (b == 0xEF || b == 0xBB || b == 0xBF || b == ' ' || b == '\t' || b == '\r' || b == '\n')
        {
            b = stream.readByte();
        }
        stream.seek(0, 0);
        return b == '<';
    }

    static byte[] readAll(java.io.InputStream stream)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        try
        {
            return stream.readAllBytes();
        }
        catch (java.io.IOException e)
        {
            throw new PptReadException(e.getMessage(), e);
        }
    }

    static byte[] readFile(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        try
        {
            return java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        }
        catch (java.io.IOException e)
        {
            throw new PptReadException(e.getMessage(), e);
        }
    }

    /**
     * Saves the presentation to a file in the given format.
     */
    public void save(String path, int format)
    {
        save(path, format, null);
    }

    public void save(String path, int format, ISaveOptions options)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        MemoryStream stream = new MemoryStream();
        try
        {
            save(stream, format, options);
            java.nio.file.Files.write(java.nio.file.Paths.get(path), stream.toArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Saves the presentation to a stream in the given format.
     */
    public void save(java.io.OutputStream stream, int format)
    {
        save(stream, format, null);
    }

    public void save(java.io.OutputStream stream, int format, ISaveOptions options)
    {
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        MemoryStream buffer = new MemoryStream();
        try
        {
            save(buffer, format, options);
            stream.write(buffer.toArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
        finally
        {
            buffer.dispose();
        }
    }

    /**
     * Saves the slides as XAML pages with their project files, each handed to the options'
     * output saver: a WPF application, or a Xamarin.Forms one when the options are of that
     * flavour (output format 0).
     */
    public void save(IXamlOptions options)
    {
        XamlOptions xamlOptions = options instanceof XamlOptions ? (XamlOptions) options : new XamlOptions();
        int[] slides = new int[getSlides().size()];
        for (int i = 0; i < slides.length; i++)
            slides[i] = i + 1;
        if (xamlOptions.getOutputFormatIdValue() == 0)
            XamlPresentationExporter.exportMobile(this, slides, xamlOptions, InterruptionToken.getNone());
        else
            XamlPresentationExporter.exportDesktop(this, slides, xamlOptions, InterruptionToken.getNone());
    }

    /**
     * Saves the given slides (1-based numbers) to a file: 1 PDF, 5 TIFF, 13 HTML, 15 SWF or 29 GIF.
     */
    public void save(String path, int[] slides, int format, ISaveOptions options)
    {
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        save(stream, slides, format, options);
        try
        {
            java.nio.file.Files.write(java.nio.file.Paths.get(path), stream.toByteArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
    }

    public void save(java.io.OutputStream stream, int[] slides, int format, ISaveOptions options)
    {
        MemoryStream buffer = new MemoryStream();
        InterruptionToken token = InterruptionToken.getNone();
        switch (format)
        {
            case 1:
                NotesCommentsLayouter.saveAsPdfPages(this, buffer, slides, options instanceof PdfOptions ? (PdfOptions) options : new PdfOptions(), token);
                break;
            case 5:
                NotesCommentsLayouter.saveAsTiffPages(this, buffer, slides, options instanceof TiffOptions ? (TiffOptions) options : new TiffOptions(), token);
                break;
            case 13:
                NotesCommentsLayouter.saveAsHtmlPages(this, buffer, slides, options instanceof HtmlOptions ? (HtmlOptions) options : new HtmlOptions(), token);
                break;
            case 15:
                NotesCommentsLayouter.saveAsSwfPages(this, buffer, slides, options instanceof SwfOptions ? (SwfOptions) options : new SwfOptions(), token);
                break;
            case 29:
                // An animated GIF of the given slides with their transitions and effects (GifOptions).
                com.aspose.slides.Collections.Generic.List<Integer> numbers = new com.aspose.slides.Collections.Generic.List<Integer>();
                for (int number : slides)
                    numbers.addItem(number);
                GifAnimationExporter.export(this, buffer, numbers, options instanceof GifOptions ? (GifOptions) options : new GifOptions());
                break;
            default:
                throw new ArgumentException("Unsupported save format.", "format");
        }
        try
        {
            stream.write(buffer.toArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.Exception(e.getMessage(), e);
        }
    }

    /**
     * Pictures of the given slides (1-based numbers) at the slide size, one pixel a point, or
     * with notes and comments as the layouting options place them.
     */
    public java.awt.image.BufferedImage[] getThumbnails(INotesCommentsLayoutingOptions options, int[] slides)
    {
        return toImages(NotesCommentsLayouter.renderSlideImages(this, layouting(options), slides));
    }

    public java.awt.image.BufferedImage[] getThumbnails(INotesCommentsLayoutingOptions options, int[] slides, float scaleX, float scaleY)
    {
        return toImages(NotesCommentsLayouter.renderScaledSlideImages(this, layouting(options), slides, scaleX, scaleY));
    }

    public java.awt.image.BufferedImage[] getThumbnails(INotesCommentsLayoutingOptions options, int[] slides, java.awt.Dimension size)
    {
        return toImages(NotesCommentsLayouter.renderSlideImagesSized(this, layouting(options), slides,
                new com.aspose.slides.internal.imaging3.IntSize(size.width, size.height)));
    }

    /**
     * Draws a slide (1-based number) onto a graphics at the slide size at the graphics'
     * resolution, scaled, or at a size in pixels.
     */
    public void drawSlide(INotesCommentsLayoutingOptions options, int slide, com.aspose.slides.internal.imaging3.Graphics graphics)
    {
        NotesCommentsLayouter.drawSlide(this, layouting(options), slide, graphics);
    }

    public void drawSlide(INotesCommentsLayoutingOptions options, int slide, com.aspose.slides.internal.imaging3.Graphics graphics, float scaleX, float scaleY)
    {
        NotesCommentsLayouter.drawSlideScaled(this, layouting(options), slide, graphics, scaleX, scaleY);
    }

    public void drawSlide(INotesCommentsLayoutingOptions options, int slide, com.aspose.slides.internal.imaging3.Graphics graphics, java.awt.Dimension size)
    {
        NotesCommentsLayouter.drawSlideSized(this, layouting(options), slide, graphics,
                new com.aspose.slides.internal.imaging3.IntSize(size.width, size.height));
    }

    private static INotesCommentsLayoutingOptions layouting(INotesCommentsLayoutingOptions options)
    {
        return options != null ? options : new NotesCommentsLayoutingOptions();
    }

    private static java.awt.image.BufferedImage[] toImages(com.aspose.slides.internal.imaging3.Bitmap[] bitmaps)
    {
        java.awt.image.BufferedImage[] images = new java.awt.image.BufferedImage[bitmaps.length];
        for (int i = 0; i < bitmaps.length; i++)
        {
            images[i] = com.aspose.slides.internal.imaging3.Bitmap.unwrapImage(bitmaps[i]);
        }
        return images;
    }

    private ISaveOptions renderOptions;

    /**
     * The options of the output that slides are being rendered for now (the warning callback
     * among them), or null outside such a render.
     */
    final ISaveOptions getRenderOptions()
    {
        return renderOptions;
    }

    final void setRenderOptions(ISaveOptions value)
    {
        renderOptions = value;
    }

    /**
     * Saves the presentation to a seekable stream with default options.
     */
    final void saveInternal(SeekableStream stream, int format)
    {
        save(stream, format, null);
    }

    /**
     * Hands the presentation to the writer of the format.
     */
    final void save(SeekableStream stream, int format, ISaveOptions options)
    {
        InterruptionToken token = InterruptionToken.getNone();
        switch (format)
        {
            case 0:
                new PresentationSaver(this, new int[] { 0 }, token).save(stream, options);
                break;
            case 1:
                NotesCommentsLayouter.saveAsPdf(this, stream, options instanceof PdfOptions ? (PdfOptions) options : new PdfOptions(), token);
                break;
            case 3:
                writeXmlPackage(stream, 0, options, token);
                break;
            case 4:
                writeXmlPackage(stream, 2, options, token);
                break;
            case 5:
                NotesCommentsLayouter.saveAsTiff(this, stream, options instanceof TiffOptions ? (TiffOptions) options : new TiffOptions(), token);
                break;
            case 6:
                new OdpSerializer().writePresentationToZipFile(this, stream, false, token);
                break;
            case 7:
                writeXmlPackage(stream, 1, options, token);
                break;
            case 9:
                writeXmlPackage(stream, 3, options, token);
                break;
            case 10:
                writeXmlPackage(stream, 4, options, token);
                break;
            case 11:
                writeXmlPackage(stream, 5, options, token);
                break;
            case 13:
                NotesCommentsLayouter.saveAsHtml(this, stream, options instanceof HtmlOptions ? (HtmlOptions) options : new HtmlOptions(), token);
                break;
            case 15:
                NotesCommentsLayouter.saveAsSwf(this, stream, options instanceof SwfOptions ? (SwfOptions) options : new SwfOptions(), token);
                break;
            case 17:
                new OdpSerializer().writePresentationToFlatXml(this, stream, token);
                break;
            case 18:
                new OdpSerializer().writePresentationToZipFile(this, stream, true, token);
                break;
            case 29:
                // An animated GIF of the slides with their transitions and effects (GifOptions).
                GifAnimationExporter.export(this, stream, null, options instanceof GifOptions ? (GifOptions) options : new GifOptions());
                break;
            case 30:
                // One HTML5 page whose slides are HTML elements (Html5Options).
                Html5Exporter.save(this, stream, options instanceof Html5Options ? (Html5Options) options : new Html5Options());
                break;
            default:
                throw new ArgumentException("Unsupported save format.", "format");
        }
    }

    /**
     * Writes the XML package; the part kind picks presentation, slide show or template, with or
     * without macros.
     */
    private void writeXmlPackage(SeekableStream stream, int partKind, ISaveOptions options, InterruptionToken token)
    {
        IPptxOptions pptxOptions = options instanceof IPptxOptions ? (IPptxOptions) options : null;
        if (!protectionManager.isEncrypted())
        {
            new PptxSerializer().writePresentationToZipFile(this, stream, partKind, pptxOptions, token);
            return;
        }
        // An encrypted package is written to memory first, then stored encrypted in a compound
        // file; the document properties go beside it, unencrypted, when they are not to be
        // encrypted.
        protectionManager.prepareEncryption();
        MemoryStream packageStream = new MemoryStream();
        new PptxSerializer().writePresentationToZipFile(this, packageStream, partKind, pptxOptions, token);
        packageStream.setPosition(0L);
        SummaryPropertyWriter properties = null;
        if (!protectionManager.getEncryptDocumentProperties())
        {
            properties = new SummaryPropertyWriter();
            PresentationSaver.fillSummaryProperties(documentProperties, properties, new byte[1][], new byte[1][]);
        }
        MemoryStream encrypted = new MemoryStream();
        EncryptedOfficeFile.writeEncrypted(packageStream, protectionManager.getEncryptionPassword(), encrypted, properties);
        byte[] bytes = encrypted.toArray();
        stream.write(bytes, 0, bytes.length);
    }

    public IPresentation getPresentation()
    {
        return this;
    }

    /**
     * The presentation is the top of the document tree.
     */
    public ParentComponent getParent_Immediate()
    {
        return null;
    }

    /**
     * The options the presentation was loaded with.
     */
    public LoadOptions getLoadOptions()
    {
        return loadOptions;
    }

    /**
     * The load context of parts read after the presentation: it carries the load options.
     */
    final com.aspose.slides.internal.loading.LoadContext getLoadContext()
    {
        return new com.aspose.slides.internal.loading.LoadContext(loadOptions);
    }

    private FontFallBackManager fontCatalog;

    /**
     * The fonts the text of this presentation is drawn with: the font sources and fallback rules
     * of the load options, made on first use.
     */
    final FontFallBackManager getFontCatalog()
    {
        if (fontCatalog == null)
        {
            fontCatalog = new FontFallBackManager(loadOptions);
        }
        return fontCatalog;
    }

    /**
     * Hands out slide, master and layout ids.
     */
    final PresentationIdManager getIdManager()
    {
        return idManager;
    }

    /**
     * A unique shape id not used in the presentation yet.
     */
    final long nextShapeId()
    {
        return idManager.nextShapeId();
    }

    /**
     * The unique id a shape gets when it asks for the given one: that id when it is free, else a
     * new one.
     */
    final long findShapeById(long wantedId)
    {
        return idManager.findShapeById(wantedId);
    }

    public ISlideCollection getSlides()
    {
        return slides;
    }

    public IMasterSlideCollection getMasters()
    {
        return masters;
    }

    public IGlobalLayoutSlideCollection getLayoutSlides()
    {
        return layoutSlides;
    }

    /**
     * The hyperlink containers of all masters, layouts, slides and notes slides.
     */
    HyperlinkQueries getHyperlinkQueries()
    {
        return new HyperlinkQueries(this);
    }

    public IMasterNotesSlideManager getMasterNotesSlideManager()
    {
        return masterNotesSlideManager;
    }

    public IMasterHandoutSlideManager getMasterHandoutSlideManager()
    {
        return masterHandoutSlideManager;
    }

    public ISlideSize getSlideSize()
    {
        return slideSize;
    }

    public INotesSize getNotesSize()
    {
        return notesSize;
    }

    /**
     * The text style used where no master or shape style applies.
     */
    public ITextStyle getDefaultTextStyle()
    {
        return defaultTextStyle;
    }

    public ImageCollection getImages()
    {
        return images;
    }

    public IAudioCollection getAudios()
    {
        return audios;
    }

    public VideoCollection getVideos()
    {
        return videos;
    }

    public IDocumentProperties getDocumentProperties()
    {
        return documentProperties;
    }

    public IProtectionManager getProtectionManager()
    {
        return protectionManager;
    }

    /**
     * The presentation-level data kept outside the typed model (presentationPr options).
     */
    PresentationExtensionHolder getExtensionHolder()
    {
        return extensionHolder;
    }

    /**
     * The slide-show settings: show type, slide range and pen colour.
     */
    public SlideShowSettings getSlideShowSettings()
    {
        return slideShowSettings;
    }

    void setSlideShowSettings(SlideShowSettings value)
    {
        slideShowSettings = value;
    }

    public ICommentAuthorCollection getCommentAuthors()
    {
        return commentAuthors;
    }

    public SectionCollection getSections()
    {
        return sections;
    }

    public IViewProperties getViewProperties()
    {
        return viewProperties;
    }

    public IDigitalSignatureCollection getDigitalSignatures()
    {
        return digitalSignatures;
    }

    public IHeaderFooterManager getHeaderFooterManager()
    {
        return headerFooterManager;
    }

    public FontsManager getFontsManager()
    {
        return fontsManager;
    }

    /**
     * The same fonts manager under the name the binary writer uses.
     */
    final FontsManager getFontsContext()
    {
        return fontsManager;
    }

    /**
     * The same fonts manager under the name the binary reader uses.
     */
    final FontsManager getFontsState()
    {
        return fontsManager;
    }

    /**
     * The same fonts manager under the name the conversion context uses.
     */
    final FontsManager getFontsData()
    {
        return fontsManager;
    }

    /**
     * The same fonts manager under the name the conversion log uses.
     */
    final FontsManager getFontContext()
    {
        return fontsManager;
    }

    /**
     * Locks or unlocks a font table: while it is unlocked (enabled), the entries that text asks
     * for are marked enabled.
     */
    static void setFontsLocked(FontTable fonts, boolean locked)
    {
        fonts.setEnabled(!locked);
    }

    final TableStyleCollection getTableStyles()
    {
        return presentationData.getTableStyles();
    }

    public ICustomData getCustomData()
    {
        return customData;
    }

    /**
     * The caches that share equal line, 3-D, effect and color formats within this presentation.
     */
    final IFormatCacheProvider getFormatCacheProvider()
    {
        return formatCacheProvider;
    }

    private final com.aspose.slides.internal.collections.TypedDictionary<com.aspose.slides.internal.imagecache.CacheKey,
            com.aspose.slides.internal.imagecache.ImageSource> imageCache =
            new com.aspose.slides.internal.collections.TypedDictionary<com.aspose.slides.internal.imagecache.CacheKey,
                    com.aspose.slides.internal.imagecache.ImageSource>(
                    com.aspose.slides.internal.imagecache.CacheKey.class,
                    com.aspose.slides.internal.imagecache.ImageSource.class);
    private final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.imagecache.CacheKey, Integer>
            imageRequests = new com.aspose.slides.Collections.Generic.Dictionary<
                    com.aspose.slides.internal.imagecache.CacheKey, Integer>();

    /**
     * The rendered images kept across renderings of this presentation: each is stored under the
     * key of its own data and under the key of the request that made it (image, transforms, size
     * and render options). Renderers leave the images found here undisposed.
     */
    final com.aspose.slides.internal.collections.TypedDictionary<com.aspose.slides.internal.imagecache.CacheKey,
            com.aspose.slides.internal.imagecache.ImageSource> getImageCache()
    {
        return imageCache;
    }

    /**
     * Counts one more request for a rendered image and returns how far it is cached: 1 on the
     * first request (not cached), 2 on the second (the result is stored), 3 from the third on
     * (a stored result is read back). Only images drawn more than once take cache space.
     */
    final int getImageCacheLevel(com.aspose.slides.internal.imagecache.CacheKey requestKey)
    {
        synchronized (imageRequests)
        {
            Object[] count = new Object[1];
            int level = imageRequests.tryGetValue(requestKey, count) ? Math.min((Integer) count[0] + 1, 3) : 1;
            imageRequests.set_Item(requestKey, level);
            return level;
        }
    }

    /**
     * Keeps a rendered image under the key of its data and under the key of the request that made
     * it, so a later equal request finds it (see getImageCacheLevel).
     */
    final void cacheImage(com.aspose.slides.internal.imagecache.CacheKey dataKey,
            com.aspose.slides.internal.imagecache.CacheKey requestKey,
            com.aspose.slides.internal.imagecache.ImageSource image)
    {
        synchronized (imageCache)
        {
            imageCache.set_Item(dataKey, image);
            imageCache.set_Item(requestKey, image);
        }
    }

    private int cacheScopeDepth;

    /**
     * Opens a rendering pass. Passes may nest; when the outermost one is disposed, the rendered
     * images cached during it and the request counts are dropped, so the next pass starts afresh.
     */
    final com.aspose.slides.ms.System.IDisposable createCacheScope()
    {
        synchronized (imageRequests)
        {
            cacheScopeDepth++;
        }
        return new com.aspose.slides.ms.System.IDisposable()
        {
            private boolean disposed;

            public void dispose()
            {
                if (disposed)
                {
                    return;
                }
                disposed = true;
                synchronized (imageRequests)
                {
                    if (--cacheScopeDepth > 0)
                    {
                        return;
                    }
                    imageRequests.clear();
                }
                synchronized (imageCache)
                {
                    imageCache.clear();
                }
            }
        };
    }

    /**
     * What the OpenDocument reader kept of the file it read.
     */
    final OdpDocumentInfo getOdpDocumentInfo()
    {
        return odpDocumentInfo;
    }

    /**
     * Presentation-wide data of the XML package kept for writing it back.
     */
    final PresentationData getPresentationData()
    {
        return presentationData;
    }

    /**
     * The same presentation data under the name the binary reader's settings code uses.
     */
    final PresentationData getDocumentSettings()
    {
        return presentationData;
    }

    /**
     * The same presentation data under the name the binary writer uses.
     */
    final PresentationData getPresentationFlags()
    {
        return presentationData;
    }

    /**
     * The same presentation data under the name the XML package reader uses.
     */
    final PresentationData getViewSettings()
    {
        return presentationData;
    }

    /**
     * The presentation data under the name the protection manager uses: it holds the write
     * protection (getWriteProtection).
     */
    final PresentationData getWriteProtectionHolder()
    {
        return presentationData;
    }

    /**
     * Reads the document properties from the two property set streams of a compound file, as
     * for an encrypted presentation whose properties are left unencrypted. A stream that cannot
     * be parsed is taken as missing.
     */
    final void loadFromCompound(com.aspose.slides.compoundfile.CompoundFile compound)
    {
        PropertyReader reader = new PropertyReader(compound, true);
        documentProperties.setAuthor(reader.getAuthor());
        documentProperties.setCategory(reader.getCategory());
        documentProperties.setComments(reader.getComments());
        documentProperties.setCompany(reader.getCompany());
        documentProperties.setKeywords(reader.getKeywords());
        documentProperties.setLastSavedBy(reader.getLastSavedBy());
        documentProperties.setHyperlinkBase(reader.getHyperlinkBase().getValue());
        documentProperties.setManager(reader.getManager());
        documentProperties.setNameOfApplication(reader.getAppName());
        documentProperties.setRevisionNumber(reader.getRevision());
        documentProperties.setSubject(reader.getSubject());
        documentProperties.setApplicationTemplate(reader.getTemplate());
        documentProperties.setTitle(reader.getTitle());
    }

    /**
     * The theme the masters start from.
     */
    public IMasterTheme getMasterTheme()
    {
        if (masterTheme == null)
        {
            masterTheme = new MasterTheme(this);
        }
        return masterTheme;
    }

    final void setMasterTheme(IMasterTheme value)
    {
        masterTheme = value;
    }

    /**
     * The macro project, or null when the presentation has none.
     */
    public VbaProject getVbaProject()
    {
        return vbaProject;
    }

    /**
     * The project's storage becomes the macro storage that the XML package writes.
     */
    public void setVbaProject(VbaProject value)
    {
        vbaProject = value;
        vbaStorage = value == null ? null : value.getVbaStorage();
    }

    /**
     * The macro storage read from a binary file, kept to write it back.
     */
    final com.aspose.slides.internal.archive.VbaStorage getVbaStorage()
    {
        return vbaStorage;
    }

    final void setVbaStorage(com.aspose.slides.internal.archive.VbaStorage value)
    {
        vbaStorage = value;
    }

    /**
     * The number of the first slide; the slides are numbered on from it.
     */
    public int getFirstSlideNumber()
    {
        return firstSlideNumber;
    }

    public void setFirstSlideNumber(int value)
    {
        firstSlideNumber = value;
    }

    /**
     * Whether slide number fields are refreshed with the slide positions.
     */
    private boolean updateSlideNumberFields = true;

    final boolean getUpdateSlideNumberFields()
    {
        return updateSlideNumberFields;
    }

    /**
     * Whether date-time fields are refreshed with the current date; a fixed date read from a file
     * turns this off.
     */
    private boolean updateDateTimeFields = true;

    final boolean getUpdateDateTimeFields()
    {
        return updateDateTimeFields;
    }

    final void setUpdateDateTimeFields(boolean value)
    {
        updateDateTimeFields = value;
    }

    /**
     * Whether the writers store each shape's unique id as the temporary "AS_UNIQUEID" custom tag;
     * off unless turned on.
     */
    private boolean uniqueIdTagEnabled;

    final boolean isUniqueIdTagEnabled()
    {
        return uniqueIdTagEnabled;
    }

    /**
     * This presentation as the readers of stored licence data take it.
     */
    final ContextToken getContextToken()
    {
        return this;
    }

    /**
     * This presentation as readLicenseState takes it.
     */
    final PresentationState getPresentationState()
    {
        return this;
    }

    // Licence stand-ins: the readers and decoders of stored licence data below stand in for a
    // licence store that the code does not hold. This build keeps no licence data for any
    // presentation and sets no licence: every reader finds nothing, leaves null in out[0] and
    // returns NO_STORED_DATA (0). Each caller then keeps its default evaluation notice and applies
    // its evaluation limits; 1 (stored notice text) and 2 (notice suppressed) are never returned.
    // The decoders are therefore never reached and refuse: stored licence data is not decoded in
    // this build.

    /**
     * The state a reader returns when no licence data is stored: the caller stays unlicensed.
     */
    private static final int NO_STORED_DATA = 0;

    /**
     * Finds no stored data for the token: sets out[0] to null and returns NO_STORED_DATA.
     */
    private static int readNothing(Object token, byte[][] out)
    {
        out[0] = null;
        return NO_STORED_DATA;
    }

    static int loadStoredData(ContextToken token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int readLicenseType(ContextToken token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int getTextData(ContextToken token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int readVbaProject(ContextToken token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int readTokenData(ContextToken token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int readCustomData(PresentationSource token, byte[][] out)
    {
        return readNothing(token, out);
    }

    static int readLicenseState(PresentationState token, byte[][] out)
    {
        return readNothing(token, out);
    }

    /**
     * Refuses: stored licence data cannot be read in this build.
     */
    private static String refuseDecoding()
    {
        throw new com.aspose.slides.exceptions.NotSupportedException(
            "Stored licence data cannot be read in this build.");
    }

    static String decodeText(byte[] data)
    {
        return refuseDecoding();
    }

    static String decodeLicenseText(byte[] data)
    {
        return refuseDecoding();
    }

    static String decodeCustomData(byte[] data)
    {
        return refuseDecoding();
    }

    static String bytesToString(byte[] data)
    {
        return refuseDecoding();
    }
}
