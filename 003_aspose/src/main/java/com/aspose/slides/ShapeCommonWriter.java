/*
 * Moves placeholder information from shapes into writer state during a presentation conversion.
 * applyToShape decodes a target shape's placeholder type and orientation from a type code, settles
 * its index from a type map or the predecessor link, then creates the placeholder.
 * applyPlaceholderText first lets master-notes and slide header/footer handling clear the
 * container flags. It then picks a text-type index for the builder by slide kind and attaches the
 * shape's text frame under that type. Both entry points stop early unless a byte marker has at
 * least 21 bytes and byte 10 is 0x64 or 0x3.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.odf.HeaderFooter2;
import com.aspose.slides.internal.records.DateTimeFieldRenderer;
import com.aspose.slides.internal.records.FieldContext;
import com.aspose.slides.internal.records.FieldRenderer;
import com.aspose.slides.internal.encryption.FillState;
import com.aspose.slides.internal.records.FooterFieldRenderer;
import com.aspose.slides.internal.records.HeaderFieldRenderer;
import com.aspose.slides.internal.encryption.RecordType1055;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.records.SlideNumberFieldRenderer;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.HeadersFootersContainer;
import com.aspose.slides.internal.records.TextContextFactory;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ShapeCommonWriter
{
    /**
     * Returns quietly when there is no target shape or its type code is 0. It throws when a target
     * exists but the component is not a Shape. The index may be set twice, in order: first from
     * the owner's type map (only when the flag value is 1), then from the predecessor. So a
     * predecessor that has a target shape always decides the final index.
     */
    static void applyToShape(final ContextLink context) {
        final byte[] bytes = context.getOwner().getDeserializationContext().getEncodingMarker();
        final ComponentMeta targetShape = context.getHandler().getTargetShape();
        if (targetShape == null) {
            return;
        }
        final Shape shape = ValueConverter.castTo(context.getHandler().getComponent(), Shape.class);
        if (shape == null) {
            throw new NullReferenceException("No target shape for placeholder!");
        }
        final int typeCode = targetShape.getTypeCode();
        if (typeCode == 0) {
            return;
        }
        byte placeholderType = 0;
        byte orientation = 0;
        // out parameters filled from the type code
        final byte[] typeHolder = { placeholderType };
        final byte[] orientationHolder = { orientation };
        AngleCodec.fillTypeCode(typeCode, typeHolder, orientationHolder);
        placeholderType = typeHolder[0];
        orientation = orientationHolder[0];
        if (targetShape.getFlagValue() == 1) {
            final IGenericDictionary placeholdersByType = context.getOwner().getPlaceholdersByType();
            if (placeholdersByType != null && placeholdersByType.containsKey(placeholderType)) {
                targetShape.setIndex(((Placeholder)placeholdersByType.get_Item(placeholderType)).getIndex());
            }
        }
        final ContextLink predecessor = context.getPredecessor();
        // A parent-slide placeholder whose shape id matches the round-trip record takes priority.
        // Otherwise the predecessor's own target index is copied.
        if (predecessor != null && predecessor.getHandler().getTargetShape() != null) {
            final Placeholder matchingPlaceholder = findMatchingPlaceholder(context, predecessor);
            if (matchingPlaceholder != null) {
                targetShape.setIndex(matchingPlaceholder.getIndex());
            }
            else {
                targetShape.setIndex(predecessor.getHandler().getTargetShape().getIndex());
            }
        }
        // The placeholder is created only after the index is settled, and never with a custom
        // prompt. Shorter markers, or a byte 10 other than 0x64 or 0x3, leave the shape without
        // one.
        if (bytes.length < 21) {
            return;
        }
        if ((bytes[10] & 0xFF) != 0x64 && (bytes[10] & 0xFF) != 0x3) {
            return;
        }
        shape.createPlaceholder(placeholderType, orientation, targetShape.getShapeType(), targetShape.getIndex(), false);
    }
    
    /**
     * Returns the first placeholder, in iteration order, among the parent slide's placeholder
     * shapes whose raw shape id equals the id in the data record's round-trip record. It gives
     * null unless the owner's slide type is 4, the round-trip record and the target shape exist,
     * and any predecessor belongs to a MasterSlide. A null predecessor passes that last test.
     */
    private static Placeholder findMatchingPlaceholder(final ContextLink context, final ContextLink predecessor) {
        if (context.getOwner().getSlideType() != 4) {
            return null;
        }
        final RecordType1055 styleRecord = context.getDataRecord().getClientData() == null ? null : context.getDataRecord().getClientData().getRoundTripShapeId();
        if (styleRecord == null) {
            return null;
        }
        if (context.getHandler().getTargetShape() == null) {
            return null;
        }
        if (predecessor != null && ValueConverter.castTo(predecessor.getOwner().getSlide(), MasterSlide.class) == null) {
            return null;
        }
        // The owner's slide is cast to Slide directly, so any other slide object here throws
        // ClassCastException.
        final Iterator iterator = DeserializedSlide.getPlaceholderShapes(((Slide)context.getOwner().getSlide()).getParentSlide()).iterator();
        try {
            while (iterator.hasNext()) {
                final Shape shape = (Shape)iterator.next();
                final Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
                // Shapes whose placeholder is missing or is not a Placeholder are skipped before
                // their ids are compared.
                if (placeholder == null) {
                    continue;
                }
                if (shape.getShapeIdRaw() != styleRecord.getId()) {
                    continue;
                }
                return placeholder;
            }
            return null;
        }
        finally {
            // Runs on both the found and the not-found path, disposing the iterator only when it
            // implements IDisposable.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
    
    /**
     * Order matters here. applyMasterNotesFlags and applyNotesPlaceholder may clear the container
     * flags, and the flags check right after them then ends the method. applyPlaceholderStyle sets
     * the builder size to 0 when it handles a text placeholder, so such shapes pass the size check
     * and the code below runs as well. Shapes that are not AutoShapes get a null autoShape, and
     * their frames are attached only through paths that check for it.
     */
    static void applyPlaceholderText(final Container container) {
        final byte[] bytes = container.getContext().getConversionLog().getRawBytes();
        final PlaceholderBuilder builder = container.getPlaceholderState();
        if (builder == null) {
            return;
        }
        if (container.getContext().isTransient()) {
            return;
        }
        applyMasterNotesFlags(container);
        applyNotesPlaceholder(container);
        if (!container.getFlags()) {
            return;
        }
        if (bytes.length < 21) {
            return;
        }
        if ((bytes[10] & 0xFF) != 0x64 && (bytes[10] & 0xFF) != 0x3) {
            return;
        }
        applyPlaceholderStyle(builder);
        if (builder.getSize() != 0) {
            return;
        }
        final Shape shape = container.getShape();
        final AutoShape autoShape = ValueConverter.castTo(shape, AutoShape.class);
        final Placeholder placeholder = (Placeholder)shape.getPlaceholder();
        // Kind 0 replaces the kind 1 that applyPlaceholderStyle may have just set.
        builder.setContainerKind(0);
        // Layout-like contexts choose the header/footer container and the text-type mapping by
        // slide type. Types 0, 2 and 3 use the slide headers/footers, 5 and 7 the notes
        // headers/footers, and 6 only sets an index. Any other slide type leaves both unset.
        if (container.getContext().isLayoutLike()) {
            HeadersFootersContainer textBodyState = null;
            switch (container.getContext().getSlideType()) {
                case 0:
                case 2:
                case 3: {
                    textBodyState = container.getContext().getConversionLog().getDocumentContainer().getSlideHeadersFooters();
                    builder.setIndex(AngleCodec.byteToTextType(placeholder.getType()));
                    break;
                }
                case 5:
                case 7: {
                    textBodyState = container.getContext().getConversionLog().getDocumentContainer().getNotesHeadersFooters();
                    builder.setIndex(AngleCodec.byteToIntCase(placeholder.getType()));
                    break;
                }
                case 6: {
                    builder.setIndex(AngleCodec.byteToIntChar(placeholder.getType()));
                    break;
                }
            }
            if (isTextPlaceholder(placeholder)) {
                // A new TextFrame is created for the shape and, when the shape already has a
                // frame, filled from it through copyFrom before it is attached.
                final TextFrame frame = new TextFrame(autoShape);
                if (autoShape != null && autoShape.getTextFrame() != null) {
                    frame.copyFrom((TextFrame)autoShape.getTextFrame());
                }
                container.attachTextFrame(frame, TextContextFactory.resolve(builder.getIndex(), builder.getStyleContext()));
                // A field renderer is chosen only when the first portion of the first paragraph
                // holds a field. An empty frame, or one without a leading field, is attached
                // without a renderer.
                if (frame.getParagraphs().getCount() > 0 && frame.getParagraphs().get_Item(0).getPortions().getCount() > 0 && frame.getParagraphs().get_Item(0).getPortions().get_Item(0).getField() != null) {
                    final FieldContext fieldContext = container.getTextFrameState().getRoot().getContext();
                    FieldRenderer fieldRenderer = null;
                    switch (placeholder.getType()) {
                        case 7: {
                            fieldRenderer = new HeaderFieldRenderer(fieldContext);
                            break;
                        }
                        case 5: {
                            fieldRenderer = new SlideNumberFieldRenderer(fieldContext);
                            break;
                        }
                        case 4: {
                            fieldRenderer = new DateTimeFieldRenderer(fieldContext);
                            if (textBodyState != null) {
                                final IPortion portion = frame.getParagraphs().get_Item(0).getPortions().get_Item(0);
                                // The format id comes from the field type's internal string and
                                // the LCID of the culture for the portion's language id. Only the
                                // low 8 bits are kept, so 0x1A5 would be stored as 0xA5. It is
                                // written only when the slide type chose a header/footer
                                // container.
                                textBodyState.getAtom().setDateFormatId((short)(AngleCodec.lookupDateFormatIndex(portion.getField().getType().getInternalString(), new Nullable<Integer>(ParagraphIndentMath.getCultureByLanguageId(portion.getPortionFormat().getLanguageId()).getLCID())) & 0xFF));
                                break;
                            }
                            break;
                        }
                        case 6: {
                            fieldRenderer = new FooterFieldRenderer(fieldContext);
                            break;
                        }
                        default: {
                            // isTextPlaceholder admits only types 4 to 7, all handled above, so
                            // this branch only reports and leaves the renderer null.
                            Diagnostics.report("");
                            break;
                        }
                    }
                    if (fieldRenderer != null) {
                        // The text becomes "*" when it is null, empty, or ends in neither "*" nor
                        // "‹#›". For example, "Footer" becomes "*", while "Page ‹#›" is kept.
                        if (StringExtensions.isNullOrEmpty(frame.getText()) || (!StringExtensions.endsWith(frame.getText(), "*") && !StringExtensions.endsWith(frame.getText(), StringExtensions.concat("\u2039", "#", "\u203a")))) {
                            frame.setText("*");
                        }
                        fieldContext.getRoot().setFieldRenderer(fieldRenderer);
                    }
                }
            }
            else if (autoShape != null) {
                // Other placeholders attach the shape's own frame directly, with no copy and no
                // renderer.
                container.attachTextFrame(autoShape.getTextFrame(), TextContextFactory.resolve(builder.getIndex(), builder.getStyleContext()));
            }
        }
        else if (ValueConverter.isInstanceOf(shape.getSlide(), ISlide.class)) {
            // On a regular slide the text type depends on both the placeholder type and its
            // orientation. applyFrameValue does nothing for shapes that are not AutoShapes.
            builder.setIndex(AngleCodec.byteToIntByFlag(shape.getPlaceholder().getType(), shape.getPlaceholder().getOrientation()));
            applyFrameValue(TextContextFactory.resolve(builder.getIndex(), builder.getStyleContext()), container);
        }
        else if (ValueConverter.isInstanceOf(shape.getSlide(), INotesSlide.class) || ValueConverter.isInstanceOf(shape.getSlide(), IMasterNotesSlide.class)) {
            final int textType = AngleCodec.byteToIntChar(shape.getPlaceholder().getType());
            // On notes and master notes slides, a text type of 0 clears the flags instead of
            // attaching text. A frame with null or empty text is not attached either, but the
            // index is still set.
            if (textType != 0) {
                builder.setIndex(textType);
                if (autoShape != null && autoShape.getTextFrame() != null && !StringExtensions.isNullOrEmpty(autoShape.getTextFrame().getText())) {
                    container.attachTextFrame(autoShape.getTextFrame(), TextContextFactory.resolve(builder.getIndex(), builder.getStyleContext()));
                }
            }
            else {
                container.setFlags(false);
            }
        }
    }
    
    /**
     * Makes sure property 511 of the container's property table holds a FillState, creating and
     * storing one when the slot is empty or holds another type. The flag ends up true for every
     * builder index except 13, which leaves it false.
     */
    static void writeCommon(final PlaceholderBuilder builder) {
        final ShapeTextProperties textProperties = builder.getContainer().getTextProperties();
        FillState fillState = ValueConverter.castTo(textProperties.getPropertyTable().getProperty(511), FillState.class);
        if (fillState == null) {
            fillState = new FillState();
            textProperties.getPropertyTable().setFillState(fillState);
        }
        fillState.setFlag(false);
        if (builder.getIndex() != 13) {
            fillState.setFlag(true);
        }
    }
    
    /**
     * Applies only to slide type 6. For date (4), slide number (5), footer (6) and header (7)
     * placeholders, it ANDs the flags with the negated master-notes visibility setting. A visible
     * item clears the flags, and a hidden one leaves them unchanged. Other types, a missing master
     * notes slide or a missing header/footer leave the flags untouched.
     */
    private static void applyMasterNotesFlags(final Container container) {
        if (container.getContext().getSlideType() != 6) {
            return;
        }
        final MasterNotesSlide slide = ValueConverter.castTo(container.getContext().getConversionLog().getPresentation().getMasterNotesSlideManager().getMasterNotesSlide(), MasterNotesSlide.class);
        if (slide != null) {
            final HeaderFooter2 headerFooter = slide.getHeaderFooterHolder().getHeaderFooter();
            if (headerFooter != null) {
                switch (container.getShape().getPlaceholder().getType()) {
                    case 4: {
                        container.setFlags(container.getFlags() & !headerFooter.isShowDateTime());
                        break;
                    }
                    case 5: {
                        container.setFlags(container.getFlags() & !headerFooter.isShowSldNum());
                        break;
                    }
                    case 6: {
                        container.setFlags(container.getFlags() & !headerFooter.isShowFooter());
                        break;
                    }
                    case 7: {
                        container.setFlags(container.getFlags() & !headerFooter.isShowHeader());
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Types 4, 5 and 6 write field-style state into the slide's import text body state and then
     * clear the flags, which stops applyPlaceholderText right after this call. Other types leave
     * the flags as they are. The shape must be an AutoShape and the import state a SlideContainer.
     */
    private static void applyNotesPlaceholder(final Container container) {
        final ColorMapOwner shapeState = container.getContext();
        // Nothing is written, and the flags are kept, unless hasPlaceholderDefaults finds footer
        // or date defaults for this slide.
        if (!hasPlaceholderDefaults(shapeState)) {
            return;
        }
        final Shape shape = container.getShape();
        boolean handled = true;
        switch (shape.getPlaceholder().getType()) {
            case 4: {
                final HeadersFootersContainer textBodyState = ((SlideContainer)shapeState.getImportState()).getOrCreateHeadersFooters();
                textBodyState.getAtom().setDateTimeVisible(true);
                // The user-date flag is the inverse of hasTextFrame, and in that case the frame's
                // text is stored as the user date. Otherwise the format id is read from the first
                // portion's field. That read needs at least one paragraph and one portion, and a
                // non-null field, or it throws.
                final boolean flag = !((AutoShape)shape).hasTextFrame();
                textBodyState.getAtom().setUserDate(flag);
                if (flag) {
                    textBodyState.setUserDateText(((TextFrame)((AutoShape)shape).getTextFrame()).getText());
                    break;
                }
                final IPortion portion = ((AutoShape)shape).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
                textBodyState.getAtom().setDateFormatId((short)(AngleCodec.lookupDateFormatIndex(portion.getField().getType().getInternalString(), new Nullable<Integer>(ParagraphIndentMath.getCultureByLanguageId(portion.getPortionFormat().getLanguageId()).getLCID())) & 0xFF));
                break;
            }
            case 5: {
                ((SlideContainer)shapeState.getImportState()).getOrCreateHeadersFooters().getAtom().setSlideNumberVisible(true);
                break;
            }
            case 6: {
                final HeadersFootersContainer textBodyState2 = ((SlideContainer)shapeState.getImportState()).getOrCreateHeadersFooters();
                textBodyState2.getAtom().setFooterVisible(true);
                textBodyState2.setFooterText(((TextFrame)((AutoShape)shape).getTextFrame()).getText());
                break;
            }
            default: {
                handled = false;
                break;
            }
        }
        if (handled) {
            container.setFlags(false);
        }
    }
    
    /**
     * Caches its answer in the shape state's nullable flags, so later calls return the stored
     * value. A slide that is not a Slide gives false without caching. A conversion log that
     * reports footer or date-time visible gives true. Otherwise the result is true only when the
     * footer placeholder has text content and the date placeholder has text content or a text
     * frame.
     */
    private static boolean hasPlaceholderDefaults(final ColorMapOwner shapeState) {
        final Slide slide = ValueConverter.castTo(shapeState.getSlide(), Slide.class);
        if (slide == null) {
            return false;
        }
        if (shapeState.getFlags().hasValue()) {
            return shapeState.getFlags().getValue();
        }
        if (shapeState.getConversionLog().isFooterVisible() || shapeState.getConversionLog().isDateTimeVisible()) {
            shapeState.setFlags(new Nullable<>(Boolean.valueOf(true)));
            return true;
        }
        final AutoShape footerShape = ValueConverter.castTo(slide.getPlaceholder((byte)6), AutoShape.class);
        final AutoShape dateShape = ValueConverter.castTo(slide.getPlaceholder((byte)4), AutoShape.class);
        final boolean result = hasTextContent(footerShape) && (hasTextContent(dateShape) || (dateShape != null && dateShape.hasTextFrame()));
        shapeState.setFlags(new Nullable<>(Boolean.valueOf(result)));
        return result;
    }
    
    /**
     * Gives false for a null shape or when findMatchingShapes returns nothing. Otherwise it is
     * true when the first match is an AutoShape that either has a text frame or belongs to a given
     * shape whose own frame text is null or empty.
     */
    private static boolean hasTextContent(final AutoShape autoShape) {
        if (autoShape != null) {
            final Shape[] children = autoShape.findMatchingShapes();
            if (children.length > 0) {
                final AutoShape shape = ValueConverter.castTo(children[0], AutoShape.class);
                return shape != null && (shape.hasTextFrame() || StringExtensions.isNullOrEmpty(autoShape.getTextFrame().getText()));
            }
        }
        return false;
    }
    
    /**
     * Acts only on an AutoShape on a slide or notes slide that has a text frame and a date, slide
     * number, footer or header placeholder. It sets builder kind 1, a text-type index and size 0,
     * applies the builder, then attaches the frame under the resolved text type. Any other shape
     * leaves the builder unchanged.
     */
    private static void applyPlaceholderStyle(final PlaceholderBuilder builder) {
        final AutoShape shape = ValueConverter.castTo(builder.getContainer().getShape(), AutoShape.class);
        if (shape == null) {
            return;
        }
        if (!ValueConverter.isInstanceOf(shape.getSlide(), ISlide.class) && !ValueConverter.isInstanceOf(shape.getSlide(), INotesSlide.class)) {
            return;
        }
        if (shape.getTextFrame() == null) {
            return;
        }
        final IPlaceholder placeholder = shape.getPlaceholder();
        if (isTextPlaceholder(placeholder)) {
            builder.setContainerKind(1);
            builder.setIndex(AngleCodec.byteToTextType(placeholder.getType()));
            builder.setSize(0);
            builder.apply();
            applyFrameValue(TextContextFactory.resolve(builder.getIndex(), builder.getStyleContext()), builder.getContainer());
        }
    }
    
    /**
     * True only for placeholder types 4 to 7, the same four that the field-renderer switch
     * handles. Null or any other type gives false.
     */
    static boolean isTextPlaceholder(final IPlaceholder placeholder) {
        if (placeholder == null) {
            return false;
        }
        switch (placeholder.getType()) {
            case 4:
            case 5:
            case 6:
            case 7: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Whether a placeholder of this type is matched by its type rather than by its index (a
     * master-level placeholder: title, body, date, slide number, footer, header, slide image).
     * A wider set than isTextPlaceholder: it adds types 0, 1 and 14. Null gives false.
     */
    static boolean matchesByType(final IPlaceholder placeholder) {
        if (placeholder == null) {
            return false;
        }
        switch (placeholder.getType()) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
            case 14: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Shapes that are not AutoShapes are skipped silently, so the container gets no frame for
     * them.
     */
    private static void applyFrameValue(final int textType, final Container container) {
        final AutoShape shape = ValueConverter.castTo(container.getShape(), AutoShape.class);
        if (shape == null) {
            return;
        }
        container.attachTextFrame(shape.getTextFrame(), textType);
    }
}
