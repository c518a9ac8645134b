/*
 * Forwards validation and conversion work to a proxy object loaded by reflection. Each public
 * method reads its input file into bytes, calls a proxy method by name with those bytes and its
 * other arguments, and then either writes the returned bytes to an output path or checks the
 * returned status. If the proxy class or its getObject factory cannot be loaded, the constructor
 * prints the stack trace and proxy stays null.
 */
package com.aspose.slides.internal.validationproxy;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.validation.IExternalValidator;
import com.aspose.slides.ms.System.StringExtensions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExternalValidator implements IExternalValidator
{
    private Object proxy;
	
	public ExternalValidator(String baseDirectory)
	{
		try {
			Class<?> forName = Class.forName("com.aspose.slides.externaltoolsproxyservice.ExternalToolsProxyServiceSoapClient");
			// getObject is static, so it is invoked with a null target.
			proxy = forName.getDeclaredMethod("getObject").invoke(null);
		} catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void verifyXps(String path)
	{
		invokeProxyMethod("verifyXpsConformance", new Class[] { byte[].class }, FileHelper.readAllBytes(path));
	}

    @Override
    public final void verifyPdf(String path, String standard, String reportPath)
    {
        byte[] pdf = FileHelper.readAllBytes(path);
        
        int result = (int) invokeProxyMethod("verifyPdfCompliance", new Class[] { byte[].class, String.class, String.class }, pdf, standard, reportPath);
        // A nonzero result from the proxy means the PDF failed the check; the message carries the
        // standard, the path and the exit code.
        if (result != 0)
            throw new InvalidOperationException(StringExtensions.format("PDF file does not conform to {0}. \r\nFile: {1} \r\nValidator exit code: {2}. \r\nValidator message: {3}", standard, path,
                    result, StringExtensions.Empty));
    }

    @Override
    public final void convertPdfToBmp(String path, String bmpPath, int pageNumber, int dpi, int bpp, boolean mono)
    {
        byte[] pdf = FileHelper.readAllBytes(path);
        byte[] pdfbmp = (byte[]) invokeProxyMethod("convertPdf2Bmp", new Class[] { byte[].class, int.class, int.class, int.class, boolean.class }, pdf, pageNumber , dpi, bpp, mono);
        FileHelper.writeAllBytes(bmpPath, pdfbmp);
    }

    @Override
    public final void convertSwfToImage(String swfPath, String bmpPath, int slideHeight, int slideWidth, int dpi)
    {
        byte[] swf = FileHelper.readAllBytes(swfPath);
        // Arguments go to the proxy as height, width, dpi, matching the order of the parameter
        // type array.
        byte[] bmp = (byte[]) invokeProxyMethod("convertSwf2Image", new Class[] { byte[].class, int.class, int.class, int.class }, swf, slideHeight, slideWidth, dpi);
        FileHelper.writeAllBytes(bmpPath, bmp);
    }
    
    @Override
    public final void convertXpsToImage(String path, int pageNumber, String bmpPath, int dpi, boolean mono)
    {
        byte[] Xps = FileHelper.readAllBytes(path);
        // bmpPath is used only for writing; the proxy receives the page number, dpi and mono flag.
        byte[] bmp = (byte[]) invokeProxyMethod("convertXps2Image", new Class[] { byte[].class, int.class, int.class, boolean.class }, Xps, pageNumber, dpi, mono);
        FileHelper.writeAllBytes(bmpPath, bmp);
    }

    @Override
    public final boolean checkPptPresentation(String path)
    {
        return (boolean) invokeProxyMethod("checkPptPresentationByValidator", new Class[] { byte[].class }, FileHelper.readAllBytes(path));
    }
    
    private Object invokeProxyMethod(String methodName, Class<?>[] types, Object... arguments){
		try {
			// The lookup needs the exact declared parameter types, primitives included; boxed int
			// and boolean arguments are unboxed by invoke.
			Method method = proxy.getClass().getDeclaredMethod(methodName, types);
			method.setAccessible(true);
	    	return method.invoke(proxy, arguments);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// An exception thrown inside the proxy method reaches the caller as a RuntimeException
			// around its cause; lookup and access failures are printed and fall through to the
			// plain Object return.
			e.printStackTrace();
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
    	return new Object();
    }
}
