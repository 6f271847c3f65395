// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not on Maven Central): the factory type
// that the app's *ViewModel_AssistedFactory classes implement.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
	T create(SavedStateHandle handle);
}
