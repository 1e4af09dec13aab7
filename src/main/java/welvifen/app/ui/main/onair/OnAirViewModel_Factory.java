/*
 * Builds an OnAirViewModel from an ApolloClient. create wraps the provider, get fetches a client
 * from it, and newInstance passes that client to the constructor.
 */
package welvifen.app.ui.main.onair;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnAirViewModel_Factory implements Factory<OnAirViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public OnAirViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public OnAirViewModel get() {
    // The provider is asked on every call, so each get returns a new OnAirViewModel.
    return newInstance(apolloClientProvider.get());
  }

  public static OnAirViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new OnAirViewModel_Factory(apolloClientProvider);
  }

  public static OnAirViewModel newInstance(ApolloClient apolloClient) {
    return new OnAirViewModel(apolloClient);
  }
}
