/*
 * Fills the httpClient, apolloClient and restRepository fields of a HomeFragment that has already
 * been constructed. create stores the three providers. injectMembers takes one value from each
 * provider, in that order, and passes it to the matching static inject method, which assigns the
 * field directly. A caller can also use the static methods to set a single field without any
 * providers.
 */
package welvifen.app.ui.main.home;

import com.apollographql.apollo3.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;

import retrofit2.Retrofit;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Retrofit> httpClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public HomeFragment_MembersInjector(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<RestRepository> restRepositoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<RestRepository> restRepositoryProvider) {
    return new HomeFragment_MembersInjector(httpClientProvider, apolloClientProvider, restRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks every provider again and overwrites any fields already set.
    injectHttpClient(instance, httpClientProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectRestRepository(instance, restRepositoryProvider.get());
  }

  public static void injectHttpClient(HomeFragment instance, Retrofit httpClient) {
    // Direct assignment needs the field to be visible from this package, so it cannot be private
    // in HomeFragment.
    instance.httpClient = httpClient;
  }

  public static void injectApolloClient(HomeFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectRestRepository(HomeFragment instance,
      RestRepository restRepository) {
    instance.restRepository = restRepository;
  }
}
