/*
 * Holds four inset distances for a text frame, compares them by value, and shrinks a Bounds
 * rectangle by them. A new instance made without arguments starts at 91440 on the left and right
 * and 45720 on the top and bottom, while zero() sets all four to 0.
 */
package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Describes the spacing between the contained text with respect to the text-frame's margin
 */

public class TextInsets {
	private int bottom = 45720;
	private int left = 91440;
	private int right = 91440;
	private int top = 45720;
	
	public TextInsets()	{
	}
	
	/**
	 * Arguments come in left, top, right, bottom order, unlike the field declarations, so swapping
	 * them silently moves an inset to another side.
	 */
	public TextInsets(int left, int top, int right, int bottom) {
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		this.top = top;
	}
	
	/**
	 Gets zero insets.
	 */
	public static TextInsets zero() {
		return new TextInsets(0, 0, 0, 0);
	}
	
	// ## Public Properties
	/**
	 Gets top
	 */
	public int getTop() {
		return top;
	}
	
    /**
    Sets top
    */
    public void setTop(int value)
    {
		top = value;
    }

	/**
	 Gets bottom
	 */
	public int getBottom() {
		return bottom;
	}
	
    /**
    Sets bottom
    */
    public void setBottom(int value)
    {
		bottom = value;
    }
	
	/**
	 Gets left
	 */
	public int getLeft() {
		return left;
	}
	
    /**
    Sets left
    */
    public void setLeft(int value)
    {
		left = value;
    }

	/**
	 Gets right
	 */
	public int getRight() {
		return right;
	}
	
    /**
    Sets right
    */
    public void setRight(int value)
    {
		right = value;
    }
    
    public boolean isEqualTo(TextInsets other)
    {
        if (TypeUtil.referenceEquals(null, other))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, other))
        {
            return true;
        }
        return other.bottom == bottom && other.left == left && other.right == right && other.top == top;
    }

    @Override
	public boolean equals( Object obj) 
    {
        if (TypeUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, obj))
        {
            return true;
        }
        // Only an object whose runtime type is exactly TextInsets passes this check, so a subclass
        // instance never equals a TextInsets.
        if (TypeUtil.getType(obj) != TypeConverter.typeOf(TextInsets.class))
        {
            return false;
        }
        return isEqualTo((TextInsets)obj);
    }

	@Override
	public int hashCode()
	{
		int result;
		{
			// Each step multiplies by 397 and XORs in the next field, letting int overflow wrap;
			// equal insets give equal hashes, and zero() hashes to 0.
			result = (( bottom * 397 ^ left) * 397 ^ right) * 397 ^ top;
		}
		return result;
    }

	// ## Public Methods

	/**
	 Gets the specified bounds with the current insets applied.
	 */
	public Bounds applyInsets(Bounds bounds) {
		// Left and top move inward by adding and right and bottom by subtracting, so bounds
		// 0,0,1000,500 with insets 100,50,100,50 become 100,50,900,450; nothing clamps the result.
		return Bounds.fromLTRB(bounds.getLeft() + getLeft(), bounds.getTop() + getTop(), bounds.getRight() - getRight(),
				bounds.getBottom() - getBottom());
	}
}
