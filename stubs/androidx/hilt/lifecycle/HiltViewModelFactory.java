// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not on Maven Central): creates each
// ViewModel through the assisted factory that its *ViewModel_HiltModule binds under the class name.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class HiltViewModelFactory extends ViewModelProvider.NewInstanceFactory {
	private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

	HiltViewModelFactory(Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
		this.factories = factories;
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = factories.get(modelClass.getName());
		return factory == null ? super.create(modelClass) : (T) factory.get().create(new SavedStateHandle());
	}
}
