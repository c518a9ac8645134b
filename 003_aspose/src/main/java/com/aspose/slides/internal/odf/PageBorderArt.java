/*
 * Converts page border art names to int codes and back using one static NameIndex built over a
 * fixed list of names, from line styles such as single and double to picture borders. Parsing
 * never throws for an unknown name; it returns 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class PageBorderArt {
    /**
     * The codes callers get are tied to this list as NameIndex holds it, so inserting, removing or
     * reordering a name here can change the code that existing names parse to and format from.
     */
    private static final NameIndex borderArtNames = new NameIndex(1, new String[]{
            "nil", "none", "single", "thick", 
            "double", "dotted", "dashed", "dotDash",
            "dotDotDash", "triple", "thinThickSmallGap", "thickThinSmallGap", 
            "thinThickThinSmallGap", "thinThickMediumGap", "thickThinMediumGap", "thinThickThinMediumGap", 
            "thinThickLargeGap", "thickThinLargeGap", "thinThickThinLargeGap", "wave", 
            "doubleWave", "dashSmallGap", "dashDotStroked", "threeDEmboss", 
            "threeDEngrave", "outset", "inset", "apples", 
            "archedScallops", "babyPacifier", "babyRattle", "balloons3Colors", 
            "balloonsHotAir", "basicBlackDashes", "basicBlackDots", "basicBlackSquares", 
            "basicThinLines", "basicWhiteDashes", "basicWhiteDots", "basicWhiteSquares", 
            "basicWideInline", "basicWideMidline", "basicWideOutline", "bats", 
            "birds", "birdsFlight", "cabins", "cakeSlice", 
            "candyCorn", "celticKnotwork", "certificateBanner", "chainLink", 
            "champagneBottle", "checkedBarBlack", "checkedBarColor", "checkered", 
            "christmasTree", "circlesLines", "circlesRectangles", "classicalWave", 
            "clocks", "compass", "confetti", "confettiGrays", 
            "confettiOutline", "confettiStreamers", "confettiWhite", "cornerTriangles", 
            "couponCutoutDashes", "couponCutoutDots", "crazyMaze", "creaturesButterfly", 
            "creaturesFish", "creaturesInsects", "creaturesLadyBug", "crossStitch", 
            "cup", "decoArch", "decoArchColor", "decoBlocks", 
            "diamondsGray", "doubleD", "doubleDiamonds", "earth1", 
            "earth2", "eclipsingSquares1", "eclipsingSquares2", "eggsBlack", 
            "fans", "film", "firecrackers", "flowersBlockPrint", 
            "flowersDaisies", "flowersModern1", "flowersModern2", "flowersPansy", 
            "flowersRedRose", "flowersRoses", "flowersTeacup", "flowersTiny", 
            "gems", "gingerbreadMan", "gradient", "handmade1", 
            "handmade2", "heartBalloon", "heartGray", "hearts", 
            "heebieJeebies", "holly", "houseFunky", "hypnotic", 
            "iceCreamCones", "lightBulb", "lightning1", "lightning2", 
            "mapPins", "mapleLeaf", "mapleMuffins", "marquee", 
            "marqueeToothed", "moons", "mosaic", "musicNotes", 
            "northwest", "ovals", "packages", "palmsBlack", 
            "palmsColor", "paperClips", "papyrus", "partyFavor", 
            "partyGlass", "pencils", "people", "peopleWaving", 
            "peopleHats", "poinsettias", "postageStamp", "pumpkin1", 
            "pushPinNote2", "pushPinNote1", "pyramids", "pyramidsAbove", 
            "quadrants", "rings", "safari", "sawtooth", 
            "sawtoothGray", "scaredCat", "seattle", "shadowedSquares", 
            "sharksTeeth", "shorebirdTracks", "skyrocket", "snowflakeFancy", 
            "snowflakes", "sombrero", "southwest", "stars", 
            "starsTop", "stars3d", "starsBlack", "starsShadowed", 
            "sun", "swirligig", "tornPaper", "tornPaperBlack",
            "trees", "triangleParty", "triangles", "tribal1", 
            "tribal2", "tribal3", "tribal4", "tribal5", 
            "tribal6", "twistedLines1", "twistedLines2", "vine", 
            "waveline", "weavingAngles", "weavingBraid", "weavingRibbon", 
            "weavingStrips", "whiteFlowers", "woodwork", "xIllusions", 
            "zanyTriangles", "zigZag", "zigZagStitch"});


    /**
     * containsName is checked first so getIndex is only asked about names in the table; any other
     * string, such as a misspelled name, yields 0.
     */
    public static int parseBorderArt(String value) {
        return borderArtNames.containsName(value) ? borderArtNames.getIndex(value) : 0;
    }

    /**
     * Inverse of parseBorderArt for codes it returned from the table: parseBorderArt("wave") gives
     * wave's code, and passing that code here gives "wave" back. The code is handed to getName
     * unchecked, so the result for 0 or an out-of-range value is whatever NameIndex returns.
     */
    public static String formatBorderArt(int value) {
        return borderArtNames.getName(value);
    }
}
