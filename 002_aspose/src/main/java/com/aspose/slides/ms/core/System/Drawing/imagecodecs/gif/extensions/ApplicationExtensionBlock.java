package com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.extensions;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif.blocks.convert.GifBlock;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.gif2.GifUtils;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 *Represents an Application Extension Block in a GIF image.
 */
public class ApplicationExtensionBlock extends GifBlock {
    /**
     * Header length in bytes.
     */
    public static final int HEADER_LENGTH = 14;
    /**
     * Extension label.
     */
    public static final byte BLOCK_LENGTH_MARKER = (byte) 0xff;
    /**
     * Block size.
     */
    public static final byte BLOCK_SIZE = 0x0B;
    /**
     * Identifier length in bytes.
     */
    public static final int IDENTIFIER_LENGTH = 8;
    /**
     * Authentication code length in bytes.
     */
    public static final int AUTH_CODE_LENGTH = 3;
    /**
     * Fixed-size buffers that the setters fill in place and never replace, so writeTo always
     * writes exactly 8 identifier bytes and 3 code bytes. With the introducer, label and size byte
     * they give HEADER_LENGTH: 1 + 1 + 1 + 8 + 3 = 14. BLOCK_SIZE 11 is 8 + 3.
     */
    private final byte[] authCode = new byte[AUTH_CODE_LENGTH];
    private final byte[] identifier = new byte[IDENTIFIER_LENGTH];
    private byte[] appData;

    /**
     * Initializes a new instance of the {@link ApplicationExtensionBlock} class.
     */
    public ApplicationExtensionBlock() {
    }

    /**
     * Initializes a new instance of the {@link ApplicationExtensionBlock} class.
     *
     * @param identifier Application identifier.
     * @param authCode   Authorization Code.
     * @param appData    Application data.
     */
    public ApplicationExtensionBlock(String identifier, byte[] authCode, byte[] appData) {
        this.setIdentifier(identifier);
        this.setAuthCode(authCode);
        this.setAppData(appData);
        // Each setter above marks the block modified, so a freshly built block is reset to
        // unmodified here. This call must stay last.
        this.setModified(false);
    }

    /**
     * Gets the Authentication Code
     *
     * @return Authentication code
     */
    public byte[] getAuthCode() {
        // Returns the live buffer. Edits made through it reach writeTo but never mark the block
        // modified.
        return this.authCode;
    }

    /**
     * Sets the Authentication Code.
     *
     * @param value Authentication code.
     */
    public void setAuthCode(byte[] value) {
        if (value == null) {
            ArrayBase.clearRange(ArrayBase.wrap(this.authCode), 0, AUTH_CODE_LENGTH);
        } else {
            // Longer input is cut to 3 bytes and shorter input is zero-padded below, so no byte of
            // an earlier code survives.
            ArrayBase.copyArray(ArrayBase.wrap(value), 0, ArrayBase.wrap(this.authCode), 0,
                    MathHelper.min(value.length, AUTH_CODE_LENGTH));
            if (value.length < AUTH_CODE_LENGTH) {
                ArrayBase.clearRange(ArrayBase.wrap(this.authCode), (0 + value.length), (AUTH_CODE_LENGTH - value.length));
            }
        }

        this.setModified(true);
    }

    /**
     * Gets the Application Identifier.
     *
     * @return Application Identifier.
     */
    public String getIdentifier() {
        // Always decodes all 8 bytes, including the padding that setIdentifier zero-filled, before
        // trimming the end.
        return StringHelper.trimEnd(EncodingHolder.getEncoding().getString(this.identifier, 0, IDENTIFIER_LENGTH), TypeConverter.toChar(0, 9));
    }

    /**
     * Sets the Application Identifier.
     *
     * @param value Application Identifier.
     */
    public void setIdentifier(String value) {
        if (value == null) {
            ArrayBase.clearRange(ArrayBase.wrap(this.identifier), 0, IDENTIFIER_LENGTH);
        } else {
            byte[] bytes = EncodingHolder.getEncoding().getBytes(value);
            // If the value encodes to 3 bytes, bytes 0–2 are copied and bytes 3–7 are zeroed.
            // Encodings longer than 8 bytes are truncated.
            ArrayBase.copyArray(ArrayBase.wrap(bytes), 0, ArrayBase.wrap(this.identifier), 0,
                    MathHelper.min(bytes.length, IDENTIFIER_LENGTH));
            if (bytes.length < IDENTIFIER_LENGTH) {
                ArrayBase.clearRange(ArrayBase.wrap(this.identifier), (0 + bytes.length), (IDENTIFIER_LENGTH - bytes.length));
            }
        }

        this.setModified(true);
    }

    /**
     * Gets the data.
     *
     * @return The data
     */
    public byte[] getAppData() {
        return this.appData;
    }

    /**
     * Sets the data.
     *
     * @param value The data
     */
    public void setAppData(byte[] value) {
        // This is a reference comparison, so passing the same array after changing its contents
        // does not mark the block modified.
        if (this.appData != value) {
            this.appData = value;
            this.setModified(true);
        }
    }

    /**
     * Writes the application block out to the stream.
     *
     * @param stream Stream to write the block to.
     */
    @Override
    public void writeTo(FontSource stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        // GIF extension introducer, then the application extension label and the block size.
        stream.writeByte((byte) 33);
        stream.writeByte(BLOCK_LENGTH_MARKER);
        stream.writeByte(BLOCK_SIZE);
        stream.write(this.identifier, 0, IDENTIFIER_LENGTH);
        stream.write(this.authCode, 0, AUTH_CODE_LENGTH);
        GifUtils.writeSubBlocksTo(this.appData, stream);
    }
}
