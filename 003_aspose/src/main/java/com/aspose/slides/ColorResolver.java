/*
 * Finds the style color that a formatting component inherits from the object it sits in.
 * resolveColor looks at the component's parent. Text containers (text frame, paragraph, portion,
 * field) are walked up to the owning text frame and then to the shape or table cell that holds it,
 * while cells, geometry shapes and backgrounds are handled directly. The holder and the kind of
 * component then pick the color in resolveShapeColor, resolveCellColor or resolveBackgroundColor.
 * All methods are static and keep no state, and null means no color applies.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;

class ColorResolver {
    public static ColorFormat resolveColor(IVersionedComponent component)
    {
        // The parent, not the component itself, chooses the branch; the component's own type is
        // only used later to pick which color to read.
        IPresentationComponent parentPresentationComponent = component.getParent_IPresentationComponent();
        if (ValueConverter.isInstanceOf(parentPresentationComponent, TextFrame.class) ||
            ValueConverter.isInstanceOf(parentPresentationComponent, Paragraph.class) ||
            ValueConverter.isInstanceOf(parentPresentationComponent, Portion.class) ||
            ValueConverter.isInstanceOf(parentPresentationComponent, Field.class))
        {
            // Ends up as the text frame that owns the text, so that its immediate parent is the
            // shape or cell holding it.
            ParentComponent parentComponent = null;
            if (ValueConverter.isInstanceOf(parentPresentationComponent, TextFrame.class))
            {
                parentComponent = (TextFrame)parentPresentationComponent;
            }
            else
            {
                Paragraph paragraph = null;
                if (ValueConverter.isInstanceOf(parentPresentationComponent, Paragraph.class))
                    paragraph = (Paragraph)parentPresentationComponent;
                else
                {
                    // A field is reduced to its portion, so portions and fields both reach the
                    // text frame through their paragraph.
                    Portion portion = null;
                    if (ValueConverter.isInstanceOf(parentPresentationComponent, Portion.class))
                        portion = (Portion)parentPresentationComponent;
                    else if (ValueConverter.isInstanceOf(parentPresentationComponent, Field.class))
                        portion = ((Field)parentPresentationComponent).getPortion();

                    // Only reachable when a field has no portion; this case throws rather than
                    // returning null.
                    if (portion == null)
                        throw new NullReferenceException("Portion couldn't be empty.");

                    paragraph = portion.getParentParagraph();
                }

                // A paragraph outside any collection, or a portion without a paragraph, leaves
                // parentComponent null, so the method returns null below.
                if (paragraph != null)
                {
                    ParagraphCollection paragraphCollection =
                        paragraph.getParentCollection();
                    if (paragraphCollection != null)
                        parentComponent = paragraphCollection.getParent_Immediate();
                }
            }

            if (parentComponent == null)
                return null;

            // Only shapes and cells carry colors here; a text frame under any other parent yields
            // null.
            ParentComponent textHolderParent = parentComponent.getParent_Immediate();
            if (ValueConverter.isInstanceOf(textHolderParent, GeometryShape.class))
                return resolveShapeColor((GeometryShape)textHolderParent, component);
            else if (ValueConverter.isInstanceOf(textHolderParent, Cell.class))
                return resolveCellColor((Cell)textHolderParent, component);
            else
                return null;
        }
        else if (ValueConverter.isInstanceOf(parentPresentationComponent, Cell.class))
        {
            // Formats owned directly by a cell or shape use the same lookups as text reached
            // through them.
            return resolveCellColor((Cell)parentPresentationComponent, component);
        }
        else if (ValueConverter.isInstanceOf(parentPresentationComponent, GeometryShape.class))
        {
            return resolveShapeColor((IGeometryShape)parentPresentationComponent, component);
        }
        else if (ValueConverter.isInstanceOf(parentPresentationComponent, Background.class))
        {
            return resolveBackgroundColor((Background)parentPresentationComponent);
        }

        return null;
    }

    /**
     * Text-related component kinds read the cell's text color, but only when its color type equals
     * 3. Fill, line and cell format kinds read the fill's solid color, but only when the fill type
     * is Gradient. Any other kind or condition returns null; for example, an EffectFormat always
     * gets null for a cell.
     */
    private static ColorFormat resolveCellColor(Cell cell, IVersionedComponent component)
    {
        if (ValueConverter.isInstanceOf(component, TextStyle.class) ||
            ValueConverter.isInstanceOf(component, TextFrameFormat.class) ||
            ValueConverter.isInstanceOf(component, ParagraphFormat.class) ||
            ValueConverter.isInstanceOf(component, PortionFormat.class) ||
            ValueConverter.isInstanceOf(component, BulletFormat.class))
        {
            // A missing text format skips to the final null instead of failing on the dereference.
            if (cell.getCellFormat().getTextFormat() != null)
            {
                if (cell.getCellFormat().getTextFormat().getTextColor().getColorType() == 3)
                {
                    return cell.getCellFormat().getTextFormat().getTextColor();
                }
            }
        }
        else if (ValueConverter.isInstanceOf(component, FillFormat.class) ||
                 ValueConverter.isInstanceOf(component, LineFormat.class) ||
                 ValueConverter.isInstanceOf(component, CellFormat.class))
        {
            if (cell.getCellFormat().getFillFormat() != null)
            {
                if (cell.getCellFormat().getFillFormat().getFillType() == FillType.Gradient)
                {
                    return (ColorFormat) cell.getCellFormat().getFillFormat().getSolidFillColor();
                }
            }
        }
        return null;
    }

    /**
     * Maps the component kind to one of the shape style's colors: fill, line, effect, or the font
     * color for every text-related kind. Each lookup returns null when the shape has no style.
     */
    private static ColorFormat resolveShapeColor(IGeometryShape parentPresentationComponent, IVersionedComponent component)
    {
        if (ValueConverter.isInstanceOf(component, FillFormat.class))
        {
            return parentPresentationComponent.getShapeStyle() != null ?
                (ColorFormat) parentPresentationComponent.getShapeStyle().getFillColor() : null;
        }
        else if (ValueConverter.isInstanceOf(component, LineFormat.class))
        {
            return parentPresentationComponent.getShapeStyle() != null ?
                (ColorFormat) parentPresentationComponent.getShapeStyle().getLineColor() : null;
        }
        else if (ValueConverter.isInstanceOf(component, EffectFormat.class))
        {
            return parentPresentationComponent.getShapeStyle() != null ?
                (ColorFormat) parentPresentationComponent.getShapeStyle().getEffectColor() : null;
        }
        else if (ValueConverter.isInstanceOf(component, TextFrameFormat.class) ||
                 ValueConverter.isInstanceOf(component, TextStyle.class) ||
                 ValueConverter.isInstanceOf(component, ParagraphFormat.class) ||
                 ValueConverter.isInstanceOf(component, PortionFormat.class) ||
                 ValueConverter.isInstanceOf(component, BulletFormat.class))
        {
            return parentPresentationComponent.getShapeStyle() != null ?
                (ColorFormat) parentPresentationComponent.getShapeStyle().getFontColor() : null;
        }
        else if (ValueConverter.isInstanceOf(component, ThreeDFormat.class))
        {
            // 3D formats and image transform operations are matched explicitly but get no color,
            // the same result as an unmatched kind.
            return null;
        }
        else if (ValueConverter.isInstanceOf(component, ImageTransformOperation.class))
        {
            return null;
        }
        return null;
    }

    /**
     * Only a background whose type is 0 returns its style color; every other type returns null.
     */
    private static ColorFormat resolveBackgroundColor(Background background)
    {
        if (background.getType() == 0)
            return (ColorFormat) background.getStyleColor();
        return null;
    }
}
