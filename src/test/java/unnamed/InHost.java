package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs a test class in MicroEmulator as the phone runs the game: the MIDlet is started once,
 * headless, from target/classes with its properties, and the test class is loaded by the
 * MIDlet's class loader, so that it sees the running game and the game's resources.
 * That loader's rewriting drops annotations: the tests are the @Test methods of the class as compiled.
 */
public class InHost extends BlockJUnit4ClassRunner {
    /**
     * This one loader is shared by every test class, so the MIDlet starts once per JVM.
     */
    private static ClassLoader loader;
    /** each loaded test class and the class as compiled */
    private static Hashtable compiled = new Hashtable();

    public InHost(Class testClass) throws Exception {
        super(load(testClass));
    }

    /**
     * Synchronized so that two runners cannot both start the MIDlet.
     */
    private static synchronized Class load(Class testClass) throws Exception {
        if (loader == null) {
            // target/test-classes is on the MIDlet's class path so that the test classes load with
            // the game's own loader.
            Headless.main(new String[] { "--appclassloader", "delegating", "--appclasspath", "target/classes",
                    "--appclasspath", "target/test-classes", "current.RPGMIDlet",
                    "--propertiesjad", "target/classes/META-INF/MANIFEST.MF" });
            loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
        }
        Class loaded = loader.loadClass(testClass.getName());
        // The compiled class is kept because the loaded one has lost its @Test annotations.
        compiled.put(loaded, testClass);
        return loaded;
    }

    protected List computeTestMethods() {
        List methods = new ArrayList();
        // The annotations are read from the compiled class, and the methods are then looked up by
        // name on the loaded class.
        List tests = new TestClass((Class) compiled.get(getTestClass().getJavaClass())).getAnnotatedMethods(Test.class);
        for (int i = 0; i < tests.size(); i++) {
            String name = ((FrameworkMethod) tests.get(i)).getName();
            try {
                // The method must come from the loaded class so that the test runs against the
                // running game.
                methods.add(new FrameworkMethod(getTestClass().getJavaClass().getMethod(name, new Class[0])));
            } catch (NoSuchMethodException e) {
                // A @Test method that takes parameters has no match and stops the run.
                throw new IllegalStateException(name);
            }
        }
        return methods;
    }
}
