/*
 * Creates SharedViewModel objects for Dagger from an Application provider and a Retrofit provider.
 * get() resolves both providers in that order and passes the values to newInstance, which calls
 * the constructor.
 */
package welvifen.app.ui.main;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Retrofit> httpClientProvider;

  public SharedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Retrofit> httpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SharedViewModel get() {
    // No instance is kept, so every get() call builds a new SharedViewModel from the current
    // provider values.
    return newInstance(applicationProvider.get(), httpClientProvider.get());
  }

  public static SharedViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Retrofit> httpClientProvider) {
    return new SharedViewModel_Factory(applicationProvider, httpClientProvider);
  }

  public static SharedViewModel newInstance(Application application, Retrofit httpClient) {
    return new SharedViewModel(application, httpClient);
  }
}
