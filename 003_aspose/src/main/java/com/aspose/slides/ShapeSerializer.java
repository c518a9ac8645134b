/*
 * Rebuilds a shape from an XML drawing package stored with a binary shape record, and in the other
 * direction packs a shape into such a package. loadShape uses parseShape to read the first shape
 * from the package's drawing parts. When a MetroBlob is present it then copies the record's stored
 * text into the portions, restores hyperlinks through collectHyperlinks and maps theme font
 * references through mapPortionFonts. Without that blob, or when the text restore throws, it reads
 * the binary record instead. saveShape picks a part by shape kind, writes the shape XML, copies
 * the parts it refers to and adds a downrev part, then stores the package bytes as a block in the
 * index table.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.ControlAtom;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.internal.encryption.Block;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordType4063;
import com.aspose.slides.internal.encryption.ShapeAnimationBase;
import com.aspose.slides.internal.encryption.RecordType5001;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.openxml.ShapeElement;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.PackageBuilder;
import com.aspose.slides.internal.packaging2.DrsShapeContentType;
import com.aspose.slides.internal.packaging2.DrsConnectorContentType;
import com.aspose.slides.internal.packaging2.DrsPictureContentType;
import com.aspose.slides.internal.packaging2.DrsInkContentType;
import com.aspose.slides.internal.packaging2.DrsE2oDocContentType;
import com.aspose.slides.internal.packaging2.DrsDownRevContentType;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ShapeSerializer {
    /**
     * Returns null when there is no modern blob, when the link's state is 4, or when parseShape
     * finds no shape. Otherwise the parsed shape is registered with the link's handler and then
     * enriched from the record, so callers get either null or a fully restored shape.
     */
    static Shape loadShape(ContextLink contextLink) {
        if (contextLink.getModernBlob() == null || contextLink.getState() == 4) {
            return null;
        }

        Shape shape = parseShape(contextLink);
        if (shape == null) {
            return null;
        }

        DrawingWriteContext drawingWriteContext = contextLink.getHandler();
        // The handler receives the shape before its data record is read below and before
        // BinaryShapeReader.read uses the handler, so later steps work on this shape.
        drawingWriteContext.setComponent(shape);

        contextLink.setContainerInfo(shape.getContainerInfo());
        shape.setOwnerInfo(contextLink.getOwnerInfo());
        // The transform is recomputed from the link's data record only for a shape whose group
        // itself sits inside another group; shapes in a top-level group keep the transform read
        // from XML.
        if (shape.isGrouped() && shape.getGroupParent().getParentGroup() != null) {
            PointD rectLB = new PointD();
            PointD rectRT = new PointD();
            FlipState flip = new FlipState();
            // Single-element arrays act as out parameters, because calculate may replace each
            // element; the results are copied back into the locals before use.
            PointD[] rectLBRef = {rectLB};
            PointD[] rectRTRef = {rectRT};
            FlipState[] flipRef = {flip};
            BoundsCalculator.calculate(contextLink.getDataRecord(), rectLBRef, rectRTRef, flipRef);
            rectLBRef[0].copyTo(rectLB);
            rectRTRef[0].copyTo(rectRT);
            flipRef[0].copyTo(flip);
            shape.setTransform(rectLB.copy(), rectRT.copy(), flip.copy());
        }

        ShapeProperties spp = drawingWriteContext.getDataRecord();

        // Set when the text restore throws, which forces the binary read path further down even
        // though a MetroBlob exists.
        boolean dirtyDataAdded = false;
        if (contextLink.hasMetroBlob()) {
            IFontData[] fonts = drawingWriteContext.getFonts();
            Dictionary<String, FontData> mappedFonts = new Dictionary<String, FontData>();
            AutoShape aS = ValueConverter.castTo(shape, AutoShape.class);
            // Text is restored only for AutoShapes whose record holds stored text; hud is consumed
            // from the front as each portion takes its characters.
            if (aS != null && spp.getTextContainer() != null && spp.getTextContainer().getText() != null) {
                String hud = spp.getTextContainer().getText();
                // start counts the stored characters consumed so far and is compared with
                // hyperlink positions; linki indexes the list from collectHyperlinks.
                int start = 0;
                int linki = 0;
                String neHud = "";
                List<KeyValuePair<Integer, ControlAtom>> error = collectHyperlinks(spp);
                try {
                    for (int paraI = 0; paraI < aS.getTextFrame().getParagraphs().getCount(); paraI++) {
                        Paragraph tmpPara = (Paragraph) aS.getTextFrame().getParagraphs().get_Item(paraI);
                        for (int portionI = 0; portionI < tmpPara.getPortions().getCount(); portionI++) {
                            Portion tmpP = (Portion) tmpPara.getPortions().get_Item(portionI);

                            // Theme font references are mapped only for portions on a Slide;
                            // mappedFonts is shared across all portions of this shape, so each
                            // font name is resolved once.
                            if (ValueConverter.isInstanceOf(shape.getSlide(), Slide.class)) {
                                mapPortionFonts(fonts, mappedFonts, tmpP.getPortionFormat());
                            }

                            // Each portion takes as many stored characters as its raw text has,
                            // capped by what is left. Example: raw text "Hello" with hud "Hi" left
                            // gives range 2, and start grows by 2.
                            int range = IndexMath.min(tmpP.getRawText().length(), hud.length());
                            start += range;

                            // Entries whose position lies below the running end are passed over,
                            // and the first remaining entry is read into the portion. Example:
                            // positions 3 and 9 with start 5 skip the entry at 3 and read the one
                            // at 9. linki is not advanced after reading, so a later linked portion
                            // can still use the same entry.
                            if (tmpP.getPortionFormat().getHyperlinkClick() != null && linki < error.size()) {
                                // skip hyperlinks that start before the end of this portion
                                while (linki < error.size() && error.get_Item(linki).getKey() < start) {
                                    linki++;
                                }

                                // Running out of entries throws; the catch below turns that into
                                // the binary fallback.
                                if (linki >= error.size()) {
                                    throw new com.aspose.slides.exceptions.Exception("Hyperlink restoring for MetroBlob went wrong");
                                }

                                tmpP.getPortionFormat().setHyperlinkClick(HyperlinkWriter.readHyperlink(error.get_Item(linki).getValue(), drawingWriteContext));
                            }

                            // Once the stored text is used up no text is replaced, but the loop
                            // goes on, so the remaining portions still get fonts and hyperlinks.
                            if (StringExtensions.isNullOrEmpty(hud)) {
                                continue;
                            }

                            // a portion made only of '_' and spaces takes its characters from the stored text
                            if (!StringExtensions.isNullOrEmpty(tmpP.getText()) && "".equals(StringExtensions.replace(StringExtensions.replace(tmpP.getText(), "_", ""), " ", ""))) {
                                // Each '_' position takes the stored character in upper case and
                                // every other position in lower case; stored characters beyond the
                                // portion's text are copied unchanged. Example: portion "_ _" with
                                // stored "abc" becomes "AbC".
                                String substr = StringExtensions.substring(hud, 0, range);
                                String tmpPText = tmpP.getText();
                                TextBuilder sb = new TextBuilder();

                                for (int charI = 0; charI < substr.length(); charI++) {
                                    if (charI < tmpPText.length()) {
                                        if (tmpPText.charAt(charI) == '_') {
                                            sb.append(StringExtensions.toUpper(CharExtensions.charToString(substr.charAt(charI))));
                                        }
                                        else {
                                            sb.append(StringExtensions.toLower(CharExtensions.charToString(substr.charAt(charI))));
                                        }
                                    }
                                    else {
                                        sb.appendChar(substr.charAt(charI));
                                    }
                                }

                                tmpP.setText(sb.toString());
                            }
                            else {
                                tmpP.setText(StringExtensions.substring(hud, 0, range));
                            }

                            // A leading '\r' after the consumed characters marks the paragraph's
                            // end, so the paragraph's remaining portions are skipped.
                            hud = StringExtensions.remove(hud, 0, range);
                            if (StringExtensions.startsWith(hud, "\r")) {
                                break;
                            }
                        }

                        // The '\r' is dropped once per paragraph so the next paragraph starts on
                        // its own text.
                        if (StringExtensions.startsWith(hud, "\r")) {
                            hud = StringExtensions.remove(hud, 0, 1);
                        }
                    }
                }
                catch (RuntimeException ex) {
                    dirtyDataAdded = true;
                }

                // For source kind 1, and only when the load options ask for it, fill and effect
                // are reset; line and 3D formats are reset only when present.
                if (aS.getSourceInfo().getFormatInfo().getSourceKind() == 1) {
                    if (drawingWriteContext.getLoadOptions().shouldResetFormats()) {
                        ((FillFormat)aS.getFillFormat()).resetState();
                        ((EffectFormat)aS.getEffectFormat()).reset();
                        if (aS.getLineFormat() != null) {
                            ((LineFormat)aS.getLineFormat()).reset();
                        }

                        if (aS.getThreeDFormat() != null) {
                            ((ThreeDFormat)aS.getThreeDFormat()).resetToDefaults();
                        }
                    }
                }
            }

            // Program tags named AS_UNIQUEID restore the shape's unique id; every other name/value
            // pair is added to the shape's custom tags.
            if (spp != null && spp.getClientData() != null && spp.getClientData().getProgTags() != null) {
                for (int i = 0; i < spp.getClientData().getProgTags().getTags().length; i++) {
                    RecordType5001 data = spp.getClientData().getProgTags().getTags()[i];
                    if ("AS_UNIQUEID".equals(data.getName().getText())) {
                        shape.restoreUniqueId(data.getValue().getText());
                    }
                    else {
                        shape.getCustomData().getTags().add(data.getName().getText(), data.getValue().getText());
                    }
                }
            }

            // Autofit type 1 is applied here, after the text has been restored, so the fit is
            // computed on the final text.
            if (aS != null && aS.getTextFrame().getTextFrameFormat().getAutofitType() == 1) {
                aS.applyAutofit();
            }
        }

        // The binary record is read when no MetroBlob exists or when the text restore above
        // failed.
        if (!contextLink.hasMetroBlob() || dirtyDataAdded) {
            BinaryShapeReader.read(drawingWriteContext);

            AutoShape autoShape = ValueConverter.castTo(shape, AutoShape.class);
            if (autoShape != null) {
                // Property 191 is read as a PatternRef; when its bit 2 is clear the transform is
                // recomputed from spp. Example: value 6 has the bit set and keeps the transform,
                // while value 4 triggers the recalculation.
                if (spp.getTextProperties().getProperties().getProperty(191) != null) {
                    int lineStyles = ((PatternRef)spp.getTextProperties().getProperties().getProperty(191)).getValue();
                    if ((lineStyles & 2L) != 2L) {
                        PointD rectLB = new PointD();
                        PointD rectRT = new PointD();
                        FlipState flip = new FlipState();
                        PointD[] rectLBRef = {rectLB};
                        PointD[] rectRTRef = {rectRT};
                        FlipState[] flipRef = {flip};

                        BoundsCalculator.calculate(spp, rectLBRef, rectRTRef, flipRef);
                        rectLBRef[0].copyTo(rectLB);
                        rectRTRef[0].copyTo(rectRT);
                        flipRef[0].copyTo(flip);
                        autoShape.setTransform(rectLB.copy(), rectRT.copy(), flip.copy());
                    }
                }
            }

            ShapeExporter.applyHyperlinksAndTags(contextLink);
        }

        return shape;
    }

    /**
     * Handles the latin, east Asian, complex script and symbol slots in the same way. A theme
     * reference is resolved once per name through mappedFonts and is then replaced by a new
     * FontData built from the matched font. The effective format is computed lazily, at most once
     * per call, and only when an unmapped reference is met.
     */
    private static void mapPortionFonts(IFontData[] fonts, Dictionary<String, FontData> mappedFonts, PortionFormat portionFormat) {
        IFontData latinFont = portionFormat.getLatinFont();
        IFontData eastAsianFont = portionFormat.getEastAsianFont();
        IFontData complexScriptFont = portionFormat.getComplexScriptFont();
        IFontData symbolFont = portionFormat.getSymbolFont();
        IPortionFormatEffectiveData defaultProperties = null;

        if (isThemeFontRef(latinFont)) {
            if (!mappedFonts.containsKey(latinFont.getFontName())) {
                if (defaultProperties == null) {
                    defaultProperties = portionFormat.getEffective();
                }

                mapFontEntry(fonts, mappedFonts, latinFont, defaultProperties.getLatinFont());
            }

            FontData mapped = lookupMappedFont(mappedFonts, latinFont);
            if (mapped != null) {
                portionFormat.setLatinFont(mapped);
            }
        }

        if (isThemeFontRef(eastAsianFont)) {
            if (!mappedFonts.containsKey(eastAsianFont.getFontName())) {
                if (defaultProperties == null) {
                    defaultProperties = portionFormat.getEffective();
                }

                mapFontEntry(fonts, mappedFonts, eastAsianFont, defaultProperties.getEastAsianFont());
            }

            FontData mapped = lookupMappedFont(mappedFonts, eastAsianFont);
            if (mapped != null) {
                portionFormat.setEastAsianFont(mapped);
            }
        }

        if (isThemeFontRef(complexScriptFont)) {
            if (!mappedFonts.containsKey(complexScriptFont.getFontName())) {
                if (defaultProperties == null) {
                    defaultProperties = portionFormat.getEffective();
                }

                mapFontEntry(fonts, mappedFonts, complexScriptFont, defaultProperties.getComplexScriptFont());
            }

            FontData mapped = lookupMappedFont(mappedFonts, complexScriptFont);
            if (mapped != null) {
                portionFormat.setComplexScriptFont(mapped);
            }
        }

        if (isThemeFontRef(symbolFont)) {
            if (!mappedFonts.containsKey(symbolFont.getFontName())) {
                if (defaultProperties == null) {
                    defaultProperties = portionFormat.getEffective();
                }

                mapFontEntry(fonts, mappedFonts, symbolFont, defaultProperties.getSymbolFont());
            }

            FontData mapped = lookupMappedFont(mappedFonts, symbolFont);
            if (mapped != null) {
                portionFormat.setSymbolFont(mapped);
            }
        }
    }

    /**
     * A reference needs a name starting with "+" plus charset 1 or pitch family 0; the 0xff masks
     * read both bytes as unsigned values.
     */
    private static boolean isThemeFontRef(IFontData fontData) {
        return fontData != null
                && ((((FontData)fontData).getCharset() & 0xff) == 1 || (((FontData)fontData).getPitchFamily() & 0xff) == 0)
                && StringExtensions.startsWith(fontData.getFontName(), "+");
    }

    /**
     * Searches fonts in order for the first one named like the effective font and caches it under
     * the reference's name. When nothing matches it caches null, so that name is not searched
     * again and its portions keep their reference.
     */
    private static void mapFontEntry(IFontData[] fonts, Dictionary<String, FontData> mappedFonts, IFontData fontData, IFontData defaultProperties) {
        for (IFontData font : fonts) {
            if (StringExtensions.areEqual(font.getFontName(), defaultProperties.getFontName())) {
                mappedFonts.addItem(fontData.getFontName(), (FontData)font);
                return;
            }
        }

        mappedFonts.addItem(fontData.getFontName(), null);
    }

    /**
     * Builds a fresh FontData on each call, keeping the reference's name and font type but taking
     * charset, pitch family and panose from the mapped font; a cached null yields null.
     */
    private static FontData lookupMappedFont(Dictionary<String, FontData> mappedFonts, IFontData fontData) {
        FontData mapped = mappedFonts.get_Item(fontData.getFontName());
        return mapped == null
                ? null
                : new FontData(fontData.getFontName(), mapped.getCharset(), mapped.getPitchFamily(), ((FontData)fontData).getFontType(), mapped.getPanose());
    }

    // pairs each hyperlink's text position with its control atom, in order of appearance
    private static List<KeyValuePair<Integer, ControlAtom>> collectHyperlinks(ShapeProperties spp) {
        // Built in two passes over the same records. The first pass gathers every ControlAtom
        // nested in ShapeAnimationBase records, in order. The second pass pairs each
        // RecordType4063 of kind 0 with the next gathered atom, using the record's position as the
        // key.
        List<KeyValuePair<Integer, ControlAtom>> error = new List<KeyValuePair<Integer, ControlAtom>>();
        List<ControlAtom> errors = new List<ControlAtom>();

        // Counts atoms already paired, so the nth kind-0 record gets the nth atom.
        int atomI = 0;
        if (spp != null && spp.getTextContainer() != null) {
            Iterator<Record> tmpSpIterator = spp.getTextContainer().getRecords().iterator();
            try {
                while (tmpSpIterator.hasNext()) {
                    Record item = tmpSpIterator.next();
                    if (ValueConverter.isInstanceOf(item, ShapeAnimationBase.class)) {
                        Iterator<Record> tmpCaIterator = ((ShapeAnimationBase)item).getRecords().iterator();
                        try {
                            while (tmpCaIterator.hasNext()) {
                                Record tmpARecord = tmpCaIterator.next();
                                if (ValueConverter.isInstanceOf(tmpARecord, ControlAtom.class)) {
                                    errors.addItem((ControlAtom)tmpARecord);
                                }
                            }
                        }
                        finally {
                            // Iterators are disposed in finally blocks when they implement
                            // IDisposable, so this happens even if reading throws.
                            if (ValueConverter.isDisposableIterator(tmpCaIterator, IDisposable.class)) {
                                ((IDisposable)tmpCaIterator).dispose();
                            }
                        }
                    }
                }
            }
            finally {
                if (ValueConverter.isDisposableIterator(tmpSpIterator, IDisposable.class)) {
                    ((IDisposable)tmpSpIterator).dispose();
                }
            }

            Iterator<Record> anchorIterator = spp.getTextContainer().getRecords().iterator();
            try {
                while (anchorIterator.hasNext()) {
                    RecordType4063 tmpAd = ValueConverter.castTo(anchorIterator.next(), RecordType4063.class);
                    // Records of any other kind are ignored and consume no atom.
                    if (tmpAd != null && tmpAd.getKind() == 0) {
                        error.addItem(new KeyValuePair<Integer, ControlAtom>(tmpAd.getPosition(), errors.get_Item(atomI++)));
                    }
                }
            }
            finally {
                if (ValueConverter.isDisposableIterator(anchorIterator, IDisposable.class)) {
                    ((IDisposable)anchorIterator).dispose();
                }
            }
        }

        return error;
    }

    /**
     * Walks the drawing parts in order and returns the first shape built from any child element. A
     * part whose XML fails to parse, with the XmlException swallowed, or that yields no element
     * ends the whole search with null rather than moving on to the next part.
     */
    private static Shape parseShape(ContextLink contextLink) {
        GroupShape group = contextLink.getSlide().getGroupShape();
        List<Part> shapeTrees = contextLink.getModernBlob().getDrawingParts();
        ControlContext2 controlContext = contextLink.getOwner().getSlideContext();

        SlideCopyUtil.writeMarkerAndResolveMode(null, null, controlContext.getContext());

        Iterator<Part> partIterator = shapeTrees.iterator();
        try {
            while (partIterator.hasNext()) {
                Part treePart = partIterator.next();
                ShapeXmlConverter e2oReader = new ShapeXmlConverter(treePart, controlContext.getContext());

                NamedElement namedElement = null;
                try {
                    namedElement = e2oReader.read(controlContext);
                } catch (XmlException xmlException) {
                    ValueHelper.swallow(xmlException);
                }

                if (namedElement == null) {
                    return null;
                }

                // The part's relationships go on the shared context before the children are read,
                // so the element readers, which receive controlContext, see this part's
                // relationships.
                controlContext.getContext().setRelationships(treePart.getRelationships());

                Iterator e2OIterator = namedElement.getChildren().iterator();

                try {
                    while (e2OIterator.hasNext()) {
                        ShapeElement tmpXElement = (ShapeElement) e2OIterator.next();
                        IShape xShape = ShapeElementReader.readShape(tmpXElement, group, controlContext);
                        if (xShape != null) {
                            // Only the first shape produced is returned; later child elements and
                            // later parts are not read.
                            return (Shape)xShape;
                        }
                    }
                } finally {
                    if (ValueConverter.isDisposableIterator(e2OIterator, IDisposable.class)) {
                        ((IDisposable)e2OIterator).dispose();
                    }
                }
            }
        }
        finally {
            if (ValueConverter.isDisposableIterator(partIterator, IDisposable.class)) {
                ((IDisposable)partIterator).dispose();
            }
        }

        return null;
    }

    /**
     * Uses the container's shape, falling back to its target shape, and does nothing when the
     * slide view has no presentation.
     */
    static void saveShape(Container containerContext) {
        ColorMapOwner dc = containerContext.getContext();
        IndexTable fdgIt = containerContext.getIndexTable();
        Shape sp = containerContext.getShape();
        if (sp == null) {
            sp = containerContext.getTargetShape();
        }

        if (containerContext.getSlideViewBase().getPresentation() != null) {
            boolean isShapeKnown = false;

            // An exact Container, not a subclass, or a SlideNode counts as known from the start;
            // other containers become known only when the XML write below succeeds, and only known
            // shapes get their block.
            if (containerContext.getClass() == Container.class || ValueConverter.isInstanceOf(containerContext, SlideNode.class)) {
                isShapeKnown = true;
            }

            PackageBuilder builder = new PackageBuilder();
            containerContext.getContext().getConversionLog().getWriter().attachPackage(builder.getPackage());
            Part root = null;

            // Part names are chosen by the first matching check, so AutoShape wins over later
            // tests. Shapes matching none, or a null shape, get no shape part, only the downrev
            // part.
            if (sp != null) {
                if (ValueConverter.isInstanceOf(sp, AutoShape.class)) {
                    root = builder.createPart("/drs/shapexml.xml", null, new DrsShapeContentType());
                }
                else if (ValueConverter.isInstanceOf(sp, IGroupShape.class)
                        || ValueConverter.isInstanceOf(sp, ITable.class)
                        || ValueConverter.isInstanceOf(sp, SmartArt.class)) {
                    root = builder.createPart("/drs/e2oDoc.xml", null, new DrsE2oDocContentType());
                }
                else if (ValueConverter.isInstanceOf(sp, IConnector.class)) {
                    root = builder.createPart("/drs/connector.xml", null, new DrsConnectorContentType());
                }
                else if (ValueConverter.isInstanceOf(sp, IPictureFrame.class)) {
                    root = builder.createPart("/drs/picturexml.xml", null, new DrsPictureContentType());
                }
                else if (ValueConverter.isInstanceOf(sp, Ink.class)) {
                    root = builder.createPart("/drs/inkxml.xml", null, new DrsInkContentType());
                }
            }

            if (root != null) {
                builder.getPackage().addPart(root);
                ShapeXmlConverter e2oWriter = new ShapeXmlConverter(root, dc.getConversionLog().getWriter());

                // After a successful write, each relationship target is matched by name against
                // the source package's parts, and every match is included. Example: a target equal
                // to an existing part name pulls that part in, while unmatched targets add
                // nothing.
                if (e2oWriter.write(sp, dc.getTimeline())) {
                    isShapeKnown = true;

                    Iterator<Relationship> relationshipIterator = root.getRelationships().iterator();
                    try {
                        while (relationshipIterator.hasNext()) {
                            Relationship forderRelationship = relationshipIterator.next();
                            // copy the parts that the written shape refers to
                            for (Part manifest : dc.getConversionLog().getWriter().getSourcePackage().getParts()) {
                                if (StringExtensions.areEqual(manifest.getPartName(), forderRelationship.getTarget())) {
                                    builder.includePart(manifest);
                                }
                            }
                        }
                    }
                    finally {
                        if (ValueConverter.isDisposableIterator(relationshipIterator, IDisposable.class)) {
                            ((IDisposable)relationshipIterator).dispose();
                        }
                    }
                }
            }

            // The downrev part is added whether or not a shape part was written, and it holds the
            // shape properties for the same shape.
            Part downrevPart = builder.createPart("/drs/downrev.xml", null, new DrsDownRevContentType());
            builder.getPackage().addPart(downrevPart);
            new DownRevStgAccessor(downrevPart, dc.getConversionLog().getWriter()).writeShapeProperties(sp, containerContext);

            if (isShapeKnown) {
                // The whole package, including the downrev part, is serialized and added to the
                // index table as a block tagged 937.
                Block orawp = new Block(937, builder.toByteArray());
                fdgIt.getTable().add(orawp);
            }
        }
    }
}
