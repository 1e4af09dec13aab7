/*
 * Fills a PageFragment's Retrofit, ApolloClient and RestRepository fields from three providers
 * held since construction. injectMembers takes one value from each provider per call and passes it
 * to a static setter, always in the order HTTP client, Apollo client, repository. The static
 * setters can also be called alone to set one field.
 */
package welvifen.app.ui.main.page;

import com.apollographql.apollo3.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageFragment_MembersInjector implements MembersInjector<PageFragment> {
  private final Provider<Retrofit> httpClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public PageFragment_MembersInjector(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  public static MembersInjector<PageFragment> create(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new PageFragment_MembersInjector(httpClientProvider, apolloClientProvider, restRepositoryProvider);
  }

  @Override
  public void injectMembers(PageFragment instance) {
    // Each provider is asked again on every injection, so whether two fragments share an object
    // depends on how that provider is bound.
    injectHttpClient(instance, httpClientProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectRestRepository(instance, restRepositoryProvider.get());
  }

  public static void injectHttpClient(PageFragment instance, Retrofit httpClient) {
    // The field is assigned directly from this package, so it cannot be made private without
    // breaking this setter.
    instance.httpClient = httpClient;
  }

  public static void injectApolloClient(PageFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectRestRepository(PageFragment instance, RestRepository restRepository) {
    instance.restRepository = restRepository;
  }
}
