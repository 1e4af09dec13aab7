/*
 * Page item holding memes; its random id is left out of data-class equality.
 */
package welvifen.app.models.pagecontent

import java.util.UUID

import welvifen.app.models.Meme

data class MemeSliderData(val memes: List<Meme>) :
    PageContentItem() {
    override val id = UUID.randomUUID().toString()
}
