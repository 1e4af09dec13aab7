/*
 * Plain holder for an event listing; all fields are nullable strings except the pageExists flag.
 */
package welvifen.app.models

class EventItem(val title: String?,
                val date: String?,
                val place: String?,
                val time: String?,
                val pageExists: Boolean,
                val imageURL: String?,
                val eventUrlSlug: String?)
