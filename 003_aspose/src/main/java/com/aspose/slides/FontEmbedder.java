/*
 * Moves embedded fonts between a presentation package and an EmbeddedFontCollection, in both
 * directions. On load, collectEmbeddedFonts walks the entries of an EmbeddedFontList and resolves
 * each face's relationship id to a part. installEmbeddedFont then installs that part's content and
 * turns a RuntimeException into a warning. On save, writeFontParts gets a list from a factory, and
 * populateFontParts adds one list entry per collection font. It chooses subset, EOT or converted
 * TrueType bytes, writes each as a numbered part through an anonymous FontPartWriter, and links
 * the part under a style face by a new relationship id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.packaging2.DocumentLoader;
import com.aspose.slides.internal.packaging2.FontDataContentType;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class FontEmbedder {
    /**
     * Installs the embedded fonts of the list that are not registered yet.
     */
    public static void collectEmbeddedFonts(
            FontsManager fontRegistry,
            com.aspose.slides.internal.odf.EmbeddedFontList embeddedFonts,
            ResourceRegistry resources) {

        // A null list ends the call at once, and a null or empty font array below does the same,
        // so nothing is installed in either case.
        if (embeddedFonts == null)
            return;

        com.aspose.slides.internal.packaging2.RelationshipCollection rels = resources.getRelationships();
        com.aspose.slides.internal.odf.EmbeddedFont[] fonts = embeddedFonts.getEmbeddedFontArray();

        if (fonts == null || fonts.length <= 0)
            return;

        for (com.aspose.slides.internal.odf.EmbeddedFont fontRef : fonts) {
            // The interruption check runs once per font, before any of its faces. An interruption
            // therefore keeps the fonts already installed and stops before the next one.
            resources.getInterruptionToken().throwIfInterruptionRequested();
            String fontName = fontRef.getFont().getTypeface();

            // If findFont already returns a font for this typeface, none of its faces are
            // installed again.
            if (fontRegistry.getEmbeddedFontTable().findFont(fontName) != null)
                continue;

            // The four face blocks differ only in the face they read and the variant they pass: 0
            // regular, 1 bold, 2 italic, 3 bold italic. These numbers match the style bits that
            // populateFontParts reads, where 3 sets both bits. Every face gets the same charset,
            // parsed panose and pitch-family value.
            if (fontRef.getRegularFace() != null) {
                String relId = fontRef.getRegularFace().getRelationshipId();
                com.aspose.slides.internal.packaging2.Relationship rel = rels.getById(relId);
                // A face whose relationship has no target part installs nothing; the loop goes on
                // to the next face.
                if (rel.getTargetPart() != null) {
                    installEmbeddedFont(fontRegistry.getEmbeddedFontTable(), rel.getTargetPart(), fontName,
                            fontRef.getFont().getCharset(),
                            FontFallbacks.parsePanose(fontRef.getFont().getPanose()),
                            fontRef.getFont().getPitchFamily(), 0, resources);
                }
            }

            if (fontRef.getBoldFace() != null) {
                String relId = fontRef.getBoldFace().getRelationshipId();
                com.aspose.slides.internal.packaging2.Relationship rel = rels.getById(relId);
                if (rel.getTargetPart() != null) {
                    installEmbeddedFont(fontRegistry.getEmbeddedFontTable(), rel.getTargetPart(), fontName,
                            fontRef.getFont().getCharset(),
                            FontFallbacks.parsePanose(fontRef.getFont().getPanose()),
                            fontRef.getFont().getPitchFamily(), 1, resources);
                }
            }

            if (fontRef.getItalicFace() != null) {
                String relId = fontRef.getItalicFace().getRelationshipId();
                com.aspose.slides.internal.packaging2.Relationship rel = rels.getById(relId);
                if (rel.getTargetPart() != null) {
                    installEmbeddedFont(fontRegistry.getEmbeddedFontTable(), rel.getTargetPart(), fontName,
                            fontRef.getFont().getCharset(),
                            FontFallbacks.parsePanose(fontRef.getFont().getPanose()),
                            fontRef.getFont().getPitchFamily(), 2, resources);
                }
            }

            if (fontRef.getBoldItalicFace() != null) {
                String relId = fontRef.getBoldItalicFace().getRelationshipId();
                com.aspose.slides.internal.packaging2.Relationship rel = rels.getById(relId);
                if (rel.getTargetPart() != null) {
                    installEmbeddedFont(fontRegistry.getEmbeddedFontTable(), rel.getTargetPart(), fontName,
                            fontRef.getFont().getCharset(),
                            FontFallbacks.parsePanose(fontRef.getFont().getPanose()),
                            fontRef.getFont().getPitchFamily(), 3, resources);
                }
            }
        }
    }

    /**
     * The part is marked loaded before the install, so the flag stays set even when installFont
     * fails. Only a RuntimeException is caught: it becomes a warning with code 1 that names the
     * font and the FontStyle name of the variant, and the loading loop then continues with the
     * next face.
     */
    private static void installEmbeddedFont(
            EmbeddedFontCollection fontCollection,
            com.aspose.slides.internal.packaging2.Part fontPart,
            String fontName,
            byte charSet,
            byte[] panose,
            int flags,
            int variant,
            ResourceRegistry resources) {

        fontPart.setLoaded(true);
        try {
            fontCollection.installFont(fontName, charSet, panose, flags, variant,
                    fontPart.getContent(), false, resources.getPresentation().getLoadOptions());
        } catch (RuntimeException ex) {
            resources.warn(StringExtensions.concat("Embedded font \"", fontName, " ",
                    EnumHelper.getName(com.aspose.slides.internal.imaging3.FontStyle.class, variant),
                    "\" cannot be installed: General failure"), 1);
        }
    }

    /**
     * Creates a package part holding the given font data.
     */
    private static abstract class FontPartWriter extends MulticastDelegate {
        /**
         * The one implementation, in writeFontParts, ignores its context argument and uses the
         * loadContext captured from the enclosing call.
         */
        public abstract com.aspose.slides.internal.packaging2.Part writePart(ChartLoadContext loadContext, byte[] partData);
    }

    /**
     * Calls the factory once, so every font of the collection goes into a single list. The
     * loadContext relationships serve as the rels that every face is linked through.
     */
    public static void writeFontParts(
            EmbeddedFontCollection fonts,
            com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.EmbeddedFontList> fontListFactory,
            ChartLoadContext loadContext) {

        com.aspose.slides.internal.packaging2.RelationshipCollection rels = loadContext.getRelationships();
        String partPattern = "/ppt/fonts/font{0}.fntdata";
        // font part numbering starts at 1
        int[] partIndexRef = {1};

        com.aspose.slides.internal.odf.EmbeddedFontList list = fontListFactory.invoke();
        populateFontParts(fonts, new FontPartWriter() {
            @Override
            public com.aspose.slides.internal.packaging2.Part writePart(ChartLoadContext lc, byte[] partData) {
                return loadContext.getContext().createPartWithContent(partPattern, new DocumentLoader.FormatOptions() {
                    @Override
                    public int getFormat() {
                        // The counter is a one-element array because a local captured by an
                        // anonymous class must be effectively final. The post-increment hands out
                        // 1, then 2, and so on, shared by every font and face written in this
                        // call.
                        return partIndexRef[0]++;
                    }
                }, new FontDataContentType(), partData);
            }
        }, list, rels, loadContext);
    }

    /**
     * Each collection value is cast to EmbeddedFontData, so a value of any other type throws
     * ClassCastException. Each font gets one list entry that carries its charset, its name, the
     * panose text formatted from getFontBytes and its flags as pitch family, before its faces are
     * written.
     */
    private static void populateFontParts(
            EmbeddedFontCollection fonts,
            FontPartWriter partWriter,
            com.aspose.slides.internal.odf.EmbeddedFontList list,
            com.aspose.slides.internal.packaging2.RelationshipCollection rels,
            ChartLoadContext context) {

        for (KeyValuePair<Object, IFontData> entry : fonts) {
            com.aspose.slides.internal.odf.EmbeddedFont anyFont = list.addEmbeddedFont();
            anyFont.getFont().setCharset(((EmbeddedFontData) entry.getValue()).getCharset());
            anyFont.getFont().setPanose(FontFallbacks.formatPanose(((EmbeddedFontData) entry.getValue()).getFontBytes()));
            // The byte cast keeps only the low eight bits of the flags, so 0x134 is stored as
            // 0x34.
            anyFont.getFont().setPitchFamily((byte) ((EmbeddedFontData) entry.getValue()).getFlags());
            anyFont.getFont().setTypeface(((EmbeddedFontData) entry.getValue()).getFontName());

            IGenericDictionary<Integer, byte[]> fontData;
            // Subset fonts come from the FontsManager for the slide indexes of the context. Each
            // one is run through convertFont, and if that throws a RuntimeException the
            // unconverted bytes are stored under the same key, so one failure does not drop a
            // face.
            if (((EmbeddedFontData) entry.getValue()).getSubset()) {
                fontData = context.getPresentation().getFontsManager()
                        .getSubsetFonts((EmbeddedFontData) entry.getValue(), context.getSlideIndexes());
                IGenericDictionary<Integer, byte[]> ttfData = new Dictionary<Integer, byte[]>();
                for (KeyValuePair<Integer, byte[]> data : fontData) {
                    try {
                        // convertFont takes a one-element FontData array; nothing here reads what
                        // it puts there.
                        FontData[] ttfDataBox = new FontData[1];
                        ttfData.addItem(data.getKey(),
                                FontsManager.convertFont(data.getValue(), ttfDataBox));
                    } catch (RuntimeException ex) {
                        ttfData.addItem(data.getKey(), data.getValue());
                    }
                }
                fontData = ttfData;
            } else {
                // Fonts that are not subset use their stored EOT bytes. Only when the EOT map is
                // empty is every TrueType entry converted, and a conversion failure there is not
                // caught, so it propagates out of writeFontParts.
                fontData = ((EmbeddedFontData) entry.getValue()).getEotFonts();
                if (fontData.size() == 0) {
                    IGenericDictionary<Integer, byte[]> ttfData = new Dictionary<Integer, byte[]>(
                            ((EmbeddedFontData) entry.getValue()).getTrueTypeFonts().size());
                    for (KeyValuePair<Integer, byte[]> data : ((EmbeddedFontData) entry.getValue()).getTrueTypeFonts()) {
                        FontData[] fontDataBox = new FontData[1];
                        byte[] converted = FontsManager.convertFont(data.getValue(), fontDataBox);
                        ttfData.addItem(data.getKey(), converted);
                    }
                    fontData = ttfData;
                }
            }

            // the key holds the style bits: 1 = bold, 2 = italic
            for (KeyValuePair<Integer, byte[]> item : fontData) {
                // Key 0 is regular. The key with both bits set is tested before the single bits,
                // so 3 becomes bold italic and not bold; 1 alone is bold and 2 alone is italic.
                // Each face links to its part through the id of a new relationship added to rels.
                com.aspose.slides.internal.packaging2.Part part = partWriter.writePart(context, item.getValue());
                if (item.getKey() == 0) {
                    anyFont.addRegularFace().setRelationshipId(
                            rels.addRelationshipTo(part).getId());
                } else if ((item.getKey() & 1) == 1 && (item.getKey() & 2) == 2) {
                    anyFont.addBoldItalicFace().setRelationshipId(
                            rels.addRelationshipTo(part).getId());
                } else if ((item.getKey() & 1) == 1) {
                    anyFont.addBoldFace().setRelationshipId(
                            rels.addRelationshipTo(part).getId());
                } else if ((item.getKey() & 2) == 2) {
                    anyFont.addItalicFace().setRelationshipId(
                            rels.addRelationshipTo(part).getId());
                }
            }
        }
    }
}
