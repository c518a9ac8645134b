package com.aspose.drawing.internal;

import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.p6a2feef8.ImageEntry;

/**
 * The keys of the attributes a Box carries, and the value types some of them hold. A key that
 * is not set on a box stands for its default.
 */
public final class AttributeKey {
    private AttributeKey() {
    }

    /** Border on the before side. */
    public static final int THIS = 1;
    /** Border on the after side. */
    public static final int VOID = 2;
    /** Border on the start side. */
    public static final int GOTO = 3;
    /** Border on the end side. */
    public static final int LONG = 4;
    /** Padding on the before side. */
    public static final int CLASS = 5;
    /** Padding on the after side. */
    public static final int CONST = 6;
    /** Padding on the start side. */
    public static final int BREAK = 7;
    /** Padding on the end side. */
    public static final int CATCH = 8;
    /** Background, an Instruction. */
    public static final int BYTE = 9;
    /** Start indent. */
    public static final int SHORT = 10;
    /** Space at the start: the start indent less the start border and padding. */
    public static final int FINAL = 11;
    /** End indent. */
    public static final int SUPER = 12;
    /** Space at the end: the end indent less the end border and padding. */
    public static final int FLOAT = 13;
    public static final int PRIVATE = 14;
    public static final int THROW = 15;
    public static final int WHILE = 16;
    /** Font spec. */
    public static final int FOR = 17;
    /** Font size. */
    public static final int INT = 18;
    public static final int CASE = 19;
    public static final int PUBLIC = 20;
    public static final int CHAR = 21;
    public static final int RETURN = 22;
    public static final int ELSE = 23;
    public static final int STATIC = 24;
    public static final int NATIVE = 25;
    public static final int SWITCH = 26;
    /** Producer name. */
    public static final int TRY = 27;
    public static final int PACKAGE = 28;
    public static final int CONTINUE = 29;
    public static final int STRICTFP = 30;
    public static final int VOLATILE = 31;
    public static final int INTERFACE = 32;
    public static final int PROTECTED = 33;
    public static final int TRANSIENT = 34;
    public static final int ABSTRACT = 35;
    /** Marks a box drawn at a table corner. */
    public static final int CORNER = 36;
    /** Nesting depth of the text a box holds. */
    public static final int DEPTH = 37;
    public static final int NAME = 38;
    public static final int FIELD_KIND = 39;
    public static final int FIELD_WIDTH = 40;
    public static final int FIELD_HEIGHT = 41;
    public static final int VALUE_FLAG = 42;
    public static final int SELECTED_FLAG = 43;
    public static final int FONT_KEY = 44;
    public static final int FONT_SIZE = 45;
    public static final int SIZE_LIMIT = 46;
    public static final int OFFSET = 47;
    /** Stretch left to a line, in line units. */
    public static final int STRETCH = 48;
    /** Shrink left to a line. */
    public static final int SHRINK = 49;
    /** Width added to a line's measured width. */
    public static final int EXTRA_WIDTH = 50;
    /** Marks a box that is laid out as a block. */
    public static final int BLOCK = 51;
    /** Internal link, a Link. */
    public static final int LINK = 52;
    /** Named destination, a Destination. */
    public static final int DESTINATION = 53;
    /** External link target. */
    public static final int LINK_TARGET = 54;
    public static final int COLOR = 55;

    /** The start side names used by line grouping; they are the padding and border keys above. */
    public static final int START_PADDING = BREAK;
    public static final int END_PADDING = CATCH;
    public static final int START_BORDER = GOTO;
    public static final int END_BORDER = LONG;
    public static final int START_MARGIN = FINAL;
    public static final int END_MARGIN = FLOAT;

    /**
     * A background: its colour opcode, the image and its repeat width, the gradient, and the
     * image offsets along both axes.
     */
    public static class Instruction {
        private int opcode;
        public boolean mirrored;
        private CommonBordersAndPadding.Gradient gradient;
        private String spec;
        private ImageEntry owner;
        private int width;
        private int startOffset;
        private int endOffset;

        public int getOpcode() {
            return opcode;
        }

        public void setOpcode(int value) {
            opcode = value;
        }


        public void setGradient(CommonBordersAndPadding.Gradient value) {
            gradient = value;
        }


        public void setSpec(String value) {
            spec = value;
        }

        /** The image, as set by setOwner. */
        public ImageEntry getNode() {
            return owner;
        }

        public void setOwner(ImageEntry value) {
            owner = value;
        }


        public void setWidth(int value) {
            width = value;
        }


        public void setStartOffset(int value) {
            startOffset = value;
        }


        public void setEndOffset(int value) {
            endOffset = value;
        }
    }

    /**
     * A link to a block inside the document: the key of the page that holds it and the block's name.
     */
    public static class Link {
        private final String offset;
        private final String name;

        public Link(String offset, String name) {
            this.offset = offset;
            this.name = name;
        }

        public String getOffset() {
            return offset;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A named destination and the page it is on.
     */
    public static class Destination {
        private final String name;
        private final String page;

        public Destination(String name, String page) {
            this.name = name;
            this.page = page;
        }

        public String getName() {
            return name;
        }

        public String getPage() {
            return page;
        }
    }
}
