package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * One entry of the extended style properties of a text (StyleTextProp9Atom): the extended
 * paragraph properties that describe its bullet, the extended character properties and the
 * special information, such as the right-to-left flag.
 */
public class BulletData {
    private ExtendedParagraphProperties bullet = new ExtendedParagraphProperties();
    private ExtendedCharacterProperties characterProperties = new ExtendedCharacterProperties();
    private TextSIProps options = new TextSIProps();

    public final ExtendedParagraphProperties getBullet() {
        return bullet;
    }

    public final TextSIProps getOptions() {
        return options;
    }

    void readFrom(BinaryReader reader) {
        bullet = new ExtendedParagraphProperties();
        bullet.readFrom(reader);
        characterProperties = new ExtendedCharacterProperties();
        characterProperties.readFrom(reader);
        options = new TextSIProps();
        options.readFrom(reader);
    }

    void writeTo(ByteBufferWriter writer) {
        bullet.writeTo(writer);
        characterProperties.writeTo(writer);
        options.writeTo(writer);
    }

    int getSize() {
        return bullet.getSize() + characterProperties.getSize() + options.getSize();
    }

    /**
     * Whether both give the same properties with the same values.
     */
    final boolean sameAs(BulletData other) {
        return other != null && bullet.sameAs(other.bullet) && characterProperties.sameAs(other.characterProperties)
                && options.sameAs(other.options);
    }
}
