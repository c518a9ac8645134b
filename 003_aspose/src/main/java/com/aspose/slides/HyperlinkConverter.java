/*
 * Translates hyperlink data between the presentation model and the XML hyperlink records, in both
 * directions. On read, readHyperlinks clears a container's external click or mouse-over link and
 * fills its hyperlink from the record. Relationship ids become addresses or target slides, or they
 * are queued in the registry's by-name or by-index maps, and an hlinkClr extension sets the color
 * source. On write, writeHyperlinks gets a fresh record from a factory for each hyperlink and
 * creates relationships through the context. It can rewrite the source hyperlink's action and
 * target slide, and it keeps the hlinkClr extension in step with the color source. toUri,
 * findSlide and getSlideTargetName supply the URL and slide-name conventions that both directions
 * share.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.DiagramHelper;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.XmlPart;
import com.aspose.slides.internal.odf.ExtensionList3;
import com.aspose.slides.internal.odf.ExtensionHelper;
import com.aspose.slides.internal.odf.Hyperlink5;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;
import com.aspose.slides.ms.System.Xml.XmlElement;

import java.net.URI;
import java.net.URISyntaxException;

class HyperlinkConverter {
    /**
     * Position in this index decides the color source on read: "tx" at index 0 maps to color
     * source 1 and "hlink" at index 1 maps to color source 0, and writeHyperlink applies the same
     * pairing in reverse.
     */
    private static final NameIndex colorValueMap = new NameIndex("tx", "hlink");

    /**
     * Either record may be null, and then that event's hyperlink and its external counterpart are
     * left untouched.
     */
    public static void readHyperlinks(IHyperlinkContainer container, Hyperlink5 clickData, Hyperlink5 hoverData, ResourceRegistry registry) {
        if (clickData != null) {
            // The external click hyperlink is cleared first, then the container's own click
            // hyperlink is filled from the record.
            container.getHyperlinkManager().setExternalHyperlinkClick(null);
            readHyperlink(container.getHyperlinkClick(), clickData, registry);
        }

        if (hoverData != null) {
            container.getHyperlinkManager().setExternalHyperlinkMouseOver(null);
            readHyperlink(container.getHyperlinkMouseOver(), hoverData, registry);
        }
    }

    /**
     * hp is cast to Hyperlink without a check, so it must be one; the registry supplies the
     * relationships, the slide maps, the slide index and audio loading.
     */
    private static void readHyperlink(IHyperlink hp, Hyperlink5 hl, ResourceRegistry registry) {
        ActionSettings action = ((Hyperlink) hp).getActionSettings();
        String Id = hl.getRelId();

        // A relationship id takes priority, and the action string is parsed for a slide jump only
        // when there is no id.
        if (StringExtensions.isNullOrEmpty(Id) == false) {
            Relationship r = registry.getRelationships().getById(Id);
            // Target mode 1 stores the target directly as the address. When the target names a
            // part of the package, the hyperlink is queued under that target in the by-name map.
            // Otherwise, when the registry's slide index is 1, the target is looked up as a slide
            // name through findSlide, and in every other case it is kept as the address.
            if (r.getTargetMode() == 1)
                ((Hyperlink) hp).setAddress(r.getTarget());
            else if (registry.getRelationships().getOwnerPackage().getPart(r.getTarget()) != null) {
                // The list is created the first time a target is seen, so the second and later
                // hyperlinks to the same part append to one shared list.
                if (!registry.getHyperlinksBySlideName().containsKey(r.getTarget()))
                    registry.getHyperlinksBySlideName().addItem(r.getTarget(), new List());
                ((List) registry.getHyperlinksBySlideName().get_Item(r.getTarget())).addItem(hp);
            } else if (registry.getSlideIndex() == 1)
                ((Hyperlink) hp).getActionSettings().setTargetSlide(findSlide(r.getTarget(), registry.getPresentation().getSlides()));
            else
                ((Hyperlink) hp).setAddress(r.getTarget());
        } else {
            String oprefix = "ppaction://hlinksldjump?num=";
            if (StringExtensions.isNullOrEmpty(hl.getAction()) == false && StringExtensions.startsWith(hl.getAction(), oprefix)) {
                int oindex = 0;
                int[] parsedIndex = {0};
                boolean isParsed = IntegerParser.tryParse(StringExtensions.substring(hl.getAction(),
                        oprefix.length()), parsedIndex);
                oindex = parsedIndex[0];
                if (isParsed) {
                    // Keys are zero-based, so num=3 is stored under key 2; a number that does not
                    // parse queues nothing.
                    if (registry.getHyperlinksBySlideIndex().containsKey(oindex - 1) == false) {
                        registry.getHyperlinksBySlideIndex().addItem((oindex - 1), new List());
                    }
                    ((List) registry.getHyperlinksBySlideIndex().get_Item(oindex - 1)).addItem(hp);
                }
            }
        }

        // These texts and flags are copied whichever branch above ran.
        hp.setTargetFrame(hl.getTgtFrame());
        hp.setTooltip(hl.getTooltip());
        hp.setHistory(hl.isHistory());
        hp.setHighlightClick(hl.isHighlightClick());
        hp.setStopSoundOnClick(hl.isEndSnd());
        // Audio is loaded only when the sound reference has an embed id; it comes from that
        // relationship's target part, and the file name comes from the record's name.
        if (hl.getSnd() != null) {
            String soundId = hl.getSnd().getEmbedId();
            if (StringExtensions.isNullOrEmpty(soundId) == false) {
                hp.setSound(registry.loadAudio(registry.getRelationships().getById(soundId).getTargetPart()));
                ((Audio) hp.getSound()).getSourceInfo().setFileName(hl.getSnd().getName());
            }
        }
        // The record's extension list is kept on the action settings so that writeHyperlink can
        // write it back, changing only the hlinkClr value.
        action.setExtensionList(hl.getExtLst());
        ((Hyperlink) hp).setInvalidUrl(hl.getInvalidUrl());
        ((Hyperlink) hp).setAction(hl.getAction());

        XmlElement el = getHlinkClrElement(hl.getExtLst());

        // The element must declare the ahyp namespace and carry val; otherwise the color source is
        // left as it was.
        if (el != null && el.hasAttribute("ahyp", "http://www.w3.org/2000/xmlns/") &&
                el.hasAttribute("val")) {
            String val = el.getAttribute("val");
            if (val != null) {
                switch (colorValueMap.indexOf(val)) {
                case 0:
                    hp.setColorSource(1);
                    break;

                case 1:
                    hp.setColorSource(0);
                    break;

                // Any val other than "tx" or "hlink" stops the read with a PptxReadException.
                default:
                    throw new PptxReadException("Unknown value of 'val' attribute in hlinkClr extension.");

                }

            }
        }
    }

    /**
     * A null container writes nothing; otherwise click and mouse-over are written separately, each
     * with its own factory.
     */
    public static void writeHyperlinks(IHyperlinkContainer container, Func<Hyperlink5> factoryClick,
                                       Func<Hyperlink5> factoryMouseOver, ChartLoadContext context) {
        if (container == null)
            return;

        writeHyperlink((Hyperlink) container.getHyperlinkClick(), factoryClick, context);
        writeHyperlink((Hyperlink) container.getHyperlinkMouseOver(), factoryMouseOver, context);
    }

    /**
     * The factory is invoked only after the null check, so a null hyperlink produces no record at
     * all.
     */
    private static void writeHyperlink(Hyperlink hyperLink, Func<Hyperlink5> factory, ChartLoadContext context) {
        if (hyperLink == null)
            return;
        Hyperlink5 hlink = factory.invoke();
        ActionSettings link = hyperLink.getActionSettings();
        // Address "*" yields a record holding only the no-action action; the early return writes
        // no frame, tooltip, sound, relationship or extension.
        if ("*".equals(hyperLink.getAddress())) {
            hlink.setAction("ppaction://noaction");
            return;
        }

        if (hyperLink.getTargetFrame() != null) {
            hlink.setTgtFrame(hyperLink.getTargetFrame());
        }
        if (hyperLink.getTooltip() != null) {
            hlink.setTooltip(hyperLink.getTooltip());
        }
        hlink.setHistory(hyperLink.getHistory());
        hlink.setHighlightClick(hyperLink.getHighlightClick());
        hlink.setEndSnd(hyperLink.getStopSoundOnClick());
        // The sound gets its own relationship to the audio part, and the record's sound reference
        // stores that id together with the source file name.
        if (hyperLink.getSound() != null) {
            Relationship relationShip = context.getRelationships()
                    .addRelationshipToPart(context.getAudioHandle(hyperLink.getSound()));
            BlipReference ai = hlink.createSnd();
            ai.setEmbedId(relationShip.getId());
            ai.setName(((Audio) hyperLink.getSound()).getSourceInfo().getFileName());
        }
        // An external URL wins over the slide-jump and address branches. A fragment-only URL such
        // as "#x" becomes no-action with an empty relationship id, and the return skips the
        // invalid URL, the action and the color extension.
        boolean hasExternalTarget = !StringExtensions.isNullOrEmpty(hyperLink.getExternalUrl());
        if (hasExternalTarget) {
            if (StringExtensions.startsWith(hyperLink.getExternalUrl(), "#")) {
                hlink.setAction("ppaction://noaction");
                hlink.setRelId(StringExtensions.EMPTY);
                return;
            }
            String url = hyperLink.getExternalUrl();
            // The URL is normalised by toUri and linked with mode byte 1, whereas the
            // plain-address branch below uses mode 0.
            hlink.setRelId(
                    context.getRelationships().findOrCreateRelationship(
                            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", toUri(url),
                            (byte) 1)
                            .getId());
        } else if (hyperLink.getActionType() == 8) {
            if (hyperLink.getTargetSlide() == null && context.getState() == 0) {
                int i = 0;
                int[] parsedNumber = {0};
                boolean isParsed = IntegerParser.tryParse(StringExtensions
                        .replace(hyperLink.getAction(), "ppaction://hlinksldjump?num=", ""), parsedNumber);
                i = parsedNumber[0];
                if (isParsed) {
                    if (i > 0 && i - 1 < context.getPresentation().getSlides().size()) {
                        hyperLink.setAction("ppaction://hlinksldjump");
                        hyperLink.getActionSettings().setTargetSlide(context.getPresentation().getSlides().get_Item(i - 1));
                    }
                } else {
                    hyperLink.setAction("ppaction://noaction");
                }
            }
            if (hyperLink.getTargetSlide() != null) {
                // A target in the same presentation, outside state 2, gets a slide relationship.
                // State 1 names it "slide" plus the index through getSlideTargetName, and other
                // states look the name up in the context's slide-name map.
                if (hyperLink.getTargetSlide().getPresentation() == context.getPresentation() && context.getState() != 2) {
                    if (context.getState() == 1) {
                        hlink.setRelId(
                                context.getRelationships()
                                        .findOrCreateRelationship(
                                                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                                                getSlideTargetName(hyperLink), (byte) 0)
                                        .getId());
                    } else {
                        hlink.setRelId(
                                context.getRelationships()
                                        .findOrCreateRelationship(
                                                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide",
                                                context.getSlideNames().get_Item(hyperLink.getTargetSlide()), (byte) 0)
                                        .getId());
                    }
                } else {
                    hyperLink.setAction(StringExtensions.concat("ppaction://hlinksldjump?num=",
                            IntegerParser.toString(((Slide) hyperLink.getTargetSlide()).getSlideIndex() + 1)));
                }
            }
        } else if (!StringExtensions.isNullOrEmpty(hyperLink.getAddress())) {
            // A plain address, with no external URL and no slide jump, is linked as a hyperlink
            // relationship in mode 0.
            hlink.setRelId(
                    context.getRelationships()
                            .findOrCreateRelationship(
                                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", hyperLink.getAddress(), (byte) 0)
                            .getId());
        }
        if (hyperLink.getInvalidUrl() != null) {
            hlink.setInvalidUrl(hyperLink.getInvalidUrl());
        }
        // In state 2, custom-show actions are replaced by no-action; otherwise the source action
        // is copied, including any rewrite made above.
        if (context.getState() == 2 && hyperLink.getAction() != null
                && StringExtensions.startsWith(hyperLink.getAction(), "ppaction://customshow")) {
            hlink.setAction("ppaction://noaction");
        } else if (hyperLink.getAction() != null) {
            hlink.setAction(hyperLink.getAction());
        }

        // Color source 1 needs an hlinkClr element, so an extension list and the extension entry
        // are created when they are absent.
        if (hyperLink.getColorSource() == 1) {
            if (link.getExtensionList() == null) {
                link.setExtensionList(new ExtensionList3());
            }
            if (getHlinkClrElement(link.getExtensionList()) == null) {
                XmlPart ee = DiagramHelper.getOrCreateExt(link.getExtensionList(), "{A12FA001-AC4F-418D-AE19-62706E023703}");

                XmlDocumentFragment fragment = new XmlDocument().createDocumentFragment();
                // The extension content is parsed into a fragment, an ahyp:hlinkClr element is
                // appended to its first child node, and the fragment's outer XML is stored back as
                // the content.
                fragment.setInnerXml(ee.getContent());
                XmlElement newElement = fragment.getChildNodes().get_Item(0).getOwnerDocument().createElement("ahyp", "hlinkClr", "http://schemas.microsoft.com/office/drawing/2018/hyperlinkcolor");
                fragment.getChildNodes().get_Item(0).appendChild(newElement);
                ee.setContent(fragment.getOuterXml());
            }
        }

        XmlElement el = getHlinkClrElement(link.getExtensionList());

        // val is set only when the element declares the ahyp namespace: color source 0 writes
        // "hlink", 1 writes "tx", and any other value throws.
        if (el != null && el.hasAttribute("ahyp", "http://www.w3.org/2000/xmlns/")) {
            switch (hyperLink.getColorSource()) {
            case 0:
                el.setAttribute("val", "hlink");
                break;

            case 1:
                el.setAttribute("val", "tx");
                break;

            default:
                throw new PptxReadException("Unknown value of 'val' attribute in hlinkClr extension.");
            }
        }

        // The action settings' extension list, possibly created above, is attached to the record
        // even when it is null.
        hlink.setExtLst(link.getExtensionList());
    }

    /**
     * Uses the slide index with no offset, so index 4 gives "slide4"; findSlide reads that number
     * back as a zero-based collection index.
     */
    public static String getSlideTargetName(IHyperlink link) {
        return StringExtensions.concat("slide",
                IntegerParser.toString(((Slide) link.getTargetSlide()).getSlideIndex()));
    }

    /**
     * Returns null when the name lacks the "slide" prefix, the suffix is not a number, or the
     * index falls outside 0 to size-1. With three slides, "slide2" returns item 2 and "slide3"
     * returns null.
     */
    public static Slide findSlide(String slideName, ISlideCollection slides) {
        if (!StringExtensions.startsWith(slideName, "slide"))
            return null;
        String slideIndexString = StringExtensions.substring(slideName, "slide".length(),
                slideName.length() - "slide".length());

        int slideIndex = 0;
        int[] parsedIndex = {0};
        boolean isParsed = IntegerParser.tryParse(slideIndexString, parsedIndex);
        slideIndex = parsedIndex[0];

        return (Slide) (isParsed && slides.size() > slideIndex && slideIndex >= 0
                ? slides.get_Item(slideIndex)
                : null);
    }

    /**
     * Unlike findSlide, this removes every "slide" occurrence and passes the parsed number
     * straight to get_Item, with no prefix or range check.
     */
    public static ISlide resolveSlide(String slideName, ResourceRegistry registry) {
        return registry.getPresentation().getSlides().get_Item(ConvertHelper
                .parseInt(StringExtensions.replace(slideName, "slide", "")));
    }

    /**
     * Returns url unchanged when it cannot be parsed or when neither of the two rewrite cases
     * below applies.
     */
    static String toUri(String url) {
        Uri uriResult = null;
        Uri[] createdUri = {null};
        boolean isCreated = Uri.tryCreate(url, 1, createdUri);
        uriResult = createdUri[0];
        if (isCreated) {
            String scheme = uriResult.getScheme();

            // A URI without a scheme is rebuilt with Uri.DEFAULT_SCHEME, keeping its
            // scheme-specific part and fragment; if java.net.URI rejects the result, the parsed
            // URI's own string is returned.
            if (StringExtensions.isNullOrEmpty(scheme)) {
                try {
                    Uri uriResult2;
                    uriResult2 = Uri.fromJavaUri(new URI(Uri.DEFAULT_SCHEME,
                            Uri.toJavaUri(uriResult).getSchemeSpecificPart(),
                            Uri.toJavaUri(uriResult).getFragment()));
                    return uriResult2.toString();
                } catch (URISyntaxException ex) {
                    ValueHelper.swallow(ex);
                    return uriResult.toString();
                }
            }

            if (StringExtensions.equals("file", uriResult.getScheme()) == true
                    && !StringExtensions.startsWith(url, "file")) {
                return StringExtensions.concat("file:///", StringExtensions.replace(url, " ", "%20"));
            }
        }
        return url;
    }

    /**
     * Returns null when the list is null or empty, when the extension keyed by this GUID yields no
     * document, or when no hlinkClr child in the hyperlink-color namespace is found.
     */
    static XmlElement getHlinkClrElement(Extension extLstEntry) {
        if (extLstEntry == null || extLstEntry.getExtensions().length == 0)
            return null;


        XmlDocument subTreeDoc = ExtensionHelper.getExtensionDocument(extLstEntry, "{A12FA001-AC4F-418D-AE19-62706E023703}");

        if (subTreeDoc == null)
            return null;

        XmlElement subTreeRootEl = subTreeDoc.getDocumentElement();

        if (subTreeRootEl != null) {
            XmlElement hlinkClrSubTreeEl = (XmlElement) XmlElementFinder.findChildElementInDocument(subTreeRootEl, "hlinkClr",
                    "http://schemas.microsoft.com/office/drawing/2018/hyperlinkcolor");

            if (hlinkClrSubTreeEl != null) {
                return hlinkClrSubTreeEl;
            }
        }

        return null;
    }
}
