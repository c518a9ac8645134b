/*
 * Runs external command-line tools to validate XPS, PDF and BFF files and to render PDF, SWF and
 * XPS pages to images. Tool and license locations are static fields built from the application
 * base directory. setBaseDirectory overwrites these fields for every instance, so it has to run
 * before the other methods for the new locations to take effect. Most methods build a quoted
 * argument string and run the tool through StringCompareHelper.compareStrings, which fills a
 * one-element array with the tool's output. They print the result and throw
 * InvalidOperationException when the returned status is non-zero.
 */
package com.aspose.slides.internal.validationproxy;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.diagnostics.ProcessRunner;
import com.aspose.slides.internal.diagnostics.ProcessWindowStyle;
import com.aspose.slides.internal.io.DocumentPasswordInfo;
import com.aspose.slides.internal.io.StreamFactory;
import com.aspose.slides.internal.output.StandardOutput;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.threading.ThreadUtils;
import com.aspose.slides.internal.util.ApplicationPaths;
import com.aspose.slides.internal.util.StringCompareHelper;
import com.aspose.slides.ms.System.Console;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.internal.validation.IValidator;

@SuppressWarnings("squid:S1192")
public class ExternalToolValidator extends ValidatorBase implements IValidator
{
    /**
     * Static fields initialize in textual order, so this directory must be declared before the
     * tool paths below that read it. With base directory "/app/", it becomes
     * "/app/external/buildtools/" with DIR_SEPARATOR between the parts.
     */
    public static String EXTERNAL_TOOLS_DIR = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(ApplicationPaths.BASE_DIRECTORY, StringExtensions.format("external{0}buildtools{0}", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String PDF_VALIDATOR_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("pdf-tools{0}AsposePdfValidator.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String PDFA_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("pdf-tools{0}pdfa.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String PDF2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("pdf2image{0}pdf2image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String SWF2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("swf2image{0}Swf2Image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String XPS2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps2image{0}XPS2Image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String ISXPS_AMD64_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps-tools{0}amd64{0}isXps.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String ISXPS_X86_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps-tools{0}x86{0}isXps.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String IMAGE_COMPARER_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("imagecomparer{0}ImageComparer.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    public static String BFF_VALIDATOR_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("bff_validator{0}BFFValidator.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
    /**
     * Unlike the other paths, this one is not normalized, and setBaseDirectory leaves it
     * unchanged.
     */
    public static String ICC_TEST_RUNNER_PATH = DocumentPasswordInfo.combinePath(ApplicationPaths.BASE_DIRECTORY, "testdata/iccprofile/SampleIccCmmTestRunner.exe");
    /**
     * Appended to validator arguments by buildLicenseArgs, so changing it through setBaseDirectory
     * affects every later PDF validation.
     */
    private static String LICENSE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(ApplicationPaths.BASE_DIRECTORY, "testdata/lic/Aspose.Total.Product.Family.lic"));

    /**
     * Recomputes the shared tool paths under "external" directly below the given directory, with
     * no "buildtools" level and with some folder names spelled differently, such as "Pdf2image"
     * and "ImageComparer". For example, "/data/" gives
     * "/data/external/pdf-tools/AsposePdfValidator.exe". ICC_TEST_RUNNER_PATH is not touched.
     */
    @SuppressWarnings("squid:S2696")
    public void setBaseDirectory(String filesBaseDirectory)
    {
        EXTERNAL_TOOLS_DIR = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(filesBaseDirectory, StringExtensions.format("external{0}", DocumentPasswordInfo.DIR_SEPARATOR)));
        PDF_VALIDATOR_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("pdf-tools{0}AsposePdfValidator.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        PDFA_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("pdf-tools{0}pdfa.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        PDF2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("Pdf2image{0}pdf2image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        SWF2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("swf2image{0}Swf2Image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        XPS2IMAGE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps2image{0}XPS2Image.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        ISXPS_AMD64_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps-tools{0}amd64{0}isXps.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        ISXPS_X86_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("xps-tools{0}x86{0}isXps.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        IMAGE_COMPARER_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("ImageComparer{0}ImageComparer.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        BFF_VALIDATOR_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(EXTERNAL_TOOLS_DIR, StringExtensions.format("BFFValidator{0}BFFValidator.exe", DocumentPasswordInfo.DIR_SEPARATOR)));
        LICENSE_PATH = DocumentPasswordInfo.normalizePath(DocumentPasswordInfo.combinePath(filesBaseDirectory, "TestDataNet/Lic/Aspose.Total.Product.Family.lic"));
    }

    @Override
    public final void validateXps(String fname)
    {
        int result;
        String console;
        // The amd64 build of the tool is chosen whenever the ProgramFiles(x86) environment
        // variable is set; otherwise the x86 build is used.
        final String xpsValidatorPath = (Environment.getEnvironmentVariable("ProgramFiles(x86)") != null) ? ISXPS_AMD64_PATH : ISXPS_X86_PATH;
        String[] tmp = new String[]{null};
        // The tool's output arrives in tmp[0], and the returned int is treated as its exit status.
        // The first run quotes the whole "-f=" argument.
        result = StringCompareHelper.compareStrings(xpsValidatorPath, StringExtensions.format("\"-f={0}\"", fname), tmp);
        console = tmp[0];
        // With tryCount starting at 1, at most four retries follow the first run, so the tool runs
        // up to five times.
        int tryCount = 1;
        // Retry while the validator reports that the file is locked or inaccessible
        while (((StringExtensions.indexOf(console, "EXCEPTION System.UnauthorizedAccessException during test. Message: Access to the path") != -1) || (StringExtensions.indexOf(console, "EXCEPTION System.IO.IOException during test. Message: The process cannot access the file") != -1))
                && (tryCount <= 4))
        {
            tmp[0] = console;
            // Retries quote only the file name after "-f=".
            result = StringCompareHelper.compareStrings(xpsValidatorPath, StringExtensions.format("-f=\"{0}\"", fname), tmp);
            console = tmp[0];
            tryCount++;
        }
        // The final status and output are printed whether or not validation passed.
        StandardOutput.out.println(StringExtensions.format("Result: {0}\n{1}", result, console));
        ThreadUtils.sleep(30);
        if ((result != 0)) throw new InvalidOperationException(StringExtensions.format("XPS file {1} does not conform: \n{0}", console, fname));
    }

    @Override
    public final void validatePdf(String pdfFilePath, String standard, String password)
    {
        int result;
        String args;
        String console;
        // For standard "1b" and file "a.pdf", this gives -cl 1b "a.pdf". The -pw option is placed
        // before the file only when a password is given.
        if (StringExtensions.isNullOrEmpty(password))
            args = StringExtensions.format("-cl {0} \"{1}\"", standard, pdfFilePath);
        else
            args = StringExtensions.format("-cl {0} -pw {2} \"{1}\"", standard, pdfFilePath, password);
        Console.require(PDF_VALIDATOR_PATH);
        Console.require(args);
        // Appends -lk with the quoted LICENSE_PATH after the other arguments.
        args = buildLicenseArgs(args);
        String[] tmpConcole = new String[]{StringExtensions.EMPTY};
        result = StringCompareHelper.compareStrings(PDF_VALIDATOR_PATH, args, tmpConcole);
        console = tmpConcole[0];
        Console.writeLine("Result: {0}\n{1}", result, console);
        // The exception carries the standard, the file, the validator's exit code and its full
        // output, so the caller sees why the file failed.
        if ((result != 0))
                throw new InvalidOperationException(StringExtensions.format("PDF file does not conform to {0}. \r\nFile: {1} \r\nValidator exit code: {2}. \r\nValidator message: {3}", standard, pdfFilePath, result, console));
    }

    @Override
    public final void convertToImage(String pdfPath, String imagesPrefix, int height, int page_no, int page_count, boolean b)
    {
        // Delegates to the base class runner with the PDF-to-image tool and forwards every
        // argument unchanged.
        super.runConverter(PDF2IMAGE_PATH, pdfPath, imagesPrefix, height, page_no, page_count, b);
    }

    @SuppressWarnings("squid:S1172")
    @Override
    public final void convertSwfToImage(String swfPath, String imagesPrefix, int height, int page_no, int page_count)
    {
        Console.require(SWF2IMAGE_PATH);
        // The echoed arguments omit the trailing 96 that is passed to the tool below.
        Console.write(" \"{0}\" \"{1}\" {2} {3} {4}", swfPath, imagesPrefix, height, page_no, page_count);
        String[] out = new String[]{null};
        // Only the SWF path is normalized; the image prefix is passed as given. The fixed final
        // argument 96 always follows the page count.
        int res = StringCompareHelper.compareStrings(SWF2IMAGE_PATH, StringExtensions.format(" \"{0}\" \"{1}\" {2} {3} {4} 96", DocumentPasswordInfo.normalizePath(swfPath), imagesPrefix, height, page_no, page_count), out);
        Console.writeLine("Result: {0}\n{1}", res, out[0]);

        if ((res != 0))
        {
            throw new InvalidOperationException("Swf2Image execution failed.");
        }
    }

    @Override
    public final void renderPng(String xpsPath, int page_no, String imagesPrefix, int height, boolean b)
    {
        ProcessRunner process = new ProcessRunner();
        try
        {
            // The working directory is set to the tool's folder and only its file name is given as
            // the program.
            String path = DocumentPasswordInfo.normalizePath(XPS2IMAGE_PATH);
            process.getStartInfo().setWorkingDirectory(DocumentPasswordInfo.getDirectoryName(path));
            process.getStartInfo().setFileName(DocumentPasswordInfo.getFileName(path));
            // For height 600, page 2 and prefix "out", the arguments are png 600 "<xps>" 2 <b>
            // "out", with both paths normalized.
            process.getStartInfo().setArguments(StringExtensions.format("png {0} \"{1}\" {2} {3} \"{4}\"", height, DocumentPasswordInfo.normalizePath(xpsPath), page_no, b, DocumentPasswordInfo.normalizePath(imagesPrefix)));
            process.getStartInfo().setUseShellExecute(true);
            process.getStartInfo().setCreateNoWindow(true);
            process.getStartInfo().setWindowStyle(ProcessWindowStyle.Hidden);
            process.run();
            process.close();
        } finally {
            // Disposal runs even when configuring or running the process throws.
            if (process != null) process.dispose();
        }
    }

    @Override
    public final boolean validateBffFile(String bffFilePath)
    {
        boolean toReturn = true;
        // The report goes next to the BFF file under the same base name with an .xml extension.
        // For example, "/d/x.bff" gives "/d/x.xml".
        String reportFilePath = DocumentPasswordInfo.normalizePath(StringExtensions.format("{0}/{1}.xml", DocumentPasswordInfo.getDirectoryName(bffFilePath), DocumentPasswordInfo.getFileNameWithoutExtension(bffFilePath)));
        StringAccumulator oPArgs = new StringAccumulator();
        oPArgs.append(" -l ");
        oPArgs.append(StringExtensions.format("\"{0}\" ", reportFilePath));
        oPArgs.append(StringExtensions.concat("\"", bffFilePath, "\""));
        ProcessRunner process = new ProcessRunner();
        try
        {
            process.getStartInfo().setCreateNoWindow(false);
            process.getStartInfo().setFileName(BFF_VALIDATOR_PATH);
            process.getStartInfo().setUseShellExecute(true);
            process.getStartInfo().setArguments(oPArgs.toString());
            process.run();
            process.close();
            // Masking to the low 32 bits and casting back keeps the same bit pattern. This lets
            // the cases be written as unsigned hex codes.
            switch ((int) (process.getExitCode() & 0xFFFFFFFFL))
            {
                // On success, the report file is deleted if it exists, and true is returned.
                case 0:
                    {
                        if (StreamFactory.fileExists(reportFilePath))
                            StreamFactory.deleteFile(reportFilePath);
                        break;
                    }
                // This code and the next one mark the file as invalid. The method returns false
                // and the report file is kept.
                case 0xE0041270:
                    {
                        toReturn = false;
                        break;
                    }
                case 0x80070057:
                    {
                        toReturn = false;
                        break;
                    }
                default:
                    // Any other exit code aborts with the full command line and the code in both
                    // decimal and hex form.
                    throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat(StringExtensions.format("Command line: \"{0} {1}\". Tool exit with code {2} 0x", BFF_VALIDATOR_PATH, oPArgs, process.getExitCode()), IntegerParser.toString(process.getExitCode(), "X4")));
            }
        } finally {
            if (process != null) process.dispose();
        }
        return toReturn;
    }

    /**
     * For args -cl 1b "a.pdf", this returns -cl 1b "a.pdf" -lk "<LICENSE_PATH>", read at call
     * time.
     */
    public static String buildLicenseArgs(String args)
    {
        return StringExtensions.format("{0} -lk \"{1}\"", args, LICENSE_PATH);
    }

}
