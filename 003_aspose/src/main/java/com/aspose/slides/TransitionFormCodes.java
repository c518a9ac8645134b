package com.aspose.slides;

import com.aspose.slides.internal.encryption.DataPointValueReader;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.RecordNode;
import com.aspose.slides.internal.odf.DrawPageProperties;

/**
 * The file forms of the slide transition type codes that SlideTransitionConverter reads and
 * writes for PresentationML (1 blinds, 2 checker, 3 circle, 4 comb, 5 cover, 6 cut, 7 diamond,
 * 8 dissolve, 9 fade, 10 newsflash, 11 plus, 12 pull, 13 push, 14 random, 15 random bar, 16 split,
 * 17 strips, 18 wedge, 19 wheel, 20 wipe, 21 zoom; 0 none): the ODF page transition (smil:type
 * and smil:subtype of the drawing page properties) and the binary slide show info atom's effect
 * type and direction. Other codes have no form here and are read and written as no transition.
 */
final class TransitionFormCodes {
    /**
     * Rows {type code, smil:type, smil:subtype}; a code's first row is the one written, and a page
     * whose subtype is in no row takes the first row of its smil:type.
     */
    private static final Object[][] ODF = {
            {1, "blindsWipe", "vertical"}, {2, "checkerBoardWipe", "across"}, {3, "ellipseWipe", "circle"},
            {13, "pushWipe", "fromRight"}, {4, "pushWipe", "combHorizontal"}, {4, "pushWipe", "combVertical"},
            {5, "slideWipe", "fromRight"}, {20, "barWipe", "leftToRight"}, {6, "barWipe", "fadeOverColor"},
            {7, "irisWipe", "diamond"}, {21, "irisWipe", "rectangle"}, {8, "dissolve", null},
            {9, "fade", "crossfade"}, {9, "fade", "fadeOverColor"}, {10, "zoom", "rotateIn"},
            {11, "fourBoxWipe", "cornersOut"}, {14, "random", null}, {15, "randomBarWipe", "vertical"},
            {16, "barnDoorWipe", "vertical"}, {17, "waterfallWipe", "horizontalLeft"}, {18, "fanWipe", "centerTop"},
            {19, "pinWheelWipe", "oneBlade"},
    };

    /**
     * Rows {type code, effect type} of the binary slide show info atom; a code's first row is the
     * one written (23 is the smooth fade, 6 the fade through black). Effect type 0 is the cut that
     * every slide without a transition has, so it reads as none and no code is written as it.
     */
    private static final int[][] BINARY = {
            {14, 1}, {1, 2}, {2, 3}, {5, 4}, {8, 5}, {9, 23}, {9, 6}, {12, 7}, {15, 8}, {17, 9},
            {20, 10}, {21, 11}, {16, 13}, {7, 17}, {11, 18}, {18, 19}, {13, 20}, {4, 21}, {10, 22}, {19, 26},
            {3, 27},
    };

    private TransitionFormCodes() {
    }

    /**
     * The type code of an ODF page transition; 0 when its smil:type is unknown.
     */
    static int fromOdf(String smilType, String smilSubtype) {
        int byType = 0;
        for (Object[] row : ODF) {
            if (row[1].equals(smilType)) {
                if (row[2] != null && row[2].equals(smilSubtype)) {
                    return (Integer) row[0];
                }
                if (byType == 0) {
                    byType = (Integer) row[0];
                }
            }
        }
        return byType;
    }

    /**
     * Sets the ODF page transition of the given transition's type code, and its speed, on the
     * drawing page properties; a code without an ODF form leaves them without a transition.
     */
    static void toOdf(ISlideShowTransition transition, DrawPageProperties properties) {
        for (Object[] row : ODF) {
            if ((Integer) row[0] == transition.getType()) {
                properties.setSmilType((String) row[1]);
                properties.setSmilSubtype((String) row[2]);
                // the speed codes are 1 slow, 2 medium, 3 fast; the transition's 0 fast, 1 medium, 2 slow
                properties.setTransitionSpeed(3 - transition.getSpeed());
                return;
            }
        }
    }

    /**
     * The type code of a binary slide show info atom's effect type; 0 when it is unknown.
     */
    static int fromBinary(int effectType) {
        for (int[] row : BINARY) {
            if (row[1] == effectType) {
                return row[0];
            }
        }
        return 0;
    }

    /**
     * Reads the transition type of a binary slide from its slide show info atom (record 0x03F9:
     * slide time, sound reference, effect direction, effect type, flags, speed); a slide without
     * the atom keeps its transition.
     */
    static void readBinary(ISlideShowTransition transition, RecordList slideContainer) {
        Record atom = slideContainer == null ? null : slideContainer.findChild(0x03F9);
        byte[] body = atom instanceof RecordNode ? ((RecordNode) atom).getData() : null;
        if (body != null && body.length > 12) {
            transition.setType(fromBinary(body[9] & 0xFF));
            // the atom's speed is 0 slow, 1 medium, 2 fast; the transition's 0 fast, 1 medium, 2 slow
            transition.setSpeed(2 - (body[12] & 3));
        }
    }

    /**
     * Writes the transition of a slide into the slide show info atom that follows the slide
     * atom of its binary slide container: the effect type and speed, advance on click; a
     * transition without a binary form is written as none.
     */
    static void writeBinary(ISlideShowTransition transition, RecordList slideContainer) {
        int effectType = toBinary(transition.getType());
        DataPointValueReader atom = new DataPointValueReader();
        atom.setData(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) Math.max(effectType, 0), 1, 0,
                (byte) (2 - transition.getSpeed()), 0, 0, 0});
        slideContainer.getChildren().insertItem(1 + slideContainer.getChildren().indexOf(slideContainer.findChild(0x03EF)), atom);
    }

    /**
     * The binary effect type of a type code; -1 when the code has no binary form.
     */
    static int toBinary(int type) {
        for (int[] row : BINARY) {
            if (row[0] == type) {
                return row[1];
            }
        }
        return -1;
    }
}
