package com.aspose.slides.internal.ppt;

import com.aspose.slides.internal.encryption.TextCFProps;
import com.aspose.slides.internal.encryption.TextPFProps;

/**
 * The text format of a style level or a text run of a binary presentation: its paragraph
 * properties and its character properties.
 */
public final class FormatData {
    private final TextPFProps paragraphProperties;
    private final TextCFProps characterProperties;

    public FormatData(TextPFProps paragraphProperties, TextCFProps characterProperties) {
        this.paragraphProperties = paragraphProperties;
        this.characterProperties = characterProperties;
    }
}
