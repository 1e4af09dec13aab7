/*
 * Sets a ProfileFragment's Retrofit, ApolloClient and RestRepository fields from three providers
 * stored by the constructor. On each injectMembers call, one value is drawn from each provider and
 * passed to a matching static setter, in the order HTTP client, Apollo client, repository. The
 * static setters also let a caller assign one field without the others.
 */
package welvifen.app.ui.main.profile;

import com.apollographql.apollo3.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<Retrofit> httpClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public ProfileFragment_MembersInjector(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new ProfileFragment_MembersInjector(httpClientProvider, apolloClientProvider, restRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The providers are queried on each injection, so whether fragments share the same client or
    // repository depends on how each provider is bound.
    injectHttpClient(instance, httpClientProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectRestRepository(instance, restRepositoryProvider.get());
  }

  public static void injectHttpClient(ProfileFragment instance, Retrofit httpClient) {
    // Direct assignment from this package requires the fragment's field to stay non-private; if it
    // is made private, this setter stops compiling.
    instance.httpClient = httpClient;
  }

  public static void injectApolloClient(ProfileFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectRestRepository(ProfileFragment instance, RestRepository restRepository) {
    instance.restRepository = restRepository;
  }
}
