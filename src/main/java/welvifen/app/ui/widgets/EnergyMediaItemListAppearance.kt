package welvifen.app.ui.widgets

/**
 * The layout and tap behaviour of a ListItemMediaAdapter's rows.
 */
enum class EnergyMediaItemListAppearance {
    OVERVIEW, LIVE, PODCAST, AUDIOSNIPPET
}
