/*
 * Builds a throwaway application directory: it compiles two classes, moves one into a jar under
 * lib, and writes app.conf naming the main class and a setting. It then starts Bootstrapper on
 * that directory. The main class reports through a system property, which shows whether it loaded
 * from classes, found its helper in the jar, received the arguments and saw the setting.
 */
package com.seldabex.simulcast.utilities;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

public class BootstrapperTest {

    /**
     * Parent directories are made first so that nested package paths can be written.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void startsTheConfiguredMainFromClassesAndLib() throws Throwable {
        File dir = Files.createTempDirectory("app").toFile();
        File src = new File(dir, "src");
        write(new File(src, "boot/Greeting.java"), "package boot; public class Greeting { public static String text() { return \"hello\"; } }");
        write(new File(src, "boot/Hello.java"), "package boot; public class Hello { public static void main(String[] args) {"
                + " System.setProperty(\"boot.result\", Greeting.text() + \":\" + String.join(\",\", args) + \":\" + System.getProperty(\"boot.setting\")); } }");
        File classes = new File(dir, "classes");
        classes.mkdirs();
        // The system compiler is needed here, so this runs only on a JDK, and a nonzero result
        // means compilation failed.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, javac.run(null, null, null, "-d", classes.getPath(),
                new File(src, "boot/Greeting.java").getPath(), new File(src, "boot/Hello.java").getPath()));
        // the Greeting class is only in lib/, as a jar
        File lib = new File(dir, "lib");
        lib.mkdirs();
        File greeting = new File(classes, "boot/Greeting.class");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "greeting.jar")))) {
            jar.putNextEntry(new ZipEntry("boot/Greeting.class"));
            jar.write(Files.readAllBytes(greeting.toPath()));
        }
        // Deleting the compiled Greeting leaves the jar as its only copy, so Hello runs only if
        // lib jars are on the class path.
        greeting.delete();
        // main-class picks the class to start, and other entries become system properties, as
        // boot.setting shows.
        write(new File(dir, "app.conf"), "main-class=boot.Hello\nboot.setting=from app.conf\n");

        new Bootstrapper(dir).start(new String[] {"a", "b"});

        // The expected value joins the helper's text, the arguments and the setting with colons.
        assertEquals("hello:a,b:from app.conf", System.getProperty("boot.result"));
    }
}
