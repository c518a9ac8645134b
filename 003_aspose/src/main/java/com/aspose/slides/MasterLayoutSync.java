/*
 * Links layout slides to their masters in both directions of a slide conversion. When slides are
 * read, syncTitleLayout and reconcileMasterSlides take deserialized layouts. When a theme master
 * or original master is available, they swap in that master's existing layout of the same type and
 * merge the imported shapes into it through syncSlideShapes; otherwise the imported layout is kept
 * and gets clones of the master's text placeholders. For writing, collectDerivedLayouts numbers a
 * master's layouts and attaches those whose placeholders match the master, and sortAndApplyLayouts
 * prepares each layout's record state and then adds the states of theme-inheriting layouts to the
 * master in descending order. Placeholder indices are compared as unsigned 32-bit values, and
 * renumbered placeholders never start below 10.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * All members are static and share no fields; state passes only through the DeserializedSlide,
 * ConversionContext and ColorMapOwner arguments.
 */
class MasterLayoutSync {
    /**
     * Returns at once when the batch's slide is not a LayoutSlide; a layout of any type other than
     * 0 throws NotImplementedException, so only title layouts get past the check.
     */
    public static void syncTitleLayout(DeserializedSlide batch) {
        LayoutSlide layout = ValueConverter.castTo(batch.getSlide(), LayoutSlide.class);
        if (layout == null) return;

        com.aspose.slides.internal.encryption.SlideContainer importState = ValueConverter.castTo(batch.getSlideContainer(),
                com.aspose.slides.internal.encryption.SlideContainer.class);
        if (layout.getLayoutType() != 0) {
            throw new NotImplementedException("Non Title-Layout occured.");
        }
             // The name is forced before any theme swap, so the later name copy puts "Title Slide"
             // on the theme layout as well.
             layout.setName("Title Slide");

        DeserializedSlide master = batch.getMasterChild();
        DeserializedSlide source = master.getMasterChild();

        // hasTheme needs all three: an enabled deserialization context, a master whose slide type
        // is 2, and a master that itself has a master child. The same flag later selects the
        // layout swap, so children are linked before animations are imported.
        boolean hasTheme = batch.getDeserializationContext().isEnabled() &&
                master.getSlideType() == 2 && source != null;
        if (hasTheme) {
            master.linkChildren();
        }

        // Animations are imported before the SlideContainer check, so a batch without that
        // container still gets them but skips the style and master-shape settings below.
        SlideAnimationImporter.importAnimations(batch);
        if (importState == null) return;

        layout.getStyleReferences().setResolved(true);

        com.aspose.slides.internal.encryption.SlideContainer containerState = ValueConverter.castTo(batch.getSlideContainer(),
                com.aspose.slides.internal.encryption.SlideContainer.class);

        layout.setShowMasterShapes(importState.getSlideAtom().getShowMasterShapes());

        if (containerState != null) {
            SlideDomWriter.copyStyleReferences(layout.getStyleReferences(), containerState);
        }

        if (hasTheme) {
            // source's slide is cast to MasterSlide without a check. Its layout of the imported
            // layout's type (0 here) replaces the batch's slide, and the name and master-shape
            // flag are carried over before the imported shapes are merged into the slide the batch
            // now holds.
            MasterSlide theme = (MasterSlide) source.getSlide();
            LayoutSlide themeLayout = (LayoutSlide) theme.getLayoutSlideOfType(layout.getLayoutType());
            batch.replaceSlide(themeLayout);

            themeLayout.setName(layout.getName());
            themeLayout.setShowMasterShapes(layout.getShowMasterShapes());

            syncSlideShapes(batch.getSlide(), layout);
            SlideCopyUtil.copyShapeTextStyles(themeLayout.getShapes(), layout.getShapes());
        }
    }

    /**
     * For each slide group, loads every non-original entry's layout from its master container's
     * level map and either merges it into a layout the original master already owns or keeps it
     * with cloned text placeholders. Finally gives every presentation layout without a master key
     * the main master's slide id.
     */
    public static void reconcileMasterSlides(ConversionContext ctx) {
        for (ConversionContext.SlideGroup group :  ctx.getSlideGroups().getValues()) {
            // Every group must hold its original master under key -1; a group without it throws
            // before any of its entries is touched.
            if (!group.getSlides().containsKey(-1)) {
                throw new NullReferenceException("Haven't original master for existed list!");
            }

            DeserializedSlide original = group.getSlides().get_Item(-1);
            MasterSlide originalMaster = (MasterSlide) original.getSlide();

            for (KeyValuePair<Integer, DeserializedSlide> entry :  group.getSlides()) {
                if (entry.getKey() == -1) continue;

                DeserializedSlide child = entry.getValue();
                // The child's container is cast to MasterContainer unchecked, and its level map is
                // read with the same key as the group entry; entries whose record yields no layout
                // are skipped.
                com.aspose.slides.internal.encryption.RecordType1054 xmlSource = (((com.aspose.slides.internal.encryption.MasterContainer)child.getSlideContainer()).getLevelMap()).get_Item(entry.getKey());
                ILayoutSlide importedLayout = SlideRoundTripHelper.loadLayoutSlide(xmlSource, child);
                if (importedLayout == null) continue;

                // Only the low 16 bits of the key serve as the layout-map key, e.g. key 0x00030005
                // is stored under 5.
                int key = entry.getKey();          
                // With an available context the imported layout is merged into a layout the
                // original master already has; otherwise the imported layout itself is kept and
                // filled with copies of the master's text placeholders.
                if (ctx.isAvailable()) {
                    if (child != original) {
                        // For a child other than the original, the original master's layout of the
                        // imported type replaces the child's slide, and the child's links are
                        // cleared and it is marked processed before its animations are imported.
                        LayoutSlide existing = (LayoutSlide) originalMaster.getLayoutSlideOfType(importedLayout.getLayoutType());
                        child.replaceSlide(existing);
                        child.getLinksById().clear();
                        child.setProcessedFlag(true);

                        SlideAnimationImporter.importAnimations(child);

                        existing.setName(importedLayout.getName());
                        syncSlideShapes(child.getSlide(), (LayoutSlide) importedLayout);
                        child.commitPendingSlide();

                        // The color mapping is copied only when the imported layout overrides it,
                        // and the override flag is set again after the copy so the reused layout
                        // also reports an override.
                        if (((BaseOverrideThemeManager) importedLayout.getThemeManager()).getColorMapping().isOverrideEnabled()) {
                            ((BaseOverrideThemeManager) existing.getThemeManager()).getColorMapping()
                                    .copyFrom(((BaseOverrideThemeManager) importedLayout.getThemeManager()).getColorMapping());
                            ((BaseOverrideThemeManager) existing.getThemeManager()).getColorMapping().setOverrideEnabled(true);
                        }

                        existing.setShowMasterShapes(((LayoutSlide) importedLayout).getShowMasterShapes());

                        // The original master and the child both map the type key to the same
                        // reused layout, so lookups through either return one shared object.
                        original.getLayoutSlidesByType().addItem(key & 0xffff, existing);
                        child.getLayoutSlidesByType().addItem(key & 0xffff, existing);
                    } else {
                        // On the original itself the merge runs only for an inherited child; it
                        // skips the link clearing, animation import and map registration done in
                        // the branch above.
                        if (child.getInheritedFlag()) {
                            LayoutSlide existing = (LayoutSlide) originalMaster.getLayoutSlideOfType(importedLayout.getLayoutType());
                            child.replaceSlide(existing);

                            existing.setName(importedLayout.getName());
                            syncSlideShapes(child.getSlide(), (LayoutSlide) importedLayout);

                            child.commitPendingSlide();
                            existing.setShowMasterShapes(((LayoutSlide) importedLayout).getShowMasterShapes());
                        } else {
                            // A non-inherited original keeps the imported layout: it is registered
                            // under the type key and receives clones of the master's text
                            // placeholders.
                            original.getLayoutSlidesByType().addItem(key & 0xffff, (LayoutSlide) importedLayout);
                            clonePlaceholders(original, (LayoutSlide) importedLayout);
                        }
                    }
                } else {
                    // Without an available context every imported layout is forced to show master
                    // shapes; it is registered on the child and, when the child is a distinct
                    // master, also on the original.
                    clonePlaceholders(original, (LayoutSlide) importedLayout);
                    ((LayoutSlide) importedLayout).setShowMasterShapes(true);

                    child.getLayoutSlidesByType().addItem(key & 0xffff, (LayoutSlide) importedLayout);
                    if (child != original) {
                        original.getLayoutSlidesByType().addItem(key & 0xffff, (LayoutSlide) importedLayout);
                    }
                }
            }
        }

        // A master key whose low 32 bits are zero counts as unset; e.g. 0x100000000 masks to 0 and
        // is replaced by the main master's slide id, while any non-zero low part is kept.
        for (ILayoutSlide item :  ctx.getPresentation().getLayoutSlides()) {
            LayoutSlide layout = (LayoutSlide) item;
            if ((layout.getProperties().getMasterKey() & 0x00000000ffffffffL) == 0) {
                layout.getProperties().setMasterKey(ctx.getMainMaster().getSlide().getSlideId());
            }
        }
    }

    /**
     * Adds to copyFrom a clone of each text placeholder of the master's slide, numbered so the
     * clones do not reuse copyFrom's placeholder indices.
     */
    private static void clonePlaceholders(DeserializedSlide master, LayoutSlide copyFrom) {
        List<Shape> masterShapes = DeserializedSlide.getPlaceholderShapes(copyFrom);
        SortedList<Long, Shape> templates = new SortedList<Long, Shape>(masterShapes.size());

        long index = 0;
        // The loop leaves index at the highest placeholder index in copyFrom, compared as unsigned
        // 32-bit values, or 0 when copyFrom has none. For example, indices 1, 14 and 3 give 14, so
        // clones start at 15; indices 0 and 2 give 2, so clones start at 10.
        for (Shape shape : masterShapes) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
            if ((placeholder.getIndex() & 0xffffffffL) >= 0) {
                if ((index & 0x00000000ffffffffL) < (placeholder.getIndex() & 0x00000000ffffffffL))
                    index = placeholder.getIndex();

                if (!templates.containsKey(placeholder.getIndex()))
                    templates.addItem(placeholder.getIndex(), shape);
            }
        }

        // Cloned placeholders get indices after the highest one in use, never below 10.
        long cloned = index + 1;
        if ((cloned & 0x00000000ffffffffL) < 10) cloned = 10;

        List<Shape> themeShapes = DeserializedSlide.getPlaceholderShapes(master.getSlide());

        for (Shape shape : themeShapes) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
            if (ShapeCommonWriter.isTextPlaceholder(placeholder)) {
                // index now holds the master placeholder's own index. The placeholder carries the
                // new number only while addClone runs, and restoring it leaves the master's
                // placeholder with its earlier index.
                index = shape.getPlaceholder().getIndex();
                placeholder.setIndexValue(cloned++);
                copyFrom.getShapes().addClone(shape);
                placeholder.setIndexValue(index);
            }
        }
    }

    /**
     * Merges the updated layout's shapes into theme's shape collection. Text placeholders of theme
     * are renumbered above every index in updated, non-text placeholders of theme are removed,
     * updated's shapes are attached, and the renumbered placeholders that remain are moved to the
     * end of the list.
     */
    private static void syncSlideShapes(BaseSlide theme, LayoutSlide updated) {
        ShapeCollection themeShapes = (ShapeCollection) (theme.getShapes());
        ShapeCollection updatedShapes = (ShapeCollection) (updated.getShapes());

        List<Shape> origin = DeserializedSlide.getPlaceholderShapes(theme);
        List<Shape> removed = DeserializedSlide.getPlaceholderShapes(updated);
        SortedList<Long, Shape> main = new SortedList<Long, Shape>(origin.size());

        // The start index is the larger of 10 and one past the highest unsigned index in updated;
        // e.g. indices 2 and 15 give 16, and indices 1 and 4 give 10. The sum is masked to 32
        // bits, so an index of 0xFFFFFFFF wraps to 0.
        long index = 10;
        for (Shape shape : removed) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);   
            if ((index & 0x00000000ffffffffL) <= (placeholder.getIndex() & 0x00000000ffffffffL))
                index = ((placeholder.getIndex() & 0x00000000ffffffffL) + 1) & 0xffffffffL;
        }

        for (Shape shape : origin) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
            if ((placeholder.getIndex() & 0x00000000ffffffffL) < 0) continue;              
            if (!ShapeCommonWriter.isTextPlaceholder(placeholder)) {
                themeShapes.remove(shape);

                continue;
            }

            // Each kept text placeholder takes the next number and is recorded in main under that
            // new number, which the next loop compares with updated's indices.
            placeholder.setIndexValue(index++);
            main.addItem(placeholder.getIndex(), shape);
        }

        // A theme placeholder whose new number equals an index in updated is dropped from both the
        // collection and main, so only one placeholder with that index remains.
        for (Shape shape : removed) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
            if (!main.containsKey(placeholder.getIndex())) continue;

            Shape found = main.get_Item(placeholder.getIndex());
            themeShapes.remove(main.get_Item(placeholder.getIndex()));
            main.removeItemByKey(placeholder.getIndex());
        }

        // Each shape of updated is re-parented to themeShapes before being attached, so the moved
        // shapes report the theme collection as their parent.
        for (IShape item : updatedShapes) {
            Shape shape = (Shape) item;
            shape.setParentInternal(themeShapes);
            themeShapes.attachShape(shape); 
        }

        // Removing and re-adding each remaining renumbered placeholder puts it after the shapes
        // attached above, in ascending order of new index because main is sorted.
        for (Shape shape : main.getValues()) {
            themeShapes.shapeList.removeItem(shape);
            themeShapes.shapeList.addItem(shape);
        }
    }

    /**
     * Only slide type 0 is handled; there, every wrapper whose owner's deserialization context has
     * no data source is marked not loaded, and other wrappers are left as they are.
     */
    static void clearUnusedLayouts(DeserializedSlide batch) {
        if (batch.getSlideType() != 0) return;

        for (ContextLink wrapper : batch.getSlideWrapperList()) {
            if (wrapper.getOwner().getDeserializationContext().getDataSource() == null) {
                wrapper.setLoaded(false);
            }
        }
    }

    /**
     * Each child layout is prepared and saved first, then its shapes and controls are marked not
     * exportable, so the export flags set during preparation do not outlast it.
     */
    public static void sortAndApplyLayouts(ColorMapOwner master) {
        SortedList<Integer, ColorMapOwner> layouts = new SortedList<Integer, ColorMapOwner>(master.getChildren().size());

        for (ColorMapOwner layout : master.getChildren()) {
            prepareSlideState(layout);
            resetShapeFlags(layout);

            // Only layouts that inherit the theme are keyed by their order and later have their
            // slide state added to the master.
            if (layout.isInheritsTheme()) {
                layouts.addItem(layout.getOrder(), layout);
            }
        }

        // States are added from the highest order key down; e.g. orders 1, 2 and 3 add the states
        // of 3, 2, then 1.
        int index = layouts.getKeys().size();
        while (index > 0) {
            --index;
            ColorMapOwner priority = layouts.get_Item(layouts.getKeys().get_Item(index));
            master.getImportState().addRecord(priority.getSlideState());
        }

        // storeLayoutId runs after all layout states, so its record follows them in the master's
        // import state.
        storeLayoutId(master);
    }

    /**
     * Adds a RecordType1052 carrying the master's layout index as an unsigned 32-bit id; nothing
     * is written when the index is negative or the import state is not a MasterContainer.
     */
    private static void storeLayoutId(ColorMapOwner master) {
        if (master.getLayoutIndex() < 0) return;
        com.aspose.slides.internal.encryption.MasterContainer importState = ValueConverter.castTo(master.getImportState(),
                com.aspose.slides.internal.encryption.MasterContainer.class);
        if (importState == null) return;
        com.aspose.slides.internal.encryption.RecordType1052 casted = new com.aspose.slides.internal.encryption.RecordType1052();
        casted.setTargetId(master.getLayoutIndex() & 0x00000000ffffffffL);
        importState.addRecord(casted);
    }

    /**
     * True only for a layout of type 0 whose placeholders all have types 2 through 6; a type-0
     * layout with no placeholders also returns true.
     */
    private static boolean hasOnlyStandardPlaceholders(LayoutSlide layout) {
        if (layout.getLayoutType() != 0) return false;
        List<Shape> masterShapes = DeserializedSlide.getPlaceholderShapes(layout);

        for (Shape shape : masterShapes) {
            Placeholder ph = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);
            switch (ph.getType()) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;

                default:
                    return false;
            }
        }

        return true;
    }

    /**
     * Decides for each layout of a transient master whether it differs from the master. Matching
     * layouts are attached to it, any differing one sets the master's own-layouts flag, and a
     * rebuild request, a layout with depending slides or a differing layout marks the master for
     * rewrite. A null import state throws first.
     */
    static void collectDerivedLayouts(ColorMapOwner master) {
        boolean semantics = false;

        ConversionLog manager = master.getConversionLog();
        MasterSlide primary = (MasterSlide) master.getSlide();

        if (master.getImportState() == null) throw new NullReferenceException();
        // For a non-transient master the method only scans the layouts and returns before the
        // flags at the end are set.
        if (!master.isTransient()) {
            for (int offset = 0; offset < primary.getLayoutSlides().size(); offset++) {
                LayoutSlide layout = (LayoutSlide) primary.getLayoutSlides().get_Item(offset);
                if (hasOnlyStandardPlaceholders(layout)) {
                 com.aspose.slides.internal.encryption.MasterContainer custom = ValueConverter.castTo(master.getImportState(),
                            com.aspose.slides.internal.encryption.MasterContainer.class);
                    if (custom == null) continue;
                    ColorMapOwner customLayout = new ColorMapOwner(layout, manager);
                }
            }

            return;
        }
        semantics |= manager.isNeedsRebuild();
        int packed = 0;
        boolean used = false;
        List<Placeholder> mainPlaceholders = new List<Placeholder>();
        // The master's placeholders are gathered once, including those nested in groups, and serve
        // as the reference for every layout; the boolean result is not used here.
        collectPlaceholders(primary.getShapes(), 0, mainPlaceholders);
        for (ILayoutSlide layoutSlide : primary.getLayoutSlides()) {
            packed++;
            ColorMapOwner layout = new ColorMapOwner((LayoutSlide) layoutSlide, manager);
            // Orders are numbered from 1 in the master's layout order; sortAndApplyLayouts later
            // sorts by these keys.
            layout.setOrder(packed);
            semantics |= layoutSlide.hasDependingSlides();

            boolean customized = false;
            String comment = " ... ";
            if (((LayoutSlide) layoutSlide).getProperties().getUserDrawn()) comment = comment + ("IsUserDrawn" + " | ");        
            // A layout counts as customized when it has its own background (type other than -1),
            // overrides the theme, hides master shapes, or holds any shape that is not a
            // placeholder. The last test runs only when the others fail, so layoutPlaceholders
            // stays empty for an already customized layout.
            if (layoutSlide.getBackground() != null && layoutSlide.getBackground().getType() != -1) {
                customized = true;
                comment = comment + ("OwnBackground" + " | ");
            }
            if (layoutSlide.getThemeManager().isOverrideThemeEnabled()) comment = comment + ("OwnTheme" + " | ");
            customized |= layoutSlide.getThemeManager().isOverrideThemeEnabled();
            if (!layoutSlide.getShowMasterShapes()) comment = comment + ("HideMaster" + " | ");
            customized |= !layoutSlide.getShowMasterShapes();
            List<Placeholder> layoutPlaceholders = new List<Placeholder>();

            if (!customized) {         
                customized |= collectPlaceholders(layoutSlide.getShapes(), 0, layoutPlaceholders);
            }

            if (!customized) {
                SortedList<Long, Placeholder> ini = new SortedList<Long, Placeholder>();
                SortedList<Byte, Placeholder> ids = new SortedList<Byte, Placeholder>();

                boolean allMatched = true;
                boolean anyMatched = false;

                // The side with more placeholders is checked against the other: with at least as
                // many layout placeholders, every master placeholder must match; otherwise every
                // layout placeholder must match the master. ini and ids keep the first placeholder
                // seen for each index and for each type.
                if (layoutPlaceholders.size() >= mainPlaceholders.size()) {            
                    for (Placeholder ph : layoutPlaceholders) {
                        if (!ini.containsKey(ph.getIndex())) ini.addItem(ph.getIndex(), ph);
                        if (!ids.containsKey(ph.getType())) ids.addItem(ph.getType(), ph);
                    }

                    for (Placeholder ph : mainPlaceholders) {
                        // A match is by equal index. Failing that, a text placeholder matches when
                        // the other side has a placeholder of its type and the tested index is at
                        // least 10.
                        boolean matched = ini.containsKey(ph.getIndex());           
                        if (!matched && ShapeCommonWriter.isTextPlaceholder(ph) && ids.containsKey(ph.getType())) {
                            // Here the tested index is that of the layout's first placeholder of
                            // the same type; e.g. a master body placeholder at index 1 matches a
                            // layout body placeholder at index 12 but not one at index 2.
                            matched = (ids.get_Item(ph.getType()).getIndex() & 0x00000000ffffffffL) >= 10;
                        }

                        allMatched &= matched;
                        anyMatched |= matched;
                    }
                } else {
                    for (Placeholder ph : mainPlaceholders) {
                        if (!ini.containsKey(ph.getIndex())) ini.addItem(ph.getIndex(), ph);
                        if (!ids.containsKey(ph.getType())) ids.addItem(ph.getType(), ph);
                    }

                    for (Placeholder ph : layoutPlaceholders) {
                        boolean matched = ini.containsKey(ph.getIndex());

                        if (!matched && ShapeCommonWriter.isTextPlaceholder(ph) && ids.containsKey(ph.getType())) {
                            // Here the layout placeholder's own index is tested, not the master's.
                            matched = (ph.getIndex() & 0x00000000ffffffffL) >= 10;
                        }

                        allMatched &= matched;
                        anyMatched |= matched;
                    }
                }

                // A master with no placeholders sends the first branch through an empty loop, so
                // allMatched stays true and this test leaves the layout uncustomized.
                customized = !allMatched;
            }

            if (layoutSlide.hasDependingSlides()) comment = comment + (" [USED]" + " |");
            if (layoutSlide.getLayoutType() == -1) comment = comment + (" [Custom]" + " |");

            // Matching layouts are attached to the master; used and semantics record whether any
            // layout was customized.
            if (!customized) layout.attachTo(master);
            semantics |= customized;
            used |= customized;
        }

        master.setHasOwnLayouts(used);
        if (semantics)
            master.markNeedsRewrite();
    }

    /**
     * Appends every placeholder in shapes, descending into group shapes, and returns true when a
     * non-group shape without a placeholder occurs at any depth; an empty collection returns
     * false.
     */
    private static boolean collectPlaceholders(IShapeCollection shapes, int nesting,
                                               List<Placeholder> output) {
        boolean hasOtherShapes = false;

        for (IShape shape : shapes) {
            GroupShape group = ValueConverter.castTo(shape, GroupShape.class);
            if (group != null) {
                hasOtherShapes |= collectPlaceholders(group.getShapes(), nesting + 1, output);
                continue;
            }

            if (shape.getPlaceholder() != null) {
                output.addItem((Placeholder) shape.getPlaceholder());
            } else {
                hasOtherShapes = true;
            }
        }
        return hasOtherShapes;
    }

    /**
     * An import state that is a SlideContainer is filled by initLayoutRecord; otherwise only
     * transient owners are processed. Theme-inheriting owners get the slide timing and are saved
     * as layouts, while others are first written out as a master.
     */
    private static void prepareSlideState(ColorMapOwner master) {
        com.aspose.slides.internal.encryption.SlideContainer importSlide = ValueConverter.castTo(master.getImportState(),
                com.aspose.slides.internal.encryption.SlideContainer.class);
        ColorMapOwner layout = master.getRelatedInfo(0);

        if (importSlide != null) {
            initLayoutRecord(master);

            return;
        }
        if (!master.isTransient()) return;

        if (master.isInheritsTheme()) {
            master.getSlideContainer().setTiming(master.getSlide().getSlideElement().getSlideTiming());
            updatePlaceholderVisibility(master);

            SlideRoundTripHelper.saveLayoutSlide(master);

            return;
        } else {
            initMasterTheme(master);
            updatePlaceholderVisibility(master);
            // The background type and color-mapping override are cleared only for the save and
            // then restored, so saveLayoutSlide sees type -1 and no override while the layout
            // keeps its own values afterwards.
            byte background = master.getSlide().getBackground().getType();
            master.getSlide().getBackground().setType((byte) -1);
            BaseOverrideThemeManager themeManager = (BaseOverrideThemeManager) (((LayoutSlide) (master.getSlide())).getThemeManager());
            boolean theme = themeManager.getColorMapping().isOverrideEnabled();
            themeManager.getColorMapping().setOverrideEnabled(false);
            SlideRoundTripHelper.saveLayoutSlide(master);

            themeManager.getColorMapping().setOverrideEnabled(theme);
            master.getSlide().getBackground().setType(background);
            writeLayoutIdRecord(master);
        }
    }

    /**
     * Only the top-level shapes of the layout and its controls are touched; shapes inside groups
     * keep their flags.
     */
    private static void resetShapeFlags(ColorMapOwner master) {
        LayoutSlide layout = (LayoutSlide) master.getSlide();

        for (IShape shape : layout.getShapes()) {
            ((Shape) shape).setExportable(false);
        }

        for (IControl control : layout.getControls()) {
            ((Control) control).setExportable(false);
        }
    }

    /**
     * Non-placeholder shapes and all controls become exportable; a placeholder shape is exportable
     * only when it is a text placeholder.
     */
    private static void updatePlaceholderVisibility(ColorMapOwner master) {
        LayoutSlide layout = (LayoutSlide) master.getSlide();

        for (IShape shape : layout.getShapes()) {
            Placeholder placeholder = ValueConverter.castTo(shape.getPlaceholder(), Placeholder.class);

            if (placeholder == null) {
                ((Shape) shape).setExportable(true);

                continue;
            }

            ((Shape) shape).setExportable(ShapeCommonWriter.isTextPlaceholder(placeholder));
        }

        for (IControl control : layout.getControls()) {
            ((Control) control).setExportable(true);
        }
    }

    /**
     * Writes the layout's master into the owner's import state, which is cast to MasterContainer
     * without a check. The theme is loaded and levels filled before the master is saved, and the
     * list item, geometry, name and styles follow in that order.
     */
    private static void initMasterTheme(ColorMapOwner master) {
        MasterSlide main = ValueConverter
                .castTo(((LayoutSlide) (master.getSlide())).getMasterSlide(), MasterSlide.class);
        master.getConversionLog().loadTheme(main);
        MasterSlideSync.fillLevels(master);

        SlideRoundTripHelper.saveMasterSlide(master);
        SlideAnimationImporter.writeSlide(master);

        com.aspose.slides.internal.encryption.MasterContainer importState = (com.aspose.slides.internal.encryption.MasterContainer) master.getImportState();
        com.aspose.slides.internal.encryption.ListItem defaultTheme = new com.aspose.slides.internal.encryption.ListItem(
                "Office Theme", (short) 2);
        defaultTheme.getHeader().setVersion((byte) 0);

        importState.getItems().addItem(defaultTheme);
        MasterSlideSync.writeGeometry(master);
        IMasterThemeManager manager = main.getThemeManager();
        // The container name joins the order and the override theme's name, e.g. order 3 and a
        // theme named "Dark" give "3_Dark".
        importState.setName(
                com.aspose.slides.ms.System.IntegerParser.toString(master.getOrder()) + "_" + manager.getOverrideTheme().getName());
        MasterSlideSync.writeStyles(master);
        // The six text styles are written in this fixed sequence: title, body, other, center
        // title, center body, half body.
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getTitleStyle()));
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getBodyStyle()));
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getOtherStyle()));
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getCenterTitleStyle()));
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getCenterBodyStyle()));
        MasterSlideSync.writeStyleLevels(master, (TextStyle) (main.getHalfBodyStyle()));
    }

    /**
     * Works like storeLayoutId but takes the layout index from related info 0 and writes a
     * RecordType1053; it is skipped when that index is negative or the import state is not a
     * MasterContainer.
     */
    private static void writeLayoutIdRecord(ColorMapOwner master) {
        ColorMapOwner layout = master.getRelatedInfo(0);
        if (layout.getLayoutIndex() < 0) return;
        com.aspose.slides.internal.encryption.MasterContainer importState = ValueConverter.castTo(master.getImportState(),
                com.aspose.slides.internal.encryption.MasterContainer.class);
        if (importState == null) return;
        com.aspose.slides.internal.encryption.RecordType1053 casted = new com.aspose.slides.internal.encryption.RecordType1053();
        casted.setTargetId(layout.getLayoutIndex() & 0x00000000ffffffffL);
        importState.addRecord(casted);
    }

    /**
     * The persist atom's previous slide id is logged against the layout before being overwritten
     * with the layout's own slide id, so the old id stays available through the log.
     */
    private static void initLayoutRecord(ColorMapOwner master) {
        LayoutSlide layout = (LayoutSlide) master.getSlide();
        ConversionLog manager = master.getConversionLog();

        com.aspose.slides.internal.encryption.SlideContainer importSlide = (com.aspose.slides.internal.encryption.SlideContainer) master.getImportState();
        com.aspose.slides.internal.encryption.SlidePersistAtom record = master.getPersistReference();

        manager.getLayoutIds().addItem(layout, Long.valueOf(record.getSlideId()));
        record.setSlideId(layout.getSlideId());

        ColorMapOwner main = master.getRelatedInfo(0);

        com.aspose.slides.internal.encryption.SlideCommonAtom node = importSlide.getSlideAtom();
        // The atom takes related info 0's persist slide id as its master and no notes. It follows
        // the master background only when the layout's background type is -1, and never follows
        // the master scheme or objects.
        node.setLayoutType(2);
        node.setMasterIdRef(main.getPersistReference().getSlideId());
        node.setNotesIdRef(0);

        node.setFollowMasterBackground(layout.getBackground().getType() == -1);

        node.setFollowMasterScheme(false);
        node.setFollowMasterObjects(false);

        // The first five placeholder-type slots are filled after writeSlide, so the array must
        // hold at least five entries.
        SlideAnimationImporter.writeSlide(master);
        node.getPlaceholderTypes()[0] = 3;
        node.getPlaceholderTypes()[1] = 4;
        node.getPlaceholderTypes()[2] = 7;
        node.getPlaceholderTypes()[3] = 9;
        node.getPlaceholderTypes()[4] = 8;
    }

    /**
     * Runs only for slide type 4 with a related info 3 whose state is a SlideContainer. Exported
     * containers with placement id 15 or 16, or paragraph kind 5 or 6, are ignored; any other
     * placement or kind sets the custom-shapes flag, and containers with neither record leave it
     * unchanged.
     */
    static void markUsedPlaceholders(ColorMapOwner master) {
        if (master.getSlideType() != 4) return;
        ColorMapOwner theme = master.getRelatedInfo(3);
        if (theme == null) return;

        com.aspose.slides.internal.encryption.SlideContainer importSlide = ValueConverter.castTo(theme.getImportState(),
                com.aspose.slides.internal.encryption.SlideContainer.class);
        if (importSlide == null) return;

        for (Container shape : master.getContainers()) {
            if (!shape.isExported()) continue;

            com.aspose.slides.internal.encryption.TextIndexRecord placeholder = shape.getPlaceholderInfo();

            if (placeholder != null) {
                switch (placeholder.getPlacementId()) {
                    case 15:
                    case 16:
                        continue;
                    default:
                        master.setHasCustomShapes(true);
                        break;
                }
            } else {
                com.aspose.slides.internal.encryption.RecordType3999 paragraph = shape.getParagraphInfo();

                if (paragraph != null) {
                    switch (paragraph.getKind()) {
                        case 5:
                        case 6:
                            continue;
                        default:
                            master.setHasCustomShapes(true);
                            break;
                    }
                }
            }

            // Once the flag is set, entry 3 is removed and the scan stops; a flag already set
            // before the loop triggers this at the first exported container that is not skipped.
            if (master.hasCustomShapes()) {
                master.getSlidesById().removeItemByKey(3);

                break;
            }
        }
    }

    /**
     * Returns the layout kind converted to a byte by AngleCodec.intToByteDefault, and as a side
     * effect copies the full int layout kind into the record's layout type.
     */
    public static byte extractStoredByte(com.aspose.slides.internal.encryption.SlideCommonAtom record) {
        int stored = record.getLayoutKind();
        byte deleted = AngleCodec.intToByteDefault(record.getLayoutKind());
        record.setLayoutType(stored);
        return deleted;
    }
}
