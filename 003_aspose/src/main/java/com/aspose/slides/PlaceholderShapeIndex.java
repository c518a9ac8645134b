package com.aspose.slides;

import java.util.ArrayList;

/**
 * The placeholder shapes of one slide, kept in the order they were registered. Shapes that gain a
 * placeholder register here; shapes of a child slide look up the placeholder they inherit from
 * by placeholder index or type.
 */
class PlaceholderShapeIndex
{
    private final ArrayList<Shape> shapes = new ArrayList<Shape>();

    /**
     * Registers a placeholder shape; a shape is registered once.
     */
    final void addShape(Shape shape)
    {
        if (shape != null && !shapes.contains(shape))
        {
            shapes.add(shape);
        }
    }

    final void removeShape(Shape shape)
    {
        shapes.remove(shape);
    }

    /**
     * Rebuilds the index from the shapes of the slide: every shape holding a placeholder is
     * registered, in slide order.
     */
    final void refreshSlide(BaseSlide slide)
    {
        shapes.clear();
        for (IShape shape : slide.getShapes())
        {
            if (shape instanceof Shape && shape.getPlaceholder() != null)
            {
                shapes.add((Shape) shape);
            }
        }
    }

    /**
     * The first registered shape, other than except, whose placeholder has the type of the given
     * placeholder; this is how placeholders inherit from a master.
     */
    final Shape findShapeByPlaceholder(IPlaceholder placeholder, Shape except)
    {
        for (Shape shape : shapes)
        {
            if (shape != except && shape.getPlaceholder() != null
                    && shape.getPlaceholder().getType() == placeholder.getType())
            {
                return shape;
            }
        }
        return null;
    }

    /**
     * The registered shape whose placeholder has the index of the given placeholder, else the
     * first one of its type; this is how slide placeholders inherit from a layout.
     */
    final Shape findPlaceholderShape(IPlaceholder placeholder)
    {
        for (Shape shape : shapes)
        {
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getIndex() == placeholder.getIndex())
            {
                return shape;
            }
        }
        return findShapeByPlaceholder(placeholder, null);
    }

    /**
     * Every registered shape with the type and index of the given placeholder.
     */
    final Shape[] findShapes(IPlaceholder placeholder)
    {
        ArrayList<Shape> found = new ArrayList<Shape>();
        for (Shape shape : shapes)
        {
            IPlaceholder own = shape.getPlaceholder();
            if (own != null && own.getType() == placeholder.getType() && own.getIndex() == placeholder.getIndex())
            {
                found.add(shape);
            }
        }
        return found.toArray(new Shape[0]);
    }

    /**
     * The indices of the registered placeholders, in registration order.
     */
    final com.aspose.slides.Collections.Generic.List<Long> getPlaceholderIndexes()
    {
        com.aspose.slides.Collections.Generic.List<Long> indexes = new com.aspose.slides.Collections.Generic.List<Long>();
        for (Shape shape : shapes)
        {
            if (shape.getPlaceholder() != null)
            {
                indexes.addItem(shape.getPlaceholder().getIndex());
            }
        }
        return indexes;
    }

    /**
     * The first registered shape whose placeholder is of the given type, or null.
     */
    final Shape findByType(byte type)
    {
        for (Shape shape : shapes)
        {
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type)
            {
                return shape;
            }
        }
        return null;
    }
}
