/*
 * Declares the single method that injects dependencies into a PageFragment.
 */
package welvifen.app.ui.main.page;

public interface PageFragment_GeneratedInjector {
  void injectPageFragment(PageFragment pageFragment);
}
