/*
 * Declares the single injection method for the EnergyApp application object.
 */
package welvifen.app;

public interface EnergyApp_GeneratedInjector {
  void injectEnergyApp(EnergyApp energyApp);
}
