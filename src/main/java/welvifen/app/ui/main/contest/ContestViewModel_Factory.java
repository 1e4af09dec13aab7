/*
 * Builds a ContestViewModel from a SharedPrefs and a RestRepository. create wraps the two
 * providers into a factory, get pulls one value from each and hands them to newInstance, and
 * newInstance calls the constructor.
 */
package welvifen.app.ui.main.contest;

import dagger.internal.Factory;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;
import welvifen.app.ui.SharedPrefs;

public final class ContestViewModel_Factory implements Factory<ContestViewModel> {
  private final Provider<SharedPrefs> preferencesProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public ContestViewModel_Factory(Provider<SharedPrefs> preferencesProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public ContestViewModel get() {
    // Both providers are asked on every call, so each get yields a new ContestViewModel, and the
    // argument order must match the constructor.
    return newInstance(preferencesProvider.get(), restRepositoryProvider.get());
  }

  public static ContestViewModel_Factory create(Provider<SharedPrefs> preferencesProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new ContestViewModel_Factory(preferencesProvider, restRepositoryProvider);
  }

  public static ContestViewModel newInstance(SharedPrefs preferences,
      RestRepository restRepository) {
    return new ContestViewModel(preferences, restRepository);
  }
}
