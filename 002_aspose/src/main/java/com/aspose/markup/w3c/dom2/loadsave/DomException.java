/*
 * Exception holding an int code next to an optional message; the code is fixed by the constructor
 * and read back through getCode.
 */
package com.aspose.markup.w3c.dom2.loadsave;

import com.aspose.slides.ms.convert.SystemException;

/**
 * Exception carrying an error code.
 */
public class DomException extends SystemException {
    /**
     * Named codes; the constructors accept any int.
     */
    public static final int ERROR_CODE_81 = 81;

    public static final int ERROR_CODE_82 = 82;

    private int code;

    public DomException(int code) {
        this.code = code;
    }

    public DomException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * The error code.
     */
    public int getCode() {
        return code;
    }
}
