/*
 * Builds PlayerViewModel instances by asking the held Retrofit provider for a value on each get
 * call and passing it to the constructor.
 */
package welvifen.app.ui.players;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Retrofit> httpClientProvider;

  public PlayerViewModel_Factory(Provider<Retrofit> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public PlayerViewModel get() {
    // The provider is asked on every call, so each view model gets whatever Retrofit the provider
    // returns at that moment.
    return newInstance(httpClientProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<Retrofit> httpClientProvider) {
    return new PlayerViewModel_Factory(httpClientProvider);
  }

  /**
   * Callers can build the view model from a Retrofit they already hold, without a factory.
   */
  public static PlayerViewModel newInstance(Retrofit httpClient) {
    return new PlayerViewModel(httpClient);
  }
}
