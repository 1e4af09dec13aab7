/*
 * Builds WatchViewModel objects from two providers, one for a DbRepository and one for a
 * RestRepository. get() draws one value from each and passes both to newInstance, which calls the
 * constructor with the database repository first.
 */
package welvifen.app.ui.main.watch;

import dagger.internal.Factory;

import javax.inject.Provider;

import welvifen.app.repository.DbRepository;
import welvifen.app.repository.RestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  private final Provider<DbRepository> dbRepositoryProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public WatchViewModel_Factory(Provider<DbRepository> dbRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  @Override
  public WatchViewModel get() {
    // Java evaluates arguments from left to right, so the database provider is queried before the
    // REST provider. A new view model is built on every call, and nothing is cached.
    return newInstance(dbRepositoryProvider.get(), restRepositoryProvider.get());
  }

  public static WatchViewModel_Factory create(Provider<DbRepository> dbRepositoryProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new WatchViewModel_Factory(dbRepositoryProvider, restRepositoryProvider);
  }

  // The parameter order must match the WatchViewModel constructor; the two types differ, so
  // swapping them fails to compile instead of silently mixing them up.
  public static WatchViewModel newInstance(DbRepository dbRepository, RestRepository restRepository) {
    return new WatchViewModel(dbRepository, restRepository);
  }
}
