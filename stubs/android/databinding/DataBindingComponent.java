// Stand-in for the data binding runtime (android.databinding): the component the compiler would generate; the app binds no adapters.
package android.databinding;

public interface DataBindingComponent {
}
