/*
 * Checks that the generated Apollo query parses one hand-written page response into the right
 * fragment for each body item, keyed by its __typename. The JSON holds one item per kind in a
 * fixed order, and the test reads them back by index, so the JSON entries and the indices in the
 * test have to change together. Besides the filled fragments, it checks that a fragment of another
 * kind stays null, that a null list entry is kept, and that an unknown type still parses.
 */
package welvifen.app

import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GetPageQueryParseTest {
    /**
     * The Slider's items end in a null entry, and Hero has no fragment fields; both check what the
     * parser does with entries it can't fill.
     */
    private val json = """
    {"data":{"pageCollection":{"items":[{"bodyCollection":{"items":[
      {"__typename":"ContentFeed","title":"Feed","manualEntries":["a"],"hideTitle":true,
       "targetPage":{"__typename":"Page","sys":{"id":"p1"},"title":"P","slug":"home"}},
      {"__typename":"TitleWithText","title":"Heading","text":{"json":{"nodeType":"document"}}},
      {"__typename":"Teaser","title":"Tease","appImage":{"url":"a.png"},"description":{"json":{}},
       "link":{"__typename":"Link","title":"More","targetUrl":"https://x.test/more"}},
      {"__typename":"SoundpiecePlaylist","title":"Sounds","soundpieces":[1,2]},
      {"__typename":"Slider","title":"Slides","sliderItemsCollection":{"items":[
        {"title":"S1","link":{"__typename":"Link","title":"L1","targetPage":{"__typename":"Podcast","sys":{"id":"pod1"}}}},null]}},
      {"__typename":"Link","title":"Go","targetPage":{"__typename":"Show","sys":{"id":"show1"}}},
      {"__typename":"QrCodeAppRaffle","homeFreeChanceTitle":"Win","sys":{"id":"r1"},"helpScreenBody":{"json":{}}},
      {"__typename":"Hero"}
    ]}}]}}}
    """

    @Test
    fun parsesEachFragmentKindOfTheBody() {
        val data = GetPageQuery().parseJsonResponse(json).data!!
        val body = data.pageCollection!!.items.single()!!.bodyCollection!!.items

        val feed = body[0]!!.contentFeed!!
        assertEquals("Feed", feed.title)
        assertEquals(listOf("a"), feed.manualEntries)
        assertEquals("home", feed.targetPage!!.linkTargetPage!!.onPage!!.slug)
        // Fragments are picked by __typename, so a ContentFeed item leaves its teaser fragment
        // null.
        assertNull(body[0]!!.teaser)
        assertEquals("Heading", body[1]!!.titleWithText!!.title)
        val teaser = body[2]!!.teaser!!
        assertEquals("a.png", teaser.appImage!!.url)
        assertEquals("https://x.test/more", teaser.link!!.linkInfo.targetUrl)
        assertEquals(listOf(1, 2), body[3]!!.soundpiecePlaylist!!.soundpieces)
        val slides = body[4]!!.slider!!.sliderItemsCollection!!.items
        assertEquals("pod1", slides[0]!!.link!!.linkInfo.targetPage!!.linkTargetPage.onPodcast!!.sys.id)
        // The null in the JSON list stays a null element, so the list keeps both positions.
        assertNull(slides[1])
        assertEquals("show1", body[5]!!.linkInfo!!.targetPage!!.linkTargetPage.onShow!!.sys.id)
        val raffle = body[6]!!.qrCodeAppRaffle!!
        assertEquals("r1", raffle.sys.id)
        assertEquals("Win", raffle.homeFreeChanceTitle)
        // An unknown __typename still parses: Item1 keeps the type name with seven null fragment
        // fields, compared by data-class equality.
        assertEquals(GetPageQuery.Item1("Hero", null, null, null, null, null, null, null), body[7])
    }
}
