/*
 * Declares an empty abstract base type that cast helpers extend.
 */
package welvifen.app.ui.players

abstract class BaseCastHelper {
}
