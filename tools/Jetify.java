// Build step: rewrites the support-library references of the few served AARs that still use the old
// support library to AndroidX, with the served Jetifier processor. Usage: java -cp <jetifier jars> Jetify.java OUT_DIR IN_DIR
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> files = new HashSet<>();
        for (File in : new File(args[1]).listFiles()) {
            files.add(new FileMapping(in, new File(out, in.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(files, true, false);
        System.out.println("jetifier: " + files.size() + " AARs");
    }
}
