package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.StyleLevel;
import com.aspose.slides.internal.encryption.StyleLevelList;

/**
 * The text master styles of one master of a binary presentation (one text master style atom per
 * text type: 0 title, 1 body, 2 notes, 4 other, 5 center body, 6 center title, 7 half body,
 * 8 quarter body), from which the style level of a placeholder's text is picked by the slide
 * layout, the placeholder position and the indent level.
 */
public final class ParagraphStyle {
    private final List<StyleLevelList> styles = new List<StyleLevelList>();

    public ParagraphStyle(IGenericList<StyleLevelList> styles) {
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get_Item(i) != null) {
                this.styles.addItem(styles.get_Item(i));
            }
        }
    }

    /**
     * The first level of the default text style: that of text type 4 (other text), else that of
     * the first style held; null when no style has levels.
     */
    public StyleLevel getTextStyleLevel() {
        StyleLevelList style = findStyle(4);
        if (style == null && styles.size() > 0) {
            style = styles.get_Item(0);
        }
        return style != null ? style.getDefaultStyle() : null;
    }

    /**
     * The style level of a placeholder's text. layoutType is the slide layout (the layout type
     * code of a layout slide, -1 when the slide follows none); key holds the placeholder position
     * in its bits 4 and up and the indent level in its low four bits. The text type follows from
     * the layout and the position; a text type the master has no style for falls back to the
     * type it derives from (center and partial bodies from the body, the center title from the
     * title), then to other text. An indent level beyond the style's levels takes its last level.
     */
    public StyleLevel getLevel(int layoutType, short key) {
        int position = (key & 0xFFFF) >> 4;
        int indent = key & 0x0F;
        int textType = getTextType(layoutType, position);
        StyleLevelList style = findStyle(textType);
        if (style == null && (textType == 5 || textType == 7 || textType == 8)) {
            style = findStyle(1);
        } else if (style == null && textType == 6) {
            style = findStyle(0);
        }
        if (style == null) {
            style = findStyle(4);
        }
        if (style == null || style.getLevels().size() == 0) {
            return null;
        }
        List<StyleLevel> levels = style.getLevels();
        if (style.getType() >= 5) {
            for (int i = 0; i < levels.size(); i++) {
                if (levels.get_Item(i).getLevel() == indent) {
                    return levels.get_Item(i);
                }
            }
        }
        return levels.get_Item(Math.min(indent, levels.size() - 1));
    }

    /**
     * The text type of the placeholder at the position on a slide of the layout: position 0 holds
     * the title, the others body text; the title layout centres both, layouts of two content
     * areas use half bodies and the four-object layout quarter bodies.
     */
    private static int getTextType(int layoutType, int position) {
        if (position == 0) {
            return layoutType == 0 ? 6 : 0;
        }
        switch (layoutType) {
            case 0:
                return 5;
            case 2:
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 28:
                return 7;
            case 23:
                return 8;
            default:
                return 1;
        }
    }

    private StyleLevelList findStyle(int textType) {
        for (int i = 0; i < styles.size(); i++) {
            if (styles.get_Item(i).getType() == textType) {
                return styles.get_Item(i);
            }
        }
        return null;
    }
}
