/*
 * Prepares downloaded Android library archives and the app's sources for a build that calls javac
 * and aapt directly, and runs aapt itself. main picks one of three commands by its first argument.
 * unpack gathers each archive's jars into one class folder and keeps its resources, R.txt and
 * manifest in a folder per archive, mending XML on the way. It then rewrites the gathered class
 * files with ASM to add '_' forwarders. stage keeps an output tree equal to the source tree minus
 * the listed entries. aapt reads the per-archive folders that unpack writes, so unpack has to run
 * first.
 */
package ru.drabetra.klubochek.build;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * The build's own tool (not part of the app). Commands:
 * <ul>
 * <li>{@code unpack AAR_DIR CLASSES_OUT RES_OUT}: unzips each AAR's classes.jar and libs/*.jar into CLASSES_OUT,
 * keeps its res/, R.txt and manifest under RES_OUT/NAME for aapt (mending what aapt rejects), then adds the
 * '_' bridges to CLASSES_OUT;</li>
 * <li>{@code stage SRC_ROOT EXCLUDED_LIST OUT [CLASSES]}: copies the sources of SRC_ROOT that the list doesn't name to OUT
 * (a line is a path, or a folder ending in /, and may end with a # comment), then deletes CLASSES (the last
 * build's output, whose classes of removed sources would otherwise stay on the class path);</li>
 * <li>{@code aapt MANIFEST APP_RES LIB_RES_ROOT GEN_DIR APK_OUT}: makes R.java for the app and the library
 * packages, and the resource APK.</li>
 * </ul>
 */
public final class AarTool {

    public static void main(String[] args) throws Exception {
        // With no arguments this fails with an index error. Every command reads its paths by
        // position, so too few paths also fail before the command starts.
        switch (args[0]) {
            case "unpack" -> unpack(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            case "stage" -> {
                stage(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
                if (args.length > 4) deleteTree(Path.of(args[4]));
            }
            case "aapt" -> aapt(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]), Path.of(args[4]), Path.of(args[5]));
            default -> throw new IllegalArgumentException("unknown command " + args[0]);
        }
    }

    // ---- unpack -------------------------------------------------------------------------------------------

    static void unpack(Path aarDir, Path classesOut, Path resOut) throws IOException {
        Files.createDirectories(classesOut);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting by file name fixes the order. Every jar goes into the same folder with
            // replacement, so a class found in two archives ends up as the copy from the archive
            // whose name sorts last.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Only a trailing ".aar" is cut: "foo-1.0.aar" gives the folder name "foo-1.0".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resOut.resolve(name);
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unzipJar(zip, classesOut);
                    } else if (n.startsWith("res/")) {
                        // The entry name keeps its "res/" prefix, so files land under
                        // RES_OUT/NAME/res/, the folder that aapt later passes with -S.
                        Path target = res.resolve(n);
                        Files.createDirectories(target.getParent());
                        // XML is decoded as UTF-8, mended and written back as text; other
                        // resources such as images are copied byte for byte.
                        if (n.endsWith(".xml")) {
                            Files.writeString(target, mendResource(new String(zip.readAllBytes(), StandardCharsets.UTF_8)));
                        } else {
                            Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Files.createDirectories(res);
                        Files.copy(zip, res.resolve(n), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Bridging walks the whole class folder after all archives are in, so it also reaches
        // classes left there by earlier runs. The printed count is only the forwarders added now.
        int bridges = bridge(classesOut);
        System.out.println("unpacked " + aars.size() + " AARs, " + bridges + " bridges");
    }

    /**
     * The inner stream is never closed: closing it would close the outer archive stream, which
     * unpack still reads for the following entries.
     */
    private static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path target = out.resolve(e.getName()).normalize();
            if (!target.startsWith(out)) continue;
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt rejects {@code <id name="x"/>} and the attribute {@code android:lStar}. */
    static String mendResource(String xml) {
        // Example: <id name="foo"/> becomes <item type="id" name="foo"/>. Only the self-closing
        // form, with optional spaces before "/>", is matched.
        xml = xml.replaceAll("<id name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        if (xml.contains("android:lStar=")) {
            xml = xml.replace("android:lStar=", "app:android_lStar=");
            // The res-auto namespace is inserted just before the first xmlns:android declaration.
            // A file that already declares an app prefix, or has no xmlns:android, gets nothing
            // added.
            if (!xml.contains("xmlns:app=")) {
                xml = xml.replaceFirst("xmlns:android=", "xmlns:app=\"http://schemas.android.com/apk/res-auto\" xmlns:android=");
            }
        }
        return xml;
    }

    /**
     * Adds beside each method whose JVM name holds '-' a public method named with '_', same descriptor and
     * static-ness, that forwards to it, so that Java can call it.
     */
    static int bridge(Path classes) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(classes)) {
            files = s.filter(p -> p.toString().endsWith(".class")).toList();
        }
        int count = 0;
        for (Path f : files) {
            byte[] bytes = Files.readAllBytes(f);
            ClassNode node = new ClassNode();
            new ClassReader(bytes).accept(node, 0);
            boolean isInterface = (node.access & Opcodes.ACC_INTERFACE) != 0;
            Set<String> existing = new HashSet<>();
            // Seeding with every name plus descriptor makes the check below skip a forwarder whose
            // '_' name already exists with that descriptor, for instance foo_bar()V beside
            // foo-bar()V. It also gives only the first of two dashed names that map to the same
            // result a forwarder.
            for (MethodNode m : node.methods) existing.add(m.name + m.desc);
            List<MethodNode> added = new ArrayList<>();
            for (MethodNode m : node.methods) {
                if (!m.name.contains("-") || (m.access & Opcodes.ACC_PRIVATE) != 0) continue;
                String name = m.name.replace('-', '_');
                if (!existing.add(name + m.desc)) continue;
                boolean isStatic = (m.access & Opcodes.ACC_STATIC) != 0;
                // A non-static interface method needs a default body, which class files older than
                // Java 8 can't hold, so such methods get no forwarder.
                if (isInterface && !isStatic && node.version < Opcodes.V1_8) continue;
                int access = Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0);
                MethodNode b = new MethodNode(access, name, m.desc, null, null);
                // Example for an instance method (JI)Z: ALOAD 0, then LLOAD 1, then ILOAD 3,
                // because a long takes two slots. getOpcode turns ILOAD into the load that fits
                // each type.
                int slot = 0;
                if (!isStatic) b.instructions.add(new VarInsnNode(Opcodes.ALOAD, slot++));
                for (Type t : Type.getArgumentTypes(m.desc)) {
                    b.instructions.add(new VarInsnNode(t.getOpcode(Opcodes.ILOAD), slot));
                    slot += t.getSize();
                }
                // Instance calls use virtual or interface dispatch, so a subclass's override of
                // the dashed method is still reached.
                int op = isStatic ? Opcodes.INVOKESTATIC : isInterface ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                b.instructions.add(new MethodInsnNode(op, node.name, m.name, m.desc, isInterface));
                b.instructions.add(new InsnNode(Type.getReturnType(m.desc).getOpcode(Opcodes.IRETURN)));
                added.add(b);
            }
            if (added.isEmpty()) continue;
            node.methods.addAll(added);
            // COMPUTE_MAXS only sets stack and local sizes. The forwarders have no branches, so
            // they need no frames, and the existing methods keep the frames that were read in.
            ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            node.accept(w);
            // The file is rewritten in place. On a later run the '_' names are already in the
            // class, so the seed above stops them from being added twice.
            Files.write(f, w.toByteArray());
            count += added.size();
        }
        return count;
    }

    // ---- stage --------------------------------------------------------------------------------------------

    static void stage(Path srcRoot, Path excludedList, Path out) throws IOException {
        // Example: the line "app/old/ # retired" becomes the entry "app/old/". Blank and
        // comment-only lines add nothing, and repeated lines collapse into one entry.
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(excludedList)) {
            int hash = line.indexOf('#');
            String l = (hash >= 0 ? line.substring(0, hash) : line).strip();
            if (!l.isEmpty()) excluded.add(l);
        }
        Set<String> wanted = new TreeSet<>();
        try (Stream<Path> s = Files.walk(srcRoot)) {
            s.filter(Files::isRegularFile).forEach(p -> {
                String rel = srcRoot.relativize(p).toString().replace('\\', '/');
                if (!excluded.contains(rel) && !excludedByDir(excluded, rel)) wanted.add(rel);
            });
        }
        // A file in the output that is no longer wanted, because its source was removed or is now
        // listed, is deleted. Folders left empty stay.
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) Files.delete(p);
                }
            }
        }
        for (String rel : wanted) {
            Path from = srcRoot.resolve(rel), to = out.resolve(rel);
            // A file is copied again only when its time or size differs. COPY_ATTRIBUTES below
            // carries the source's time over, which lets this comparison match on the next run.
            if (Files.exists(to) && Files.getLastModifiedTime(to).equals(Files.getLastModifiedTime(from))
                    && Files.size(to) == Files.size(from)) continue;
            Files.createDirectories(to.getParent());
            Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        }
        // The second number counts list entries, not the files they left out.
        System.out.println("staged " + wanted.size() + " source files, " + excluded.size() + " entries left out");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts "a/b/c" before "a/b" and "a/b" before "a", so each folder is
            // already empty when it is deleted.
            for (Path p : s.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /** A line ending in '/' leaves out a whole folder. */
    private static boolean excludedByDir(Set<String> excluded, String rel) {
        // Example: for "a/b/c.kt" the entries "a/" and "a/b/" are tried. A file at the root checks
        // nothing here, and only entries ending in '/' can match.
        for (int i = rel.indexOf('/'); i >= 0; i = rel.indexOf('/', i + 1)) {
            if (excluded.contains(rel.substring(0, i + 1))) return true;
        }
        return false;
    }

    // ---- aapt ---------------------------------------------------------------------------------------------

    static void aapt(Path manifest, Path appRes, Path libResRoot, Path gen, Path apk) throws IOException, InterruptedException {
        // -m with -J writes R.java into package folders under GEN_DIR; -I links against the
        // platform's framework resources so android: references resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-J", gen.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.toString()));
        Set<String> packages = new TreeSet<>();
        List<Path> libs;
        try (Stream<Path> s = Files.list(libResRoot)) {
            libs = s.filter(Files::isDirectory).sorted().toList();
        }
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (Files.isDirectory(lib.resolve("res"))) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            // A library gets an R class only when it has a non-empty R.txt and a manifest in which
            // a package="..." is found; the first match is used. Libraries without these still add
            // their resources.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) {
                Matcher m = pkg.matcher(Files.readString(man));
                if (m.find()) packages.add(m.group(1));
            }
        }
        packages.add("app"); // the app's own code imports its R as app.R too
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // aapt's output goes straight to this process's console, and the call blocks until aapt
        // exits; a non-zero exit code throws with the full command line.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // The count includes the "app" name added above, so a build with one library package
        // prints 2.
        System.out.println("aapt: R for the app and " + packages.size() + " library packages");
    }

    private AarTool() {
    }
}
