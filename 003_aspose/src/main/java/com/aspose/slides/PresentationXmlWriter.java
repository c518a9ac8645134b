/*
 * Turns the presentation element of presentation.xml into the presentation model and back. On
 * read, the element is parsed once, and its id lists drive the loaders of the masters, notes
 * master, handout master, slides and notes slides. Each loaded slide is registered under its part
 * name in the registry's slides-by-name map, which later steps (the layout lookup of slides, the
 * custom show entries) search. On write, a fresh element is filled from the model; every list
 * entry gets the id of the relationship from this part to the part the save context records for
 * that slide. The kept settings of the element as read are then copied into it, and it is written
 * out.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.CustomShow2;
import com.aspose.slides.internal.odf.DefaultTextStyle;
import com.aspose.slides.internal.odf.EmbeddedFontList;
import com.aspose.slides.internal.odf.HandoutMasterId;
import com.aspose.slides.internal.odf.PresentationProperties2;
import com.aspose.slides.internal.odf.SlideId2;
import com.aspose.slides.internal.odf.SlideMasterId;
import com.aspose.slides.internal.odf.SlideReference;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipTypes;
import com.aspose.slides.internal.packaging2.SlideLayoutContentType;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

/**
 * Reads and writes the presentation part (presentation.xml): the slide master, notes master,
 * handout master and slide id lists (loading the masters and slides they name), the slide and
 * notes sizes, the default text style, the embedded fonts, the custom shows, the sections and the
 * presentation-wide settings. Settings the model has no place for are kept with the element as
 * read and written back from it.
 */
class PresentationXmlWriter extends ChartElementBase
{
    /**
     * Both constructors only pass the part and the context on; the reader, writer, registry and
     * save context used below come from the base class chain.
     */
    public PresentationXmlWriter(Part part, ResourceRegistry registry)
    {
        super(part, registry);
    }

    public PresentationXmlWriter(Part part, ChartLoadContext context)
    {
        super(part, context);
    }

    /**
     * Reads the presentation element. Masters are read before the slides, because each slide is
     * laid out on a layout that its master part brings in.
     */
    final void read(IPresentation presentation)
    {
        // beginRead readies the reader that the loop pulls nodes from; endRead closes that phase
        // once the part is exhausted.
        beginRead();
        while (getReader().read())
        {
            // Only an element with local name presentation is handled, and every other node is
            // passed over; a part with no such element leaves the presentation unchanged.
            if (getReader().getNodeType() == XmlNodeType.Element && "presentation".equals(getReader().getLocalName()))
            {
                // The whole element is parsed into an object tree here, and every step below works
                // on that tree rather than on the reader.
                PresentationProperties2 element = new PresentationProperties2(getReader());
                Presentation pres = (Presentation)presentation;

                // The header and footer flags are taken from the masters right after they are
                // read, before the notes master, handout master and slides.
                readMasters(pres, element);
                ((HeaderFooterManager)pres.getHeaderFooterManager()).loadFlagsFromMaster();
                readNotesMaster(pres, element);
                readHandoutMaster(pres, element);
                readSlides(pres, element);
                readSizes(pres, element);

                // Without a default text style in the file, the presentation's own default text
                // style is left as it was.
                if (element.getDefaultTextStyle() != null)
                {
                    TextListStyleApplier.applyTextListStyle(pres.getDefaultTextStyle(), element.getDefaultTextStyle(), getRegistry());
                }

                FontEmbedder.collectEmbeddedFonts(pres.getFontsManager(), element.getEmbeddedFontList(), getRegistry());

                // The first slide number and the title placeholder flag are copied straight
                // across; writePresentation copies them back the same way.
                pres.setFirstSlideNumber(element.getFirstSlideNum());
                pres.getPresentationData().setTitlePlaceholdersShown(element.getShowSpecialPlsOnTitleSld());

                readCustomShows(pres, element);
                // The element is kept whole; writePresentation later passes it to
                // writeKeptSettings as the read element.
                pres.getExtensionHolder().setPresentationElement(element);
                // Without a modifyVerifier element the write protection is left untouched; with
                // one, its fields are converted by toSession.
                if (element.getModifyVerifier() != null)
                {
                    pres.getWriteProtectionHolder().getWriteProtection().setSession(toSession(element.getModifyVerifier()));
                }
                // The extension list is stored as read; on save, saveSections runs before it is
                // put back on the new element.
                pres.getExtensionHolder().setExtensions(element.getExtLst());
                // Sections are loaded last, once every slide of the id list has been added to the
                // model.
                SectionSerializer.loadSections(pres, element, getRegistry());
            }
        }
        endRead();
    }

    private void readMasters(Presentation presentation, PresentationProperties2 element)
    {
        if (element.getSldMasterIdList() == null)
        {
            return;
        }

        // Masters are added in the order of the id list, so the masters collection keeps the
        // file's order.
        for (SlideMasterId masterId : element.getSldMasterIdList().getSlideMasterIds())
        {
            // The interruption check before each master lets a long load be stopped between
            // masters; it throws rather than returning.
            getRegistry().getInterruptionToken().throwIfInterruptionRequested();
            // The relationship id of the list entry is resolved against this part's relationships
            // to reach the master part.
            Part masterPart = getPart().getRelationships().getById(masterId.getRelId()).getTargetPart();
            MasterSlide master = ((MasterSlideCollection)presentation.getMasters()).addMasterSlide();
            new MasterSlideLoader2(masterPart, getRegistry()).readMasterSlide(master);
            master.setSlideId(masterId.getId());
            // Reserving the id moves the counter up: a master read with id 2147483650 makes the
            // next nextLayoutId call return 2147483651; ids at or below the counter change
            // nothing.
            presentation.getIdManager().reserveMasterId(masterId.getId());
            // The master is registered under its part name in the same map that slides and layouts
            // are looked up in.
            getRegistry().getSlidesByName().addItem(masterPart.getPartName(), master);
        }
    }

    /**
     * The notes master may already have been read with the other master parts; it is read here
     * only when the presentation has none yet.
     */
    private void readNotesMaster(Presentation presentation, PresentationProperties2 element)
    {
        // There are three ways out: no notes master list, a list without an entry, or a notes
        // master already present in the presentation.
        if (element.getNotesMasterIdList() == null || element.getNotesMasterIdList().getNotesMasterId() == null
            || presentation.getMasterNotesSlideManager().getMasterNotesSlide() != null)
        {
            return;
        }

        Part part = getPart().getRelationships().getById(element.getNotesMasterIdList().getNotesMasterId().getRelId()).getTargetPart();
        new MasterNotesSlideSerializer(part, getRegistry()).read(presentation);
    }

    private void readHandoutMaster(Presentation presentation, PresentationProperties2 element)
    {
        if (element.getHandoutMasterIdList() == null || element.getHandoutMasterIdList().getHandoutMasterId() == null)
        {
            return;
        }

        Part part = getPart().getRelationships().getById(element.getHandoutMasterIdList().getHandoutMasterId().getRelId()).getTargetPart();
        // The handout master is obtained from the manager first, then the part's body is read into
        // it and it is registered by part name.
        IMasterHandoutSlide handoutSlide = presentation.getMasterHandoutSlideManager().setDefaultMasterHandoutSlide();
        new HandoutMasterReader(part, getRegistry()).readBody(handoutSlide);
        getRegistry().getSlidesByName().addItem(part.getPartName(), handoutSlide);
    }

    /**
     * Each slide is laid out on the layout its part refers to (read with the masters), keeps the
     * id of the list and gets its notes slide when its part has one.
     */
    private void readSlides(Presentation presentation, PresentationProperties2 element)
    {
        if (element.getSldIdList() == null)
        {
            return;
        }

        for (SlideId2 slideId : element.getSldIdList().getSlideIds())
        {
            getRegistry().getInterruptionToken().throwIfInterruptionRequested();
            // Each slide entry is resolved like a master entry, through this part's relationships.
            Part slidePart = getPart().getRelationships().getById(slideId.getRId()).getTargetPart();
            Slide slide = ((SlideCollection)presentation.getSlides()).addSlide();

            // Only the first layout-related part is used; when there is none, or its part name is
            // not in the map, the slide keeps the layout addSlide gave it.
            Part[] layoutParts = slidePart.getRelationshipsByContentType(new SlideLayoutContentType());
            // A one-element array serves as the out parameter of tryGetValue.
            IBaseSlide[] layout = { null };
            if (layoutParts.length > 0 && getRegistry().getSlidesByName().tryGetValue(layoutParts[0].getPartName(), layout))
            {
                slide.setLayoutSlide((ILayoutSlide)layout[0]);
            }

            // The layout is set before readSlide runs, so reading the slide already sees it.
            new SlideBuilder(slidePart, getRegistry()).readSlide(slide);
            slide.setSlideId(slideId.getId());
            // With slide ids 256 and 300 read, the counter stands at 300 and the next new slide
            // gets 301.
            presentation.getIdManager().reserveSlideId(slideId.getId());
            // This registration is what lets readCustomShows find the slide by its part name.
            getRegistry().getSlidesByName().addItem(slidePart.getPartName(), slide);

            // A null or empty result means the slide gets no notes slide; only the first notes
            // part is read.
            Part[] notesParts = slidePart.getRelationshipsByType(RelationshipTypes.NOTES);
            if (notesParts != null && notesParts.length > 0)
            {
                new NotesSlideSerializer(notesParts[0], getRegistry()).readNotesSlide(((NotesSlideManager) slide.getNotesSlideManager()).addEmptyNotesSlide());
            }
        }
    }

    /**
     * The element holds the sizes in points, the model in EMU; the size type codes of the file
     * and the model are the same.
     */
    private static void readSizes(Presentation presentation, PresentationProperties2 element)
    {
        com.aspose.slides.internal.odf.SlideSize sldSz = element.getSldSize();
        if (sldSz != null)
        {
            SlideSize slideSize = (SlideSize)presentation.getSlideSize();
            slideSize.setSize((float)sldSz.getCx(), (float)sldSz.getCy(), 0);
            // The file's type is taken as is and is then corrected for the widescreen case just
            // below.
            slideSize.sizeType = sldSz.getType();
            // The widescreen type is saved as a custom 960 x 540 point size; read back it is
            // widescreen again.
            if (sldSz.getType() == com.aspose.slides.internal.odf.SlideSize.CUSTOM_TYPE
                && slideSize.width == 12192000 && slideSize.height == 6858000)
            {
                // 12192000 and 6858000 EMU are 960 and 540 points at 12700 EMU per point; a custom
                // size of any other measure keeps the custom type.
                slideSize.sizeType = SlideSize.WIDESCREEN;
            }
        }

        // Without a notes size in the file, the notes size of the model is left as it was.
        if (element.getNotesSz() != null)
        {
            ((NotesSize)presentation.getNotesSize()).setSize(
                new com.aspose.slides.internal.imaging3.ShapeContext((float)element.getNotesSz().getCx(), (float)element.getNotesSz().getCy()));
        }
    }

    /**
     * The custom shows have no place in the model: they stay with the element, and the slide each
     * entry names is noted so that the entry can point at the slide's part on save.
     */
    private void readCustomShows(Presentation presentation, PresentationProperties2 element)
    {
        if (element.getCustShowList() == null)
        {
            return;
        }

        // A new map is built on each read; entries whose relationship does not lead to a
        // registered ISlide are left out, and writeKeptSettings then drops them.
        Dictionary<SlideReference, ISlide> slides = new Dictionary<SlideReference, ISlide>();
        for (CustomShow2 show : element.getCustShowList().getCustomShowArray())
        {
            for (SlideReference entry : show.getSlideList().getEntries())
            {
                Part slidePart = getPart().getRelationships().getById(entry.getRelationshipId()).getTargetPart();
                IBaseSlide[] slide = { null };
                // The instance check keeps masters, layouts and the handout master, which share
                // the same map, out of the custom show slides.
                if (slidePart != null && getRegistry().getSlidesByName().tryGetValue(slidePart.getPartName(), slide)
                    && ValueConverter.isInstanceOf(slide[0], ISlide.class))
                {
                    slides.addItem(entry, (ISlide)slide[0]);
                }
            }
        }
        // The map is stored even when it is empty, whenever the element has a custom show list.
        presentation.getExtensionHolder().setCustomShowSlides(slides);
    }

    /**
     * Writes the presentation element. The masters, notes master, handout master and slides must
     * already have their parts, related from this part.
     */
    final void writePresentation(Presentation presentation)
    {
        beginWrite();

        // A new element is built on every save; the element as read is used only as the source of
        // the kept settings.
        PresentationProperties2 element = new PresentationProperties2();
        PresentationProperties2 read = presentation.getExtensionHolder().getPresentationElement();

        // Each list entry needs the save context to map its slide to a written part, since
        // relationshipIdOf looks the slide up there.
        writeMasters(presentation, element);
        writeSlides(presentation, element);
        writeSizes(presentation, element);

        // The final alias lets the anonymous delegates below add children to this element.
        final PresentationProperties2 target = element;
        // The default text style child is created only through this delegate, when the applier
        // invokes it; its id joins the element's identity hash with the name of the adding method.
        TextListStyleApplier.applyLazyTextListStyle(presentation.getDefaultTextStyle(), new Func() {
            @Override
            public String getDelegateId() {
                return System.identityHashCode(target)
                        + "PresentationProperties2.addDefaultTextStyle()";
            }

            public DefaultTextStyle create() { return target.addDefaultTextStyle(); }

            @Override
            public Object invoke() { return create(); }
        }, getSaveContext());

        EmbeddedFontCollection fonts = presentation.getFontsManager().getEmbeddedFontTable();
        // Only a table with fonts sets the embed flag and adds the embedded font list; otherwise
        // neither appears in the element.
        if (fonts.hasFonts())
        {
            element.setEmbedTrueTypeFonts(true);
            FontEmbedder.writeFontParts(fonts, new Func<EmbeddedFontList>() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(target)
                            + "PresentationProperties2.addEmbeddedFontList()";
                }

                @Override
                public EmbeddedFontList invoke() { return target.addEmbeddedFontList(); }
            }, getSaveContext());
        }

        element.setFirstSlideNum(presentation.getFirstSlideNumber());
        element.setShowSpecialPlsOnTitleSld(presentation.getPresentationData().isTitlePlaceholdersShown());

        // Sections are saved before the extension list is taken from the holder, so the list
        // written holds the sections as they are now.
        SectionSerializer.saveSections(presentation);
        element.setExtLst(presentation.getExtensionHolder().getExtensions());
        // A presentation not read from a presentation part has no read element, so none of the
        // kept settings and no custom shows are written.
        if (read != null)
        {
            writeKeptSettings(presentation, read, element);
        }
        presentation.getWriteProtectionHolder().getWriteProtection().applySession(new com.aspose.slides.odf.ModifyVerifier.ModifyVerifierVisitor()
        {
            @Override
            public void visit(com.aspose.slides.odf.ModifyVerifier session)
            {
                // A null session clears the modifyVerifier; otherwise the session is converted by
                // toElement.
                target.setModifyVerifier(session == null ? null : toElement(session));
            }
        });

        element.writeTo(null, getWriter(), "presentation");

        endWrite();
    }

    /**
     * The write protection read from the modifyVerifier element, as the protection manager keeps
     * it.
     */
    private static com.aspose.slides.odf.ModifyVerifier toSession(com.aspose.slides.internal.odf.ModificationVerifier element)
    {
        // toSession and toElement copy the same seven fields in the same order, so an unchanged
        // verifier is written back with the values it was read with.
        com.aspose.slides.odf.ModifyVerifier session = new com.aspose.slides.odf.ModifyVerifier();
        session.setCryptProviderType(element.getCryptProviderType());
        session.setCryptAlgorithmClass(element.getCryptAlgorithmClass());
        session.setCryptAlgorithmType(element.getCryptAlgorithmType());
        session.setCryptAlgorithmSid(element.getCryptAlgorithmSid());
        session.setSpinCount(element.getSpinCount());
        session.setSaltData(element.getSaltData());
        session.setHashData(element.getHashData());
        return session;
    }

    /**
     * The modifyVerifier element written for the write protection of the presentation.
     */
    private static com.aspose.slides.internal.odf.ModificationVerifier toElement(com.aspose.slides.odf.ModifyVerifier session)
    {
        com.aspose.slides.internal.odf.ModificationVerifier element = new com.aspose.slides.internal.odf.ModificationVerifier();
        element.setCryptProviderType(session.getCryptProviderType());
        element.setCryptAlgorithmClass(session.getCryptAlgorithmClass());
        element.setCryptAlgorithmType(session.getCryptAlgorithmType());
        element.setCryptAlgorithmSid(session.getCryptAlgorithmSid());
        element.setSpinCount(session.getSpinCount());
        element.setSaltData(session.getSaltData());
        element.setHashData(session.getHashData());
        return element;
    }

    private void writeMasters(Presentation presentation, PresentationProperties2 element)
    {
        // The master id list is added only when there are masters; the notes and handout masters
        // below are each written independently of it.
        if (presentation.getMasters().size() > 0)
        {
            com.aspose.slides.internal.odf.SlideMasterIdList masterIds = element.addSldMasterIdList();
            Iterator iterator = presentation.getMasters().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    IMasterSlide master = (IMasterSlide)iterator.next();
                    SlideMasterId masterId = masterIds.addSlideMasterId();
                    // The id written is the model's slide id, the one read from the file or handed
                    // out by the id manager.
                    masterId.setId(master.getSlideId());
                    masterId.setRelId(relationshipIdOf(master));
                }
            }
            finally
            {
                // The iterator is disposed in the finally block when it is disposable, even if
                // building an entry throws.
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }

        IMasterNotesSlide masterNotesSlide = presentation.getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null)
        {
            element.addNotesMasterIdList().addNotesMasterId().setRelId(relationshipIdOf(masterNotesSlide));
        }

        IMasterHandoutSlide handoutSlide = presentation.getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (handoutSlide != null)
        {
            HandoutMasterId handoutId = element.addHandoutMasterIdList().addHandoutMasterId();
            handoutId.setRelId(relationshipIdOf(handoutSlide));
        }
    }

    private void writeSlides(Presentation presentation, PresentationProperties2 element)
    {
        // A presentation without slides gets no slide id list at all.
        if (presentation.getSlides().size() == 0)
        {
            return;
        }

        com.aspose.slides.internal.odf.SlideIdList3 slideIds = element.addSldIdList();
        Iterator iterator = presentation.getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                ISlide slide = (ISlide)iterator.next();
                SlideId2 slideId = slideIds.addSlideId();
                slideId.setId(slide.getSlideId());
                slideId.setRId(relationshipIdOf(slide));
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * A widescreen slide size has no type name in the file: it is written as a custom size.
     */
    private static void writeSizes(Presentation presentation, PresentationProperties2 element)
    {
        SlideSize slideSize = (SlideSize)presentation.getSlideSize();
        com.aspose.slides.internal.odf.SlideSize sldSz = element.addSldSize();
        sldSz.setCx(slideSize.getSizeF().getWidth());
        sldSz.setCy(slideSize.getSizeF().getHeight());
        // Written as custom, a widescreen size is turned back into widescreen by readSizes when
        // its EMU measures match.
        sldSz.setType(slideSize.getType() == SlideSize.WIDESCREEN ? com.aspose.slides.internal.odf.SlideSize.CUSTOM_TYPE : slideSize.getType());

        // The notes size is written on every save, whether or not the file had one.
        com.aspose.slides.internal.imaging3.ShapeContext notesSize = ((NotesSize)presentation.getNotesSize()).getSizeF();
        element.getNotesSz().setCx(notesSize.getWidth());
        element.getNotesSz().setCy(notesSize.getHeight());
    }

    /**
     * Copies the settings the model has no place for from the element as read. Custom show
     * entries of slides no longer saved are left out.
     */
    private void writeKeptSettings(Presentation presentation, PresentationProperties2 read, PresentationProperties2 element)
    {
        // These settings are copied unchanged from the element as read; the model has no way to
        // change them.
        element.setServerZoom(read.getServerZoom());
        element.setRtl(read.getRtl());
        element.setRemovePersonalInfoOnSave(read.getRemovePersonalInfoOnSave());
        element.setCompatMode(read.getCompatMode());
        element.setStrictFirstAndLastChars(read.getStrictFirstAndLastChars());
        element.setSaveSubsetFonts(read.getSaveSubsetFonts());
        element.setAutoCompressPictures(read.getAutoCompressPictures());
        element.setBookmarkIdSeed(read.getBookmarkIdSeed());
        element.setPhotoAlbum(read.getPhotoAlbum());
        element.setKinsoku(read.getKinsoku());

        Dictionary<SlideReference, ISlide> showSlides = presentation.getExtensionHolder().getCustomShowSlides();
        // Custom shows are written only when the read element had them and readCustomShows stored
        // the map.
        if (read.getCustShowList() != null && showSlides != null)
        {
            com.aspose.slides.internal.odf.CustShowList shows = element.addCustShowList();
            for (CustomShow2 readShow : read.getCustShowList().getCustomShowArray())
            {
                // A show is written even when all its entries are dropped, and it keeps its read
                // name and id.
                CustomShow2 show = shows.addCustomShow();
                show.setShowName(readShow.getShowName());
                show.setShowId(readShow.getShowId());
                for (SlideReference readEntry : readShow.getSlideList().getEntries())
                {
                    ISlide[] slide = { null };
                    // An entry survives only when its slide was mapped on read and was written on
                    // this save; a show of three slides, one of them deleted, is written with two
                    // entries.
                    if (showSlides.tryGetValue(readEntry, slide) && getSaveContext().getSlideParts().containsKey(slide[0]))
                    {
                        show.getSlideList().addEntry().setRelationshipId(relationshipIdOf(slide[0]));
                    }
                }
            }
        }
    }

    /**
     * The id of the relationship from this part to the part the slide was written into.
     */
    private String relationshipIdOf(IBaseSlide slide)
    {
        // The save context gives the part the slide was written into, and this part's relationship
        // to that part supplies the id.
        return getPart().getRelationships().getRelationshipByPart(getSaveContext().getSlideParts().get_Item(slide)).getId();
    }
}
