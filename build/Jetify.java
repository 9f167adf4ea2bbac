// Build tool, run by build/resources.sh: the refresh-layout AARs served on Maven Central are built
// against the old support library; this rewrites their class references to the androidx classes
// the app uses (what Android's build does with its jetifier), in place in each given classes.jar.
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Old-to-new name prefixes in internal form (slashes, not dots). The first row whose prefix
     * matches wins, so the ViewPager row must stay above the general android/support/v4/view/ row;
     * otherwise ViewPager would land in androidx/core/view/.
     */
    static final String[][] PREFIXES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Example: android/support/v4/view/ViewPager$OnPageChangeListener matches the
                // ViewPager row and becomes
                // androidx/viewpager/widget/ViewPager$OnPageChangeListener. Nested classes follow
                // along because that prefix has no trailing slash.
                for (String[] p : PREFIXES) {
                    if (name.startsWith(p[0])) {
                        return p[1] + name.substring(p[0].length());
                    }
                }
                // Names that match no row, such as java/lang/Object, pass through unchanged.
                return name;
            }
        };
        for (String arg : args) {
            Path jar = Path.of(arg);
            // Output goes to a sibling .tmp file, and the original is replaced only after every
            // entry is written and both streams are closed, so an exception inside the loop leaves
            // the jar as it was.
            Path out = Path.of(arg + ".tmp");
            try (ZipFile in = new ZipFile(jar.toFile()); ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
                for (ZipEntry entry : java.util.Collections.list(in.entries())) {
                    byte[] data;
                    try (InputStream stream = in.getInputStream(entry)) {
                        // The whole entry is read into memory because ClassReader takes the
                        // complete class bytes.
                        data = stream.readAllBytes();
                    }
                    if (entry.getName().endsWith(".class")) {
                        // Flags 0 copy the existing frames and max sizes through rather than
                        // recomputing them, since only names change.
                        ClassWriter writer = new ClassWriter(0);
                        new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    // The new entry carries only the name, and non-class entries are copied byte
                    // for byte.
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    zip.write(data);
                    zip.closeEntry();
                }
            }
            Files.move(out, jar, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
