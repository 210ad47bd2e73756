/*
 * Scans the compiled binding package for classes named like ...Binding and, for each that
 * implements ViewBinding, calls its static inflate method by reflection with a themed inflater. A
 * binding with no one-argument inflate is treated as a merge layout and given a FrameLayout
 * parent. Exceptions thrown while inflating arrive wrapped in InvocationTargetException; the
 * innermost cause and its first stack frame are kept as a line of text, so one run lists every
 * broken layout instead of stopping at the first.
 */
package asia.diningcity.android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import asia.diningcity.android.R;

/** Inflates the layout of every view-binding class in the build and binds its views. */
@RunWith(RobolectricTestRunner.class)
// The app's own Application is not in the build yet.

public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts that refer to theme attributes only resolve under a theme, so inflation goes
        // through a wrapper carrying R.style.AppTheme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> names = bindingClassNames();
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Loading happens outside the try, so a class that cannot load ends the test instead
            // of adding a failure line.
            Class<?> type = Class.forName(name);
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    // The method is static, so invoke takes null as its receiver.
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException e) {
                    // A <merge> layout inflates into the parent it is given.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    // A merge root has no view of its own and needs a real parent to attach its
                    // children to.
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context));
                }
                if (binding == null || binding.getRoot() == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
            } catch (InvocationTargetException e) {
                // Walks the cause chain to the innermost throwable, which names the view or
                // attribute that broke instead of the reflection wrapper.
                Throwable root = e;
                while (root.getCause() != null) root = root.getCause();
                failures.add(type.getSimpleName() + ": " + root + " at " + root.getStackTrace()[0]);
            }
        }
        // Without this, an empty scan would leave failures empty and the test would pass having
        // checked nothing.
        assertTrue("no binding classes found", !names.isEmpty());
        assertTrue(failures.size() + " of " + names.size() + " bindings failed:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static List<String> bindingClassNames() throws Exception {
        String pkg = BindingLayoutsTest.class.getPackage().getName();
        // The package can stand in more than one class-path folder; each class counts once.
        TreeSet<String> names = new TreeSet<>();
        // getResources returns every class-path root holding the package folder, not only the
        // first one found.
        Enumeration<URL> dirs = BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only folders on disk can be listed; jar entries are skipped.
            if (!"file".equals(url.getProtocol())) {
                continue;
            }
            File[] files = new File(url.toURI()).listFiles();
            // listFiles gives null when the path is not a readable directory.
            if (files == null) {
                continue;
            }
            for (File f : files) {
                String n = f.getName();
                // For ActivityMainBinding.class, removing the six characters of .class leaves
                // ActivityMainBinding; names with $ are nested classes and are skipped.
                if (n.endsWith("Binding.class") && !n.contains("$")) {
                    names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
                }
            }
        }
        // The TreeSet keeps names sorted, so failures come out in alphabetical order.
        return new ArrayList<>(names);
    }
}
