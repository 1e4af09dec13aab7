package welvifen.app.ui.main.watch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import welvifen.app.R

/**
 * Unchecked casts turn each composable lambda instance into the composable function type that
 * callers pass as content.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsWatchFragment {
  /**
   * White profile icon.
   */
  internal val profileIcon: @Composable () -> Unit = composableLambdaInstance(
      1899789784, false, @Composable {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(painter = painterResource(id = R.drawable.ic_profile), contentDescription = null, tint = Color.White)
      }) as @Composable () -> Unit

  /**
   * White connect icon.
   */
  internal val connectIcon: @Composable () -> Unit = composableLambdaInstance(
      -1293050971, false, @Composable {
        Icon(painter = painterResource(id = R.drawable.ic_connect), contentDescription = null, tint = Color.White)
      }) as @Composable () -> Unit
}
