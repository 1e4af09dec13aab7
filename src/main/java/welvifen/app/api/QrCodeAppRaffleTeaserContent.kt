/*
 * Draws a raffle teaser card in Jetpack Compose as a rounded dark column: the teaser image, three
 * NullableText lines for overline, title and text, and a button. Pressing the button creates a
 * ContestFragment for the same raffle data and shows it through the activity's support fragment
 * manager. The button label is read from SharedPrefs built on that activity, so the card needs a
 * FragmentActivity rather than a plain context.
 */
package welvifen.app.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil.compose.AsyncImage

import welvifen.app.R
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestFragment
import welvifen.app.ui.main.shared.NullableText

@Composable
fun AppRaffleTeaserContent(item : ContentRaffleData, activity : FragmentActivity){
    // Modifier order matters here: padding comes before clip and background, so the 20dp side and
    // 40dp bottom margins stay outside the rounded dark surface instead of being painted.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.almost_black_lighter)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        // FillWidth scales the loaded image to the card's full width with height following its
        // aspect ratio; a null contentDescription keeps it out of accessibility readouts.
        AsyncImage(
            model   = item.teaserImage,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        NullableText(
                text = item.teaserOverline,
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            color = colorResource(R.color.grey_3),
            fontSize = 14.sp
        )
        NullableText(
            text = item.teaserTitle,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            color = colorResource(R.color.pink),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        NullableText(
            text = item.teaserText,
            modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
            color = Color.White,
            fontSize = 16.sp
        )
        // Each click builds a new ContestFragment for this item and shows it under the tag
        // "ContestFragment", by which the fragment manager can find it later.
        Button(
            onClick = {
                ContestFragment(item).show((activity).supportFragmentManager, "ContestFragment")
            },
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
            shape = RoundedCornerShape(8.dp),
            colors= ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.medium_red)),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 9.dp)
        ) {
            // the feed's call-to-action text, as the list items' dark buttons show it
            NullableText(text = SharedPrefs(activity).goToButtonText, color = Color.White)
        }
    }
}
