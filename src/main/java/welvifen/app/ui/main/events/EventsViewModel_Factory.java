/*
 * Builds an EventsViewModel from an ApolloClient. create wraps the provider, get fetches a client
 * from it, and newInstance passes that client to the constructor.
 */
package welvifen.app.ui.main.events;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public EventsViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public EventsViewModel get() {
    // The provider is asked on every call, so each get returns a new EventsViewModel.
    return newInstance(apolloClientProvider.get());
  }

  public static EventsViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new EventsViewModel_Factory(apolloClientProvider);
  }

  public static EventsViewModel newInstance(ApolloClient apolloClient) {
    return new EventsViewModel(apolloClient);
  }
}
