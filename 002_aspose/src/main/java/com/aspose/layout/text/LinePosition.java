package com.aspose.layout.text;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents a virtual location within the {@link LineBuilder}.
 */
public class LinePosition
{
    /**
     * Initializes a new instance of the {@link LinePosition} class.
     *
     * @param line   The line index.
     * @param item   The item index.
     * @param parent The owner of this position.
     */
    public LinePosition(int line, int item, LineBuilder parent)
    {
        // Every other member dereferences the owner, so a null parent is refused at once.
        if (parent == null)
        {
            throw new ArgumentException("parent");
        }

        // Indices are not checked here. isValidLine and isValidItem test them later.
        this.lineIndex = line;
        this.itemIndex = item;
        this.owner = parent;
    }

    /**
     * Places the {@link EmptyNode} replacement at the given position.
     */
    public void replaceWithFiller()
    {
        // The filler is invalidated after it is stored, reading it back through getItem.
        setItem(new EmptyNode());
        getItem().invalidate();
    }

    /**
     * Replaces the item with a filler if it is a selection set without entries.
     */
    public void replaceIfSpace()
    {
        // Only selection sets with no entries are replaced.
        if (getItem() instanceof SelectionSet)
        {
            if (((SelectionSet) getItem()).countEntries() == 0)
            {
                replaceWithFiller();
            }
        }
    }

    /**
     * Checks if the item index is valid.
     *
     * @return True if the item index is valid.
     */
    public boolean isValidItem()
    {
        // The line is checked first, so getLine is never called with a bad index.
        return this.isValidLine() ? itemIndex >= 0 && itemIndex < owner.getLine(lineIndex).size() : false;
    }

    /**
     * Checks if the line index is valid.
     *
     * @return True if the line index is valid.
     */
    public boolean isValidLine()
    {
        return lineIndex >= 0 && lineIndex < owner.lineCount();
    }

    /**
     * Gets the item at this position.
     */
    public Element2 getItem()
    {
        // There is no bounds check here, so invalid indices throw from the list.
        return owner.getLine(lineIndex).get_Item(itemIndex);
    }

    /**
     * Sets the item.
     */
    public void setItem(Element2 value)
    {
        owner.getLine(lineIndex).set_Item(itemIndex, value);
    }

    /**
     * Returns a {@link PlacementLine}.
     */
    public PlacementLine getPlacementLine()
    {
        return new PlacementLine(owner.getLine(lineIndex));
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null || ObjectHelper.objEquals(TypeConverter.tryCast((obj), LinePosition.class), null))
        {
            return false;
        }

        LinePosition proof = TypeConverter.tryCast((obj), LinePosition.class);
        if (proof != null)
        {
            // Owners are compared by reference, so positions from different builders are never
            // equal.
            return owner == proof.owner &&
                       getLineIndex() == proof.getLineIndex() &&
                       getItemIndex() == proof.getItemIndex();
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal positions hash alike.
        return TypeUtil.hashCodeOf(getLineIndex()) ^ TypeUtil.hashCodeOf(getItemIndex()) ^
                   owner.hashCode();
    }

    /**
     * Checks if two line positions are equal.
     *
     * @return True if this position is equal to another one.
     */
    public static boolean equal(LinePosition lhs, LinePosition rhs)
    {
        // Two nulls are equal, while a null and a position are not.
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

    public static boolean notEqual(LinePosition lhs, LinePosition rhs)
    {
        return !LinePosition.equal(lhs, rhs);
    }

    /**
     * Gets the line index.
     */
    public int getLineIndex()
    {
        return lineIndex;
    }

    public int getItemIndex()
    {
        return itemIndex;
    }

    /**
     * Stores the line index.
     */
    private int lineIndex = INVALID;

    /**
     * Stores the item index.
     */
    private int itemIndex = INVALID;

    /**
     * Points to the {@link LineBuilder} instance that created this position.
     */
    private LineBuilder owner;

    private static final int INVALID = -1;
}
