/*
 * Runs an action supplied by a subclass and reports whether it failed in an accepted way.
 * runAndMatch calls execute and returns true when it throws an Exception or OutOfMemoryError. A
 * SystemException whose type differs from the configured exceptionType is rethrown instead. The
 * expected type is checked for null in both the constructor and the setter, so it is never null.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.SystemException;

public abstract class ExceptionGuard {
    private ParameterType exceptionType;

    protected ExceptionGuard(ParameterType exceptionType)
    {
        if (exceptionType == null)
        {
            throw new ArgumentNullException("exceptionType");
        }

        this.exceptionType = exceptionType;
    }

    public ParameterType getExceptionType()
    {
        return exceptionType;
    }

    public void setExceptionType(ParameterType value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("ExceptionType");
        }

        if (value != exceptionType)
        {
            exceptionType = value;
        }
    }

    /**
     * Returns false only when execute finishes normally; the rethrow from the first catch clause
     * is not caught by the later clauses.
     */
    public boolean runAndMatch()
    {
        boolean test = false;

        try
        {
            execute();
        }
        catch (SystemException ex)
        {
            if (ex.getType() != exceptionType)
            {
                throw ex;
            }

            test = true;

        }
        catch (Exception ex)
        {
            test = true;
        }
        catch (OutOfMemoryError ex2) {
            test = true;
        }

        return test;
    }

    protected abstract void execute();
}
