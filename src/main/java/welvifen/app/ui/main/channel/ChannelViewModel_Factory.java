/*
 * Creates ChannelViewModel objects for Dagger from a single ApolloClient provider. get() resolves
 * the provider and passes the client to newInstance, which calls the constructor.
 */
package welvifen.app.ui.main.channel;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelViewModel_Factory implements Factory<ChannelViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ChannelViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ChannelViewModel get() {
    // Nothing is cached here, so each call constructs a new ChannelViewModel.
    return newInstance(apolloClientProvider.get());
  }

  public static ChannelViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ChannelViewModel_Factory(apolloClientProvider);
  }

  public static ChannelViewModel newInstance(ApolloClient apolloClient) {
    return new ChannelViewModel(apolloClient);
  }
}
