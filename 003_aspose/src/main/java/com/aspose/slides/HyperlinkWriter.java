/*
 * Maps in both directions between the interactive information atom and Hyperlink. Reading takes
 * the action from the atom's z-order byte, the link kind from its opacity byte, the jump code from
 * its line style and the hyperlink id from its top. For links with a target or location, it
 * fetches the matching hyperlink record from the document's external object list. Writing sets the
 * same atom fields from the action type. It adds a new hyperlink record to that list when there is
 * a target or location, and files the atom under the shape's records.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.ControlAtom;
import com.aspose.slides.internal.encryption.DocumentContainer;
import com.aspose.slides.internal.encryption.DocumentInfo;
import com.aspose.slides.internal.encryption.FontAtom;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.RecordContext;
import com.aspose.slides.internal.encryption.RecordType4051;
import com.aspose.slides.internal.encryption.ShapeAnimationBase;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Turns the interactive information records of the binary format (the action atom of a click or
 * mouse-over action, with the hyperlink record it refers to) into hyperlinks, and hyperlinks back
 * into these records.
 */
class HyperlinkWriter
{
    // Actions of the interactive information atom.
    private static final int ACTION_NONE = 0;
    /**
     * The values in these two groups are codes of the atom, not the hyperlink action types that
     * Hyperlink numbers from 0 to 15.
     */
    private static final int ACTION_MACRO = 1;
    private static final int ACTION_PROGRAM = 2;
    private static final int ACTION_JUMP = 3;
    private static final int ACTION_HYPERLINK = 4;
    private static final int ACTION_OLE = 5;
    private static final int ACTION_MEDIA = 6;
    private static final int ACTION_CUSTOM_SHOW = 7;

    // Hyperlink kinds of the interactive information atom.
    private static final int LINK_NEXT_SLIDE = 0;
    private static final int LINK_PREVIOUS_SLIDE = 1;
    private static final int LINK_FIRST_SLIDE = 2;
    private static final int LINK_LAST_SLIDE = 3;
    private static final int LINK_CUSTOM_SHOW = 6;
    private static final int LINK_SLIDE = 7;
    private static final int LINK_URL = 8;
    private static final int LINK_PRESENTATION = 9;
    private static final int LINK_FILE = 10;
    private static final int LINK_NONE = 0xFF;

    /**
     * Show jumps by jump code of the atom (1 next, 2 previous, 3 first, 4 last, 5 last viewed,
     * 6 end of show) as hyperlink action types.
     */
    private static final int[] JUMP_ACTION_TYPES = { 0, 4, 3, 2, 5, 6, 7 };

    /**
     * Only static methods are used; no instance is created.
     */
    private HyperlinkWriter()
    {
    }

    /**
     * The hyperlink the action atom describes; the address of a hyperlink action is taken from the
     * document's hyperlink record with the atom's hyperlink id.
     */
    static IHyperlink readHyperlink(ControlAtom atom, DrawingWriteContext context)
    {
        // The mask turns a signed byte into 0 to 255, so a stored 0xFF compares equal to
        // LINK_NONE.
        int action = atom.getZOrder() & 0xFF;
        int linkKind = atom.getOpacity() & 0xFF;
        switch (action)
        {
            case ACTION_MACRO:
                // A macro link is read without a name; its address stays null.
                return new Hyperlink(false, null, 12);
            case ACTION_PROGRAM:
                // A program's command line is the target text of the referenced hyperlink record.
                return new Hyperlink(false, getTarget(findLinkRecord(atom, context)), 13);
            case ACTION_JUMP:
            {
                int jump = atom.getLineStyle();
                // Jump codes outside 1 to 6 give a link with no action. For example, jump 3 gives
                // JUMP_ACTION_TYPES[3] = 2, a jump to the first slide.
                return new Hyperlink(false, null, jump > 0 && jump < JUMP_ACTION_TYPES.length ? JUMP_ACTION_TYPES[jump] : 0);
            }
            case ACTION_HYPERLINK:
                return readLink(atom, linkKind, context);
            case ACTION_OLE:
                return new Hyperlink(false, null, 14);
            case ACTION_MEDIA:
                return new Hyperlink(false, null, 15);
            case ACTION_CUSTOM_SHOW:
                return new Hyperlink(false, null, 9);
            default:
                return new Hyperlink(false, null, 0);
        }
    }

    private static Hyperlink readLink(ControlAtom atom, int linkKind, DrawingWriteContext context)
    {
        switch (linkKind)
        {
            // Show jumps and custom shows are decided by the link kind alone; no hyperlink record
            // is read for them.
            case LINK_NEXT_SLIDE:
                return new Hyperlink(false, null, 4);
            case LINK_PREVIOUS_SLIDE:
                return new Hyperlink(false, null, 3);
            case LINK_FIRST_SLIDE:
                return new Hyperlink(false, null, 2);
            case LINK_LAST_SLIDE:
                return new Hyperlink(false, null, 5);
            case LINK_CUSTOM_SHOW:
                return new Hyperlink(false, null, 9);
            default:
                break;
        }

        // If the record list or the record is missing, both target and location come out null.
        FontAtom record = findLinkRecord(atom, context);
        String target = getTarget(record);
        String location = getLocation(record);
        // A slide link keeps its location as the address. If the slide id is not found, the link
        // is marked unresolved and has no target slide.
        if (linkKind == LINK_SLIDE)
        {
            Hyperlink link = new Hyperlink(false, location, 8);
            ISlide slide = findSlide(location, context);
            if (slide != null)
                link.getActionSettings().setTargetSlide(slide);
            else
                link.setUnresolved(true);
            return link;
        }
        if (linkKind == LINK_PRESENTATION)
            return new Hyperlink(false, target, 10);
        if (linkKind == LINK_FILE)
            return new Hyperlink(false, target, 11);

        // A URL keeps its location after '#'.
        String address = target;
        if (!StringExtensions.isNullOrEmpty(location))
            address = StringExtensions.concat(address == null ? "" : address, "#", location);
        return new Hyperlink(false, address, 1);
    }

    private static FontAtom findLinkRecord(ControlAtom atom, DrawingWriteContext context)
    {
        // Documents without an external object list have no hyperlink records, so the lookup gives
        // null.
        DocumentContainer document = context.getSlideData().getDeserializationContext().getDocumentRecord().getExObjectList();
        return document == null ? null : document.findFontById(atom.getTop());
    }

    private static String getTarget(FontAtom record)
    {
        return record == null || record.getSubAddressAtom() == null ? null : record.getSubAddressAtom().getValue();
    }

    private static String getLocation(FontAtom record)
    {
        return record == null || record.getAddressAtom() == null ? null : record.getAddressAtom().getValue();
    }

    /**
     * The slide a slide link names: its location reads "slide id,slide number,title"; null when no
     * slide of the presentation has that id.
     */
    private static ISlide findSlide(String location, DrawingWriteContext context)
    {
        if (StringExtensions.isNullOrEmpty(location))
            return null;
        int comma = location.indexOf(',');
        long slideId;
        try
        {
            // Only the text before the first comma is parsed. For example, "256,3,Intro" gives id
            // 256. A location without a comma is parsed whole, and a non-numeric id gives null.
            slideId = Long.parseLong((comma < 0 ? location : location.substring(0, comma)).trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        Presentation presentation = context.getSlideData().getDeserializationContext().getPresentation();
        // The search is linear over the slides, so the first slide with a matching id wins.
        for (ISlide slide : presentation.getSlides())
        {
            if (slide.getSlideId() == slideId)
                return slide;
        }
        return null;
    }

    /**
     * Adds the interactive information of the hyperlink to the shape's client data: instance 0
     * for the click action, 1 for the mouse-over action. Links to an address, a file, a program
     * or a slide also get a hyperlink record in the document.
     */
    static void writeHyperlink(Hyperlink hyperlink, boolean isClick, Container container)
    {
        ControlAtom atom = new ControlAtom();
        // These defaults are what an unknown type (-1) or type 0 writes: no action, link kind 0xFF
        // and jump 0.
        int action = ACTION_NONE;
        int linkKind = LINK_NONE;
        int jump = 0;
        String target = null;
        String location = null;
        int type = hyperlink.getActionType();
        switch (type)
        {
            case 1:
                action = ACTION_HYPERLINK;
                linkKind = LINK_URL;
                target = hyperlink.getAddress();
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                action = ACTION_JUMP;
                // This is a reverse lookup in the jump table. For example, type 2 (first slide) is
                // found at index 3, so jump is 3, which readHyperlink maps back to type 2.
                for (int i = 1; i < JUMP_ACTION_TYPES.length; i++)
                {
                    if (JUMP_ACTION_TYPES[i] == type)
                        jump = i;
                }
                // Last viewed slide and end of show have no link kind of their own and get
                // LINK_NONE.
                linkKind = type == 2 ? LINK_FIRST_SLIDE : type == 3 ? LINK_PREVIOUS_SLIDE
                        : type == 4 ? LINK_NEXT_SLIDE : type == 5 ? LINK_LAST_SLIDE : LINK_NONE;
                break;
            case 8:
            {
                action = ACTION_HYPERLINK;
                linkKind = LINK_SLIDE;
                ISlide slide = hyperlink.getTargetSlide();
                // With a target slide, the location is "id,number," with an empty title; for
                // example, id 256, number 3 gives "256,3,". Without one, the address kept from
                // loading is written instead.
                location = slide == null ? hyperlink.getAddress()
                        : StringExtensions.concat(Long.toString(slide.getSlideId()), ",", Integer.toString(slide.getSlideNumber()), ",");
                break;
            }
            case 9:
                action = ACTION_CUSTOM_SHOW;
                linkKind = LINK_CUSTOM_SHOW;
                break;
            case 10:
                action = ACTION_HYPERLINK;
                linkKind = LINK_PRESENTATION;
                target = hyperlink.getAddress();
                break;
            case 11:
                action = ACTION_HYPERLINK;
                linkKind = LINK_FILE;
                target = hyperlink.getAddress();
                break;
            case 12:
                action = ACTION_MACRO;
                break;
            case 13:
                action = ACTION_PROGRAM;
                target = hyperlink.getAddress();
                break;
            case 14:
                action = ACTION_OLE;
                break;
            case 15:
                action = ACTION_MEDIA;
                break;
            default:
                break;
        }

        // The casts store LINK_NONE as the byte -1, which the 0xFF mask reads back as 255.
        atom.setZOrder((byte) action);
        atom.setLineStyle(jump);
        atom.setOpacity((byte) linkKind);
        // No record is written for a link without a target or location, such as a URL link with a
        // null address; the atom's hyperlink id is then left unset.
        if (target != null || location != null)
        {
            // The external object list is created if the document does not have one yet.
            DocumentContainer document = container.getContext().getConversionLog().getDocumentContainer().getOrCreateExObjectList();
            atom.setTop(addLinkRecord(document, target, location));
        }

        ShapeAnimationBase info = new ShapeAnimationBase(new RecordContext());
        // The atom is placed inside the interactive information container, and that container is
        // appended to the shape's records, after any records already there.
        info.getHeader().setInstance((short) (isClick ? 0 : 1));
        info.addRecord(atom);
        container.getRecords().addRecord(info);
    }

    /**
     * Adds a hyperlink record with a new object id to the document and returns the id.
     */
    private static long addLinkRecord(DocumentContainer document, String target, String location)
    {
        DocumentInfo info = document.getDocumentInfo();
        // Each call takes the current seed as the id and advances it. For example, seed 5 gives id
        // 5 and leaves 6, so records added one after another have different ids.
        long id = info.getObjectIdSeed();
        info.setObjectIdSeed(id + 1);

        FontAtom record = new FontAtom();
        RecordType4051 idAtom = new RecordType4051();
        idAtom.setId(id);
        record.addRecord(idAtom);
        // Target and location become separate list items, told apart by the code 1 or 3 passed
        // with them. Each is added only when non-null, which matches the null checks when reading.
        if (target != null)
            record.addRecord(new ListItem(target, (short) 1));
        if (location != null)
            record.addRecord(new ListItem(location, (short) 3));
        document.addRecord(record);
        return id;
    }
}
