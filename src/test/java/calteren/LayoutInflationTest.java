package calteren;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.calvenor.guard.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.xmlpull.v1.XmlPullParser;

/**
 * The layouts of src/main/res under the app's theme: each one inflates once the view classes it
 * names are in the build, and each view binding in the build (calteren, valvovio) inflates its
 * layout and finds every view it binds, with the type it binds it as.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    // The app's custom views (AddConnectTimeItemView, ...) take their activity from the context;
    // it is destroyed after the test, so their view models leave the process-wide managers.
    private final ActivityController<AppCompatActivity> activity =
            Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final Context context = activity.get();
    private final LayoutInflater inflater = LayoutInflater.from(context);
    private final ViewGroup parent = new FrameLayout(context);

    @After
    public void tearDown() {
        activity.pause().stop().destroy();
    }

    @Test
    public void layoutsInflateAndBindingsFindTheirViews() throws Exception {
        List<String> waiting = new ArrayList<>();
        String[] layouts = new File("src/main/res/layout").list();
        Arrays.sort(layouts);
        for (String file : layouts) {
            String name = file.substring(0, file.length() - ".xml".length());
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertNotEquals(name, 0, id);
            String missing = missingViewClass(id);
            if (missing != null) {
                waiting.add(name + " (" + missing + ")");
            } else {
                assertNotNull(name, inflater.inflate(id, parent, false));
            }
        }

        int bindings = 0;
        for (String pkg : new String[] {"calteren", "valvovio"}) {
            for (Class<?> type : bindingClasses(pkg)) {
                ViewBinding binding = (ViewBinding) inflateMethod(type).invoke(null, inflater, parent, false);
                assertNotNull(type.getName(), binding.getRoot());
                for (Field field : type.getFields()) {
                    if (View.class.isAssignableFrom(field.getType()) || ViewBinding.class.isAssignableFrom(field.getType())) {
                        assertNotNull(type.getName() + "." + field.getName(), field.get(binding));
                    }
                }
                bindings++;
            }
        }
        System.out.println(layouts.length + " layouts, " + bindings + " bindings; waiting for view classes: " + waiting);
    }

    /** The first view class that the layout (or one it includes) names and the build lacks, or null. */
    private String missingViewClass(int layoutId) throws Exception {
        try (XmlResourceParser parser = context.getResources().getLayout(layoutId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("include")) {
                    String missing = missingViewClass(parser.getAttributeResourceValue(null, "layout", 0));
                    if (missing != null) {
                        return missing;
                    }
                } else if (event == XmlPullParser.START_TAG && parser.getName().contains(".")) {
                    try {
                        Class.forName(parser.getName(), false, getClass().getClassLoader());
                    } catch (ClassNotFoundException e) {
                        return parser.getName();
                    }
                }
            }
        }
        return null;
    }

    /** The view bindings of the package that the build compiles (its files not in build/left-out.txt). */
    private static List<Class<?>> bindingClasses(String pkg) throws Exception {
        List<String> leftOut = Files.readAllLines(Paths.get("build/left-out.txt"));
        List<Class<?>> result = new ArrayList<>();
        for (String file : new File("src/main/java/" + pkg).list()) {
            if (file.endsWith(".java") && !leftOut.contains(pkg + "/" + file)) {
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - ".java".length()));
                if (ViewBinding.class.isAssignableFrom(type)) {
                    result.add(type);
                }
            }
        }
        return result;
    }

    /** The binding's inflate(LayoutInflater, ViewGroup, boolean), under whatever name it has. */
    private static Method inflateMethod(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (Modifier.isStatic(method.getModifiers()) && method.getReturnType() == type
                    && Arrays.equals(method.getParameterTypes(),
                            new Class<?>[] {LayoutInflater.class, ViewGroup.class, boolean.class})) {
                return method;
            }
        }
        throw new AssertionError(type.getName() + " has no inflate(LayoutInflater, ViewGroup, boolean)");
    }
}
