// Stand-in for icepick's Bundler: the type of the generated classes' bundler maps (all empty here).
package icepick;

public interface Bundler<T> {
}
