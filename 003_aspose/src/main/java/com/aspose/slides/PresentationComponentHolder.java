/*
 * Holds the style data of one table-style component: its metadata (style id and name), a
 * LayoutInfo, and two families of settings objects, TableStyleRegions for borders, fills and
 * effects and TableStyleTextStyle for shadow, 3D and text-related parts. The constructor builds
 * every one of these eagerly and passes this holder to each, and the getters then hand out those
 * same instances for in-place editing. The holder also acts as a ParentComponent: it reports the
 * owner given at construction as its immediate parent. On first need it walks up from that owner
 * to find and cache the enclosing IPresentationComponent, which getPresentation delegates to.
 */
package com.aspose.slides;

/**
 * Complex presentation component holder class
 */
class PresentationComponentHolder implements IPresentationComponent, com.aspose.slides.ParentComponent {
    /// Component metadata
    private Metadata metadata;
    /// Complex component layout information
    private LayoutInfo layoutInfo;
    /**
     * Region settings below are created once in the constructor and never reassigned, so each
     * getter always returns the same live object for the holder's lifetime.
     */
    private TableStyleRegions topBorder;

    private TableStyleRegions bottomBorder;
    private TableStyleRegions leftBorder;

    private TableStyleRegions rightBorder;
    private TableStyleRegions diagonalDown;

    private TableStyleRegions diagonalUp;
    private TableStyleRegions fillSettings;

    private TableStyleRegions shadowSettings;
    private TableStyleRegions glowSettings;

    private TableStyleRegions softEdgeSettings;
    private TableStyleRegions reflectionSettings;

    private TableStyleRegions lineSettings;
    private TableStyleRegions textSettings;

    /**
     * Text-style parts, like the regions above, are built in the constructor with this holder as
     * their owner and are not replaced afterwards.
     */
    private TableStyleTextStyle outerShadow;
    private TableStyleTextStyle innerShadow;

    private TableStyleTextStyle presetShadow;
    private TableStyleTextStyle threeD;

    private TableStyleTextStyle bevel;
    private TableStyleTextStyle scene3D;

    private TableStyleTextStyle camera;

    private TableStyleTextStyle lightRig;

    private TableStyleTextStyle backdrop;

    private TableStyleTextStyle extrusion;

    private TableStyleTextStyle contour;

    private TableStyleTextStyle hyperlink;

    private TableStyleTextStyle sceneProps;
    /**
     * Parent passed to the constructor; it is the starting point of the ancestor search in
     * resolveComponent and is not changed later.
     */
    private ParentComponent owner;
    /**
     * Cached result of the ancestor search; null until resolveComponent first runs, and it stays
     * null if no IPresentationComponent is found above the owner.
     */
    private IPresentationComponent presentation;

    /**
     * Initialize presentation component
     *
     * @param parent    parent component
     * @param timestamp creation time
     * @param name      component name
     */
    PresentationComponentHolder(com.aspose.slides.ParentComponent parent,
            com.aspose.slides.ms.System.Guid timestamp, String name) {
        // Metadata must exist before the two setter calls that follow, since they reach it through
        // getMetadata.
        metadata = new Metadata();

        owner = parent;
        // The style id is copied, so the caller's Guid stays its own.
        getMetadata().setStyleId(timestamp);
        getMetadata().setStyleName(name);
        // LayoutInfo receives this holder as its owner; at this point owner and metadata are
        // already set.
        layoutInfo = new LayoutInfo(this);

        topBorder = new TableStyleRegions(this);
        bottomBorder = new TableStyleRegions(this);
        leftBorder = new TableStyleRegions(this);
        rightBorder = new TableStyleRegions(this);

        diagonalDown = new TableStyleRegions(this);
        diagonalUp = new TableStyleRegions(this);

        fillSettings = new TableStyleRegions(this);
        shadowSettings = new TableStyleRegions(this);
        glowSettings = new TableStyleRegions(this);
        softEdgeSettings = new TableStyleRegions(this);
        reflectionSettings = new TableStyleRegions(this);
        lineSettings = new TableStyleRegions(this);

        textSettings = new TableStyleRegions(this);

        outerShadow = new TableStyleTextStyle(this);
        innerShadow = new TableStyleTextStyle(this);

        presetShadow = new TableStyleTextStyle(this);
        threeD = new TableStyleTextStyle(this);

        bevel = new TableStyleTextStyle(this);
        scene3D = new TableStyleTextStyle(this);

        camera = new TableStyleTextStyle(this);

        lightRig = new TableStyleTextStyle(this);

        backdrop = new TableStyleTextStyle(this);

        extrusion = new TableStyleTextStyle(this);

        contour = new TableStyleTextStyle(this);

        hyperlink = new TableStyleTextStyle(this);

        sceneProps = new TableStyleTextStyle(this);
    }

    /**
     * Gets component metadata.
     */
    final Metadata getMetadata() {
        return metadata;
    }

    /**
     * Provides access to the presentation object that represents the presentation.
     */
    @Override
    public final IPresentation getPresentation() {
        // Delegates to the enclosing presentation component found by resolveComponent; this relies
        // on such an ancestor existing, since the result is dereferenced directly.
        return resolveComponent().getPresentation();
    }

    /**
     * Gets component complex layout information.
     */
    final LayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    /**
     * Table top border settings
     */
    final TableStyleRegions getTopBorder() {
        return topBorder;
    }

    /**
     * Table bottom border settings
     */
    final TableStyleRegions getBottomBorder() {
        return bottomBorder;
    }

    /**
     * Table left border settings
     */
    final TableStyleRegions getLeftBorder() {
        return leftBorder;
    }

    /**
     * Table right border settings
     */
    final TableStyleRegions getRightBorder() {
        return rightBorder;
    }

    /**
     * Table diagonal down border settings
     */
    final TableStyleRegions getDiagonalDown() {
        return diagonalDown;
    }

    /**
     * Table diagonal up border settings
     */
    final TableStyleRegions getDiagonalUp() {
        return diagonalUp;
    }

    /**
     * Table region fill settings
     */
    final TableStyleRegions getFillSettings() {
        return fillSettings;
    }

    final TableStyleRegions getShadowSettings() {
        return shadowSettings;
    }

    final TableStyleRegions getGlowSettings() {
        return glowSettings;
    }

    final TableStyleRegions getSoftEdgeSettings() {
        return softEdgeSettings;
    }

    final TableStyleRegions getReflectionSettings() {
        return reflectionSettings;
    }

    final TableStyleRegions getLineSettings() {
        return lineSettings;
    }

    final TableStyleRegions getTextSettings() {
        return textSettings;
    }

    final TableStyleTextStyle getOuterShadow() {
        return outerShadow;
    }

    final TableStyleTextStyle getInnerShadow() {
        return innerShadow;
    }

    final TableStyleTextStyle getPresetShadow() {
        return presetShadow;
    }

    final TableStyleTextStyle getThreeD() {
        return threeD;
    }

    final TableStyleTextStyle getBevel() {
        return bevel;
    }

    final TableStyleTextStyle getScene3D() {
        return scene3D;
    }

    final TableStyleTextStyle getCamera() {
        return camera;
    }

    final TableStyleTextStyle getLightRig() {
        return lightRig;
    }

    final TableStyleTextStyle getBackdrop() {
        return backdrop;
    }

    final TableStyleTextStyle getExtrusion() {
        return extrusion;
    }

    final TableStyleTextStyle getContour() {
        return contour;
    }

    final TableStyleTextStyle getHyperlink() {
        return hyperlink;
    }

    final TableStyleTextStyle getSceneProps() {
        return sceneProps;
    }

    /**
     * Retrieves the parent of this object.
     */
    @Override
    public final ParentComponent getParent_Immediate() {
        // Returns the constructor's parent as is, which is null if null was passed.
        return owner;
    }

    /**
     * Finds the nearest IPresentationComponent above this holder and caches it, so when it
     * succeeds the ancestor walk runs at most once per holder; on failure it runs again on the
     * next call.
     */
    final IPresentationComponent resolveComponent() {
        if (presentation == null) {
            // ComponentLookup.findAncestor returns its result through a one-element array used as
            // an out parameter; element 0 is read back right after the call.
            IPresentationComponent[] tempOut_presentation = new IPresentationComponent[1];
            // The search starts at owner rather than at this holder, which is itself an
            // IPresentationComponent.
            ComponentLookup.findAncestor(IPresentationComponent.class, owner, tempOut_presentation);
            presentation = tempOut_presentation[0];
        }
        // Because owner is only assigned in the constructor, the cached ancestor cannot go stale
        // through this class.
        return presentation;
    }
}
