// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha, not on Maven Central): hands Hilt's
// default activity and fragment ViewModel factories the map of assisted factories.
package androidx.hilt.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityComponent.class)
public final class ViewModelFactoryModules {
	private ViewModelFactoryModules() {
	}

	@Provides
	@IntoSet
	@DefaultActivityViewModelFactory
	static ViewModelProvider.Factory activityFactory(
			Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
		// Unlike the library's factory, this one gets no activity or saved state, so each view
		// model receives a new, empty SavedStateHandle.
		return new HiltViewModelFactory(factories);
	}

	@Provides
	@IntoSet
	@DefaultFragmentViewModelFactory
	static ViewModelProvider.Factory fragmentFactory(
			Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
		return new HiltViewModelFactory(factories);
	}
}
