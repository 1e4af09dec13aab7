/*
 * Creates SplashScreenViewModel objects for Dagger from three stored providers: an Application, an
 * ApolloClient and a Retrofit instance. get() resolves the providers and passes the values to
 * newInstance, which calls the view model constructor. create() only wraps this factory's own
 * constructor, so a factory can be built from providers without naming the class directly.
 */
package welvifen.app.ui;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Retrofit> httpClientProvider;

  public SplashScreenViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Retrofit> httpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // The providers are read in the constructor's argument order, once per call, and no instance
    // is kept, so each call returns a new view model.
    return newInstance(applicationProvider.get(), apolloClientProvider.get(), httpClientProvider.get());
  }

  public static SplashScreenViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ApolloClient> apolloClientProvider, Provider<Retrofit> httpClientProvider) {
    return new SplashScreenViewModel_Factory(applicationProvider, apolloClientProvider, httpClientProvider);
  }

  public static SplashScreenViewModel newInstance(Application application,
      ApolloClient apolloClient, Retrofit httpClient) {
    return new SplashScreenViewModel(application, apolloClient, httpClient);
  }
}
