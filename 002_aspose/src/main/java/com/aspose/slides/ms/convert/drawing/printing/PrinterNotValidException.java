package com.aspose.slides.ms.convert.drawing.printing;

/**
 * Thrown when printer settings name a printer that is not valid.
 */
public class PrinterNotValidException extends com.aspose.slides.ms.convert.SystemException {
    public PrinterNotValidException(PrinterSettings settings) {
        super("Settings to access printer '" + settings.getPrinterName() + "' are not valid.");
    }
}
