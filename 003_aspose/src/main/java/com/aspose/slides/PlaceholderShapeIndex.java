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
     * The placeholder shapes that the registered shape holding the given placeholder inherits
     * from, nearest first (its layout's, then its master's); empty when no registered shape holds
     * it.
     */
    final Shape[] findShapes(IPlaceholder placeholder)
    {
        ArrayList<Shape> found = new ArrayList<Shape>();
        for (Shape shape : shapes)
        {
            if (shape.getPlaceholder() == placeholder)
            {
                for (Shape base = shape.findMasterShape(); base != null && !found.contains(base) && base != shape; base = base.findMasterShape())
                {
                    found.add(base);
                }
                break;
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
