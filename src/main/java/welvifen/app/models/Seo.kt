package welvifen.app.models

/**
 * Holds a page's SEO title and description, either of which may be null.
 */
data class Seo(val title: String?,
               val description: String?
)
