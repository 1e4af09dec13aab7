/*
 * Declares the entry point that injects dependencies into a given MainActivity.
 */
package welvifen.app.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
