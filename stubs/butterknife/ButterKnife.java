// Stand-in for ButterKnife's entry point (com.jakewharton:butterknife 10.2.3, which the build does
// not put on the class path yet; butterknife-runtime is there). It binds a target through the
// generated <Target>_ViewBinding class beside it in the project, as the screens expect.
// Replace with the butterknife aar and delete this file once the pom has it.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(View target) {
        return bind(target, target);
    }

    /**
     * Binds the views found under source into target's fields and listeners. A class without a
     * binding of its own is bound through its nearest superclass that has one; with none at all
     * nothing is bound.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binding.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException("Unable to bind " + type.getName(), cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind " + type.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
