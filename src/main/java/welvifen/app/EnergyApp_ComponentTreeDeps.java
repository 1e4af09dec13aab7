/*
 * Empty final class with no members.
 */
package welvifen.app;

public final class EnergyApp_ComponentTreeDeps {

}
