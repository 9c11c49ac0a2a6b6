package com.alvefen.tclapplication.customs;

import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllBindingsSmokeTest {
    @Test
    public void inflateAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(app);
        File dir = new File("target/classes/com/alvefen/tclapplication/databinding");
        List<String> failures = new ArrayList<>();
        int ok = 0;
        for (File f : dir.listFiles()) {
            String n = f.getName();
            if (!n.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.alvefen.tclapplication.databinding." + n.replace(".class", ""));
            Method m;
            try { m = c.getMethod("inflate", LayoutInflater.class); } catch (NoSuchMethodException e) { continue; }
            try { m.invoke(null, inflater); ok++; } catch (Throwable t) {
                Throwable r = t.getCause() != null ? t.getCause() : t;
                failures.add(n + ": " + r);
            }
        }
        System.out.println("SMOKE ok=" + ok + " failed=" + failures.size());
        for (String s : failures) System.out.println("SMOKE FAIL " + s);
    }
}
