/*
 * Builds a random tag of six uppercase letters followed by '+' and prepends it to a font name,
 * giving names such as ABCDEF+Name.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.SubtractiveRandom;
import com.aspose.slides.ms.convert.text.StringBuilder;

class SubsetTag {

    private static SubtractiveRandom random = new SubtractiveRandom();
    public static String prefixWithTag(String fontName) {
        return com.aspose.slides.ms.convert.StringHelper.concat(generateTag(), fontName);

    }

    public static String generateTag() {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // nextDouble() * 26 + 65 lies in [65, 91), and the cast truncates it to 65..90, which
            // is 'A' to 'Z'; for example, 0.5 gives 78, which is 'N'.
            buf.append((char) (random.nextDouble() * 26 + 65));
        }
        buf.append("+");
        return buf.toString();
    }
}
