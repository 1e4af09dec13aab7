/*
 * Shows a scrollable contest help screen with a back icon, an upper-cased title and a body text.
 * The title is read from a SharedPrefs instance kept in remembered state, and the body comes from
 * the contest view model's raffle data. Tapping the icon returns to the contest main route.
 */
package welvifen.app.ui.main.contest.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import java.util.Locale
import welvifen.app.R
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestScreen
import welvifen.app.ui.main.contest.ContestViewModel
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica

@Composable
fun ContestFAQScreen(
    navController: NavController,
    contestViewModel: ContestViewModel
) {
    val context = LocalContext.current
    // SharedPrefs is created once and kept across recompositions by remember; nothing here writes
    // a new value into this state.
    val state = remember { mutableStateOf(SharedPrefs(context)) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because padding follows width and clickable, the 8dp inset shrinks the drawn icon inside
        // the 24dp-wide tap area rather than enlarging that area.
        Image(
            painterResource(id = R.drawable.ic_contest_back),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .clickable {
                    // With inclusive set to false, entries above MainScreen are popped and
                    // MainScreen itself stays on top.
                    navController.popBackStack(ContestScreen.MainScreen.route, false)
                }
                .padding(horizontal = 8.dp, vertical = 8.dp)
        )
        Spacer(modifier = Modifier.height(26.dp))

        NullableText(
            text = state.value.qrCodeFaqTitle?.uppercase(Locale.ROOT),
            color = Color.White,
            fontSize = 28.sp,
            fontWeight = FontWeight.Black,
            fontFamily = helvetica
        )

        // The body is shown as is, with no case change, unlike the title.
        NullableText(
            text = contestViewModel.contentRaffleData.helpScreenBody,
            color = Color.White,
            fontSize = 14.sp
        )
    }
}
