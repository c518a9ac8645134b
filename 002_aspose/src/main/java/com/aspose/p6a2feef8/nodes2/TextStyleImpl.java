/*
 * Supplies a text-only StyleSource whose only variable data is a width/height pair copied at
 * construction. The width serves as the font size and the height as the line spacing. Position,
 * margin, size limits, anchor and column span are fixed defaults.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.slides.ms.convert.drawing.Dimension2;

public class TextStyleImpl implements StyleSource {

    /**
     * This instance is owned by the object, and the setters below change only it, never the
     * Dimension2 passed to the constructor.
     */
    private Dimension2 state = new Dimension2();

    /// <summary>
    /// Initializes a new instance of the TextStyleImpl class.
    /// </summary>
    /// <param name="state">The text format state.</param>
    public TextStyleImpl(Dimension2 state) {
        state.copyTo(this.state);
    }

    @Override
    public Margin getMargin() {        return null;    }

    @Override
    public ElementType2.TextAlignValue getAnchorType() { return ElementType2.TextAlignValue.DEFAULT;
    }

    @Override
    public float getX() {        return 0f;    }

    @Override
    public float getY() {        return 0;    }

    @Override
    public float getWidth() {
    return state.getWidth();
    }

    /**
     * The font size is stored in the width field, so getWidth returns it.
     */
    public void setFontSize(float value){
     state.setWidth(value);
    }

    @Override
    public float getHeight() {
    return state.getHeight();
    }

    /**
     * The line spacing is stored in the height field and is read back by getHeight.
     */
    public void setLineSpacing(float value ){
        state.setHeight(value );
    }

    @Override
    public float getMinWidth() {        return 0f;    }

    @Override
    public float getMaxHeight() {        return 0;    }

    @Override
    public float getMinHeight() {        return 0f;    }

    @Override
    public float getMaxWidth() {        return 0;    }

    @Override
    public int getColSpan() {        return 0;    }
}
