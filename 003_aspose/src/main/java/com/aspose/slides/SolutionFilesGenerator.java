package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.FilePath;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.Strings;

class SolutionFilesGenerator implements IXamarinSolutionWriter {
    /// <summary>
    /// Method returns files for a new solution. Dictionary key is a new file name, dictionary value is a content a file.
    /// </summary>
    /// <param name="xamlOptions">Xaml options.</param>
    /// <returns>Returns files for a new solution.</returns>
    @Override
    public final Dictionary<String, byte[]> generate(XamlOptions xamlOptions) {
        // getImageFileName() is treated as the solution name. Null or empty fails here, before any
        // template is loaded, and this throw is outside the try below, so it is not rewrapped.
        if (Strings.isNullOrEmpty(xamlOptions.getImageFileName())) {
            String message = Strings.format("You should to set  in the '{0}' class a required parameter '{1}'!", "XamlOptions", "SolutionName");
            throw new ArgumentException2(message);
        }
        // getOutputFormatId() is treated as the project name. It feeds the project folder, the
        // .csproj file name, the assembly name and the .sln project entry.
        if (Strings.isNullOrEmpty(xamlOptions.getOutputFormatId())) {
            String message = Strings.format("You should to set  in the '{0}' class a required parameter '{1}'!", "XamlOptions", "ProjectName");
            throw new ArgumentException2(message);
        }

        try {
            Dictionary<String, byte[]> newFiles = new Dictionary<String, byte[]>();
            // Every project file is keyed under "<solution name>/<project name>", while the .sln
            // sits one level up in the solution folder. Keep these two roots apart, or the
            // relative project path in the .sln stops matching.
            String projectDir = FilePath.combine(xamlOptions.getImageFileName(), xamlOptions.getOutputFormatId());

            // New GUIDs are drawn on every call, so two calls never give identical output. The
            // same projectGuid must reach both solutionEntry and csprojEntry, or the .sln would
            // point at a project GUID the .csproj does not declare.
            Guid projectGuid = Guid.newGuid().copy();
            Guid solutionGuid = Guid.newGuid().copy();
            // This is the two-GUID list written to the .csproj. Only its second GUID is passed on
            // its own to the .sln as the project type, so the two must stay in agreement.
            String projectTypeGuids = "{60dc8134-eba5-43b8-bcc9-bb4bc16c2548};{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}";

            KeyValuePair<String, byte[]> item = solutionEntry(xamlOptions.getImageFileName(), solutionGuid.copy(), projectGuid.copy(), "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}", xamlOptions).Clone();
            newFiles.addItem(item.getKey(), item.getValue());
            Dictionary<String, byte[]> propertiesFiles = propertiesFiles(projectDir, xamlOptions);
            // Entries of the first dictionary are added into newFiles, which is the one returned.
            // Every helper builds distinct paths, so no key is added twice.
            DictionaryExtensions.addAll(propertiesFiles, newFiles);
            item = appConfigEntry(projectDir).Clone();
            newFiles.addItem(item.getKey(), item.getValue());
            Dictionary<String, byte[]> appFiles = appFiles(projectDir, xamlOptions.getImageBaseUrl());
            DictionaryExtensions.addAll(appFiles, newFiles);
            item = csprojEntry(projectDir, projectGuid.copy(), projectTypeGuids, xamlOptions).Clone();
            newFiles.addItem(item.getKey(), item.getValue());
            // The same flag picks the frames .csproj template in csprojEntry. Change both together
            // so the project and its MainWindow/Icons files come from the same set.
            if (xamlOptions.isExportAsTemplate()) {
                // getImageBaseUrl() is what fills every {Namespace} placeholder, whatever the
                // receiving parameter is called.
                Dictionary<String, byte[]> framework = framesMainWindowFiles(projectDir, xamlOptions.getImageBaseUrl(), xamlOptions);
                DictionaryExtensions.addAll(framework, newFiles);
                Dictionary<String, byte[]> iconFiles = iconFiles(projectDir);
                DictionaryExtensions.addAll(iconFiles, newFiles);
            } else {
                Dictionary<String, byte[]> mainWindowFiles = singlePageMainWindowFiles(projectDir, xamlOptions.getImageBaseUrl(), xamlOptions);
                DictionaryExtensions.addAll(mainWindowFiles, newFiles);
            }
            return newFiles;
        }
        catch (ArgumentException e) {
            String message = Strings.format("Error during save to new solution. Details: {0}", e.getMessage());
            throw new ArgumentException2(message);
        }
    }

    private Dictionary<String, byte[]> singlePageMainWindowFiles(String projectDir, String projectGuid, XamlOptions options) {
        Dictionary<String, byte[]> outputFile = new Dictionary<String, byte[]>();
        String xmlFile = ResourceLoader2.loadText("wpftemplates/BaseProject_MainWindow_xaml_Default_Template.txt");
        String csFile = ResourceLoader2.loadText("wpftemplates/BaseProject_MainWindow_xaml_cs_Template.txt");
        xmlFile = Strings.replace(xmlFile, "{Namespace}", projectGuid);
        // The window height is the resource height plus 120, for example 540 gives "660"; the
        // width is written as is.
        xmlFile = Strings.replace(xmlFile, "{Height}", FloatChecker.toText(options.getResources().getHeight() + 120.0f));
        xmlFile = Strings.replace(xmlFile, "{Width}", FloatChecker.toText(options.getResources().getWidth()));
        csFile = Strings.replace(csFile, "{Namespace}", projectGuid);
        outputFile.addItem(FilePath.combine(projectDir, "MainWindow.xaml"), com.aspose.slides.ms.convert.StringHelper.getBytes(xmlFile));
        outputFile.addItem(FilePath.combine(projectDir, "MainWindow.xaml.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(csFile));
        return outputFile;
    }

    private Dictionary<String, byte[]> framesMainWindowFiles(String projectDir, String projectGuid, XamlOptions options) {
        Dictionary<String, byte[]> outputFile = new Dictionary<String, byte[]>();
        String xmlFile = ResourceLoader2.loadText("wpftemplates/BaseProject_MainWindow_xaml_Template.txt");
        String csFile = ResourceLoader2.loadText("wpftemplates/BaseProject_MainWindow_xaml_cs_Frames_Template.txt");
        xmlFile = Strings.replace(xmlFile, "{Namespace}", projectGuid);
        xmlFile = Strings.replace(xmlFile, "{Height}", FloatChecker.toText(options.getResources().getHeight() + 120.0f));
        xmlFile = Strings.replace(xmlFile, "{Width}", FloatChecker.toText(options.getResources().getWidth()));
        csFile = Strings.replace(csFile, "{Namespace}", projectGuid);
        outputFile.addItem(FilePath.combine(projectDir, "MainWindow.xaml"), com.aspose.slides.ms.convert.StringHelper.getBytes(xmlFile));
        outputFile.addItem(FilePath.combine(projectDir, "MainWindow.xaml.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(csFile));
        return outputFile;
    }

        /// <summary>
        /// Returns the content an csproj file for a new solution.
        /// </summary>
        /// <param name="projectDir">Path to save a new solution.</param>
        /// <returns>Returns the content an csproj file for a new solution.</returns>
        private KeyValuePair<String, byte[]> csprojEntry(String projectDir, Guid projectGuid, String projectTypeGuids, XamlOptions options) {
        String content = Strings.EMPTY;
        String newCsFileName = ".csproj";
        if (options.isExportAsTemplate()) {
            content = ResourceLoader2.loadText("wpftemplates/BaseProject_csproj_Frames_Template.txt");
        } else {
            content = ResourceLoader2.loadText("wpftemplates/BaseProject_csproj_Template.txt");
        }
        // The file name becomes the project name plus ".csproj", for example "Demo" gives
        // "Demo.csproj".
        newCsFileName = Strings.concat(options.getOutputFormatId(), newCsFileName);
        String csprojFile = Strings.EMPTY;
        csprojFile = content;
        // Braces are added here around the GUID, so the template carries the bare {ProjectGuid}
        // placeholder. The .sln gets the same braced form.
        csprojFile = Strings.replace(csprojFile, "{ProjectGuid}", Strings.concat("{", projectGuid.toString(), "}"));
        csprojFile = Strings.replace(csprojFile, "{Namespace}", options.getImageBaseUrl());
        csprojFile = Strings.replace(csprojFile, "{AssemblyName}", options.getOutputFormatId());
        csprojFile = Strings.replace(csprojFile, "{ProjectTypeGuids}", projectTypeGuids);
        return new KeyValuePair<String, byte[]>(FilePath.combine(projectDir, newCsFileName), com.aspose.slides.ms.convert.StringHelper.getBytes(csprojFile));
    }

    /// <summary>
    /// Returns the content files an application (an App.xaml and an App.xaml.cs files) for a new solution.
    /// </summary>
    /// <param name="projectDir">Path to save a new solution.</param>
    /// <returns>Returns the content files an application for a new solution. Dictionary key is a file name, dictionary value is the content of this file.</returns>
    private Dictionary<String, byte[]> appFiles(String projectDir, String projectName) {
        Dictionary<String, byte[]> outputFiles = new Dictionary<String, byte[]>();
        String appFile = ResourceLoader2.loadText("wpftemplates/BaseProject_App_xaml_Template.txt");
        String appcsFile = ResourceLoader2.loadText("wpftemplates/BaseProject_App_xaml_cs_Template.txt");
        appFile = Strings.replace(appFile, "{Namespace}", projectName);
        appcsFile = Strings.replace(appcsFile, "{Namespace}", projectName);
        outputFiles.addItem(FilePath.combine(projectDir, "App.xaml"), com.aspose.slides.ms.convert.StringHelper.getBytes(appFile));
        outputFiles.addItem(FilePath.combine(projectDir, "App.xaml.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(appcsFile));
        return outputFiles;
    }

        /// <summary>
        /// Returns the content an app.config file for a new solution.
        /// </summary>
        /// <param name="projectDir">Path to save a new solution.</param>
        /// <returns>Returns the content an app.config file for a new solution.</returns>
        private KeyValuePair<String, byte[]> appConfigEntry(String projectDir) {
        String fileName = FilePath.combine(projectDir, "App.config");
        // App.config is copied with no placeholder substitution.
        String appConfig = ResourceLoader2.loadText("wpftemplates/BaseProject_App_config_Template.txt");
        return new KeyValuePair<String, byte[]>(fileName, com.aspose.slides.ms.convert.StringHelper.getBytes(appConfig));
    }

    /// <summary>
    /// Returns the content files an application (an AssemblyInfo.cs, a Resources.Designer.cs, a Resources.resx, a Settings.Designer.cs and a Settings.settings files) for a new solution.
    /// </summary>
    /// <param name="projectDir">Path to save a new solution.</param>
    /// <returns>Returns the content files an application for a new solution. Dictionary key is a file name, dictionary value is the content of this file.</returns>
    private Dictionary<String, byte[]> propertiesFiles(String projectDir, XamlOptions options) {

        Dictionary<String, byte[]> outputFiles = new Dictionary<String, byte[]>();
        String properies = FilePath.combine(projectDir, "Properties");
        String assemblyInfo = ResourceLoader2.loadText("wpftemplates/BaseProject_AssemblyInfo_cs_Template.txt");
        String resourcesDesigner = ResourceLoader2.loadText("wpftemplates/BaseProject_Resources_Designer_cs_Template.txt");
        String resourcesResx = ResourceLoader2.loadText("wpftemplates/BaseProject_Resources_resx_Template.txt");
        String settingsDesigner = ResourceLoader2.loadText("wpftemplates/BaseProject_Settings_Designer_cs_Template.txt");
        String settingsSettings = ResourceLoader2.loadText("wpftemplates/BaseProject_Settings_settings_Template.txt");
        // AssemblyInfo takes the project name, while the two designer files take the namespace.
        // Resources.resx and Settings.settings are written unchanged.
        assemblyInfo = Strings.replace(assemblyInfo, "{ProjectName}", options.getOutputFormatId());
        resourcesDesigner = Strings.replace(resourcesDesigner, "{Namespace}", options.getImageBaseUrl());
        settingsDesigner = Strings.replace(settingsDesigner, "{Namespace}", options.getImageBaseUrl());
        outputFiles.addItem(FilePath.combine(properies, "AssemblyInfo.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(assemblyInfo));
        outputFiles.addItem(FilePath.combine(properies, "Resources.Designer.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(resourcesDesigner));
        outputFiles.addItem(FilePath.combine(properies, "Resources.resx"), com.aspose.slides.ms.convert.StringHelper.getBytes(resourcesResx));
        outputFiles.addItem(FilePath.combine(properies, "Settings.Designer.cs"), com.aspose.slides.ms.convert.StringHelper.getBytes(settingsDesigner));
        outputFiles.addItem(FilePath.combine(properies, "Settings.settings"), com.aspose.slides.ms.convert.StringHelper.getBytes(settingsSettings));
        return outputFiles;
    }

    /// <summary>
    /// Returns the icon files (an ic_down.png and an ic_up.png files) for a new solution.
    /// </summary>
    /// <param name="projectDir">Path to save a new solution.</param>
    /// <returns>Returns the icon files for a new solution. Dictionary key is a file name, dictionary value is the content of this file.</returns>
    private Dictionary<String, byte[]> iconFiles(String projectDir) {

        Dictionary<String, byte[]> outputFiles = new Dictionary<String, byte[]>();
        String icons = FilePath.combine(projectDir, "Icons");
        // The icons are binary, so they are read with loadBytes rather than as text and written
        // under an "Icons" subfolder.
        outputFiles.addItem(FilePath.combine(icons, "ic_down.png"), ResourceLoader2.loadBytes("xamarinforms/drawable_xxxhdpi/ic_down.png"));
        outputFiles.addItem(FilePath.combine(icons, "ic_up.png"), ResourceLoader2.loadBytes("xamarinforms/drawable_xxxhdpi/ic_up.png"));
        return outputFiles;
    }

    /// <summary>
    /// Returns the content of an sln file for a new solution.
    /// </summary>
    /// <param name="projectDir">Path to save a new solution.</param>
    /// <returns>Returns the content of an sln file for a new solution.</returns>
    private KeyValuePair<String, byte[]> solutionEntry(String projectDir, Guid slnGuid, Guid projectGuid, String projectTypeGuidString, XamlOptions options) {
        // Here projectDir receives the solution name, so the .sln ends up as "<solution
        // name>/<solution name>.sln".
        String slnFile = ResourceLoader2.loadText("wpftemplates/Solution_Template.txt");
        String slnFileName = Strings.concat(options.getImageFileName(), ".sln");
        slnFile = Strings.replace(slnFile, "{ProjectName}", options.getOutputFormatId());
        slnFile = Strings.replace(slnFile, "{ProjectGuid}", Strings.concat("{", projectGuid.toString(), "}"));
        slnFile = Strings.replace(slnFile, "{SolutionGuid}", Strings.concat("{", slnGuid.toString(), "}"));
        slnFile = Strings.replace(slnFile, "{ProjectTypeGuidString}", projectTypeGuidString);
        return new KeyValuePair<String, byte[]>(FilePath.combine(projectDir, slnFileName), com.aspose.slides.ms.convert.StringHelper.getBytes(slnFile));
    }

}
