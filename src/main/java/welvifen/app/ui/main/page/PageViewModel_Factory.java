/*
 * Builds PageViewModel objects from an ApolloClient provider: get() takes a client from the
 * provider and hands it to newInstance, which calls the constructor.
 */
package welvifen.app.ui.main.page;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PageViewModel_Factory implements Factory<PageViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public PageViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public PageViewModel get() {
    // A new PageViewModel is built on every call and nothing is cached, so a caller that needs one
    // instance must keep it.
    return newInstance(apolloClientProvider.get());
  }

  public static PageViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new PageViewModel_Factory(apolloClientProvider);
  }

  public static PageViewModel newInstance(ApolloClient apolloClient) {
    return new PageViewModel(apolloClient);
  }
}
