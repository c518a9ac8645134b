package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * Keeps the footer, slide number and date-time visibility flags of one presentation, and pushes
 * them, along with footer and date-time text, to masters, layouts and slides. The flags start as
 * false until loadFlagsFromMaster or a setter changes them.
 */
public final class HeaderFooterManager implements IHeaderFooterManager, ParentComponent {

    private final Presentation presentation;
    private boolean footerVisible;
    private boolean slideNumberVisible;
    private boolean dateTimeVisible;
    private static final com.aspose.slides.ms.lang.StringSwitchMap dateTimeFormatNames = new com.aspose.slides.ms.lang.StringSwitchMap("datetime1", "datetime2", "datetime3", "datetime4", "datetime5", "datetime6", "datetime7",
            "datetime8", "datetime9", "datetime10", "datetime11", "datetime12", "datetime13");

    /**
     * Gets a value indicating whether a master's footer placeholder is visible in the {@link Presentation}.
     *
     * @return Visibility status.
     */
    @Override
    public boolean isFooterVisible() {
        return footerVisible;
    }

    @Override
    public void setFooterVisible(boolean value) {
        // Setting the current value again does nothing, so slides and masters are only touched on
        // a change.
        if (footerVisible != value) {
            this.footerVisible = value;
            // Slides are changed first. Then every master gets all three flags rewritten.
            setPlaceholderVisibility(com.aspose.slides.PlaceholderType.Footer, footerVisible);
            applyFlagsToMasters();
        }
    }

    /**
     * Gets a value indicating whether a master's slide number placeholder is visible in the
     * {@link Presentation}.
     *
     * @return Visibility status.
     */
    @Override
    public boolean isSlideNumberVisible() {
        return slideNumberVisible;
    }

    @Override
    public void setSlideNumberVisible(boolean value) {
        if (slideNumberVisible != value) {
            this.slideNumberVisible = value;
            setPlaceholderVisibility(com.aspose.slides.PlaceholderType.SlideNumber, slideNumberVisible);
            applyFlagsToMasters();
        }
    }

    /**
     * Gets a value indicating whether a master's date and time placeholder is visible in the
     * {@link Presentation}.
     *
     * @return Visibility status.
     */
    @Override
    public boolean isDateTimeVisible() {
        return dateTimeVisible;
    }

    @Override
    public void setDateTimeVisible(boolean value) {
        if (dateTimeVisible != value) {
            this.dateTimeVisible = value;
            setPlaceholderVisibility(com.aspose.slides.PlaceholderType.DateAndTime, dateTimeVisible);
            applyFlagsToMasters();
        }
    }

    /**
     * Sets footer text in all footer placeholders of the {@link Presentation}.
     *
     * @param footerText
     *            Text to set.
     */
    @Override
    public void setFooterText(String footerText) {
        // Masters, layouts and slides each get the text through setPlaceholderText, which also
        // drops the field in the first portion.
        HeaderFooterManager.setFooterTextOnMasters(com.aspose.slides.PlaceholderType.Footer,
                footerText,
                getPresentation().getMasters());
        HeaderFooterManager.setFooterTextOnLayouts(com.aspose.slides.PlaceholderType.Footer,
                footerText,
                getPresentation().getLayoutSlides());
        HeaderFooterManager.setFooterTextOnSlides(com.aspose.slides.PlaceholderType.Footer,
                footerText,
                getPresentation().getSlides());
    }

    /**
     * Sets date and time text of all date and time placeholders of the {@link Presentation}.
     *
     * @param dateTimeText
     *            Text to set.
     */
    @Override
    public void setDateTimeText(String dateTimeText) {
        HeaderFooterManager.setFooterTextOnMasters(com.aspose.slides.PlaceholderType.DateAndTime,
                dateTimeText,
                getPresentation().getMasters());
        HeaderFooterManager.setFooterTextOnLayouts(com.aspose.slides.PlaceholderType.DateAndTime,
                dateTimeText,
                getPresentation().getLayoutSlides());
        HeaderFooterManager.setFooterTextOnSlides(com.aspose.slides.PlaceholderType.DateAndTime,
                dateTimeText,
                getPresentation().getSlides());
    }

    /**
     * Sets the preferred visibility of title slide placeholders.
     *
     * @param val
     *            Visibility status.
     */
    @Override
    public void setVisibilityOnTitleSlide(boolean val) {
        // With no layouts this returns before setTitlePlaceholdersShown, so the setting is not stored either.
        if (getPresentation().getLayoutSlides().size() <= 0)
            return;

        getPresentation().getPresentationData().setTitlePlaceholdersShown(val);

        // Only slides whose layout's getProperties().getId() equals the first layout's value are changed.
        long layoutId = getLayoutPlaceholderIndex();

        for (Iterator<ISlide> iterator = getPresentation().getSlides().iterator(); iterator.hasNext();) {
            Slide slide = (Slide) iterator.next();
            if (com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(slide.getLayoutSlideInternal().getProperties().getId()), 10) == com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(layoutId), 10)) {
                // Showing copies all three types regardless of footerVisible, slideNumberVisible
                // and dateTimeVisible. Hiding removes all three.
                if (val)
                    copyAllPlaceholders(slide, slide.getLayoutSlideInternal());
                else
                    removeAllPlaceholders(slide);
            }
        }
    }

    /**
     * Creates an instance of the {@code HeaderFooterManager} class.
     *
     * @param presentation
     *            The presentation.
     */
    HeaderFooterManager(Presentation presentation) {
        this.presentation = presentation;
    }

    /**
     * Loads flags from the master slide.
     *
     */
    void loadFlagsFromMaster() {
        // Only the first master is read. With no masters or a null zd, the flags keep their
        // current values. The fields are set directly, so unlike the setters, no slide or master
        // is changed.
        IMasterSlideCollection masters = getPresentation().getMasters();
        if (masters != null && masters.size() > 0) {
            HeaderFooterSettings state = ((MasterSlide) masters.get_Item(0)).getProperties().getHeaderFooter();
            if (state != null) {
                footerVisible = state.getShowFooter();
                dateTimeVisible = state.getShowDateTime();
                slideNumberVisible = state.getShowSlideNumber();
            }
        }
    }

    /**
     * Applies current visibility flags to every master in the presentation.
     *
     */
    void applyFlagsToMasters() {
        // Every master gets all three flags, not only the one that changed. Masters whose zd is
        // null are skipped in applySettingsToMaster.
        for (IMasterSlide master : getPresentation().getMasters()) {
            applySettingsToMaster(((MasterSlide) master).getProperties().getHeaderFooter());
        }

        for (ILayoutSlide layout : getPresentation().getLayoutSlides()) {
            ((LayoutSlide) layout).getProperties().getBackground().reset();
        }
    }

    /**
     * Updates all slide number field instances across the presentation.
     *
     */
    void updateSlideNumbers() {
        // Does nothing unless getUpdateSlideNumberFields() is true.
        if (getPresentation() == null || !getPresentation().getUpdateSlideNumberFields())
            return;
        // This offset is added to each zero-based slide position. For example, if getFirstSlideNumber() returns
        // 1, the third slide (i = 2) is numbered 3.
        int num = getPresentation().getFirstSlideNumber();
        ISlideCollection slides = getPresentation().getSlides();
        for (int i = 0; i < slides.size(); i++) {
            updateSlideNumberPortions(slides.get_Item(i), i + num);
        }
        // Notes slides get the same number as their slide. A RuntimeException from this loop goes
        // to ValueHelper.swallow, and by then the slides' own numbers are already updated.
        try {
            for (int i = 0; i < getPresentation().getSlides().size(); i++) {
                BaseSlide notesSlide = (BaseSlide) getPresentation().getSlides().get_Item(i).getNotesSlideManager().getNotesSlide();
                if (notesSlide != null) {
                    updateSlideNumberPortions(notesSlide, i + num);
                }
            }
        } catch (RuntimeException e) {
            com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
        }
    }

    /**
     * Updates all date field instances across the presentation.
     *
     */
    void updateDateTimeFields() {
        if (getPresentation() == null || !getPresentation().getUpdateDateTimeFields())
            return;
        ISlideCollection slides = getPresentation().getSlides();
        for (int i = 0; i < slides.size(); i++) {
            refreshDateTimePortions(slides.get_Item(i));
        }
        // Notes slides are refreshed after all slides. A RuntimeException here goes to ValueHelper.swallow
        // without undoing the slide updates.
        try {
            for (int i = 0; i < getPresentation().getSlides().size(); i++) {
                BaseSlide notesSlide = (BaseSlide) getPresentation().getSlides().get_Item(i).getNotesSlideManager().getNotesSlide();
                if (notesSlide != null) {
                    refreshDateTimePortions(notesSlide);
                }
            }
        } catch (RuntimeException e) {
            com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
        }
    }

    /**
     * Adds to a slide object the placeholders which exist on a layout slide.
     *
     * @param baseSlide
     *            A slide object.
     * @param layout
     *            A layout slide object.
     */
    void copyPlaceholders(BaseSlide baseSlide, BaseSlide layout) {
        if (baseSlide == null || layout == null)
            return;
        List<IShape> arrayList = new List<IShape>();
        for (IShape shape : layout.getShapes()) {
            if (((Shape) shape).getPlaceholder() == null)
                continue;
            byte b = ((Shape) shape).getPlaceholder().getType();
            // Layout placeholders of the three header/footer types are skipped while their flag is
            // off. Placeholders of any other type are always considered.
            if (b == com.aspose.slides.PlaceholderType.Footer
                            ? !isFooterVisible()
                            : b == com.aspose.slides.PlaceholderType.SlideNumber
                                            ? !isSlideNumberVisible()
                                            : b == com.aspose.slides.PlaceholderType.DateAndTime ? !isDateTimeVisible() : false)
                continue;

            // A layout placeholder counts as present in two cases: the slide already has one of
            // the same type and index, or a slide placeholder of that type with index 4294967295
            // can be re-bound to it. Only the remaining placeholders are collected for adding.
            boolean flag = false;
            for (IShape shape1 : baseSlide.getShapes()) {
                if (shape1.getPlaceholder() == null)
                    continue;
                if (shape1.getPlaceholder().getType() == b
                        && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(shape1.getPlaceholder().getIndex()), 10) == com.aspose.slides.ms.lang.Operators
                                        .castToUInt32(Long.valueOf(((Shape) shape).getPlaceholder().getIndex()), 10)) {
                    flag = true;
                    break;
                }
                if (shape1.getPlaceholder().getType() == b
                        && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(shape1.getPlaceholder().getIndex()), 10) == com.aspose.slides.ms.lang.Operators
                                        .castToUInt32(Long.valueOf(4294967295L), 10)) {
                    baseSlide.shapes.removeShape((Shape) shape1);
                    shape1.addPlaceholder(((Shape) shape).getPlaceholder());
                    flag = true;
                    break;
                }
            }

            if (!flag)
                arrayList.addItem(shape);
        }

        // Each collected placeholder first takes over the first slide placeholder whose index is
        // 4294967295, of any type. It then goes through copyPlaceholder, which reuses a matching
        // shape or creates a new one.
        Iterator iterator = arrayList.iterator();
        try {
            while (iterator.hasNext()) {
                Shape shape = (Shape) iterator.next();
                Iterator<IShape> iterator1 = baseSlide.getShapes().iterator();
                do {
                    if (!iterator1.hasNext())
                        break;
                    IShape shape2 = iterator1.next();
                    if (shape2.getPlaceholder() != null
                            && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(shape2.getPlaceholder().getIndex()), 10) == com.aspose.slides.ms.lang.Operators
                                            .castToUInt32(Long.valueOf(4294967295L), 10)) {
                        baseSlide.shapes.removeShape((Shape) shape2);
                        shape2.addPlaceholder(shape.getPlaceholder());
                        break;
                    }
                } while (true);
                copyPlaceholder(baseSlide, shape);
            }
        } finally {
            // The iterator is disposed only when it is a ce instance, and also when the loop
            // throws.
            if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) iterator).dispose();
            }
        }

        // The slide is notified once, after all additions.
        notifySlideChanged(baseSlide);
    }

    /**
     * Adds to a slide object the placeholder which has the same type to the one specified as a parameter.
     *
     * @param baseSlide
     *            A slide object.
     * @param shapePlaceholder
     *            A layout slide placeholder object.
     */
    static void copyPlaceholder(BaseSlide baseSlide, Shape shapePlaceholder) {
        if (baseSlide == null || shapePlaceholder == null)
            return;
        // There are three outcomes. A shape with the same type and index is reused. A shape of
        // that type with index 4294967295 is re-bound. Otherwise a new shape is built from the
        // layout placeholder.
        boolean flag = false;
        AutoShape shapePlaceholder2 = null;
        byte b = shapePlaceholder.getPlaceholder().getType();
        for (IShape shape : baseSlide.getShapes()) {
            if (((Shape) shape).getPlaceholder() == null)
                continue;
            if (((Shape) shape).getPlaceholder().getType() == b
                    && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(((Shape) shape).getPlaceholder().getIndex()), 10) == com.aspose.slides.ms.lang.Operators
                                    .castToUInt32(Long.valueOf(shapePlaceholder.getPlaceholder().getIndex()), 10)) {
                flag = true;
                shapePlaceholder2 = com.aspose.slides.ms.lang.Operators.as(shape, AutoShape.class);
                break;
            }
            if (((Shape) shape).getPlaceholder().getType() == b
                    && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(((Shape) shape).getPlaceholder().getIndex()), 10) == com.aspose.slides.ms.lang.Operators
                                    .castToUInt32(Long.valueOf(4294967295L), 10)) {
                baseSlide.shapes.removeShape((Shape) shape);
                shape.addPlaceholder(shapePlaceholder.getPlaceholder());
                flag = true;
                shapePlaceholder2 = com.aspose.slides.ms.lang.Operators.as(shape, AutoShape.class);
                break;
            }
        }

        if (!flag) {
            // A new shape gets the layout placeholder's name and placeholder, plus the portions of
            // the layout's first paragraph. Fields are re-created from their type rather than
            // carried over with the portion.
            Shape newShape = ((ShapeCollection) baseSlide.getShapes()).addEmptyShape();
            newShape.allocateShapeId();
            newShape.setName(shapePlaceholder.getName());
            newShape.addPlaceholder(shapePlaceholder.getPlaceholder());
            shapePlaceholder2 = com.aspose.slides.ms.lang.Operators.as(newShape, AutoShape.class);
            AutoShape autoShape2 = com.aspose.slides.ms.lang.Operators.as(shapePlaceholder, AutoShape.class);
            if (shapePlaceholder2 != null && autoShape2 != null && autoShape2.getTextFrame() != null
                    && autoShape2.getTextFrame().getParagraphs().getCount() > 0) {
                IParagraphCollection paragraphs = autoShape2.getTextFrame().getParagraphs();
                // The target's first paragraph is cleared only when the source paragraph has
                // portions, so an empty source leaves the target's existing portions in place.
                if (paragraphs.get_Item(0).getPortions().getCount() > 0) {
                    shapePlaceholder2.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
                }
                for (Iterator iterator1 = paragraphs.get_Item(0).getPortions().iterator(); iterator1.hasNext();) {
                    Portion portion = (Portion) iterator1.next();
                    Portion p = new Portion(portion.getText());
                    p.copyFormatFrom(portion);
                    if (portion.hasField()) {
                        p.addField(portion.getField().getType());
                    }
                    // The paragraph format is copied again after every portion. When the source
                    // has no portions, it is never copied.
                    shapePlaceholder2.getTextFrame().getParagraphs().get_Item(0).getPortions().add(p);
                    ((ParagraphFormat) shapePlaceholder2.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat()).loadFrom((ParagraphFormat) paragraphs.get_Item(0).getParagraphFormat());
                }

            }
        }
        // For date-time and footer placeholders, all source paragraphs then replace the target's
        // text. This overrides the first-paragraph copy above and also the text of a reused
        // existing shape. Slide number placeholders keep only the first-paragraph copy.
        if (shapePlaceholder2 != null && (b == com.aspose.slides.PlaceholderType.DateAndTime || b == com.aspose.slides.PlaceholderType.Footer))
            copyParagraphs(com.aspose.slides.ms.lang.Operators.as(shapePlaceholder, AutoShape.class), shapePlaceholder2);
        notifySlideChanged(baseSlide);
    }

    /**
     * Adds placeholders of a particular type from a layout slide object to a slide object.
     *
     * @param baseSlide
     *            A slide object.
     * @param layoutSlide
     *            A layout slide object.
     * @param type
     *            Placeholder type.
     */
    static void copyPlaceholdersOfType(BaseSlide baseSlide, BaseSlide layoutSlide, byte type) {
        if (baseSlide == null || layoutSlide == null)
            return;
        for (IShape shape : layoutSlide.getShapes())
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type)
                copyPlaceholder(baseSlide, (Shape) shape);

    }

    /**
     * Removes placeholders of a particular type from a slide object.
     *
     * @param baseSlide
     *            A slide object.
     * @param type
     *            The placeholder type.
     */
    static void removePlaceholdersOfType(BaseSlide baseSlide, byte type) {
        if (baseSlide == null)
            return;
        // Walks backwards so that removeAt does not shift the shapes still to be visited.
        for (int i = baseSlide.getShapes().size() - 1; i >= 0; i--) {
            IShape shape = baseSlide.getShapes().get_Item(i);
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type) {
                baseSlide.getShapes().removeAt(i);
                baseSlide.shapes.removeShape((Shape) shape);
            }
        }

        // The slide is notified once, even when nothing was removed.
        notifySlideChanged(baseSlide);
    }

    /**
     * Resets indexes of all placeholders of a specified slide to 4294967295.
     *
     * @param baseSlide
     *            Specified slide.
     */
    static void resetPlaceholderIndexes(BaseSlide baseSlide) {
        // Only placeholders whose index differs from 4294967295 are passed to setIndexValue. Unlike the
        // other helpers, this one does not check the slide for null.
        for (int i = baseSlide.getShapes().size() - 1; i >= 0; i--) {
            IShape shape = baseSlide.getShapes().get_Item(i);
            if (shape.getPlaceholder() != null
                    && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(shape.getPlaceholder().getIndex()), 10) != com.aspose.slides.ms.lang.Operators
                                    .castToUInt32(Long.valueOf(4294967295L), 10))
                ((Placeholder) shape.getPlaceholder()).setIndexValue(4294967295L);
        }

    }

    /**
     * Copies the layout slide placeholders to the slide object depending on the
     * slide number, footer and date-time visibility flags.
     *
     * @param baseSlide
     *            The slide object.
     * @param layoutSlide
     *            The layout slide object.
     */
    void copyVisiblePlaceholders(BaseSlide baseSlide, BaseSlide layoutSlide) {
        copyPlaceholdersIfVisible(baseSlide, layoutSlide, com.aspose.slides.PlaceholderType.DateAndTime, dateTimeVisible);
        copyPlaceholdersIfVisible(baseSlide, layoutSlide, com.aspose.slides.PlaceholderType.Footer, footerVisible);
        copyPlaceholdersIfVisible(baseSlide, layoutSlide, com.aspose.slides.PlaceholderType.SlideNumber, slideNumberVisible);
    }

    /**
     * Indicates to the slide object that the placeholder has been changed.
     *
     * @param baseSlide
     *            The slide object.
     */
    static void notifySlideChanged(BaseSlide baseSlide) {
        baseSlide.shapes.refreshSlide(baseSlide);
    }

    /**
     * Copy paragraphs from the source to the destination {@link AutoShape} instance.
     *
     * @param srcShape
     *            The shape to copy paragraphs from.
     * @param dstShape
     *            The shape to paste paragraphs to.
     */
    static void copyParagraphs(AutoShape srcShape, AutoShape dstShape) {
        if (srcShape == null || dstShape == null)
            return;
        IParagraphCollection paragraphs = dstShape.getTextFrame().getParagraphs();
        // The target is cleared first, so a source with no paragraphs leaves the target with none.
        // The text frame format is copied after the paragraphs.
        paragraphs.clear();
        for (Iterator iterator = srcShape.getTextFrame().getParagraphs().iterator(); iterator.hasNext();) {
            Paragraph paragraph = (Paragraph) iterator.next();
            paragraphs.add(new Paragraph(paragraph));
        }

        ((TextFrameFormat) dstShape.getTextFrame().getTextFrameFormat()).copyFrom((TextFrameFormat) srcShape.getTextFrame().getTextFrameFormat());
    }

    /**
     * Matches layout and slide object placeholders.
     *
     * @param slide
     *            The slide object.
     * @param layout
     *            The layout object.
     */
    static void matchPlaceholders(BaseSlide slide, BaseSlide layout) {
        // Maps each layout placeholder index to its type. Placeholders with index 4294967295 are
        // left out on both the layout and the slide side.
        Dictionary<Long, Byte> dictionary = new Dictionary<Long, Byte>();
        List<IPlaceholder> list = new List<IPlaceholder>();
        Iterator<IShape> iterator = layout.getShapes().iterator();
        do {
            if (!iterator.hasNext())
                break;
            IShape shape = iterator.next();
            IPlaceholder placeholder = shape.getPlaceholder();
            if (placeholder != null
                    && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(placeholder.getIndex()), 10) != com.aspose.slides.ms.lang.Operators
                                    .castToUInt32(Long.valueOf(4294967295L), 10))
                dictionary.addItem(Long.valueOf(placeholder.getIndex()), Byte.valueOf(placeholder.getType()));
        } while (true);
        // A slide placeholder needs matching when its index is absent from the layout or points at
        // a layout placeholder of another type. For example, with layout entries {2: Footer, 3:
        // SlideNumber}, a slide Footer with index 5 is collected, while one with index 2 is not.
        for (iterator = slide.getShapes().iterator(); iterator.hasNext();) {
            IShape shape1 = iterator.next();
            IPlaceholder placeholder1 = shape1.getPlaceholder();
            if (placeholder1 != null
                    && com.aspose.slides.ms.lang.Operators.castToUInt32(Long.valueOf(placeholder1.getIndex()), 10) != com.aspose.slides.ms.lang.Operators
                                    .castToUInt32(Long.valueOf(4294967295L), 10)
                    && (!dictionary.containsKey(placeholder1.getIndex())
                            || placeholder1.getType() != dictionary.get_Item(Long.valueOf(placeholder1.getIndex())).byteValue()))
                list.addItem(placeholder1);
        }

        Iterator iterator1 = list.iterator();
        try {
            while (iterator1.hasNext()) {
                Placeholder placeholder2 = (Placeholder) iterator1.next();
                boolean flag = false;
                Iterator iterator3 = dictionary.iterator();
                try {
                    while (iterator3.hasNext()) {
                        KeyValuePair<Long, Byte> dictionaryentry = (KeyValuePair<Long, Byte>) iterator3.next();
                        // When an entry's key equals placeholder2.getIndex(), that entry is consumed
                        // and no index is reassigned.
                        if (com.aspose.slides.ms.lang.Operators.castToUInt32(dictionaryentry.getKey(), 10) != com.aspose.slides.ms.lang.Operators
                                        .castToUInt32(Long.valueOf(placeholder2.getIndex()), 10))
                            continue;
                        // The loop breaks right after removal, so the iterator is never advanced
                        // after the dictionary has changed.
                        dictionary.removeItemByKey(dictionaryentry.getKey());
                        flag = true;
                        break;
                    }
                } finally {
                    if (com.aspose.slides.ms.lang.Operators.is(iterator3, com.aspose.slides.ms.System.IDisposable.class)) {
                        ((com.aspose.slides.ms.System.IDisposable) iterator3).dispose();
                    }
                }

                if (flag)
                    continue;
                // Otherwise the placeholder takes the key of the first remaining entry of the same
                // type. Each entry is consumed once, so two slide placeholders never receive the
                // same layout index. A placeholder with no entry of its type left keeps its index.
                Iterator iterator4 = dictionary.iterator();
                try {
                    while (iterator4.hasNext()) {
                        KeyValuePair<Long, Byte> dictionaryentry = (KeyValuePair<Long, Byte>) iterator4.next();
                        if (dictionaryentry.getValue().byteValue() != placeholder2.getType())
                            continue;
                        placeholder2.setIndexValue(dictionaryentry.getKey());
                        dictionary.removeItemByKey(dictionaryentry.getKey());
                        break;
                    }
                } finally {
                    if (com.aspose.slides.ms.lang.Operators.is(iterator4, com.aspose.slides.ms.System.IDisposable.class)) {
                        ((com.aspose.slides.ms.System.IDisposable) iterator4).dispose();
                    }
                }
            }
        } finally {
            if (com.aspose.slides.ms.lang.Operators.is(iterator1, com.aspose.slides.ms.System.IDisposable.class)) {
                ((com.aspose.slides.ms.System.IDisposable) iterator1).dispose();
            }
        }

    }

    /**
     * Returns a date and time string formatted for the specified date-time field format and culture.
     *
     * @param format
     *            The date-time field format name.
     * @param location
     *            Culture name.
     * @return The formatted date and time string.
     */
    static String formatDateTime(String format, String location) {
        com.aspose.slides.ms.globalization.CultureInfo cultureInfo = null;
        // A null culture name, or one whose lookup throws the caught exception type, falls back to
        // en-us.
        if (location == null) {
            cultureInfo = com.aspose.slides.ms.globalization.CultureInfo.getCultureInfo("en-us");
        } else {
            try {
                cultureInfo = com.aspose.slides.ms.globalization.CultureInfo.getCultureInfo(location);
            } catch (com.aspose.slides.runtime.system.ArgumentException e) {
                cultureInfo = com.aspose.slides.ms.globalization.CultureInfo.getCultureInfo("en-us");
            }
        }
        com.aspose.slides.ms.globalization.DateFormatInfo dateTimeFormatInfo = cultureInfo.getDateTimeFormat();
        // This is the starting pattern. It is kept for case 0 outside ja-jp and for any format
        // name that matches no case.
        String format2 = dateTimeFormatInfo.getShortDatePattern();
        // Cases 0 to 12 pair with the thirteen names datetime1 to datetime13, so both lists must
        // keep the same order and length.
        switch (dateTimeFormatNames.indexOf(format)) {
            case 0:
            {
                if ("ja-jp".equals(com.aspose.slides.ms.convert.StringHelper.toLower(cultureInfo.toString())))
                    format2 = "yyyy/M/d";
                break;
            }
            case 1:
            {
                format2 = dateTimeFormatInfo.getLongDatePattern();
                break;
            }
            case 2:
            {
                format2 = "dd MMMM yyyy";
                break;
            }
            case 3:
            {
                boolean flag = false;
                // Stops at the first space in getLongDatePattern() and passes the position after it to substring.
                // A pattern with no space falls back to "MMMM dd, yyyy".
                for (int i = 0; i < dateTimeFormatInfo.getLongDatePattern().length(); i++)
                    if (dateTimeFormatInfo.getLongDatePattern().charAt(i) == ' ') {
                        format2 = com.aspose.slides.ms.convert.StringHelper.substring(dateTimeFormatInfo.getLongDatePattern(), i + 1);
                        flag = true;
                        break;
                    }

                if (!flag)
                    format2 = "MMMM dd, yyyy";
                break;
            }
            case 4:
            {
                format2 = "dd'-'MMM'-'yy";
                break;
            }
            case 5:
            {
                format2 = "MMMM yy";
                break;
            }
            case 6:
            {
                format2 = "MMM'-'yy";
                break;
            }
            case 7:
            {
                format2 = com.aspose.slides.ms.convert.StringHelper.format("{0} {1}", dateTimeFormatInfo.getShortDatePattern(), dateTimeFormatInfo.getShortTimePattern());
                break;
            }
            case 8:
            {
                format2 = com.aspose.slides.ms.convert.StringHelper.format("{0} {1}", dateTimeFormatInfo.getShortDatePattern(), dateTimeFormatInfo.getLongTimePattern());
                break;
            }
            case 9:
            {
                format2 = "HH:mm";
                break;
            }
            case 10:
            {
                format2 = "HH:mm:ss";
                break;
            }
            case 11:
            {
                format2 = "h:mm tt";
                break;
            }
            case 12:
            {
                format2 = "h:mm:ss tt";
                break;
            }
        }
        return com.aspose.slides.ms.System.DateTime.getNow().toString(format2, cultureInfo);
    }

    /**
     * Returns a date and time string formatted for the specified date-time field format
     * using the en-us culture.
     *
     * @param format
     *            The date-time field format name.
     * @return The formatted string value.
     */
    static String formatDateTimeDefault(String format) {
        // A null culture name makes formatDateTime use en-us.
        return formatDateTime(format, (String) null);
    }

    /**
     * Returns the layout slide identifier.
     *
     * @return Layout slide identifier.
     */
    long getLayoutPlaceholderIndex() {
        // Returns 0 when the presentation is null or has no layouts.
        long l = 0L;
        if (getPresentation() != null && getPresentation().getLayoutSlides().size() > 0) {
            l = ((LayoutSlide) getPresentation().getLayoutSlides().get_Item(0)).getProperties().getId();
        }
        return l;
    }

    /**
     * Writes the current visibility flags to a master's header and footer settings.
     *
     */
    private void applySettingsToMaster(HeaderFooterSettings flags) {
        if (flags == null)
            return;
        flags.setShowSlideNumber(slideNumberVisible);
        flags.setShowFooter(footerVisible);
        flags.setShowDateTime(dateTimeVisible);
    }

    /**
     * Set visibility of particular placeholders for all slides.
     *
     * @param type
     *            Placeholder type.
     * @param isVisible
     *            Placeholder visibility state.
     */
    private void setPlaceholderVisibility(byte type, boolean isVisible) {
        for (int j = 0; j < getPresentation().getSlides().size(); j++)
            applyVisibilityToSlide((Slide) getPresentation().getSlides().get_Item(j), type, isVisible);
    }

    /**
     * The slide changes only if its layout from getLayoutSlideInternal() holds a placeholder of this type.
     * Otherwise hiding leaves the slide's existing placeholders of that type in place. The copy or
     * removal runs once per matching layout shape.
     */
    void applyVisibilityToSlide(Slide slide, byte type, boolean isVisible) {
        for (IShape shape : slide.getLayoutSlideInternal().getShapes())
            if (shape.getPlaceholder() != null && type == shape.getPlaceholder().getType()) {
                if (isVisible)
                    copyPlaceholdersOfType(slide, slide.getLayoutSlideInternal(), type);
                else
                    removePlaceholdersOfType(slide, type);
            }

    }

    /**
     * Refreshes a slide's date-time fields.
     *
     * @param baseSlide
     *            {@link IBaseSlide} object
     */
    private static void refreshDateTimePortions(IBaseSlide baseSlide) {
        for (IShape shape : baseSlide.getShapes()) {
            AutoShape autoShape = com.aspose.slides.ms.lang.Operators.as(shape, AutoShape.class);
            if (autoShape == null || autoShape.getPlaceholder() == null || autoShape.getPlaceholder().getType() != com.aspose.slides.PlaceholderType.DateAndTime)
                continue;
            Iterator iterator = autoShape.getTextFrame().getParagraphs().iterator();
            while (iterator.hasNext()) {
                IParagraph parag = (IParagraph) iterator.next();
                Iterator portionIterator = parag.getPortions().iterator();

                while (portionIterator.hasNext()) {
                    IPortion portion = (IPortion) portionIterator.next();
                    // Every portion with a field in a date-time placeholder is re-formatted,
                    // across all paragraphs.
                    if (portion.getField() != null) {
                        HeaderFooterManager.updateFieldText((Portion) portion);
                    }
                }
            }
        }

    }

    /**
     * Updates a slide's slide number placeholders with a number.
     *
     * @param baseSlide
     *            Slide object.
     * @param slideIndex
     *            New slide number.
     */
    private static void updateSlideNumberPortions(IBaseSlide baseSlide, int slideIndex) {
        for (IShape shape : baseSlide.getShapes()) {
            AutoShape autoShape = com.aspose.slides.ms.lang.Operators.as(shape, AutoShape.class);
            if (autoShape == null || autoShape.getPlaceholder() == null || autoShape.getPlaceholder().getType() != com.aspose.slides.PlaceholderType.SlideNumber)
                continue;
            // Only portions of the first paragraph are checked. Of those, only portions passing
            // hasField() with a SlideNumber field type get new text.
            for (IPortion portion : autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions()) {
                if (((Portion) portion).hasField() && FieldType.op_Equality((FieldType) portion.getField().getType(), FieldType.getSlideNumber()))
                    portion.setText(com.aspose.slides.ms.convert.Int32Converter.toString(slideIndex));
            }

        }

    }

    /**
     * Copies placeholders of a particular type from srcSlide to the baseSlide
     * if the indicated type of placeholder is visible.
     *
     * @param baseSlide
     *            The slide object.
     * @param srcSlide
     *            The source slide(master or layout) object.
     * @param type
     *            The placeholder type.
     * @param isVisible
     *            If {@code true} adds the placeholders to the slide.
     */
    private static void copyPlaceholdersIfVisible(BaseSlide baseSlide, BaseSlide srcSlide, byte type, boolean isVisible) {
        if (baseSlide == null || srcSlide == null)
            return;
        boolean foundPlaceholder = false;
        // A single placeholder of this type on the slide blocks the copy, even if the layout has
        // more. A false flag never removes anything.
        for (int i = baseSlide.getShapes().size() - 1; i >= 0; i--) {
            IShape shape = baseSlide.getShapes().get_Item(i);
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type) {
                foundPlaceholder = true;
                break;
            }
        }

        if (isVisible && !foundPlaceholder)
            copyPlaceholdersOfType(baseSlide, srcSlide, type);
    }

    /**
     * Sets text to a footer placeholder on all masters.
     *
     * @param type
     *            Placeholder type.
     * @param text
     *            Text to set.
     * @param masters
     *            Collections of master slides.
     */
    private static void setFooterTextOnMasters(byte type, String text, IMasterSlideCollection masters) {
        for (Iterator<IMasterSlide> iterator = masters.iterator(); iterator.hasNext();) {
            BaseSlide baseMaster = (BaseSlide) iterator.next();
            HeaderFooterManager.setPlaceholderText(type, text, baseMaster);
        }

    }

    /**
     * Sets text to a footer placeholder on all slides.
     *
     * @param type
     *            Placeholder type.
     * @param text
     *            Text to set.
     * @param slides
     *            Collections of slides
     */
    private static void setFooterTextOnSlides(byte type, String text, ISlideCollection slides) {
        for (Iterator<ISlide> iterator = slides.iterator(); iterator.hasNext();) {
            BaseSlide baseSlide = (BaseSlide) iterator.next();
            HeaderFooterManager.setPlaceholderText(type, text, baseSlide);
        }

    }

    /**
     * Sets text to a footer placeholder on all layouts.
     *
     * @param type
     *            Placeholder type.
     * @param text
     *            Text to set.
     * @param layouts
     *            Layout slides collection.
     */
    private static void setFooterTextOnLayouts(byte type, String text, ILayoutSlideCollection layouts) {
        for (Iterator<ILayoutSlide> iterator = layouts.iterator(); iterator.hasNext();) {
            BaseSlide baseLayout = (BaseSlide) iterator.next();
            HeaderFooterManager.setPlaceholderText(type, text, baseLayout);
        }

    }

    /**
     * Sets text to a placeholder.
     *
     * @param type
     *            Placeholder type.
     * @param text
     *            Text to set.
     * @param baseShapes
     *            Slide whose placeholders get the text.
     */
    private static void setPlaceholderText(byte type, String text, BaseSlide baseShapes) {
        for (IShape shape : baseShapes.getShapes()) {
            AutoShape dtPlaceholder = com.aspose.slides.ms.lang.Operators.as(shape, AutoShape.class);
            if (dtPlaceholder == null || dtPlaceholder.getPlaceholder() == null
                    || dtPlaceholder.getPlaceholder().getType() != type)
                continue;
            // A placeholder without a text frame, or whose frame has no first paragraph and portion
            // (an empty body), gets an empty one before its first paragraph and portion are used.
            if (dtPlaceholder.getTextFrame() == null || dtPlaceholder.getTextFrame().getParagraphs().getCount() == 0
                    || dtPlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0)
                dtPlaceholder.addTextFrame("");
            // Only the first portion of the first paragraph receives the text. Other portions and
            // paragraphs are kept.
            dtPlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).setText(text);
            // Dropping the field keeps updateDateTimeFields from overwriting this text, because
            // refreshDateTimePortions only touches portions that still have a field.
            dtPlaceholder.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).removeField();
        }

    }

    /**
     * Adds into the slide all placeholders from the layout slide of this slide.
     *
     * @param baseSlide
     *            {@link BaseSlide} slide object
     * @param layout
     *            {@link BaseSlide} layout slide object
     */
    private static void copyAllPlaceholders(BaseSlide baseSlide, BaseSlide layout) {
        if (baseSlide == null || layout == null)
            return;
        copyPlaceholdersOfType(baseSlide, layout, com.aspose.slides.PlaceholderType.DateAndTime);
        copyPlaceholdersOfType(baseSlide, layout, com.aspose.slides.PlaceholderType.Footer);
        copyPlaceholdersOfType(baseSlide, layout, com.aspose.slides.PlaceholderType.SlideNumber);
    }

    /**
     * Removes the date-time, footer and slide number placeholders from the slide.
     *
     * @param baseSlide
     *            {@link BaseSlide} object
     */
    private static void removeAllPlaceholders(BaseSlide baseSlide) {
        if (baseSlide == null)
            return;
        removePlaceholdersOfType(baseSlide, com.aspose.slides.PlaceholderType.DateAndTime);
        removePlaceholdersOfType(baseSlide, com.aspose.slides.PlaceholderType.Footer);
        removePlaceholdersOfType(baseSlide, com.aspose.slides.PlaceholderType.SlideNumber);
    }

    /**
     * Updates a field portion's text.
     *
     * @param portion
     *            {@link Portion} object
     */
    private static void updateFieldText(Portion portion) {
        if (portion == null || portion.getField() == null)
            return;
        // The field type's internal string serves as the format name, always under en-us. A name
        // matching no case yields the culture's getShortDatePattern() pattern.
        String afield = HeaderFooterManager.formatDateTimeDefault(portion.getField().getType().getInternalString());
        portion.setText(afield);
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return presentation;
    }

    /**
     * Sets the text of the placeholders of one type on all masters, as the document-wide header
     * and footer of a binary presentation gives it. With keepWhenEmpty an empty text leaves the
     * placeholders as they are.
     */
    void applyMasterPlaceholderText(byte type, String text, boolean keepWhenEmpty) {
        if (keepWhenEmpty && (text == null || text.length() == 0))
            return;
        HeaderFooterManager.setFooterTextOnMasters(type, text, getPresentation().getMasters());
    }

    /**
     * Shows or hides the placeholders of one type on the notes master: hiding removes them from
     * it. With withNotesSlides the notes slides follow: they get copies of the master's
     * placeholders of that type they lack, or lose theirs.
     */
    void setNotesMasterPlaceholderVisibility(byte type, boolean isVisible, boolean withNotesSlides) {
        BaseSlide notesMaster = (BaseSlide) getPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        if (notesMaster == null)
            return;
        if (!isVisible)
            removePlaceholdersOfType(notesMaster, type);
        if (!withNotesSlides)
            return;
        for (ISlide slide : getPresentation().getSlides()) {
            BaseSlide notesSlide = (BaseSlide) slide.getNotesSlideManager().getNotesSlide();
            if (notesSlide == null)
                continue;
            if (isVisible)
                copyPlaceholdersIfVisible(notesSlide, notesMaster, type, true);
            else
                removePlaceholdersOfType(notesSlide, type);
        }
    }

    /**
     * Sets the text of the placeholders of one type on the notes master and on every notes slide,
     * as the document-wide notes header and footer of a binary presentation gives it. With
     * keepWhenEmpty an empty text leaves the placeholders as they are.
     */
    void setNotesMasterPlaceholderText(byte type, String text, boolean keepWhenEmpty) {
        if (keepWhenEmpty && (text == null || text.length() == 0))
            return;
        BaseSlide notesMaster = (BaseSlide) getPresentation().getMasterNotesSlideManager().getMasterNotesSlide();
        if (notesMaster == null)
            return;
        HeaderFooterManager.setPlaceholderText(type, text, notesMaster);
        for (ISlide slide : getPresentation().getSlides()) {
            BaseSlide notesSlide = (BaseSlide) slide.getNotesSlideManager().getNotesSlide();
            if (notesSlide != null)
                HeaderFooterManager.setPlaceholderText(type, text, notesSlide);
        }
    }

    /**
     * Gets the presentation object.
     *
     * @return Presentation object.
     */
    Presentation getPresentation() {
        return presentation;
    }

}
