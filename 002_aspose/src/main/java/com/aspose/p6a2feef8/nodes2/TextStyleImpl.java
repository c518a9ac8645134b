package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.p6a2feef8.pce5140df.controls.Margin;
import com.aspose.slides.ms.convert.drawing.Dimension2;

/**
 * Font size comes from the state's width and line spacing from its height. Every other getter
 * returns a fixed default.
 */
public class TextStyleImpl implements StyleSource {

    private Dimension2 state = new Dimension2();

    /// <summary>
    /// Initializes a new instance of the TextStyleImpl class.
    /// </summary>
    /// <param name="state">The text format state.</param>
    public TextStyleImpl(Dimension2 state) {
        // The state field is never replaced; the setters below write into it.
        state.copyTo(this.state);
    }

    @Override
    public Margin getTextBody() {        return null;    }

    @Override
    public ElementType2.TextAlignValue getAlignment() { return ElementType2.TextAlignValue.DEFAULT;
    }

    @Override
    public float getIndent() {        return 0f;    }

    @Override
    public float getSpacingBefore() {        return 0;    }

    @Override
    public float getFontSize() {
    return state.getWidth();
    }

    public void setFontSize(float value){
     state.setWidth(value);
    }

    @Override
    public float getLineSpacing() {
    return state.getHeight();
    }

    public void setLineSpacing(float value ){
        state.setHeight(value );
    }

    @Override
    public float getSpacingAfter() {        return 0f;    }

    @Override
    public float getMaxHeight() {        return 0;    }

    @Override
    public float getTabInterval() {        return 0f;    }

    @Override
    public float getMaxFontSize() {        return 0;    }

    @Override
    public int getLevel() {        return 0;    }
}
