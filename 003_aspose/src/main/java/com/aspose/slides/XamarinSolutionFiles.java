/*
 * Builds, in memory, a map from relative output path to file bytes for a solution file, a shared
 * base project and an Android project. generate is the entry point. It checks two required option
 * values, creates three GUIDs and calls the private create helpers in a fixed order. Each helper
 * loads a text or binary template through ResourceLoader2, fills {…} placeholders with option
 * values and encodes the text with StringHelper.getBytes. A helper returns either one path/bytes
 * pair, which is added directly, or a small dictionary, which is merged into the result with
 * DictionaryExtensions.addAll.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The class has no fields, so one instance can serve any number of exports; each generate call
 * builds a new dictionary and new GUIDs.
 */
class XamarinSolutionFiles implements IXamarinSolutionWriter {
    /**
     * Layout, with base = getImageFileName() and name = getOutputFormatId(): base/base.sln, the
     * shared project in base/name/name, and the Android project in base/name/name.Android. For
     * example, base "Demo" and name "App" give Demo/Demo.sln, Demo/App/App/App.csproj and
     * Demo/App/App.Android/App.Android.csproj, all joined by PathUtils.combine.
     */
    @Override
    public final Dictionary<String, byte[]> generate(XamlOptions xamlOptions) {

        // getImageFileName is used as the root folder and as the solution file name, and the
        // message calls it SolutionName; a null or empty value stops the export before any
        // template is loaded.
        if (StringExtensions.isNullOrEmpty(xamlOptions.getImageFileName())) {
            throw new XamlExportException(StringExtensions.format(
                            "You should to set  in the '{0}' class a required parameter '{1}'!",
                            "XamlOptions", "xamlOptions.SolutionName"));
        }
        // getOutputFormatId names the projects, their folders and several placeholders, so it must
        // also be non-empty.
        if (StringExtensions.isNullOrEmpty(xamlOptions.getOutputFormatId())) {
            throw new XamlExportException(StringExtensions.format(
                            "You should to set  in the '{0}' class a required parameter '{1}'!",
                            "XamlOptions", "xamlOptions.ProjectName"));
        }
        // Only an ArgumentException is rewrapped, and only its message is kept; other exceptions
        // from the path or template helpers pass through unchanged.
        try {
            // Every key added below is distinct because each file has its own folder or its own
            // name.
            Dictionary<String, byte[]> data = new Dictionary<String, byte[]>();
            KeyValuePair<String, byte[]> tempSolutionFile;
            KeyValuePair<String, byte[]> tempBaseFile;
            String projectsFolder;
            String projectFolder;
            String baseFolder = xamlOptions.getImageFileName();
            // solGuid goes only into the .sln. baseProg and androidGuid go into both the .sln and
            // the Android .csproj, so the two files name the same projects.
            Guid solGuid = Guid.newGuid().copy();
            Guid baseProg = Guid.newGuid().copy();
            Guid androidGuid = Guid.newGuid().copy();
            // The quoted type string is inserted verbatim as {ProjectTypeGuidString} in the
            // solution template.
            tempSolutionFile = createSolutionFile(baseFolder, solGuid.copy(),
                            baseProg.copy(), androidGuid.copy(),
                            "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}", xamlOptions).Clone();
            data.addItem(tempSolutionFile.getKey(), tempSolutionFile.getValue());
            // The outer name folder holds both projects; the inner one added next is the shared
            // project's own folder.
            projectsFolder = PathUtils.combine(baseFolder,
                            xamlOptions.getOutputFormatId());
            projectFolder = PathUtils.combine(projectsFolder,
                            xamlOptions.getOutputFormatId());
            // The return value of checkPath is ignored, so it is called only for its effect; an
            // ArgumentException from it becomes a XamlExportException in the catch below.
            PathUtils.checkPath(xamlOptions.getImageFolder());
            tempBaseFile = createAssemblyInfoFile(projectFolder).Clone();
            data.addItem(tempBaseFile.getKey(), tempBaseFile.getValue());
            // getImageBaseUrl fills {Namespace} in App and MainPage. No default is applied here,
            // unlike the content-page tag writer, so an empty value is inserted as is.
            DictionaryExtensions.addAll(createAppFiles(projectFolder, xamlOptions.getImageBaseUrl()), data);
            tempBaseFile = createBaseProjectFile(projectFolder, xamlOptions.getOutputFormatId()).Clone();
            data.addItem(tempBaseFile.getKey(), tempBaseFile.getValue());
            DictionaryExtensions.addAll(createMainPageFiles(projectFolder, xamlOptions.getImageBaseUrl(), xamlOptions), data);
            // from here on projectFolder points to the Android project
            tempBaseFile = createAboutAssetsFile((projectFolder = PathUtils.combine(projectsFolder,
                                            (StringExtensions.concat(xamlOptions.getOutputFormatId(), ".Android"))))).Clone();
            data.addItem(tempBaseFile.getKey(), tempBaseFile.getValue());
            // This helper and the ones after it rely on the reassignment made inside the
            // createAboutAssetsFile argument, so that call must stay before them.
            DictionaryExtensions.addAll(createAndroidPropertiesFiles(projectFolder, xamlOptions), data);
            DictionaryExtensions.addAll(createAndroidResourceFiles(projectFolder, xamlOptions), data);
            // getImageBaseUrl arrives in createMainActivityFile as its projectName parameter and
            // fills {Namespace}; the output id fills {ProjectName}.
            tempBaseFile = createMainActivityFile(projectFolder, xamlOptions.getImageBaseUrl(),
                            xamlOptions.getOutputFormatId()).Clone();
            data.addItem(tempBaseFile.getKey(), tempBaseFile.getValue());
            // The Android project receives its own GUID and the shared project's GUID; these are
            // the same values written into the .sln. The type string here is two braced values
            // joined by ';'.
            tempBaseFile = createAndroidProjectFile(projectFolder, baseProg.copy(),
                            androidGuid.copy(),
                            "{EFBA0AD7-5A72-4C68-AF49-83D382785DCF};{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}",
                            xamlOptions).Clone();
            data.addItem(tempBaseFile.getKey(), tempBaseFile.getValue());
            return data;
        } catch (ArgumentException e) {
            throw new XamlExportException(StringExtensions.format(
                            "Error during save to new solution. Details: {0}", e.getMessage()));
        }
    }

    /**
     * Writes name.Android.csproj into the Android folder. isExportAsTemplate selects the frames
     * template. Both template variants get the same six replacements, applied in sequence to the
     * growing text, and each GUID is wrapped in braces, so g becomes "{" + g + "}".
     */
    private KeyValuePair<String, byte[]> createAndroidProjectFile(String projectFolder,
                    Guid baseProjectGuid, Guid androidProjectGuid, String projectTypeGuids,
                    XamlOptions xamlOptions) {
        String filePath = PathUtils.combine(projectFolder, (StringExtensions
                .concat(xamlOptions.getOutputFormatId(), ".Android.csproj")));
        String csprojText = StringExtensions.Empty;
        String str = ResourceLoader2.loadText(xamlOptions.isExportAsTemplate()
                ? "xamarinforms/templates/AndroidProject_csproj_Frames_Template.txt"
                : "xamarinforms/templates/AndroidProject_csproj_Template.txt"); csprojText = str;
        csprojText = StringExtensions.replace(csprojText, "{ProjectGuid}",
                StringExtensions.concat("{", androidProjectGuid.toString(), "}"));
        csprojText = StringExtensions.replace(csprojText, "{Namespace}",
                xamlOptions.getImageBaseUrl());
        csprojText = StringExtensions.replace(csprojText, "{AssemblyName}",
                xamlOptions.getOutputFormatId());
        csprojText = StringExtensions.replace(csprojText, "{ProjectName}",
                xamlOptions.getOutputFormatId());
        csprojText = StringExtensions.replace(csprojText, "{BaseProjectGuid}",
                StringExtensions.concat("{", baseProjectGuid.toString(), "}"));
        csprojText = StringExtensions.replace(csprojText, "{ProjectTypeGuids}",
                projectTypeGuids);
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }

    /**
     * Writes MainActivity.cs into the Android folder from a single template with two replacements;
     * the template does not vary with isExportAsTemplate.
     */
    private KeyValuePair<String, byte[]> createMainActivityFile(String projectFolder,
                    String projectName, String outputFormatId) {
        String filePath = PathUtils.combine(projectFolder, "MainActivity.cs");
        String str = ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_MainActivity_cs_Template.txt");
        String csprojText = StringExtensions.replace(str, "{Namespace}", projectName);
        csprojText = StringExtensions.replace(csprojText, "{ProjectName}",
                outputFormatId);
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }

    /**
     * Builds the Android Resources tree. PNG files are copied as raw loaded bytes. The XML and
     * text files are loaded as text and encoded with getBytes, with no placeholder replacement.
     * The result depends on the options only through isExportAsTemplate.
     */
    private Dictionary<String, byte[]> createAndroidResourceFiles(String projectFolder,
                    XamlOptions xamlOptions) {
        Dictionary<String, byte[]> data = new Dictionary<String, byte[]>();
        String resourcesFolder = PathUtils.combine(projectFolder, "Resources");

        // Ten up/down arrow images, two for each of five drawable densities, are added only with
        // isExportAsTemplate, the same flag that selects the frames variants of MainPage and of
        // the Android .csproj.
        if (xamlOptions.isExportAsTemplate()) {
            String drawable_hdpiFolder = PathUtils.combine(resourcesFolder,
                            ("drawable-hdpi"));
            data.addItem(PathUtils.combine(drawable_hdpiFolder,
                            "ic_down.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_hdpi/ic_down.png"));
            data.addItem(PathUtils.combine(drawable_hdpiFolder,
                            "ic_up.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_hdpi/ic_up.png"));
            String drawable_mdpiFolder = PathUtils.combine(resourcesFolder,
                            ("drawable-mdpi"));
            data.addItem(PathUtils.combine(drawable_mdpiFolder,
                            "ic_down.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_mdpi/ic_down.png"));
            data.addItem(PathUtils.combine(drawable_mdpiFolder,
                            "ic_up.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_mdpi/ic_up.png"));
            String drawable_xhdpiFolder = PathUtils.combine(resourcesFolder,
                            ("drawable-xhdpi"));
            data.addItem(PathUtils.combine(drawable_xhdpiFolder,
                            "ic_down.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xhdpi/ic_down.png"));
            data.addItem(PathUtils.combine(drawable_xhdpiFolder,
                            "ic_up.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xhdpi/ic_up.png"));
            String drawable_xxhdpiFolder = PathUtils.combine(resourcesFolder,
                            ("drawable-xxhdpi"));
            data.addItem(PathUtils.combine(drawable_xxhdpiFolder,
                            "ic_down.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xxhdpi/ic_down.png"));
            data.addItem(PathUtils.combine(drawable_xxhdpiFolder,
                            "ic_up.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xxhdpi/ic_up.png"));
            String drawable_xxxhdpiFolder = PathUtils.combine(resourcesFolder,
                            ("drawable-xxxhdpi"));
            data.addItem(PathUtils.combine(drawable_xxxhdpiFolder,
                            "ic_down.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xxxhdpi/ic_down.png"));
            data.addItem(PathUtils.combine(drawable_xxxhdpiFolder,
                            "ic_up.png"),
                            ResourceLoader2
                                            .loadBytes("xamarinforms/drawable_xxxhdpi/ic_up.png"));
        }
        // Always added: the adaptive icon XML pair for mipmap-anydpi-v26, followed by icon.png and
        // launcher_foreground.png for each of five mipmap densities.
        String mipmap_anydpi_v26Folder = PathUtils.combine(resourcesFolder,
                        ("mipmap-anydpi-v26"));
        data.addItem(PathUtils.combine(mipmap_anydpi_v26Folder,
                        "icon.xml"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(ResourceLoader2
                                        .loadText("xamarinforms/templates/AndroidProject_Resources_mipmap_anydpi_v26_icon_xml_Template.txt")));
        data.addItem(PathUtils.combine(mipmap_anydpi_v26Folder,
                        "icon_round.xml"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(ResourceLoader2
                                        .loadText("xamarinforms/templates/AndroidProject_Resources_mipmap_anydpi_v26_icon_round_xml_Template.txt")));
        String mipmap_hdpiFolder = PathUtils.combine(resourcesFolder, (
                        "mipmap-hdpi"));
        data.addItem(PathUtils.combine(mipmap_hdpiFolder, "icon.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_hdpi/icon.png"));
        data.addItem(PathUtils.combine(mipmap_hdpiFolder, "launcher_foreground.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_hdpi/launcher_foreground.png"));
        String mipmap_mdpiFolder = PathUtils.combine(resourcesFolder, (
                        "mipmap-mdpi"));
        data.addItem(PathUtils.combine(mipmap_mdpiFolder, "icon.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_mdpi/icon.png"));
        data.addItem(PathUtils.combine(mipmap_mdpiFolder, "launcher_foreground.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_mdpi/launcher_foreground.png"));
        String mipmap_xhdpiFolder = PathUtils.combine(resourcesFolder, (
                        "mipmap-xhdpi"));
        data.addItem(PathUtils.combine(mipmap_xhdpiFolder, "icon.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xhdpi/icon.png"));
        data.addItem(PathUtils.combine(mipmap_xhdpiFolder, "launcher_foreground.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xhdpi/launcher_foreground.png"));
        String mipmap_xxhdpiFolder = PathUtils.combine(resourcesFolder, (
                        "mipmap-xxhdpi"));
        data.addItem(PathUtils.combine(mipmap_xxhdpiFolder, "icon.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xxhdpi/icon.png"));
        data.addItem(PathUtils.combine(mipmap_xxhdpiFolder, "launcher_foreground.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xxhdpi/launcher_foreground.png"));
        String mipmap_xxxhdpiFolder = PathUtils.combine(resourcesFolder, (
                        "mipmap-xxxhdpi"));
        data.addItem(PathUtils.combine(mipmap_xxxhdpiFolder, "icon.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xxxhdpi/icon.png"));
        data.addItem(PathUtils.combine(mipmap_xxxhdpiFolder, "launcher_foreground.png"),
                        ResourceLoader2.loadBytes("xamarinforms/mipmap_xxxhdpi/launcher_foreground.png"));
        // The colors and styles files go into values; their templates take no placeholders here.
        String valuesFolder = PathUtils.combine(resourcesFolder, (
                        "values"));
        data.addItem(PathUtils.combine(valuesFolder, "colors.xml"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(
                                        ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_Resources_values_colors_xml_Template.txt")));
        data.addItem(PathUtils.combine(valuesFolder, "styles.xml"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(
                                        ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_Resources_values_styles_xml_Template.txt")));
        // AboutResources.txt sits directly in Resources rather than in a density subfolder.
        data.addItem(PathUtils.combine(resourcesFolder, "AboutResources.txt"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(
                                        ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_Resources_AboutResources_txt_Template.txt")));
        return data;
    }

    /**
     * Writes two files under Properties in the Android folder. For the output id "MyApp", the
     * manifest gets {ProjectNameLower} = "myapp" and {ProjectName} = "MyApp". "{ProjectName}" is
     * not a substring of "{ProjectNameLower}" because of the closing brace, so the order of the
     * two replacements does not matter. AssemblyInfo.cs only gets {ProjectName}.
     */
    private Dictionary<String, byte[]> createAndroidPropertiesFiles(
                    String projectFolder, XamlOptions xamlOptions) {
        Dictionary<String, byte[]> data = new Dictionary<String, byte[]>();
        String propertiesFolder = PathUtils.combine(projectFolder,
                        ("Properties"));
        data.addItem(PathUtils.combine(propertiesFolder,
                        "AndroidManifest.xml"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(
                                        StringExtensions
                                                        .replace(StringExtensions.replace(
                                                                        ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_Properties_AndroidManifest_xml_Template.txt"),
                                                                        "{ProjectNameLower}",
                                                                        StringExtensions.toLower(xamlOptions
                                                                                        .getOutputFormatId())),
                                                                        "{ProjectName}",
                                                                        xamlOptions.getOutputFormatId())));
        data.addItem(PathUtils.combine(propertiesFolder,
                        "AssemblyInfo.cs"),
                        com.aspose.slides.ms.convert.StringHelper.getBytes(
                                        StringExtensions
                                                        .replace(ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_Properties_AssemblyInfo_cs_Template.txt"),
                                                                        "{ProjectName}",
                                                                        xamlOptions.getOutputFormatId())));
        return data;
    }

    /**
     * Writes Assets/AboutAssets.txt under the given folder, copied from its template with no
     * replacement. generate passes the Android folder here.
     */
    private KeyValuePair<String, byte[]> createAboutAssetsFile(
                    String projectFolder) {
        String filePath = PathUtils.combine(PathUtils.combine(projectFolder,
                        "Assets"), "AboutAssets.txt");
        String csprojText = ResourceLoader2.loadText("xamarinforms/templates/AndroidProject_AboutAssets_Template.txt");
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }

    /**
     * The shared .csproj template is copied with no replacement, so outputFormatId only determines
     * the file name, as in App/App.csproj.
     */
    private KeyValuePair<String, byte[]> createBaseProjectFile(String projectFolder,
                    String outputFormatId) {
        String filePath = PathUtils.combine(projectFolder, (StringExtensions
                        .concat(outputFormatId, ".csproj")));
        String csprojText = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_csproj_Template.txt");
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }

    /**
     * Writes App.xaml and App.xaml.cs into the shared project folder, each with {Namespace} set to
     * the given namespace. Both templates are loaded and encoded before either entry is added.
     */
    private Dictionary<String, byte[]> createAppFiles(
                    String projectFolder, String projectNamepsace) {
        String value;
        Dictionary<String, byte[]> data = new Dictionary<String, byte[]>();
        String csprojText = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_App_xaml_Template.txt"); csprojText = StringExtensions
                        .replace(csprojText, "{Namespace}", projectNamepsace);
        byte[] str = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText); value = StringExtensions.replace(
                        ResourceLoader2.loadText("xamarinforms/templates/BaseProject_App_xaml_cs_Template.txt"),
                        "{Namespace}", projectNamepsace); byte[] codeBytes = com.aspose.slides.ms.convert.StringHelper.getBytes(value);
        data.addItem(PathUtils.combine(projectFolder, "App.xaml"), str);
        data.addItem(PathUtils.combine(projectFolder, "App.xaml.cs"),
                        codeBytes);
        return data;
    }

    /**
     * Writes AssemblyInfo.cs directly in the shared project folder rather than in a Properties
     * subfolder as on Android, copied verbatim from its template.
     */
    private KeyValuePair<String, byte[]> createAssemblyInfoFile(String projectFolder) {
        String filePath = PathUtils.combine(projectFolder,
                        "AssemblyInfo.cs");
        String csprojText = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_AssemblyInfo_cs_Template.txt");
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }

    /**
     * isExportAsTemplate chooses between a frames pair and a plain pair of MainPage.xaml and
     * MainPage.xaml.cs. Both code-behind files get only {Namespace}. In the frames case the page
     * size is also filled in.
     */
    private Dictionary<String, byte[]> createMainPageFiles(String projectFolder,
                    String projectNamepsace, XamlOptions xamlOptions) {
        Dictionary<String, byte[]> data = new Dictionary<String, byte[]>();
        String value;
        String csprojText;
        byte[] str;
        if (xamlOptions.isExportAsTemplate()) {
            value = ResourceLoader2
                            .loadText("xamarinforms/templates/BaseProject_MainPage_xaml_Frames_Template.txt");
            csprojText = StringExtensions.replace(value, "{Namespace}",
                            projectNamepsace);
            // {Height} and {Width} come from getResources(), formatted by FloatChecker.format.
            // getResources() must be non-null on this path only; the plain branch never reads it.
            csprojText = StringExtensions.replace(csprojText, "{Height}", FloatChecker.format(
                            xamlOptions.getResources()
                                            .getHeight()));
            csprojText = StringExtensions.replace(csprojText, "{Width}", FloatChecker.format(
                            xamlOptions.getResources()
                                            .getWidth()));
            str = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
            data.addItem(PathUtils.combine(projectFolder, "MainPage.xaml"),
                            str);
            value = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_MainPage_xaml_cs_Frames_Template.txt");
            csprojText = StringExtensions.replace(value, "{Namespace}",
                            projectNamepsace);
            str = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
            data.addItem(PathUtils.combine(projectFolder, "MainPage.xaml.cs"),
                            str);
        } else {
            // The plain page template only gets {Namespace}, so no slide size is written into it.
            value = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_MainPage_xaml_Template.txt");
            csprojText = StringExtensions.replace(value, "{Namespace}",
                            projectNamepsace);
            str = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
            data.addItem(PathUtils.combine(projectFolder, "MainPage.xaml"),
                            str);
            value = ResourceLoader2.loadText("xamarinforms/templates/BaseProject_MainPage_xaml_cs_Template.txt");
            csprojText = StringExtensions.replace(value, "{Namespace}",
                            projectNamepsace);
            str = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
            data.addItem(PathUtils.combine(projectFolder, "MainPage.xaml.cs"),
                            str);
        }
        return data;
    }

    /**
     * The file name comes from getImageFileName, not from mainFolder; generate passes the same
     * value for both, so "Demo" gives Demo/Demo.sln. The three GUIDs are wrapped in braces, and
     * the type string is inserted as given.
     */
    private KeyValuePair<String, byte[]> createSolutionFile(
                    String mainFolder, Guid solutionGuid,
                    Guid baseProjectGuid, Guid androidProjectGuid,
                    String projectTypeGuidString, XamlOptions xamlOptions) {
        String filePath = PathUtils.combine(mainFolder,
                        (StringExtensions.concat(xamlOptions.getImageFileName(), ".sln")));
        String str = ResourceLoader2.loadText("xamarinforms/templates/Solution_Template.txt");
        String csprojText = StringExtensions.replace(str, "{ProjectName}",
                        xamlOptions.getOutputFormatId());
        csprojText = StringExtensions.replace(csprojText, "{AndroidProjectGuid}",
                        StringExtensions.concat("{", androidProjectGuid.toString(), "}"));
        csprojText = StringExtensions.replace(csprojText, "{BaseProjectGuid}",
                        StringExtensions.concat("{", baseProjectGuid.toString(), "}"));
        csprojText = StringExtensions.replace(csprojText, "{SolutionGuid}",
                        StringExtensions.concat("{", solutionGuid.toString(), "}"));
        csprojText = StringExtensions.replace(csprojText, "{ProjectTypeGuidString}",
                        projectTypeGuidString);
        byte[] data = com.aspose.slides.ms.convert.StringHelper.getBytes(csprojText);
        return (new KeyValuePair<String, byte[]>(filePath, data));
    }
}
