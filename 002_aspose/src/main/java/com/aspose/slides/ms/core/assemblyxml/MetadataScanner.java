/*
 * Collects assembly metadata from every classpath resource at a shared root plus a subclass-chosen
 * path, leaving each subclass to parse one resource URL into assemblies. findAssemblies gathers
 * the results of all resources in discovery order, logging and skipping any resource that fails.
 * It then folds together assemblies with matching identity by uniting their dependency lists.
 */
package com.aspose.slides.ms.core.assemblyxml;

import com.aspose.slides.ms.core.logging.DebugLog;
import com.aspose.slides.ms.reflect.registry.model.Assembly;
import com.aspose.slides.ms.reflect.registry.model.Dependency;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

abstract class MetadataScanner  
{
    protected static final String resourceRoot = "com/aspose/metadata/";

    protected abstract String getNamespacePath();
    /**
     * Called once per matching resource URL; an exception thrown here is logged and only that URL
     * is skipped.
     */
    protected abstract Set<Assembly> loadTypes(URL url) throws Exception;

    public final Assembly[] findAssemblies()
    {
        Set<Assembly> allAssemblies = new LinkedHashSet<Assembly>();

        try {
            // ClassLoader.getResources returns each classpath entry with this name, so several
            // jars can each contribute metadata.
            Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(resourceRoot + getNamespacePath());
          while (resources.hasMoreElements())
          {
            try
            {
              allAssemblies.addAll(loadTypes(resources.nextElement()));
            }
            catch (Exception ex)
            {
              DebugLog.log(ex.toString());
            }
          }
        }
        catch (Exception e)
        {
            // If enumeration itself fails, whatever was already collected is still merged, so the
            // result may be an empty array but never null.
            DebugLog.log(e.toString());
        }

        Set<Assembly> noDuplicateAssemblies = mergeDuplicates(allAssemblies);
        return noDuplicateAssemblies.toArray(new Assembly[noDuplicateAssemblies.size()]);
    }

    // Assemblies with the same name, version and culture are kept once, with their dependencies combined.
    private static Set<Assembly> mergeDuplicates(Set<Assembly> assemblies)
    {
        Set<Assembly> noDuplicateAssemblies = new LinkedHashSet<Assembly>();
        for (Assembly assembly : assemblies)
        {
            Assembly findEquivalent = findEquivalent(noDuplicateAssemblies, assembly);
            if (findEquivalent == null)
            {
                noDuplicateAssemblies.add(assembly);
            }
            else
            {
                Set<Dependency> dependencies = mergeDependencies(findEquivalent, assembly);
                // The first-seen assembly stays in the result with its modules array replaced, and
                // the later duplicate is dropped.
                findEquivalent.modules = dependencies.toArray(new Dependency[dependencies.size()]);
            }
        }
        return noDuplicateAssemblies;
    }

    private static Set<Dependency> mergeDependencies(Assembly left, Assembly right)
    {
      Set<Dependency> dependencies = new LinkedHashSet<Dependency>();
      // The left modules go in first so their order is kept, and only right modules that the set
      // does not already hold are appended.
      Collections.addAll(dependencies, left.modules);
      Collections.addAll(dependencies, right.modules);
      return dependencies;
    }

    private static Assembly findEquivalent(Set<Assembly> assemblies, Assembly assembly)
    {
      for (Assembly assembly2 : assemblies) {
            // Linear scan of the kept assemblies, so merging costs grow with the square of the
            // assembly count.
            if ((assembly2.assemblyName.name.equals(assembly.assemblyName.name)) && 
                        (assembly2.assemblyName.version.equals(assembly.assemblyName.version)) && 
                        (assembly2.assemblyName.culture.equals(assembly.assemblyName.culture))) {

                return assembly2;
            }
      }
      return null;
    }

}
