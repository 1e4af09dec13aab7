/*
 * Builds ProfileViewModel objects: get() pulls an ApolloClient from the stored provider and passes
 * it to newInstance, which calls the constructor directly.
 */
package welvifen.app.ui.main.profile;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ProfileViewModel_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every call constructs a new ProfileViewModel and nothing is cached here, so a caller that
    // needs the same instance again must keep a reference to it.
    return newInstance(apolloClientProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ProfileViewModel_Factory(apolloClientProvider);
  }

  public static ProfileViewModel newInstance(ApolloClient apolloClient) {
    return new ProfileViewModel(apolloClient);
  }
}
