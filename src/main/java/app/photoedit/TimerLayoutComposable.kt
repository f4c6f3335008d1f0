/*
 * Draws the timer screen header: a full-width coloured box holds a tinted back icon at the top
 * start and, centred beneath, an uppercase one-line heading over a caption. Tapping the icon runs
 * onBack, and title serves only as the icon's content description.
 */
package app.photoedit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.AppTextStyles
import app.ui.theme.AppColors
import java.util.Locale

@Composable
fun TimerLayoutComposable(title: String, padding: Dp, onBack: ViewModelCallback, offset: Dp) {
    // Bottom padding comes after the background in the chain, so the colour still fills the 8 dp
    // below the content.
    Box(modifier = E.c_2.o(Modifier.fillMaxWidth().background(Color(n0.q_2.d.toULong()), RectangleShape)).padding(bottom = 8.dp)) {
        // Clipping to a circle before clickable keeps the ripple round, and the 8 dp padding
        // around the 24 dp icon gives a 40 dp touch target.
        Image(
            painter = painterResource(2131231418),
            contentDescription = title,
            modifier = Modifier.align(Alignment.TopStart)
                .padding(start = padding)
                .clip(CircleShape)
                .clickable(onClick = onBack as () -> Unit)
                .padding(8.dp)
                .size(24.dp),
            colorFilter = ColorFilter.tint(AppColors.Primary)
        )
        // The inset is padding plus offset on both sides, so the text stays centred on the full
        // width; padding 16 dp and offset 40 dp give 56 dp on each side.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = padding + offset).padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uppercased with Locale.ROOT so the result does not depend on the device language.
            Text(
                text = stringResource(2131952005).uppercase(Locale.ROOT),
                color = AppColors.Primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.heading
            )
            Text(
                text = stringResource(2131952010),
                modifier = Modifier.padding(top = 5.dp),
                color = AppColors.Secondary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.caption
            )
        }
    }
}
