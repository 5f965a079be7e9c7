// Stand-in for icepick's Injector: the base of the X$$Icepick classes and the Bundle helpers they call.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

    /**
     * Base of a generated injector. Generated classes save and restore their own fields and call up
     * to here, where nothing is left to do.
     */
    public static class Object<T> {

        public void restore(T target, Bundle state) {
            // The generated subclass has restored every @State field.
        }

        public void save(T target, Bundle state) {
            // The generated subclass saves every @State field.
        }
    }

    /**
     * Puts and gets values under the generated class's key prefix, so fields of different classes
     * do not clash in one Bundle. The generated classes name no Bundler (their maps are empty).
     */
    public static class Helper {

        private final String prefix;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(prefix + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(prefix + key, value);
        }

        public boolean[] getBooleanArray(Bundle state, String key) {
            return state.getBooleanArray(prefix + key);
        }

        public void putBooleanArray(Bundle state, String key, boolean[] value) {
            state.putBooleanArray(prefix + key, value);
        }

        public String getString(Bundle state, String key) {
            return state.getString(prefix + key);
        }

        public void putString(Bundle state, String key, String value) {
            state.putString(prefix + key, value);
        }

        @SuppressWarnings("deprecation")
        public <T extends Parcelable> T getParcelable(Bundle state, String key) {
            return state.<T>getParcelable(prefix + key);
        }

        public void putParcelable(Bundle state, String key, Parcelable value) {
            state.putParcelable(prefix + key, value);
        }
    }
}
