/*
 * Populates the httpClient, apolloClient and restRepository fields of an existing ChannelFragment.
 * injectMembers resolves the three stored providers in that order and hands each value to a
 * matching static helper, which writes one field. The helpers can also be used on their own when
 * the values are already at hand. Fields are written directly, so they must be non-private and
 * reachable from this package.
 */
package welvifen.app.ui.main.channel;

import com.apollographql.apollo3.ApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import welvifen.app.repository.RestRepository;

import retrofit2.Retrofit;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<Retrofit> httpClientProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RestRepository> restRepositoryProvider;

  public ChannelFragment_MembersInjector(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.restRepositoryProvider = restRepositoryProvider;
  }

  public static MembersInjector<ChannelFragment> create(Provider<Retrofit> httpClientProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RestRepository> restRepositoryProvider) {
    return new ChannelFragment_MembersInjector(httpClientProvider, apolloClientProvider, restRepositoryProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // Fields are set one at a time. If a provider throws, the fields assigned before it keep their
    // new values and the later fields stay unchanged.
    injectHttpClient(instance, httpClientProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
    injectRestRepository(instance, restRepositoryProvider.get());
  }

  public static void injectHttpClient(ChannelFragment instance, Retrofit httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectApolloClient(ChannelFragment instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }

  public static void injectRestRepository(ChannelFragment instance,
      RestRepository restRepository) {
    instance.restRepository = restRepository;
  }
}
