/*
 * Replaces DexFile under Robolectric with a shadow whose entries() lists route class names
 * collected from the class path rather than from a dex file. entries() asks the class loader for
 * every location of the routes package, gathers directory listings and jar entries into one sorted
 * set, then keeps only .class names under that package and turns their paths into dotted class
 * names. The constructor and close() do nothing, so any path can be opened and closed without file
 * work.
 */
package com.calmevex.training;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * The app's dex file under Robolectric, where there is none: lists the ARouter route classes
 * (package com.alibaba.android.arouter.routes) found on the class path, which is what ARouter's
 * start-up scans a dex file for.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile extends ShadowDexFile {
    /**
     * Slash form, because both class loader resource names and jar entry names use slashes.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        TreeSet<String> names = new TreeSet<>();
        // The package can sit in several places, such as a classes directory and a jar; collecting
        // into a TreeSet merges duplicate names and sorts them.
        Enumeration<URL> places = ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES);
        while (places.hasMoreElements()) {
            URL place = places.nextElement();
            if ("file".equals(place.getProtocol())) {
                String[] files = new File(place.toURI()).list();
                // File.list returns null when the path is not a readable directory; the empty
                // array then adds nothing.
                for (String file : files == null ? new String[0] : files) {
                    names.add(ROUTES + "/" + file);
                }
            } else if ("jar".equals(place.getProtocol())) {
                JarFile jar = ((JarURLConnection) place.openConnection()).getJarFile();
                // A jar listing holds every entry of the whole jar, so the filter below is what
                // keeps only the routes package.
                for (JarEntry entry : Collections.list(jar.entries())) {
                    names.add(entry.getName());
                }
            }
        }
        TreeSet<String> classes = new TreeSet<>();
        for (String name : names) {
            if (name.startsWith(ROUTES + "/") && name.endsWith(".class")) {
                // Drops the six characters of .class and turns slashes into dots, so
                // routes/Foo.class under ROUTES becomes com.alibaba.android.arouter.routes.Foo.
                classes.add(name.substring(0, name.length() - 6).replace('/', '.'));
            }
        }
        return Collections.enumeration(classes);
    }

    @Implementation
    protected void close() {
    }
}
