package com.aspose.slides.ms.pbdb106a0.fileio;

/**
 * Thrown when a file cannot be found or opened; a FileNotFoundException raised by the file classes.
 */
public class FileNotFoundException2 extends com.aspose.slides.exceptions.FileNotFoundException {
    public FileNotFoundException2() {
        super();
    }

    public FileNotFoundException2(String message) {
        super(message);
    }

    public FileNotFoundException2(String message, Throwable innerException) {
        super(message, innerException);
    }

    public FileNotFoundException2(String message, String fileName) {
        super(message, fileName);
    }
}
