/*
 * Fills the restRepository and graphQlRestRepository fields of an existing MainActivity.
 * injectMembers resolves each stored provider and passes the value to a static helper that writes
 * one field, the REST repository first and then the GraphQL one. The helpers can also be called
 * directly when the values are already at hand. Because the fields are assigned directly, they
 * must be non-private and reachable from this package.
 */
package welvifen.app.ui.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import welvifen.app.repository.GraphQLRepository;
import welvifen.app.repository.RestRepository;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<RestRepository> restRepositoryProvider;

  private final Provider<GraphQLRepository> graphQlRestRepositoryProvider;

  public MainActivity_MembersInjector(Provider<RestRepository> restRepositoryProvider,
      Provider<GraphQLRepository> graphQlRestRepositoryProvider) {
    this.restRepositoryProvider = restRepositoryProvider;
    this.graphQlRestRepositoryProvider = graphQlRestRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<RestRepository> restRepositoryProvider,
      Provider<GraphQLRepository> graphQlRestRepositoryProvider) {
    return new MainActivity_MembersInjector(restRepositoryProvider, graphQlRestRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call pulls fresh values from the providers and stores whatever they return without any
    // null check.
    injectRestRepository(instance, restRepositoryProvider.get());
    injectGraphQlRestRepository(instance, graphQlRestRepositoryProvider.get());
  }

  public static void injectRestRepository(MainActivity instance, RestRepository restRepository) {
    instance.restRepository = restRepository;
  }

  public static void injectGraphQlRestRepository(MainActivity instance,
      GraphQLRepository graphQlRestRepository) {
    instance.graphQlRestRepository = graphQlRestRepository;
  }
}
