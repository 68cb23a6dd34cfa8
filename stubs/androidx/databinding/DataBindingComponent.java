// Stands for build-time generated code: the data binding compiler writes this interface into each app that uses data binding; with no instance binding adapters it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
