/*
 * Draws a rounded chip that names the creators in a CreatorChipData, and sends a tap either to one
 * creator's profile or to a popup listing several. A null or empty list draws nothing, so the tap
 * handler and the content can both assume at least one item. With exactly one item the chip shows
 * that moderator's image and name. With two or more it shows a shared icon and a fixed string
 * resource label.
 */
package welvifen.app.ui.main.watch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import welvifen.app.R
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.widgets.MultipleCreatorsPopup

@Composable
fun CreatorChip(
    data: CreatorChipData,
    textColor: Color = Color.White,
    backgroundColor: Color = colorResource(id = R.color.almost_black_lighter),
    fragment: Fragment
) {
    // This return comes before any layout, so a null or empty list emits no chip at all, and every
    // later size check sees one or more items.
    if (data.items.isNullOrEmpty()) return

    Row(
        modifier = Modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
            .padding(start = 5.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
            .clickable {
                // This uses the same one-versus-many split as the content below, so a tap opens
                // what the chip shows. A single item opens that moderator's profile on top of the
                // given fragment.
                if (data.items.size == 1) {
                    Utils.navigateToOnTop(fragment, ProfileFragment.newInstance(data.items.first().id))
                } else {
                    val multipleCreatorsPopup = MultipleCreatorsPopup(data.items, fragment, null)
                    // The popup is shown on the activity's fragment manager, not the fragment's
                    // own, under a fixed tag.
                    multipleCreatorsPopup.show(fragment.requireActivity().supportFragmentManager, "MultipleCreatorsPopup")
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (data.items.size == 1) {
            AsyncImage(
                model = data.items.firstOrNull()?.image_url,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
            )
            // firstOrNull can pass a null name here, and NullableText accepts it.
            NullableText(data.items.firstOrNull()?.name,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_multiple_creators),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape),
            )
            NullableText(stringResource(R.string.creator_chip_multiple),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
