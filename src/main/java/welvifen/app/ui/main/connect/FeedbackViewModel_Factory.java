/*
 * Lets Dagger build FeedbackViewModel. Each get() asks the provider for a Retrofit and passes it
 * to the constructor, so every call returns a new view model.
 */
package welvifen.app.ui.main.connect;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<Retrofit> httpClientProvider;

  public FeedbackViewModel_Factory(Provider<Retrofit> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(httpClientProvider.get());
  }

  public static FeedbackViewModel_Factory create(Provider<Retrofit> httpClientProvider) {
    return new FeedbackViewModel_Factory(httpClientProvider);
  }

  /**
   * Lets callers that already hold a Retrofit skip the provider.
   */
  public static FeedbackViewModel newInstance(Retrofit httpClient) {
    return new FeedbackViewModel(httpClient);
  }
}
