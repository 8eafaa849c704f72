/*
 * Gives DexFile a class-path-backed entries() under Robolectric: it collects every class name
 * directly in the package named by ROUTES, from directories and jars alike, while the constructor
 * and close() do nothing, so the file named in the constructor is never read.
 */
package com.common.flashlight;

import dalvik.system.DexFile;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Host part: Robolectric has no dex; list the classes of the class path the way the APK's dex would. */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // One URL per class path root containing the package, so several jars or directories can
        // each add names.
        Enumeration<URL> urls = DexFile.class.getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) for (File f : files) if (f.getName().endsWith(".class"))
                    names.add(ROUTES.replace('/', '.') + "." + f.getName().replace(".class", ""));
            } else if ("jar".equals(url.getProtocol())) {
                String path = url.getPath();
                // A jar URL's path has the form file:/…/x.jar!/package; the part before "!/" is
                // the jar file's own URL.
                try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
                    // The trailing slash keeps out a sibling package whose name merely begins with
                    // the same text.
                    jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(ROUTES + "/") && n.endsWith(".class"))
                            .forEach(n -> names.add(n.replace(".class", "").replace('/', '.')));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {}
}
