/*
 * Keeps an ordered, editable list of image transform operations behind the collection interface
 * and tracks a version number for it. Operations are built elsewhere and passed to addOperation;
 * every per-effect add method throws InvalidOperationException instead. getVersion adds the
 * wrapper's own counter to each operation's version, so both list edits and edits inside an
 * operation change the result. serialize and applyTo walk the list in order, the first turning
 * each operation into text and the second feeding the image through each operation in turn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Internal mutable wrapper for Image Transformation Operations.
 */
class ImageTransformOperationWrapper
        implements IImageTransformOperationCollection, IVersionedComponent {
    /**
     * Shared instance with no parent and its own empty list; since it is static, anything added to
     * it is seen by every user.
     */
    static final ImageTransformOperationWrapper empty = new ImageTransformOperationWrapper();
    private final List<IImageTransformOperation> operations;
    private ParentComponent parent;
    private IPresentationComponent presentationComponent;
    /**
     * Own change counter; getVersion adds the operations' versions on top of it.
     */
    private long version;

    /**
     * The list is stored as given, so changes made through either reference show in both.
     */
    ImageTransformOperationWrapper(ParentComponent parent, List<IImageTransformOperation> operations) {
        this.parent = parent;
        this.operations = operations;
    }

    private ImageTransformOperationWrapper() {
        this.operations = new List<IImageTransformOperation>();
    }

    @Override
    public final IImageTransformOperation get_Item(int index) {
        return this.operations.get_Item(index);
    }

    @Override
    public final void removeAt(int index) {
        // Folding the current total into the counter keeps the version from falling back after
        // removal: counter 5 with ops at 2 and 3 gives 10; removing the op at 3 sets the counter
        // to 10, then 11, so getVersion gives 11 + 2 = 13 instead of 8.
        version = getVersion();
        incrementVersion();
        this.operations.removeAt(index);
    }

    @Override
    public final IAlphaBiLevel addAlphaBiLevelEffect(float threshold) {
        // Each per-effect factory below rejects the call; only ready-made operations can be added,
        // through addOperation.
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaCeiling addAlphaCeilingEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaFloor addAlphaFloorEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaInverse addAlphaInverseEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaModulate addAlphaModulateEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaModulateFixed addAlphaModulateFixedEffect(float amount) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IAlphaReplace addAlphaReplaceEffect(float alpha) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IBiLevel addBiLevelEffect(float threshold) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IBlur addBlurEffect(double radius, boolean grow) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IColorChange addColorChangeEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IColorReplace addColorReplaceEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IDuotone addDuotoneEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IFillOverlay addFillOverlayEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IGrayScale addGrayScaleEffect() {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final IHSL addHSLEffect(float hue, float saturation, float luminance) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final ILuminance addLuminanceEffect(float brightness, float contrast) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final ITint addTintEffect(float hue, float amount) {
        throw new InvalidOperationException(
                "Insetad of calling this method, use void Add(IImageTransformOperation operation) with operation pre-created on wrapper's level");
    }

    @Override
    public final int size() {
        return this.operations.size();
    }

    @Override
    public final boolean isReadOnly() {
        return this.operations.isReadOnly();
    }

    @Override
    public boolean removeItem(Object obj) {
        // The Object-typed collection methods cast and forward; an argument of another type throws
        // ClassCastException.
        return this.removeOperation((IImageTransformOperation) obj);
    }

    @Override
    public void copyToTArray(Object[] array, int index) {
        // The array itself must be an IImageTransformOperation[] at runtime, or the cast throws.
        this.copyTo((IImageTransformOperation[]) array, index);
    }

    @Override
    public boolean containsItem(Object obj) {
        return this.contains((IImageTransformOperation) obj);
    }

    @Override
    public void addItem(Object obj) {
        this.addOperation((IImageTransformOperation) obj);
    }

    /**
     * Add Image Transformation Operation
     */
    public void addOperation(IImageTransformOperation operation) {
        appendOperation(operation);
    }

    final void appendOperation(IImageTransformOperation operation) {
        this.operations.addItem(operation);
        // Adding only bumps the counter, since the new operation's version joins the sum in
        // getVersion anyway: counter 5 with one op at 2 gives 7; adding an op at 0 gives 6 + 2 + 0
        // = 8.
        incrementVersion();
    }

    /**
     * Clear the container for Image Transformation Operations
     */
    @Override
    public final void clear() {
        // Folds the operations' versions into the counter before emptying, so the total still
        // grows after the list is cleared.
        version = getVersion();
        incrementVersion();
        this.operations.clear();
    }

    /**
     * Checks if the operation exists in the container for Image Transformation Operations
     */
    public boolean contains(IImageTransformOperation operation) {
        return containsOperation(operation);
    }

    final boolean containsOperation(IImageTransformOperation operation) {
        return this.operations.containsItem(operation);
    }

    public void copyTo(IImageTransformOperation[] array, int index) {
        this.operations.copyToTArray(array, index);
    }

    /**
     * Remove Image Transformation Operation
     */
    public boolean removeOperation(IImageTransformOperation operation) {
        // The version changes even when the operation is not in the list and false is returned.
        version = getVersion();
        incrementVersion();
        return this.operations.removeItem(operation);
    }

    final boolean removeAndTouch(IImageTransformOperation operation) {
        // Same steps and result as removeOperation.
        version = getVersion();
        incrementVersion();

        return this.operations.removeItem(operation);
    }

    @Override
    public final IGenericEnumerator<IImageTransformOperation> iterator() {
        return this.operations.iterator();
    }

    final String serialize(IBaseSlide slide, SlideContext color) {
        com.aspose.slides.internal.text.StringAccumulator builder = new com.aspose.slides.internal.text.StringAccumulator();
        // Each operation is followed by ';', including the last; an empty list gives an empty
        // string.
        Iterator<IImageTransformOperation> iterator = this.operations.iterator();
        try {
            while (iterator.hasNext()) {
                // Elements must be ImageTransformOperation instances; any other implementation of
                // the interface throws ClassCastException here.
                ImageTransformOperation op = (ImageTransformOperation) iterator.next();
                builder.append(op.serialize(slide, color));
                builder.appendChar(';');
            }
        } finally {
            // The iterator is disposed only when it supports disposal.
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return builder.toString();
    }

    final com.aspose.slides.internal.imaging3.ImageBase applyTo(IBaseSlide slide,
                                                             com.aspose.slides.internal.imaging3.Bitmap bitmap) {
        ColorValue image = ColorValue.fromImage(bitmap);
        // The input bitmap is disposed right after conversion, so the caller must not use it
        // afterwards.
        bitmap.dispose();
        Iterator<IImageTransformOperation> iterator = this.operations.iterator();
        try {
            while (iterator.hasNext()) {
                ImageTransformOperation op = (ImageTransformOperation) iterator.next();
                // Each operation receives the previous one's output, so list order is the order
                // the effects are applied; an empty list returns the converted image unchanged.
                image = op.apply(image, slide);
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return image.toImage();
    }

    @Override
    public final long getVersion() {
        long v = this.version;
        Iterator<IImageTransformOperation> iterator = this.operations.iterator();
        try {
            while (iterator.hasNext()) {
                ImageTransformOperation effect = (ImageTransformOperation) iterator.next();
                // The sum is kept to unsigned 32 bits: a running 0xFFFFFFFF plus an operation at 1
                // wraps to 0.
                v = (v & 0xffffffffL) + (effect.getVersion() & 0xffffffffL) & 0xffffffffL;
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return v;
    }

    private void incrementVersion() {
        ++this.version;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return this.parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup result is cached; if no ancestor is found the field stays null and the search
        // runs again on the next call.
        if (this.presentationComponent == null) {
            // The array serves as an out parameter that findAncestor fills.
            IPresentationComponent[] obj = new IPresentationComponent[]{presentationComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, this.parent, obj);
            this.presentationComponent = obj[0];
        }
        return this.presentationComponent;
    }
}
