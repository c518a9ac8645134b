/*
 * Saves a sample deck as XAML through an output saver that collects each file in a map by path.
 * The tests then check the layout of the generated solution, check that every template text has
 * its markers replaced, and check that each slide page holds the slide's texts and shapes. The
 * number passed to save chooses the layout: 1 gives a single desktop project, and 0 gives a
 * solution with a shared project and an Android project. A third test uses the default saver and
 * checks that a file written over a longer one is cut to its new length.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

/**
 * Saving as XAML: a WPF application or a Xamarin.Forms solution whose pages are the slides,
 * every file handed to the output saver, the project templates filled in.
 */
class XamlExportTest
{
    /**
     * Matches a template marker, letters wrapped in braces such as {Name}; any match left in an
     * output text fails assertFilled.
     */
    private static final Pattern MARKER = Pattern.compile("\\{[A-Za-z]+\\}");

    /** Saves deck.pptx as a solution "Deck" with a project "Review" and returns the saved files. */
    private static Map<String, byte[]> save(int flavour)
    {
        // LinkedHashMap keeps the files in the order the saver receives them, so failure messages
        // list them as they were written.
        Map<String, byte[]> files = new LinkedHashMap<>();
        Presentation pres = new Presentation("src/test/resources/samples/deck.pptx");
        XamlOptions options = new XamlOptions();
        // Backslashes become slashes so that the keys match the forward-slash paths the tests look
        // up, whatever separator the saver used.
        options.setOutputSaver((path, data) -> files.put(path.replace('\\', '/'), data));
        options.setOutputFormatId(flavour);
        options.setSlideNumberFormat(0);
        options.setImageFileName("Deck");
        options.setOutputFormatId("Review");
        pres.save(options);
        return files;
    }

    private static String text(Map<String, byte[]> files, String path)
    {
        // Fails with the list of saved paths when a file is missing, and otherwise decodes the
        // file as UTF-8; calling it alone is enough to assert that a file exists.
        assertTrue(files.containsKey(path), path + " in " + files.keySet());
        return new String(files.get(path), StandardCharsets.UTF_8);
    }

    private static Document xml(String text) throws Exception
    {
        // Parsing throws on malformed XML, so calling xml only for its effect asserts that the
        // text is well-formed.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** No file that came from a template keeps a marker. */
    private static void assertFilled(Map<String, byte[]> files)
    {
        for (Map.Entry<String, byte[]> file : files.entrySet())
        {
            // PNG files are binary and skipped, since their bytes could hold a brace pair by
            // chance.
            if (file.getKey().endsWith(".png"))
                continue;
            Matcher m = MARKER.matcher(new String(file.getValue(), StandardCharsets.UTF_8));
            // The message supplier runs only when the assertion fails, that is after find returned
            // true, so group is valid there.
            assertFalse(m.find(), () -> file.getKey() + " keeps " + m.group());
        }
    }

    /** The slide's page is XML whose texts and shape elements are the slide's. */
    private static void assertPages(Map<String, byte[]> files, String folder, String rectangle) throws Exception
    {
        Document slide1 = xml(text(files, folder + "/Slide_1.xaml"));
        // Texts held in Text attributes are not part of the element text content, so both are
        // joined before the search.
        String texts1 = slide1.getDocumentElement().getTextContent() + attributes(text(files, folder + "/Slide_1.xaml"));
        assertTrue(texts1.contains("Quarterly review 2026"), texts1);
        assertTrue(texts1.contains("Revenue up 12 percent"), texts1);
        String page2 = text(files, folder + "/Slide_2.xaml");
        Document slide2 = xml(page2);
        String texts2 = attributes(page2);
        assertTrue(texts2.contains("North: 41") && texts2.contains("South: 37"), texts2);
        assertTrue(slide2.getElementsByTagName(rectangle).getLength() > 0, page2);
        // Lengths are the slide's, scaled to the output: a shape lies within the 793.75 pt page.
        org.w3c.dom.Element shape = (org.w3c.dom.Element) slide2.getElementsByTagName(rectangle).item(1);
        // Reads Width or WidthRequest, whichever the page uses for the shape.
        String width = shape.hasAttribute("Width") ? shape.getAttribute("Width") : shape.getAttribute("WidthRequest");
        assertTrue(Float.parseFloat(width) > 0 && Float.parseFloat(width) < 793.75f, page2);
        assertTrue(slide2.getElementsByTagName("Ellipse").getLength() > 0, page2);
        String page3 = text(files, folder + "/Slide_3.xaml");
        // The table's picture stands at its own place, not in a container placed there as well.
        org.w3c.dom.Node table = xml(page3).getElementsByTagName("Image").item(0);
        assertFalse(((org.w3c.dom.Element) table.getParentNode()).hasAttribute("Margin"), page3);
        assertTrue(attributes(page3).contains("Plan for next year"), page3);
        assertTrue(attributes(page3).contains("New office"), page3);
    }

    /** Text="..." values of a page, where runs and spans keep their text. */
    private static String attributes(String page)
    {
        StringBuilder sb = new StringBuilder();
        // Captures each value up to the next double quote; the bar after each value keeps
        // neighbours from running together, for example "North: 41|South: 37|".
        Matcher m = Pattern.compile("Text=\"([^\"]*)\"").matcher(page);
        while (m.find())
            sb.append(m.group(1)).append('|');
        return sb.toString();
    }

    @Test
    void desktopProjectHoldsTheSlidesAsPages() throws Exception
    {
        // 1 selects the desktop layout: one project folder under the solution, with App,
        // MainWindow and pages whose code-behind classes derive from Page.
        Map<String, byte[]> files = save(1);
        text(files, "Deck/Deck.sln");
        text(files, "Deck/Review/App.xaml");
        text(files, "Deck/Review/MainWindow.xaml");
        text(files, "Deck/Review/Properties/AssemblyInfo.cs");
        assertTrue(text(files, "Deck/Review/Slide_3.xaml.cs").contains("class Slide_3 : Page"));
        Document project = xml(text(files, "Deck/Review/Review.csproj"));
        assertTrue(text(files, "Deck/Review/Review.csproj").contains("Include=\"Slide_2.xaml\""));
        assertEquals("Project", project.getDocumentElement().getTagName());
        assertPages(files, "Deck/Review", "Rectangle");
        assertFilled(files);
    }

    @Test
    void mobileSolutionHoldsTheSlidesAsContentPages() throws Exception
    {
        // 0 selects the mobile layout: a shared project folder Review/Review next to
        // Review.Android, with pages deriving from ContentPage.
        Map<String, byte[]> files = save(0);
        text(files, "Deck/Deck.sln");
        text(files, "Deck/Review/Review/Review.csproj");
        text(files, "Deck/Review/Review/MainPage.xaml");
        xml(text(files, "Deck/Review/Review.Android/Review.Android.csproj"));
        xml(text(files, "Deck/Review/Review.Android/Properties/AndroidManifest.xml"));
        text(files, "Deck/Review/Review.Android/Resources/mipmap-hdpi/icon.png");
        assertTrue(text(files, "Deck/Review/Review/Slide_3.xaml.cs").contains("class Slide_3 : ContentPage"));
        assertPages(files, "Deck/Review/Review", "Rectangle");
        assertFilled(files);
    }

    @Test
    void savedFilesReplaceLongerFilesOfAnEarlierSave() throws Exception
    {
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("xaml");
        java.nio.file.Path page = dir.resolve("Deck/Review/Slide_2.xaml");
        java.nio.file.Files.createDirectories(page.getParent());
        // The old file is 100000 spaces ending in x. If the save only overwrote its start, the
        // leftover tail would keep the x at the end and the length at 100000, and both checks
        // below would fail.
        byte[] earlier = new byte[100000];
        java.util.Arrays.fill(earlier, (byte) ' ');
        earlier[earlier.length - 1] = 'x';
        java.nio.file.Files.write(page, earlier);

        // the default output saver writes the files to disk
        XamlOptions options = new XamlOptions();
        options.setOutputFormatId(1);
        options.setSlideNumberFormat(0);
        options.setImageFileName(dir.resolve("Deck").toString());
        options.setOutputFormatId("Review");
        new Presentation("src/test/resources/samples/deck.pptx").save(options);

        String text = new String(java.nio.file.Files.readAllBytes(page), StandardCharsets.UTF_8);
        assertTrue(text.trim().endsWith(">"), text.substring(Math.max(0, text.length() - 100)));
        assertTrue(text.length() < earlier.length, "length " + text.length());
        // Parsing the file confirms that no stale bytes follow the root element.
        xml(text);
    }
}
