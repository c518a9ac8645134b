/*
 * Keeps three boolean markers (error, clean and grammar) and packs them into a 16-bit field, where
 * they sit at bits 0x1, 0x2 and 0x4. An instance is built empty, from explicit values or straight
 * from a reader, and writeFields produces the same bit layout that readFields decodes. sameFlags
 * compares instances, while cloneFlags, duplicate and cloneT hand out independent copies.
 */
package com.aspose.slides.records;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ErrorFlags implements IGenericCloneable, ColorProvider
{
    /**
     * Names the same bit masks that readFields and writeFields test, with None for a value where
     * no bit is set.
     */
    @Flags
    public static final class ErrorFlagKind extends EnumBase
    {

        private ErrorFlagKind() {
            // prevent instantiation
        }

        public static final int none = 0x0000;

        public static final int aError = 0x0001;

        public static final int bClean = 0x0002;

        public static final int cGrammar = 0x0004;

        static
        {
            EnumBase.register(new EnumBase.FlagsEnumInfo(ErrorFlagKind.class , Integer.class) {{
                addConstant("None", 0L);
                addConstant("AError", 1L);
                addConstant("BClean", 2L);
                addConstant("CGrammar", 4L);
            }});
        }
    }

    /**
     * Initializes a new instance of the {@link ErrorFlags} class.
     */
    public ErrorFlags()
    {
        setErrorFlag(false);
        setCleanFlag(false);
        setGrammarFlag(false);
    }

    /**
     * Consumes the 16-bit field at the reader's current position, so the stream must already sit
     * on it.
     */
    public ErrorFlags(BinaryReader reader)
    {
        readFields(reader);
    }

    /**
     * Initializes a new instance of the {@link ErrorFlags} class.
     * 
     * @param error
     *            The error flag.
     * @param clean
     *            The clean flag.
     * @param grammar
     *            The grammar flag.
     */
    public ErrorFlags(boolean error, boolean clean, boolean grammar)
    {
        setErrorFlag(error);
        setCleanFlag(clean);
        setGrammarFlag(grammar);
    }

    void readFields(BinaryReader reader)
    {
        // Only the three low bits are kept: for example, 0x0005 yields error and grammar true and
        // clean false, and any higher bits are dropped and not written back.
        int flags = reader.readInt16();
        setErrorFlag((flags & 1) != 0);
        setCleanFlag((flags & 2) != 0);
        setGrammarFlag((flags & 4) != 0);
    }

    void writeFields(CipherOutputStream writer)
    {
        int flags = 0;
        if (getErrorFlag())
            flags |= 0x0001;
        if (getCleanFlag())
            flags |= 0x0002;
        if (getGrammarFlag())
            flags |= 0x0004;
        // The value is at most 0x0007, so it fits the unsigned 16-bit field that getSize counts as
        // 2 bytes.
        writer.writeUInt16(flags);
    }

    int getSize()
    {
        return 2;
    }

    /**
     * Compares the three flags one by one and returns false at the first difference; passing null
     * throws a NullPointerException.
     */
    boolean sameFlags(ErrorFlags flags)
    {
        if (getErrorFlag() != flags.getErrorFlag())
            return false;
        if (getCleanFlag() != flags.getCleanFlag())
            return false;
        if (getGrammarFlag() != flags.getGrammarFlag())
            return false;
        return true;
    }

    public Object cloneFlags()
    {
        // Builds a new instance from the field values, so changing the copy leaves this one
        // untouched; duplicate does the same with a typed result.
        return new ErrorFlags(this.errorFlag, this.cleanFlag, this.grammarFlag);
    }

    public ErrorFlags duplicate()
    {
        return new ErrorFlags(this.errorFlag, this.cleanFlag, this.grammarFlag);
    }

    private boolean errorFlag;

    /**
     * Gets the error flag.
     */
    public boolean getErrorFlag()
    {
        return errorFlag;
    }

    /**
     * Sets the error flag.
     */
    public void setErrorFlag(boolean value)
    {
        errorFlag = value;
    }

    private boolean cleanFlag;

    /**
     * Gets the clean flag.
     */
    public boolean getCleanFlag()
    {
        return cleanFlag;
    }

    /**
     * Sets the clean flag.
     */
    public void setCleanFlag(boolean value)
    {
        cleanFlag = value;
    }

    private boolean grammarFlag;

    /**
     * Gets the grammar flag.
     */
    public boolean getGrammarFlag()
    {
        return grammarFlag;
    }

    /**
     * Sets the grammar flag.
     */
    public void setGrammarFlag(boolean value)
    {
        grammarFlag = value;
    }

    @Override
    public Object cloneT()
    {
        return duplicate();
    }

}
