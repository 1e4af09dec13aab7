/*
 * Builds a HomeViewModel from an ApolloClient and a SharedPrefs. create wraps the two providers,
 * get pulls one value from each and passes them to newInstance, and newInstance calls the
 * constructor.
 */
package welvifen.app.ui.main.home;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import welvifen.app.ui.SharedPrefs;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public HomeViewModel_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are asked on every call, so each get produces a new HomeViewModel.
    return newInstance(apolloClientProvider.get(), sharedPrefsProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new HomeViewModel_Factory(apolloClientProvider, sharedPrefsProvider);
  }

  /**
   * A caller that already holds both values can build a view model here without providers.
   */
  public static HomeViewModel newInstance(ApolloClient apolloClient, SharedPrefs sharedPrefs) {
    return new HomeViewModel(apolloClient, sharedPrefs);
  }
}
