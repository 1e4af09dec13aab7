/*
 * Declares the entry point that injects dependencies into a given SplashScreenActivity.
 */
package welvifen.app.ui;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
