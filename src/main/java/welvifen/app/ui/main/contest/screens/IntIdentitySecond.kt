/*
 * Identity function on Int that returns its argument unchanged, held as a singleton.
 */
package welvifen.app.ui.main.contest.screens

internal object IntIdentitySecond : (Int) -> Int {
    override fun invoke(value: Int) = value
}
