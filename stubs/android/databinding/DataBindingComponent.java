// Stand-in for the DataBindingComponent interface the 1.x build generates (no binding adapters need instances).
package android.databinding;

public interface DataBindingComponent {
}
