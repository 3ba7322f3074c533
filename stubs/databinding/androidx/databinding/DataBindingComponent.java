// Stands in for the DataBindingComponent that the data binding compiler writes into each app
// (androidx.databinding:databinding-runtime leaves it out). The app declares no instance binding
// adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
