/*
 * Builds one test per view-binding class found beside a known binding class in the compiled
 * output, then inflates each one reflectively. bindings() lists that class directory, keeps names
 * ending in Binding that have no Impl sibling, and hands them to the runner sorted by name. Each
 * run calls the class's static inflate(LayoutInflater), so a layout lacking a bound id or holding
 * a view of another type fails there, and then checks the root and every public field.
 */
package com.alvefen.tclapplication.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.alvefen.tclapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

/**
 * Every compiled view binding inflates its layout and finds each of its views there with the type
 * it declares: bind() throws on a missing id, the typed field assignment on a mistyped view.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ViewBindingLayoutsTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> bindings() {
        // The folder of this one class stands for all bindings; it must be a directory on disk,
        // since File.list() returns null for anything else.
        URL dir = CustomCallDialogBinding.class.getResource("CustomCallDialogBinding.class");
        File folder = new File(dir.getPath()).getParentFile();
        TreeSet<String> names = new TreeSet<>();
        for (String file : folder.list()) {
            // Strips ".class"; the name is used only if the checks below pass.
            String name = file.substring(0, file.length() - ".class".length());
            // a data-binding class has an Impl beside it and is bound through DataBindingUtil
            if (file.endsWith("Binding.class") && !new File(folder, name + "Impl.class").exists()) {
                // The TreeSet keeps the names sorted and unique, giving a stable order of test
                // names.
                names.add(name);
            }
        }
        List<Object[]> out = new ArrayList<>();
        for (String name : names) {
            out.add(new Object[] {name});
        }
        // Guards against a wrong folder or a build without bindings, where the loop would yield no
        // tests and the run would pass with none.
        assertTrue("no compiled binding classes found in " + dir, out.size() > 100);
        return out;
    }

    private final String name;

    public ViewBindingLayoutsTest(String name) {
        this.name = name;
    }

    @Test
    public void inflatesWithEveryBoundView() throws Exception {
        // Binding classes live in the same package as this test.
        Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.AppTheme);
        Method inflate = type.getMethod("inflate", LayoutInflater.class);
        Object binding;
        try {
            // The receiver is null because inflate is static.
            binding = inflate.invoke(null, LayoutInflater.from(context));
        } catch (InvocationTargetException e) {
            // Reports the real exception thrown inside inflate, not the reflective wrapper around
            // it.
            throw new AssertionError(name + " does not match its layout: " + e.getCause(), e.getCause());
        }
        assertNotNull(type.getMethod("getRoot").invoke(binding));
        for (Field field : type.getFields()) {
            // Public instance fields are the bound views; static fields belong to no binding
            // instance and are skipped.
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }
}
