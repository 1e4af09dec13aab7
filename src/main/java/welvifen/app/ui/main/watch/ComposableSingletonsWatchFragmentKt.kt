package welvifen.app.ui.main.watch

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import welvifen.app.R

/**
 * Unchecked casts turn each composable lambda instance into the plain two-argument function shape
 * that callers invoke.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$WatchFragmentKt` {
  /**
   * White profile icon.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1899789784, false, @Composable {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(painter = painterResource(id = R.drawable.ic_profile), contentDescription = null, tint = Color.White)
      }) as Function2<Composer, Int, Unit>

  /**
   * White connect icon.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1293050971, false, @Composable {
        Icon(painter = painterResource(id = R.drawable.ic_connect), contentDescription = null, tint = Color.White)
      }) as Function2<Composer, Int, Unit>
}
