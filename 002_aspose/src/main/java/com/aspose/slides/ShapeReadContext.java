/*
 * Holds per-slide state for DrawingSerializer.writeDrawing: the presentation builder, the
 * container part and its relationships, and maps from shapes and components to the ids given to
 * them. Shape ids come from a local counter that registerShape keeps above every registered id,
 * while component ids come from the builder's nextComponentId.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.RelationshipCollection;

class ShapeReadContext {
    ShapeReadContext(IBaseSlide slide, BulletOptionsBuilder presentation, Part container) {
        this.presentation = presentation;
        this.container = container;
        // The slide must be a BaseSlide, or this cast throws ClassCastException.
        this.slideData = ((BaseSlide) slide).getSlideData();
        shapeIds = new Dictionary<IShape, Long>();
        componentIds = new Dictionary<ISlideComponent, Integer>();
    }
    
    public BulletOptionsBuilder getSlide() {
        return presentation;
    }

    public Part getContainer() {
        return container;
    }

    public RelationshipCollection getContentWriter() {
        return container.getRelationships();
    }

    private Part container;
    private NotesSlidePropertiesBase slideData;

    long nextId() {
        // Returns the current value and then increments it, so a fresh context yields 1, 2, 3.
        return nextId++;
    }

    private long nextId = 1;

    // Keeps the next free id above every registered shape id.
    void registerShape(IShape shape, long id) {
        shapeIds.addItem(shape, ((id)));
        // For example, with nextId at 1, registering id 5 sets it to 6, and registering 3
        // afterwards leaves it at 6.
        if (TypeConverter.toLong((nextId), 10) <= TypeConverter.toLong((id), 10)) {
            nextId = TypeConverter.toLong((TypeConverter.toLong((id), 10) + 1), 10);
        }
    }

    Dictionary<IShape, Long> getShapeIds() {
        return shapeIds;
    }

    Dictionary<ISlideComponent, Integer> getComponentIds() {
        return componentIds;
    }

    private final Dictionary<IShape, Long> shapeIds;

    int registerComponent(ISlideComponent component) {
        int id = getSlide().nextComponentId();
        componentIds.addItem(component, ((id)));
        return id;
    }

    private Dictionary<ISlideComponent, Integer> componentIds;
    /**
     * Null until setSavedContainer is called.
     */
    private Part savedContainer;
    private BulletOptionsBuilder presentation;

    Part getSavedContainer() {
        return savedContainer;
    }

    void setSavedContainer(Part value) {
        savedContainer = value;
    }

}
