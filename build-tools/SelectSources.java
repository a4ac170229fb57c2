import java.io.IOException;
import java.nio.file.*;
import java.util.*;

/**
 * Build step run by Maven (antrun, phase generate-sources) with the JDK's source launcher:
 *   java build-tools/SelectSources.java
 * Copies the .java and .kt files of src/main/java and stubs/ into target/src-build, the source
 * folder that kotlinc and javac compile, leaving out the paths listed in
 * build-tools/not-compiling.txt (one path a line, relative to src/main/java; a path ending in
 * "/" leaves out the whole folder; "#" starts a comment). That list only shrinks.
 * -Dlist=FILE reads another list instead (to try a change locally, e.g. an empty file for all).
 */
public class SelectSources {
    public static void main(String[] a) throws IOException {
        Path base = Paths.get(System.getProperty("basedir", "."));
        Path out = Paths.get(System.getProperty("target", base.resolve("target").toString())).resolve("src-build");
        List<String> left = new ArrayList<>();
        for (String l : Files.readAllLines(base.resolve(System.getProperty("list", "build-tools/not-compiling.txt")))) {
            l = l.replaceFirst("#.*", "").trim();
            if (!l.isEmpty()) left.add(l);
        }
        if (Files.exists(out))
            try (var s = Files.walk(out)) { s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete()); }
        int n = copy(base.resolve("src/main/java"), out, left) + copy(base.resolve("stubs"), out, List.of());
        System.out.println("[SelectSources] " + n + " source files, " + left.size() + " paths left out");
    }

    static int copy(Path from, Path to, List<String> left) throws IOException {
        if (!Files.isDirectory(from)) return 0;
        int n = 0;
        try (var s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (!Files.isRegularFile(p) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                if (left.stream().anyMatch(x -> x.endsWith("/") ? rel.startsWith(x) : rel.equals(x))) continue;
                Path o = to.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(p, o);
                n++;
            }
        }
        return n;
    }
}
