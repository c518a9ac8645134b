/*
 * Serializes a presentation into an Office Open XML package. It builds parts through a part
 * classifier, writes each part's XML with a dedicated serializer, links the parts with
 * relationships, and then streams the package through a zip writer. A shared context carries the
 * slide-name map, the part and theme handle maps, the numbering counters and a state value. That
 * state decides which relationships and comment parts are added. Order matters: slide names are
 * reserved first, then masters with their layouts, then the notes and handout masters, then slides
 * with their notes and comments, and only then the presentation XML and remaining properties.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Brushes;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.odf.ViewProperties2;
import com.aspose.slides.internal.packaging2.CommentsContentType;
import com.aspose.slides.internal.packaging2.CorePropertiesContentType;
import com.aspose.slides.internal.packaging2.CustomPropertiesContentType;
import com.aspose.slides.internal.packaging2.XmlContentType;
import com.aspose.slides.internal.packaging2.CustomXmlPropertiesContentType;
import com.aspose.slides.internal.packaging2.DigitalSignatureOriginContentType;
import com.aspose.slides.internal.packaging2.XmlSignatureContentType;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.ExtendedPropertiesContentType;
import com.aspose.slides.internal.packaging2.HandoutMasterContentType;
import com.aspose.slides.internal.packaging2.SlideLayoutContentType;
import com.aspose.slides.internal.packaging2.AuthorsContentType;
import com.aspose.slides.internal.packaging2.NotesMasterContentType;
import com.aspose.slides.internal.packaging2.SlideMasterContentType;
import com.aspose.slides.internal.packaging2.CommentAuthorsContentType;
import com.aspose.slides.internal.packaging2.ModernCommentsContentType;
import com.aspose.slides.internal.packaging2.NotesSlideContentType;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.PresentationPart;
import com.aspose.slides.internal.packaging2.PresentationMainContentType;
import com.aspose.slides.internal.packaging2.MacroEnabledPresentationMainContentType;
import com.aspose.slides.internal.packaging2.SlideshowMainContentType;
import com.aspose.slides.internal.packaging2.MacroEnabledSlideshowMainContentType;
import com.aspose.slides.internal.packaging2.TemplateMainContentType;
import com.aspose.slides.internal.packaging2.MacroEnabledTemplateMainContentType;
import com.aspose.slides.internal.packaging2.PresPropsContentType;
import com.aspose.slides.internal.packaging2.PresentationRelType;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.SlideContentType;
import com.aspose.slides.internal.packaging2.ThemeOverrideContentType;
import com.aspose.slides.internal.packaging2.ThemeRelType;
import com.aspose.slides.internal.packaging2.ThumbnailJpegPart;
import com.aspose.slides.internal.packaging2.ThumbnailPart;
import com.aspose.slides.internal.packaging2.ViewPropsContentType;
import com.aspose.slides.ms.convert.text.Utf8Encoding;
import com.aspose.slides.internal.zip.PackageWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.UriUtils;

import java.util.Iterator;

/**
 * Each instance does at most one full write, which the written flag enforces. The static helpers
 * take the context as an argument, so they can run against a context other than the instance
 * field.
 */
class PptxSerializer {
    /**
     * Replaced by every call to writePresentationToZipFile or describeSlide, so its counters and
     * maps always belong to the latest call.
     */
    private ChartLoadContext context;
    /**
     * Set before any work starts, so an instance whose first write failed still refuses a second
     * attempt.
     */
    private boolean written = false;

    /**
     * The int argument selects the main content type (0 to 5). The odd values 1, 3 and 5 are the
     * macro-enabled kinds, and only for those is a VBA project written. Any value outside 0 to 5
     * throws when the presentation part is created, after the context already exists. The
     * classifier and writer are disposed in the finally blocks even when a step throws.
     */
    public final void writePresentationToZipFile(Presentation presentation, SeekableStream outputStream, int i,
            IPptxOptions pptxOptions, InterruptionToken interruptionToken) {
        if (this.written) {
            throw new com.aspose.slides.exceptions.Exception("PptxSerializator instance can call WritePresentationToZipFile() method only once.");
        }
        this.written = true;
        PackageWriter writer = new PackageWriter();
        try {
            PackagePartClassifier packagePartClassifier = new PackagePartClassifier();
            try {
                if (pptxOptions != null) {
                    // Conformance is taken from the options only when options are given; with null
                    // options the classifier keeps its own setting.
                    packagePartClassifier.setConformance(pptxOptions.getConformance());
                }

                this.context = new ChartLoadContext(packagePartClassifier, presentation, null, pptxOptions, interruptionToken);

                // The presentation part is created and linked from the package root first, because
                // fonts and many later parts attach relationships to it or to the classifier's
                // presentation part.
                Part presentationPart = packagePartClassifier.createPart("/ppt/presentation.xml", null, createPresentationPart(i));
                packagePartClassifier.getRoot().addRelationshipTo(presentationPart);

                writeFonts(presentation, presentationPart);

                writeCustomXmlParts(packagePartClassifier, presentation, this.context);

                writeCoreProperties(packagePartClassifier, presentation);

                writeAppProperties(packagePartClassifier, presentation);

                writeThumbnail(packagePartClassifier, presentation);

                writeCommentAuthors(packagePartClassifier, presentation);

                writeAuthors(packagePartClassifier, presentation);

                // Slide part names are reserved up front in iteration order, each drawn from the
                // context counter. writeSlide later looks its part name up in this map and does
                // not create one, so this loop must precede the slide loop.
                Iterator slideIterator = presentation.getSlides().iterator();
                try {
                    while (slideIterator.hasNext()) {
                        ISlide iSlide = (ISlide) slideIterator.next();
                        this.context.getSlideNames().addItem(iSlide,
                                StringExtensions.concat("/ppt/slides/slide",
                                        IntegerParser.toString(this.context.nextEffectNumber()), ".xml"));
                    }
                } finally {
                    // Iterators are disposed only when they implement IDisposable; the same
                    // pattern recurs after every loop in this class.
                    if (ValueConverter.isInstanceOf(slideIterator, IDisposable.class)) {
                        ((IDisposable) slideIterator).dispose();
                    }
                }

                // Masters are written before slides because writeSlide, in state 0, looks up the
                // part of each slide's layout, and those layout parts are created while masters
                // are written.
                Iterator masterIterator = presentation.getMasters().iterator();
                try {
                    while (masterIterator.hasNext()) {
                        writeMasterSlide(packagePartClassifier, (IMasterSlide) masterIterator.next(), true, this.context);
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(masterIterator, IDisposable.class)) {
                        ((IDisposable) masterIterator).dispose();
                    }
                }
                // The notes master must exist before slides, because writeNotesSlide, in state 0,
                // links each notes slide to the first notes master held by the classifier.
                writeMasterNotesSlide(packagePartClassifier, presentation, this.context);

                writeHandoutMaster(packagePartClassifier, presentation, this.context);

                Iterator slideIterator2 = presentation.getSlides().iterator();
                try {
                    while (slideIterator2.hasNext()) {
                        writeSlide(packagePartClassifier, (ISlide) slideIterator2.next(), this.context);
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(slideIterator2, IDisposable.class)) {
                        ((IDisposable) slideIterator2).dispose();
                    }
                }

                // The presentation XML is written only after every master, notes master, handout
                // master and slide part exists, so the relationships it needs are already in
                // place.
                new PresentationXmlWriter(presentationPart, this.context).writePresentation(presentation);

                writePresentationProperties(packagePartClassifier, presentation);

                writeViewProperties(packagePartClassifier, presentation);

                writeCustomProperties(packagePartClassifier, presentation);

                writeVbaProject(packagePartClassifier, presentation, i);

                // writeTheme skips themes already stored, so this call adds a part only when no
                // master has already written the presentation's master theme; either way the
                // stored handle is then linked from the presentation part.
                writeTheme(packagePartClassifier, presentation.getMasterTheme(), this.context);
                packagePartClassifier.getPresentationPart().getRelationships()
                        .addRelationshipTo(this.context.getThemeHandles().get_Item(presentation.getMasterTheme()));

                writeTableStyles(packagePartClassifier, presentation);

                writeDigitalSignatures(packagePartClassifier, presentation, this.context);

                // The classifier hands all parts to the writer first, and the writer is bound to
                // the output stream afterwards.
                packagePartClassifier.writeContents(writer);

                writer.bindStream(outputStream);
            } finally {
                if (packagePartClassifier != null) {
                    packagePartClassifier.dispose();
                }
            }
        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }

    /**
     * Same as the two-argument form with relationships included.
     */
    public final String describeSlide(BaseSlide baseSlide) {
        return describeSlide(baseSlide, true);
    }

    // Returns the slide's part name followed by its non-slide relationships.
    public final String describeSlide(BaseSlide baseSlide, boolean includeRelationships) {
        // A fresh classifier and context are built with default options and no interruption, so
        // this method never touches a package produced by writePresentationToZipFile and replaces
        // the instance context.
        PackagePartClassifier packagePartClassifier = new PackagePartClassifier();
        this.context = new ChartLoadContext(packagePartClassifier, baseSlide.getPresentation(), null, new PptxOptions(), InterruptionToken.getNone());

        Iterator slideIterator = baseSlide.getPresentation().getSlides().iterator();
        try {
            while (slideIterator.hasNext()) {
                Slide slide = (Slide) slideIterator.next();
                // Names are reserved for every slide of the owning presentation, as in the full
                // write, so a Slide argument finds its own name here.
                this.context.getSlideNames().addItem(slide, StringExtensions.concat("/ppt/slides/slide",
                        IntegerParser.toString(this.context.nextEffectNumber()), ".xml"));
            }
        } finally {
            if (ValueConverter.isInstanceOf(slideIterator, IDisposable.class)) {
                ((IDisposable) slideIterator).dispose();
            }
        }
        // Any object other than a Slide is registered under an empty name, so the lookups in the
        // branches below find an entry for it.
        if (!ValueConverter.isInstanceOf(baseSlide, Slide.class)) {
            this.context.getSlideNames().addItem(baseSlide, "");
        }
        Part part = null;
        // Exactly one branch runs, chosen by the runtime type of the argument. Each branch creates
        // a part with the matching content type and writes its content, which fills the part's
        // relationships. Any other subtype throws NotImplementedException.
        if (ValueConverter.isInstanceOf(baseSlide, Slide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new SlideContentType());
            new SlideBuilder(part, this.context, baseSlide).writeSlideContent(ValueConverter.castTo(baseSlide, Slide.class));
        } else if (ValueConverter.isInstanceOf(baseSlide, LayoutSlide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new SlideLayoutContentType());
            new LayoutSlideSerializer(part, this.context, baseSlide).writeLayoutSlide(ValueConverter.castTo(baseSlide, LayoutSlide.class));
        } else if (ValueConverter.isInstanceOf(baseSlide, MasterSlide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new SlideMasterContentType());
            // False is passed for the layouts flag, so no layout parts are created for a master
            // described here.
            new MasterSlideLoader2(part, this.context, baseSlide).writeMaster(ValueConverter.castTo(baseSlide, MasterSlide.class), false);
        } else if (ValueConverter.isInstanceOf(baseSlide, NotesSlide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new NotesSlideContentType());
            new NotesSlideSerializer(part, this.context, baseSlide).writeNotes(ValueConverter.castTo(baseSlide, NotesSlide.class));
        } else if (ValueConverter.isInstanceOf(baseSlide, MasterNotesSlide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new NotesMasterContentType());
            new MasterNotesSlideSerializer(part, this.context, baseSlide).writeNotesMaster(ValueConverter.castTo(baseSlide, MasterNotesSlide.class));
        } else if (ValueConverter.isInstanceOf(baseSlide, MasterHandoutSlide.class)) {
            part = packagePartClassifier.createPart(this.context.getSlideNames().get_Item(baseSlide), null, new HandoutMasterContentType());
            new HandoutMasterReader(part, this.context, baseSlide).writeBody(ValueConverter.castTo(baseSlide, MasterHandoutSlide.class));
        } else {
            throw new NotImplementedException();
        }

        // Result example: part name P with two kept relationships, one with target T and one with
        // no target and type X, gives "P; T; X" once the normalized target stands in for T. With
        // includeRelationships false the result is the part name alone.
        String str = StringExtensions.empty;
        if (includeRelationships) {
            Iterator relationshipIterator = part.getRelationships().iterator();
            try {
                while (relationshipIterator.hasNext()) {
                    Relationship relationship = (Relationship) relationshipIterator.next();
                    // A relationship is kept when its type is null or does not start with "slide".
                    // It is listed by its normalized target, or by its type when the target is
                    // null.
                    if (relationship.getType() == null || !StringExtensions.startsWith(relationship.getType(), "slide")) {
                        if (relationship.getTarget() != null) {
                            str = StringExtensions.append(str, StringExtensions.concat("; ", UriUtils.normalizeUri(relationship.getTarget())));
                        } else {
                            str = StringExtensions.append(str, StringExtensions.concat("; ", relationship.getType()));
                        }
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(relationshipIterator, IDisposable.class)) {
                    ((IDisposable) relationshipIterator).dispose();
                }
            }
        }
        return StringExtensions.concat(part.getPartName(), str);
    }

    /**
     * Maps the package kind to its main content type: plain, slideshow and template presentations
     * in even and odd pairs, with the odd member of each pair being the macro-enabled variant.
     */
    private PresentationPart createPresentationPart(int i) {
        switch (i) {
            case 0:
                return new PresentationMainContentType();
            case 1:
                return new MacroEnabledPresentationMainContentType();
            case 2:
                return new SlideshowMainContentType();
            case 3:
                return new MacroEnabledSlideshowMainContentType();
            case 4:
                return new TemplateMainContentType();
            case 5:
                return new MacroEnabledTemplateMainContentType();
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Applies the font entries and font tree to the presentation part, then applies each font
     * entry again through the context's classifier.
     */
    private void writeFonts(IPresentation iPresentation, Part part) {
        PresentationData presentationData = ((Presentation) iPresentation).getPresentationData();
        ItemTreeApplier.applyAll(part, presentationData.getFontEntries(), presentationData.getFontTree());
        Iterator fontIterator = presentationData.getFontEntries().iterator();
        try {
            while (fontIterator.hasNext()) {
                FontEntry fontEntry = (FontEntry) fontIterator.next();
                ItemTreeApplier.applyItem(this.context.getContext(), fontEntry);
            }
        } finally {
            if (ValueConverter.isInstanceOf(fontIterator, IDisposable.class)) {
                ((IDisposable) fontIterator).dispose();
            }
        }
    }

    private void writeCoreProperties(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        ((DocumentProperties) iPresentation.getDocumentProperties()).setLastSavedTimeValue(DateTime.getNow().toJavaDate());
        Part createPart = packagePartClassifier.createPart("/docProps/core.xml", null, new CorePropertiesContentType());
        new CorePropertiesSerializer(createPart, this.context).write(iPresentation.getDocumentProperties());
        packagePartClassifier.getRoot().addRelationshipTo(createPart);
    }

    private void writeAppProperties(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        Part createPart = packagePartClassifier.createPart("/docProps/app.xml", null, new ExtendedPropertiesContentType());
        new AppPropertiesSerializer(createPart, this.context).write(iPresentation.getDocumentProperties(), iPresentation);
        packagePartClassifier.getRoot().addRelationshipTo(createPart);
    }

    private void writePresentationProperties(PackagePartClassifier packagePartClassifier, Presentation presentation) {
        Part createPart = packagePartClassifier.createPart("/ppt/presProps.xml", null, new PresPropsContentType());
        new PresentationPrSerializer(createPart, this.context).writePresentationProperties(presentation);
        packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
    }

    /**
     * custom.xml is created and linked from the root only when at least one custom property
     * exists; with zero properties no part is added.
     */
    private void writeCustomProperties(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        if (iPresentation.getDocumentProperties().getCountOfCustomProperties() > 0) {
            Part createPart = packagePartClassifier.createPart("/docProps/custom.xml", null, new CustomPropertiesContentType());
            packagePartClassifier.getRoot().addRelationshipTo(createPart);
            new CustomPropertiesSerializer(createPart, this.context).writeCustomProperties(iPresentation.getDocumentProperties());
        }
    }

    private void writeViewProperties(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        PresentationData presentationData = ((Presentation) iPresentation).getPresentationData();
        // A missing holder is created with empty view properties, so everything below can write
        // into a holder that is never null.
        if (presentationData.getViewPropertiesHolder() == null) {
            presentationData.setViewPropertiesHolder(new ViewPropertiesHolder());
            presentationData.getViewPropertiesHolder().setViewProperties2(new ViewProperties2());
        }
        ViewProperties2 viewProperties2 = presentationData.getViewPropertiesHolder().getViewProperties2();
        IViewProperties viewProperties = iPresentation.getViewProperties();
        // Zero leaves the stored last view untouched. Values 1 to 8 pass through unchanged, and
        // any other nonzero value becomes 1; for example 9 is stored as 1.
        if (viewProperties.getLastView() != 0) {
            int lastView;
            switch (viewProperties.getLastView()) {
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
            viewProperties2.setLastView(lastView);
        }
        // Only the values 1 and 0 change the stored flag; any other value leaves the existing
        // setting as it was.
        if (viewProperties.getShowComments() == 1) {
            viewProperties2.setShowComments(true);
        } else if (viewProperties.getShowComments() == 0) {
            viewProperties2.setShowComments(false);
        }
        // The normal, slide and notes view elements are added when absent, because the converters
        // below write into them and would have nothing to fill.
        if (viewProperties2.getNormalViewPr() == null) {
            viewProperties2.addNormalViewPr();
        }
        if (viewProperties2.getSlideViewPr() == null) {
            viewProperties2.addSlideViewPr();
        }
        if (viewProperties2.getNotesViewPr() == null) {
            viewProperties2.addNotesViewPr();
        }
        NormalViewPropertiesConverter.writeNormalViewProperties(((ViewProperties) viewProperties).getNormalViewProperties(), viewProperties2.getNormalViewPr());
        CommonViewPropertiesConverter.writeElement(viewProperties.getSlideViewProperties(), viewProperties2.getSlideViewPr().getViewProps().getViewProperties());
        CommonViewPropertiesConverter.writeElement(viewProperties.getNotesViewProperties(), viewProperties2.getNotesViewPr().getCSldViewPr().getViewProperties());
        Part viewPropertiesPart = presentationData.getViewPropertiesHolder() == null ? packagePartClassifier.createPartWithContent("/ppt/viewProps.xml", null, new ViewPropsContentType(), Utf8Encoding.getEncoding().getBytes("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\r\n<p:viewPr xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:normalViewPr><p:restoredLeft sz=\"15620\"/><p:restoredTop sz=\"94660\"/></p:normalViewPr><p:slideViewPr><p:cSldViewPr><p:cViewPr varScale=\"1\"><p:scale><a:sx n=\"101\" d=\"100\"/><a:sy n=\"101\" d=\"100\"/></p:scale><p:origin x=\"-558\" y=\"-90\"/></p:cViewPr><p:guideLst><p:guide orient=\"horz\" pos=\"2160\"/><p:guide pos=\"2880\"/></p:guideLst></p:cSldViewPr></p:slideViewPr><p:notesTextViewPr><p:cViewPr><p:scale><a:sx n=\"1\" d=\"1\"/><a:sy n=\"1\" d=\"1\"/></p:scale><p:origin x=\"0\" y=\"0\"/></p:cViewPr></p:notesTextViewPr><p:gridSpacing cx=\"73736200\" cy=\"73736200\"/></p:viewPr>")) : packagePartClassifier.createPart("/ppt/viewProps.xml", null, new ViewPropsContentType());
        if (presentationData.getViewPropertiesHolder() != null) {
            new ViewPropertiesHandler(viewPropertiesPart, this.context).writeViewProperties(iPresentation);
        }
        // Whichever part was chosen above is linked from the presentation part.
        packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(viewPropertiesPart);
    }

    private void writeThumbnail(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        // The thumbnail keeps the slide's aspect ratio with its longer side at 256 pixels, and the
        // shorter side is rounded. For example, a 720 by 540 slide gives 256 by round(256*540/720)
        // = 192, and a square slide gives 256 by 256. A taller-than-wide slide gives width
        // round(256*w/h) and height 256.
        ShapeContext size = ((SlideSize) iPresentation.getSlideSize()).getSizeF();
        IntSize normalized = size.getWidth() > size.getHeight() ? new IntSize(256, ValueConverter.toInt32(Double.valueOf(IndexMath.roundValue((256.0f * size.getHeight()) / size.getWidth())), 14)) : new IntSize(ValueConverter.toInt32(Double.valueOf(IndexMath.roundValue((256.0f * size.getWidth()) / size.getHeight())), 14), 256);
        IntSize normalized2 = normalized.copy();
        Bitmap bitmap;
        // With at least one slide, the first slide's thumbnail at the computed size is used. With
        // no slides, a white bitmap of that size at 96 dpi takes its place.
        if (iPresentation.getSlides().size() > 0) {
            bitmap = ((Slide) iPresentation.getSlides().get_Item(0)).getThumbnail(normalized2.copy());
        } else {
            bitmap = new Bitmap(normalized2.getWidth(), normalized2.getHeight());
            bitmap.setResolution(96.0f, 96.0f);
            Graphics.fromImage(bitmap).fillRectangle(Brushes.getWhite(), 0, 0, normalized2.getWidth(), normalized2.getHeight());
        }
        MemoryStream memoryStream = new MemoryStream();
        // The bitmap is encoded as JPEG into memory, and those bytes become the content of the
        // thumbnail part, which is linked from the package root.
        bitmap.save(memoryStream, ImageFormat.getJpeg());
        Part createPartWithContent = packagePartClassifier.createPartWithContent("/docProps/thumbnail.jpeg", null, new ThumbnailJpegPart(), memoryStream.toArray());
        packagePartClassifier.getRoot().addRelationshipTo(createPartWithContent);
    }

    /**
     * Each custom XML part becomes two package parts: the data item and its properties part. Each
     * draws its number from its own context counter through the format options.
     */
    private void writeCustomXmlParts(PackagePartClassifier packagePartClassifier, IPresentation iPresentation, final ChartLoadContext chartLoadContext) {
        Iterator customXmlIterator = ((Presentation) iPresentation).getCustomData().getCustomXmlParts().iterator();
        try {
            while (customXmlIterator.hasNext()) {
                CustomXmlPart customXmlPart = (CustomXmlPart) customXmlIterator.next();
                // The name template holds a {0} placeholder. The options give an id, built from
                // the context's identity hash and a fixed key, and a number taken from the
                // context's style counter each time getFormat is called.
                Part createPartWithContent = packagePartClassifier.createPartWithContent("/customXml/item{0}.xml", new DocumentLoader.FormatOptions() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlFileNumber()";
                    }

                    @Override
                    public int getFormat() {
                        return chartLoadContext.nextStyleNumber();
                    }
                }, new XmlContentType(), customXmlPart.getXmlData());
                // The properties part uses a different counter (the part counter), so item and
                // properties numbers advance separately.
                Part createPart = packagePartClassifier.createPart("/customXml/itemProps{0}.xml", new DocumentLoader.FormatOptions() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCustomXmlPropsFileNumber()";
                    }

                    @Override
                    public int getFormat() {
                        return chartLoadContext.nextPartNumber();
                    }
                }, new CustomXmlPropertiesContentType());
                new CustomXmlPartWriter(createPart, chartLoadContext).writeCustomXmlPart(customXmlPart);
                // Links run from the data item to its properties part, and from the presentation
                // part to the data item. The relationship returned by that last link is stored
                // against the custom XML part for later lookups.
                createPartWithContent.getRelationships().addRelationshipTo(createPart);
                chartLoadContext.getCustomXmlPartHandles().addItem(customXmlPart, packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPartWithContent));
            }
        } finally {
            if (ValueConverter.isInstanceOf(customXmlIterator, IDisposable.class)) {
                ((IDisposable) customXmlIterator).dispose();
            }
        }
    }

    /**
     * Creates the master part, which is numbered by the master-slide counter. In state 0 it is
     * linked from the presentation part; states 1 and 2 add no such link, and any other state
     * throws. The master's name is registered, and its layouts are written when requested. After
     * that the master content and its theme are written, and the master is linked to the stored
     * theme part.
     */
    static Part writeMasterSlide(PackagePartClassifier packagePartClassifier, IMasterSlide iMasterSlide, boolean withLayouts, final ChartLoadContext chartLoadContext) {
        Part createPart = packagePartClassifier.createPart("/ppt/slideMasters/slideMaster{0}.xml", new DocumentLoader.FormatOptions() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextMasterSlideFileNumber()";
            }

            @Override
            public int getFormat() {
                return chartLoadContext.nextMasterSlideFileNumber();
            }
        }, new SlideMasterContentType());
        MasterSlideLoader2 masterSlideSerializer = new MasterSlideLoader2(createPart, chartLoadContext, iMasterSlide);
        switch (chartLoadContext.getState()) {
            case 0:
                packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        chartLoadContext.getSlideNames().addItem(iMasterSlide, createPart.getPartName());
        // Layouts are written before the master content. By then each layout part exists, carries
        // its name in the map and is linked both ways with the master.
        if (withLayouts) {
            Iterator it = iMasterSlide.getLayoutSlides().iterator();
            try {
                while (it.hasNext()) {
                    writeLayoutSlide(packagePartClassifier, (ILayoutSlide) it.next(), createPart, chartLoadContext);
                }
            } finally {
                if (ValueConverter.isInstanceOf(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }
            }
        }
        masterSlideSerializer.writeMaster(iMasterSlide, withLayouts);

        // The theme is written once per distinct theme object, since writeTheme skips themes
        // already stored. Masters sharing a theme therefore link to the same part.
        IMasterTheme masterTheme = ((MasterThemeManager) iMasterSlide.getThemeManager()).getMasterTheme();
        writeTheme(packagePartClassifier, masterTheme, chartLoadContext);
        createPart.getRelationships().addRelationshipTo(chartLoadContext.getThemeHandles().get_Item(masterTheme));
        return createPart;
    }

    /**
     * Creates a layout part from the layout counter, writes its content and registers its name.
     * Relationships both ways with the parent part are added only when a parent is given. A null
     * parent leaves the layout unlinked, and any override theme is then applied to its
     * relationships.
     */
    static Part writeLayoutSlide(PackagePartClassifier packagePartClassifier, ILayoutSlide iLayoutSlide, Part part, final ChartLoadContext chartLoadContext) {
        Part createPart = packagePartClassifier.createPart("/ppt/slideLayouts/slideLayout{0}.xml", new DocumentLoader.FormatOptions() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextLayoutFileNumber()";
            }

            @Override
            public int getFormat() {
                return chartLoadContext.nextLayoutFileNumber();
            }
        }, new SlideLayoutContentType());
        new LayoutSlideSerializer(createPart, chartLoadContext, iLayoutSlide).writeLayoutSlide(iLayoutSlide);

        chartLoadContext.getSlideNames().addItem(iLayoutSlide, createPart.getPartName());
        if (part != null) {
            createPart.getRelationships().addRelationshipTo(part);
            part.getRelationships().addRelationshipTo(createPart);
        }
        ThemeOverrideHelper.applyOverrideTheme(iLayoutSlide.getThemeManager(), createPart.getRelationships(), chartLoadContext);
        return createPart;
    }

    /**
     * There is at most one notes master, so the name is fixed. The presentation link is added only
     * in state 0, and any state other than 0, 1 or 2 throws. Returns null when the presentation
     * has no notes master.
     */
    static Part writeMasterNotesSlide(PackagePartClassifier packagePartClassifier, IPresentation iPresentation, ChartLoadContext chartLoadContext) {
        IMasterNotesSlide masterNotesSlide = iPresentation.getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null) {
            Part createPart = packagePartClassifier.createPart("/ppt/notesMasters/notesMaster1.xml", null, new NotesMasterContentType());
            new MasterNotesSlideSerializer(createPart, chartLoadContext, masterNotesSlide).writeNotesMaster(masterNotesSlide);
            switch (chartLoadContext.getState()) {
                case 0:
                    packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }

            IMasterTheme masterTheme = ((MasterThemeManager) masterNotesSlide.getThemeManager()).getMasterTheme();
            writeTheme(packagePartClassifier, masterTheme, chartLoadContext);
            createPart.getRelationships().addRelationshipTo(chartLoadContext.getThemeHandles().get_Item(masterTheme));
            return createPart;
        }
        return null;
    }

    /**
     * A signature counts only when it has a certificate with a private key. If none counts, no
     * signature parts are written at all.
     */
    static Part writeDigitalSignatures(PackagePartClassifier packagePartClassifier, IPresentation iPresentation, final ChartLoadContext chartLoadContext) {
        boolean hasSignatures = false;
        Iterator it = iPresentation.getDigitalSignatures().iterator();
        try {
            while (it.hasNext()) {
                DigitalSignature next = (DigitalSignature) it.next();
                if (next.getCertificate() != null && next.getCertificate().getPrivateKey() != null) {
                    hasSignatures = true;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        if (hasSignatures) {
            // The origin part is written with empty content and its relationship collection
            // created. Every qualifying signature is then written to its own numbered part, linked
            // from the origin, and the origin is linked from the package root. The method returns
            // null in every case.
            Part createPart = packagePartClassifier.createPart("/_xmlsignatures/origin.sigs", null, new DigitalSignatureOriginContentType());
            createPart.setContent(new byte[0]);
            createPart.createRelationships();
            Iterator signatureIterator = iPresentation.getDigitalSignatures().iterator();
            try {
                while (signatureIterator.hasNext()) {
                    DigitalSignature digitalSignature = (DigitalSignature) signatureIterator.next();
                    if (digitalSignature.getCertificate() != null && digitalSignature.getCertificate().getPrivateKey() != null) {
                        // Signature parts are numbered from the context's relation counter.
                        Part createPart2 = packagePartClassifier.createPart("/_xmlsignatures/sig{0}.xml", new DocumentLoader.FormatOptions() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDigitalSignatureFileNumber()";
                            }

                            @Override
                            public int getFormat() {
                                return chartLoadContext.nextRelationNumber();
                            }
                        }, new XmlSignatureContentType());
                        new SignatureSection(createPart2, chartLoadContext).writeSignatures(digitalSignature);
                        createPart.getRelationships().addRelationshipTo(createPart2);
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(signatureIterator, IDisposable.class)) {
                    ((IDisposable) signatureIterator).dispose();
                }
            }
            packagePartClassifier.getRoot().addRelationshipTo(createPart);
        }
        return null;
    }

    private void writeCommentAuthors(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        // Authors of classic comments are written to commentAuthors.xml and those of threaded ones
        // to authors.xml; each file is written only when its count is above zero.
        if (((CommentAuthorCollection) iPresentation.getCommentAuthors()).getLegacyCount() > 0) {
            Part createPart = packagePartClassifier.createPart("/ppt/commentAuthors.xml", null, new CommentAuthorsContentType());
            new CommentAuthorList(createPart, this.context).saveAuthors(iPresentation);
            packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
        }
    }

    private void writeAuthors(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        if (((CommentAuthorCollection) iPresentation.getCommentAuthors()).getModernCount() > 0) {
            Part createPart = packagePartClassifier.createPart("/ppt/authors.xml", null, new AuthorsContentType());
            // Threaded-comment authors are written by a different serializer from the one used for
            // classic authors in writeCommentAuthors.
            new CommentAuthorsPart(createPart, this.context).saveCommentAuthors(iPresentation);
            packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
        }
    }

    /**
     * The slide's part name must already be in the context's slide-name map, since it is looked up
     * here and not created.
     */
    static Part writeSlide(PackagePartClassifier packagePartClassifier, ISlide iSlide, ChartLoadContext chartLoadContext) {
        Part createPart = packagePartClassifier.createPart(chartLoadContext.getSlideNames().get_Item(iSlide), null, new SlideContentType());
        SlideBuilder slideSerializer = new SlideBuilder(createPart, chartLoadContext, iSlide);
        // State 0 links the slide to its layout's stored part, links the presentation part to the
        // slide and applies any override theme. States 1 and 2 skip all three, and any other state
        // throws.
        switch (chartLoadContext.getState()) {
            case 0:
                createPart.getRelationships().addRelationshipTo(chartLoadContext.getSlideParts().get_Item(iSlide.getLayoutSlide()));
                packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
                ThemeOverrideHelper.applyOverrideTheme(iSlide.getThemeManager(), createPart.getRelationships(), chartLoadContext);
                break;
            case 1:
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // Notes are written in every valid state. Classic and modern comments are written only in
        // states 0 and 1, and state 2 skips them.
        writeNotesSlide(packagePartClassifier, iSlide, createPart, chartLoadContext);
        switch (chartLoadContext.getState()) {
            case 0:
            case 1:
                writeComments(packagePartClassifier, iSlide, createPart, chartLoadContext);
                writeModernComments(packagePartClassifier, iSlide, createPart, chartLoadContext);
                break;
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        // The slide content is written last, after its notes, comment and layout relationships are
        // in place.
        slideSerializer.writeSlideContent(iSlide);
        return createPart;
    }

    /**
     * Does nothing when the slide has no notes slide. Otherwise the notes part, numbered from the
     * notes counter, is linked both ways with the slide part.
     */
    private static void writeNotesSlide(PackagePartClassifier packagePartClassifier, ISlide iSlide, Part part, final ChartLoadContext chartLoadContext) {
        if (iSlide.getNotesSlideManager().getNotesSlide() != null) {
            INotesSlide notesSlide = iSlide.getNotesSlideManager().getNotesSlide();
            Part createPart = packagePartClassifier.createPart("/ppt/notesSlides/notesSlide{0}.xml", new DocumentLoader.FormatOptions() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextNotesFileNumber()";
                }

                @Override
                public int getFormat() {
                    return chartLoadContext.nextNotesFileNumber();
                }
            }, new NotesSlideContentType());
            NotesSlideSerializer notesSlideSerializer = new NotesSlideSerializer(createPart, chartLoadContext, notesSlide);
            createPart.getRelationships().addRelationshipTo(part);
            part.getRelationships().addRelationshipTo(createPart);
            switch (chartLoadContext.getState()) {
                case 0:
                    // The link uses the first notes master the classifier holds. That part exists
                    // because writeMasterNotesSlide runs before the slides in the full write.
                    if (notesSlide.getPresentation().getMasterNotesSlideManager().getMasterNotesSlide() != null) {
                        createPart.getRelationships().addRelationshipTo(packagePartClassifier.getNotesMasters()[0]);
                    }
                    ThemeOverrideHelper.applyOverrideTheme(notesSlide.getThemeManager(), createPart.getRelationships(), chartLoadContext);
                    break;
                case 1:
                case 2:
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }

            notesSlideSerializer.writeNotes(notesSlide);
        }
    }

    /**
     * A comments part is created and linked from the slide only when at least one classic comment
     * is returned; slides with none get no part.
     */
    private static void writeComments(PackagePartClassifier packagePartClassifier, ISlide iSlide, Part part, final ChartLoadContext chartLoadContext) {
        IComment[] comments = ((Slide) iSlide).getComments(null);
        if (comments.length > 0) {
            Part createPart = packagePartClassifier.createPart("/ppt/comments/comment{0}.xml", new DocumentLoader.FormatOptions() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextCommentFileNumber()";
                }

                @Override
                public int getFormat() {
                    return chartLoadContext.nextCommentFileNumber();
                }
            }, new CommentsContentType());
            new CommentSerializer(createPart, chartLoadContext).writeComments(comments);
            part.getRelationships().addRelationshipTo(createPart);
        }
    }

    /**
     * Works like writeComments, but for modern comments, with its own name template and counter.
     */
    private static void writeModernComments(PackagePartClassifier packagePartClassifier, ISlide iSlide, Part part, final ChartLoadContext chartLoadContext) {
        IComment[] modernComments = ((Slide) iSlide).getModernComments(null);
        if (modernComments.length > 0) {
            Part createPart = packagePartClassifier.createPart("/ppt/comments/moderncomment{0}.xml", new DocumentLoader.FormatOptions() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextModernCommentFileNumber()";
                }

                @Override
                public int getFormat() {
                    return chartLoadContext.nextModernCommentFileNumber();
                }
            }, new ModernCommentsContentType());
            new ModernCommentSerializer(createPart, chartLoadContext).writeComments(modernComments);
            part.getRelationships().addRelationshipTo(createPart);
        }
    }

    /**
     * Unlike the other masters, the handout master is always linked from the presentation part,
     * because no state check applies here. The name is fixed, so there is at most one handout
     * master part.
     */
    private static void writeHandoutMaster(PackagePartClassifier packagePartClassifier, IPresentation iPresentation, ChartLoadContext chartLoadContext) {
        IMasterHandoutSlide masterHandoutSlide = iPresentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (masterHandoutSlide != null) {
            Part createPart = packagePartClassifier.createPart("/ppt/handoutMasters/handoutMaster1.xml", null, new HandoutMasterContentType());
            new HandoutMasterReader(createPart, chartLoadContext, masterHandoutSlide).writeBody(masterHandoutSlide);

            packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
            IMasterTheme masterTheme = ((MasterThemeManager) masterHandoutSlide.getThemeManager()).getMasterTheme();
            writeTheme(packagePartClassifier, masterTheme, chartLoadContext);
            createPart.getRelationships().addRelationshipTo(chartLoadContext.getThemeHandles().get_Item(masterTheme));
        }
    }

    /**
     * Null themes and themes already stored are skipped. A new theme part, numbered from the theme
     * counter, is stored in the handle map under the theme object, where callers look it up to add
     * their relationship.
     */
    private static void writeTheme(PackagePartClassifier packagePartClassifier, final IMasterTheme iMasterTheme, final ChartLoadContext chartLoadContext) {
        if (iMasterTheme != null && !chartLoadContext.getThemeHandles().containsKey(iMasterTheme)) {
            Part createPart = packagePartClassifier.createPart("/ppt/theme/theme{0}.xml", new DocumentLoader.FormatOptions() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeFileNumber()";
                }

                @Override
                public int getFormat() {
                    return chartLoadContext.nextThemeFileNumber();
                }
            }, new ThemeRelType());
            new MasterThemeSerializer(createPart, chartLoadContext).saveTheme(iMasterTheme);
            chartLoadContext.getThemeHandles().addItem(iMasterTheme, createPart);
        }
    }

    /**
     * Override themes share the handle map with master themes, so each override object is written
     * once. The part is created through the context's own classifier, not a passed-in one, and is
     * numbered from the notes-number counter.
     */
    static void writeOverrideTheme(IOverrideTheme iOverrideTheme, final ChartLoadContext chartLoadContext) {
        if (iOverrideTheme != null && !chartLoadContext.getThemeHandles().containsKey(iOverrideTheme)) {
            Part createPart = chartLoadContext.getContext().createPart("/ppt/theme/themeOverride{0}.xml", new DocumentLoader.FormatOptions() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(chartLoadContext) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                }

                @Override
                public int getFormat() {
                    return chartLoadContext.nextNotesNumber();
                }
            }, new ThemeOverrideContentType());
            new OverrideThemeSerializer(createPart, chartLoadContext).saveOverrideTheme(iOverrideTheme);
            chartLoadContext.getThemeHandles().addItem(iOverrideTheme, createPart);
        }
    }

    private void writeVbaProject(PackagePartClassifier packagePartClassifier, IPresentation iPresentation, int i) {
        boolean supportsMacros = false;
        // Only the macro-enabled kinds (1, 3 and 5) allow a VBA project. For other kinds an
        // existing project is not written.
        if (i == 1 || i == 3 || i == 5) {
            supportsMacros = true;
        }
        if (((Presentation) iPresentation).getVbaProject() != null && supportsMacros) {
            Part createPart = packagePartClassifier.createPart("/ppt/vbaProject.bin", null, new ThumbnailPart());
            new VbaProjectAccessor().saveVbaProject(createPart, iPresentation);
            packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
        }
    }

    /**
     * The table style list is written on every save, even when it holds no styles, and is linked
     * from the presentation part.
     */
    private void writeTableStyles(PackagePartClassifier packagePartClassifier, IPresentation iPresentation) {
        Part createPart = packagePartClassifier.createPart("/ppt/tableStyles.xml", null, new PresentationRelType());
        new TableStyleListPart(createPart, this.context).writeTableStyleList(((Presentation) iPresentation).getPresentationData().getTableStyles());
        packagePartClassifier.getPresentationPart().getRelationships().addRelationshipTo(createPart);
    }
}
