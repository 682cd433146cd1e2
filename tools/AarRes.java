// Build step (JDK only, run by exec-maven-plugin): links the app's resources with the AARs' own
// resources through Debian's aapt (v1), generates R classes with final ids, pins the ids that the
// committed R classes and the raw ids in the code carry, and writes the resource apk and the
// test_config.properties that Robolectric reads.
// Arguments are key=value pairs; see pom.xml.

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs as one top-to-bottom pass in main, each numbered step feeding the next, with the parsed
 * arguments kept in the static arg map that common and the later steps read; any failed check or
 * aapt run ends the process through fail.
 */
public class AarRes {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            // Each argument must contain '='; splitting at the first one lets a value keep later
            // '=' signs, so pinIds=a=1,b=2 stores key pinIds with value a=1,b=2.
            int i = a.indexOf('=');
            arg.put(a.substring(0, i), a.substring(i + 1));
        }
        Path work = Paths.get(arg.get("work"));
        // Wiping the work directory keeps extracted library resources and pin files from an
        // earlier run out of this link.
        deleteTree(work);
        Files.createDirectories(work);
        Set<String> skip = new HashSet<>(list(arg.get("skipPkgs")));

        // 1. Each AAR: its package, whether its classes read their R, its res/ (rewritten for aapt v1).
        List<Path> libRes = new ArrayList<>();
        Set<String> extra = new TreeSet<>(list(arg.get("extraPkgs")));
        File[] aars = new File(arg.get("aars")).listFiles((d, n) -> n.endsWith(".aar"));
        // listFiles gives null when the aars directory is missing, so that directory must exist;
        // sorting fixes the order of the -S arguments across runs.
        Arrays.sort(aars);
        for (File aar : aars) {
            try (ZipFile zip = new ZipFile(aar)) {
                String pkg = null;
                ZipEntry man = zip.getEntry("AndroidManifest.xml");
                if (man != null) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, man));
                    if (m.find()) pkg = m.group(1);
                }
                boolean hasRes = false;
                Path dest = work.resolve("libres").resolve(aar.getName()).resolve("res");
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        Path out = dest.resolve(n.substring(4));
                        Files.createDirectories(out.getParent());
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // Only XML is decoded and rewritten; images and other binary entries are
                        // copied byte for byte.
                        if (n.endsWith(".xml")) b = rewrite(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, b);
                    }
                }
                // Only AARs that shipped at least one res/ file become a -S directory.
                if (hasRes) libRes.add(dest);
                // A package gets its own R copy when its classes mention its R inner classes, e.g.
                // package a.b searches the class bytes for a/b/R$; skipPkgs excludes it even then.
                if (pkg != null && !skip.contains(pkg) && readsR(zip, pkg.replace('.', '/') + "/R$")) extra.add(pkg);
            }
        }

        // 2. Pass 1: names and types only.
        Path pins = work.resolve("pins");
        // Pass 1 runs with an empty pins/values so the -S pins argument names an existing
        // directory before public.xml exists.
        Files.createDirectories(pins.resolve("values"));
        Path pass1 = work.resolve("pass1.ap_");
        aapt(common(libRes, pins, pass1));
        Map<String, List<String>> types = dump(pass1);

        // 3. The pins: the committed R classes (styleable aside) and the raw ids.
        Map<String, Map<String, Integer>> pin = new TreeMap<>();
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Hex is parsed through long and cast, so a value above 0x7fffffff keeps its 32 bits
        // instead of throwing.
        Pattern fld = Pattern.compile("public static final int (\\w+) = 0x([0-9a-fA-F]+);");
        for (String f : list(arg.get("pinFrom"))) {
            String type = null;
            for (String line : Files.readAllLines(Paths.get(f))) {
                Matcher c = cls.matcher(line);
                if (c.find()) type = c.group(1);
                Matcher m = fld.matcher(line);
                // Fields are credited to the most recent class header; fields seen before any
                // header and all styleable fields are not pinned, since styleable is not a
                // resource type in the table.
                if (m.find() && type != null && !type.equals("styleable")) {
                    // The committed field name is mapped back to the resource name pass 1 found,
                    // so the pin matches what aapt reports.
                    String name = realName(types, type, m.group(1));
                    pin.computeIfAbsent(type, k -> new TreeMap<>()).put(name, (int) Long.parseLong(m.group(2), 16));
                }
            }
        }
        for (String p : list(arg.get("pinIds"))) {
            // Each pinIds item is name=decimal, e.g. foo=2131230720 pins id/foo at 0x7f080000.
            String[] kv = p.split("=");
            pin.computeIfAbsent("id", k -> new TreeMap<>()).put(kv[0], Integer.parseInt(kv[1]));
        }

        // 4. Type ids: the pinned ones, then every other type on a free slot from 0x02 up.
        Map<String, Integer> typeId = new TreeMap<>();
        for (Map.Entry<String, Map<String, Integer>> t : pin.entrySet())
            for (int id : t.getValue().values()) {
                // The type byte sits in bits 16-23: 0x7f0b0003 gives 0x0b, so every pin of one
                // type must share that byte.
                int tt = (id >> 16) & 0xff;
                Integer old = typeId.put(t.getKey(), tt);
                if (old != null && old != tt) fail("type " + t.getKey() + " pinned to two type ids");
            }
        Set<Integer> used = new HashSet<>(typeId.values());
        // Fewer distinct type bytes than pinned types means two types claim the same slot.
        if (used.size() != typeId.size()) fail("two types pinned to one type id");
        // Unpinned types take the lowest free bytes in alphabetical order: with 0x02 and 0x03
        // pinned, the first unpinned type gets 0x04.
        int next = 2;
        for (String t : types.keySet()) {
            if (typeId.containsKey(t)) continue;
            while (used.contains(next)) next++;
            typeId.put(t, next);
            used.add(next);
        }

        // 5. public.xml, and every pinned id declared in values (an id made only by a layout's @+id can't be pinned).
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Map<String, Integer>> t : pin.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), e.getKey(), e.getValue()));
                if (t.getKey().equals("id"))
                    ids.append("  <item type=\"id\" name=\"").append(e.getKey()).append("\"/>\n");
            }
        for (Map.Entry<String, List<String>> t : types.entrySet())
            if (!pin.containsKey(t.getKey()) && !t.getValue().isEmpty())
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", t.getKey(), t.getValue().get(0), typeId.get(t.getKey())));
        Files.writeString(pins.resolve("values/public.xml"), pub + "</resources>\n");
        Files.writeString(pins.resolve("values/zz_pins.xml"), ids + "</resources>\n");

        // 6. Pass 2: R classes with final ids, the resource apk with the assets.
        Path gen = Paths.get(arg.get("gen"));
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = Paths.get(arg.get("apk"));
        List<String> cmd = common(libRes, pins, apk);
        // -m writes R.java under package directories inside gen, and --extra-packages adds one R
        // copy per colon-separated package.
        cmd.addAll(List.of("-m", "-J", gen.toString(), "--extra-packages", String.join(":", extra)));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
        aapt(cmd);

        // 7. Every pin holds, and no second copy of a committed R class was made.
        Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) [^:]+:(\\w+)/([^:]+):");
        Map<String, Integer> got = new HashMap<>();
        for (String line : run(List.of("aapt", "dump", "resources", apk.toString())).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) got.put(m.group(2) + "/" + m.group(3), (int) Long.parseLong(m.group(1), 16));
        }
        for (Map.Entry<String, Map<String, Integer>> t : pin.entrySet())
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                Integer g = got.get(t.getKey() + "/" + e.getKey());
                // A resource missing from the apk leaves g null, which never equals the pin and is
                // reported as 0x00000000.
                if (!e.getValue().equals(g))
                    fail(String.format("pin %s/%s is 0x%08x, wanted 0x%08x", t.getKey(), e.getKey(), g == null ? 0 : g, e.getValue()));
            }
        for (String s : skip)
            if (Files.exists(gen.resolve(s.replace('.', '/')).resolve("R.java"))) fail("aapt made an R for " + s);

        Path cfg = Paths.get(arg.get("testConfig"));
        Files.createDirectories(cfg.getParent());
        // Absolute paths let Robolectric resolve the manifest and apk whatever its working
        // directory.
        Files.writeString(cfg, "android_merged_manifest=" + Paths.get(arg.get("manifest")).toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + arg.get("pkg") + "\n");
        System.out.println("AarRes: " + got.size() + " resources, " + extra.size() + " extra R packages, pins held");
    }

    /**
     * Pass 1 and pass 2 share these inputs, so names counted in pass 1 are the ones placed in pass
     * 2.
     */
    static List<String> common(List<Path> libRes, Path pins, Path out) {
        List<String> c = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "-M", arg.get("manifest"), "-I", FRAMEWORK, "-S", arg.get("appRes"), "-S", pins.toString()));
        for (Path p : libRes) c.addAll(List.of("-S", p.toString()));
        c.addAll(List.of("-F", out.toString()));
        return c;
    }

    // Three kinds of AAR XML that aapt v1 cannot read.
    static String rewrite(String name, String s) {
        if (name.startsWith("res/values")) {
            // E.g. <id name="x"/> becomes <item type="id" name="x"/>.
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // E.g. <attr format="color" name="android:textColor"/> loses its format, leaving a
            // plain reference to the framework attribute; the next line handles the reversed
            // attribute order.
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
            s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
            return s;
        }
        // In layouts and other XML, "@id/x" becomes "@+id/x" so the id is created even when no
        // values file declares it.
        return s.replace("\"@id/", "\"@+id/");
    }

    static Map<String, List<String>> dump(Path apk) throws Exception {
        Map<String, List<String>> types = new TreeMap<>();
        // Only the app package 0x7f is kept, so framework resources from -I never enter the type
        // map.
        Pattern spec = Pattern.compile("spec resource 0x7f[0-9a-f]{6} [^:]+:(\\w+)/([^:]+):");
        for (String line : run(List.of("aapt", "dump", "resources", apk.toString())).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) types.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
        }
        return types;
    }

    // Committed field names use '_' where resource names use '.'.
    static String realName(Map<String, List<String>> types, String type, String field) {
        // E.g. field Theme_AppCompat maps to Theme.AppCompat when pass 1 has it; otherwise the
        // field name is used unchanged.
        for (String n : types.getOrDefault(type, List.of()))
            if (n.replace('.', '_').equals(field)) return n;
        return field;
    }

    static boolean readsR(ZipFile aar, String needle) throws IOException {
        byte[] want = needle.getBytes(StandardCharsets.UTF_8);
        for (ZipEntry e : Collections.list(aar.entries())) {
            String n = e.getName();
            // Only classes.jar and jars under libs/ are searched.
            if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
            try (ZipInputStream in = new ZipInputStream(aar.getInputStream(e))) {
                for (ZipEntry c; (c = in.getNextEntry()) != null; )
                    if (c.getName().endsWith(".class") && indexOf(in.readAllBytes(), want) >= 0) return true;
            }
        }
        return false;
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void aapt(List<String> cmd) throws Exception {
        run(cmd);
    }

    static String run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is drained before waitFor so a full pipe cannot stall the child; stderr is merged
        // into it.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // Only the first two words appear, e.g. aapt package; the full output was printed just
            // above.
            fail("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return out;
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        return new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
    }

    static List<String> list(String s) {
        // Null or blank yields an empty list, so optional arguments can be omitted.
        return s == null || s.isBlank() ? List.of() : Arrays.asList(s.split(","));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var w = Files.walk(p)) {
            // Reverse order deletes children before their parent directory; a failed delete is not
            // reported.
            w.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    static void fail(String msg) {
        System.err.println("AarRes: " + msg);
        // Exiting with status 1 fails the build step, and no code after a fail call runs.
        System.exit(1);
    }
}
