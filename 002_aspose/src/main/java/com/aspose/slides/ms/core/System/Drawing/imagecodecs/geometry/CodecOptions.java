/*
 * Holds two codec settings, an enabled flag and a label, as a copyable value type. The methods
 * copy, clone and Clone each build a new instance and fill it through copyTo. CloneTo fills an
 * existing target, which must be a CodecOptions or the cast throws. Equality compares both fields,
 * with the labels compared through TypeUtil.areEqual.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.Struct;

/**
    Represents basic configuration parameters of the codecs.
 */
public class CodecOptions extends Struct {

    /**
        Copy all fields of current <see cref="CodecOptions"/> to specified object.
     */
    public void copyTo( final CodecOptions options)
    {
        options.enabled = enabled;
        options.label = label;
    }

    public boolean enabled;

    public  String label;

    /**
        Create copy of current <see cref="CodecOptions"/>.
     */
    public CodecOptions copy() {
        CodecOptions result = new CodecOptions();
        copyTo(result);
        return result;
    }

      @Override
public Object clone()
     {
        return copy();
    }

    private boolean fieldsEqual( final CodecOptions options)
    {
        return options.enabled == enabled && TypeUtil.areEqual(options.label, label);
    }

    public boolean equals(final Object obj)
    {
        if (TypeUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof CodecOptions))
        {
            return false;
        }
        return fieldsEqual((CodecOptions)obj);
    }

    public static boolean equal(final CodecOptions codecOptions1, final CodecOptions codecOptions2)
    {
        // Calls equals on the first argument, so a null codecOptions1 throws NullPointerException,
        // while a null second argument gives false.
        return codecOptions1.equals(codecOptions2);
    }

    @Override
public int hashCode()
    {
        // The hash is the label's hash plus 31 for the flag. For example, enabled true with a null
        // label gives 31 * 1 + 0 = 31, and enabled false gives just the label's hash.
        int num = 31 * (enabled ? 1 : 0);
        return num + ((label != null) ? label.hashCode() : 0);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo( Object targetObject) {
        copyTo((CodecOptions) targetObject);
    }
}
