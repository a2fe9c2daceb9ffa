// Stands in for the interface the data-binding compiler generates into every app that uses data
// binding: it would list the app's binding adapters, and the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
