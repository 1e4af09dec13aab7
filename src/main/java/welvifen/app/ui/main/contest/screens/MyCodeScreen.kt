/*
 * Shows the user's raffle QR code with its expiry date and lets them share it as a composed image.
 * MyCodeScreen collects user and raffle data from ContestViewModel, and a LaunchedEffect turns
 * them into a QR bitmap and a formatted date held in local state. The share button passes that
 * bitmap and date to shareQrCodeImage on an IO coroutine. It draws a 1000x1000 image, saves it to
 * the cache directory and opens a share chooser through FileProvider. While the screen is
 * composed, a DisposableEffect pushes window brightness to full, reaching the window through
 * findActivity.
 */
package welvifen.app.ui.main.contest.screens

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.text.TextPaint

import androidmads.library.qrgenearator.QRGEncoder

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import welvifen.app.R
import welvifen.app.models.UserRaffleData
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.main.contest.ContestScreen
import welvifen.app.ui.main.contest.ContestViewModel
import welvifen.app.ui.main.shared.NullableText

/**
 * Renders entirely from two pieces of local state, the bitmap and the validity text, which stay
 * empty until the LaunchedEffect below fills them.
 */
@Composable
fun MyCodeScreen(
    navController: NavController,
    contestViewModel: ContestViewModel,
) {
    // Both values are nullable and may be null on first composition, so every use below guards
    // with ?. or orEmpty().
    val userData by contestViewModel.userData.collectAsState()
    val userRaffleData by contestViewModel.userRaffleData.collectAsState()

    // Empty until an expiry timestamp arrives, so the validity line first renders the string
    // resource with an empty argument.
    var validity by remember { mutableStateOf("") }
    // Stays null if either input is missing or encoding throws; the share button then does
    // nothing.
    var qrCodeBitmap: Bitmap? by remember { mutableStateOf<Bitmap?>(null) }

    val context = LocalContext.current
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
            Modifier
                .fillMaxWidth(),
        ) {
            // Pops back to the contest main route but keeps that route on the stack, so any
            // screens opened above it are removed as well.
            Image(
                painter = painterResource(id = R.drawable.ic_contest_back),
                contentDescription = null,
                modifier =
                Modifier
                    .width(24.dp)
                    .clickable { navController.popBackStack(ContestScreen.MainScreen.route, inclusive = false) }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
            )

            Text(
                modifier = Modifier.align(Alignment.TopCenter),
                text = stringResource(R.string.contest_code_title, userData?.firstName.orEmpty()),
                fontSize = 20.sp,
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(modifier = Modifier.height(70.dp))
        // The square aspect ratio reserves the QR area before the bitmap exists, so the content
        // below does not jump when it appears.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f).padding(16.dp)) {
            qrCodeBitmap?.let {
                Image(
                    modifier = Modifier.fillMaxWidth(),
                    bitmap = it.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.contest_code_validity, validity),
            fontSize = 18.sp,
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        NullableText(
            modifier = Modifier.fillMaxWidth(),
            text = contestViewModel.contentRaffleData.userCodeHelperText,
            fontSize = 14.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(42.dp))
        Button(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = {
                qrCodeBitmap?.let {
                    // The scope is created per click and is not tied to this composition, so the
                    // share job keeps running if the screen is left. The IO dispatcher keeps the
                    // network download in shareQrCodeImage off the main thread. userData and
                    // validity are captured as they are at click time.
                    CoroutineScope(Dispatchers.IO).launch {
                        shareQrCodeImage(context, it, userData, contestViewModel.contentRaffleData.shareBackgroundImage, validity)
                    }
                }
            },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 9.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painter = painterResource(id = R.drawable.ic_contest_share), contentDescription = null)
                Spacer(modifier = Modifier.width(9.dp))
                Text(
                    text = stringResource(R.string.contest_code_share_drawer_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }

    // Throws IllegalStateException if the composition is not hosted inside an Activity.
    val activity: Activity = LocalContext.current.findActivity()
    // Holds the window's brightness from before the override, so onDispose can put it back.
    var systemBrightness by remember {
        mutableStateOf(0f)
    }
    // Raise the screen to full brightness while the code is shown and restore it afterwards.
    DisposableEffect(true) {
        // The constant key means this runs once when the screen enters composition, and onDispose
        // runs once when it leaves. The window default brightness is -1, meaning follow the
        // system. That value is below 1, so it is raised to 1 and later restored, since 1 > -1.
        // The attributes object must be reassigned to the window for a change to take effect.
        val attributes = activity.window?.attributes
        attributes?.apply {
            systemBrightness = screenBrightness
            if (screenBrightness < 1f) {
                screenBrightness = 1f
                activity.window?.attributes = this
            }
        }

        // Restores only if brightness is still above the saved value; a window that was already at
        // 1 is left untouched.
        onDispose {
            attributes?.apply {
                if (screenBrightness > systemBrightness) {
                    screenBrightness = systemBrightness
                    activity.window?.attributes = this
                }
            }
        }
    }

    // Reruns whenever either flow emits a new value, because the QR content needs fields from
    // both.
    LaunchedEffect(userRaffleData, userData) {
        userRaffleData?.qrCodeToken?.let { qrCodeToken ->
            userData?.oneLogSub?.let { oneLogSub ->
                val qrgEncoder = QRGEncoder("$qrCodeToken | $oneLogSub", null, "TEXT_TYPE", 400)
                // setColorWhite(0) makes the light modules fully transparent, so only the coloured
                // dark modules are drawn over whatever lies behind.
                qrgEncoder.setColorBlack(android.graphics.Color.parseColor("#F855F3"))
                qrgEncoder.setColorWhite(0)
                try {
                    // Encoding failures are swallowed, leaving the previous bitmap (initially
                    // null) in place.
                    qrCodeBitmap = qrgEncoder.getBitmap(0)
                } catch (e: Exception) {
                }
            }
        }

        // Expects the server format yyyy-MM-dd HH:mm:ss and reprints it as day, full month name
        // and year. The month name follows Joda's default locale.
        userRaffleData?.qrCodeTokenValidTill?.let { validTill ->
            val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

            val dateTime = DateTime.parse(validTill, formatter)

            val formatterDate = DateTimeFormat.forPattern("d. MMMM yyyy")
            validity = formatterDate.print(dateTime)
        }
    }
}

/**
 * Unwraps ContextWrapper layers through baseContext until an Activity is found. The loop ends at
 * the first context that is not a wrapper, and that case throws.
 */
internal fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    throw IllegalStateException("no activity")
}

/**
 * Must run off the main thread because it opens a network connection. All drawing coordinates
 * assume the 1000x1000 canvas produced first.
 */
private fun shareQrCodeImage(
    context: Context,
    qrCodeBitmap: Bitmap,
    userData: ContestViewModel.NecessaryContestUserData?,
    shareBackgroundImage: String?,
    validity: String,
) {
    // Set when the background image could not be loaded and a plain colored background is drawn instead.
    var noBackground = false
    // A failed connection falls into the IOException branch. So does a stream BitmapFactory cannot
    // decode, because the null result is turned into an IOException.
    val bm = try {
        val bitmap = URL(shareBackgroundImage).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Background image could not be decoded")
        // Center-crops to a square on the shorter side. For example, a 1600x900 image gives x
        // offset 800-450=350 and a 900x900 square; a 900x1600 image gives a y offset of 350
        // instead.
        val cropSquare: Bitmap = if (bitmap.width >= bitmap.height) {
            Bitmap.createBitmap(
                bitmap,
                bitmap.width / 2 - bitmap.height / 2,
                0,
                bitmap.height,
                bitmap.height,
            )
        } else {
            Bitmap.createBitmap(
                bitmap,
                0,
                bitmap.height / 2 - bitmap.width / 2,
                bitmap.width,
                bitmap.width,
            )
        }
        // Forces the 1000x1000 size that every later coordinate relies on.
        Bitmap.createScaledBitmap(cropSquare, 1000, 1000, false)
    } catch (e: IOException) {
        println(e)
        noBackground = true
        // A fresh ARGB_8888 bitmap is fully transparent; the noBackground branch fills it with a
        // solid colour.
        Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)
    }

    try {
        val canvas = Canvas(bm)

        if (noBackground) {
            val paint = Paint()
            paint.color = android.graphics.Color.parseColor("#2A26E5")

            canvas.drawRect(Rect(0, 0, canvas.width, canvas.height), paint)
        }

        // The QR is drawn at half the canvas size, 500x500, at x=250, so it is horizontally
        // centred and spans y 276 to 776.
        val qrCodeResized = Bitmap.createScaledBitmap(qrCodeBitmap, canvas.width / 2, canvas.height / 2, false)
        canvas.drawBitmap(qrCodeResized, canvas.width / 4f, 276f, null)

        val textPaint = Paint()
        textPaint.color = android.graphics.Color.WHITE
        textPaint.textSize = 56f
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.helvetica_black)
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        // Subtracting half of descent+ascent (ascent is negative) puts the text's vertical middle
        // on y=80. Center alignment anchors it at x=500.
        canvas.drawText(
            context.getString(R.string.contest_code_title, userData?.firstName.orEmpty()),
            canvas.width / 2f,
            80.toFloat() - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint,
        )

        // The same paint is reused with a smaller size and another font to centre the validity
        // line on y=152.
        textPaint.textSize = 36f
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.inter_600)
        canvas.drawText(
            context.getString(R.string.contest_code_validity, validity),
            canvas.width / 2f,
            152f - ((textPaint.descent() + textPaint.ascent()) / 2),
            textPaint,
        )

        textPaint.textSize = 28f
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.inter_400)

        // StaticLayout needs a TextPaint, so a separate paint is set up with the same styling for
        // the wrapped paragraph.
        val textPaintLongText = TextPaint()
        textPaintLongText.textSize = 28f
        textPaintLongText.typeface = ResourcesCompat.getFont(context, R.font.inter_400)
        textPaintLongText.color = android.graphics.Color.WHITE
        textPaintLongText.style = Paint.Style.FILL
        textPaintLongText.textAlign = Paint.Align.CENTER
        textPaintLongText.isAntiAlias = true

        val sharedPreference = SharedPrefs(context)
        val qrCodeShareImageText = sharedPreference.qrCodeShareImageText
        // The paragraph is optional and is drawn only when SharedPrefs holds a value.
        if (qrCodeShareImageText != null) {
            val width = 512
            // Breaks the text into lines no wider than 512 pixels.
            val longText = StaticLayout.Builder.obtain(qrCodeShareImageText, 0, qrCodeShareImageText.length, textPaintLongText, width)
                .build()
            // The translation moves the layout origin to (500, 868). Restoring it afterwards keeps
            // the logo below positioned in untranslated canvas coordinates.
            canvas.save()
            val x = canvas.width / 2f
            canvas.translate(x, 868f)
            longText.draw(canvas)
            canvas.restore()
        }

        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.raffle_ech_logo)
        // Scaled to 111x140 and drawn at (852, 824), so it ends at x=963 and y=964, inside the
        // bottom-right corner.
        val logoScaled = Bitmap.createScaledBitmap(logo, 111, 140, false)
        canvas.drawBitmap(logoScaled, 852f, 824f, null)

        // Uses a fixed file name, so each share overwrites the previous image; mkdirs is harmless
        // if the folder already exists.
        val fileDir = File(context.cacheDir, "images")
        fileDir.mkdirs()
        val file = "$fileDir/sharedQR.png"
        val stream = FileOutputStream(file)
        // PNG is lossless, so the quality value of 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()

        // The authority must match a FileProvider declared in the manifest whose paths cover
        // cache/images; otherwise getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "welvifen.app.fileprovider", File(fileDir, "sharedQR.png"))
        if (uri != null) {
            // The read grant lets the receiving app open the content URI without access to the
            // app's cache directory.
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, context.contentResolver.getType(uri))
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.contest_code_share_drawer_title)))
        }
    } catch (e: IOException) {
        // Only IOException from drawing, writing or sharing is caught here; other exceptions
        // propagate to the coroutine.
        e.printStackTrace()
    }
}
