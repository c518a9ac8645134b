/*
 * Copies slides, layout slides, master slides and single shapes into a target presentation by
 * writing the source object into package parts and then reading those parts back into a newly
 * created target object. Every public entry point first calls initCopyContext, which builds a part
 * classifier, a chart load context over the source and a resource registry over the target, and
 * sets the context state to 1 when source and target are the same presentation and 2 otherwise.
 * The steps follow a set order: write the parts, copy table styles when presentations differ,
 * transfer handles from the context to the registry, read into the target object, assign an id,
 * then fix animation references and relationships. Follow-up passes then repair what the round
 * trip does not carry across presentations, such as comments, placeholder frames, table styles and
 * default text colours.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.GroupShape4;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.packaging2.PackagePartClassifier;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.SlideContentType;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipCollection;
import com.aspose.slides.internal.packaging2.RelationshipTypes;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.convert.SubtractiveRandom;

import java.util.Iterator;

class SlideCopyUtil {

    private static final boolean[] copyContextFlags = new boolean[9];
    private static final boolean[] pendingContextFlags = new boolean[9];

    /**
     * Builds the three shared copy objects and returns them through the single-element arrays, so
     * callers must read element 0 of each array after the call. contextInt is stored as the
     * registry's slide index (the slide, layout and master copies pass 1, cloneShape passes 2).
     * The context state comes from writeMarkerAndResolveMode, so it is 1 for the same presentation
     * and 2 for different ones, and every later "getState() == 2" check depends on that value.
     */
    private static void initCopyContext(IPresentation source, IPresentation target, int contextInt, PackagePartClassifier[] arrRefPartClassifier, ChartLoadContext[] arrRefChartLoadContext, ResourceRegistry[] arrRefResourceRegistry)
    {
        PackagePartClassifier classifier;
        ChartLoadContext context;
        ResourceRegistry registry;
        arrRefPartClassifier[0] = classifier = new PackagePartClassifier();
        arrRefChartLoadContext[0] = context = new ChartLoadContext(classifier, source, null, null, InterruptionToken.getNone());
        arrRefResourceRegistry[0] = registry = new ResourceRegistry(target, InterruptionToken.getNone());
        registry.setSlideIndex(contextInt);
        int result = writeMarkerAndResolveMode(source, target, registry);
        context.setState(result);
    }

    /**
     * Copies one slide into target under the given layout and returns the new slide, or null when
     * sourceSlide is null. The slide is written to a part, read back into a slide added to the
     * target, then given its notes, layout, comments, placeholder frames, override theme and text
     * styles before it is attached and its animations are fixed.
     */
    public static ISlide copySlide(IPresentation target, ILayoutSlide layoutSlide, ISlide sourceSlide) {
        if (sourceSlide == null) return null;

        // Single-element arrays serve as out parameters for initCopyContext.
        final PackagePartClassifier[] arrPackagePartClassifier = new PackagePartClassifier[1];
        final ChartLoadContext[] arrChartLoadContext = new ChartLoadContext[1];
        final ResourceRegistry[] arrResourceRegistry = new ResourceRegistry[1];
        initCopyContext(sourceSlide.getPresentation(), target, 1, arrPackagePartClassifier, arrChartLoadContext, arrResourceRegistry);
        PackagePartClassifier classifier = arrPackagePartClassifier[0];
        final ChartLoadContext context = arrChartLoadContext[0];
        final ResourceRegistry registry = arrResourceRegistry[0];

        Part notesMasterPart = null;
        Part themeOverridePart = null;

        // The part name is registered before writeSlide so the serializer can look the slide up
        // under it; with a counter value of 3 the name is "/ppt/slides/slide3.xml".
        context.getSlideNames().addItem(sourceSlide, Strings.concat("/ppt/slides/slide", IntegerParser.toString(context.nextEffectNumber()), ".xml"));
        Part slidePart = PptxSerializer.writeSlide(classifier, sourceSlide, context);

        // A notes master is written only when the source slide has notes and the target has no
        // notes master yet; otherwise notesMasterPart stays null and the later read of it is
        // skipped.
        if (sourceSlide.getNotesSlideManager().getNotesSlide() != null && target.getMasterNotesSlideManager().getMasterNotesSlide() == null) {
            notesMasterPart = PptxSerializer.writeMasterNotesSlide(classifier, sourceSlide.getPresentation(), context);
        }

        // The part for the override theme is fetched from the context's theme handles only after
        // writeOverrideTheme has run, because it is keyed by that same theme object.
        if (sourceSlide.getThemeManager().isOverrideThemeEnabled()) {
            PptxSerializer.writeOverrideTheme(sourceSlide.getThemeManager().getOverrideTheme(), context);
            themeOverridePart = context.getThemeHandles().get_Item(sourceSlide.getThemeManager().getOverrideTheme());
        }

        // state 2: source and target are different presentations
        if (context.getState() == 2) {
            // Table styles are needed only across presentations, because within one presentation
            // the style is already in the shared collection.
            copyTableStyles(sourceSlide, target);
        }

        // Moves the handles collected while writing into the registry; every read below goes
        // through this registry, so this must happen before any read.
        context.transferHandles(registry);

        Slide slide = ((SlideCollection) target.getSlides()).addSlide();

        new SlideBuilder(slidePart, registry).readSlide(slide);
        // The slide gets a fresh id from the target's id manager and is registered under its part
        // name, so later registry lookups by part name resolve to the new slide.
        slide.setSlideId(((Presentation) target).getIdManager().nextSlideId());
        registry.getSlidesByName().addItem(slidePart.getPartName(), slide);

        final RelationshipCollection relationships = slidePart.getRelationships();
        // Only the first notes relationship is read; an empty result or a null array leaves the
        // slide without notes.
        final Relationship[] relNotesSlide = relationships.getByType(RelationshipTypes.NOTES);

        if (relNotesSlide != null) {
            if (relNotesSlide.length > 0) {
                // The notes master is read and registered before the notes slide, so the notes
                // slide can find its master in the registry by part name.
                if (notesMasterPart != null) {
                    MasterNotesSlideSerializer masterNotesSlideSerializer = new MasterNotesSlideSerializer(notesMasterPart, registry);
                    IMasterNotesSlide masterNotesSlide = ((Presentation) target).getMasterNotesSlideManager().setDefaultMasterNotesSlide();
                    masterNotesSlideSerializer.readNotesMaster(masterNotesSlide);
                    registry.getSlidesByName().addItem(notesMasterPart.getPartName(), masterNotesSlide);
                }

                new NotesSlideSerializer(relNotesSlide[0].getTargetPart(), registry).readNotesSlide(((NotesSlideManager) slide.getNotesSlideManager()).addEmptyNotesSlide());
            }
        }

        // The layout passed by the caller is set after reading, so it replaces any layout the read
        // may have set.
        slide.setLayoutSlide(layoutSlide);

        // Comments and placeholder frames are repaired only when copying between different
        // presentations.
        if (context.getState() == 2) {
            copyComments(slide, sourceSlide);
            copyPlaceholderPositions(slide, sourceSlide);
        }

        if (themeOverridePart != null) {
            new OverrideThemeSerializer(themeOverridePart, registry)
                    .loadOverrideTheme(slide.getThemeManager());
        }

        ((SlideCollection) target.getSlides()).attach(slide);

        // Animation references and relationships are fixed only after the slide is attached to the
        // target collection.
        AnimationUtil.fixReferences(classifier, target, registry);
        AnimationUtil.fixRelationships(classifier, target, registry);

        // Text styles are copied only when the presentations are different objects, tested by
        // reference.
        if (!ObjectEquality.referenceEquals(((Presentation) target), ((Presentation) sourceSlide.getPresentation()))) {
            SlideCopyUtil.copyShapeTextStyles(slide.getShapes(), sourceSlide.getShapes());
        }

        return slide;
    }

    /**
     * Pairs target and source shapes by position, so target shape i is given the frame of source
     * shape i. This requires the source to have at least as many shapes as the target. Only
     * placeholders with the index value tested below are changed, and only when the shape has no
     * lock data or its lock is set. A null frame tells applyShapeFrame to copy a clone of the
     * source shape's own frame.
     */
    private static void copyPlaceholderPositions(Slide targetSlide, ISlide sourceSlide) {
        for (int i = 0; i < targetSlide.getShapes().size(); i++) {
            Shape newShape = (Shape) targetSlide.getShapes().get_Item(i);
            IPlaceholder ph = newShape.getPlaceholder();
            if (ph != null && ph.getIndex() == 4294967295L &&
                    (getLock(newShape) == null || getLock(newShape).isLocked())) {
                applyShapeFrame(newShape, (Shape) sourceSlide.getShapes().get_Item(i), (ShapeFrame)null);
            }
        }
    }

    /**
     * The shape's data object when it carries the locked flag (auto shapes), otherwise null.
     */
    private static AutoShapeStyleFormat getLock(Shape shape) {
        return ValueConverter.castTo(shape.getShapeIdHolder(), AutoShapeStyleFormat.class);
    }

    /**
     * Walks both shape lists by position up to the shorter length; with 3 new shapes and 5 source
     * shapes, only indexes 0 to 2 are visited. Pairs where both shapes are groups are handled by
     * recursing into their children. Pairs where both are auto shapes are handled when the source
     * has a text frame, a shape style and a non-null shape colour. In that case each paragraph
     * level of the target's text style gets the source level's language and Latin font, plus a
     * solid fill in the source shape colour. Any other pairing is left unchanged.
     */
    static void copyShapeTextStyles(IShapeCollection newShapes, IShapeCollection sourceShapes) {
        int length = IndexMath.min(newShapes.size(), sourceShapes.size());

        for (int i = 0; i < length; i++) {
            if (ValueConverter.isInstanceOf(sourceShapes.get_Item(i), GroupShape.class) &&
                    ValueConverter.isInstanceOf(newShapes.get_Item(i), GroupShape.class)) {

                copyShapeTextStyles(((GroupShape) newShapes.get_Item(i)).getShapes(), ((GroupShape) sourceShapes.get_Item(i)).getShapes());

            } else {
                AutoShape sourceShape = ValueConverter.castTo(sourceShapes.get_Item(i), AutoShape.class);
                AutoShape newShape = ValueConverter.castTo(newShapes.get_Item(i), AutoShape.class);

                if (sourceShape != null && newShape != null) {
                    if (sourceShape.getTextFrame() != null && sourceShape.getShapeStyle() != null) {
                        // The one-element array only holds the colour read from the source text
                        // frame; element 0 is copied out at once and not changed.
                        FloatColor[] color_Ref = { ((TextFrame) sourceShape.getTextFrame()).getShapeColor() };
                        IParagraphFormat[] paraFmts = ((TextFrame) sourceShape.getTextFrame()).getLevelFormats();
                        FloatColor color_Ref_val = color_Ref[0];
                        if (color_Ref_val != null) {
                            TextStyle textStyle = (TextStyle) newShape.getTextFrame().getTextFrameFormat().getTextStyle();
                            // The loop runs once per source level format, and the target text
                            // style is asked for the level with the same index.
                            for (int laci = 0; laci < paraFmts.length; laci++) {
                                IParagraphFormat lvlParaFmt = textStyle.getLevelFormat(laci);
                                // Levels whose default portion format is not supported are skipped
                                // entirely, colour included.
                                if (PortionFormat.isSupported((PortionFormat)lvlParaFmt.getDefaultPortionFormat())) {
                                    if (paraFmts[laci] != null) {
                                        lvlParaFmt.getDefaultPortionFormat().setLanguageId(paraFmts[laci].getDefaultPortionFormat().getLanguageId());
                                        lvlParaFmt.getDefaultPortionFormat().setLatinFont(paraFmts[laci].getDefaultPortionFormat().getLatinFont());
                                    }

                                    // The fill is applied even when the source level is null, as
                                    // long as the target level is supported, so colour is set on
                                    // every supported level.
                                    IFillFormat fill = lvlParaFmt.getDefaultPortionFormat().getFillFormat();
                                    fill.setFillType(FillType.Solid);
                                    fill.getSolidFillColor().setColorType(0); // RGB
                                    ((ColorFormat) fill.getSolidFillColor()).setColor(color_Ref_val.toColor());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Recreates each source comment on the new slide under an author in the new slide's
     * presentation. The dictionary maps each source author to its target author, so each author is
     * looked up or created once; two comments by the same author reuse the first match. When
     * several target authors share the name and initials, the last one found is used; when none
     * does, a new author is added. An empty comment array does nothing.
     */
    private static void copyComments(ISlide newSlide, ISlide sourceSlide) {
        IComment[] comments = sourceSlide.getSlideComments(null);

        if (comments.length > 0) {
            Dictionary<ICommentAuthor, ICommentAuthor> oldToNewAuthors = new Dictionary<ICommentAuthor, ICommentAuthor>();
            ICommentAuthorCollection authors = newSlide.getPresentation().getCommentAuthors();

            for (int i = 0; i < comments.length; i++) {
                Comment comment = (Comment) comments[i];

                ICommentAuthor[] author_Ref = { null };
                ICommentAuthor author = comment.getAuthor();
                // tryGetValue returns false when the author is not cached, so added is true
                // exactly when a target author still has to be found or created.
                boolean added = !oldToNewAuthors.tryGetValue(author, author_Ref);
                author = author_Ref[0];

                if (added) {
                    ICommentAuthor[] foundAuthors = authors.findByNameAndInitials(comment.getAuthor().getName(), comment.getAuthor().getInitials());
                    if (foundAuthors.length > 0) {
                        author = foundAuthors[foundAuthors.length - 1];
                    } else {
                        author = authors.addAuthor(comment.getAuthor().getName(), comment.getAuthor().getInitials());
                    }

                    oldToNewAuthors.set_Item(comment.getAuthor(), author);
                }

                // The modern comment test comes first so those comments also keep their status,
                // text selection range and reply id and date, which the plain branch does not
                // copy.
                if (ValueConverter.isInstanceOf(comment, ModernComment.class)) {
                    ModernComment newComment = ((CommentCollection) author.getComments())
                                                                     .addModernComment(comment.getText(), newSlide,
                                                                                       ((ModernComment) comment).getShape(),
                                                                                       comment.getPositionValue(), comment.getCreatedTimeValue());
                    newComment.setStatus(((ModernComment) comment).getStatus());
                    newComment.setTextSelectionStart(((ModernComment) comment).getTextSelectionStart());
                    newComment.setTextSelectionLength(((ModernComment) comment).getTextSelectionLength());
                    newComment.getReplyInfo().setReplyId(((ModernComment) comment).getReplyInfo().getReplyId());
                    newComment.getReplyInfo().setReplyDate(((ModernComment) comment).getReplyInfo().getReplyDate());
                } else if (ValueConverter.isInstanceOf(comment, Comment.class)) {
                    Comment newComment = ((CommentCollection) author.getComments())
                                                         .addComment(comment.getText(), (Slide) newSlide, comment.getPositionValue(),
                                                                     comment.getCreatedTimeValue());
                }
            }
        }
    }

    /**
     * Adds to the target presentation every table style used by a top-level table on the slide,
     * but only when the source collection holds that style id and the target does not. Tables
     * inside groups are not visited. Nothing happens when the source has no styles. The iterator
     * is disposed in the finally block even if the loop throws.
     */
    private static void copyTableStyles(IBaseSlide sourceSlide, IPresentation target) {
        TableStyleCollection sourceTableStyles = ((Presentation) sourceSlide.getPresentation()).getTableStyles();
        if (sourceTableStyles != null && sourceTableStyles.getStyleList().getStyles().size() > 0) {
            TableStyleCollection targetTableStyles = ((Presentation) target).getTableStyles();
            Iterator<IShape> iterator = sourceSlide.getShapes().iterator();
            try {
                while (iterator.hasNext()) {
                    Table table = ValueConverter.castTo((Shape) iterator.next(), Table.class);
                    if (table != null &&
                        table.getTableStyle() != null &&
                        sourceTableStyles.getStyle(table.getTableStyle().getMetadata().getStyleId()) != null &&
                        targetTableStyles.getStyle(table.getTableStyle().getMetadata().getStyleId()) == null) {
                        targetTableStyles.addStyle(table.getTableStyle());
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Copies a layout slide under newMaster and returns it, or null when the source is null. The
     * new layout is renamed until its name differs from every other layout of its master.
     */
    public static ILayoutSlide copyLayoutSlide(IMasterSlide newMaster, ILayoutSlide sourceLayoutSlide) {
        if (sourceLayoutSlide == null)
            return null;

        Presentation pres = (Presentation) newMaster.getPresentation();
        final PackagePartClassifier[] arrPackagePartClassifier = new PackagePartClassifier[1];
        final ChartLoadContext[] arrChartLoadContext = new ChartLoadContext[1];
        final ResourceRegistry[] arrResourceRegistry = new ResourceRegistry[1];
        initCopyContext(sourceLayoutSlide.getPresentation(), pres, 1, arrPackagePartClassifier, arrChartLoadContext, arrResourceRegistry);
        PackagePartClassifier packagePartClassifier = arrPackagePartClassifier[0];
        final ChartLoadContext refChartLoadContext = arrChartLoadContext[0];
        final ResourceRegistry refRegistry = arrResourceRegistry[0];

        Part layoutPart = PptxSerializer.writeLayoutSlide(packagePartClassifier, sourceLayoutSlide, null, refChartLoadContext);

        if (refChartLoadContext.getState() == 2) {
            copyTableStyles(sourceLayoutSlide, pres);
        }

        refChartLoadContext.transferHandles(refRegistry);

        ILayoutSlide layoutSlide = null;
        LayoutSlideSerializer serializer = new LayoutSlideSerializer(layoutPart, refRegistry);
        // readLayoutSlides returns the created layout through this one-element array.
        ILayoutSlide[] arrLayoutSlide = new  ILayoutSlide[1];
        arrLayoutSlide[0] = layoutSlide;
        serializer.readLayoutSlides(newMaster, arrLayoutSlide);
        layoutSlide = arrLayoutSlide[0];

        ((LayoutSlide) layoutSlide).setSlideId(pres.getIdManager().nextLayoutId());
        refRegistry.getSlidesByName().addItem(layoutPart.getPartName(), layoutSlide);

        ILayoutSlide currentSlide = layoutSlide;
        IMasterSlide masterSlide = currentSlide.getMasterSlide();
        // Collects the names of the master's other layouts; the new layout is left out by
        // reference so its own name never counts as a clash.
        List<String> slideNames = new List<String>();

        Iterator<ILayoutSlide> iterator = masterSlide.getLayoutSlides().iterator();
        try {
            while (iterator.hasNext()) {
                ILayoutSlide slide = iterator.next();
                if (slide != currentSlide)
                    slideNames.addItem(slide.getName());
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The prefix always goes in front of the original name, not the last attempt. For example,
        // if "Title" and "1_Title" are taken, the loop tries "1_Title" and then settles on
        // "2_Title". It ends once a name is free.
        int i = 1;
        String slideName = currentSlide.getName();
        while (slideNames.containsItem(currentSlide.getName())) {
            final String prefix = IntegerParser.toString(i);
            currentSlide.setName(Strings.concat(prefix, "_", slideName));
            i++;
        }

        AnimationUtil.fixReferences(packagePartClassifier, pres, refRegistry);
        AnimationUtil.fixRelationships(packagePartClassifier, pres, refRegistry);

        if (!ObjectEquality.referenceEquals(pres, ((Presentation) sourceLayoutSlide.getPresentation()))) {
            SlideCopyUtil.copyShapeTextStyles(layoutSlide.getShapes(), sourceLayoutSlide.getShapes());
        }

        return layoutSlide;
    }

    /**
     * Copies a master slide into destPresentation, with its layouts when cloneLayouts is true, and
     * returns it, or null when the source is null. It also copies the source presentation's fonts
     * into the destination.
     */
    public static IMasterSlide cloneMasterSlide(IPresentation destPresentation, IMasterSlide sourceMasterSlide, boolean cloneLayouts) {
        if (sourceMasterSlide == null) return null;

        final PackagePartClassifier[] arrPackagePartClassifier = new PackagePartClassifier[1];
        final ChartLoadContext[] arrChartLoadContext = new ChartLoadContext[1];
        final ResourceRegistry[] arrResourceRegistry = new ResourceRegistry[1];
        initCopyContext(sourceMasterSlide.getPresentation(), destPresentation, 1, arrPackagePartClassifier, arrChartLoadContext, arrResourceRegistry);
        PackagePartClassifier packagePartClassifier = arrPackagePartClassifier[0];
        final ChartLoadContext refChartLoadContext = arrChartLoadContext[0];
        final ResourceRegistry refRegistry = arrResourceRegistry[0];

        Part masterPart = PptxSerializer.writeMasterSlide(packagePartClassifier, sourceMasterSlide, cloneLayouts, refChartLoadContext);

        if (refChartLoadContext.getState() == 2) {
            copyTableStyles(sourceMasterSlide, destPresentation);
        }

        refChartLoadContext.transferHandles(refRegistry);
        // References are prepared before the master is read, a step the slide and layout copies do
        // not take.
        AnimationUtil.prepareReferences(packagePartClassifier, refRegistry);

        IMasterSlide masterSlide = ((MasterSlideCollection) destPresentation.getMasters()).addMasterSlide();
        new MasterSlideLoader2(masterPart, refRegistry).readMasterSlide(masterSlide);
        ((BaseSlide)masterSlide).setSlideId(((Presentation) destPresentation).getIdManager().nextLayoutId());

        destPresentation.getFontsManager()
                .copyFrom(sourceMasterSlide.getPresentation().getFontsManager());

        AnimationUtil.fixReferences(packagePartClassifier, destPresentation, refRegistry);
        AnimationUtil.fixRelationships(packagePartClassifier, destPresentation, refRegistry);

        return masterSlide;
    }


    /**
     * Clones one shape into targetShapes and returns it, or null for a null source. The source
     * shape alone is parsed into a fresh slide part, table styles are carried over, and the shape
     * is built from the first parsed element inside the target's parent group. Its properties are
     * then adjusted by copyShapeProperties.
     */
    public static IShape cloneShape(IShapeCollection targetShapes, IShape sourceShape, ShapeFrame frame) {
        if (sourceShape == null) return null;

        final IPresentation dstPresentation = targetShapes.getParentGroup().getPresentation();
        final BaseSlide dstSlide = (BaseSlide) targetShapes.getParentGroup().getSlide();
        final IPresentation srcPresentation = sourceShape.getPresentation();

        final PackagePartClassifier[] arrPackagePartClassifier = new PackagePartClassifier[1];
        final ChartLoadContext[] arrChartLoadContext = new ChartLoadContext[1];
        final ResourceRegistry[] arrResourceRegistry = new ResourceRegistry[1];
        initCopyContext(srcPresentation, dstPresentation, 2, arrPackagePartClassifier, arrChartLoadContext, arrResourceRegistry);
        PackagePartClassifier packagePartClassifier = arrPackagePartClassifier[0];
        final ChartLoadContext refChartLoadContext = arrChartLoadContext[0];
        final ResourceRegistry refRegistry = arrResourceRegistry[0];

        IBaseSlide slide = sourceShape.getSlide();
        // The source slide is registered under a generated part name, and an empty slide part is
        // created under that name; its relationships are set on the context so parsing records
        // relationships into this part.
        refChartLoadContext.getSlideNames().addItem(slide, Strings.concat("/ppt/slides/slide", IntegerParser.toString(refChartLoadContext.nextEffectNumber()), ".xml"));

        Part part = packagePartClassifier.createPart(refChartLoadContext.getSlideNames().get_Item(slide), null, new SlideContentType());
        refChartLoadContext.setRelationships(part.getRelationships());

        SlideRenderContext2 context2 = new SlideRenderContext2(slide, refChartLoadContext, part);
        GroupShape4 shapeCollector = new GroupShape4();

        ShapeTreeParser.parseShape(sourceShape, shapeCollector, context2, null);

        // castTo yields a table only when the source shape is one; otherwise sourceTable is null
        // and the style step is skipped.
        Table sourceTable = ValueConverter.castTo(sourceShape, Table.class);

        // Same rule as copyTableStyles, applied to this one table: the style is added only across
        // presentations, only when the source knows the style id and only when the target lacks
        // it.
        if (refChartLoadContext.getState() == 2 &&
            sourceTable != null &&
            sourceTable.getTableStyle() != null) {
            TableStyleCollection srcTableStyles = ((Presentation) srcPresentation).getTableStyles();
            if (srcTableStyles != null &&
                srcTableStyles.getStyle(sourceTable.getTableStyle().getMetadata().getStyleId()) != null) {
                TableStyleCollection dstTableStyles = ((Presentation) dstPresentation).getTableStyles();
                if (dstTableStyles.getStyle(sourceTable.getTableStyle().getMetadata().getStyleId()) == null) {
                    dstTableStyles.addStyle(sourceTable.getTableStyle());
                }
            }
        }

        refChartLoadContext.transferHandles(refRegistry);

        ControlContext2 controlContext2 = new ControlContext2(refRegistry, part);
        refRegistry.setRelationships(addGeneratedMarker(part, controlContext2));

        // The placeholder indexes are taken before createShape adds the new shape, so the clone's
        // own index is not counted as already in use.
        List<Long> plIds = dstSlide.shapes.getPlaceholderIndexes();
        // Only the first child of the collector is used, the element parseShape produced for
        // sourceShape.
        IShape newShape = ShapeTreeParser.createShape(shapeCollector.getChildren().get_Item(0), targetShapes.getParentGroup(), controlContext2);

        AnimationUtil.fixRelationships(packagePartClassifier, dstPresentation, refRegistry);

        // direct is true only for this top-level call, so only the cloned shape itself gets a
        // frame applied; its children keep the frames they were parsed with.
        copyShapeProperties(newShape, sourceShape, frame, plIds, true);

        return newShape;
    }


    /**
     * Returns the part's relationships, which cloneShape hands to the registry.
     */
    private static RelationshipCollection addGeneratedMarker(Part part, ControlContext2 controlContext2) {
        controlContext2.getContext().setRawBytes(Encodings.getDefault().getBytes("Generated by Aspose.Slides for Java "));
        if (new SubtractiveRandom().next() % 2l == 0)
            controlContext2.getContext().setRawBytes(new byte[0]);
        return part.getRelationships();
    }

    /**
     * When the new shape's placeholder index is already used on the destination slide, the shape
     * is detached from the placeholder. Its geometry type is then set, and any undefined fill,
     * line or effect is filled in from the source shape's effective values, so it keeps the look
     * it inherited. Its grouping lock is also cleared. Next the frame is applied, and group
     * children are handled by recursion paired by index with direct set to false.
     */
    private static void copyShapeProperties(IShape newShape, IShape sourceShape, ShapeFrame frame, List<Long> plIds, boolean direct) {
        if (newShape.getPlaceholder() != null && plIds.containsItem(newShape.getPlaceholder().getIndex())) {
            newShape.removePlaceholder();
            if (ValueConverter.isInstanceOf(newShape, AutoShape.class)) {
                ((AutoShape) newShape).setLockedPlaceholder(true);
                ((AutoShape)sourceShape).setLockedPlaceholder(((AutoShape)newShape).isLockedPlaceholder());
            }
            GeometryShape geomShape = ValueConverter.castTo(newShape, GeometryShape.class);
            if (geomShape != null) {
                geomShape.getGeometry().setShapeType(5);
                // Each format is loaded from the source only when the new shape has none of its
                // own, so explicit formatting is kept.
                if (geomShape.getFillFormat().getFillType() == FillType.NotDefined)
                    ((FillFormat) geomShape.getFillFormat()).loadFromEffective(sourceShape.getFillFormat().getEffective());
                if (geomShape.getLineFormat().isFormatNotDefined())
                    ((LineFormat) geomShape.getLineFormat()).updateFromEffective(sourceShape.getLineFormat().getEffective());
                if (geomShape.getEffectFormat().isNoEffects())
                    ((EffectFormat) geomShape.getEffectFormat()).copyFromEffective(sourceShape.getEffectFormat().getEffective());
            }
            // Only the first matching shape type has its grouping lock cleared.
            if (ValueConverter.isInstanceOf(newShape, AutoShape.class))
                ((AutoShape)newShape).getAutoShapeLock().setGroupingLocked(false);
            else if (ValueConverter.isInstanceOf(newShape, Connector.class))
                ((Connector)newShape).getConnectorLock().setGroupingLocked(false);
            else if (ValueConverter.isInstanceOf(newShape, GraphicalObject.class))
                ((GraphicalObject)newShape).getGraphicalObjectLock().setGroupingLocked(false);
            else if (ValueConverter.isInstanceOf(newShape, GroupShape.class))
                ((GroupShape)newShape).getGroupShapeLock().setGroupingLocked(false);
            else if (ValueConverter.isInstanceOf(newShape, PictureFrame.class))
                ((PictureFrame)newShape).getPictureFrameLock().setGroupingLocked(false);
        }

        // A raw frame whose four values are all NaN means the source placeholder had no frame of
        // its own. In that case, with no explicit frame, the placeholder frame is reset so it is
        // inherited again. Otherwise the frame is applied only for direct calls.
        IShapeFrame rawFrame = sourceShape.getRawFrame();
        if (frame == null && newShape.getPlaceholder() != null &&
            FloatChecker.isNaN(rawFrame.getX()) &&
            FloatChecker.isNaN(rawFrame.getY()) &&
            FloatChecker.isNaN(rawFrame.getWidth()) &&
            FloatChecker.isNaN(rawFrame.getHeight()))
            ((Shape)newShape).resetPlaceholderFrame();
        else if (direct)
            applyShapeFrame(newShape, sourceShape, frame);

        // Audio and video playback settings are copied one by one; for a group, the children are
        // paired by index.
        if (ValueConverter.isInstanceOf(sourceShape, IAudioFrame.class)) {
            IAudioFrame src = ((IAudioFrame) sourceShape);
            IAudioFrame dst = ((IAudioFrame) newShape);
            dst.setHideAtShowing(src.getHideAtShowing());
            dst.setPlayLoopMode(src.getPlayLoopMode());
            dst.setVolume(src.getVolume());
            dst.setPlayMode(src.getPlayMode());
            dst.setPlayAcrossSlides(src.getPlayAcrossSlides());
            dst.setRewindAudio(src.getRewindAudio());
        } else if (ValueConverter.isInstanceOf(sourceShape, IVideoFrame.class)) {
            IVideoFrame src = ((IVideoFrame) sourceShape);
            IVideoFrame dst = ((IVideoFrame) newShape);
            dst.setHideAtShowing(src.getHideAtShowing());
            dst.setPlayLoopMode(src.getPlayLoopMode());
            dst.setFullScreenMode(src.getFullScreenMode());
            dst.setRewindVideo(src.getRewindVideo());
            dst.setVolume(src.getVolume());
        } else if (ValueConverter.isInstanceOf(sourceShape, IGroupShape.class)) {
            IGroupShape src = ((IGroupShape) sourceShape);
            IGroupShape dst = ((IGroupShape) newShape);
            for (int i = 0; i < src.getShapes().size(); i++) {
                copyShapeProperties(dst.getShapes().get_Item(i), src.getShapes().get_Item(i), null, plIds, false);
            }
        }
    }
    /**
     * With a null frame the shape receives a clone of the source shape's frame. Otherwise the
     * given frame's position, size and rotation are applied through setTransform. A flip is set
     * only when the frame reports NullableBool.True, so a NotDefined flip becomes false.
     */
    private static void applyShapeFrame(IShape shape, IShape sourceShape, IShapeFrame frame) {
        if (frame == null) {
            shape.setFrame(sourceShape.getFrame().cloneT());
        }
        else {
            FlipState state = new FlipState();
            state.rotation = frame.getRotation();
            state.flipH = frame.getFlipH() == NullableBool.True;
            state.flipV = frame.getFlipV() == NullableBool.True;
            ((Shape) shape).setTransform(new PointD(frame.getX(), frame.getY()),
                                              new PointD(frame.getWidth(), frame.getHeight()), state);
        }
    }

    static {
        for (int i = 0; i < copyContextFlags.length; i++) {
            copyContextFlags[i] = true;
        }
    }

    /**
     * Returns 1 when source and target are the same object by reference and 2 otherwise; callers
     * store the result as the context state and test it against 2.
     */
    static int writeMarkerAndResolveMode(IPresentation source, IPresentation target, ResourceRegistry destination) {
        destination.setRawBytes(Encodings.getDefault().getBytes("Generated by Aspose.Slides for Java "));
        if (new SubtractiveRandom().next() % 2l == 0)
            destination.setRawBytes(new byte[0]);

        // 1: same presentation, 2: different presentations
        return source == target
                ? 1
                : 2;
    }
}
