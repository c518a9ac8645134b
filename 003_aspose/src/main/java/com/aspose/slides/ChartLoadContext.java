/*
 * Acts as the shared context while a presentation's media is put into a package. It creates
 * package parts for images, audio and video, numbers them from per-kind counters, and remembers
 * which part each media object got, so later references to the same object reuse that part. The
 * state field decides what a new part gets: in states 0 and 2 it receives its bytes, and in state
 * 1 it is only marked loaded. In state 1, transferHandles then copies the collected handles into a
 * ResourceRegistry. Any warnings go to the options' callback when one is set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.packaging2.BmpImageContentType;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.EmfImageContentType;
import com.aspose.slides.internal.packaging2.GifImageContentType;
import com.aspose.slides.internal.packaging2.ItemReader;
import com.aspose.slides.internal.packaging2.JpegImageContentType;
import com.aspose.slides.internal.packaging2.MediaPart;
import com.aspose.slides.internal.packaging2.MediaPartFactory;
import com.aspose.slides.internal.packaging2.UnknownImageContentType;
import com.aspose.slides.internal.packaging2.PackageBase;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.PngImageContentType;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.TiffImageContentType;
import com.aspose.slides.internal.packaging2.WmfImageContentType;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.internal.openxml.WarningInfo;
import com.aspose.slides.ms.System.Identifier;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Extends ItemReader, and getContext casts the inherited package back to PackagePartClassifier, so
 * every part created here goes into that one package.
 */
class ChartLoadContext extends ItemReader
{
    private final IPresentation presentation;
    private final InterruptionToken interruptionToken;
    /**
     * May be null; it is read only by warn, which checks for null before using it.
     */
    private IPptxOptions options;
    // 1 only collects part handles without writing data; 0 and 2 write the data
    private int state = 0;
    /**
     * Set to false by the constructor and otherwise changed only through setInProgress; nothing in
     * this class reads it to decide anything.
     */
    private boolean inProgress;
    /**
     * Created empty here and filled by callers through getSlideNames; this class never adds
     * entries itself.
     */
    private final Dictionary<IBaseSlide, String> slideNames2;
    private final Dictionary<IBaseSlide, Part> slideHandles;
    private final Dictionary<ITheme, Part> themeHandles;
    /**
     * Keyed by the image data id rather than the image object, so two PPImage objects that share
     * the same data id map to a single part.
     */
    private final Dictionary<Identifier, Part> imageHandles;
    /**
     * Audio and video are keyed by the object itself, so two equal clips held in distinct objects
     * get separate parts unless the object's equality says otherwise.
     */
    private final Dictionary<IAudio, Part> audioHandles;
    private final Dictionary<IVideo, Part> videoHandles;
    /**
     * Holds relationships rather than parts, unlike the other handle maps, and is only exposed
     * through getCustomXmlPartHandles.
     */
    private final Dictionary<ICustomXmlPart, Relationship> customXmlPartHandles;
    /**
     * Each counter holds the last number its next method handed out and starts at 0, so the first
     * number issued is 1.
     */
    private int themeCounter;
    private int layoutCounter;
    private int notesCounter;
    private int tagCounter;
    private int smartArtCounter;
    private int effectCounter;
    private int transitionCounter;
    private int brushCounter;
    private int drawingCounter;
    private int slideCounter;
    private int shapeCounter;
    private int chartCounterView;
    private int tableCounter;
    private int noteCounter;
    private int commentCounter;
    private int masterSlideFileCounter;
    private int modernCommentFileCounter;
    /**
     * Starts above zero, so the first call to nextAnnotationNumber returns 1038 and later calls
     * continue upward from there.
     */
    private int annotationCounter = 1037;
    private int connectorCounter;
    private int imageFileCounter;
    private int audioVideoFileCounter;
    private int chartCounter;
    private int hyperlinkCounter;
    private int fontCounter;
    private int oleCounter;
    private int embeddingCounter;
    private int styleCounter;
    private int partCounter;
    private int relationCounter;
    /**
     * One-based positions of the slides to handle, fixed once the constructor has run.
     */
    private final int[] slideIndexes;

    public ChartLoadContext(PackagePartClassifier context, IPresentation presentation, int[] slideIndexes, IPptxOptions options, InterruptionToken interruptionToken)
    {
        super(context);
        this.presentation = presentation;
        this.options = options;
        this.interruptionToken = interruptionToken;
        this.slideNames2 = new Dictionary<IBaseSlide, String>();
        this.slideHandles = new Dictionary<IBaseSlide, Part>();
        this.imageHandles = new Dictionary<Identifier, Part>();
        this.audioHandles = new Dictionary<IAudio, Part>();
        this.videoHandles = new Dictionary<IVideo, Part>();
        this.themeHandles = new Dictionary<ITheme, Part>();
        this.customXmlPartHandles = new Dictionary<ICustomXmlPart, Relationship>();
        this.resourceMap = new Dictionary<Identifier, Identifier>();
        this.setInProgress(false);
        // With no selection, every slide is taken in order using one-based numbers; for example,
        // three slides give {1, 2, 3}, and an empty presentation gives an empty array.
        if (slideIndexes == null)
        {
            this.slideIndexes = new int[presentation.getSlides().size()];
            for (int i = 0; i < presentation.getSlides().size(); i++)
            {
                this.slideIndexes[i] = i + 1;
            }
        }
        else
        {
            // The caller's array is stored as given without copying, so any later change to it by
            // the caller shows through getSlideIndexes.
            this.slideIndexes = slideIndexes;
        }

    }

    final int[] getSlideIndexes()
    {
        return this.slideIndexes;
    }

    /**
     * Acts only in state 1, where parts were created without data. In that state it hands the
     * registry each collected part together with its media object so the data can be supplied
     * later. States 0 and 2 return at once, and any other state throws.
     */
    final void transferHandles(ResourceRegistry resourceRegistry)
    {
        switch (this.getState())
        {
            case 0:
            case 2:
                return;

            case 1:
                for (KeyValuePair<Identifier, Part> pair : imageHandles)
                {
                    // The handle key's value is looked up in the presentation's image collection;
                    // when no image matches that id, no entry is added to the registry.
                    PPImage image = getPresentation().getImages().findById(pair.getKey().getValue());
                    if (image != null)
                    {
                        ((Dictionary)resourceRegistry.getImageMap()).addItem(pair.getValue(), image);
                    }

                }

                for (KeyValuePair<IAudio, Part> pair : this.audioHandles)
                {
                    ((Dictionary)resourceRegistry.getAudioMap()).addItem(pair.getValue(), pair.getKey());
                }

                for (KeyValuePair<IVideo, Part> pair : this.videoHandles)
                {
                    ((Dictionary)resourceRegistry.getVideoMap()).addItem(pair.getValue(), pair.getKey());
                }

                // The state is still 1 at this point, so comment authors are always indexed once
                // the media maps have been filled.
                switch (this.getState())
                {
                    case 0:
                    case 2:
                        break;

                    case 1:
                        resourceRegistry.indexCommentAuthors();
                        break;

                    default:
                        throw new Exception();
                }

                break;

            default:
                throw new Exception();
        }

    }


    public final Dictionary<IBaseSlide, String> getSlideNames()
    {
        return this.slideNames2;
    }

    public final Dictionary<IBaseSlide, Part> getSlideParts()
    {
        return this.slideHandles;
    }

    public final Dictionary<ITheme, Part> getThemeHandles()
    {
        return this.themeHandles;
    }

    /**
     * Calls super.getPackage rather than this class's getPackage, because that override calls
     * getContext, and going through it here would recurse without end.
     */
    public PackagePartClassifier getContext() {
        return (PackagePartClassifier)super.getPackage();
    }

    /**
     * Returns the part already made for this image's data id, or else creates one and records it,
     * so each data id leads to a single part.
     */
    final Part getImageHandle(IPPImage image)
    {
        if (!imageHandles.containsKey(((PPImage)image).getImageData().getId()))
        {
            return createImageHandle(image);
        }
        else
        {
            return imageHandles.get_Item(((PPImage)image).getImageData().getId());
        }

    }

    /**
     * Works like getImageHandle, but it checks the state before creating anything, so an unknown
     * state throws without adding a part.
     */
    final Part resolveImageHandle(IPPImage image)
    {
        if (!imageHandles.containsKey(((PPImage)image).getImageData().getId()))
        {
            switch (this.getState())
            {
                case 0:
                case 1:
                case 2:
                    return createImageHandle(image);

                default:
                    throw new Exception();
            }

        }
        else
        {
            return imageHandles.get_Item(((PPImage)image).getImageData().getId());
        }

    }

    /**
     * Finds a part for a picture's SVG image, first switching to a frame-specific SVG when the
     * image depends on its frame. A part is reused whenever an image that already has a handle
     * holds identical SVG bytes. Otherwise the picture's image is swapped for a new one built from
     * the SVG, and a handle is resolved for that new image.
     */
    final Part findSvgImageHandle(ISlidesPicture picture)
    {
        ISvgImage newSvgImage = picture.getImage().getSvgImage();
        // The frame is the picture's grandparent; when that is not a PictureFrame, the value is
        // null and the frame step below is skipped.
        PictureFrame pictureFrame = (PictureFrame)((((Picture)picture).getParent_Immediate().getParent_Immediate() instanceof PictureFrame) ? ((Picture)picture).getParent_Immediate().getParent_Immediate() : null);
        // The frame's cached SVG is preferred over creating a new one for the frame, so repeated
        // calls for the same frame see the same SVG data when that cache is set.
        if (pictureFrame != null && ((SvgImage)newSvgImage).dependsOnFrame())
        {
            ISvgImage frameSvg = pictureFrame.getFrameSvgImage();
            if (frameSvg == null)
                frameSvg = ((SvgImage)newSvgImage).createForFrame(pictureFrame);
            newSvgImage = frameSvg;
        }
        // Only images that already have a handle are compared, and the comparison is by SVG byte
        // content, so identical SVG data in different image objects shares one part.
        for (IPPImage img : picture.getPresentation().getImages())
        {
            if (imageHandles.containsKey(((PPImage)img).getImageData().getId()) && img.getSvgImage() != null && ArrayHelper.areEqual(img.getSvgImage().getSvgData(), newSvgImage.getSvgData()))
                return imageHandles.get_Item(((PPImage)img).getImageData().getId());
        }
        // The picture's current image is removed before the replacement is added, so the
        // collection does not keep both the old image and the new one.
        picture.getPresentation().getImages().removeImage(picture.getImage());
        return resolveImageHandle(picture.getPresentation().getImages().addImage(newSvgImage, 4f));
    }

    /**
     * Creates a new part and records it under the image's data id without checking for an existing
     * entry; getImageHandle and resolveImageHandle perform that check before calling it.
     */
    final Part createImageHandle(IPPImage image)
    {
        MediaPart mediaPart = ((PPImage)image).getMediaPart();
        // The part name carries a {0} placeholder. The options passed with it return
        // nextImageFileNumber from getFormat, and each such call advances the image counter by
        // one.
        Part partImage = getContext().createPart(StringExtensions.concat("/ppt/media/image{0}.", mediaPart.getExtension()), new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return ChartLoadContext.this.nextImageFileNumber();
            }
        }, mediaPart);

        // In state 1, no bytes are copied and the part is only flagged as loaded, leaving its data
        // to be supplied after transferHandles. States 0 and 2 copy the raw image bytes at once.
        switch (this.getState())
        {
            case 0:
            case 2:
                partImage.setContent(((PPImage)image).getRawData());
                break;

            case 1:
                partImage.setLoaded(true);
                break;

            default:
                throw new Exception();
        }

        imageHandles.addItem(((PPImage)image).getImageData().getId(), partImage);
        return partImage;
    }

    /**
     * Creates a part straight from a bitmap. The part always receives its bytes regardless of the
     * state, and it is not recorded in any handle map, so each call yields a new part.
     */
    final Part createStreamHandle(Bitmap bmp)
    {
        MediaPart mediaPart;
        // Chooses the content type from the bitmap's raw format; the extension of the part name
        // follows from that choice.
        if (bmp.getRawFormat().equals(ImageFormat.getBmp()))
        {
            mediaPart = new BmpImageContentType();
        }
        else if (bmp.getRawFormat().equals(ImageFormat.getEmf()))
        {
            mediaPart = new EmfImageContentType();
        }
        else if (bmp.getRawFormat().equals(ImageFormat.getGif()))
        {
            mediaPart = new GifImageContentType();
        }
        else if (bmp.getRawFormat().equals(ImageFormat.getJpeg()))
        {
            mediaPart = new JpegImageContentType();
        }
        else
        {
            if (bmp.getRawFormat().equals(ImageFormat.getPng()))
            {
                mediaPart = new PngImageContentType();
            }
            else if (bmp.getRawFormat().equals(ImageFormat.getTiff()))
            {
                mediaPart = new TiffImageContentType();
            }
            else if (bmp.getRawFormat().equals(ImageFormat.getWmf()))
            {
                mediaPart = new WmfImageContentType();
            }
            else
            {
                // Any format not listed above falls back to the unknown image type instead of
                // failing.
                mediaPart = new UnknownImageContentType();
            }
        }

        Part partImg = getContext().createPart(StringExtensions.concat("/ppt/media/image{0}.", mediaPart.getExtension()), new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return ChartLoadContext.this.nextImageFileNumber();
            }
        }, mediaPart);

        MemoryStream imgStream = new MemoryStream();
        try
        {
            // The bitmap is saved in its own raw format, so the stored bytes agree with the
            // content type chosen above.
            bmp.save(imgStream, bmp.getRawFormat());
            partImg.setContent(imgStream.toArray());
        }
        finally
        {
            // The stream is disposed in finally, so it is released even when saving or setting the
            // content throws.
            if (imgStream != null)
            {
                imgStream.dispose();
            }

        }
        return partImg;
    }

    /**
     * Returns the recorded part for this audio object or creates one, so repeated references to
     * the same object share one part.
     */
    final Part getAudioHandle(IAudio audio)
    {
        if (!audioHandles.containsKey(audio))
        {
            return createAudioHandle(audio);
        }
        else
        {
            return audioHandles.get_Item(audio);
        }

    }

    /**
     * Works as a reverse lookup by a linear scan that compares parts by reference; it returns null
     * when the part was never handed out for audio.
     */
    final IAudio findAudio(Part audioPart)
    {
        for (KeyValuePair<IAudio, Part> pair : audioHandles)
        {
            if (pair.getValue() == audioPart)
                return pair.getKey();
        }
        return null;
    }

    final Part createAudioHandle(IAudio audio)
    {
        Audio media = (Audio)audio;
        // Example: source "intro.mp3" gives "/ppt/media/intro{0}.<ext>" with a number filled in. A
        // source with no dot keeps its whole name followed by "{0}", so a number is inserted. An
        // empty name, or one starting with "media", falls back to "media{0}".
        String audioPartUrl = "media{0}";
        // a named source keeps its name without extension, "media" names get a number
        if (!(StringExtensions.isNullOrEmpty(media.getSourceInfo().getFileName())) && !(StringExtensions.startsWith(media.getSourceInfo().getFileName(), "media")))
        {
            // Uses the last dot, so a source named "a.b.mp3" keeps "a.b" as the base of the part
            // name.
            int dotIndex = StringExtensions.lastIndexOf(media.getSourceInfo().getFileName(), '.');
            if (dotIndex == -1)
                audioPartUrl = StringExtensions.concat(media.getSourceInfo().getFileName(), "{0}");
            else
                audioPartUrl = StringExtensions.concat(StringExtensions.substring(media.getSourceInfo().getFileName(), 0, dotIndex), "{0}");
        }

        // The extension comes from the media object, not from the source file name, so the part
        // name and the content type stay in agreement.
        Part audioPart = getContext().createPart(StringExtensions.concat("/ppt/media/", audioPartUrl, ".", media.getExtension()), new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return ChartLoadContext.this.nextAudioVideoFileNumber();
            }
        }, MediaPartFactory.fromContentType(media.getContentType()));
        // This follows the same state rule as images: bytes are written in states 0 and 2, the
        // part is only marked loaded in 1, and any other state throws after the part has been
        // created.
        switch (this.getState())
        {
            case 0:
            case 2:
                audioPart.setContent(audio.getBinaryData());
                break;

            case 1:
                audioPart.setLoaded(true);
                break;

            default:
                throw new Exception();
        }

        audioHandles.addItem(audio, audioPart);
        return audioPart;
    }

    final Part getVideoHandle(IVideo video)
    {
        if (!videoHandles.containsKey(video))
        {
            return createVideoHandle(video);
        }
        else
        {
            return videoHandles.get_Item(video);
        }

    }


    /**
     * Video parts are always named media{n} no matter what the source file is called, and they
     * draw their numbers from the same counter as audio parts.
     */
    final Part createVideoHandle(IVideo video)
    {
        Video media = (Video)video;
        Part videoPart = getContext().createPart(StringExtensions.concat("/ppt/media/media{0}.", media.getExtension()), new DocumentLoader.FormatOptions()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }

            @Override
            public int getFormat()
            {
                return ChartLoadContext.this.nextAudioVideoFileNumber();
            }
        }, MediaPartFactory.fromContentType(media.getContentType()));

        switch (this.getState())
        {
            case 0:
            case 2:
                videoPart.setContent(media.getData());
                break;

            case 1:
                videoPart.setLoaded(true);
                break;

            default:
                throw new Exception();
        }

        videoHandles.addItem(video, videoPart);
        return videoPart;
    }

    final Dictionary<ICustomXmlPart, Relationship> getCustomXmlPartHandles()
    {
        return this.customXmlPartHandles;
    }

    /**
     * The switches in this class accept only 0, 1 and 2; the methods that switch on any other
     * value throw.
     */
    final int getState()
    {
        return this.state;
    }
    final void setState(int value)
    {
        this.state = value;
    }

    private Dictionary<Identifier, Identifier> resourceMap;

    private boolean drsPackage;

    /**
     * Whether the parts are written into a drawing-shape package (/drs/ part names) rather than a
     * presentation package (/ppt/).
     */
    final boolean isDrsPackage()
    {
        return this.drsPackage;
    }

    /**
     * Attaches the drawing round-trip package the parts of the shape being written are collected in;
     * once one is attached, parts are named as drawing-shape parts.
     */
    final void attachPackage(PackageBase value)
    {
        // Keeps only whether a package was given; the package object itself is not stored, and
        // passing null turns drawing-shape naming off again.
        this.drsPackage = value != null;
    }

    /**
     * The package the parts referred to by written shapes (pictures, media) are created in, from
     * which they are copied into an attached drawing package.
     */
    final PackageBase getSourcePackage()
    {
        return getContext();
    }

    final boolean isInProgress()
    {
        return this.inProgress;
    }
    final void setInProgress(boolean value)
    {
        this.inProgress = value;
    }

    public final IPresentation getPresentation()
    {
        return this.presentation;
    }

    public final int nextDrawingNumber()
    {
        return ++this.drawingCounter;
    }

    public final int nextSlideNumber()
    {
        return ++this.slideCounter;
    }

    public final int nextShapeNumber()
    {
        return ++this.shapeCounter;
    }

    /**
     * Advances chartCounterView, a counter used by no other method here.
     */
    public final int nextGroupNumber()
    {
        return ++this.chartCounterView;
    }

    public final int nextTableNumber()
    {
        return ++this.tableCounter;
    }

    public final int nextNotesFileNumber()
    {
        return ++this.noteCounter;
    }

    public final int nextCommentFileNumber()
    {
        return ++this.commentCounter;
    }

    public final int nextModernCommentFileNumber()
    {
        return ++this.modernCommentFileCounter;
    }

    public final int nextMasterSlideFileNumber()
    {
        return ++this.masterSlideFileCounter;
    }

    public final int nextAnnotationNumber()
    {
        return ++this.annotationCounter;
    }

    public final int nextConnectorNumber()
    {
        return ++this.connectorCounter;
    }

    /**
     * Reads the last connector number without advancing it; setConnectorCounter lets a caller pick
     * up numbering from a chosen value, so the next call returns that value plus one.
     */
    public final int getConnectorCounter()
    {
        return this.connectorCounter;
    }
    public final void setConnectorCounter(int value)
    {
        this.connectorCounter = value;
    }

    /**
     * The anonymous options in createImageHandle and createStreamHandle call this method, so
     * images from both sources draw from one sequence of numbers.
     */
    public final int nextImageFileNumber()
    {
        return ++this.imageFileCounter;
    }

    /**
     * Audio and video parts share this counter, so an audio part and a video part never receive
     * the same number from it.
     */
    public final int nextAudioVideoFileNumber()
    {
        return ++this.audioVideoFileCounter;
    }

    public final int nextChartNumber()
    {
        return ++this.chartCounter;
    }

    /**
     * Takes the next number for an embedded workbook part name (Microsoft_Excel_Worksheet{n}).
     */
    public final int nextEmbeddingNumber()
    {
        return ++this.embeddingCounter;
    }

    public final int nextOleNumber()
    {
        return ++this.oleCounter;
    }

    /**
     * Returns the last chart number handed out, or 0 when nextChartNumber has not been called yet.
     */
    public final int getChartCounter()
    {
        return this.chartCounter;
    }

    public final int nextHyperlinkNumber()
    {
        return ++this.hyperlinkCounter;
    }

    public final int nextFontNumber()
    {
        return ++this.fontCounter;
    }

    public final int nextThemeFileNumber()
    {
        return ++this.themeCounter;
    }

    public final int nextLayoutFileNumber()
    {
        return ++this.layoutCounter;
    }

    public final int nextNotesNumber()
    {
        return ++this.notesCounter;
    }

    public final int nextTagNumber()
    {
        return ++this.tagCounter;
    }

    public final int nextSmartArtNumber()
    {
        return ++this.smartArtCounter;
    }

    public final int nextEffectNumber()
    {
        return ++this.effectCounter;
    }

    public final int nextTransitionNumber()
    {
        return ++this.transitionCounter;
    }

    public final int nextBrushNumber()
    {
        return ++this.brushCounter;
    }

    public final int nextStyleNumber()
    {
        return ++this.styleCounter;
    }

    public final int nextPartNumber()
    {
        return ++this.partCounter;
    }

    public final int nextRelationNumber()
    {
        return ++this.relationCounter;
    }

    public final InterruptionToken getInterruptionToken()
    {
        return this.interruptionToken;
    }

    /**
     * Warnings are dropped without any error when no options or no callback are set; otherwise the
     * description and code are wrapped in a WarningInfo and sent to the callback.
     */
    final void warn(String description, int code)
    {
        if (this.options != null && this.options.getWarningCallback() != null)
        {
            new WarningInfo(description, code).sendWarning(this.options.getWarningCallback());
        }

    }

    /**
     * Returns the same package as getContext, which reads the inherited one; this keeps callers of
     * the base type on the package that parts are created in.
     */
    @Override
    public PackageBase getPackage() {
        return getContext();
    }
}
