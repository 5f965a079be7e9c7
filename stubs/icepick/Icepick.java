// Stand-in for icepick's Icepick: saves and restores @State fields through the checked-in X$$Icepick classes.
package icepick;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Icepick {

    /** The injector of a class that has none anywhere up its superclasses: it leaves the target alone. */
    private static final Injector.Object<java.lang.Object> NONE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new ConcurrentHashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).restore(target, state);
    }

    /**
     * The injector is the class named {@code <Target>$$Icepick}, for the target's class or the
     * nearest superclass that has one.
     */
    @SuppressWarnings("unchecked")
    private static Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector != null) return injector;
        injector = NONE;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Class<?> found = Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader());
                injector = (Injector.Object<java.lang.Object>) found.getDeclaredConstructor().newInstance();
                break;
            } catch (ClassNotFoundException e) {
                // None for this class: try its superclass.
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create " + c.getName() + "$$Icepick", e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
