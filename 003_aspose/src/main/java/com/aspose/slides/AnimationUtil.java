/*
 * Loads a presentation package into a Presentation object by running a fixed series of read steps
 * against a classified package. readPresentation runs every step, storing the shared
 * ResourceRegistry and the main presentation part in fields that the private steps read. Each step
 * marks the parts it consumes as loaded. fixRelationships then copies all leftover parts and
 * relationship records into the view settings. fixReferences goes last and finishes shapes already
 * registered in the context, such as media frame timing, zoom targets and geometry. The static
 * helpers at the end scan a slide's timing tree for nodes aimed at one shape and turn their media
 * settings into frame properties.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.xmlescape.DelegateWithId;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.MediaPart;
import com.aspose.slides.internal.packaging2.DocumentLoadException;
import com.aspose.slides.internal.packaging2.ItemWriter;
import com.aspose.slides.internal.packaging2.CustomXmlRelationship;
import com.aspose.slides.internal.packaging2.CustomXmlPropsRelationship;
import com.aspose.slides.internal.packaging2.NotesMasterContentType;
import com.aspose.slides.internal.packaging2.AuthorsContentType;
import com.aspose.slides.internal.packaging2.ChartContentType;
import com.aspose.slides.internal.packaging2.EmbeddedDataContentType;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.FullScreenMediaNode;
import com.aspose.slides.internal.odf.NarrationMediaNode;
import com.aspose.slides.internal.odf.AudioBehavior;
import com.aspose.slides.internal.odf.CommonTimeNode;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.TargetShapeElement;
import com.aspose.slides.internal.odf.ViewType;
import com.aspose.slides.internal.odf.ViewProperties2;
import com.aspose.slides.internal.odf.ModificationVerifier;

/**
 * Reads a package into a Presentation. The read steps mark parts as processed, and
 * fixRelationships keeps every part still unmarked as a generic entry, so any part-marking step
 * must run before it.
 */
class AnimationUtil
{
    /**
     * Created at the start of readPresentation and shared by every instance read step, so those
     * steps depend on readPresentation having set it first.
     */
    private ResourceRegistry readerContext;
    /**
     * The package's main presentation part, set in readPresentation; readNotesAndHandoutMasters
     * looks up its related parts through it.
     */
    private Part presentationPart;

    /**
     * Any RuntimeException from the read steps is rewrapped, so callers only see
     * PptxUnsupportedFormatException or PptxReadException.
     */
    public final void readPresentation(Presentation presentation, SeekableStream stream, InterruptionToken interruptionToken)
    {
        try
        {
            // The callback passed to the classifier lets it stop when interruption is requested on
            // the caller's token.
            PackagePartClassifier grouper = new PackagePartClassifier(stream, false, new DelegateWithId()
            {
                @Override
                public String getDelegateId() {
                    // The id begins with the token's identity hash, so delegates built for
                    // different token instances get different ids.
                    return "" + System.identityHashCode(interruptionToken) + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }

                @Override
                public void execute() {
                    interruptionToken.throwIfInterruptionRequested();
                }
            });
            // Must be built before any read step runs, since every step reads through this context
            // and its part factory.
            readerContext = new ResourceRegistry(presentation, interruptionToken, grouper.getPartFactory());
            SlideCopyUtil.writeMarkerAndResolveMode(presentation, presentation, readerContext);

            ViewSettings viewSettings = presentation.getViewSettings();
            presentationPart = grouper.getPresentationPart();
            // Stores the index that PresentationContentTypes derives from the presentation part's
            // content type value.
            viewSettings.setPageIndex(PresentationContentTypes.getIndex(presentationPart.getContentType().getValue(), 0));

            readCustomXmlParts(grouper, presentation);
            readDocumentSecurity(grouper, presentation);
            readNotesAndHandoutMasters(presentation);
            readSlideParts(grouper, presentation);
            readAudioParts(grouper, presentation);
            readVideoParts(grouper, presentation);
            readFontsPart(grouper, presentation);
            readThemeParts(grouper, presentation);
            // Must run after readSlideParts and the theme/master reads and before
            // fixRelationships, which depends on parts already being processed.
            prepareReferences(grouper, readerContext);
            readPresentationFormat(grouper, presentation);
            readVbaProject(grouper, presentation);
            readPrintSettings(grouper, presentation);
            Part presPropsPart = grouper.getPresProps();

            // The presentation properties part is optional. When it is present it is marked
            // processed so fixRelationships skips it.
            if (presPropsPart != null)
            {
                new PresentationPrSerializer(presPropsPart, readerContext).readPresentationProperties(presentation);
                presPropsPart.setLoaded(true);
            }

            readViewProperties(grouper, presentation);
            readDigitalSignatures(grouper, presentation, readerContext);
            // Runs only after every step that marks parts has finished, so only parts no step
            // consumed are kept as generic entries.
            fixRelationships(grouper, presentation, readerContext);
            // Runs last because it works on the shapes the earlier steps registered in the
            // context, then resolves pending hyperlinks.
            fixReferences(grouper, presentation, readerContext);
        }
        catch (RuntimeException tException)
        {
            // A DocumentLoadException from the package layer becomes
            // PptxUnsupportedFormatException; every other runtime failure becomes
            // PptxReadException, with the message and cause kept.
            if (ValueConverter.isInstanceOf(tException, DocumentLoadException.class))
            {
                throw new PptxUnsupportedFormatException(tException.getMessage(), tException);
            }
            else
            {
                throw new PptxReadException(tException.getMessage(), tException);
            }
        }
    }

    /**
     * Copies the presentation part's bytes into a memory stream and rewinds it to position 0, so
     * the XML reader scans from the start for a p:modifyVerifier element.
     */
    public static boolean hasModifyVerifier(PackagePartClassifier grouper)
    {
        MemoryStream ms = new MemoryStream();
        ms.write(grouper.getPresentationPart().getContent(), 0, grouper.getPresentationPart().getContent().length);
        ms.seek(0L, 0);
        XmlReader reader = XmlReader.create(ms);
        return reader.hasElement("p:modifyVerifier");
    }

    /**
     * Returns false when the presentation part has no p:modifyVerifier element. Otherwise it
     * builds a ModificationVerifier from the same reader and lets ModificationVerifierHelper check
     * the password against it.
     */
    public static boolean isWritePasswordValid(PackagePartClassifier grouper, String password)
    {
        MemoryStream ms = new MemoryStream();
        ms.write(grouper.getPresentationPart().getContent(), 0, grouper.getPresentationPart().getContent().length);
        ms.seek(0L, 0);
        XmlReader reader = XmlReader.create(ms);

        if (!reader.hasElement("p:modifyVerifier"))
        {
            return false;
        }

        ModificationVerifier modifier = new ModificationVerifier(reader);
        return ModificationVerifierHelper.verifyPassword(password, modifier);
    }

    /**
     * Core and extended property parts are read here only when document properties are encrypted.
     * They are always marked processed, so fixRelationships never stores them as generic entries.
     * Custom properties are read in every case.
     */
    final void readDocumentSecurity(PackagePartClassifier grouper, IPresentation presentation)
    {
        // Depends on readerContext, so this must run after readPresentation has created the
        // context.
        if (presentation.getProtectionManager().getEncryptDocumentProperties())
        {
            AnimationUtil.readDocumentPropertyParts(grouper, presentation.getDocumentProperties(), readerContext);
        }

        if (grouper.getCoreProperties() != null)
        {
            grouper.getCoreProperties().setLoaded(true);
        }

        if (grouper.getExtendedProperties() != null)
        {
            grouper.getExtendedProperties().setLoaded(true);
        }

        AnimationUtil.readCustomProperties(grouper, presentation.getDocumentProperties(), readerContext);
    }

    /**
     * Reads only the first notes master related to the presentation part, then the comment
     * authors. Exactly one authors part is expected, and the diagnostics assertion checks that
     * count.
     */
    private void readNotesAndHandoutMasters(IPresentation presentation)
    {
        Part[] notesMasters = presentationPart.getRelationshipsByContentType(new NotesMasterContentType());
        if (notesMasters.length > 0)
        {
            new MasterNotesSlideSerializer(notesMasters[0], readerContext).read(presentation);
        }

        Part[] authors = presentationPart.getRelationshipsByContentType(new AuthorsContentType());

        if (authors.length > 0)
        {
            Diagnostics.assertCondition(authors.length == 1);
            new CommentAuthorsPart(authors[0], readerContext).loadCommentAuthors(presentation);
        }

        // The classic comment authors (commentAuthors.xml), which the slides' comments parts name by id.
        Part[] commentAuthors = presentationPart.getRelationshipsByContentType(new com.aspose.slides.internal.packaging2.CommentAuthorsContentType());
        if (commentAuthors.length > 0)
        {
            new CommentAuthorList(commentAuthors[0], readerContext).loadAuthors(presentation);
        }
    }

    /**
     * For every slide part, each related part of MediaPart.TYPE is loaded as an image.
     */
    private void readSlideParts(PackagePartClassifier grouper, IPresentation presentation)
    {
        Part[] slideParts = grouper.getSlides();


        for (int i = 0, slidePartsLength = slideParts.length; i < slidePartsLength; i++)
        {
            Part slidePart = slideParts[i];
            Part[] pments = slidePart.getRelationshipsByType(MediaPart.TYPE);


            for (Part part : pments)
            {
                // Checked before each image, so an interruption request takes effect between
                // images rather than after the whole slide list.
                readerContext.getInterruptionToken().throwIfInterruptionRequested();
                readerContext.loadImage(part);
            }
        }
    }

    /**
     * Scans every package part, not only slide parts, and loads as audio each one whose content
     * type value starts with "audio/".
     */
    private void readAudioParts(PackagePartClassifier grouper, IPresentation presentation)
    {
        Part[] slideParts = grouper.getParts();
        for (Part slidePart : slideParts)
        {
            if (StringExtensions.startsWith(slidePart.getContentType().getValue(),"audio/"))
            {
                readerContext.loadAudio(slidePart);
            }
        }
    }

    /**
     * Like readAudioParts, but for content types starting with "video/".
     */
    private void readVideoParts(PackagePartClassifier grouper, IPresentation presentation)
    {
        Part[] parts = grouper.getParts();
        for (Part slidePart : parts)
        {
            if (StringExtensions.startsWith(slidePart.getContentType().getValue(),"video/"))
            {
                readerContext.loadVideo(slidePart);
            }
        }
    }

    /**
     * Returns early when there is no table styles part. Otherwise the part is read into the view
     * settings' table style list, which requires presentation to be a Presentation instance for
     * the cast.
     */
    private void readFontsPart(PackagePartClassifier grouper, IPresentation presentation)
    {
        if (grouper.getTableStylesPart() == null)
        {
            return;
        }

        TableStyleListPart part = new TableStyleListPart(grouper.getTableStylesPart(), readerContext);
        part.readTableStyleList(((Presentation)presentation).getViewSettings().getTableStyles());
    }

    /**
     * Hands the package's theme part to MasterThemeSerializer, which loads the themes into the
     * presentation.
     */
    private void readThemeParts(PackagePartClassifier grouper, IPresentation presentation)
    {
        new MasterThemeSerializer(grouper.getThemePart(), readerContext).loadThemes(presentation);
    }


    /**
     * Groups slide layout parts by the id of their first MediaPart relationship in the context's
     * pending hyperlinks map. Each id maps to a SortedList keyed by part name. For example, two
     * layouts whose first such relationship is "rId2" both land in the inner list for "rId2".
     */
    static void prepareReferences(PackagePartClassifier grouper, ResourceRegistry context)
    {
        Part[] layoutSlides = grouper.getSlideLayouts();

        for (Part slideLayoutPart : layoutSlides)
        {
            Relationship[] srcRels = slideLayoutPart.getRelationships().getByType(MediaPart.TYPE);

            // getByType can return null or an empty array, and layouts with neither are skipped;
            // only the first relationship of the type counts.
            if (srcRels != null && srcRels.length > 0)
            {
                SortedList pendingHyperlinks = context.getPendingHyperlinks();

                // Creates the inner list the first time an id is seen, so the get_Item call after
                // this always finds a list.
                if (!pendingHyperlinks.containsKey(srcRels[0].getId()))
                {
                    context.getPendingHyperlinks().addItem(srcRels[0].getId(), new SortedList());
                }

                ((SortedList)pendingHyperlinks.get_Item(srcRels[0].getId())).addItem(slideLayoutPart.getPartName(), slideLayoutPart);
            }
        }
    }

    /**
     * Reads the presentation part first, because the presentation format string checked below is
     * only available after that read.
     */
    private void readPresentationFormat(PackagePartClassifier grouper, IPresentation presentation)
    {
        new PresentationXmlWriter(grouper.getPresentationPart(), readerContext).read(presentation);
        String format = presentation.getDocumentProperties().getPresentationFormat();

        // The comparison lower-cases the format, so "Widescreen" and "WIDESCREEN" both match. The
        // size is changed only when the current slide size type is also 16.
        if (!StringExtensions.isNullOrEmpty(format)
            && StringExtensions.equals("widescreen", StringExtensions.toLowerCase(format))
            && ((SlideSize)presentation.getSlideSize()).getType() == 16)
        {
            presentation.getSlideSize().setSize(16, 0);
        }
    }

    /**
     * Returns when there is no VBA project part. Otherwise the raw project bytes go both to the
     * VBA loader and to the view settings' thumbnail.
     */
    private void readVbaProject(PackagePartClassifier grouper, IPresentation presentation)
    {
        if (grouper.getVbaProjectPart() == null)
        {
            return;
        }

        new VbaProjectAccessor().loadVbaProject(grouper.getVbaProjectPart().getContent(), presentation);
        ((Presentation)presentation).getViewSettings().setThumbnail(grouper.getVbaProjectPart().getContent());
        ((Presentation)presentation).getViewSettings().setVbaProject(((Presentation) presentation).getVbaProject());
        grouper.getVbaProjectPart().setLoaded(true);
    }

    /**
     * Returns when the document relationships part is absent; otherwise its raw bytes are stored
     * as the view settings' preview image and the part is marked loaded.
     */
    private void readPrintSettings(PackagePartClassifier grouper, IPresentation presentation)
    {
        if (grouper.getDocumentRelsPart() == null)
        {
            return;
        }

        ((Presentation)presentation).getViewSettings().setPreviewImage(grouper.getDocumentRelsPart().getContent());
        grouper.getDocumentRelsPart().setLoaded(true);
    }

    /**
     * Reads the view properties part, then copies the ViewProperties2 data stored on the view
     * settings' background holder into the public view properties. It returns early when the part,
     * the holder or its ViewProperties2 is missing.
     */
    private void readViewProperties(PackagePartClassifier grouper, IPresentation presentation)
    {
        if (grouper.getViewProps() == null)
        {
            return;
        }

        new ViewPropertiesHandler(grouper.getViewProps(), readerContext).readViewProperties(presentation);

        ViewPropertiesHolder viewOdp = ((Presentation)presentation).getViewSettings().getBackground();

        if (viewOdp == null || viewOdp.getViewProperties2() == null)
        {
            return;
        }

        ViewProperties2 viewOdf = viewOdp.getViewProperties2();
        IViewProperties rlib = presentation.getViewProperties();

        // Values 0 through 8 map one to one. Any other value throws PptxReadException naming the
        // ViewType constant, which readPresentation then wraps in a new PptxReadException.
        switch (viewOdf.getLastView())
        {
            case 0:
                rlib.setLastView(0);
                break;
            case 1:
                rlib.setLastView(1);
                break;
            case 2:
                rlib.setLastView(2);
                break;
            case 3:
                rlib.setLastView(3);
                break;
            case 4:
                rlib.setLastView(4);
                break;
            case 5:
                rlib.setLastView(5);
                break;
            case 6:
                rlib.setLastView(6);
                break;
            case 7:
                rlib.setLastView(7);
                break;
            case 8:
                rlib.setLastView(8);
                break;
            default:
                throw new PptxReadException(StringExtensions.concat("Unknown view type: ", EnumHelper.getName(ViewType.class, viewOdf.getLastView())));
        }

        // The boolean is stored as byte 1 for true and 0 for false.
        rlib.setShowComments( viewOdf.getShowComments() ? (byte)1 : (byte)0);

        // The normal, slide and notes view sections are each optional and copied only when
        // present.
        if (viewOdf.getNormalViewPr() != null)
        {
            NormalViewPropertiesConverter.readNormalViewProperties(((ViewProperties)rlib).getNormalViewProperties(), viewOdf.getNormalViewPr());
        }

        if (viewOdf.getSlideViewPr() != null)
        {
            CommonViewPropertiesConverter.readCommonViewProperties(rlib.getSlideViewProperties(), viewOdf.getSlideViewPr().getViewProps().getViewProperties());
        }

        if (viewOdf.getNotesViewPr() != null)
        {
            CommonViewPropertiesConverter.readCommonViewProperties(rlib.getNotesViewProperties(), viewOdf.getNotesViewPr().getCSldViewPr().getViewProperties());
        }
    }

    /**
     * Walks the presentation part's custom XML relationships. A target with relationships is
     * loaded as a custom XML part, and its first props relationship, if any, fills that part.
     */
    private void readCustomXmlParts(PackagePartClassifier grouper, IPresentation presentation)
    {
        Relationship[] piParts = grouper.getPresentationPart().getRelationships().getByType(CustomXmlRelationship.TYPE);

        for (Relationship relationship : piParts)
        {
            Part mdinfoPart = relationship.getTargetPart();

            if (mdinfoPart.getRelationships() != null)
            {
                ICustomXmlPart xmlPart = readerContext.loadCustomXmlPart(mdinfoPart);
                Relationship[] pair = mdinfoPart.getRelationships().getByType(CustomXmlPropsRelationship.TYPE);

                if (pair.length > 0)
                {
                    Part parttocheck = pair[0].getTargetPart();

                    // A props part with empty content is not parsed, but it is still marked loaded
                    // below, so fixRelationships will not keep it as a generic entry.
                    if (parttocheck.getContent().length > 0)
                    {
                        new CustomXmlPartWriter(parttocheck, readerContext).readCustomXmlPart(xmlPart);
                    }

                    parttocheck.setLoaded(true);
                }
            }
            else
            {
                // A target with no relationships is only marked loaded and is not turned into a
                // custom XML part.
                mdinfoPart.setLoaded(true);
            }
        }
    }

    /**
     * First stores every part no read step consumed, then records relationships. The presentation
     * part's and the root's relationships are recorded only when the context's slide index is 0.
     * Each relationship of a known slide-type part is recorded on that slide's element.
     */
    static void fixRelationships(PackagePartClassifier grouper, IPresentation presentation, ResourceRegistry context)
    {
        ViewSettings viewSettings = ((Presentation)presentation).getViewSettings();
        Part[] parts = grouper.getParts();

        // Chart and embedded data parts are excluded, as are part names starting with "/ppt/slide".
        // That prefix also covers slide layouts and slide masters.
        for (Part part : parts)
        {
            if (!ValueConverter.isInstanceOf(part.getContentType(), ChartContentType.class)
                && !part.isLoaded()
                && !ValueConverter.isInstanceOf(part.getContentType(), EmbeddedDataContentType.class)
                && !StringExtensions.startsWith(part.getPartName(), "/ppt/slide"))
            {
                // Keeps the part's name, raw bytes, content type value, its relationship type URI
                // (or "" when none), and its relationships.
                viewSettings.getCommentAuthors().addEntry(
                    part.getPartName(),
                    part.getContent(),
                    part.getContentType().getValue(),
                    part.getContentType().getRelationshipType() != null
                        ? part.getContentType().getRelationshipType().getUri()
                        : "",
                    part.getRelationships());

                // Marking the part prevents the same part from being stored twice if this loop
                // runs again.
                part.setLoaded(true);
            }
        }

        // Index 0 records the presentation part's and the root relationships. Indexes 1 to 3
        // record nothing here, and any other value throws ArgumentOutOfRangeException.
        switch (context.getSlideIndex())
        {
            case 0:
                for (Relationship relationship : grouper.getPresentationPart().getRelationships())
                {
                    AnimationUtil.addRelationshipItem(viewSettings, viewSettings.getCustomShows(), relationship);
                }

                for (Relationship extSl : grouper.getRoot())
                {
                    // Root relationships use the optional variant, so only those that match a
                    // stored entry are recorded.
                    AnimationUtil.addOptionalRelationshipItem(viewSettings, viewSettings.getCustomShows(), extSl);
                }

                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
        // Parts are gathered in this order: handout masters, layouts, masters, notes slides, notes
        // masters, slides. Relationships are appended in the same order.
        List<Part> slidespartsForRels = new List<Part>();
        Part[] arr = grouper.getHandoutMasters();
        for (Part handoutPart : arr)
        {
            slidespartsForRels.addItem(handoutPart);
        }
        arr = grouper.getSlideLayouts();
        for (Part slideLayoutPart : arr)
        {
            slidespartsForRels.addItem(slideLayoutPart);
        }
        arr = grouper.getSlideMasters();
        for (Part masterPart : arr)
        {
            slidespartsForRels.addItem(masterPart);
        }
        arr = grouper.getNotesSlides();
        for (Part notesSlidePart : arr)
        {
            slidespartsForRels.addItem(notesSlidePart);
        }
        arr = grouper.getNotesMasters();
        for (Part notesMasterPart : arr)
        {
            slidespartsForRels.addItem(notesMasterPart);
        }
        arr = grouper.getSlides();
        for (Part slidepart : arr)
        {
            slidespartsForRels.addItem(slidepart);
        }
        for (Part part : slidespartsForRels)
        {
            // Parts with no matching slide in the context's slidesByName map are skipped, so their
            // relationships are not recorded.
            if (context.getSlidesByName().containsKey(part.getPartName()))
            {
                SlideElementBase slideElement = ((com.aspose.slides.BaseSlide)context.getSlidesByName().get_Item(part.getPartName())).getSlideElement();

                for (Relationship rel : part.getRelationships())
                {
                    AnimationUtil.addRelationshipItem(viewSettings, slideElement.getShapes(), rel);
                }
            }
        }
    }

    /**
     * Each signature part becomes a DigitalSignature added to the presentation and is marked
     * loaded.
     */
    static void readDigitalSignatures(PackagePartClassifier grouper, IPresentation presentation, ResourceRegistry context)
    {
        Part[] signatures = grouper.getSignatures();

        for (Part part : signatures)
        {
            DigitalSignature signature = new DigitalSignature();
            new SignatureSection(part, context).saveSignatures(signature);
            presentation.getDigitalSignatures().add(signature);
            part.setLoaded(true);
        }

        // The check counts every signature in the collection. When any exist, the origin part is
        // marked loaded if present and the load options are closed.
        if (presentation.getDigitalSignatures().size() > 0)
        {
            Part origin = grouper.getPart("/_xmlsignatures/origin.sigs");
            if (origin != null)
            {
                origin.setLoaded(true);
            }


            LoadOptions loadOptions = ((Presentation)presentation).getLoadOptions();
            if (loadOptions != null)
            {
                loadOptions.close();
            }
        }
    }

    /**
     * Adds one WorksheetEntry (id, target, type, target mode) to the list whether or not a stored
     * entry matches the relationship id. When one matches and its type is null or empty, that type
     * is first set to the relationship target.
     */
    private static void addRelationshipItem(ViewSettings viewSettings, List<WorksheetEntry> mappedList, Relationship relationship)
    {
        FontEntry je = viewSettings.getCommentAuthors().getEntry(relationship.getId());

        if (je != null)
        {
            if (StringExtensions.isNullOrEmpty(je.getType()))
            {
                je.setType(relationship.getTarget());
            }

            mappedList.addItem(new WorksheetEntry(relationship.getId(), relationship.getTarget(), relationship.getType(), relationship.getTargetMode()));
        }
        else
        {
            mappedList.addItem(new WorksheetEntry(relationship.getId(), relationship.getTarget(), relationship.getType(), relationship.getTargetMode()));
        }
    }

    /**
     * Unlike addRelationshipItem, this adds a WorksheetEntry, with the extra flag true, only when
     * a stored entry matches the relationship id; otherwise the relationship is dropped.
     */
    private static void addOptionalRelationshipItem(ViewSettings viewSettings, List<WorksheetEntry> mappedList, Relationship relationship)
    {
        FontEntry je = viewSettings.getCommentAuthors().getEntry(relationship.getId());

        if (je != null)
        {
            if (StringExtensions.isNullOrEmpty(je.getType()))
            {
                je.setType(relationship.getTarget());
            }

            mappedList.addItem(new WorksheetEntry(relationship.getId(), relationship.getTarget(), relationship.getType(), relationship.getTargetMode(), true));
        }
    }

    /**
     * Dispatches each shape the context collected by its runtime type.
     */
    static void fixReferences(PackagePartClassifier grouper, IPresentation presentation, ResourceRegistry context)
    {
        for (IShape shape : context.getShapes())
        {
            if (ValueConverter.isInstanceOf(shape, IAudioFrame.class))
            {
                AnimationUtil.applyAudioFrameSettings((IAudioFrame)shape);
            }
            else if (ValueConverter.isInstanceOf(shape, IVideoFrame.class))
            {
                AnimationUtil.applyVideoFrameSettings((IVideoFrame)shape);
            }
            else if (ValueConverter.isInstanceOf(shape, SummaryZoomFrame.class))
            {
                AnimationUtil.linkSummaryZoomTargets((SummaryZoomFrame)shape, context.getPresentation());
            }
            else if (ValueConverter.isInstanceOf(shape, SectionZoomFrame.class))
            {
                AnimationUtil.linkSectionZoomTarget((SectionZoomFrame)shape, context.getPresentation());
            }
            else if (ValueConverter.isInstanceOf(shape, IZoomFrame.class))
            {
                AnimationUtil.linkSlideZoomTarget((IZoomFrame)shape, context.getPresentation());
            }
            else if (ValueConverter.isInstanceOf(shape, AutoShape.class))
            {
                ((Shape)shape).refreshGeometry();
            }
        }

        // Called after the loop over every shape, so hyperlinks are resolved only after all zoom
        // and media frames have been updated.
        context.resolveHyperlinks();
    }

    /**
     * Each serializer runs only when its part exists, so missing core or extended property parts
     * leave the properties unchanged.
     */
    static void readDocumentPropertyParts(PackagePartClassifier grouper, IDocumentProperties prop, ItemWriter context)
    {
        if (grouper.getCoreProperties() != null)
        {
            new CorePropertiesSerializer(grouper.getCoreProperties(), context).read(prop);
        }

        if (grouper.getExtendedProperties() != null)
        {
            new AppPropertiesSerializer(grouper.getExtendedProperties(), context).readExtendedProperties(prop);
        }
    }

    static void readCustomProperties(PackagePartClassifier grouper, IDocumentProperties prop, ItemWriter context)
    {
        if (grouper.getCustomProperties() != null)
        {
            new CustomPropertiesSerializer(grouper.getCustomProperties(), context).readCustomProperties(prop);
        }
    }

    /**
     * Nothing changes when the slide has no timing. Otherwise media type starts at -1, and each
     * timing node aimed at this frame can update the frame from its full-screen node and recompute
     * the media type.
     */
    static void applyVideoFrameSettings(IVideoFrame videoFrame)
    {
        FullScreenMediaNode fullScreen = null;
        MediaRelationHolder holder = ((VideoFrame)videoFrame).getMediaRelations();
        SlideElementBase slMax = ((com.aspose.slides.BaseSlide)videoFrame.getSlide()).getSlideElement();

        if (slMax.getSlideTiming() == null)
        {
            return;
        }

        NamedElement[] timeNodes = AnimationUtil.getShapeBehaviors(slMax.getSlideTiming().getTimeNodeList(), videoFrame);
        holder.setMediaType(-1);

        for (NamedElement timeNode : timeNodes)
        {
            // Once found, fullScreen keeps its value for later iterations. Hide-at-showing is the
            // inverse of showWhenStopped, looping means the repeat count parses to positive
            // infinity, and rewind means fill equals 0.
            if (ValueConverter.isInstanceOf(timeNode.getElement(), FullScreenMediaNode.class))
            {
                fullScreen = (FullScreenMediaNode)timeNode.getElement();
                videoFrame.setHideAtShowing(!fullScreen.getCMediaNode().isShowWhenStopped());
                videoFrame.setPlayLoopMode(TimeLineLoader.parseTimeValue(fullScreen.getCMediaNode().getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
                videoFrame.setFullScreenMode(fullScreen.isFullScreen());
                videoFrame.setRewindVideo(fullScreen.getCMediaNode().getCommonTimeNode().getFill() == 0);

                if (fullScreen.getCMediaNode().isMute())
                {
                    videoFrame.setVolume(0);
                }
                else
                {
                    videoFrame.setVolume(getVolumeLevel(fullScreen.getCMediaNode().getVolume()));
                }
            }

            List<IEffect> shapeEffects = new List<IEffect>();

            for (ISequence seq : videoFrame.getSlide().getTimeline().getInteractiveSequences())
            {
                for (IEffect eff : seq.getEffectsByShape(videoFrame))
                {
                    shapeEffects.addItem(eff);
                }
            }

            IEffect[] mainEffects = videoFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(videoFrame);

            // With one main effect and one interactive effect: media type is 2 when the unsigned
            // numSlide equals 999, otherwise 3 for trigger type 1 and 0 for other trigger types,
            // or 0 with no full-screen node. With only one interactive effect it is 1; any other
            // count keeps the earlier value.
            if (mainEffects.length == 1 && shapeEffects.size() == 1)
            {
                if (fullScreen != null)
                {
                    // The mask reads numSlide as unsigned 32-bit, so a negative int cannot equal
                    // 999.
                    if ((fullScreen.getCMediaNode().getNumSlide() & 0xffffffffL) == 999)
                    {
                        holder.setMediaType(2);
                    }
                    else
                    {
                        holder.setMediaType(mainEffects[0].getTiming().getTriggerType() == 1 ? 3 : 0);
                    }
                }
                else
                {
                    holder.setMediaType(0);
                }
            }
            else if (shapeEffects.size() == 1)
            {
                holder.setMediaType(1);
            }

            // Until a full-screen node has been seen, volume is reset to -1 after every iteration;
            // with no timing nodes at all, the volume is left untouched.
            if (fullScreen == null)
            {
                videoFrame.setVolume(-1);
            }
        }
    }

    /**
     * Compares the frame's target slide id with each slide's id; if several slides match, the last
     * one becomes the target.
     */
    private static void linkSlideZoomTarget(IZoomFrame zoomFrame, Presentation presentation)
    {
        for (ISlide targetSlide : presentation.getSlides())
        {
            if (((ZoomFrame)zoomFrame).getTargetSlideId() == ((Slide)targetSlide).getSlideId())
            {
                ((ZoomFrame)zoomFrame).setTargetSlide(targetSlide);
            }
        }
    }

    /**
     * Matches sections by state using ObjectEquality. The matching section is set without side
     * effects, and its first slide becomes the target slide.
     */
    private static void linkSectionZoomTarget(SectionZoomFrame zoomFrame, Presentation presentation)
    {
        for (ISection section : presentation.getSections())
        {
            if (ObjectEquality.areEqual(zoomFrame.getTargetSectionState(), ((Section)section).getState()))
            {
                zoomFrame.setTargetSectionSilently(section);
                zoomFrame.setTargetSlide(section.getStartedFromSlide());
            }
        }
    }

    /**
     * Checks every pair of section and summary zoom section, linking each zoom section to the
     * section whose state equals its target state.
     */
    private static void linkSummaryZoomTargets(SummaryZoomFrame zoomFrame, Presentation presentation)
    {
        for (ISection section : presentation.getSections())
        {

            for (ISummaryZoomSection zoomSection : zoomFrame.getSummaryZoomCollection())
            {
                if (ObjectEquality.areEqual(((SummaryZoomSection)zoomSection).getTargetSectionState(), ((Section)section).getState()))
                {
                    ((SummaryZoomSection)zoomSection).setTargetSection(section);
                }
            }
        }
    }

    /**
     * Maps a level back to a ratio: 3 gives 0.8, 2 gives 0.5, 1 gives 0.2, and any other value,
     * including negatives, gives 0.
     */
    static float getVolumeRatio(int volume)
    {
        if (volume == 3)
        {
            return 0.8f;
        }
        else if (volume == 2)
        {
            return 0.5f;
        }
        else if (volume == 1)
        {
            return 0.2f;
        }
        else
        {
            return 0.0f;
        }
    }

    /**
     * Buckets a 0 to 100 volume into a level: for example 85 gives 3, 65 gives 2, 20 gives 1, and
     * 19.9 gives 0.
     */
    static int getVolumeLevel(float volume)
    {
        if (volume >= 80)
        {
            return 3;
        }
        else if (volume >= 50)
        {
            return 2;
        }
        else if (volume >= 20)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Reads this audio frame's timing nodes into hide, loop, rewind, volume, play mode, narration
     * and play-across-slides settings.
     */
    static void applyAudioFrameSettings(IAudioFrame audioFrame)
    {
        NarrationMediaNode narration = null;
        FullScreenMediaNode fullScreen = null;
        AudioBehavior common = null;
        SlideElementBase slMax = ((com.aspose.slides.BaseSlide)audioFrame.getSlide()).getSlideElement();

        // Adds an empty timing object when the slide has none, so the timing read below does not
        // meet a null; as a side effect the slide now carries timing.
        if (slMax.getSlideTiming() == null)
        {
            slMax.setSlideTiming(new SlideTiming());
        }

        NamedElement[] timeNodes = AnimationUtil.getShapeBehaviors(slMax.getSlideTiming().getTimeNodeList(), audioFrame);


        // If several narration or full-screen nodes target this frame, the last one in depth-first
        // order supplies common.
        for (NamedElement timeNode : timeNodes)
        {
            if (ValueConverter.isInstanceOf(timeNode.getElement(), NarrationMediaNode.class))
            {
                narration = (NarrationMediaNode)timeNode.getElement();
                common = narration.getCMediaNode();
            }
            else if (ValueConverter.isInstanceOf(timeNode.getElement(), FullScreenMediaNode.class))
            {
                fullScreen = (FullScreenMediaNode)timeNode.getElement();
                common = fullScreen.getCMediaNode();
            }
        }

        if (common != null)
        {
            audioFrame.setHideAtShowing(!common.isShowWhenStopped());
            audioFrame.setPlayLoopMode(TimeLineLoader.parseTimeValue(common.getCommonTimeNode().getRepeatCount()) == Float.POSITIVE_INFINITY);
            ((AudioFrame)audioFrame).setRewindAudio(common.getCommonTimeNode().getFill() == 0);

            if (common.isMute())
            {
                audioFrame.setVolume(0);
            }
            else
            {
                audioFrame.setVolume(getVolumeLevel(common.getVolume()));
            }
        }

        List<IEffect> shapeEffects = new List<IEffect>();

        for (ISequence seq : audioFrame.getSlide().getTimeline().getInteractiveSequences())
        {
            for (IEffect eff : seq.getEffectsByShape(audioFrame))
            {
                shapeEffects.addItem(eff);
            }
        }

        IEffect[] mainEffects = audioFrame.getSlide().getTimeline().getMainSequence().getEffectsByShape(audioFrame);

        // -1 stays when the effect counts match neither case below.
        audioFrame.setPlayMode(-1);

        // One main effect and no interactive effect gives play mode 3 for trigger type 1 and 0
        // otherwise. Exactly one interactive effect gives 1. The value is written to the field
        // directly instead of through setPlayMode.
        if (mainEffects.length == 1 && shapeEffects.size() == 0)
        {
            ValueConverter.castTo(audioFrame, AudioFrame.class).playMode = mainEffects[0].getTiming().getTriggerType() == 1 ? 3 : 0;
        }
        else if (shapeEffects.size() == 1)
        {
            ValueConverter.castTo(audioFrame, AudioFrame.class).playMode = 1;
        }

        if (narration != null)
        {
            ValueConverter.castTo(audioFrame, AudioFrame.class).getMediaRelations().setNarration(narration.isNarration());

            // numSlide is masked to unsigned 32-bit; play across slides is set only when it equals
            // 999.
            if (common != null && (common.getNumSlide() & 0xffffffffL) == 999)
            {
                audioFrame.setPlayAcrossSlides(true);
            }
        }

        // With no narration or full-screen node, volume is -1; in that case common is null, so
        // volume was not set above.
        if (narration == null && fullScreen == null)
        {
            audioFrame.setVolume(-1);
        }
    }

    /**
     * Returns the matching nodes in depth-first order, or an empty array when nothing targets the
     * shape or the list is null.
     */
    static NamedElement[] getShapeBehaviors(TimeNodeList timeNode, IShape shape)
    {
        List<NamedElement> nodeList = new List<NamedElement>();
        AnimationUtil.collectShapeBehaviors(nodeList, timeNode, shape);
        return nodeList.toArray(new NamedElement[] { });
    }

    /**
     * For each item, a plain animation target, narration or full-screen node is tested against the
     * shape first. Then, for valid node types, the common node's child list and sub list are
     * searched, in that order.
     */
    private static void collectShapeBehaviors(List<NamedElement> list, TimeNodeList timeNode, IShape shape)
    {
        if (timeNode == null)
        {
            return;
        }

        for (int i = 0; i < timeNode.getItems().size(); i++)
        {
            NamedElement baseElement = timeNode.getItems().get_Item(i);

            if (ValueConverter.isInstanceOf(baseElement.getElement(), AnimationTarget.class))
            {
                AnimationUtil.addSpTargetBehavior(list, ((AnimationTarget)baseElement.getElement()).getTarget(), baseElement, shape);
            }
            else if (ValueConverter.isInstanceOf(baseElement.getElement(), NarrationMediaNode.class))
            {
                NarrationMediaNode narration = (NarrationMediaNode)baseElement.getElement();
                AnimationUtil.addSpTargetBehavior(list, narration.getCMediaNode().getTargetElement().getTarget(), baseElement, shape);
            }
            else if (ValueConverter.isInstanceOf(baseElement.getElement(), FullScreenMediaNode.class))
            {
                FullScreenMediaNode fullScreen = (FullScreenMediaNode)baseElement.getElement();
                AnimationUtil.addSpTargetBehavior(list, fullScreen.getCMediaNode().getTargetElement().getTarget(), baseElement, shape);
            }

            if (TimeLineLoader.isValidNodeType(baseElement.getName()))
            {
                CommonTimeNode common = TimeLineLoader.getCommonTimeNode(baseElement);

                if (common != null)
                {
                    if (common.getChildList() != null)
                    {
                        AnimationUtil.collectShapeBehaviors(list, common.getChildList(), shape);
                    }

                    if (common.getSubTnLst() != null)
                    {
                        AnimationUtil.collectShapeBehaviors(list, common.getSubTnLst(), shape);
                    }
                }
            }
        }
    }

    private static void addSpTargetBehavior(List<NamedElement> list, NamedElement targetElement, NamedElement baseElement, IShape shape)
    {
        // Only targets named "spTgt" are compared with the shape; any other target kind is
        // ignored.
        if (targetElement == null || !"spTgt".equals(targetElement.getName()))
        {
            return;
        }

        Shape sh = ValueConverter.castTo(shape, Shape.class);

        // A shape that does not cast to Shape has no unique id to compare, so nothing is added.
        if (sh == null)
        {
            return;
        }

        TargetShapeElement spTgt = (TargetShapeElement)targetElement.getElement();

        // The target's shape id text must equal the shape's unique id formatted by
        // NumberParser.formatUnsigned; for example, id 5 must match the text "5".
        if (StringExtensions.equals(spTgt.getShapeId(), NumberParser.formatUnsigned(sh.getUniqueId())))
        {
            list.addItem(baseElement);
        }

    }
}
