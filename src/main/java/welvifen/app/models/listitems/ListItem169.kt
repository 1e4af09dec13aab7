/*
 * Holds one list item's content; only the image URL is non-null.
 */
package welvifen.app.models.listitems

data class ListItem169(val imageURL: String, val description: String?, val title: String?, val id: String?)
