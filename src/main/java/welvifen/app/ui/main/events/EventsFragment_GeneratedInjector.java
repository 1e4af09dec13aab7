/*
 * Declares the one call that injects dependencies into an EventsFragment.
 */
package welvifen.app.ui.main.events;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
