/*
 * Prepares an Android build outside Gradle in steps that must run in this order. unpackAll runs
 * first for the main AARs and collects each AAR's res directory and, when it has resource symbols,
 * its manifest package. It then runs for the test AARs, which add only classes. One aapt run gets
 * the app's resources plus everything collected. Only after aapt succeeds are the properties
 * written that point Robolectric at the manifest, the packed resources and the app package.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven at generate-sources (java build/Prep.java BASEDIR):
 * unpacks the classes of the AAR dependencies (copied to target/aars/main and target/aars/test) into
 * target/classes and target/test-classes, compiles the app's and the AARs' resources with aapt into
 * R sources and target/resources.ap_, and writes Robolectric's test_config.properties.
 */
public class Prep {
    /**
     * aapt links against this with -I, so references to the platform's android: resources resolve.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Without an argument the current directory is used; making it absolute keeps the paths
        // written into the properties file independent of where the tests run.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet drops duplicates and sorts, so the joined list is stable: adding b.lib, a.lib,
        // b.lib yields a.lib:b.lib.
        Set<String> packages = new TreeSet<>();
        unpackAll(target.resolve("aars/main"), target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        // Null outputs switch off the resource branch in unpackAll, so test AARs add classes only.
        unpackAll(target.resolve("aars/test"), target.resolve("test-classes"), null, null, null);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        // -m creates package directories under -J for the R sources, -f overwrites earlier output,
        // and --auto-add-overlay lets the later -S directories add resources the app's res lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString(), "-A", base.resolve("src/main/assets").toString()));
        // aapt gives the first -S directory precedence, so the app's res wins over every AAR, and
        // among AARs the one whose file name sorts first wins.
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // Each listed package gets its own R class with the same ids as the app's.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build log; a non-zero exit stops here, before the
        // properties file is rewritten.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric looks for this file on the test classpath at exactly this resource path.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String props = "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage(manifest) + "\n";
        Files.write(config, props.getBytes("UTF-8"));
    }

    /**
     * Extracts every *.aar in sorted path order. Classes from all jars land in one tree and later
     * copies replace earlier ones, so a class present in two AARs ends up as the copy from the AAR
     * that sorts last. When resOut is non-null, resDirs and packages must be non-null too. A
     * missing aarDir returns without creating anything.
     */
    static void unpackAll(Path aarDir, Path classesOut, Path resOut, List<Path> resDirs, Set<String> packages)
            throws IOException {
        if (!Files.isDirectory(aarDir)) {
            return;
        }
        Files.createDirectories(classesOut);
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aarDir, "*.aar")) {
            for (Path aar : ds) {
                aars.add(aar);
            }
        }
        Collections.sort(aars);
        for (Path aar : aars) {
            // Strips only a trailing .aar: foo-1.0.aar becomes foo-1.0, the per-AAR subdirectory
            // that keeps same-named resources of different AARs apart.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
                    ZipEntry e = en.nextElement();
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classesOut);
                        }
                    } else if (resOut != null && n.startsWith("res/") && !e.isDirectory()) {
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                if (resOut != null) {
                    ZipEntry rtxt = zip.getEntry("R.txt");
                    // A size of -1, meaning unknown, also counts as non-empty. Such an AAR must
                    // carry AndroidManifest.xml, since getInputStream rejects a null entry.
                    if (rtxt != null && rtxt.getSize() != 0) {
                        ZipEntry mf = zip.getEntry("AndroidManifest.xml");
                        try (InputStream in = zip.getInputStream(mf)) {
                            packages.add(packageOf(new String(in.readAllBytes(), "UTF-8")));
                        }
                    }
                    if (Files.isDirectory(resOut.resolve(name).resolve("res"))) {
                        resDirs.add(resOut.resolve(name).resolve("res"));
                    }
                }
            }
        }
    }

    /**
     * Reads the nested jar as a stream, so no temporary file is needed. Each copy stops at the end
     * of the current entry. Manifests are skipped because every jar's would land on the same path.
     * Entry a/b/C.class becomes out/a/b/C.class.
     */
    static void unjar(InputStream jar, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/MANIFEST")) {
                continue;
            }
            Path f = out.resolve(e.getName());
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String appPackage(Path manifest) throws IOException {
        return packageOf(new String(Files.readAllBytes(manifest), "UTF-8"));
    }

    /**
     * Returns the first double-quoted package attribute anywhere in the text, with spaces allowed
     * around the equals sign: package = "a.b" gives a.b. A single-quoted value does not match, so
     * it throws.
     */
    static String packageOf(String manifestXml) {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifestXml);
        if (!m.find()) {
            throw new IllegalStateException("no package in manifest");
        }
        return m.group(1);
    }
}
