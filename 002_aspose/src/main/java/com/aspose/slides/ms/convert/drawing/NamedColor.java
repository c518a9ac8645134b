/*
 * Gives each known colour name its number by registering every entry of NAMES with EnumBase when
 * the class is first initialized. NAMES is the only data; the static block reads it and hands each
 * name-number pair to a PlainEnumInfo. NAMES is declared above the static block, so its array is
 * built first. Moving the block above it would leave NAMES null when the loop runs.
 */
package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The known colours by name, numbered as the runtime's KnownColor: the system colours 1 to 26,
 * Transparent 27, the web colours 28 to 167 in alphabetical order, and the later system colours
 * 168 to 174. The names are registered with EnumBase, so a name parses to its number.
 */
public final class NamedColor extends EnumBase {
    /**
     * The names in number order: entry i is number i + 1.
     */
    static final String[] NAMES = {
            "ActiveBorder", "ActiveCaption", "ActiveCaptionText", "AppWorkspace", "Control",
            "ControlDark", "ControlDarkDark", "ControlLight", "ControlLightLight", "ControlText",
            "Desktop", "GrayText", "Highlight", "HighlightText", "HotTrack",
            "InactiveBorder", "InactiveCaption", "InactiveCaptionText", "Info", "InfoText",
            "Menu", "MenuText", "ScrollBar", "Window", "WindowFrame",
            "WindowText", "Transparent", "AliceBlue", "AntiqueWhite", "Aqua",
            "Aquamarine", "Azure", "Beige", "Bisque", "Black",
            "BlanchedAlmond", "Blue", "BlueViolet", "Brown", "BurlyWood",
            "CadetBlue", "Chartreuse", "Chocolate", "Coral", "CornflowerBlue",
            "Cornsilk", "Crimson", "Cyan", "DarkBlue", "DarkCyan",
            "DarkGoldenrod", "DarkGray", "DarkGreen", "DarkKhaki", "DarkMagenta",
            "DarkOliveGreen", "DarkOrange", "DarkOrchid", "DarkRed", "DarkSalmon",
            "DarkSeaGreen", "DarkSlateBlue", "DarkSlateGray", "DarkTurquoise", "DarkViolet",
            "DeepPink", "DeepSkyBlue", "DimGray", "DodgerBlue", "Firebrick",
            "FloralWhite", "ForestGreen", "Fuchsia", "Gainsboro", "GhostWhite",
            "Gold", "Goldenrod", "Gray", "Green", "GreenYellow",
            "Honeydew", "HotPink", "IndianRed", "Indigo", "Ivory",
            "Khaki", "Lavender", "LavenderBlush", "LawnGreen", "LemonChiffon",
            "LightBlue", "LightCoral", "LightCyan", "LightGoldenrodYellow", "LightGray",
            "LightGreen", "LightPink", "LightSalmon", "LightSeaGreen", "LightSkyBlue",
            "LightSlateGray", "LightSteelBlue", "LightYellow", "Lime", "LimeGreen",
            "Linen", "Magenta", "Maroon", "MediumAquamarine", "MediumBlue",
            "MediumOrchid", "MediumPurple", "MediumSeaGreen", "MediumSlateBlue", "MediumSpringGreen",
            "MediumTurquoise", "MediumVioletRed", "MidnightBlue", "MintCream", "MistyRose",
            "Moccasin", "NavajoWhite", "Navy", "OldLace", "Olive",
            "OliveDrab", "Orange", "OrangeRed", "Orchid", "PaleGoldenrod",
            "PaleGreen", "PaleTurquoise", "PaleVioletRed", "PapayaWhip", "PeachPuff",
            "Peru", "Pink", "Plum", "PowderBlue", "Purple",
            "Red", "RosyBrown", "RoyalBlue", "SaddleBrown", "Salmon",
            "SandyBrown", "SeaGreen", "SeaShell", "Sienna", "Silver",
            "SkyBlue", "SlateBlue", "SlateGray", "Snow", "SpringGreen",
            "SteelBlue", "Tan", "Teal", "Thistle", "Tomato",
            "Turquoise", "Violet", "Wheat", "White", "WhiteSmoke",
            "Yellow", "YellowGreen", "ButtonFace", "ButtonHighlight", "ButtonShadow",
            "GradientActiveCaption", "GradientInactiveCaption", "MenuBar", "MenuHighlight"
    };

    /**
     * Never instantiated: the class exists only to carry its registered constants.
     */
    private NamedColor() {
    }

    static {
        // The anonymous subclass fills itself in its instance initializer, so every constant is
        // added before register receives it. Integer.class marks the constant values as integers.
        register(new PlainEnumInfo(NamedColor.class, Integer.class) {
            {
                // Walks all 174 entries in array order, so each number is fixed by the name's
                // position: inserting a name shifts every later number.
                for (int i = 0; i < NAMES.length; i++) {
                    // Numbering starts at 1, so no name gets 0. For example, NAMES[0]
                    // "ActiveBorder" becomes 1, NAMES[26] "Transparent" becomes 27, and NAMES[173]
                    // "MenuHighlight" becomes 174.
                    addConstant(NAMES[i], i + 1);
                }
            }
        });
    }
}
