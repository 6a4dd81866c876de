package com.bl.aippt.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every binding class of this package that the build compiled, each through its own
 * inflate(LayoutInflater): a layout that lacks an id the binding looks up, or holds it as another
 * type, fails here. Binding classes added later are found by listing the compiled package.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClassNames()) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name);
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException notABinding) {
                continue;
            }
            if (!Modifier.isStatic(inflate.getModifiers()) || !ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                if (binding.getRoot() == null) {
                    failures.add(name + ": no root view");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        assertTrue("no binding class found", inflated > 0);
        assertFalse(String.join("\n", failures), !failures.isEmpty());
    }

    /** Top-level classes of this package's compiled folder, by simple name. */
    private TreeSet<String> bindingClassNames() throws Exception {
        String path = getClass().getPackage().getName().replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        List<File> dirs = new ArrayList<>();
        java.util.Enumeration<URL> urls = getClass().getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                dirs.add(new File(url.toURI()));
            }
        }
        dirs.add(new File("target/classes/" + path));
        for (File dir : dirs) {
            String[] files = dir.list();
            if (files == null) {
                continue;
            }
            for (String file : files) {
                if (file.endsWith(".class") && !file.contains("$")
                        && !file.equals(getClass().getSimpleName() + ".class")) {
                    names.add(file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
