/*
 * Builds ReelViewModel objects: get() draws a RestRepository from the stored provider and passes
 * it to newInstance, which calls the constructor.
 */
package welvifen.app.ui.main.reel;

import dagger.internal.Factory;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReelViewModel_Factory implements Factory<ReelViewModel> {
  private final Provider<RestRepository> restRepositoryProvider;

  public ReelViewModel_Factory(Provider<RestRepository> restRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public ReelViewModel get() {
    // A new ReelViewModel is built on every call and nothing is cached, so any sharing of the
    // repository between view models depends on how the provider is bound.
    return newInstance(restRepositoryProvider.get());
  }

  public static ReelViewModel_Factory create(Provider<RestRepository> restRepositoryProvider) {
    return new ReelViewModel_Factory(restRepositoryProvider);
  }

  public static ReelViewModel newInstance(RestRepository restRepository) {
    return new ReelViewModel(restRepository);
  }
}
